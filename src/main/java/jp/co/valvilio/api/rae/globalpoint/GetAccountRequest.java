/*
 * Builds a GET request to the Global Point GetAccount endpoint, with the client's mall id as the
 * mallId query parameter. It turns the decoded reply into a GetAccountResult, raising a
 * GlobalPointException first when the body carries an error.
 */
package jp.co.valvilio.api.rae.globalpoint;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.api.rae.globalpoint.model.GetAccountResult;

/**
 * {@link com.android.volley.Request} wrapper for the Global Point API GetAccount request.
 */
class GetAccountRequest extends GlobalPointBaseRequest<GetAccountResult> {

    public GetAccountRequest(GlobalPointClient client,
            Response.Listener<GetAccountResult> listener,
            Response.ErrorListener errorListener) {
        super(client, listener, errorListener);
        setMethod(Request.Method.GET);
        setPath("engine/api/GlobalPoint/GetAccount/20140226");
        setQueryParam("mallId", client.getMallId());
    }

    @Override
    protected GetAccountResult parseDecoded(String decoded) throws GlobalPointException {
        // The body must be a JSON object: a bare array or primitive makes getAsJsonObject throw
        // before any error check runs.
        JsonObject jsonObject = new JsonParser().parse(decoded).getAsJsonObject();
        // A body such as {"error":"x","error_description":"y"} stops here with code "x" and
        // message "y"; a body with only one of the two keys falls through to mapping.
        RequestUtils.checkError(jsonObject);
        // The AutoParcelGson factory lets Gson create a concrete instance for the abstract
        // GetAccountResult type.
        return new GsonBuilder()
                .registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory())
                .create()
                .fromJson(jsonObject, GetAccountResult.class);
    }
}
