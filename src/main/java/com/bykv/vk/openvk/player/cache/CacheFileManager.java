/*
 * Keeps a video cache root split into four subdirectories, each built from path plus one of the
 * name fields, and trims each subdirectory when it fills up. setPath must run before the first
 * call to getPath, getMimeType, getBrandDir or getFileName. Each getter fixes its directory from
 * path on first use and keeps it, so a later setPath does not move them. clear pairs each
 * directory listing with a limit from CacheLimits and deletes the oldest files past that limit. It
 * spares any temp or final file named by CacheRecord.records or PreloadCache.entries.
 * getExpireTime and isValid read a VideoModel's cached file.
 */
package com.bykv.vk.openvk.player.cache;

import android.text.TextUtils;

import cache.FileGroup;
import cache.FileStore;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.player.cache.preload.PreloadCache;
import com.bykv.vk.openvk.component.video.player.cache.preload.PreloadEntry;
import config.CacheLimits;
import records.CacheRecord;
import storage.CacheFiles;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class CacheFileManager implements FileStore {

  private String fileTypeNameHoria; // 激励全屏视频根目录名
  private String mediaDirName;        // 其他视频根目录名
  private String fileName;     // 品牌视频根目录名
  private String mimeType;        // 开屏视频根目录名
  private String path;           // 视频缓存根目录
  private String rewardDir;          // 激励全屏视频文件根目录
  private String brandDir;           // 品牌视频根目录
  private String splashDir;          // 开屏视频根目录
  private String defaultDir;         // 其他视频根目录

  public CacheFileManager() {
    fileTypeNameHoria = "video_reward_full";
    fileName = "video_brand";
    mimeType = "video_splash";
    mediaDirName = "video_default";
    path = null;
    rewardDir = null;
    brandDir = null;
    splashDir = null;
    defaultDir = null;
  }

  /**
   * Returns the absolute paths of the temp and final file for every model in both maps. Null
   * entries and entries without a model add nothing, and duplicate paths collapse in the set.
   */
  private Set<String> collectKeepPaths() {
    Set<String> keep = new HashSet<>();
    for (CacheRecord entry : CacheRecord.records.values()) {
      if (entry != null && entry.getModel() != null) {
        VideoModel v = entry.getModel();
        keep.add(CacheFiles.getTempFile(v.getCacheDir(), v.getFileName()).getAbsolutePath());
        keep.add(CacheFiles.getFinalFile(v.getCacheDir(), v.getFileName()).getAbsolutePath());
      }
    }
    for (PreloadEntry entry : PreloadCache.entries.values()) {
      if (entry != null && entry.getModel() != null) {
        VideoModel v = entry.getModel();
        keep.add(CacheFiles.getTempFile(v.getCacheDir(), v.getFileName()).getAbsolutePath());
        keep.add(CacheFiles.getFinalFile(v.getCacheDir(), v.getFileName()).getAbsolutePath());
      }
    }
    return keep;
  }

  /**
   * Order is reward, splash, brand, default. listFiles gives null for a missing or unreadable
   * directory, and clear then skips that group.
   */
  private List<FileGroup> buildCleanupGroups() {
    List<FileGroup> groups = new ArrayList<>();
    groups.add(new FileGroup(new File(getPath()).listFiles(), CacheLimits.getRewardLimit()));
    groups.add(new FileGroup(new File(getMimeType()).listFiles(), CacheLimits.getSplashLimit()));
    groups.add(new FileGroup(new File(getBrandDir()).listFiles(), CacheLimits.getBrandLimit()));
    groups.add(new FileGroup(new File(getFileName()).listFiles(), CacheLimits.getDefaultLimit()));
    return groups;
  }


  /**
   * Builds the brand directory once, creating it on disk if absent, and returns the cached string
   * on later calls; the mkdirs result is not checked.
   */
  public String getBrandDir() {
    if (brandDir == null) {
      brandDir = path + File.separator + fileName;
      File file = new File(brandDir);
      if (!file.exists()) {
        file.mkdirs();
      }
    }
    return brandDir;
  }

  @Override
  public String getFileName() {
    if (defaultDir == null) {
      defaultDir = path + File.separator + mediaDirName;
      File file = new File(defaultDir);
      if (!file.exists()) {
        file.mkdirs();
      }
    }
    return defaultDir;
  }

  @Override
  public void setPath(String s) {
    path = s;
  }

  @Override
  public String getMimeType() {
    if (splashDir == null) {
      splashDir = path + File.separator + mimeType;
      File file = new File(splashDir);
      if (!file.exists()) {
        file.mkdirs();
      }
    }
    return splashDir;
  }

  @Override
  public synchronized void clear() {
    // Protected paths are collected only once, and only if some group needs trimming.
    Set<String> keep = null;
    for (FileGroup g : buildCleanupGroups()) {
      File[] files = g.getFiles();
      // A group is trimmed once it holds at least its limit. With limit 10 and 10 files,
      // keepAtLeast is 8, so the two oldest unprotected files are deleted; limits below 2 clamp to
      // 0.
      if (files == null || files.length < g.getCount()) {
        continue;
      }
      if (keep == null) {
        keep = collectKeepPaths();
      }
      int keepAtLeast = g.getCount() - 2;
      if (keepAtLeast < 0) {
        keepAtLeast = 0;
      }
      trimOldFiles(g.getFiles(), keepAtLeast, keep);
    }
  }

  /**
   * Sorts the array newest first in place, since Arrays.asList is backed by it. It then deletes
   * each file from index limit onward whose path is not protected. A null protectedPaths deletes
   * nothing, and all errors are swallowed.
   */
  private static void trimOldFiles(File[] files, int limit, Set<String> protectedPaths) {
    if (limit < 0) {
      return;
    }
    try {
      if (files != null) {
        if (files.length <= limit) {
          return;
        }
        List<File> fileList = Arrays.asList(files);
        Collections.sort(fileList, new FileModifiedComparator());
        for (int i = limit; i < fileList.size(); i++) {
          File f = (File) fileList.get(i);
          if (protectedPaths != null && !protectedPaths.contains(f.getAbsolutePath())) {
            ((File) fileList.get(i)).delete();
          }
        }
      }
    } catch (Throwable ignored) {
    }
  }

  @Override
  public String getPath() {
    if (rewardDir == null) {
      rewardDir = path + File.separator + fileTypeNameHoria;
      File file = new File(rewardDir);
      if (!file.exists()) {
        file.mkdirs();
      }
    }
    return rewardDir;
  }

  @Override
  public long getExpireTime(VideoModel videoModel) {
    long fileLength = 0L;
    if (!TextUtils.isEmpty(videoModel.getCacheDir()) && !TextUtils.isEmpty(videoModel.getFileName())) {
      fileLength = CacheFiles.getFileLength(videoModel.getCacheDir(), videoModel.getFileName());
    }
    return fileLength;
  }

  @Override
  public boolean isValid(VideoModel videoModel) {
    boolean exists = false;
    if (!TextUtils.isEmpty(videoModel.getCacheDir()) && !TextUtils.isEmpty(videoModel.getFileName())) {
      exists = new File(videoModel.getCacheDir(), videoModel.getFileName()).exists();
    }
    return exists;
  }
}
