/*
 * Describes the "vip/is" request for the HTTP client, carrying a device mac set through a
 * chainable setter.
 */
package com.elranor.fdj.http.api;

import com.hjq.http.config.IRequestApi;

public final class Vip implements IRequestApi {
    private String mac;

    public Vip setMac(String mac) {
        this.mac=mac;
        return this;
    }

    @Override
    public String getApi() {
        return "vip/is";
    }
}
