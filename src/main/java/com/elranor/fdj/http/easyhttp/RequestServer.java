package com.elranor.fdj.http.easyhttp;

import com.hjq.http.config.IRequestServer;

/**
 * Every request is resolved against this host plus "/api/", so "vip/is" becomes host +
 * "/api/vip/is". The host comes from the system property fdj.api.host (tests point it at a stand-in).
 */
public class RequestServer implements IRequestServer {

    @Override
    public String getHost() {
        return System.getProperty("fdj.api.host", "http://api.example");
    }

    @Override
    public String getPath() {
        return "/api/";
    }
}
