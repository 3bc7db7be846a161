// Stand-in for EasyHttp (not served), written from this project's calls: GET host + path + api with the api's fields as
// query, Gson into the listener's type, callbacks on the main thread while the owner is not destroyed.
package com.hjq.http;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class EasyHttp {
    private final LifecycleOwner owner;
    private IRequestApi api;

    private EasyHttp(LifecycleOwner owner) {
        this.owner = owner;
    }

    public static EasyHttp get(LifecycleOwner owner) {
        return new EasyHttp(owner);
    }

    public EasyHttp api(IRequestApi api) {
        this.api = api;
        return this;
    }

    public <T> void request(OnHttpListener<T> listener) {
        Type type = Object.class;
        for (Type t : listener.getClass().getGenericInterfaces()) {
            if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == OnHttpListener.class) {
                type = ((ParameterizedType) t).getActualTypeArguments()[0];
            }
        }
        Type resultType = type;
        try {
            EasyConfig c = EasyConfig.sConfig;
            HttpUrl.Builder url = HttpUrl.get(c.server.getHost() + c.server.getPath() + api.getApi()).newBuilder();
            for (Field f : api.getClass().getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) continue;
                f.setAccessible(true);
                Object v = f.get(api);
                if (v != null) url.addQueryParameter(f.getName(), String.valueOf(v));
            }
            c.client.newCall(new Request.Builder().url(url.build()).build()).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    post(listener, null, e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (ResponseBody body = response.body()) {
                        if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                        // Parsing here is always a fresh Gson into the listener's type, unlike
                        // EasyHttp, which hands the response to the handler set in EasyConfig.
                        T result = new Gson().fromJson(body.string(), resultType);
                        post(listener, result, null);
                    } catch (Exception e) {
                        post(listener, null, e);
                    }
                }
            });
        } catch (Exception e) {
            post(listener, null, e);
        }
    }

    private <T> void post(OnHttpListener<T> listener, T result, Exception e) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) return;
            if (e == null) listener.onSucceed(result);
            else listener.onFail(e);
        });
    }
}
