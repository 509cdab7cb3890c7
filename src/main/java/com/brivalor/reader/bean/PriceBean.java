/*
 * Serializable price list response: a list of DataBean price entries plus a status code, an int
 * timestamp and an empty dictionary object, all through getters and setters. DataBean is
 * Comparable on fpPrice alone, so sorting data with Collections.sort orders entries by price,
 * lowest first.
 */
package com.brivalor.reader.bean;

import java.io.Serializable;
import java.util.List;

public class PriceBean implements Serializable {
    /**
     * Null until set, so callers must check it before iterating or sorting.
     */
    private List<DataBean> data;
    private DictionaryArrayBean dictionaryArray;
    private int statusCode;
    private int timeStamp;

    /**
     * No fields; an instance carries no values.
     */
    public static class DictionaryArrayBean {
    }

    /**
     * Price entry. fpPrice is a double while fpOriginalPrice is a String, so comparing the two
     * needs parsing first.
     */
    public static class DataBean implements Comparable<DataBean>, Serializable {
        private String fpApplicationId;
        private long fpCreateTime;
        private int fpDuration;
        private String fpId;
        private boolean fpIsDeleted;
        private int fpNo;
        private String fpOriginalPrice;
        /**
         * The only field compareTo reads; changing it on an element already in a sorted collection
         * leaves that collection out of order.
         */
        private double fpPrice;
        private String fpTitle;
        private long fpUpdateTime;

        public String getFpApplicationId() {
            return this.fpApplicationId;
        }

        public long getFpCreateTime() {
            return this.fpCreateTime;
        }

        public int getFpDuration() {
            return this.fpDuration;
        }

        public String getFpId() {
            return this.fpId;
        }

        public int getFpNo() {
            return this.fpNo;
        }

        public String getFpOriginalPrice() {
            return this.fpOriginalPrice;
        }

        public double getFpPrice() {
            return this.fpPrice;
        }

        public String getFpTitle() {
            return this.fpTitle;
        }

        public long getFpUpdateTime() {
            return this.fpUpdateTime;
        }

        public boolean isFpIsDeleted() {
            return this.fpIsDeleted;
        }

        public void setFpApplicationId(String fpApplicationId) {
            this.fpApplicationId = fpApplicationId;
        }

        public void setFpCreateTime(long fpCreateTime) {
            this.fpCreateTime = fpCreateTime;
        }

        public void setFpDuration(int fpDuration) {
            this.fpDuration = fpDuration;
        }

        public void setFpId(String fpId) {
            this.fpId = fpId;
        }

        public void setFpIsDeleted(boolean fpIsDeleted) {
            this.fpIsDeleted = fpIsDeleted;
        }

        public void setFpNo(int fpNo) {
            this.fpNo = fpNo;
        }

        public void setFpOriginalPrice(String fpOriginalPrice) {
            this.fpOriginalPrice = fpOriginalPrice;
        }

        public void setFpPrice(double fpPrice) {
            this.fpPrice = fpPrice;
        }

        public void setFpTitle(String fpTitle) {
            this.fpTitle = fpTitle;
        }

        public void setFpUpdateTime(long fpUpdateTime) {
            this.fpUpdateTime = fpUpdateTime;
        }

        // Never reports equality: equal prices order as greater.
        @Override
        public int compareTo(DataBean dataBean) {
            // Worked example: fpPrice 9.9 against 19.9 returns -1, and 19.9 against 9.9 returns 1,
            // so an ascending sort puts 9.9 first; fpTitle, fpNo and the other fields play no part
            // in the order.
            return this.fpPrice >= dataBean.fpPrice ? 1 : -1;
        }
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setDictionaryArray(DictionaryArrayBean dictionaryArrayBean) {
        this.dictionaryArray = dictionaryArrayBean;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }
}
