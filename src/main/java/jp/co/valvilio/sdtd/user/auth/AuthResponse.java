package jp.co.valvilio.sdtd.user.auth;

/**
 * Wrapper class for the {@link AuthProvider}. Carries the generic login information in the
 * template as well as access Token and its expiry.
 *
 * @param <T> Generic result type
 */
public class AuthResponse<T> {

    private final T data;
    private final String accessToken;
    /**
     * Epoch milliseconds, or 0 when the provider does not track expiry, as AuthProviderRAE does
     * when expiry is disabled.
     */
    private final long expiresAt;

    public AuthResponse(String accessToken, long expiresAt, T data) {
        this.data = data;
        this.accessToken = accessToken;
        this.expiresAt = expiresAt;
    }

    public T getData() {
        return this.data;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public long getExpiresAt() {
        return this.expiresAt;
    }
}
