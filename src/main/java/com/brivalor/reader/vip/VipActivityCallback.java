/*
 * Lets VipActivity observe price data and third-party user tickets through one Kotlin function
 * class, dispatching the received value to the matching change handler by selector.
 */
package com.brivalor.reader.vip;

import com.brivalor.reader.bean.PriceBean;
import com.brivalor.reader.bean.ThirdUserTicket;

import kotlin.jvm.functions.Function1;

public final class VipActivityCallback implements Function1 {

    public final int selector;

    public final VipActivity activity;

    public VipActivityCallback(VipActivity vipActivity, int selector) {
        this.selector = selector;
        this.activity = vipActivity;
    }

    @Override
    public final Object invoke(Object value) {
        // Selector 0 casts the value to PriceBean and any other selector to ThirdUserTicket. A
        // null passes either cast and reaches the handler as null, while a value of the other type
        // throws ClassCastException.
        switch (this.selector) {
            case 0:
                return VipActivity.onPriceBeanChanged(this.activity, (PriceBean) value);
            default:
                return VipActivity.onUserTicketChanged(this.activity, (ThirdUserTicket) value);
        }
    }
}
