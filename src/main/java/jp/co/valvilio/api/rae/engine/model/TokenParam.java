/*
 * Collects the inputs for one engine token request in an immutable holder that can only be made
 * through builder(). Callers set a grant type plus whichever credential, code, token, route,
 * policy and challenge fields that grant needs, then call build(), which copies the builder's
 * current values into the final fields. No field but the grant type is checked, so unused fields
 * stay null and scopes stays empty.
 */
package jp.co.valvilio.api.rae.engine.model;

import java.util.Collections;
import java.util.Set;

/**
 * Parameters of an engine token request; which ones are needed depends on the grant type.
 */
public final class TokenParam {

    /**
     * Each call returns a fresh builder with every field null except scopes, which starts as an
     * empty set.
     */
    public static Builder builder() {
        return new Builder();
    }

    private final GrantType grantType;
    /**
     * Never null unless a caller passes null to scopes(), because the builder starts from an empty
     * set.
     */
    private final Set<String> scopes;
    private final String username;
    private final String password;
    private final String serviceId;
    private final String mallId;
    private final String loginRoute;
    private final String authorizationCode;
    private final String refreshToken;
    private final String privacyPolicyVersion;
    private final SolvedChallenge solvedChallenge;

    /**
     * Takes references as they are, so the Set given to scopes() is shared, not copied, and later
     * changes to it show through getScopes().
     */
    private TokenParam(Builder builder) {
        grantType = builder.grantType;
        scopes = builder.scopes;
        username = builder.username;
        password = builder.password;
        serviceId = builder.serviceId;
        mallId = builder.mallId;
        loginRoute = builder.loginRoute;
        authorizationCode = builder.authorizationCode;
        refreshToken = builder.refreshToken;
        privacyPolicyVersion = builder.privacyPolicyVersion;
        solvedChallenge = builder.solvedChallenge;
    }

    public GrantType getGrantType() {
        return grantType;
    }

    public Set<String> getScopes() {
        return scopes;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getMallId() {
        return mallId;
    }

    public String getLoginRoute() {
        return loginRoute;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getPrivacyPolicyVersion() {
        return privacyPolicyVersion;
    }

    public SolvedChallenge getSolvedChallenge() {
        return solvedChallenge;
    }

    public static final class Builder {
        private GrantType grantType;
        /**
         * Collections.emptySet() is immutable, so a request built without calling scopes() gets an
         * empty set that cannot be added to.
         */
        private Set<String> scopes = Collections.emptySet();
        private String username;
        private String password;
        private String serviceId;
        private String mallId;
        private String loginRoute;
        private String authorizationCode;
        private String refreshToken;
        private String privacyPolicyVersion;
        private SolvedChallenge solvedChallenge;

        /**
         * Private so that a builder can only be obtained from TokenParam.builder().
         */
        private Builder() {
        }

        /**
         * The grant type is required.
         */
        public TokenParam build() {
            // Only grantType is enforced. A builder can be reused, and each build() snapshots the
            // values set so far: building twice with a changed password in between yields two
            // params with different passwords.
            if (grantType == null) {
                throw new IllegalStateException("Missing required properties: grantType");
            }
            return new TokenParam(this);
        }

        public Builder grantType(GrantType grantType) {
            this.grantType = grantType;
            return this;
        }

        public Builder scopes(Set<String> scopes) {
            // Overwrites rather than merges, so calling scopes() twice keeps only the second set.
            this.scopes = scopes;
            return this;
        }

        public Builder username(String username) {
            this.username = username;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder serviceId(String serviceId) {
            this.serviceId = serviceId;
            return this;
        }

        public Builder mallId(String mallId) {
            this.mallId = mallId;
            return this;
        }

        public Builder loginRoute(String loginRoute) {
            this.loginRoute = loginRoute;
            return this;
        }

        public Builder authorizationCode(String authorizationCode) {
            this.authorizationCode = authorizationCode;
            return this;
        }

        public Builder refreshToken(String refreshToken) {
            this.refreshToken = refreshToken;
            return this;
        }

        public Builder privacyPolicyVersion(String privacyPolicyVersion) {
            this.privacyPolicyVersion = privacyPolicyVersion;
            return this;
        }

        public Builder solvedChallenge(SolvedChallenge solvedChallenge) {
            this.solvedChallenge = solvedChallenge;
            return this;
        }
    }
}
