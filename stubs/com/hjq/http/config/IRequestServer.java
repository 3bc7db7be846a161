// Stand-in for EasyHttp (not served), written from this project's calls: the server every request goes to.
package com.hjq.http.config;

public interface IRequestServer {
    String getHost();

    String getPath();
}
