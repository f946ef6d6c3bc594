package ld.fire.tv.fireremote.firestick.cast;

/** The build's constants (Gradle would generate this file): the fields the code reads. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "ld.fire.tv.fireremote.firestick.cast";
}
