/*
 * Serializable response wrapping two nested records, a UserMapDoBean and a UserDoBean, under data,
 * beside an error id, message, status code and a long timestamp.
 */
package com.brivalor.reader.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThirdUserTicket implements Serializable {
    public DataBean data;
    public String errorId;
    public String errorMsg;
    public Integer statusCode;
    public long timeStamp;

    public static class DataBean implements Serializable {
        @SerializedName("thirdTokenDo")
        public UserMapDoBean thirdTokenDo;
        @SerializedName("userDo")
        public UserDoBean userDo;
    }
}
