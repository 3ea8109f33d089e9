package jp.co.valvilio.pointpartner.barcode;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import jp.co.valvilio.pointpartner.barcode.api.model.CompatibilityResponse;
import jp.co.valvilio.pointpartner.barcode.utility.BarcodePreferenceUtils;

public class CompatibilityService {
	private CompatibilityCallback callback;
	private final Context context;

	CompatibilityService(Context context) {
		this.context = context;
	}

	/**
	 * Here the result status is compared as a plain string.
	 */
	private static boolean isSuccess(CompatibilityResponse response) {
		return response != null && "SUCCESS".equals(response.getResultStatus());
	}

	public interface CompatibilityCallback {
		/**
		 * Callback to indicate the result.
		 */
		void onSuccess(int status, String message);

		/**
		 * Callback when request was failed.
		 */
		void onError(VolleyError error);
	}

	private void handleError(VolleyError error) {
		callback.onError(error);
	}

	/**
	 * Store compatibility status from the response and notify callback with value.
	 *
	 * @param compatibilityResponse containing the compatibility status.
	 */
	private void handleResponse(CompatibilityResponse compatibilityResponse) {
		if (isSuccess(compatibilityResponse)) {
			int compatibilityStatus = compatibilityResponse.getCompatibilityStatus();
			// -1 is what getCompatibilityStatus returns for "unknown", so a -1 from the server is
			// not cached and counts as an error.
			if (compatibilityStatus != -1) {
				String compatibilityMessage = compatibilityResponse.getCompatibilityMessage();
				BarcodePreferenceUtils.setCompatibilityStatus(context, compatibilityStatus);
				BarcodePreferenceUtils.setCompatibilityMessage(context, compatibilityMessage);
				// The timestamp drives expiry in isCacheExpired; without it fresh values would
				// read as stale.
				BarcodePreferenceUtils.setLastUpdated(context, System.currentTimeMillis());
				callback.onSuccess(compatibilityStatus, compatibilityMessage);
				return;
			}
		}
		// Every non-success path ends here with a null error, so onError must accept null.
		handleError(null);
	}

	/**
	 * Returns true if last cached compatibly info is more a day ago.
	 *
	 * @return true if last cached compatibly info is more a day ago.
	 */
	private static boolean isCacheExpired(Context context) {
		// 86,400,000 ms is one day. For example, data stored 25 hours ago gives 90,000,000, which
		// is expired.
		return 24 * 60 * 60 * 1000L <=
			(System.currentTimeMillis() - BarcodePreferenceUtils.getLastUpdated(context));
	}

	/**
	 * Requests compatibility number to server. Please observe {@link
	 * CompatibilityCallback} if you want to fetch compatibility number or catch its errors.
	 * Otherwise, you can read the cached values by {@link CompatibilityService#getCompatibilityMessage()}
	 * and {@link
	 * CompatibilityService#getCompatibilityStatus()}.
	 *
	 * @param callback to observe request.
	 * @return request to cancel.
	 */
	public Request fetchCompatibility(CompatibilityCallback callback) {
		// Each call replaces the callback; earlier in-flight requests report to the newest one.
		this.callback = callback;
		return BarcodeManager.instance.fetchCompatibility(
			new Response.Listener<CompatibilityResponse>() {
			@Override
			public void onResponse(CompatibilityResponse response) {
				handleResponse(response);
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				handleError(error);
			}
		});
	}

	/**
	 * Gets message provided from the server.
	 *
	 * @return message provided from the server.
	 */
	public String getCompatibilityMessage() {
		// Expired data reads as an empty message, not the stale one.
		if (isCacheExpired(context)) {
			return "";
		}
		return BarcodePreferenceUtils.getCompatibilityMessage(context);
	}

	/**
	 * Provides compatibility status.
	 *
	 * @return compatibility status, or -1 if the cache is older than a day.
	 */
	public int getCompatibilityStatus() {
		if (isCacheExpired(context)) {
			return -1;
		}
		return BarcodePreferenceUtils.getCompatibilityStatus(context,-1);
	}
}
