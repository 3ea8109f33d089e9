package jp.co.valvilio.api.rae.memberinformation;

import com.android.volley.Response;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.rae.memberinformation.model.GetAddressResult;
import jp.co.valvilio.api.rae.memberinformation.model.GetNameResult;
import jp.co.valvilio.api.rae.memberinformation.model.GetPointResult;
import jp.co.valvilio.api.rae.memberinformation.model.GetRankResult;

/**
 * Client for the Member Information API.
 *
 * Client that facilitates the creation of Member Information requests for use
 * with a {@link com.android.volley.RequestQueue RequestQueue}.
 *
 * Here is a basic example:
 * <pre>
 * void getPoint() {
 *     MemberInformationClient client = MemberInformationClient.newBuilder()
 *             .setToken(token)
 *             .build();
 *     requestQueue.add(client.getPoint(listener, errorListener));
 * }
 * </pre>
 */
public class MemberInformationClient {

    /**
     * Domain is fixed once built; token can be replaced through setToken.
     */
    private final String domain;
    private       String token;

    /**
     * Default domain of the servers.
     *
     * @see Builder
     */
    private static final String DOMAIN =
            "https://api.example";

    /**
     * Factory method to create a {@link Builder}.
     *
     * @return A new {@link Builder}.
     */
    public static Builder newBuilder() {
        // The only way to get a Builder, since its constructor is private.
        return new Builder();
    }

    /**
     * @see #setToken(String)
     */
    String getToken() {
        // Read by each request when it is constructed, which is why setToken leaves existing
        // requests untouched.
        return token;
    }

    /**
     * Creates a {@link BaseRequest} that will return a {@link GetPointResult GetPointResult
     * object}.
     */
    public BaseRequest<GetPointResult> getPoint(
            final Response.Listener<GetPointResult> listener,
            final Response.ErrorListener errorListener) {

        return new GetPointRequest(this, listener, errorListener);
    }

    /**
     * Creates a {@link BaseRequest} that will return a {@link GetNameResult GetNameResult
     * object}.
     */
    public BaseRequest<GetNameResult> getName(
            final Response.Listener<GetNameResult> listener,
            final Response.ErrorListener errorListener) {

        return new GetNameRequest(this, listener, errorListener);
    }

    /**
     * Creates a {@link BaseRequest} that will return a {@link GetAddressResult
     * GetAddressResult object}.
     */
    public BaseRequest<GetAddressResult> getAddress(
            final Response.Listener<GetAddressResult> listener,
            final Response.ErrorListener errorListener) {

        return new GetAddressRequest(this, listener, errorListener);
    }

    /**
     * Creates a {@link BaseRequest} that will return a {@link GetRankResult GetRankResult
     * object}.
     *
     * Legacy variant of {@link #getRank}.
     */
    @Deprecated
    public BaseRequest<GetRankResult> getRankLegacy(
            final Response.Listener<GetRankResult> listener,
            final Response.ErrorListener errorListener) {

        // Differs from getRank only in the boolean passed to GetRankRequest.
        return new GetRankRequest(this, false, listener, errorListener);
    }

    /**
     * Creates a {@link BaseRequest} that will return a {@link GetRankResult GetRankResult
     * object}.
     */
    public BaseRequest<GetRankResult> getRank(
            final Response.Listener<GetRankResult> listener,
            final Response.ErrorListener errorListener) {

        return new GetRankRequest(this, true, listener, errorListener);
    }

    /**
     * Overrides the access token pseudo final in this client. Does not affect previously created
     * requests.
     */
    public void setToken(final String token) {
        // No null check: a null token is accepted here just as in the Builder.
        this.token = token;
    }

    String getDomain() {
        return domain;
    }

    private MemberInformationClient(
            final Builder builder) {

        domain = builder.domain;
        // Values are copied, so changing the Builder afterwards never alters this client, and the
        // Builder can build again.
        token = builder.token;
    }

    /**
     * Builder for Member Information API clients.
     */
    public static class Builder {

        /**
         * Defaults to DOMAIN, so only callers targeting other servers need setDomain.
         */
        private String domain = DOMAIN;
        /**
         * Token is optional at build time, unlike domain.
         */
        private String token  = null;

        private Builder() { }

        /**
         * Sets the initial auth token.
         *
         * @see MemberInformationClient#setToken(String)
         */
        public Builder setToken(final String token) {
            this.token = token;
            return this;
        }

        /**
         * Sets the domain of the servers.
         *
         * @see MemberInformationClient#DOMAIN
         */
        public Builder setDomain(final String domain) {
            this.domain = domain;
            return this;
        }

        /**
         * Returns a new {@link MemberInformationClient} with values set from this builder.
         *
         * @throws IllegalArgumentException if the domain is null.
         */
        public MemberInformationClient build() {
            // Only domain is validated; it is null only after setDomain(null).
            if (this.domain == null) {
                throw new IllegalArgumentException("Domain not set");
            }
            return new MemberInformationClient(this);
        }
    }
}
