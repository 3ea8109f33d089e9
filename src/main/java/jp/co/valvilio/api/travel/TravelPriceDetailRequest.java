/*
 * Builds a price-detail query against the client's domain: the whole parameters object becomes one
 * JSON string sent as a query parameter next to the application ID, and the reply is parsed back
 * with Gson.
 */
package jp.co.valvilio.api.travel;

import com.android.volley.Response;
import com.google.gson.Gson;

import jp.co.valvilio.api.core.BaseRequest;
import jp.co.valvilio.api.travel.model.TravelPriceDetailParameters;
import jp.co.valvilio.api.travel.model.TravelPriceDetailResponse;

/**
 * Travel PriceDetailを取得するAPIを呼ぶ為の{@link BaseRequest}実装クラス
 */
class TravelPriceDetailRequest extends BaseRequest<TravelPriceDetailResponse> {

    public TravelPriceDetailRequest(TravelClient client, String applicationId, TravelPriceDetailParameters requestItem, Response.Listener<TravelPriceDetailResponse> listener, Response.ErrorListener errorListener) {
        super(listener,errorListener);
        // Scheme and host come from the client, so the domain set on the Builder decides where
        // this request goes.
        setSchemeAndAuthority(client.getDomain());
        setPath("engine/api/TravelDistribution/PriceDetail/20140718");

        // Gson writes the short SerializedName keys (pl, ci, co and so on) and by default skips
        // null fields, so an unset check-in date is absent from the string rather than sent as
        // null.
        String requestHotel = new Gson().toJson(requestItem);
        // Set the Query parameters
        setQueryParam("applicationId", applicationId);
        setQueryParam("requestString", requestHotel);
    }

    @Override
    protected TravelPriceDetailResponse parseDecoded(String data) {
        // Fields missing from the reply keep their Java defaults of null, 0 or false.
        return new Gson().fromJson(data, TravelPriceDetailResponse.class);
    }
}
