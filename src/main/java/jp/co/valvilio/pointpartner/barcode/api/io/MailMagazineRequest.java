package jp.co.valvilio.pointpartner.barcode.api.io;

import auto.parcelgson.gson.AutoParcelGsonTypeAdapterFactory;

import com.android.volley.Request;
import com.android.volley.Response;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import jp.co.valvilio.pointpartner.barcode.api.model.MailMagazineResponse;

/**
 * Asks which magazines in a fixed list the member subscribes to. The request carries only that
 * list as its body.
 */
class MailMagazineRequest extends BarcodeBaseRequest<MailMagazineResponse> {

    private static final String MAIL_MAGAZINE_INFO_LIST = "mail_magazine_info_list";
    /**
     * This XML is sent verbatim as one body value. The ID pairs are edited here, and nothing
     * builds or escapes the XML at runtime.
     */
    private static final String MAIL_MAGAZINE_INFO_LIST_VALUE = "<root><subscribe><magazine_id>266</magazine_id><subscription_id>10197</subscription_id></subscribe></root>";

    /**
     * Create a request to obtain user subscription information for a list of mail magazines.
     *
     * @param client               Client holding the app settings
     * @param magazineRespListener Callback for the subscription result
     * @param errorListener        Callback for errors
     */
    MailMagazineRequest(BarcodeClient client, Response.Listener<MailMagazineResponse> magazineRespListener, Response.ErrorListener errorListener) {
        super(client, magazineRespListener, errorListener);

        setMethod(Request.Method.POST);
        setPath(BarcodeClient.PATH_GET_MAIL_MAGAZINE);

        //Set predefined mail magazine ID and sub ID pairs
        setBodyParam(MAIL_MAGAZINE_INFO_LIST, MAIL_MAGAZINE_INFO_LIST_VALUE);
    }

    @Override
    protected MailMagazineResponse parseDecoded(String rawData) {
        JsonObject jsonObject = new JsonParser().parse(rawData).getAsJsonObject();
        // An error object is checked before mapping. The AutoParcelGson factory is registered the
        // same way as in BarcodeRequest.
        RequestUtils.checkJsonError(jsonObject);
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapterFactory(new AutoParcelGsonTypeAdapterFactory());
        Gson gson = gsonBuilder.create();

        return gson.fromJson(jsonObject, MailMagazineResponse.class);
    }
}
