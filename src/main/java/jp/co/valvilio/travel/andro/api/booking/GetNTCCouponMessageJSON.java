/*
 * Fetches a coupon-message JSON for one coupon type from a fixed static URL, caches it in the
 * app-private booking directory, and turns it into an NTCCouponMessage with Gson.
 * fetchCouponMessage picks the URL; fetchJson performs the HTTP GET and sets httpStatus, rawBody
 * and jsonBody on the instance; loadCachedMessage reads the cached file again without using the
 * network. Both public paths return null on failure instead of throwing.
 */
package jp.co.valvilio.travel.andro.api.booking;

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
import jp.co.valvilio.travel.andro.beans.mybooking.NTCCouponMessage;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * クーポンメッセージが記載されるJSONを取得します。
 */
public class GetNTCCouponMessageJSON extends OAuthApiBase {

	/** クーポン種別 */
	private String couponType;

	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 * @param couponType クーポン種類
	 */
	public GetNTCCouponMessageJSON(Context context, String couponType) {
		super(context);
		// couponType both selects the URL and suffixes the cache file name.
		this.couponType = couponType;
	}

	/**
	 * データの取得
	 * @param url URL
	 * @return API結果
	 * @throws IOException IO処理例外
	 * @throws JSONException JSON処理例外
	 */
	private String fetchJson(String url) throws IOException, JSONException {
		// HTTP Requestの発行
		final String ntcCouponMessageUrl = url;
		URL u = new URL(ntcCouponMessageUrl);
		// The connection is wrapped with Firebase Performance instrumentation so the request is
		// measured; getResponseCode below sends it.
		HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(u.openConnection());

		// ステータスコードの取得
		this.httpStatus = conn.getResponseCode();

		// ステータスコードがOKでなければ、処理を終了する
		if (this.httpStatus != 200) {
			// Any status other than 200 ends the fetch after disconnecting and returns the
			// temporary-unavailable status string instead of throwing.
			Log.e("TRV_API", "HTTP Request NG. Status code=" + this.httpStatus);
			conn.disconnect();
			return ApiResponseType.TEMPORARY_UNAVAILABLE.getResponseStatus();
		}

		try {
            this.responseStream = conn.getInputStream();

			// 取得結果をUTF-8の文字列として読み出す。
            StringBuilder buf = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"))){
                String line;
                while ((line = reader.readLine()) != null) {
                    buf.append(line);
                }

                // Lines are joined with no separators; text before the first brace is cut, e.g.
                // "ab{...}" gives bodyStart 2 and keeps "{...}", while a body with no brace fails
                // in the JSONObject constructor.
                this.rawBody = buf.toString().trim();
                int bodyStart = this.rawBody.indexOf("{");
                if (bodyStart > 0) {
                    this.rawBody = this.rawBody.substring(bodyStart);
                }

                this.jsonBody = new JSONObject(this.rawBody);

                return ApiResponseType.SUCCESS.getResponseStatus();
            }
		} finally {
			// Disconnects whether the read succeeds or a JSONException propagates.
			conn.        disconnect();
		}
	}

	@Override
	protected String getCachePath() {
		return context.getDir("booking", Context.MODE_PRIVATE) + "/" +
				"ntcCouponMessage_json" + "_" + couponType + ".js";
	}

	/**
	 * JSONをパースしドメインオブジェクトへ変換
	 * @param root ルートのJSONオブジェクト
	 */
	private NTCCouponMessage parseCouponMessage(JSONObject root) {
        return new Gson().fromJson(root.toString(), NTCCouponMessage.class);
	}

	public NTCCouponMessage loadCachedMessage() {
		NTCCouponMessage ntcCoupon;
		// Rebuilds the same path as getCachePath; the two must stay identical or cached data is
		// never found.
		final String cachePath = context.getDir("booking", Context.MODE_PRIVATE) + "/" + "ntcCouponMessage_json" + "_" + couponType + ".js";
		try {
			String cache = GetBookingBase.readFile(cachePath);
			// A missing or empty cache returns null, as does any read or parse exception caught
			// below.
			if (StringUtils.isNotNullOrEmpty(cache)) {
				this.rawBody = cache.trim();
				int bodyStart = this.rawBody.indexOf("{");
				if (bodyStart > 0) {
					this.rawBody = this.rawBody.substring(bodyStart);
				}
				this.jsonBody = new JSONObject(this.rawBody);
				ntcCoupon = parseCouponMessage(jsonBody);
				return ntcCoupon;
			}
		} catch (Exception e) {
			Log.e("TRV", e.getMessage(), e);
		}
		return null;
	}

	/**
	 * クーポン種別に応じたクーポンメッセージを取得
	 */
	public NTCCouponMessage fetchCouponMessage() {
		NTCCouponMessage ntcCoupon = null;
		try {
			final String ntcCouponMessageUrl;
			// Only these three coupon types have a URL; any other value, null included, returns
			// null without a request.
			if ("ntcTypeDHHOKURIKU".equals(couponType)) {
				ntcCouponMessageUrl = "https://static.example/coupon/hokuriku_coupon_dh.json";
			} else if ("ntcTypeDPANA".equals(couponType)) {
				ntcCouponMessageUrl = "https://static.example/coupon/ntc_local_coupon_ana.json";
			} else if ("ntcTypeDPJAL".equals(couponType)) {
				ntcCouponMessageUrl = "https://static.example/coupon/ntc_local_coupon_jal.json";
			} else {
				return null;
			}

			this.status = this.fetchJson(ntcCouponMessageUrl);

			// The cache is written and parsed only on SUCCESS; a non-200 status leaves ntcCoupon
			// null.
			if (ApiResponseType.SUCCESS.getResponseStatus().equals(this.status)) {
				if (StringUtils.isNotNullOrEmpty(couponType)) {
					writeToFile(jsonBody);
				}
				// ステータス＝SUCCESSの場合
				ntcCoupon = parseCouponMessage(jsonBody);
			}
		} catch (Exception e) {
			Log.e("TRV_API", e.getMessage(), e);
		}

		return ntcCoupon;
	}
}
