package jp.co.valvilio.sdtd.user;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jp.co.valvilio.sdtd.user.account.AccountNotFoundException;
import jp.co.valvilio.sdtd.user.account.AccountService;
import jp.co.valvilio.sdtd.user.auth.AuthProvider;
import jp.co.valvilio.sdtd.user.auth.AuthProviderRAE;
import jp.co.valvilio.sdtd.user.auth.AuthResponse;
import jp.co.valvilio.sdtd.user.internal.Analytics;
import jp.co.valvilio.sdtd.user.internal.Logger;
import jp.co.valvilio.sdtd.user.member.NameInfo;
import jp.co.valvilio.sdtd.user.tokencache.TokenCache;
import jp.co.valvilio.sdtd.user.tokencache.TokenData;

/**
 * Default LoginService. Login state lives in LoginStateService, stored passwords in
 * AccountService, and tokens in TokenCache under ids of the form "authType/cacheKey/userId".
 */
final class LoginServiceImpl implements LoginService
{
	private final Logger logger = new Logger("Login");

	/**
	 * Insertion order matters because the first key is the default auth type. Re-registering an
	 * existing key replaces the provider without moving it.
	 */
	private Map<String, AuthProvider<?>> authProviders = new LinkedHashMap<>();

	private Context context;
	private RequestQueue requestQueue;
	private AccountService accountService;
	private TokenCache tokenCache;
	private LoginStateService loginStateService;

	LoginServiceImpl(Context context,
					 RequestQueue requestQueue,
					 AccountService accountService,
					 TokenCache tokenCache) {
		this(context, requestQueue, accountService, tokenCache, new LoginStateServicePrefs(context));
	}

	LoginServiceImpl(Context context,
					 RequestQueue requestQueue,
					 AccountService accountService,
					 TokenCache tokenCache,
					 LoginStateService loginStateService) {
		this.context = context;
		this.requestQueue = requestQueue;
		this.accountService = accountService;
		this.tokenCache = tokenCache;
		this.loginStateService = loginStateService;
	}

	private String getDefaultAuthType() {
		if (authProviders.isEmpty()) {
			throw new IllegalArgumentException("No authentication provider defined. Forgot to call LoginService.registerAuthProvider()?");
		}

		// Registering "a" and then "b" makes "a" the default.
		return authProviders.keySet().iterator().next();
	}

	private boolean hasAuthProvider(String authType) {
		return authProviders.containsKey(authType);
	}

	private <T> AuthProvider<T> getAuthProvider(String authType) {
		if (authProviders.containsKey(authType)) {
			//noinspection unchecked
			return (AuthProvider<T>) authProviders.get(authType);
		}
		else {
			throw new IllegalArgumentException(String.format("No authentication provider defined for authType '%s'. Forgot to call LoginService.registerAuthProvider()?", authType));
		}
	}

	@SuppressWarnings("SameParameterValue")
	private <T> void loadUserProfile(AuthProvider<T> authProvider, AuthResponse<T> authResponse)
			throws AccountNotFoundException {
		logger.debug("Load user profile info and store to account");

		// Only AuthProviderRAE supplies name info. For other providers the account fields stay
		// unchanged.
		NameInfo nameInfo = authProvider instanceof AuthProviderRAE
				? ((AuthProviderRAE) authProvider).getNameInfo(requestQueue, authResponse.getAccessToken())
				: null;

		if (nameInfo != null) {
			HashMap<String, String> updateValues = new HashMap<>();
			updateValues.put("_firstName", nameInfo.getFirstName());
			updateValues.put("_lastName", nameInfo.getLastName());

			// getUserId() is the id just stored by the calling login method.
			accountService.setInfoFields(getUserId(), updateValues);
		}
	}

	private void checkUsername(String username) throws AuthException {
		// Rejects null and any space character. Empty names and other whitespace, such as tabs,
		// pass.
		if (username == null || TextUtils.indexOf(username, ' ') != -1) {
			throw new AuthException("invalid_username");
		}
	}

	//region Token helpers

	private <T> void cancelToken(TokenData token, AuthProvider<T> authProvider) {
		logger.debug("cancelToken(tokenId:", token.getTokenId(), ")");

		// Cancelling is best effort: an unsupported or failing cancel is only logged, so logout
		// and token replacement always continue.
		try {
			T data = authProvider.deserializeToken(token.getTokenData());
			authProvider.cancelToken(requestQueue, token.getToken(), data);
		}
		catch (UnsupportedOperationException e) {
			logger.debug("Cancel not supported");
		}
		catch (Exception e) {
			logger.error("Error while cancelling token", e);
		}
	}

	private void cancelTokens(List<TokenData> tokens) {
		logger.debug("#cancelTokens()");
		for (TokenData tokenData : tokens) {
			String authType = LoginUtils.getAuthType(tokenData.getTokenId());
			// Tokens whose auth type has no registered provider are not cancelled. logout still
			// clears them from the cache.
			if (hasAuthProvider(authType)) {
				cancelToken(tokenData, getAuthProvider(authType));
			}
		}
	}

	/**
	 * Returns null when refresh is unsupported or fails, and the caller then falls back to a
	 * password login.
	 */
	private <T> AuthResponse<T> refreshToken(TokenData token, AuthProvider<T> authProvider) {
		logger.debug("Refresh token, id=%s", token.getTokenId());
		try {
			T data = authProvider.deserializeToken(token.getTokenData());
			return authProvider.refreshToken(requestQueue, data);
		}
		catch (UnsupportedOperationException e) {
			logger.debug("Refresh not supported");
			return null;
		}
		catch (Exception e) {
			logger.error("Error while refreshing token", e);
			return null;
		}
	}

	/**
	 * @throws NotLoggedInException if not logged in.
	 */
	private synchronized void checkLoggedIn() throws NotLoggedInException {
		if (!loginStateService.isLoggedIn()) {
			throw new NotLoggedInException();
		}
	}

	/**
	 * @throws NotLoggedInException if no user id is stored.
	 */
	private synchronized String requireUserId() throws NotLoggedInException {
		if (loginStateService.getUserId() == null) {
			throw new NotLoggedInException();
		}
		return loginStateService.getUserId();
	}

	//region Broadcasting

	/**
	 * Sends a broadcast restricted to this app's own package.
	 * @param eventName The event name to send.
	 * @param userId The user id.
	 */
	private void sendGlobalBroadcast(String eventName, String userId) {
		String packageName = context.getPackageName();
		// setPackage limits delivery to receivers in this app's own package.
		Intent intent = new Intent(eventName, Uri.parse("package://" + packageName));
		intent.setPackage(packageName);
		intent.putExtra("userId", userId);
		context.sendBroadcast(intent);
	}

	private void sendLocalBroadcast(String eventName, String value, String key) {
		Intent intent = new Intent(eventName);
		// Local broadcasts stay within this process.
		intent.putExtra(key, value);
		LocalBroadcastManager.getInstance(context)
				.sendBroadcast(intent);
	}

	//endregion

	private synchronized <T> void storeToken(
			String authType,
			AuthProvider<T> authProvider,
			String userId,
			AuthResponse<T> authResponse)
	{
		String tokenId = LoginUtils.buildTokenId(authType, authProvider, userId);
		TokenData token = LoginUtils.toTokenData(tokenId, authResponse, authProvider);
		// An already expired response is neither cached nor allowed to replace the old token. A
		// still valid old token under the same id is cancelled before it is overwritten, while an
		// expired one is simply overwritten.
		if (!token.isExpired()) {
			TokenData oldToken = tokenCache.getToken(tokenId);
			if (oldToken != null && !oldToken.isExpired()) {
				logger.debug("Found old token \u2192 cancel");
				cancelToken(oldToken, authProvider);
			}
			logger.debug("Store new token with id:", tokenId);
			tokenCache.putToken(token);
		}
	}

	//endregion

	//region Login/logout

	@Override
	public synchronized void login(
			String userId,
			String password)
			throws VolleyError, AuthException
	{
		LoginUtils.checkNotMainThread();
		checkUsername(userId);
		Objects.requireNonNull(password);
		String authType = getDefaultAuthType();
		AuthProvider<Object> authProvider = getAuthProvider(authType);
		try {
			logger.debug("#login(userId:", userId, ") with authType:", authType);
			logger.debug(
					"Requesting token for auth type:",
					authType,
					"auth provider:",
					authProvider.getClass().getSimpleName()
			);

			// The network login runs before any local state changes. A failed login therefore
			// leaves the previous user logged in.
			AuthResponse<Object> authResponse = authProvider.login(requestQueue, userId,
			                                                       password);

			// The same user keeps the cached tokens. A different user, or no stored user, triggers
			// logout, which cancels and clears all tokens.
			if (!userId.equals(loginStateService.getUserId())) {
				logger.debug("Different user already logged in \u2192 perform logout");
				// Different user already logged in
				logout();
			}
			// The stored password lets authRequest log in again once tokens can no longer be
			// refreshed.
			accountService.updatePassword(userId, password);
			loginStateService.setUserId(userId);
			loginStateService.setLoggedIn(true);

			// putToken can fail if authProvider.getCacheKey() throws an exception
			// If this happens the login will fail, but the user will still be logged in.
			storeToken(authType, authProvider, userId, authResponse);

			String easyId = authProvider.getTrackingId(requestQueue, authResponse.getAccessToken());
			if (!TextUtils.isEmpty(easyId)) {
				// Broadcast the user's tracking id if one is available.
				sendLocalBroadcast("com.valvilio.esd.sdk.events.user.easyid", easyId, "easyid");
			}

			// Notify listeners of the login method.
			sendLocalBroadcast("com.valvilio.esd.sdk.events.user.login", "password", "loginMethod");

			// Broadcast the login state change within this app's package.
			sendGlobalBroadcast("jp.co.valvilio.sdtd.user.APP_LOGIN", userId);

			// Load info and store to account
			loadUserProfile(authProvider, authResponse);
		}
		catch (VolleyError | AuthException | RuntimeException e) {
			// Every failure is reported and then rethrown unchanged.
			Analytics.reportLoginFailure(context, "password_login", e);
			logger.error("Login failed", e);
			throw e;
		}
	}

	@Override
	public synchronized void ssoLogin(
			String userId)
			throws VolleyError, AuthException
	{
		LoginUtils.checkNotMainThread();
		checkUsername(userId);
		String authType = getDefaultAuthType();
		AuthProvider<Object> authProvider = getAuthProvider(authType);
		try {
			logger.debug("#ssoLogin(userId:", userId, ")");

			// The stored session id serves as the password.
			String password = accountService.getSessionId(userId);
			if (password == null) {
				logger.error("Password not set \u2192 unable to login automatically");
				throw new NotLoggedInException("No password stored for this account");
			}

			logger.debug(
					"Requesting token for auth type:",
					authType,
					", auth provider:",
					authProvider.getClass().getSimpleName()
			);

			AuthResponse<Object> authResponse = authProvider.login(requestQueue, userId,
			                                                       password);

			if (!userId.equals(loginStateService.getUserId())) {
				logger.debug("Different user already logged in \u2192 perform logout");
				// Different user already logged in
				logout();
			}
			accountService.updatePassword(userId, null);
			loginStateService.setUserId(userId);
			loginStateService.setLoggedIn(true);

			// putToken can fail if authProvider.getCacheKey() throws an exception
			// If this happens the login will fail, but the user will still be logged in.
			storeToken(authType, authProvider, userId, authResponse);

			String easyId = authProvider.getTrackingId(requestQueue, authResponse.getAccessToken());
			if (!TextUtils.isEmpty(easyId)) {
				// Broadcast the user's tracking id if one is available.
				sendLocalBroadcast("com.valvilio.esd.sdk.events.user.easyid", easyId, "easyid");
			}

			// Notify listeners of the login method.
			sendLocalBroadcast("com.valvilio.esd.sdk.events.user.login", "one_tap_login",
			                   "loginMethod");

			// Broadcast the login state change within this app's package.
			sendGlobalBroadcast("jp.co.valvilio.sdtd.user.APP_LOGIN", userId);

			// Load info and store to account
			loadUserProfile(authProvider, authResponse);
		}
		catch (VolleyError | AuthException | RuntimeException e) {
			Analytics.reportLoginFailure(context, "sso_login", e);
			logger.error("SSO login failed", e);
			throw e;
		}
	}

	@Override
	public boolean isLoggedIn() {
		return loginStateService.isLoggedIn();
	}

	@Override
	public String getUserId() {
		return loginStateService.getUserId();
	}

	@Override
	public synchronized void logout() throws AuthException {
		LoginUtils.checkNotMainThread();
		try {
			logger.debug("#logout(removeAccount:", false, ")");
			String userId = getUserId();
			// Tokens are cancelled and cleared even when nobody is logged in.
			cancelTokens(tokenCache.getAllTokens());
			tokenCache.clear();

			// The account is deleted and the broadcasts are sent only if the logged-in flag was
			// set. The stored user id is kept.
			if (loginStateService.isLoggedIn()) {
				loginStateService.setLoggedIn(false);
				accountService.deleteAccount(userId);
				// Notify listeners of the logout method.
				sendLocalBroadcast("com.valvilio.esd.sdk.events.user.logout", "single", "logoutMethod");
				// Broadcast the login state change within this app's package.
				sendGlobalBroadcast("jp.co.valvilio.sdtd.user.APP_LOGOUT", userId);
			}
		}
		catch (RuntimeException e) {
			logger.error("logout failed", e);
			throw e;
		}
	}

	//endregion

	//region Authentication provider handling

	@SuppressWarnings("unchecked")
	@Override
	public <T> AuthResponse<T> authRequest(
			String authType)
			throws VolleyError, AuthException
	{
		LoginUtils.checkNotMainThread();
		Objects.requireNonNull(authType);
		// Step trace for analytics. A cache hit for "jid" gives "[jid]....<=>{}[]". An expired
		// token with a failed refresh and a successful re-login gives "[jid]....<!>{!}[+]".
		StringBuilder clog = new StringBuilder("[");
		try {
			logger.debug("#authRequest(authType:", authType, ")");
			clog.append(authType).append("]");
			checkLoggedIn();
			clog.append(".");
			String userId = requireUserId();
			clog.append(".");
			AuthProvider<T> authProvider = getAuthProvider(authType);
			clog.append(".");

			// Token handling is serialized per provider.
			synchronized (authProvider) {
				String tokenId = LoginUtils.buildTokenId(authType, authProvider, userId);
				boolean cacheHit = false;
				clog.append(".");

				// Try to get token from cache
				@SuppressWarnings("unchecked")
				AuthResponse<T> authResponse = null;
				TokenData tokenData = tokenCache.getToken(tokenId);
				clog.append("<");

				if (tokenData != null) {
					logger.debug("Got cached token, id:", tokenId);
					if (!tokenData.isExpired()) {
						// * Token present and valid
						cacheHit = true;
						clog.append("=");
						authResponse = LoginUtils.toAuthResponse(tokenData, authProvider);
					}
					else {
						// Token invalid
						clog.append("!");
						logger.debug("Token expired \u2192 refresh");
						// The expired token is removed before the refresh attempt and stays
						// removed if that refresh fails.
						tokenCache.removeToken(tokenData.getTokenId());
						// * Token expired, try refresh
						authResponse = refreshToken(tokenData, authProvider);
					}
				}

				clog.append(">");
				clog.append("{");
				boolean reloginCalled = false;
				// This is null when nothing was cached or when refresh failed.
				if (authResponse == null) {
					reloginCalled = true;
					// Token not present or could not be refreshed
					clog.append("!");
					try {
						logger.debug("Require password for token request");

						// * Try to retrieve a password and perform login
						String password = accountService.getSessionId(userId);
						if (password == null) {
							// Password not present -> login required (notify user)
							logger.error("Password not set or unable to retrieve password");
							throw new NotLoggedInException("Password not set or unable to retrieve password.");
						}
						else {
							// Try to fetch new token using retrieved password
							authResponse = authProvider.login(requestQueue, userId, password);
						}
					}
					catch (AuthFailureError | NotLoggedInException | AccountNotFoundException e) {
						// Forced logout happens if auth fails.
						clog.append("x");
						logger.error("Authentication error during token request -> force logout");
						Analytics.reportLoginFailure(context, "auth_request", e);
						logout();
						throw new NotLoggedInException("Forced logout caused by re-authentication error", e);
					}
				}
				clog.append("}");
				clog.append("[");

				// Token fetched, store for future use if new
				if (!cacheHit) {
					clog.append("+");
					storeToken(authType, authProvider, userId, authResponse);
				}
				clog.append("]");
				// A re-login is reported even when it succeeded.
				if (reloginCalled) {
					HashMap<String, Object> extras = new HashMap<String, Object>();
					extras.put("clog", clog.toString());
					Analytics.reportError(context, "authRequest did relogin", extras, null);
				}
				return authResponse;
			}
		}
		catch (VolleyError | AuthException | RuntimeException e) {
			logger.error("#authRequest() failed", e);
			HashMap<String, Object> extras = new HashMap<String, Object>();
			extras.put("clog", clog.toString());
			Analytics.reportError(context, "authRequest failed", extras, e);
			throw e;
		}
	}

	@Override
	public void registerAuthProvider(
			String authType,
			AuthProvider<?> authProvider)
	{
		// A null authType throws NullPointerException inside isValidAuthType.
		if (!LoginUtils.isValidAuthType(authType)) {
			throw new IllegalArgumentException("Invalid format of authType");
		}

		logger.debug(
				"#registerAuthProvider(authType:",
				authType,
				", authProvider:",
				authProvider.getClass().getSimpleName(),
				")"
		);
		authProviders.put(authType, authProvider);
	}
	//endregion
}
