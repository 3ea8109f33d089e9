package jp.co.valvilio.pointpartner.barcode.api.io;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.pointpartner.barcode.api.model.UserInfo;

/**
 * Fetches member information with a GET request. It sets no body parameters and relies on the
 * Authorization header set by the base class.
 */
class GetMemberInfoRequest extends BarcodeBaseRequest<UserInfo> {
    /**
     * Creates a request to obtain user information from RAE.
     *
     * @param client           Client holding the app settings
     * @param userInfoListener Callback for user information result
     * @param errorListener    Callback for errors
     */
    GetMemberInfoRequest(BarcodeClient client, Response.Listener<UserInfo> userInfoListener, Response.ErrorListener errorListener) {
        super(client, userInfoListener, errorListener);
        setMethod(Request.Method.GET);
        setPath(BarcodeClient.PATH_GET_MEMBER_INFO);
    }

    @Override
    protected UserInfo parseDecoded(String rawData) {
        JsonObject jsonObject = new JsonParser().parse(rawData).getAsJsonObject();
        // An error object in the body is checked before plain Gson maps the rest to UserInfo.
        RequestUtils.checkJsonError(jsonObject);
        Gson gson = new Gson();
        return gson.fromJson(jsonObject, UserInfo.class);
    }
}
