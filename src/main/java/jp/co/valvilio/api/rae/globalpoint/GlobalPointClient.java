/*
 * Holds the domain, mall id and optional access token shared by Global Point requests. The builder
 * also validates these values. getAccount hands the client itself to each new request, and each
 * request then reads these values once, in its constructor.
 */
package jp.co.valvilio.api.rae.globalpoint;

import com.android.volley.Response;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.rae.globalpoint.model.GetAccountResult;

@Deprecated
public final class GlobalPointClient {

    /**
     * Create a builder instance.
     */
    @Deprecated
    public static GlobalPointClient.Builder builder() {
        // The builder starts with a preset domain, so only the mall id must be supplied before
        // build succeeds.
        return new Builder();
    }

    private final String domain;
    private final String mallId;
    /**
     * This field is assigned only in the constructor; requests copy it when they are created.
     */
    private String accessToken;

    String getAccessToken() {
        return accessToken;
    }

    /**
     * Gets the current account status.
     *
     * @return the request instance
     */
    public BaseRequest<GetAccountResult> getAccount(
            Response.Listener<GetAccountResult> listener,
            Response.ErrorListener errorListener) {
        // Each call returns a new request object. Nothing here sends it.
        return new GetAccountRequest(this, listener, errorListener);
    }

    String getDomain() {
        return domain;
    }

    String getMallId() {
        return mallId;
    }

    private GlobalPointClient(Builder builder) {
        domain = builder.domain;
        mallId = builder.mallId;
        accessToken = builder.accessToken;
    }

    /**
     * Builder for creating {@code GlobalPointClient} instances.
     */
    public static class Builder {

        private String domain = "https://api.example";
        /**
         * mallId has no default, so build fails unless setMallId is called with a non-null value.
         */
        private String mallId = null;
        /**
         * A null access token is allowed and yields requests without an Authorization header.
         */
        private String accessToken = null;

        private Builder() {
        }

        public GlobalPointClient build() {
            // This check fires only if setDomain(null) was called, because the domain field has a
            // default.
            if (domain == null) {
                throw new IllegalArgumentException("Domain not set");
            }
            if (mallId == null) {
                throw new IllegalArgumentException("Mall-Id not set");
            }
            return new GlobalPointClient(this);
        }

        public Builder setAccessToken(String accessToken) {
            this.accessToken = accessToken;
            return this;
        }

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        public Builder setMallId(String mallId) {
            this.mallId = mallId;
            return this;
        }
    }

}
