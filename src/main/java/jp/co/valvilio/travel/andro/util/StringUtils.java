/*
 * Static string helpers for the app: grouped-number formatting into the first %s of a template,
 * and half-width to full-width conversion through a two-row character table. It also has emptiness
 * checks, URL encoding and parameter appending, comma splitting and joining, a text-width check
 * against a Paint, and an MD5 hex digest. The methods share only the static pattern and table. The
 * width conversions and toNormalizedLowerCase rely on the table's two rows staying aligned index
 * by index. Of the emptiness checks, only isNullOrEmpty and isNotNullOrEmpty also treat the
 * literal text "null" as empty.
 */
package jp.co.valvilio.travel.andro.util;

import android.graphics.Paint;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class StringUtils {

    /**
     * Matches a year of four digits and a month and day of one or two digits each, separated by
     * hyphens.
     */
    private static final Pattern DATE_PATTERN = Pattern.compile("\\d{4}-\\d{1,2}-\\d{1,2}");
    /* 半角、全角変換のテーブル */
    private static final String[] fullWidthTable = new String[]{
        "!\"#$%&'()*+,-./0123456789:;<=>?@ABCDEFGHIJKLMNOPQRSTUVWXYZ[\\]^_`abcdefghijklmnopqrstuvwxyz{|}~ ",
        "\uff01\u201d\uff03\uff04\uff05\uff06\u2019\uff08\uff09\uff0a\uff0b\uff0c\uff0d\uff0e\uff0f\uff10\uff11\uff12\uff13\uff14\uff15\uff16\uff17\uff18\uff19\uff1a\uff1b\uff1c\uff1d\uff1e\uff1f\uff20\uff21\uff22\uff23\uff24\uff25\uff26\uff27\uff28\uff29\uff2a\uff2b\uff2c\uff2d"
        + "\uff2e\uff2f\uff30\uff31\uff32\uff33\uff34\uff35\uff36\uff37\uff38\uff39\uff3a\uff3b\uffe5\uff3d\uff3e\uff3f\uff40\uff41\uff42\uff43\uff44\uff45\uff46\uff47\uff48\uff49\uff4a\uff4b\uff4c\uff4d\uff4e\uff4f\uff50\uff51\uff52\uff53\uff54\uff55\uff56\uff57\uff58\uff59"
        + "\uff5a\uff5b\uff5c\uff5d\uffe3\u3000"};

    /**
     * グループに分けたIntegerを文字列に整形する.
     * eg) 100000 -> nth="{%s}Hello" -> "{100,000}Hello"
     *
     * @param specific 分けるInteger
     * @param nth 2回目以降は{%s}などで指定する文字列
     * @return フォーマット後の文字列
     */
    public static String formatGroupedInt(final int specific, final String nth) {
        // "%,3d" groups digits with the default locale's separator, and the width of 3 only pads
        // numbers shorter than three characters. For example, 100000 with "{%s}Hello" gives
        // "{100,000}Hello"; a template without "%s" is returned unchanged.
        return nth.replaceFirst("%s", String.format("%,3d", specific));
    }

    /**
     * 文字列中の最初の%sを数値に置換する.
     *
     * @param id 置換する数値
     * @param res 置換対象の文字列
     * @return 置換後の文字列
     */
    public static String formatIntPlaceholder(final int id, final String res) {
        return res.replaceFirst("%s", String.valueOf(id));
    }

    /**
     * ロケールに設定されている数字の整形をする.
     *
     * @param id 整形する金額
     * @return 整形が完了した文字列
     */
    public static String formatLocaleLong(final long id) {
        // With a locale that groups by comma, 1234567 gives "1,234,567"; other locales use their
        // own separator.
        return String.format(Locale.getDefault(), "%,3d", id);
    }

    /**
     * グループに分けたLongを文字列に整形する.
     *
     * @param specific 分けるLong
     * @param nth 2回目以降は{%s}などで指定する文字列
     * @return フォーマット後の文字列
     */
    /**
     * A point rate as the banners show it, from its float text: "1.0" gives "1", "2.50" gives
     * "2.5". Text that is not a number is returned as it is.
     */
    public static String formatRate(final String rate) {
        try {
            // toPlainString avoids exponent form, so "100" stays "100" rather than "1E+2". A null
            // rate throws NullPointerException, which is caught, and null is returned.
            return new java.math.BigDecimal(rate).stripTrailingZeros().toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return rate;
        }
    }

    public static String formatGroupedLong(final long specific, final String nth) {
        return formatGroupedLongWithPrefix(specific, nth, null);
    }

    /**
     * グループに分けたLongを文字列に整形する.
     *
     * @param specific 分けるLong
     * @param nth 2回目以降は{%s}などで指定する文字列
     * @param prefix 先頭文字列
     * @return フォーマット後の文字列
     */
    public static String formatGroupedLongWithPrefix(final long specific, final String nth, final String prefix) {
        StringBuilder builder = new StringBuilder();
        // The prefix is placed before the formatted template only when it is non-null and
        // non-empty.
        if (!TextUtils.isEmpty(prefix)) {
            builder.append(prefix);
        }
        return builder.append(nth.replaceFirst("%s", String.format("%,3d", specific))).toString();
    }

    /**
     * HHmm形式の時刻文字列をHH:mm形式に変換する.
     *
     * @param time 変換する時刻
     * @return 変換後の文字列
     */
    public static String formatHourMinute(final String time) {
        // The input needs at least four characters, or substring throws. For example, "0930" gives
        // "09:30", and any characters after the fourth are dropped.
        return time.substring(0, 2) + ":" + time.substring(2, 4);
    }

    /**
     * 半角文字を全角文字に変換する.
     *
     * @param str 変換する文字列
     * @return 変換された文字列
     */
    public static String halfWidthToFullWidth(final String str) {
        if (str == null) {
            return null;
        }
        StringBuilder dest = new StringBuilder(str);
        int pos;
        for (int i = 0; i < str.length(); i++) {
            // A character found in row 0 is replaced by the character at the same index in row 1.
            // Other characters stay as they are, so the length never changes.
            pos = fullWidthTable[0].indexOf(str.charAt(i));
            if (pos != -1) {
                dest.setCharAt(i, fullWidthTable[1].charAt(pos));
            }
        }
        return dest.toString();
    }

    /**
     * 文字列を全角から半角に変換する.
     *
     * @param str 変換する文字列
     * @return 変換された文字列
     */
    public static String fullWidthToHalfWidth(final String str) {
        if (str == null) {
            return null;
        }
        StringBuilder dest = new StringBuilder(str);
        int pos;
        for (int i = 0; i < str.length(); i++) {
            // This is the reverse lookup: row 1 is searched and row 0 supplies the replacement at
            // the same index.
            pos = fullWidthTable[1].indexOf(str.charAt(i));
            if (pos != -1) {
                dest.setCharAt(i, fullWidthTable[0].charAt(pos));
            }
        }
        return dest.toString();
    }

    /**
     * 文字列がNullもしくは空文字列であれば、Nullを返す
     *
     * @param string 文字列
     * @return 引数の文字列が空文字列の場合はNull、そうでなければ、引数の文字列を返す
     */
    public static String nullIfEmpty(final String string) {
        // This uses TextUtils.isEmpty, so the literal text "null" is returned as it is, unlike
        // with isNullOrEmpty.
        if (isEmpty(string)) {
            return null;
        }

        return string;
    }

    /**
     * 文字列をURLエンコード(Charset=UTF-8) 空白文字は 「+」ではなく「%20」となる
     *
     * @param string 文字列
     * @return URLエンコード結果
     */
    public static String urlEncode(final String string) {
        return urlEncodeWithCharset(string, "UTF-8");
    }

    /**
     * URLエンコードする
     *
     * @param string 文字列
     * @param charset 文字セット
     * @return URLエンコード結果
     */
    public static String urlEncodeWithCharset(final String string, final String charset) {
        String result = null;
        try {

            // URLEncoder does form encoding, and the replacements that follow adjust its output. A
            // space becomes "%20", "*" becomes "%2A" and "%7E" goes back to "~". A literal "+" is
            // already "%2B" here, so only spaces are turned into "%20". An unsupported charset
            // leaves result null.
            result = URLEncoder.encode(string, charset);
            result = result.replace("+", "%20");
            result = result.replace("*", "%2A");
            result = result.replace("%7E", "~");

        } catch (UnsupportedEncodingException exception) {
            // ignore
        }

        return result;
    }

    public static boolean isEqual(final CharSequence a, final CharSequence b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isEmpty(final String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * nullと空文字か "null" 文字列の場合 true を返却
     * @param string 文字列
     * @return true / false
     */
    public static boolean isNullOrEmpty(final String string) {
        // The literal text "null" counts as empty here, which lets values that were stringified
        // from null fall into the empty case.
        return string == null || string.length() == 0 || string.equals("null");
    }

    public static boolean isFullWidthAlphanumeric(final String string) {
        // The "+" requires at least one character, so an empty string gives false, and a null
        // string throws.
        return string.matches("^[０-９Ａ-Ｚａ-ｚ]+$");
    }

    public static boolean isAlphanumeric(final String string) {
        return string.matches("^[0-9A-Za-z]+$");
    }

    public static boolean isNumeric(final String str) {
        if (str == null || str.length() == 0) {
            return false;
        }
        int length = str.length();
        for (int i = 0; i < length; i++) {
            // Any number of dots is accepted, so "1.2.3" and "." both return true.
            // Character.isDigit also accepts non-ASCII digits.
            if (!Character.isDigit(str.charAt(i))
                    && '.' != str.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /*
     * Not (Empty)
     */
    public static boolean isNotEmpty(final String text) {
        return !isEmpty(text);
    }

    /*
     * Not (Empty or null)
     */
    public static boolean isNotNullOrEmpty(final String text) {
        return !isNullOrEmpty(text);
    }

    /*
     * isDigitsOnly(but even if String is null or empty return false)
     */
    public static boolean isNotEmptyDigitsOnly(final String str) {
        return isNotEmpty(str) && TextUtils.isDigitsOnly(str);
    }

    public static String removeCarriageReturns(final String str) {
        if (str == null) {
            return null;
        }
        return str.replaceAll("\r", "");
    }

    public static String appendUrlParameter(final String url, final String key, final String value) {
        // A null, empty or "null" key, or a null url, returns url unchanged. Neither the key nor
        // the value is encoded.
        if (isNullOrEmpty(key) || url == null) {
            return url;
        }
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(url);
        // For example, "a?x=1" with k and v gives "a?x=1&k=v", while "a" gives "a?k=v". A null
        // value gives "k=".
        if (url.contains("?")) {
            urlBuilder.append("&");
        } else {
            urlBuilder.append("?");
        }
        urlBuilder.append(key);
        urlBuilder.append("=");
        if (value != null) {
            urlBuilder.append(value);
        }

        return urlBuilder.toString();
    }

    public static Set<String> splitToSet(final String value) {
        Set<String> result = new HashSet<String>();

        // The limit of -1 keeps trailing empty pieces, which the emptiness check then drops. After
        // trimming, " a, b,,a " gives {a, b}.
        String[] chunks = value.split(",", -1);
        for (String chunk : chunks) {
            String trimedChunk = chunk.trim();
            if (!TextUtils.isEmpty(trimedChunk)) {
                result.add(trimedChunk);
            }
        }

        return result;
    }

    public static List<String> splitCommaSeparated(final String value) {
        if (isNullOrEmpty(value)) {
            return null;
        }
        // StringTokenizer skips empty tokens but does not trim, so "a,,b " gives ["a", "b "].
        StringTokenizer st = new StringTokenizer(value, ",");
        List<String> chunkList = new ArrayList<String>();
        while (st.hasMoreTokens()) {
            chunkList.add(st.nextToken());
        }
        return chunkList;
    }

    public static String joinWithComma(final List<String> chunks) {
        if (chunks == null || chunks.isEmpty()) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        for (String chunk : chunks) {
            // A comma is added only once the builder is non-empty. If the first chunk is "", no
            // comma comes before the next chunk, so ["", "b"] gives "b".
            if (builder.length() != 0) {
                builder.append(",");
            }
            builder.append(chunk);
        }
        return builder.toString();
    }

    public static String joinWithSeparator(final List<String> chunks, final String separator) {
        StringBuilder builder = new StringBuilder();
        for (String chunk : chunks) {
            // An empty list gives "", and a null list throws.
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(chunk);
        }
        return builder.toString();
    }

    public static String convertNewlinesToBr(final String text) {
        if (text == null || text.length() == 0) {
            return text;
        }
        return text.replaceAll("\n", "<br/>");
    }

    public static String trimTrailingZeros(final String text) {
        if (text.indexOf(".") > 0) {
            // This runs only when a dot appears after the first character. Trailing zeros are
            // removed, then a dangling dot: "2.50" gives "2.5" and "3.00" gives "3". Text such as
            // "100" without a dot is returned unchanged.
            return text.replaceAll("0+?$", "").replaceAll("[.]$", "");
        }

        return text;
    }

    public static String replaceFirstMatch(final String text, final String regex, final String replacement) {
        return text.replaceFirst(regex, replacement);
    }

    public static boolean exceedsMaxWidth(final Paint p, final String text, final int width, final int maxLine) {

        if (text == null) {
            return false;
        }

        // The newlines are removed for measuring, and each break between lines lowers the number
        // of lines left for the wrapped text. "ab\ncd" with maxLine 3 and width 100 compares the
        // width of "abcd" against 200. Trailing newlines are dropped by split and are not counted.
        String removed = text.replaceAll("\n", "");
        int remain = 0;
        if (isNotNullOrEmpty(text)) {
            if (text.contains("\n")) {
                remain = text.split("\n").length - 1;
            }
        }

        if (p.measureText(removed) > (maxLine - remain) * width) {
            return true;
        }
        return false;
    }

    public static String toNormalizedLowerCase(final String source) {
        // Only strings made entirely of half-width or entirely of full-width alphanumerics are
        // lowercased. Full-width text is converted to half-width, lowercased and converted back,
        // so it stays full-width. Mixed or other text is returned unchanged.
        if (isAlphanumeric(source)) {
            return source.toLowerCase(Locale.getDefault());
        } else if (isFullWidthAlphanumeric(source)) {
            return halfWidthToFullWidth(fullWidthToHalfWidth(source).toLowerCase(Locale.getDefault()));
        } else {
            return source;
        }

    }

    public static String md5Hash(String s) {
        String m = null;

        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(s.getBytes(), 0, s.length());
            // The signed magnitude of 1 makes the hex positive. Leading zeros are dropped, so the
            // result can have fewer than 32 digits. If MD5 is unavailable, null is returned.
            m = new BigInteger(1, md.digest()).toString(16);
        } catch (NoSuchAlgorithmException e) {
            // ignore
        }

        return m;
    }
}
