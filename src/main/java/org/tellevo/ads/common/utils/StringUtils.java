/*
 * Stateless string helpers: blank checks, MD5 and random hex for identifiers, and URL checks and
 * query parsing.
 */
package org.tellevo.ads.common.utils;

import android.net.Uri;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

/** Small string helpers of the SDK. */
public final class StringUtils {
    private static final SecureRandom RANDOM = new SecureRandom();

    private StringUtils() {
    }

    public static boolean isBlank(CharSequence s) {
        // Trimming makes whitespace-only text blank, so "  " counts as blank.
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    /** Lower-case hex MD5 of the UTF-8 text. */
    public static String encryptMD5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            // Each of the 16 digest bytes becomes two lower-case digits, negative bytes included
            // (-1 gives "ff"), so the result is always 32 characters.
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** length random hex digits. */
    public static String getRandomHEXValue(int length) {
        StringBuilder sb = new StringBuilder(length);
        // Each character carries 4 random bits from SecureRandom, so length 16, as used for bid
        // request ids, gives 64 bits.
        for (int i = 0; i < length; i++) sb.append(Character.forDigit(RANDOM.nextInt(16), 16));
        return sb.toString();
    }

    public static boolean isWebUrl(String s) {
        return s != null && (s.startsWith("http://") || s.startsWith("https://"));
    }

    /** The query parameters of url (first value of each name); empty for none. */
    public static Map<String, Object> loadUriQuery(String url) {
        Map<String, Object> map = new LinkedHashMap<>();
        if (url == null) return map;
        Uri uri = Uri.parse(url);
        for (String name : uri.getQueryParameterNames()) map.put(name, uri.getQueryParameter(name));
        return map;
    }
}
