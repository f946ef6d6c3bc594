/*
 * Sends the SDK's HTTP requests through HttpClient after checking a cached connectivity flag.
 * initialize must run first: it reads the current connection state, looks up the device-info
 * service and registers a listener that flips the flag on connect and disconnect. While the flag
 * is false, every request method fails its listener at once, on the caller's thread, with a fixed
 * message. Otherwise the plain GET and the event POST relay results straight to the listener. The
 * two JSON requests to requestHost also send a User-Agent header and route their results through
 * main-thread callbacks.
 */
package org.tellevo.ads.core.internal;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import org.json.JSONObject;
import org.tellevo.ads.common.module.ModuleManager;
import org.tellevo.ads.common.network.Callback;
import org.tellevo.ads.common.network.HttpClient;
import org.tellevo.ads.common.network.JsonCallback;
import org.tellevo.ads.common.receiver.NetworkChangedReceiver;
import org.tellevo.ads.common.service.IDeviceInfoService;
import org.tellevo.ads.common.service.IRequestService;
import org.tellevo.ads.common.utils.NetworkUtils;

/**
 * 网络请求核心类
 */
public class NetworkRequestService implements IRequestService {

    /**
     * Starts false, so every request fails until initialize has run and found a connection.
     */
    private boolean networkAvailable = false;
    /** The ad server's address; a host app or a run points it elsewhere (a stand-in on loopback). */
    public static volatile String requestHost = "https://request-server.example";
    private IDeviceInfoService deviceInfoService;

    @Override
    public void initialize(@NonNull Context context) {
        networkAvailable = NetworkUtils.isConnected(context);
        // This may be null when no device-info service is registered; the JSON requests then pass
        // null as the User-Agent value.
        this.deviceInfoService = ModuleManager.getInstance().getService(IDeviceInfoService.class);
        NetworkUtils.registerNetworkStatusChangedListener(context, new NetworkChangedReceiver.OnNetworkStatusChangedListener() {
            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                networkAvailable = true;
            }

            @Override
            public void onDisconnected() {
                networkAvailable = false;
            }
        });
    }

    @Override
    public void request(@NonNull String host, @NonNull final RequestListener<String> listener) {
        // This failure is reported synchronously, unlike the HTTP outcomes, which arrive later
        // through the callback.
        if (!networkAvailable) {
            listener.onFailed("Network is not available!");
            return;
        }
        HttpClient.get(host).execute(new Callback() {
            @Override
            public void onError(String error) {
                listener.onFailed(error);
            }

            @Override
            public void onSuccess(String response) {
                listener.onSuccess(response);
            }
        });
    }

    @Override
    public void event(@NonNull String path, @NonNull Map<String, Object> params, @NonNull final RequestListener<JSONObject> listener) {
        if (!networkAvailable) {
            listener.onFailed("Network is not available!");
            return;
        }
        // Events go to a fixed event host rather than requestHost; the path is appended and the
        // params map is handed to param.
        HttpClient.post("https://event-server.example")
                .path(path)
                .param(params)
                .execute(new JsonCallback() {
                    @Override
                    public void onError(String error) {
                        listener.onFailed(error);
                    }

                    @Override
                    public void onSuccess(JSONObject response) {
                        listener.onSuccess(response);
                    }
                });
    }

    /**
     * 正常请求
     */
    @Override
    public void request(@NonNull String host,@Nullable String params, @NonNull final RequestListener<JSONObject> listener) {
        if (!networkAvailable) {
            listener.onFailed("Network is not available!");
            return;
        }

        // userAgent stays null unless initialize found a device-info service.
        String userAgent = null;
        if (deviceInfoService != null) {
            userAgent = deviceInfoService.getUserAgent();
        }
        // Posts to requestHost with the host argument as the path and params as a raw string;
        // MainThreadJsonCallback moves the outcome onto the main thread.
        HttpClient.post(requestHost)
                .path(host)
                .addHeader("User-Agent",userAgent)
                .param(params)
                .execute(new MainThreadJsonCallback(this, listener));
    }

    /**
     * Get 请求
     */
    @Override
    public void request(@NonNull String host, @Nullable Map<String,Object> params,@NonNull final RequestListener<JSONObject> listener) {
        if (!networkAvailable) {
            listener.onFailed("Network is not available!");
            return;
        }

        String userAgent = null;
        if (deviceInfoService != null) {
            userAgent = deviceInfoService.getUserAgent();
        }
        // Works like the POST overload, except that the map is passed to query and the result
        // comes back through MainThreadGetCallback.
        HttpClient.get(requestHost)
                .path(host)
                .addHeader("User-Agent",userAgent)
                .query(params)
                .execute(new MainThreadGetCallback(this, listener));
    }


}
