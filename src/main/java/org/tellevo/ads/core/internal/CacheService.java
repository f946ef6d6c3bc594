/*
 * Stores one Java-serialized object per file in the app's private storage, using a context
 * supplied through initialize. readObject and writeObject each build a file, buffer and object
 * stream chain, log the outcome by type name, and always close the outermost stream in finally.
 * Every failure is logged rather than thrown, so callers see null from a read and nothing from a
 * write.
 */
package org.tellevo.ads.core.internal;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;

import org.tellevo.ads.common.log.AdsLog;
import org.tellevo.ads.common.service.ICacheService;

/**
 * Cache Service
 */
public class CacheService implements ICacheService {

    private static final String TAG = "CacheService";

    /**
     * Held weakly so the service does not keep a Context alive; until initialize is called, or
     * after the context is collected, both operations do nothing.
     */
    private WeakReference contextRef;

    public CacheService() {
        contextRef = new WeakReference(null);
    }

    @Override
    public void initialize(@NonNull Context context) {
        contextRef = new WeakReference(context);
    }

    @Override
    public <T> T readObject(@NonNull String dataFile, @NonNull String typeName, @NonNull Class<T> typeClass) {
        Context context = (Context) contextRef.get();
        if (context == null) {
            return null;
        }
        // always holds the outermost stream opened so far
        InputStream file = null;
        ObjectInputStream in;
        T t = null;
        try {
            file = context.openFileInput(dataFile);
            // Each wrapper replaces the variable so that closing it also closes the streams it
            // wraps.
            file = new BufferedInputStream(file);
            in = new ObjectInputStream(file);
            file = in;
            try {
                Object object = in.readObject();
                // A null stored object casts to null without error; an object of another type is
                // logged and yields null.
                t = typeClass.cast(object);
                AdsLog.iTag(TAG, "read %s: %s", typeName, t);
            } catch (ClassNotFoundException e) {
                AdsLog.eTag(TAG, "failed to find %s class (%s)", typeName, e.getMessage());
            } catch (ClassCastException e) {
                AdsLog.eTag(TAG, "failed to cast %s object (%s)", typeName, e.getMessage());
            } catch (Exception e) {
                AdsLog.eTag(TAG, "failed to read %s object (%s)", typeName, e.getMessage());
            }
        } catch (FileNotFoundException e) {
            // A missing file is the normal first-run case and just returns null.
            AdsLog.eTag(TAG, "%s file not found", typeName);
        } catch (Exception e) {
            AdsLog.eTag(TAG, "failed to open %s file for reading (%s)", typeName, e);
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (Exception e) {
                    AdsLog.eTag(TAG, "failed to close %s file for reading (%s)", typeName, e);
                }
            }
        }
        return t;
    }

    @Override
    public <T> void writeObject(@NonNull String dataFile, @NonNull String typeName, @NonNull T object) {
        Context context = (Context) contextRef.get();
        if (context == null) {
            return;
        }
        // always holds the outermost stream, so closing it flushes the buffered data
        OutputStream file = null;
        ObjectOutputStream out;
        try {
            // MODE_PRIVATE replaces any previous contents of the file and keeps it private to the
            // app.
            file = context.openFileOutput(dataFile, Context.MODE_PRIVATE);
            file = new BufferedOutputStream(file);
            out = new ObjectOutputStream(file);
            // Closing the ObjectOutputStream flushes it and the BufferedOutputStream before the
            // file stream closes, so the data reaches the file only at close.
            file = out;
            out.writeObject(object);
            AdsLog.iTag(TAG, "write %s: %s", typeName, object);
        } catch (NotSerializableException e) {
            AdsLog.eTag(TAG, "failed to serialize %s", typeName);
        } catch (Exception e) {
            AdsLog.eTag(TAG, "failed to open %s for writing (%s)", typeName, e);
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (Exception e) {
                    AdsLog.eTag(TAG, "failed to close %s file for writing (%s)", typeName, e);
                }
            }
        }
    }
}
