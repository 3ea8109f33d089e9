/*
 * Configures keyword suggestion requests with a one-hour cache under suggest.json, using the fetch
 * path in ApiBase. openReader picks the character set according to whether the response stream has
 * a byte order mark. parseJson reduces the response through JSONUtil into an object under
 * "suggestKeyword".
 */
package jp.co.valvilio.travel.andro.api;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.util.JSONUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class KeywordSuggestApi extends ApiBase<List<Object>> {

    public KeywordSuggestApi(final Context context) {
        super(context);
        cacheFileName = "suggest.json";
        // 1000 × 60 × 60 = 3,600,000 ms, which is one hour.
        cacheTimeMillis = 1000 * 60 * 60;
    }

    @Override
    protected BufferedReader openReader() throws UnsupportedEncodingException {
        // The stream is decoded as UTF-8 when hasBom reports a mark, and as Shift_JIS otherwise.
        if (hasBom(responseStream)) {
            return new BufferedReader(new InputStreamReader(responseStream, "UTF-8"));
        } else {
            return new BufferedReader(new InputStreamReader(responseStream, "Shift_JIS"));
        }
    }

    @Override
    protected JSONObject parseJson(String strRawBody) throws JSONException {
        // JSONUtil extracts the value, and the result is rewrapped under suggestKeyword; rawBody
        // keeps the wrapped text.
        rawBody = JSONUtil.toJsonString(JSONUtil.getLastQueryValue(strRawBody), "suggestKeyword");
        return new JSONObject(rawBody);
    }

    @Override
    protected void parseHeader() {
        status = ApiResponseType.SUCCESS.getResponseStatus();
        maintenance = ApiResponseType.MAINTENANCE.equals(status);
    }
}
