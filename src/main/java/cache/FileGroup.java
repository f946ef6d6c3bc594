/*
 * Holds a File array and a count given separately; both are stored as passed and never checked
 * against each other.
 */
package cache;

import java.io.File;

/*
 * 文件组,所有文件以及文件数量
 */
public final class FileGroup {

    private File[] files;

    private int count;

    public FileGroup(File[] files, int count) {
        this.files = files;
        this.count = count;
    }

    public File[] getFiles() {
        return this.files;
    }

    public int getCount() {
        return this.count;
    }
}
