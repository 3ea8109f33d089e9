package jp.co.valvilio.sdtd.user;

import com.android.volley.VolleyError;

import jp.co.valvilio.sdtd.user.auth.AuthProvider;
import jp.co.valvilio.sdtd.user.auth.AuthResponse;

/**
 * This service is used to log in users, retrieve information about
 * logged in users and perform authenticated requests.
 *
 */
public interface LoginService
{

	//region Login-Logout
	/**
	 * Logs the user in.
	 *
	 * There can only be one logged-in user at any time. Logging in a new
	 * user while another one is already logged in will cause the previous
	 * one to be logged out silently.
	 *
	 * @param userId   the user id to log in with
	 * @param password the password to log in with
	 */
	void login(String userId, String password) throws VolleyError, AuthException;

	/**
	 * Gets the currently logged in user id.
	 *
	 * @return null if no user id is stored
	 */
	@SuppressWarnings("WeakerAccess")
	String getUserId();

	/**
	 * Returns whether or not a user is currently logged in.
	 *
	 */
	boolean isLoggedIn();

	/**
	 * Logs out the currently logged in user.
	 *
	 * Cached tokens are cancelled and cleared in any case.
	 */
	void logout() throws AuthException;

	/**
	 * Logs the user in using the password stored for the given account.
	 *
	 * @param userId the user id to log in with
	 */
	void ssoLogin(String userId) throws VolleyError, AuthException;
	//endregion

	//region Auth Request
	/**
	 * <p>This method blocks the calling thread during execution and must not
	 * be called from the main thread.
	 *
	 * Performs an authenticated request for the given authentication provider.
	 * This involves fetching a token, based on one of the following methods:
	 *
	 * <ol>
	 * <li>Cached token (if still valid)</li>
	 * <li>Cached token (if expired but a refresh-token is available)</li>
	 * <li>Login using stored password</li>
	 * </ol>
	 *
	 * If a password is needed but the user did not login in yet, the method
	 * will throw a {@link NotLoggedInException}.
	 *
	 * @param authType The type of authentication to use.
	 */
	@SuppressWarnings("unused")
	<T> AuthResponse<T> authRequest(
			String authType)
			throws VolleyError, AuthException;
	//endregion

	//region Authentication Provider Management

	/**
	 * <p>Registers an authentication provider to be used for a given authType.
	 * After registering it, the providers functionality can be accessed
	 * using the {@link #authRequest(String)} method.
	 *
	 * <p>A provider registered for the same auth type before is replaced.
	 *
	 * @param authType     The auth type associated with the provider. It must not be
	 *                     empty and must not contain '/'.
	 * @param authProvider The provider to register.
	 * @throws IllegalArgumentException if the auth type has an invalid format.
	 */
	void registerAuthProvider(String authType, AuthProvider<?> authProvider);
	//endregion
}
