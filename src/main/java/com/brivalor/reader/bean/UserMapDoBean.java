/*
 * Serializable public-field record with no accessors. expireIn is a boxed Integer that stays null
 * when unset, unlike the long time fields, which default to 0.
 */
package com.brivalor.reader.bean;

import java.io.Serializable;

public class UserMapDoBean implements Serializable {
    public String accessToken;
    public String cmApplicationId;
    public long cmCreateTime;
    public String cmCustomerId;
    public String cmHeadImgUrl;
    public String cmNickname;
    public String cmType;
    public long cmUpdateTime;
    public Integer expireIn;
    public String loginType;
    public String refreshToken;
    public String userId;
    public String wxOpenId;
    public String wxUnionId;
}
