/*
 * One object serves three unrelated callback interfaces by passing each call, with its arguments,
 * to a static method that takes the stored object first. The stored object must fit the interface
 * in use: onProgress casts it to ProgressiveDownloader and onRequirementsStateChanged to
 * DownloadManager.
 */
package androidx.lifecycle.viewmodel.compose;

import androidx.media3.datasource.cache.CacheWriter;
import androidx.media3.exoplayer.offline.DownloadManager;
import androidx.media3.exoplayer.offline.ProgressiveDownloader;
import androidx.media3.exoplayer.scheduler.RequirementsWatcher;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/** Forwards property reads, cache progress and requirement changes to the wrapped object. */
public final class c_2 implements ReadOnlyProperty, RequirementsWatcher.Listener, CacheWriter.ProgressListener {
    /**
     * Set once by the constructor; its runtime type decides which callbacks can run without a
     * ClassCastException.
     */
    public final Object a;

    public c_2(Object target) {
        this.a = target;
    }
    @Override // kotlin.properties.ReadOnlyProperty
    public final Object getValue(Object thisRef, KProperty kProperty) {
        return SavedStateHandleSaverKt.d(this.a, thisRef, kProperty);
    }
    @Override // androidx.media3.datasource.cache.CacheWriter.ProgressListener
    public final void onProgress(long requestLength, long bytesCached, long newBytesCached) {
        ProgressiveDownloader.a((ProgressiveDownloader) this.a, requestLength, bytesCached, newBytesCached);
    }
    @Override // androidx.media3.exoplayer.scheduler.RequirementsWatcher.Listener
    public final void onRequirementsStateChanged(RequirementsWatcher requirementsWatcher, int notMetRequirements) {
        DownloadManager.a((DownloadManager) this.a, requirementsWatcher, notMetRequirements);
    }
}
