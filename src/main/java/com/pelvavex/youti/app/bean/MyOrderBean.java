/*
 * Wraps a flag string with a single MyOrderDataBean. Neither is validated or copied by its getter
 * or setter.
 */
package com.pelvavex.youti.app.bean;

public class MyOrderBean {

    private String flag;
    private MyOrderDataBean data;

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public MyOrderDataBean getData() {
        return data;
    }

    public void setData(MyOrderDataBean data) {
        this.data = data;
    }

    /**
     * The nested data prints through MyOrderDataBean's toString, and prints as null when unset.
     */
    @Override
    public String toString() {
        return "MyOrderBean{" +
                "flag='" + flag + '\'' +
                ", data=" + data +
                '}';
    }
}
