/*
 * Marks a file for cleaning once more milliseconds than the limit have passed since its last
 * modification; an age exactly at the limit is kept.
 */
package cleanup;

import java.io.File;

public final class MaxAgeCleanStrategy implements CleanStrategy {

    private long maxTimeMillis;

    public MaxAgeCleanStrategy(long maxAgeTimeMillis) {
        this.maxTimeMillis = maxAgeTimeMillis;
    }

    @Override
    public boolean shouldClean(File file) {
        // File.lastModified gives 0 for a missing file, so such a file always counts as expired.
        return System.currentTimeMillis() - file.lastModified() > maxTimeMillis;
    }
}
