/*
 * Reads bytes at an absolute position, reports the total length, and releases resources on close.
 */
package com.bykv.vk.openvk.player.cache;

import java.io.IOException;

public interface RandomAccessSource {

  int read(long position, byte[] buffer, int offset, int length) throws IOException;

  long getLength() throws IOException;

  void close();
}
