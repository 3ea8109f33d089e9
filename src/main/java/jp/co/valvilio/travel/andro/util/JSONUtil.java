package jp.co.valvilio.travel.andro.util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtil {

    /**
     * A top-level array is wrapped under keyIfArray: "[1,2]" with key "items" becomes
     * {"items":[1,2]}. The key is inserted unescaped. param must not be null. A parse failure
     * gives an empty object, never null.
     */
    public static JSONObject toJsonObject(String param, String keyIfArray) {

        if (param.startsWith("[")) {
            param = "{ \"" + keyIfArray + "\":" + param + "}";
        }

        try {
            return new JSONObject(param);
        } catch (Exception e) {
            return new JSONObject();
        }
    }

    public static String toJsonString(String param, String keyIfArray) {

        return toJsonObject(param, keyIfArray).toString();
    }

    /**
     * A null array gives null. Values are joined by newlines. With a key, every element must be an
     * object holding that key, or JSONException is thrown. For example, [{"n":"a"},{"n":"b"}] with
     * key "n" gives "a\nb".
     */
    public static String joinJsonValues(JSONArray arr, String key) throws JSONException {
        if (arr == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        String separator = "\n";
        for (int i = 0; i < arr.length(); i++) {
            // A separator is added only after something has been written, so leading empty values
            // leave no blank lines.
            if (builder.length() != 0) {
                builder.append(separator);
            }
            if (key != null) {
                builder.append(arr.getJSONObject(i).getString(key));
            } else {
                builder.append(arr.getString(i));
            }
        }
        return builder.toString();
    }

    /**
     * A missing key, a null value, a non-boolean value or any error all give false.
     */
    public static boolean getBooleanSafe(JSONObject json, String key) {
        try {
            if (!json.has(key) || json.isNull(key)) {
                return false;
            }
            if (json.getBoolean(key)) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * A missing key, a null value or an unconvertible value gives 0.
     */
    public static double getDoubleSafe(JSONObject json, String key) {
        try {
            if (!json.has(key) || json.isNull(key)) {
                return 0;
            }
            return json.getDouble(key);
        } catch (Exception e) {
        }
        return 0;
    }

    public static int getIntSafe(JSONObject json, String key) {
        return getIntOrDefault(json, key, 0);
    }

    /**
     * A non-integer number is truncated by getInt, so 3.7 gives 3. A missing, null or
     * unconvertible value gives defaultVal.
     */
    public static int getIntOrDefault(JSONObject json, String key, int defaultVal) {
        try {
            if (!json.has(key) || json.isNull(key)) {
                return defaultVal;
            }
            return json.getInt(key);
        } catch (Exception e) {
        }
        return defaultVal;
    }

    /**
     * A missing key, a null value or an unconvertible value gives null.
     */
    public static Integer getInteger(JSONObject json, String key) {
        try {
            if (!json.has(key) || json.isNull(key)) {
                return null;
            }
            return json.getInt(key);
        } catch (Exception e) {
        }
        return null;
    }

    public static long getLongSafe(JSONObject json, String key) {
        try {
            if (!json.has(key) || json.isNull(key)) {
                return 0;
            }
            return json.getLong(key);
        } catch (Exception e) {
        }
        return 0;
    }

    /**
     * The literal string "null" is treated the same as JSON null and gives null.
     */
    public static String getStringSafe(JSONObject json, String key) {
        try {
            if (!json.has(key) || json.isNull(key) || "null".equals(json.getString(key))) {
                return null;
            }
            return json.getString(key);
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * @param json the json object that contains the array we want to access
     * @param key the key to access the array in the json object
     * @return a string list of all values returned from the array
     */
    public static List<String> getStringList(JSONObject json, String key) throws JSONException {
        return getStringListByKey(json, key, null);
    }

    /**
     * @param json the json object that contains the array we want to access
     * @param key the key to access the array in the json object
     * @param subKey used to access the array item and obtain a value from it, or use null if you want to get the item value
     * @return a string list of the values contained within that key and subkey.
     */
    public static List<String> getStringListByKey(JSONObject json, String key, String subKey) throws JSONException {
        // A null json or a missing key gives null. A key holding a non-array value throws
        // JSONException. With a subKey, elements lacking it are skipped. An empty subKey is
        // treated like null.
        if (json == null || !json.has(key)) {
            return null;
        }
        JSONArray array = json.getJSONArray(key);
        List<String> stringList = new ArrayList<String>();

        for (int i = 0; i < array.length(); i++) {
            if (StringUtils.isEmpty(subKey)) {
                stringList.add(array.getString(i));
            } else if (array.getJSONObject(i).has(subKey)) {
                stringList.add(array.getJSONObject(i).getString(subKey));
            }
        }

        return stringList;
    }

    /**
     * @return a list of non empty strings from json array.
     */
    public static List<String> getNonEmptyStringList(JSONObject json, String key) throws JSONException {
        List<String> list = getStringList(json, key);
        List<String> nonEmptyList = new ArrayList<String>();
        if (list == null) {
            return nonEmptyList;
        }
        // Null and empty strings are dropped.
        for (String string : list) {
            if (StringUtils.isNotNullOrEmpty(string)) {
                nonEmptyList.add(string);
            }
        }
        return nonEmptyList;
    }

    /**
     * Safe version of the {@link #getStringListByKey(JSONObject, String, String)} method.
     * Returns a string list given a value from the json object and an optional subKey.
     */
    public static List<String> getStringListSafe(JSONObject json, String key, String subKey) {
        // A missing or null key gives null, but any exception, including a null json, gives an
        // empty list.
        try{
            if (!json.has(key) || json.isNull(key)) {
                return null;
            }
            return getStringListByKey(json, key, subKey);
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Returns the text after the last '=', so "a?x=1&y=2" gives "2". Without '=' the whole url
     * comes back. Trailing empty parts are dropped by split, so "a?x=" gives "a?x".
     */
    public static String getLastQueryValue(String url) {
        String[] urlArray = url.split("=");
        return urlArray[urlArray.length - 1];
    }

}
