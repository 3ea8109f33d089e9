/*
 * Each call returns a new AccountServiceFederated for the given Context; nothing is cached or
 * shared between calls.
 */
package jp.co.valvilio.sdtd.user.internal;

import android.content.Context;

import jp.co.valvilio.sdtd.user.account.AccountService;

/**
 * Creates the SDK's default AccountService.
 */
public final class AccountUtils {
    private AccountUtils() {
    }

    public static AccountService createAccountService(Context context) {
        return new AccountServiceFederated(context);
    }
}
