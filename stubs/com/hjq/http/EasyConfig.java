// Stand-in for EasyHttp (not served), written from this project's calls: registers the OkHttp client and the server.
package com.hjq.http;

import com.hjq.http.config.IRequestServer;

import okhttp3.OkHttpClient;

public final class EasyConfig {
    static EasyConfig sConfig;
    final OkHttpClient client;
    IRequestServer server;

    private EasyConfig(OkHttpClient client) {
        this.client = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public EasyConfig setServer(IRequestServer server) {
        this.server = server;
        return this;
    }

    public void into() {
        sConfig = this;
    }
}
