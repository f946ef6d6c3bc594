/*
 * Thin static wrappers over NIO channel operations, plus one call that deletes an Android
 * shared-preferences file.
 */
package com.typesafe.config.impl;

import android.content.Context;

import java.io.IOException;
import java.net.SocketAddress;
import java.net.SocketOption;
import java.net.StandardProtocolFamily;
import java.nio.channels.DatagramChannel;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;

public abstract class ChannelUtils {

    public static void shutdownChannelOutput(final SocketChannel channel) throws IOException {
        channel.shutdownOutput();
    }

    public static void shutdownChannelInput(final SocketChannel channel) throws IOException {
        channel.shutdownInput();
    }

    // Resolves the UNIX protocol family by name.
    public static StandardProtocolFamily unixProtocolFamily() {
        // Enum.valueOf throws IllegalArgumentException if the runtime's StandardProtocolFamily has
        // no UNIX constant, and this method does not catch it.
        return StandardProtocolFamily.valueOf("UNIX");
    }

    public static void deleteVungleSettings(Context context) {
        // The boolean result that reports whether the preferences file was deleted is discarded.
        context.deleteSharedPreferences("com.vungle.sdk");
    }

    public static void setChannelOption(DatagramChannel channel, SocketOption option, Boolean value) throws IOException {
        // setOption throws if the channel does not support the option or rejects the value.
        channel.setOption(option, value);
    }

    public static void bindServerChannel(

            final ServerSocketChannel channel,
            final SocketAddress     address,
            final int backlog) throws IOException {
        // A backlog of zero or less uses the implementation default, and a null address binds to
        // an automatically assigned one.
        channel.bind(address, backlog);
    }
}
