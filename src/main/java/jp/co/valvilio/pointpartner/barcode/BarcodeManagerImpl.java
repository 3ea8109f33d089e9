/*
 * This is the working manager that Configuration.apply() installs in place of the base class,
 * whose methods only throw. Each request builds a fresh BarcodeClient from the stored
 * configuration and the current access token, so a token set later applies to every request built
 * after it. Barcode and compatibility services are handed out through weak references and rebuilt
 * on demand. clearCache drops both references and records the new user id, so services built after
 * that read state keyed to that user.
 */
package jp.co.valvilio.pointpartner.barcode;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;

import java.lang.ref.WeakReference;

import jp.co.valvilio.pointpartner.barcode.api.io.BarcodeClient;
import jp.co.valvilio.pointpartner.barcode.api.model.CompatibilityResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.MailMagazineResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.OTBNumberInfo;
import jp.co.valvilio.pointpartner.barcode.api.model.UserInfo;
import jp.co.valvilio.pointpartner.barcode.utility.BarcodePreferenceUtils;

class BarcodeManagerImpl extends BarcodeManager {
	private final Context context;

	private WeakReference<BarcodeService> barcodeServiceRef = new WeakReference<>(null);
	private WeakReference<CompatibilityService> compatibilityServiceRef = new WeakReference<>(
		null);
	private final RequestQueue requestQueue;
	private final boolean staging;
	private final String domain;
	private String appId;
	private final String defaultAppId;
	private String appKey;
	private final String defaultAppKey;
	private final String clientType;
	private final int appVersion;
	private final String appInstallationId;
	private String accessToken;

	BarcodeManagerImpl(Configuration configuration) {
		this.context = configuration.context;
		// Uses the caller's queue when one was configured; otherwise it creates a Volley queue
		// from the application context.
		this.requestQueue = null != configuration.requestQueue ? configuration.requestQueue :
			Volley.newRequestQueue(context);
		this.staging = configuration.staging;
		this.domain = configuration.domain;
		this.appId = configuration.appId;
		this.appKey = configuration.appKey;
		// These snapshots keep the configured credentials. buildClient and BarcodeService fall
		// back to them when appId or appKey is null.
		this.defaultAppId = this.appId;
		this.defaultAppKey = this.appKey;
		// Staging mode selects client type "Test"; otherwise the type is "AndroidNative".
		this.clientType = staging ? "Test" : "AndroidNative";
		this.appVersion = 0;
		this.appInstallationId = "android_id";
	}

	/**
	 * Builds the client on every call so it picks up the accessToken in effect at that moment,
	 * which is null until setAccessToken is called.
	 */
	private BarcodeClient buildClient() {
		return BarcodeClient.builder()
			.staging(staging)
			.domain(domain)
			.accessToken(accessToken)
			.appId(null != appId ? appId : defaultAppId)
			.appKey(null != appKey ? appKey : defaultAppKey)
			.clientType(clientType)
			.appVersion(appVersion)
			.appInstallationId(appInstallationId)
			.build();
	}

	@Override
	Request fetchBarcodeNumber(Response.Listener<OTBNumberInfo> listener,
							   Response.ErrorListener errorListener) {
		// addToQueue hands the request to the shared queue and returns it so the caller can cancel
		// it.
		return buildClient().getBarcodeNumber(listener, errorListener).addToQueue(requestQueue);
	}

	@Override
	Request fetchCompatibility(Response.Listener<CompatibilityResponse> listener,
							   Response.ErrorListener errorListener) {
		return buildClient().getCompatibility(context, listener, errorListener).addToQueue(
			requestQueue);
	}

	@Override
	public BarcodeService getBarcodeService() {
		// A service is reused only while some caller still holds it strongly. After it is
		// collected, a new one is built, which reloads the stored barcode for the current user id.
		BarcodeService barcodeService = barcodeServiceRef.get();

		if (null == barcodeService) {
			barcodeService = new BarcodeService(context, appId, defaultAppId);
			barcodeServiceRef = new WeakReference<>(barcodeService);
		}
		return barcodeService;
	}

	@Override
	public CompatibilityService getCompatibilityService() {
		CompatibilityService compatibilityService = compatibilityServiceRef.get();

		if (null == compatibilityService) {
			compatibilityService = new CompatibilityService(context);
			compatibilityServiceRef = new WeakReference<>(compatibilityService);
		}
		return compatibilityService;
	}

	@Override
	public Request fetchMailMagazine(Response.Listener<MailMagazineResponse> listener,
									 Response.ErrorListener errorListener) {
		return buildClient().getMailMagazine(listener, errorListener);
	}

	@Override
	public Request fetchMemberInfo(Response.Listener<UserInfo> listener,
								   Response.ErrorListener errorListener) {
		return buildClient().getMemberInfo(listener, errorListener);
	}

	@Override
	public void clearCache(String userId) {
		// Clearing both references forces the next getter call to build fresh services. Services
		// that callers already hold keep working.
		barcodeServiceRef.clear();
		compatibilityServiceRef.clear();
		BarcodePreferenceUtils.setUserId(context, userId);
	}

	@Override
	public void setAccessToken(String accessToken) {
		// Takes effect at the next buildClient call.
		this.accessToken = accessToken;
	}
}
