package jp.co.valvilio.sdtd.user;

import android.content.Context;

import com.android.volley.RequestQueue;

import java.util.HashMap;
import java.util.Map;

import jp.co.valvilio.sdtd.user.account.AccountService;
import jp.co.valvilio.sdtd.user.auth.AuthProvider;
import jp.co.valvilio.sdtd.user.challenges.ChallengeService;
import jp.co.valvilio.sdtd.user.fingerprint.FingerprintService;
import jp.co.valvilio.sdtd.user.tokencache.TokenCache;

/**
 * The main class to obtain authentication information for the user
 * currently logged in.
 *
 * This class is implemented as a singleton.
 */
public abstract class LoginManager
{

	/**
	 * Volatile so getInstance() on any thread sees the instance written by createManager() without
	 * locking.
	 */
	private static volatile LoginManager instance;

	/**
	 * Returns the instance of this class that has already been created using
	 * the {@link #configure(android.content.Context)} method.
	 * @return The instance previously created using
	 * {@link #configure(android.content.Context)}.
	 */
	public static LoginManager getInstance() {
		// Returns null until a Configuration has been built.
		return instance;
	}

	/**
	 * Create a configuration that can be built into a {@link LoginManager}.
	 * The configuration object allows to {@link LoginManager.Configuration#build() build} a
	 * {@link LoginManager} instance and can be configured as required.
	 * Please note that calling
	 * {@link LoginManager.Configuration#build() Configuration.build()}
	 * twice will throw an exception.
	 * @param context Android context.
	 * @return A new {@link LoginManager.Configuration}.
	 */
	public static LoginManager.Configuration configure(Context context) {
		return new LoginManager.Configuration(context);
	}

	/**
	 * A class used to configure the {@link LoginManager}
	 * using {@link LoginManager#configure(android.content.Context)}
	 *
	 */
	public static class Configuration
	{
		/**
		 * A field left null here makes LoginManagerImpl create its default service.
		 */
		AccountService accountService = null;
		LoginService loginService = null;
		FingerprintService fingerprintService = null;
		ChallengeService challengeService = null;
		TokenCache tokenCache = null;
		RequestQueue requestQueue = null;
		/**
		 * The iteration order of this HashMap is unspecified, so the order in which these
		 * providers are registered is unspecified too.
		 */
		Map<String, AuthProvider<?>> authProviders = new HashMap<>();
		final Context context;

		/**
		 * Switches both the SSO host and the challenge service URL to their staging variants.
		 */
		boolean useStaging = false;

		private Configuration(Context context) {
			// Only the application context is kept, so the singleton never holds on to an
			// Activity. A null context throws NullPointerException here.
			this.context = context.getApplicationContext();
		}

		private static LoginManager createManager(Configuration config) {
			// Any existing LoginManagerImpl blocks a second build, even one from a different
			// Configuration. The manager can therefore be built only once per process.
			if (instance instanceof LoginManagerImpl) {
				throw new IllegalStateException("LoginManager already initialized!");
			}
			instance = new LoginManagerImpl(config);
			return instance;
		}

		/**
		 * Registers an AuthProvider to be used for the given auth type name.
		 * @param authType - The type name for the auth provider.
		 * @param provider - The provider.
		 * @return this configuration object for chaining.
		 */
		public Configuration registerAuthProvider(String authType, AuthProvider<?> provider) {
			// The auth type is not checked here. An empty name, or one containing '/', throws
			// IllegalArgumentException only when build() runs.
			this.authProviders.put(authType, provider);
			return this;
		}

		/**
		 * Build the {@link LoginManager} instance based on the configuration in this object.
		 * This function can only be called once.
		 * @return An instance of {@link LoginManager} (this is a singleton class
		 * and there can be only one at a time). You may call {@link #getInstance()} to
		 * fetch the instance if needed.
		 */
		@SuppressWarnings("unused")
		synchronized public LoginManager build() {
			// The lock is this Configuration object, not the class. Throws IllegalStateException
			// if a manager was already built.
			return Configuration.createManager(this);
		}

		/**
		 * Set the request queue to use internally.
		 * @param requestQueue - The request queue instance to use. If this parameter is not set
		 * or null, an auto-instantiated request queue will be used.
		 * @return this configuration for chaining other calls to configuration functions.
		 */
		public Configuration setRequestQueue(RequestQueue requestQueue) {
			// Null keeps the default, which is a started queue with no response cache.
			this.requestQueue = requestQueue;
			return this;
		}

		/**
		 * Enables SDK to point to stage environment
		 * @param useStaging - whether or not to use stage environment
		 * @return this configuration for chaining other calls to configuration functions.
		 */
		public Configuration setUseStaging(boolean useStaging) {
			this.useStaging = useStaging;
			return this;
		}
	}

	/**
	 * Returns the {@link AccountService}. The purpose of this service
	 * is to manage user accounts, see {@link AccountService} for further
	 * information.
	 *
	 * @return The {@link AccountService} instance.
	 */
	public abstract AccountService getAccountService();

	/**
	 * Returns the {@link LoginService}. The purpose of this service
	 * is to log users in and out and make authenticated requests, see
	 * {@link LoginService} for further information.
	 *
	 * @return The {@link LoginService} instance.
	 */
	@SuppressWarnings("WeakerAccess")
	public abstract LoginService getLoginService();

	/**
	 * Returns the {@link FingerprintService}, see
	 * {@link FingerprintService} for further information.
	 *
	 * @return The {@link FingerprintService} instance.
	 */
	public abstract FingerprintService getFingerprintService();

	/**
	 * Returns the {@link ChallengeService}, see
	 * {@link ChallengeService} for further information.
	 *
	 * @return The {@link ChallengeService} instance.
	 */
	public abstract ChallengeService getChallengeService();

}
