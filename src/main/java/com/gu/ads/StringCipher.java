/*
 * Turns hex text into bytes and XORs each byte with the KEY byte at the same index, then reads the
 * result as UTF-8.
 */
package com.gu.ads;

import java.nio.charset.StandardCharsets;

public final class StringCipher {
    private static final byte[] KEY = hex("a2eda9719a9321b04a2de0aa520642c1929bb2fee9cb37c5e4e968ab98d3056ad075ab");

    private static byte[] hex(String text) {
        // Two hex digits make one byte, and an odd trailing digit is dropped; for example, 0aff
        // gives the bytes 10 and -1.
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    //UTF-8 字节逐位异或密钥
    public static String decrypt(String text) {
        byte[] bytes = hex(text);
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] ^= KEY[i];
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
