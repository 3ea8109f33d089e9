package jp.co.valvilio.sdtd.user;

import android.content.Intent;

/**
 * An {@link AuthException} that carries an intent which may help to resolve the error.
 * Use {@link #getIntent()} to obtain it.
 */
public class AuthIntentException extends AuthException
{
	private Intent intent;

	/**
	 * @return Gets an intent that can help to resolve the situation.
	 */
	public Intent getIntent() {
		return intent;
	}

	/**
	 * Only subclasses can construct this, and the message passed to AuthException is null.
	 */
	@SuppressWarnings("unused")
	protected AuthIntentException() {
		super(null);
	}

	/**
	 * Only subclasses can construct this, and the message passed to AuthException is null.
	 * @param intent An intent that can help to resolve the situation.
	 */
	protected AuthIntentException(Intent intent) {
		super(null);
		this.intent = intent;
	}
}
