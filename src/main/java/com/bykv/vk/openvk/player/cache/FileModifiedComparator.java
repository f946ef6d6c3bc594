/*
 * Orders File objects newest first by last-modified time, so a sorted list starts with the files
 * trimOldFiles keeps.
 */
package com.bykv.vk.openvk.player.cache;

import java.io.File;
import java.util.Comparator;

/** 按修改时间倒序排列，较新的文件在前。 */
public final class FileModifiedComparator implements Comparator {
  public int compareByLastModified(File file1, File file2) {
    long diff = file2.lastModified() - file1.lastModified();
    if (diff == 0) {
      return 0;
    } else {
      return (diff < 0) ? -1 : +1;
    }
  }

  @Override
  public int compare(Object object1, Object object2) {
    return compareByLastModified((File) object1, (File) object2);
  }
}
