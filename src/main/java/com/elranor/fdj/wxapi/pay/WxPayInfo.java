/*
 * A plain holder filled by Gson; it has only getters, so its values come only from the parsed
 * JSON.
 */
package com.elranor.fdj.wxapi.pay;

import com.google.gson.annotations.SerializedName;

/**
 * The order fields WeChat's PayReq needs, as the backend's "orderinfo" carries them.
 */
public class WxPayInfo {
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * "package" is a Java keyword, so the field takes another name and SerializedName maps the key
     * to it.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
