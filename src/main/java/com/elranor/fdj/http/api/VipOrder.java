/*
 * Describes the "vip/wechat/orderinfo" request, carrying a device mac through a chainable setter;
 * the nested Bean models the reply and holds the WeChat payment details in its orderinfo field.
 */
package com.elranor.fdj.http.api;

import com.hjq.http.config.IRequestApi;
import com.elranor.fdj.wxapi.pay.WxPayInfo;

public class VipOrder implements IRequestApi {

    private String mac;

    public VipOrder setMac(String mac) {
        this.mac=mac;
        return this;
    }

    @Override
    public String getApi() {
        return "vip/wechat/orderinfo";
    }
    public final static class  Bean {
        private WxPayInfo orderinfo;


        public WxPayInfo getOrderinfo() {
            return orderinfo;
        }

        public void setOrderinfo(WxPayInfo orderinfo) {
            this.orderinfo = orderinfo;
        }
    }
}
