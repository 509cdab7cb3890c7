/*
 * Plain mutable holder for a coupon lookup response: private fields behind getter and setter
 * pairs, with no validation or logic, so every value is whatever the setters or a deserializer put
 * there.
 */
package com.brivalor.reader.bean;

/**
 * Coupon info response. It holds a status code, an int timestamp, one DataBean coupon record and a
 * dictionary object. A response can carry only a single coupon, because data is one object and not
 * a list.
 */
public class CouponInfoBean {
    /**
     * Null until set, so a chain like getData().getCoupon() needs a null check first; this class
     * does none.
     */
    private DataBean data;
    /**
     * DictionaryArrayBean has no fields, so this object can only be present or null and carries no
     * values.
     */
    private DictionaryArrayBean dictionaryArray;
    /**
     * Defaults to 0 until set, which reads the same as a response that sends 0.
     */
    private int statusCode;
    /**
     * Held as an int, unlike the long createTime and expiryTime inside DataBean.
     */
    private int timeStamp;

    public static class DictionaryArrayBean {
    }

    public DataBean getData() {
        return this.data;
    }

    public DictionaryArrayBean getDictionaryArray() {
        return this.dictionaryArray;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public int getTimeStamp() {
        return this.timeStamp;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDictionaryArray(DictionaryArrayBean dictionaryArray) {
        this.dictionaryArray = dictionaryArray;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * One coupon record. The two times are longs and the sale fields are raw strings, so any
     * numeric use of saleValue needs parsing by the caller.
     */
    public static class DataBean {
        private boolean applicationId;
        private String coupon;
        private long createTime;
        private long expiryTime;
        private String id;
        private boolean isDel;
        private String saleType;
        private String saleValue;
        private String sellChannelName;

        public String getCoupon() {
            return this.coupon;
        }

        public long getCreateTime() {
            return this.createTime;
        }

        public long getExpiryTime() {
            return this.expiryTime;
        }

        public String getId() {
            return this.id;
        }

        public String getSaleType() {
            return this.saleType;
        }

        public String getSaleValue() {
            return this.saleValue;
        }

        public String getSellChannelName() {
            return this.sellChannelName;
        }

        public boolean isApplicationId() {
            return this.applicationId;
        }

        /**
         * The getter and setter keep the field name isDel whole, which gives isIsDel and setIsDel.
         */
        public boolean isIsDel() {
            return this.isDel;
        }

        public void setApplicationId(boolean applicationId) {
            this.applicationId = applicationId;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setExpiryTime(long expiryTime) {
            this.expiryTime = expiryTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsDel(boolean isDel) {
            this.isDel = isDel;
        }

        public void setSaleType(String saleType) {
            this.saleType = saleType;
        }

        public void setSaleValue(String saleValue) {
            this.saleValue = saleValue;
        }

        public void setSellChannelName(String sellChannelName) {
            this.sellChannelName = sellChannelName;
        }
    }
}
