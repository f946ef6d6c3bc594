// Stand-in for the WhisperPlay SDK's thrift protocol exception; it is libthrift's.
package com.amazon.whisperplay.thrift;

public class TProtocolException extends org.apache.thrift.protocol.TProtocolException {
    public TProtocolException(String message) {
        super(message);
    }
}
