package jp.co.valvilio.pointpartner.barcode;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;

import jp.co.valvilio.pointpartner.barcode.api.model.CompatibilityResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.MailMagazineResponse;
import jp.co.valvilio.pointpartner.barcode.api.model.OTBNumberInfo;
import jp.co.valvilio.pointpartner.barcode.api.model.UserInfo;

/**
 * Provides access barcode-related api.
 * <p>
 * Must be initialized like following:
 * <code>
 * BarcodeManager.configure(context)
 * .setDomain("domain")
 * .setAppCredentials("id", "key")
 * .setRequestQueue(volley)
 * .setStaging(true)   // optional, defaults to false
 * .apply();
 * </code>
 * </p>
 */
public class BarcodeManager {
	/**
	 * Starts as this base class, whose methods all throw IllegalStateException. apply() replaces
	 * it with BarcodeManagerImpl. Volatile so other threads see the replacement.
	 */
	public static volatile BarcodeManager instance = new BarcodeManager();

	/**
	 * Initializes manager, sets up all necessary parameters.
	 *
	 * @param context application context holder.
	 * @return manager configuration.
	 */
	public static Configuration configure(Context context) {
		return new Configuration(context);
	}

	/**
	 * Collects settings from configure(). Nothing takes effect until apply() builds the manager
	 * from them.
	 */
	public static class Configuration {
		final Context context;
		String domain;
		String appId;
		String appKey;
		/**
		 * Left null, the manager creates its own Volley queue from the application context.
		 */
		RequestQueue requestQueue = null;
		/**
		 * false selects production endpoints. It also decides the client type the manager sends.
		 */
		boolean staging = false;

		/**
		 * Sets domain name
		 *
		 * @param domain domain name.
		 * @return manager configuration for chaining
		 */
		public Configuration setDomain(String domain) {
			this.domain = domain;
			return this;
		}

		/**
		 * Sets app credentials.
		 *
		 * @param id  Identifies specific app.
		 * @param key API key to access barcode webservice.
		 * @return manager configuration for chaining
		 */
		public Configuration setAppCredentials(String id, String key) {
			this.appId = id;
			this.appKey = key;
			return this;
		}

		/**
		 * (Optional) Sets request queue for Volley.
		 *
		 * @param requestQueue volley.
		 * @return manager configuration for chaining
		 */
		public Configuration setRequestQueue(RequestQueue requestQueue) {
			this.requestQueue = requestQueue;
			return this;
		}

		/**
		 * (Optional) Flip staging mode for development.
		 *
		 * @param staging enable endpoint to staging.
		 * @return manager configuration for chaining
		 */
		public Configuration setStaging(boolean staging) {
			this.staging = staging;
			return this;
		}

		/**
		 * Applies configuration and spawns real manager.
		 */
		synchronized public BarcodeManager apply() {
			// Only the first apply() installs a manager. Any later call throws, so the
			// configuration cannot be swapped at runtime.
			if (instance instanceof BarcodeManagerImpl)
				throw new IllegalStateException("LoginManager already initialized!");
			else {
				instance = new BarcodeManagerImpl(this);
				return instance;
			}
		}

		private Configuration(Context context) {
			// Keeps the application context, because the manager lives in a static field and would
			// otherwise pin an Activity.
			this.context = context.getApplicationContext();
		}
	}

	/**
	 * Every base-class method calls this, so any use before apply() fails at once with a hint
	 * instead of quietly doing nothing.
	 */
	private void throwNotInitialized() {
		throw new IllegalStateException(
			"Not initialized! Forgot to call "
				+ BarcodeManager.class.getName()
				+ ".initialize(...) and .apply()?");
	}

	Request fetchBarcodeNumber(Response.Listener<OTBNumberInfo> listener,
							   Response.ErrorListener errorListener) {
		// The return below is never reached, because the call above always throws.
		throwNotInitialized();
		return null;
	}

	Request fetchCompatibility(Response.Listener<CompatibilityResponse> listener,
							   Response.ErrorListener errorListener) {
		throwNotInitialized();
		return null;
	}

	/**
	 * Provides barcode service for current login user.
	 * <p>
	 * Note that every service must be destroyed when user logs out with
	 * {@link BarcodeService#clear()}.
	 * </p>
	 *
	 * @return barcode service for current login user.
	 */
	public BarcodeService getBarcodeService() {
		throwNotInitialized();
		return null;
	}

	/**
	 * Provides compatibility service for current login user.
	 *
	 * @return compatibility service for current login user.
	 */
	public CompatibilityService getCompatibilityService() {
		throwNotInitialized();
		return null;
	}

	/**
	 * Gets mail magazine settings from server.
	 *
	 * @param listener      server response.
	 * @param errorListener network error or misconfiguration of client.
	 * @return request for start and cancellation.
	 */
	public Request fetchMailMagazine(Response.Listener<MailMagazineResponse> listener,
									 Response.ErrorListener errorListener) {
		throwNotInitialized();
		return null;
	}

	/**
	 * Gets member info from server.
	 *
	 * @param listener      server response.
	 * @param errorListener network error or misconfiguration of client.
	 * @return request for start and cancellation.
	 */
	public Request fetchMemberInfo(Response.Listener<UserInfo> listener,
								   Response.ErrorListener errorListener) {
		throwNotInitialized();
		return null;
	}

	/**
	 * Clears all existing cache.
	 */
	public void clearCache(String userId) {
		throwNotInitialized();
	}

	/**
	 * Sets access token, which will be sent with request.
	 */
	public void setAccessToken(String accessToken) {
		throwNotInitialized();
	}
}
