// Stand-in for the WhisperPlay SDK's thrift helper: the comparisons are libthrift's TBaseHelper.
package com.amazon.whisperplay.thrift;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TBaseHelper {
    private TBaseHelper() {
    }

    public static int compareTo(boolean a, boolean b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(byte a, byte b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(short a, short b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(int a, int b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(long a, long b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(double a, double b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(String a, String b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    public static int compareTo(byte[] a, byte[] b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static int compareTo(Comparable a, Comparable b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    @SuppressWarnings("rawtypes")
    public static int compareTo(List a, List b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    @SuppressWarnings("rawtypes")
    public static int compareTo(Set a, Set b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    @SuppressWarnings("rawtypes")
    public static int compareTo(Map a, Map b) {
        return org.apache.thrift.TBaseHelper.compareTo(a, b);
    }

    /** Appends the bytes as hex pairs separated by spaces, as libthrift prints binary fields. */
    public static void toString(byte[] bytes, StringBuffer sb) {
        StringBuilder out = new StringBuilder();
        org.apache.thrift.TBaseHelper.toString(java.nio.ByteBuffer.wrap(bytes), out);
        sb.append(out);
    }
}
