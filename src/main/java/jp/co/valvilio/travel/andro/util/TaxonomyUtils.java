/*
 * Maps a lowercase romanized prefecture name to a numeric code string, kept in one static map
 * filled in a static initializer. getPrefectureCode returns "" for any name not in the map.
 */
package jp.co.valvilio.travel.andro.util;

import java.util.HashMap;
import java.util.Map;

public class TaxonomyUtils {
    /**
     * Filled once by the static block below and read only through getPrefectureCode.
     */
    static Map<String, String> prefectureCodes = new HashMap<String, String>();

    static{
        // Each row pairs a key spelled exactly as written with its code string. Lookups are
        // case-sensitive, so a different spelling misses.
        String[][] codes = new String[][]{
                { "hokkaido",   "48" },
                { "aomori",     "50" },
                { "iwate",      "51" },
                { "miyagi",     "52" },
                { "akita",      "53" },
                { "yamagata",   "54" },
                { "hukushima",  "55" },
                { "ibaragi",    "57" },
                { "tochigi",    "58" },
                { "gunma",      "59" },
                { "saitama",    "61" },
                { "tiba",       "62" },
                { "tokyo",      "63" },
                { "kanagawa",   "64" },
                { "yamanasi",   "66" },
                { "nagano",     "67" },
                { "niigata",    "68" },
                { "shizuoka",   "70" },
                { "aichi",      "71" },
                { "gihu",       "72" },
                { "mie",        "73" },
                { "toyama",     "75" },
                { "ishikawa",   "76" },
                { "hukui",      "77" },
                { "shiga",      "79" },
                { "kyoto",      "80" },
                { "osaka",      "81" },
                { "hyogo",      "82" },
                { "nara",       "83" },
                { "wakayama",   "84" },
                { "tottori",    "86" },
                { "simane",     "87" },
                { "okayama",    "88" },
                { "hiroshima",  "89" },
                { "yamaguchi",  "90" },
                { "tokushima",  "92" },
                { "kagawa",     "93" },
                { "ehime",      "94" },
                { "kouchi",     "95" },
                { "hukuoka",    "97" },
                { "saga",       "98" },
                { "nagasaki",   "99" },
                { "kumamoto",   "100" },
                { "ooita",      "101" },
                { "miyazaki",   "102" },
                { "kagoshima",  "103" },
                { "okinawa",    "104" }
        };

        // Each row's first element becomes the key and its second the value.
        for (int i = 0, len = codes.length; i < len; i++) {
            prefectureCodes.put(codes[i][0], codes[i][1]);
        }
    }

    public static String getPrefectureCode(final String eng) {
        // A null or unknown name returns "" rather than null, so callers can append the result
        // without a null check.
        if (prefectureCodes.containsKey(eng)) {
            return prefectureCodes.get(eng);
        } else {
            return "";
        }
    }
}
