/*
 * Each call returns a new EncryptedTokenCache for the given Context; callers that need one shared
 * cache must keep it themselves.
 */
package jp.co.valvilio.sdtd.user.internal;

import android.content.Context;

import jp.co.valvilio.sdtd.user.tokencache.TokenCache;

/**
 * Creates the SDK's default TokenCache.
 */
public final class TokenCacheUtils {
    private TokenCacheUtils() {
    }

    public static TokenCache createTokenCache(Context context) {
        return new EncryptedTokenCache(context);
    }
}
