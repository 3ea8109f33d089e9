/*
 * Holds the client id, secret and domain for one engine account and builds the token and
 * token-cancel requests, which read these values through the package-private getters. Instances
 * come only from the Builder. Its build step refuses a null domain, id or secret, so every
 * EngineClient has all three set. The factory methods return the constructed request, and
 * TokenRequest's constructor throws IllegalArgumentException when fields required by the grant
 * type are missing.
 */
package jp.co.valvilio.api.rae.engine;

import com.android.volley.Response;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.rae.engine.model.TokenParam;
import jp.co.valvilio.api.rae.engine.model.TokenResult;

public class EngineClient {

    public static Builder builder() {
        return new Builder();
    }

    private final String clientId;
    private final String clientSecret;
    private final String domain;

    String getClientId() {
        return clientId;
    }

    String getClientSecret() {
        return clientSecret;
    }

    String getDomain() {
        return domain;
    }

    /**
     * The body is filled from tokenParam at construction, so a field missing for its grant type
     * fails right here with IllegalArgumentException.
     */
    public BaseRequest<TokenResult> requestToken(TokenParam tokenParam,
            Response.Listener<TokenResult> onSuccess, Response.ErrorListener onError) {
        return new TokenRequest(this, tokenParam, onSuccess, onError);
    }

    /**
     * Sends the client credentials together with the token to revoke; on success onSuccess
     * receives null.
     */
    public BaseRequest<Void> cancelToken(String token,
            Response.Listener<Void> onSuccess, Response.ErrorListener onError) {
        return new TokenCancelRequest(this, token, onSuccess, onError);
    }

    private EngineClient(Builder builder) {
        domain = builder.domain;
        clientId = builder.clientId;
        clientSecret = builder.clientSecret;
    }

    /**
     * Builder class for {@link EngineClient}
     */
    public static class Builder {

        /**
         * The domain has a built-in default, so setDomain is optional; id and secret start null
         * and must be set before build.
         */
        private String domain = "https://engine.example";
        private String clientId = null;
        private String clientSecret = null;

        private Builder() {
        }

        public EngineClient build() {
            // Checks run in the order domain, id, secret, so the first missing one names the
            // error; calling setDomain(null) also fails here.
            if (domain == null) {
                throw new IllegalArgumentException("Domain not set");
            }
            if (clientId == null) {
                throw new IllegalArgumentException("Client-Id not set");
            }
            if (clientSecret == null) {
                throw new IllegalArgumentException("Client-Secret not set");
            }
            return new EngineClient(this);
        }

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setClientSecret(String clientSecret) {
            this.clientSecret = clientSecret;
            return this;
        }

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

    }
}
