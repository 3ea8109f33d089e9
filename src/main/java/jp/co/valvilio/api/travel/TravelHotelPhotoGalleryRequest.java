/*
 * Fetches one hotel's photo gallery from a fixed image host, ignoring the client's domain, and
 * parses the reply with Gson into a TravelHotelPhotoGalleryResponse.
 */
package jp.co.valvilio.api.travel;

import com.android.volley.Response;
import com.google.gson.Gson;

import java.util.Locale;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.travel.model.TravelHotelPhotoGalleryResponse;

/**
 * イメージギャラリーAPIを呼ぶための{@link BaseRequest}実装クラス
 */
class TravelHotelPhotoGalleryRequest extends BaseRequest<TravelHotelPhotoGalleryResponse> {

    /**
     * Requestを初期化する
     *
     * @param listener Response listener {@link com.android.volley.Response.Listener}
     * @param errorListener Error listener {@link com.android.volley.Response.ErrorListener}
     */
    public TravelHotelPhotoGalleryRequest(String hotelId, Response.Listener<TravelHotelPhotoGalleryResponse> listener, Response.ErrorListener errorListener) {
        super(listener, errorListener);

        // The hotel ID fills both slots, so ID 123 gives a path ending in /123/123_gallery.js;
        // Locale.US keeps the formatting off the device locale.
        setUri(String.format(Locale.US,"https://img.travel.example/share/HOTEL/%s/%s_gallery.js", hotelId, hotelId));
    }

    @Override
    protected TravelHotelPhotoGalleryResponse parseDecoded(String data) {
        // Gson maps the reply through the SerializedName keys on the model classes.
        return new Gson().fromJson(data, TravelHotelPhotoGalleryResponse.class);
    }
}
