// Stand-in for EasyHttp (not served), written from this project's calls: result callbacks, on the main thread.
package com.hjq.http.listener;

public interface OnHttpListener<T> {
    void onSucceed(T result);

    void onFail(Exception e);
}
