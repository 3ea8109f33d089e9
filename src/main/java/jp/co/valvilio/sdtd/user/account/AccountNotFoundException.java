package jp.co.valvilio.sdtd.user.account;

import jp.co.valvilio.sdtd.user.AuthException;

/**
 * Thrown when no stored account matches the given user id.
 */
public class AccountNotFoundException extends AuthException {

    public AccountNotFoundException(String message) {
        super(message);
    }
}
