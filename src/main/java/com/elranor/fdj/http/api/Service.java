package com.elranor.fdj.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * Request for the "service" endpoint: the customer-service text shown by ServiceDialog.
 */
public final class Service implements IRequestApi {

    @Override
    public String getApi() {
        return "service";
    }

    public final static class Bean {
        /**
         * Has no setter. It stays null when the response carries no service value.
         */
        private String service;

        public String getService() {
            return service;
        }
    }
}
