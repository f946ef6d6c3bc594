package com.amazon.whisperplay.install;

import java.util.concurrent.Future;

/** Stand-in for the Amazon WhisperPlay install SDK (not served): installs apps on a found TV. */
public interface RemoteInstallService {
    String getName();

    String getUniqueIdentifier();

    AsyncFuture<Void> installByASIN(String asin);

    AsyncFuture<String> getInstalledPackageVersion(String packageName);

    interface AsyncFuture<V> extends Future<V> {
    }
}
