// Stand-in for Firebase core (firebase-common is not served here): called members only.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static volatile FirebaseApp defaultApp;
    private final Context applicationContext;

    private FirebaseApp(Context context) { applicationContext = context.getApplicationContext() != null ? context.getApplicationContext() : context; }

    /**
     * Always makes the default app, reading no options; Firebase's initializeApp(Context) returns
     * null when its default options cannot be loaded from resources.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) defaultApp = new FirebaseApp(context);
        return defaultApp;
    }

    public static FirebaseApp getInstance() {
        FirebaseApp app = defaultApp;
        // A host that starts no content providers (Robolectric) never ran FirebaseInitProvider: use the process's app.
        if (app == null && currentApplication() != null) app = initializeApp(currentApplication());
        if (app == null) throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Make sure to call FirebaseApp.initializeApp(Context) first.");
        return app;
    }

    public Context getApplicationContext() { return applicationContext; }

    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
