/*
 * Writes Thrift structs to bytes and reads them back with each protocol factory, checking that the
 * copy equals the original field by field. The image request goes through the binary, compact and
 * tuple protocols in turn. The key event goes through the compact protocol only.
 */
package com.amazon.storm.lightning.services.v2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.apache.thrift.TDeserializer;
import org.apache.thrift.TSerializer;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TCompactProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.junit.Test;

/** A lightning struct written with a Thrift protocol and read back equals the original. */
public class ThriftRoundTripTest {
    @Test
    public void imageRequestSurvivesEachProtocol() throws Exception {
        LImageRequest sent = new LImageRequest("content://tv/poster/42", 320, 180);
        // Each protocol gets its own serializer, deserializer and fresh target struct, so a field
        // left over from an earlier pass cannot make a later one pass.
        for (org.apache.thrift.protocol.TProtocolFactory f : new org.apache.thrift.protocol.TProtocolFactory[] {
                new TBinaryProtocol.Factory(), new TCompactProtocol.Factory(), new TTupleProtocol.Factory()}) {
            byte[] bytes = new TSerializer(f).serialize(sent);
            LImageRequest got = new LImageRequest();
            new TDeserializer(f).deserialize(got, bytes);
            assertEquals(sent, got);
            // Equality alone could hide two fields swapped in the same way on both sides, so the
            // URI and the width are also checked by value.
            assertEquals("content://tv/poster/42", got.getURI());
            assertEquals(320, got.getWidth());
            // Height was set through the constructor, so its set flag must survive the round trip
            // as well as its value.
            assertTrue(got.isSetHeight());
        }
    }

    @Test
    public void keyEventSurvivesCompactProtocol() throws Exception {
        LKeyEvent sent = new LKeyEvent(LInputType.EV_BTN, 66);
        byte[] bytes = new TSerializer(new TCompactProtocol.Factory()).serialize(sent);
        LKeyEvent got = new LKeyEvent();
        new TDeserializer(new TCompactProtocol.Factory()).deserialize(got, bytes);
        assertEquals(sent, got);
        assertEquals(66, got.getKeyCode());
        // The constructor was given no action, so this checks that the action the struct holds by
        // itself comes back as ACTION_DOWN_UP.
        assertEquals(KeyAction.ACTION_DOWN_UP, got.getKeyAction());
    }
}
