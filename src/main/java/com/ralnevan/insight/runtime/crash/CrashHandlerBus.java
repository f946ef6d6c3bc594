/*
 * Routes crash report building to one handler per CrashType, cached lazily inside a process-wide
 * singleton whose Context comes from NpthCore. Single entries are built or enriched by calling the
 * handler's build method with different arguments. Several finished entries can be packed into one
 * report carrying a freshly collected header. Every handler is created with the same context,
 * config and storage objects, which are made once in the constructor.
 */
package com.ralnevan.insight.runtime.crash;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnevan.insight.CrashType;
import com.ralnevan.insight.NpthCore;
import com.ralnevan.insight.NpthLog;
import com.ralnevan.insight.entity.Header;
import com.ralnevan.insight.runtime.CrashReporter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public final class CrashHandlerBus {
    @SuppressLint("StaticFieldLeak")
    private static volatile CrashHandlerBus instance;
    /**
     * Filled only by getHandler and holding at most one handler per CrashType, so every call for a
     * type after the first gets the same object.
     */
    private Map<CrashType, DebouncedClickListener> handlerCache= new HashMap<>();
    private Context context;
    private ObserverCallback config;
    private ActivityBinder storage;

    private CrashHandlerBus(@NonNull Context ctx) {
        this.context = ctx;
        // If ObserverCallback.obtain or the ActivityBinder constructor throws, the error is
        // reported and construction still completes, leaving storage null, and config too when
        // obtain was the call that failed; handlers created later receive those nulls.
        try {
            this.config = ObserverCallback.obtain();
            this.storage = new ActivityBinder(ctx);
        } catch (final Throwable e) {
            NpthLog.init();
            CrashReporter.report(e, "NPTH_CATCH");
        }
    }

    public static CrashHandlerBus getInstance() {
        // The instance is created on the first call only. If NpthCore has no context yet,
        // IllegalArgumentException is thrown and nothing is stored, so a later call can try again.
        if (instance == null) {
            Context ctx = NpthCore.getContext();
            if (ctx == null) {
                throw new IllegalArgumentException("NpthBus not init");
            }
            instance = new CrashHandlerBus(ctx);
        }
        return instance;
    }

    // Returns the cached handler for the crash type, creating and caching it on first use.
    @Nullable
    private DebouncedClickListener getHandler(CrashType type) {
        DebouncedClickListener h = handlerCache.get(type);
        // A cache hit returns at once; the switch runs only on a miss.
        if (h != null) return h;
        switch (type) {
            case JAVA:
                h = new LiveDataObserver(context, config, storage);
                break;
            case NATIVE:
                h = new AdbStopCoroutine(context, config, storage);
                break;
            case LAUNCH:
                h = new RemoteActionCallback(context, config, storage);
                break;
            case ANR:
                h = new ClickListener(context, config, storage);
                break;
            case DART:
                h = new AdLoadFailTracker(context, config, storage);
                break;
            case CUSTOM_JAVA:
                h = new DefaultShowAdCallback(context, config, storage);
                break;
            case ENSURE:
                h = new PauseCastCoroutine(context, config, storage);
                break;
            case BLOCK:
                h = new CastStateContinuation(context, config, storage);
                break;
        }
        // Types not covered by the switch leave h null, which is not cached and raises no error,
        // so each later call for such a type runs the switch again and returns null.
        if (h != null) {
            handlerCache.put(type, h);
        }
        return h;
    }


    public final com.ralnevan.insight.entity.ReportEntity buildCrashEntry(CrashType crashType,
                                                                     @Nullable DebouncedClickListener.Callback crashTime) {
        // A null type returns null without touching the cache, and so does a type without a
        // handler. A new entry is built from no starting entity, the given crash-time callback,
        // which may be null, and true as the last argument.
        if (crashType == null) return null;
        DebouncedClickListener handler = getHandler(crashType);
        if (handler != null) return handler.build(null, crashTime, true);
        return null;
    }

    public final com.ralnevan.insight.entity.ReportEntity enrichEntry(CrashType crashType,
                                                                 com.ralnevan.insight.entity.ReportEntity entity) {
        // Enriching passes the existing entity with a null callback and false as the last
        // argument; for a null type or a type without a handler the entity comes back unchanged.
        if (crashType == null) return entity;
        DebouncedClickListener handler = getHandler(crashType);
        if (handler != null) return handler.build(entity, null, false);
        return entity;
    }

    public final com.ralnevan.insight.entity.ReportEntity buildPackedReport(List<com.ralnevan.insight.entity.ReportEntity>
                                                                               entities,
                                                                       JSONArray all_data) {
        // An empty list yields null rather than a report with an empty data array; a null list
        // throws NullPointerException here.
        if (entities.isEmpty()) {
            return null;
        }
        com.ralnevan.insight.entity.ReportEntity compacted = new com.ralnevan.insight.entity.ReportEntity();
        JSONArray arr = new JSONArray();
        // Entities are serialized with toJson into the data array in list order, and all_data is
        // stored alongside as given.
        for (com.ralnevan.insight.entity.ReportEntity entity1 : entities) {
            arr.put(entity1.toJson());
        }
        compacted.put("data", arr);
        compacted.put("all_data", all_data);
        // A new header is built from the stored context on every call: defaults are filled first,
        // then runtime, device and process information, and it is finished before being attached.
        Header header = Header.create(this.context);
        Header.fillDefaults(header);
        header.collectRuntime();
        header.collectDevice();
        header.collectProcess();
        Header.finish(header);
        compacted.setHeader(header);
        return compacted;
    }
}
