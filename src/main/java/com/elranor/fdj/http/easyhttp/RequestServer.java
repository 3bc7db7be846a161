package com.elranor.fdj.http.easyhttp;

import com.hjq.http.config.IRequestServer;

/**
 * Every request is resolved against this host plus "/api/", so "vip/is" becomes host +
 * "/api/vip/is".
 */
public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return "http://api.example";
    }

    @Override
    public String getPath() {
        return "/api/";
    }
}
