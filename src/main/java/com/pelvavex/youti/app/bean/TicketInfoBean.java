/*
 * Holds voucher lists split into five groups by status, each a list of UsedTicket. Setters store
 * the list reference they get, and getters hand that same reference back, so a caller that adds to
 * a returned list changes the bean. Fields stay null until set, and toString then prints null for
 * them.
 */
package com.pelvavex.youti.app.bean;

import java.util.List;

/**
 * 代金券
 */
public class TicketInfoBean {
    /**
     * Every group uses the same UsedTicket type, and nothing here stops one ticket from appearing
     * in two lists.
     */
    private List<UsedTicket> used; //已使用
    private List<UsedTicket> expire;//已过期
    private List<UsedTicket> unused;//未使用
    private List<UsedTicket> available;//可使用
    private List<UsedTicket> not_available;//不可使用

    public List<UsedTicket> getUsed() {
        return used;
    }

    public void setUsed(List<UsedTicket> used) {
        this.used = used;
    }

    public List<UsedTicket> getExpire() {
        return expire;
    }

    public void setExpire(List<UsedTicket> expire) {
        this.expire = expire;
    }

    public List<UsedTicket> getUnused() {
        return unused;
    }

    public void setUnused(List<UsedTicket> unused) {
        this.unused = unused;
    }

    public List<UsedTicket> getAvailable() {
        return available;
    }

    public void setAvailable(List<UsedTicket> available) {
        this.available = available;
    }

    public List<UsedTicket> getNot_available() {
        return not_available;
    }

    public void setNot_available(List<UsedTicket> not_available) {
        this.not_available = not_available;
    }

    @Override
    public String toString() {
        return "TicketInfoBean{" +
                "used=" + used +
                ", expire=" + expire +
                ", unused=" + unused +
                ", available=" + available +
                ", not_available=" + not_available +
                '}';
    }
}
