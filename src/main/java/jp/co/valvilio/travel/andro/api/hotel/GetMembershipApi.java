/*
 * Looks up the best member rate for a hotel plan and room. fetchMembership builds the search URL
 * and sets an access token from AccessTokenUtil before calling the base class's requestWithUrl.
 * The parseBody and parseHeader overrides turn the "data" array into MembershipData objects and
 * set the status. The whole ApiResponse goes back to the caller, so the caller must check its
 * status itself.
 */
package jp.co.valvilio.travel.andro.api.hotel;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.MembershipData;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.util.AccessTokenUtil;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <p>
 * Gets most optimal membership pricing
 * </p>
 *
 */
public class GetMembershipApi extends ApiBase<List<MembershipData>> {
    public GetMembershipApi(Context context) {
        super(context);
    }

    private String buildUrl(String hotelId, String planId, String roomId, String f_checkIn, String f_checkOut) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.booking-service.example");
        String path = "/travel/hplan/searchBestMemberRate";

        builder.path(path);
        builder.appendQueryParameter("hotelNo", hotelId);
        builder.appendQueryParameter("planId", planId);
        builder.appendQueryParameter("roomId", roomId);
        // The stay dates are sent only when both are non-null; if either one is null, both are
        // left out.
        if (f_checkIn != null && f_checkOut != null) {
            builder.appendQueryParameter("checkIn", f_checkIn);
            builder.appendQueryParameter("checkOut", f_checkOut);
        }
        return builder.toString();
    }

    @Override
    protected void parseBody() throws JSONException {
        // getJSONArray throws JSONException when "data" is missing or not an array.
        JSONArray membershipList = jsonBody.getJSONArray("data");

        Gson gson = new Gson();
        // The TypeToken keeps the generic ArrayList<MembershipData> type for Gson, so each element
        // becomes a MembershipData.
        Type collectionType = new TypeToken<ArrayList<MembershipData>>() { }.getType();
        this.data = gson.fromJson(membershipList.toString(), collectionType);
    }

    @Override
    protected void parseHeader() {
        // The status is set to success without inspecting the response.
        status = ApiResponseType.SUCCESS.getResponseStatus();
        maintenance = ApiResponseType.MAINTENANCE.equals(status);
    }

    public ApiResponse<List<MembershipData>> fetchMembership(String hotelId, String planId, String roomId, String f_checkIn, String f_checkOut) {
        String url = buildUrl(hotelId, planId, roomId, f_checkIn, f_checkOut);
        AccessTokenUtil accessTokenUtil = new AccessTokenUtil();
        // The token is set on this instance before the request, so each fetch uses a freshly read
        // token.
        setAccessToken(accessTokenUtil.getAccessToken());
        ApiResponse<List<MembershipData>> apiResponse = requestWithUrl(url);
        apiResponse.isSuccessOrRestored();
        return apiResponse;
    }
}
