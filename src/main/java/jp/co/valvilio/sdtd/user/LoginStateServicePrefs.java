/*
 * Keeps the login state in a private SharedPreferences file under the keys "loggedIn" and
 * "userId", so it survives restarts.
 */
package jp.co.valvilio.sdtd.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

final class LoginStateServicePrefs implements LoginStateService {
	private final SharedPreferences preferences;

	LoginStateServicePrefs(Context context) {
		preferences = context.getSharedPreferences(
				"jp.co.valvilio.sdtd.user.login_state",
				Context.MODE_PRIVATE);
	}

	@SuppressLint("CommitPrefEdits")
	@Override
	public void setLoggedIn(boolean loggedIn) {
		// commit() writes synchronously, so a read right after it sees the new value; its result
		// is ignored.
		preferences.edit().putBoolean("loggedIn", loggedIn).commit();
	}

	@Override
	public String getUserId() {
		// Returns null until a user id has been stored.
		return preferences.getString("userId", null);
	}

	@Override
	public boolean isLoggedIn() {
		// Defaults to false when the key has never been written.
		return preferences.getBoolean("loggedIn", false);
	}

	@SuppressLint("CommitPrefEdits")
	@Override
	public void setUserId(String userId) {
		preferences.edit().putString("userId", userId).commit();
	}
}
