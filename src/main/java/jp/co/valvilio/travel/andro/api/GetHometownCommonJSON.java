/*
 * Downloads a campaign content JSON over HttpURLConnection, maps its hometownTaxCommon object with
 * Gson and saves the whole body to a private file. downloadJson fills httpStatus, rawBody and
 * jsonBody and returns a status string. fetchHometownCoupons parses and stores the body only when
 * that string means success.
 */
package jp.co.valvilio.travel.andro.api;

import android.content.Context;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import jp.co.valvilio.travel.andro.api.base.OAuthApiBase;
import jp.co.valvilio.travel.andro.beans.HTCouponsCommonJson;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.util.FileUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 「ふるさと納税キャンペーン」情報の取得
 */
public class GetHometownCommonJSON extends OAuthApiBase {

    public GetHometownCommonJSON(Context c) {
        super(c);
    }

    /**
     * URLに指定されたJSONをダウンロードしてJsonBodyに保持
     *
     * @param urlStr ダウンロードするURL
     * @return リクエスト結果
     */
    private String downloadJson(String urlStr) throws IOException, JSONException {
        URL url = new URL(urlStr);
        // The connection is wrapped by Firebase Performance instrumentation; getResponseCode sends
        // the request and blocks, so this must run off the main thread.
        HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

        this.httpStatus = urlConnection.getResponseCode();

        // Any status other than 200 disconnects and is reported as the TEMPORARY_UNAVAILABLE
        // status string rather than as an exception.
        if (this.httpStatus != HttpURLConnection.HTTP_OK) {
            Log.e("TRV_API", "HTTP Request NG. Status code=" + this.httpStatus);
            urlConnection.disconnect();
            return ApiResponseType.TEMPORARY_UNAVAILABLE.getResponseStatus();
        }
        try {
            this.responseStream = urlConnection.getInputStream();
            StringBuilder result = new StringBuilder();
            try (BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"))) {
                String line;
                // Lines are appended without separators, so line breaks in the payload are
                // dropped.
                while ((line = br.readLine()) != null) {
                    result.append(line);
                }
                this.rawBody = result.toString().trim();
                //以下、先頭にヘッダー＋スペースが入っているため削除
                int istart = this.rawBody.indexOf("{");
                // Text before the first brace is cut off, so "xx {..." becomes "{...". With no
                // brace (index -1) or a brace in first place, the body is parsed as it is, and a
                // non-JSON body throws JSONException.
                if (istart > 0) {
                    this.rawBody = this.rawBody.substring(istart);
                }
                this.jsonBody = new JSONObject(this.rawBody);
                return ApiResponseType.SUCCESS.getResponseStatus();
            }
        } finally {
            // Runs on success and on exceptions alike, so every path after the status check
            // releases the connection.
            urlConnection.disconnect();
        }

    }

    /**
     * コンテンツをパース
     */
    private HTCouponsCommonJson parseCoupons(JSONObject jsonBody) {
        JSONObject hometownTaxCommon = jsonBody.optJSONObject("hometownTaxCommon");
        // A body without hometownTaxCommon gives null, the same value fetchHometownCoupons returns
        // on failure.
        if (hometownTaxCommon == null) {
            return null;
        }
        return new Gson().fromJson(hometownTaxCommon.toString(), HTCouponsCommonJson.class);
    }

    /**
     * クーポン共通情報の取得
     *
     * @return 共通情報、取得できない場合はnull
     */
    public HTCouponsCommonJson fetchHometownCoupons() {
        HTCouponsCommonJson result = null;
        try {
            this.status = downloadJson("https://static.example/share/hometowntax/content.json");
            if (ApiResponseType.SUCCESS.equals(this.status)) {
                result = parseCoupons(this.jsonBody);

                // The file lands under the app's private info directory and holds the full body,
                // not only the parsed section; result is assigned first, so if this write throws,
                // the parsed value is still returned.
                String path = context.getDir("info", Context.MODE_PRIVATE) + "/htCouponsCommonJson.txt";
                FileUtil.writeStringToFile(jsonBody.toString(), path);
            }

        } catch (Exception e) {
            // Network, JSON and file errors are logged and swallowed; a failure before parsing
            // leaves the result null.
            Log.e("TRV_API", e.getMessage(), e);
        }
        return result;
    }
}
