/*
 * Builds a POST to the one-time barcode path whose body parameters are the client's app settings
 * plus a client clock value from BarcodeUtils.a(). The JSON reply is first passed through
 * RequestUtils.checkJsonError and then mapped to OTBNumberInfo by a Gson set up with the
 * AutoParcel adapter factory.
 */
package jp.co.valvilio.pointpartner.barcode.api.io;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.pointpartner.barcode.api.model.OTBNumberInfo;
import jp.co.valvilio.pointpartner.barcode.utility.BarcodeUtils;

class BarcodeRequest extends BarcodeBaseRequest<OTBNumberInfo> {

    /**
     * These constants are the body parameter names that the barcode endpoint receives.
     */
    private static final String APP_ID = "app-id";
    private static final String APP_VERSION = "app-ver";
    private static final String APP_KEY = "app-key";
    private static final String CLIENT_CLOCK = "client-clock";
    private static final String CLIENT_TYPE = "client-type";
    private static final String CLIENT_APP_INSTALLATION_ID = "client-app-installation-id";

    /**
     * Creates a request to obtain a one-time barcode.
     *
     * @param client          Client holding the app settings
     * @param barcodeListener Callback for the barcode result
     * @param errorListener   Callback for errors
     */
    BarcodeRequest(BarcodeClient client, Response.Listener<OTBNumberInfo> barcodeListener, Response.ErrorListener errorListener) {
        super(client, barcodeListener, errorListener);
        setMethod(Request.Method.POST);
        setPath(BarcodeClient.PATH_GET_BARCODE);

        setBodyParam(APP_ID, client.getAppId());
        // The version is an int; a builder whose appVersion was never called sends 0.
        setBodyParam(APP_VERSION, client.getAppVersion());
        setBodyParam(APP_KEY, client.getAppKey());
        // The clock value is taken when the request object is constructed, not when it is sent.
        setBodyParam(CLIENT_CLOCK, BarcodeUtils.a());
        setBodyParam(CLIENT_TYPE, client.getClientType());
        setBodyParam(CLIENT_APP_INSTALLATION_ID, client.getAppInstallationId());
    }

    /**
     * If checkJsonError throws RPCSDKException, BarcodeBaseRequest.parseBody re-creates it with
     * this request and the response.
     */
    @Override
    protected OTBNumberInfo parseDecoded(String rawData) {
        JsonObject jsonObject = new JsonParser().parse(rawData).getAsJsonObject();
        RequestUtils.checkJsonError(jsonObject);
        GsonBuilder gsonBuilder = new GsonBuilder();
        // The factory is registered so this Gson instance can create OTBNumberInfo;
        // GetMemberInfoRequest, by contrast, uses a plain Gson.
        gsonBuilder.registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory());
        Gson gson = gsonBuilder.create();
        return gson.fromJson(jsonObject, OTBNumberInfo.class);
    }
}
