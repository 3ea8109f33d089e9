/*
 * Loads a static JSON config holding a title and a description for a notification permission
 * prompt. requestWithUrl in ApiBase does the fetch, and the parseHeader and parseBody hooks here
 * read the result. The file has no status header, so parseHeader always reports success.
 */
package jp.co.valvilio.travel.andro.api;

import android.content.Context;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.NotificationPremission;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;

import org.json.JSONException;

public class GetNotificationPremissionApi extends ApiBase<NotificationPremission> {

    private Context context2;

    public GetNotificationPremissionApi(final Context context) {
        super(context);
        this.context2 = context;
    }

    @Override
    protected void parseBody() throws JSONException {
        // getString throws JSONException when a key is missing, so both title and description are
        // required.
        final String title = jsonBody.getString("title");
        final String description = jsonBody.getString("description");
        data = new NotificationPremission(title, description);
    }

    @Override
    protected void parseHeader() {
        status = ApiResponseType.SUCCESS.getResponseStatus();
    }

    public ApiResponse<NotificationPremission> fetchNotificationPremission() {
        String apiUrl = "https://img.example/share/rtl/config/notification-request.json";
        return requestWithUrl(apiUrl);
    }

}
