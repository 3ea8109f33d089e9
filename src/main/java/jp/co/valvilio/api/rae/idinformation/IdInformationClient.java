/*
 * Holds the domain and a mutable mall id for ID Information requests. It hands itself to each
 * request it creates. Each request reads both values once, in its constructor, so a later
 * setMallId affects only requests created after it.
 */
package jp.co.valvilio.api.rae.idinformation;

import com.android.volley.Response;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.rae.idinformation.model.GetEncryptedEasyIdResult;

/**
 * ID Information API client.
 */
public class IdInformationClient {

    /**
     * Instantiates a new IdInformationClient builder.
     *
     * @return the builder
     */
    public static Builder builder() {
        return new Builder();
    }

    private final String domain;
    /**
     * This field is non-final because setMallId can replace it after the client is built.
     */
    private String mallId;

    String getMallId() {
        return mallId;
    }

    String getDomain() {
        return domain;
    }

    /**
     * Creates a GetEncryptedEasyId request.
     *
     * @return the request instance
     */
    public BaseRequest<GetEncryptedEasyIdResult> getEncryptedEasyId(
            Response.Listener<GetEncryptedEasyIdResult> listener, Response.ErrorListener errorListener) {
        // Each call returns a new request; nothing here sends it.
        return new GetEncryptedEasyIdRequest(this, listener, errorListener);
    }

    /**
     * Requests already created keep the value they read at construction.
     */
    public void setMallId(String mallId) {
        this.mallId = mallId;
    }

    private IdInformationClient(Builder builder) {
        domain = builder.domain;
        mallId = builder.mallId;
    }

    /**
     * Builder for creating {@code IdInformationClient} instances.
     */
    public static class Builder {

        private String domain = "https://api.example";
        /**
         * build does not check mallId, so a client can be built with it still null.
         */
        private String mallId = null;

        private Builder() {
        }

        public Builder setMallId(String mallId) {
            this.mallId = mallId;
            return this;
        }

        public IdInformationClient build() {
            // This check fails only after setDomain(null), because the domain has a default.
            if (domain == null) {
                throw new IllegalArgumentException("Domain not set");
            }
            return new IdInformationClient(this);
        }

        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }
    }
}
