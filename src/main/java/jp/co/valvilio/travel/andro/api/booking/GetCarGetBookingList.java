/*
 * Loads one page of the user's car rental bookings. createParams sends the fixed type
 * "carmybooking" with location and language. onResponseStatus saves the raw body to a file, and
 * getCachePath names the cache file from the type and page. parseBody turns the body's
 * "pagingInfo" and "booking" entries into a typed response.
 */
package jp.co.valvilio.travel.andro.api.booking;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.beans.hotel.CouponDetail;
import jp.co.valvilio.travel.andro.beans.mybooking.CarBookingInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCarGetBookingList extends GetBookingBase<CarBookingInfo> {

    /**
     * Hands page, language and API version to the base class, then sets the body and header key
     * names used for this request.
     */
    public GetCarGetBookingList(Context context, int page, String uLang, String apiVersion) {
        super(context, page, uLang, apiVersion);
        setBodyKey("body");
        setHeaderKey("header");
    }

    @Override
    protected Map<String, String> createParams(String lat, String lon, String uLang) {
        return super.buildBaseParams(
                "carmybooking",
                lat,
                lon,
                uLang,
                null
        );
    }

    @Override
    public void onResponseStatus() {
        // Writes the jsonBody field inherited from the base class through writeToFile each time
        // this callback runs.
        writeToFile(jsonBody);
    }

    @Override
    public String getCachePath() {
        // Builds the path from the request type, the current page, the constant 5 and null, so
        // each page gets its own cache location.
        return getCachedFilePath(getType(), getPage(), 5, null);
    }

    private String optStringOrNull(JSONObject object, String key) throws JSONException {
         // The has() check makes a missing key yield null instead of a JSONException. A present
         // key still goes through getString and can throw if its value cannot be read as a string.
         return object.has(key) ? object.getString(key) : null;
    }

    @Override
    public void parseBody(ApiResponse<List<CarBookingInfo>> response, JSONObject body) throws JSONException {
        // getJSONObject throws when "pagingInfo" is absent, which aborts the whole parse before
        // any booking is read.
        PagingInfo pagingInfo = PagingInfo.fromJson(body.getJSONObject("pagingInfo"));
        response.setPagingInfo(pagingInfo);

        // A missing "booking" array also throws. An empty array produces an empty list.
        JSONArray jArr = body.getJSONArray("booking");
        List<CarBookingInfo> lstSearch = new ArrayList<>();
        for (int i = 0; i < jArr.length(); i++) {
            JSONObject jItem = jArr.getJSONObject(i);
            // Arguments are positional, so their order must match the CarBookingInfo constructor
            // exactly, because every field is a String and a swap would not fail to compile.
            CarBookingInfo car =
                    new CarBookingInfo(
                            optStringOrNull(jItem, "bookingId"),
                            optStringOrNull(jItem, "bookingStatus"),
                            optStringOrNull(jItem, "bookingDate"),
                            optStringOrNull(jItem, "carCompanyName"),
                            optStringOrNull(jItem, "tcUrl"),
                            optStringOrNull(jItem, "rentDate"),
                            optStringOrNull(jItem, "rentOffice"),
                            optStringOrNull(jItem, "rentOfficeTel"),
                            optStringOrNull(jItem, "returnDate"),
                            optStringOrNull(jItem, "returnOffice"),
                            optStringOrNull(jItem, "returnOfficeTel"),
                            optStringOrNull(jItem, "carType"),
                            optStringOrNull(jItem, "carRemarks"),
                            optStringOrNull(jItem, "carCampaigeName"),
                            optStringOrNull(jItem, "carClass"),
                            optStringOrNull(jItem, "carOption"),
                            optStringOrNull(jItem, "carTypeDetails"),
                            optStringOrNull(jItem, "exemptionClause"),
                            optStringOrNull(jItem, "exemptionClauseUrl"),
                            optStringOrNull(jItem, "payCharge"),
                            optStringOrNull(jItem, "totalCharge"),
                            optStringOrNull(jItem, "usedPoint"),
                            optStringOrNull(jItem, "balancePrice"),
                            optStringOrNull(jItem, "rakutenPoint"),
                            optStringOrNull(jItem, "name"),
                            optStringOrNull(jItem, "telNo"),
                            optStringOrNull(jItem, "email"),
                            optStringOrNull(jItem, "driverName"),
                            optStringOrNull(jItem, "driverNameKana"),
                            optStringOrNull(jItem, "driverTelNo"),
                            optStringOrNull(jItem, "personNum"),
                            optStringOrNull(jItem, "rentOfficeAddress"),
                            optStringOrNull(jItem, "rentOfficeHours"),
                            optStringOrNull(jItem, "rentOfficeMap"),
                            optStringOrNull(jItem, "returnOfficeAddress"),
                            optStringOrNull(jItem, "returnOfficeHours"),
                            optStringOrNull(jItem, "returnOfficeMap"),
                            optStringOrNull(jItem, "pointEligibleAmount"),
                            optStringOrNull(jItem, "couponUsing")
                    );

            // optJSONArray returns null when "coupons" is absent or not an array. In that case the
            // car's coupons field is left as the constructor set it.
            JSONArray coupons = jItem.optJSONArray("coupons");
            if (coupons != null) {
                // The array is serialised back to text so that Gson, guided by the TypeToken, can
                // build CouponDetail objects. The raw ArrayList cast drops generic checking.
                car.coupons = (ArrayList) new Gson().fromJson(coupons.toString(), new TypeToken<ArrayList<CouponDetail>>() {
                }.getType());
            }
            lstSearch.add(car);
        }
        // Data is set only after every item parses, so an exception partway through leaves no
        // partial list on the response.
        response.setData(lstSearch);
    }

}
