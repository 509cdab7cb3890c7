/*
 * Serializable error response holder: an error id and message beside a status code, an int
 * timestamp and an untyped data list, all exposed through getters and setters with no logic.
 */
package com.brivalor.reader.bean;

import java.io.Serializable;
import java.util.List;

public class ErroMsgBean implements Serializable {
    /**
     * Wildcard element type, so readers get only Object items and must cast; null until set.
     */
    private List<?> data;
    private String errorId;
    private String errorMsg;
    private int statusCode;
    private int timeStamp;

    public List<?> getData() {
        return this.data;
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
