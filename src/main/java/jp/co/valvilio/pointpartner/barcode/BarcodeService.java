package jp.co.valvilio.pointpartner.barcode;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import jp.co.valvilio.pointpartner.barcode.api.model.OTBNumberInfo;
import jp.co.valvilio.pointpartner.barcode.utility.BarcodePreferenceUtils;

/**
 * In-memory copy of one user's barcode, mirrored in the encrypted cache under the user id current
 * at construction.
 */
public class BarcodeService {

	private BarcodeCallback callback;
	private final EncryptedBarcodeStore store;
	private final String appId;
	private final String cacheKey;
	private String barcodeNumber;
	private long renewAfter;
	private boolean pointsUsable;
	/**
	 * ZZZZZ parses offsets written with a colon, such as +09:00.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
		"yyyy-MM-dd'T'HH:mm:ssZZZZZ", Locale.JAPAN);

	BarcodeService(Context context, String appId, String defaultAppId) {
		this.store = new EncryptedBarcodeStore(context);
		// A null appId falls back to the configured default.
		this.appId = null == appId ? defaultAppId : appId;
		// The key is fixed here; a user change takes effect only through a newly built service.
		this.cacheKey = BarcodePreferenceUtils.getUserId(context);
		// Restores cached values so the getters answer before any fetch. A missing or unreadable
		// entry leaves number null, renewAfter 0 and pointsUsable false.
		Barcode barcode = store.load(cacheKey);
		if (barcode != null) {
			if (!TextUtils.equals(appId, defaultAppId)) {
				TextUtils.equals(barcode.getAppId(), this.appId);
			}
			this.barcodeNumber = barcode.getBarcodeNumber();
			this.renewAfter = barcode.getRenewAfter();
			this.pointsUsable = barcode.isPointsUsable();
		}
	}

	private void handleResponse(OTBNumberInfo response) {
		// On failure the previously held values are kept unchanged.
		if (isSuccess(response)) {
			barcodeNumber = response.getBarcodeNumber();
			renewAfter = parseDate(response.getRenewAfter());
			// The server sends an integer; only 1 counts as usable.
			pointsUsable = response.getPointsUsable() == 1;
			Barcode barcode = new Barcode(response.getBarcodeNumber(),
				parseDate(response.getRenewAfter()), response.getPointsUsable() == 1, appId);
			// Saving under the same key lets a rebuilt service start from this result.
			store.save(cacheKey, barcode);
			callback.onSuccess();
		} else {
			if (response.getResultDetail() != null) {
				callback.onFailure(response.getResultDetail().getValue());
			} else {
				callback.onFailure(null);
			}
		}
	}

	/**
	 * A SUCCESS status without a barcode number is still treated as failure.
	 */
	private boolean isSuccess(OTBNumberInfo response) {
		return response != null
			&& response.getResultStatus() != null
			&& "SUCCESS".equals(response.getResultStatus().getValue())
			&& response.getBarcodeNumber() != null;
	}

	/**
	 * Empty or unparsable input yields 0, the same value getRenewAfter reports when nothing is
	 * cached.
	 */
	private static long parseDate(String dateString) {
		if (TextUtils.isEmpty(dateString)) {
			return 0;
		} else {
			try {
				return dateFormat.parse(dateString).getTime();
			} catch (ParseException e) {
				return 0;
			}
		}
	}

	/**
	 * Eliminates all of persistent data. Must be called on user logged out.
	 */
	public void clear() {
		store.clear();
		barcodeNumber = null;
		renewAfter = 0;
		pointsUsable = false;
	}

	/**
	 * Provides barcode number.
	 *
	 * @return barcode number.
	 */
	public String getBarcodeNumber() {
		return barcodeNumber;
	}

	/**
	 * Flag to indicate that we can benefit with some points.
	 *
	 * @return true for can benefit user.
	 */
	public boolean isPointsUsable() {
		return pointsUsable;
	}

	/**
	 * Provides timestamp when we should update barcode.
	 *
	 * @return timestamp when we should update barcode. Returns 0L if we have no cache.
	 */
	public long getRenewAfter() {
		return renewAfter;
	}

	public interface BarcodeCallback {
		/**
		 * Callback when we have correct result string for barcode.
		 */
		void onSuccess();

		/**
		 * Callback when we have correctly parsed error response from server.
		 */
		void onFailure(String message);

		/**
		 * Callback when request was failed.
		 */
		void onError(VolleyError error);
	}

	/**
	 * Requests barcode number to server. Please observe {@link BarcodeCallback} if
	 * you want to fetch barcode number or catch its errors. Otherwise, you can catch
	 * barcode by {@link BarcodeService#getBarcodeNumber()}.
	 *
	 * @param callback to observe request.
	 * @return request to cancel.
	 */
	public Request fetchBarcode(BarcodeCallback callback) {
		// Each call replaces the callback, so replies to an earlier request still in flight reach
		// the newest callback.
		this.callback = callback;
		return BarcodeManager.instance.fetchBarcodeNumber(new Response.Listener<OTBNumberInfo>() {
			@Override
			public void onResponse(OTBNumberInfo response) {
				handleResponse(response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				BarcodeService.this.callback.onError(error);
			}
		});
	}
}
