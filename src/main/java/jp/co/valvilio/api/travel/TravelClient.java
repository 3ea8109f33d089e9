/*
 * Builds Volley request objects for the Travel API, each tied to a caller's listener and error
 * listener. A client can be made only through Builder, which starts with a preset domain that
 * setDomain can replace, and build copies that domain into a final field. The price-detail and
 * history-post factories pass the client itself to their request, and the price-detail request
 * reads getDomain from it. The photo gallery request gets only the hotel ID and builds its own
 * fixed address.
 */
package jp.co.valvilio.api.travel;

import com.android.volley.Response;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.travel.model.TravelHotelPhotoGalleryResponse;
import jp.co.valvilio.api.travel.model.TravelPriceDetailParameters;
import jp.co.valvilio.api.travel.model.TravelPriceDetailResponse;
import jp.co.valvilio.api.travel.travelHistory.TravelHistoryPostRequest;
import jp.co.valvilio.api.travel.travelHistory.model.TravelHistorySession;

/**
 * Travel API のリクエストを作成するクライアント
 *
 */
public class TravelClient {
    /**
     * Set once at construction, so every request that reads it from this client sees the same
     * value.
     */
    private final String domain;

    /**
     * Returns a {@link jp.co.valvilio.api.travel.TravelClient.Builder}.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Travel ドメインを取得する
     */
    public String getDomain() {
        return domain;
    }


    /**
     * Travel HotelPhotoGallery request インスタンス作成する
     */
    public BaseRequest<TravelHotelPhotoGalleryResponse> newHotelPhotoGalleryRequest(String hotelId,
            Response.Listener<TravelHotelPhotoGalleryResponse> listener,
            Response.ErrorListener erroListener) {
        // The client's domain plays no part here; the hotel ID alone decides the address.
        return new TravelHotelPhotoGalleryRequest(hotelId, listener, erroListener);
    }

    /**
     * Travel PriceDetail request インスタンス作成する
     */
    public BaseRequest<TravelPriceDetailResponse> newPriceDetailRequest(
            String appId
            ,TravelPriceDetailParameters requestItem
            ,Response.Listener<TravelPriceDetailResponse> listener
            ,Response.ErrorListener erroListener) {
        return new TravelPriceDetailRequest(this,appId,requestItem,listener, erroListener);
    }



    /**
     * Travel PostHistory request インスタンス作成する
     */
    public JsonBaseRequest<TravelHistorySession> newHistoryPostRequest(
            String appId
            ,TravelHistorySession requestSession
            ,Response.Listener<TravelHistorySession> listener
            ,Response.ErrorListener erroListener) {
        // Passing this lets the request read the client's state, such as getDomain, at
        // construction time.
        return new TravelHistoryPostRequest(this, appId, requestSession, listener, erroListener);
    }


    /**
     * Travel PostHistory request(パラメータ指定) インスタンス作成する
     */
    public JsonBaseRequest<TravelHistorySession> newHistoryPostRequestWithParam(
            String appId
            ,TravelHistorySession requestSession
            ,String requestString
            ,Response.Listener<TravelHistorySession> listener
            ,Response.ErrorListener erroListener) {
        // Differs from newHistoryPostRequest only in also handing requestString to the request
        // constructor.
        return new TravelHistoryPostRequest(this, appId, requestSession, requestString, listener, erroListener);
    }

    private TravelClient(Builder builder) {
        domain = builder.domain;
    }

    /**
     * Builder for {@link TravelClient}
     *
     */
    public static class Builder {
        private String domain;

        {
            // This instance initializer gives every new Builder a preset domain, so build succeeds
            // even if setDomain is never called.
            domain = "https://app.travel.example";
        }

        /**
         * Sets the Travel domain.
         */
        public Builder setDomain(String domain) {
            this.domain = domain;
            return this;
        }

        /**
         * Returns a new {@link TravelClient}.
         */
        public TravelClient build() {
            // Can only be reached after setDomain(null), since the initializer always starts with
            // a non-null value.
            if (domain == null) {
                throw new IllegalArgumentException("Domain not set");
            }
            return new TravelClient(this);
        }

        /**
         * Private, so builder() is the only way to get a Builder.
         */
        private Builder() {
        }
    }
}
