/*
 * Removes every "-SNAPSHOT" from a version string, e.g. 1.2-SNAPSHOT becomes 1.2.
 */
package com.brinerix.mediation.adapters.admob.internal;

public abstract class VersionUtils {

    /**
     * 移除版本号后缀: -SNAPSHOT
     */
    public static String stripSnapshotSuffix(String version) {
        return version.contains("-SNAPSHOT")
                ? version.replace("-SNAPSHOT", "")
                : version;
    }
}
