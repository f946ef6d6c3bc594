/*
 * Declares the file-backed object cache that AdsSdk.initialize starts with the application context
 * and then hands to the event service.
 */
package org.tellevo.ads.common.service;

import android.content.Context;

import org.tellevo.ads.common.module.spi.IService;

/** Keeps serializable objects in files of the app. */
public interface ICacheService extends IService {
    void initialize(Context context);

    <T> T readObject(String dataFile, String typeName, Class<T> typeClass);

    <T> void writeObject(String dataFile, String typeName, T object);
}
