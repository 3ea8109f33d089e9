/*
 * Wraps an org.json JSONObject so that absent or JSON-null fields read as a fallback instead of
 * throwing: 0 for ints, and null or a caller default for strings.
 */
package jp.co.valvilio.travel.andro.util.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyJSONObject {

    private JSONObject mJson;

    public MyJSONObject(final JSONObject aInJson) {
        this.mJson = aInJson;
    }

    public int getInt(final String aInFieldName) {
        // isNull is true both for a missing key and for JSON null, and optInt also yields 0 when
        // the value cannot be read as a number.
        return (mJson.isNull(aInFieldName)) ? 0 : mJson.optInt(aInFieldName);
    }

    public JSONArray getJsonArray(final String aInFieldName) throws JSONException {
        return mJson.getJSONArray(aInFieldName);
    }

    public String getString(final String aInFieldName) {
        return getStringOrDefault(aInFieldName, null);
    }

    public String getStringOrDefault(final String aInFieldName, final String aInDefault) {
        if (mJson.isNull(aInFieldName)) {
            return aInDefault;
        }
        String result = null;
        try {
            result = mJson.getString(aInFieldName);
        } catch (JSONException e) {
            // falls back to the default value below
        }
        // A stored text of "null" is treated the same as a JSON null.
        return result != null && !result.equals("null") ? result : aInDefault;
    }

    public boolean isNull(final String aInFieldName) {
        return mJson.isNull(aInFieldName);
    }
}
