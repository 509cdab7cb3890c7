/*
 * Serializable error response holder with the same fields as ErroMsgBean plus a dictionaryArray
 * kept as a plain Object. It has getters and setters only, with no logic or defaults beyond Java's
 * nulls and zeros.
 */
package com.brivalor.reader.bean;

import java.io.Serializable;
import java.util.List;

public class RequestErrorEntity implements Serializable {
    private List<?> data;
    /**
     * Typed Object, so the setter keeps any value as is, and readers must check its type before
     * casting.
     */
    private Object dictionaryArray;
    private String errorId;
    private String errorMsg;
    private int statusCode;
    private int timeStamp;

    public List<?> getData() {
        return this.data;
    }

    public Object getDictionaryArray() {
        return this.dictionaryArray;
    }

    public String getErrorId() {
        return this.errorId;
    }

    public String getErrorMsg() {
        return this.errorMsg;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    public int getTimeStamp() {
        return this.timeStamp;
    }

    public void setData(List<?> data) {
        this.data = data;
    }

    public void setDictionaryArray(Object dictionaryArray) {
        this.dictionaryArray = dictionaryArray;
    }

    public void setErrorId(String errorId) {
        this.errorId = errorId;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setTimeStamp(int timeStamp) {
        this.timeStamp = timeStamp;
    }
}
