/*
 * Stores whether a user is logged in and which user id.
 */
package jp.co.valvilio.sdtd.user;

interface LoginStateService {
	void setLoggedIn(boolean loggedIn);

	String getUserId();

	boolean isLoggedIn();

	void setUserId(String userId);
}
