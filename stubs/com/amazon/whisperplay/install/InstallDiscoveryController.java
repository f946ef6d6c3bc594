package com.amazon.whisperplay.install;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.amazon.whisperlink.service.Device;
import com.amazon.whisperlink.service.Route;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.function.BiFunction;

/**
 * Stand-in for the Amazon WhisperPlay install SDK (not served). Discovery browses mDNS for the
 * TVs' WhisperPlay service ({@code _amzn-wplay._tcp}; TXT {@code n} name, {@code u} uuid), so it
 * finds what the network shows, or nothing. Installs and version queries go to {@link #installer},
 * which whatever performs them on the TV (a stand-in TV host) sets; without it they fail.
 */
public class InstallDiscoveryController {
    public static final String SERVICE_TYPE = "_amzn-wplay._tcp";

    /** Performs an install ("asin:" + ASIN) or a version query ("version:" + package) on host. */
    public static volatile BiFunction<String, String, String> installer;

    public interface IInstallDiscoveryListener {
        void installServiceDiscovered(RemoteInstallService service);

        void installServiceLost(RemoteInstallService service);

        void discoveryFailure();
    }

    private final NsdManager nsdManager;
    private final Map<String, RemoteInstallService> found = new ConcurrentHashMap<>();
    private NsdManager.DiscoveryListener discovery;

    public InstallDiscoveryController(Context context) {
        nsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }

    public synchronized void start(final IInstallDiscoveryListener listener) {
        if (discovery != null || nsdManager == null) {
            if (nsdManager == null) listener.discoveryFailure();
            return;
        }
        discovery = new NsdManager.DiscoveryListener() {
            @Override public void onStartDiscoveryFailed(String type, int code) { listener.discoveryFailure(); }
            @Override public void onStopDiscoveryFailed(String type, int code) { }
            @Override public void onDiscoveryStarted(String type) { }
            @Override public void onDiscoveryStopped(String type) { }

            @Override
            public void onServiceFound(NsdServiceInfo info) {
                nsdManager.resolveService(info, new NsdManager.ResolveListener() {
                    @Override public void onResolveFailed(NsdServiceInfo i, int code) { }

                    @Override
                    public void onServiceResolved(NsdServiceInfo i) {
                        RemoteInstallService service = toService(i);
                        if (service != null) {
                            found.put(i.getServiceName(), service);
                            listener.installServiceDiscovered(service);
                        }
                    }
                });
            }

            @Override
            public void onServiceLost(NsdServiceInfo info) {
                RemoteInstallService service = found.remove(info.getServiceName());
                if (service != null) listener.installServiceLost(service);
            }
        };
        nsdManager.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, discovery);
    }

    public synchronized void stop() {
        if (discovery != null) {
            try {
                nsdManager.stopServiceDiscovery(discovery);
            } finally {
                discovery = null;
                found.clear();
            }
        }
    }

    private static RemoteInstallService toService(NsdServiceInfo info) {
        if (info.getHost() == null) return null;
        String name = txt(info, "n", info.getServiceName());
        String uuid = txt(info, "u", info.getServiceName());
        Device device = new Device(name, uuid);
        device.getRoutes().put("inet", new Route(info.getHost().getHostAddress(), info.getPort()));
        return new Service(device);
    }

    private static String txt(NsdServiceInfo info, String key, String fallback) {
        byte[] v = info.getAttributes().get(key);
        return v == null ? fallback : new String(v, StandardCharsets.UTF_8);
    }

    /** The found TV; its whisperlink device is kept in mWPDevice, as the app reads it. */
    static final class Service implements RemoteInstallService {
        private final Device mWPDevice;

        Service(Device device) {
            this.mWPDevice = device;
        }

        @Override public String getName() { return mWPDevice.getFriendlyName(); }

        @Override public String getUniqueIdentifier() { return mWPDevice.getUuid(); }

        @Override
        public AsyncFuture<Void> installByASIN(String asin) {
            return async(run("asin:" + asin).thenApply(v -> (Void) null));
        }

        @Override
        public AsyncFuture<String> getInstalledPackageVersion(String packageName) {
            return async(run("version:" + packageName));
        }

        private CompletableFuture<String> run(String request) {
            String host = mWPDevice.getRoutes().get("inet").ipv4;
            return CompletableFuture.supplyAsync(() -> {
                BiFunction<String, String, String> performer = installer;
                if (performer == null) throw new IllegalStateException("nothing performs installs on " + host);
                return performer.apply(host, request);
            });
        }
    }

    private static <V> RemoteInstallService.AsyncFuture<V> async(CompletableFuture<V> f) {
        return new RemoteInstallService.AsyncFuture<V>() {
            @Override public boolean cancel(boolean b) { return f.cancel(b); }
            @Override public boolean isCancelled() { return f.isCancelled(); }
            @Override public boolean isDone() { return f.isDone(); }
            @Override public V get() throws InterruptedException, ExecutionException { return f.get(); }
            @Override
            public V get(long t, java.util.concurrent.TimeUnit u)
                    throws InterruptedException, ExecutionException, java.util.concurrent.TimeoutException {
                return f.get(t, u);
            }
        };
    }
}
