/*
 * Kinds of points-exchange item (virtual, physical with a delivery address, physical without one),
 * each mapped to the layout resource ID that getValue returns.
 */
package com.pelvavex.youti.app.enums;

import com.pelvavex.youti.app.R;

public enum IntegralExchangeType {
    TYPE_VIRTUAL(R.layout.integral_exchange_virtual),//虚拟物品
    TPYE_PHYSICAL_WITH_ADDRESS(R.layout.integral_exchange_physical_with_address),//实体物品(有快递地址)
    TPYE_PHYSICAL_NO_ADDRESS(R.layout.integral_exchange_physical_no_address);//实体物品(无快递地址)
    private int value;
    private IntegralExchangeType(int type){
       this.value = type;
    }
    public int getValue(){
        return value;
    }
}
