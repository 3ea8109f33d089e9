/*
 * Holds the outcome of an engine token request as immutable fields filled once from a Builder.
 * Nothing is validated, so any value that was not set stays at its Java default of null, 0 or
 * false.
 */
package jp.co.valvilio.api.rae.engine.model;

import java.util.Set;

/**
 * Result of an engine token request. Gson (de)serializes its fields when the token is cached.
 */
public final class TokenResult {

    public static Builder builder() {
        return new Builder();
    }

    private final String accessToken;
    private final String refreshToken;
    private final String tokenType;
    /**
     * Zero when the builder's expiresIn() was never called, since the builder's int field defaults
     * to 0.
     */
    private final int expiresIn;
    private final Set<String> scopes;
    /**
     * False unless firstTime(true) was set on the builder.
     */
    private final boolean firstTime;

    /**
     * Copies references, so the scopes Set is shared with whoever passed it to the builder.
     */
    private TokenResult(Builder builder) {
        accessToken = builder.accessToken;
        refreshToken = builder.refreshToken;
        tokenType = builder.tokenType;
        expiresIn = builder.expiresIn;
        scopes = builder.scopes;
        firstTime = builder.firstTime;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public Set<String> getScopes() {
        return scopes;
    }

    public boolean isFirstTime() {
        return firstTime;
    }

    public static final class Builder {
        private String accessToken;
        private String refreshToken;
        private String tokenType;
        private int expiresIn;
        private Set<String> scopes;
        private boolean firstTime;

        private Builder() {
        }

        /**
         * Never throws, because no property is required here. build() on an untouched builder
         * gives a result whose getters all return null, 0 or false.
         */
        public TokenResult build() {
            return new TokenResult(this);
        }

        public Builder accessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder refreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }

        public Builder tokenType(String tokenType) {
            this.tokenType = tokenType;
            return this;
        }

        public Builder expiresIn(int expiresIn) {
            this.expiresIn = expiresIn;
            return this;
        }

        public Builder scopes(Set<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder firstTime(boolean firstTime) {
            this.firstTime = firstTime;
            return this;
        }
    }
}
