/*
 * Converts between byte arrays and lowercase hex strings.
 */
package jp.co.valvilio.travel.andro.util;

public class DataUtil {
    public static String bytesToHex(byte[] bts) {
        StringBuilder sb = new StringBuilder();

        for (byte bt : bts) {
            // Masking with 0xFF avoids sign extension, and a single digit is padded with a zero:
            // -1 gives "ff", 10 gives "0a".
            String chunk = Integer.toHexString(bt & 0xFF);
            if (chunk.length() < 2) {
                sb.append(0);
            }
            sb.append(chunk);
        }

        return sb.toString();
    }

    public static byte hexToByte(String bs) {
        return (byte) Integer.parseInt(bs, 16);
    }

    public static byte[] hexToBytes(String str) {
        int length = str.length();

        byte[] bts;

        // Odd-length input gets a leading "0": "abc" becomes "0abc" and then {0x0a, 0xbc}.
        if (length % 2 == 1) {
            bts = new byte[(length + 1) / 2];
            length++;
            str = "0" + str;
        } else {
            bts = new byte[length / 2];
        }

        for (int i = 0, s = 0; i < length; i += 2, s++) {
            bts[s] = hexToByte(str.substring(i, i + 2));
        }

        return bts;
    }
}
