/*
 * Helpers shared by the login classes: a main-thread guard, factories for the default request
 * queue and login service, and the token id format "authType/cacheKey/userId". It also converts
 * between AuthResponse and the TokenData kept in the cache.
 */
package jp.co.valvilio.sdtd.user;

import android.content.Context;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import java.util.Locale;

import jp.co.valvilio.sdtd.user.account.AccountService;
import jp.co.valvilio.sdtd.user.auth.AuthProvider;
import jp.co.valvilio.sdtd.user.auth.AuthResponse;
import jp.co.valvilio.sdtd.user.tokencache.TokenCache;
import jp.co.valvilio.sdtd.user.tokencache.TokenData;

public class LoginUtils
{
	private static boolean mainThreadAllowed;

	/**
	 * Throws if called on the main thread, unless calls on the main thread are allowed.
	 */
	static void checkNotMainThread() {
		// The check compares the main looper's thread with the current one.
		if (Looper.getMainLooper().getThread() == Thread.currentThread() && !mainThreadAllowed) {
			throw new BlockingOperationOnMainThreadException();
		}
	}

	static LoginService createLoginService(
			Context context,
			RequestQueue requestQueue,
			AccountService accountService,
			TokenCache tokenCache)
	{
		return new LoginServiceImpl(context, requestQueue, accountService, tokenCache);
	}

	static RequestQueue createRequestQueue(Context context) {
		// NoCache keeps Volley from caching responses, and start() launches the dispatcher threads
		// that process queued requests.
		RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
		requestQueue.start();
		return requestQueue;
	}

	static String getAuthType(String tokenId) {
		// A limit of -1 keeps trailing empty parts; "jid/k/u1" gives "jid", and an id without '/'
		// is returned whole.
		return tokenId.split("/", -1)[0];
	}

	static String buildTokenId(String authType, AuthProvider<?> authProvider, String userId) {
		// Example: "jid", cache key "k" and user "u1" give "jid/k/u1". getAuthType can recover the
		// type because isValidAuthType forbids '/' in it.
		return String.format(Locale.ENGLISH, "%s/%s/%s", authType, authProvider.getCacheKey(), userId);
	}

	static boolean isValidAuthType(String authType) {
		// Rejects an empty type and any type that contains '/'; a null type throws
		// NullPointerException.
		return authType.length() > 0 && authType.indexOf('/') == -1;
	}

	/**
	 * Reverses toTokenData, deserializing the provider's stored extra data.
	 */
	static <T> AuthResponse<T> toAuthResponse(TokenData tokenData, AuthProvider<T> authProvider) {
		return new AuthResponse<>(
			tokenData.getToken(),
			tokenData.getValidUntil(),
			authProvider.deserializeToken(tokenData.getTokenData())
		);
	}

	static <T> TokenData toTokenData(String tokenId, AuthResponse<T> authResponse, AuthProvider<T> authProvider) {
			return new TokenData(
				tokenId,
				authResponse.getAccessToken(),
				authProvider.serializeToken(authResponse.getData()),
				authResponse.getExpiresAt()
			);
	}

	/**
	 * A private constructor, so the class is never instantiated.
	 */
	private LoginUtils() {}
}
