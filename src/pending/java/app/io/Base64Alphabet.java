/*
 * Keeps the Base64 encoding alphabet as raw bytes.
 */
package app.io;

import support.ByteStringFactory;

public abstract class Base64Alphabet {
    public static final byte[] BASE64;

    static {
        ByteString defaultString = ByteString.DEFAULT;
        // Index i gives the character for 6-bit value i, so 0 maps to 'A' and 63 maps to '/'.
        BASE64 = ByteStringFactory.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        ByteStringFactory.fromString("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
