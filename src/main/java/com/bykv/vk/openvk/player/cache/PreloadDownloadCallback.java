/*
 * Streams an HTTP response body into a video cache file, reading and writing the owner
 * continuation's state through CastStateContinuation's static accessors. Errors go to notifyError:
 * 30000 for a network failure, the HTTP status for a non-success response, 30002 for a null
 * response, 30003 for no body stream, and 30001 for any exception while reading or writing. Data
 * is written at file offsets starting from the range start. Once everything is closed, the
 * download is finished only if the temp file has reached the total length.
 */
package com.bykv.vk.openvk.player.cache;

import com.bytedance.sdk.component.net.http.Call;
import com.bytedance.sdk.component.net.http.Callback;
import com.bytedance.sdk.component.net.http.Response;
import com.bytedance.sdk.component.net.http.ResponseBody;

import storage.CacheFiles;

import java.io.IOException;
import java.io.InputStream;

public final class PreloadDownloadCallback implements Callback {

  public PreloadDownloadCallback(CastStateContinuation continuation) {
    this.owner = continuation;
  }

  final CastStateContinuation owner;

  @Override
  public void onFailure(Call call, IOException iOException) {
    CastStateContinuation.notifyError(owner, 30000, iOException.getMessage());
  }

  @Override
  public void onResponse(Call call, Response response) {
    if (response != null) {
      InputStream inputStream = null;
      ResponseBody responseBody = null;
      try {
        try {
          CastStateContinuation.setCacheEnabled(owner, response.isSuccessful());
          if (!CastStateContinuation.isCacheEnabled(owner)) {
            CastStateContinuation.notifyError(owner, response.code(), response.message());
          } else {
            responseBody = response.body();
            if (CastStateContinuation.isCacheEnabled(owner) && (responseBody != null)) {
              // Content length is the remaining body plus the range start, giving the full size:
              // resuming at 1000 with a 4000-byte body yields 5000.
              CastStateContinuation.setContentLength(owner, responseBody.contentLength() + CastStateContinuation.getRangeStart(owner));
              inputStream = responseBody.byteStream();
            }
            if (inputStream != null) {
              byte[] data = new byte[8192];
              int len = 0;
              long tLen = 0L;
              // VK is the next file offset to write, and it moves forward by each flushed chunk.
              long VK = CastStateContinuation.getRangeStart(owner);
              int read;
              while (true) {
                // 缓冲区按 8192 字节或读到末尾时写入缓存文件
                while ((read = inputStream.read(data, len, 8192 - len)) != -1) {
                  len += read;
                  tLen += read;
                  boolean flag;
                  // Each read only fills the free part of the buffer, so tLen being a multiple of
                  // 8192 means the buffer is full; the second test flushes the last partial chunk.
                  // With total 20000 and range start 0, flushes happen at 8192, 16384 and 20000,
                  // the last with len 3616.
                  if (tLen % 8192L == 0L || tLen == CastStateContinuation.getTotalLength(owner) - CastStateContinuation.getRangeStart(owner)) {
                    flag = true;
                  } else {
                    flag = false;
                  }
                  CastStateContinuation.getTotalLength(owner);
                  CastStateContinuation.getRangeStart(owner);
                  CastStateContinuation.getVideoModel(owner).getFileName();
                  CastStateContinuation.getVideoModel(owner).getLength();
                  if (flag) {
                    // The owner's lock keeps this write from interleaving with other code holding
                    // the same lock.
                    synchronized (CastStateContinuation.getLock(owner)) {
                      CacheFiles.writeBytes(CastStateContinuation.getCacheDir(owner), data, (int) VK, len, CastStateContinuation.getVideoModel(owner).getFileName());
                      VK += len;
                    }
                    len = 0;
                  }
                }
                CastStateContinuation.getRangeStart(owner);
                CastStateContinuation.getTotalLength(owner);
                CastStateContinuation.getTotalLength(owner);
                CastStateContinuation.getRangeStart(owner);
                CastStateContinuation.getVideoModel(owner).getLength();
                break;
              }
            } else {
              CastStateContinuation.notifyError(owner, 30003, "input_stream is empty");
            }
          }
        } catch (Throwable th) {
          CastStateContinuation.notifyError(owner, 30001, th.getMessage());
        }
      } finally {
        try {
          if (inputStream != null) {
            inputStream.close();
          }
          if (responseBody != null) {
            responseBody.close();
          }
          response.close();
          if (CastStateContinuation.isCacheEnabled(owner) && CastStateContinuation.getTempFile(owner).length() == CastStateContinuation.getTotalLength(owner)) {
            CastStateContinuation.finishDownload(owner);
          }
        } catch (Throwable ignored) {
        }
      }
    } else {
      CastStateContinuation.notifyError(owner, 30002, "response is empty");
    }
  }
}
