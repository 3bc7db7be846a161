// Stand-in for EasyHttp (not served), written from this project's calls: a request's api path; its fields are the query.
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}
