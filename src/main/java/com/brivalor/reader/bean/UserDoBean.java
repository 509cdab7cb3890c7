/*
 * Serializable public-field record with no accessors; its three long time fields default to 0 when
 * unset.
 */
package com.brivalor.reader.bean;

import java.io.Serializable;

public class UserDoBean implements Serializable {
    public String customerApplicationId;
    public long customerCreateTime;
    public String customerId;
    public boolean customerIsDeleted;
    public long customerMemberExpireTime;
    public long customerUpdateTime;
}
