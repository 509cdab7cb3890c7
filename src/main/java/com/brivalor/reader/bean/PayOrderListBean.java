/*
 * Serializable order list response whose public fields are read and written directly, with no
 * accessors; each DataBean is one order.
 */
package com.brivalor.reader.bean;

import java.io.Serializable;
import java.util.List;

public class PayOrderListBean implements Serializable {
    public List<DataBean> data;
    public DictionaryArrayBean dictionaryArray;
    /**
     * Boxed types here and in DataBean stay null when unset, so unboxing one into a primitive
     * throws NullPointerException.
     */
    public Integer statusCode;
    public Integer timeStamp;

    public static class DataBean implements Serializable {
        public String applicationName;
        public String application_id;
        public String fp_title;
        public String orderCustomerId;
        public String orderId;
        public String orderPayExternalNo;
        public String orderPayType;
        public Double orderPrice;
        public Long orderUpdateTime;
        public Long order_create_time;
        public String order_drawee;
        public String order_fp_id;
        public Boolean order_is_pay;
        public Boolean order_is_refund;
        public Long order_pay_time;
    }

    public static class DictionaryArrayBean implements Serializable {
    }
}
