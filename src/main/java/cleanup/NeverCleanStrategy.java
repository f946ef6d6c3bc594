/*
 * Clean strategy that keeps every file, whatever its age.
 */
package cleanup;

import java.io.File;

public final class NeverCleanStrategy implements CleanStrategy {

    @Override
    public boolean shouldClean(File file) {
        return false;
    }
}
