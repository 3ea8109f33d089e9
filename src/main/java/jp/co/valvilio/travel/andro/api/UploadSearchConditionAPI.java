/*
 * Reports a hotel search as a page-view event to an HTTPS tracking endpoint. The stored conditions
 * are flattened into a slash-separated key=value path. That path goes into a JSON payload with the
 * user's email and fixed item and page fields, sent as one query parameter. trackPageView passes
 * the resulting URI to the inherited requestWithBuilder, and the omitArea flag set at construction
 * cuts the path down to the keyword segment.
 */
package jp.co.valvilio.travel.andro.api;

import android.content.Context;
import android.net.Uri;

import com.google.gson.JsonObject;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.common.enums.QueryKeys;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

public class UploadSearchConditionAPI extends ApiBase{
    private SearchConditions conditions;
    private String email;
    /**
     * When true, buildSearchPath writes only the optional keyword segment after the fixed prefix.
     */
    private boolean omitArea;

    public UploadSearchConditionAPI(Context context, SearchConditions conditions,
                                    String email, boolean omitArea) {
        super(context);
        this.conditions = conditions;
        this.email = email;
        this.omitArea = omitArea;
    }

    /**
     * Builds the path as '/'-joined key=value segments after the prefix, and values are appended
     * without encoding. For example, keyword "spa" with omitArea set yields
     * "APPSE/Android/<keyword key>=spa".
     */
    private String buildSearchPath(SearchConditions conditions) {
        StringBuilder pathBuilder = new StringBuilder("APPSE/Android");
        if (StringUtils.isNotEmpty(conditions.keyword)) {
            pathBuilder.append("/");
            pathBuilder.append(QueryKeys.KEYWORD_SEARCH_QUERY.query);
            pathBuilder.append("=");
            pathBuilder.append(conditions.keyword);
        }

        if (!omitArea) {
            pathBuilder.append("/");
            pathBuilder.append(QueryKeys.AREA_LARGE.query);
            pathBuilder.append("=");
            // The large area is always the fixed value japan, whatever the conditions hold.
            pathBuilder.append("japan");
            if (StringUtils.isNotEmpty(conditions.middleAreaCode)) {
                pathBuilder.append("/");
                pathBuilder.append(QueryKeys.AREA_MIDDLE.query);
                pathBuilder.append("=");
                pathBuilder.append(conditions.middleAreaCode);
            }

            if (StringUtils.isNotEmpty(conditions.smallAreaCode)) {
                pathBuilder.append("/");
                pathBuilder.append(QueryKeys.AREA_SMALL.query);
                pathBuilder.append("=");
                pathBuilder.append(conditions.smallAreaCode);
            }

            if (StringUtils.isNotEmpty(conditions.detailAreaCode)) {
                pathBuilder.append("/");
                pathBuilder.append(QueryKeys.AREA_DETAIL.query);
                pathBuilder.append("=");
                pathBuilder.append(conditions.detailAreaCode);
            }

            // Each date is written as three segments with a zero-padded month and day, so month 3
            // becomes "03". A null date writes none of its segments.
            if (conditions.checkIn != null) {
                pathBuilder.append("/");
                pathBuilder.append(QueryKeys.CHECKIN_YEAR.query);
                pathBuilder.append("=");
                pathBuilder.append(CalendarUtil.formatDateWithPattern(conditions.checkIn, "yyyy"));
                pathBuilder.append("/");
                pathBuilder.append(QueryKeys.CHECKIN_MONTH.query);
                pathBuilder.append("=");
                pathBuilder.append(CalendarUtil.formatDateWithPattern(conditions.checkIn, "MM"));
                pathBuilder.append("/");
                pathBuilder.append(QueryKeys.CHECKIN_DAY.query);
                pathBuilder.append("=");
                pathBuilder.append(CalendarUtil.formatDateWithPattern(conditions.checkIn, "dd"));
            }

            if (conditions.checkOut != null) {
                pathBuilder.append("/");
                pathBuilder.append(QueryKeys.CHECKOUT_YEAR.query);
                pathBuilder.append("=");
                pathBuilder.append(CalendarUtil.formatDateWithPattern(conditions.checkOut, "yyyy"));
                pathBuilder.append("/");
                pathBuilder.append(QueryKeys.CHECKOUT_MONTH.query);
                pathBuilder.append("=");
                pathBuilder.append(CalendarUtil.formatDateWithPattern(conditions.checkOut, "MM"));
                pathBuilder.append("/");
                pathBuilder.append(QueryKeys.CHECKOUT_DAY.query);
                pathBuilder.append("=");
                pathBuilder.append(CalendarUtil.formatDateWithPattern(conditions.checkOut, "dd"));
            }

            // String.valueOf of a number is never empty, so this and the following count checks
            // pass for every value, and zero counts are written too.
            if (StringUtils.isNotEmpty(String.valueOf(conditions.adultNum))) {
                pathBuilder.append("/");
                pathBuilder.append(QueryKeys.ADULT_NUM.query);
                pathBuilder.append("=");
                pathBuilder.append(conditions.adultNum);
            }

            if (StringUtils.isNotEmpty(String.valueOf(conditions.upClassNum))) {
                pathBuilder.append("/");
                pathBuilder.append(QueryKeys.UPCLASS_NUM.query);
                pathBuilder.append("=");
                pathBuilder.append(conditions.upClassNum);
            }

            if (StringUtils.isNotEmpty(String.valueOf(conditions.lowClassNum))) {
                pathBuilder.append("/");
                pathBuilder.append(QueryKeys.LOWCLASS_NUM.query);
                pathBuilder.append("=");
                pathBuilder.append(conditions.lowClassNum);
            }

            if (StringUtils.isNotEmpty(String.valueOf(conditions.infantWithMBNum))) {
                pathBuilder.append("/");
                pathBuilder.append(QueryKeys.INFANT_WITH_MB_NUM.query);
                pathBuilder.append("=");
                pathBuilder.append(conditions.infantWithMBNum);
            }

            if (StringUtils.isNotEmpty(String.valueOf(conditions.infantWithMNum))) {
                pathBuilder.append("/");
                pathBuilder.append(QueryKeys.INFANT_WITH_M_NUM.query);
                pathBuilder.append("=");
                pathBuilder.append(conditions.infantWithMNum);
            }

            if (StringUtils.isNotEmpty(String.valueOf(conditions.infantWithBNum))) {
                pathBuilder.append("/");
                pathBuilder.append(QueryKeys.INFANT_WITH_B_NUM.query);
                pathBuilder.append("=");
                pathBuilder.append(conditions.infantWithBNum);
            }

            if (StringUtils.isNotEmpty(String.valueOf(conditions.infantWithoutMBNum))) {
                pathBuilder.append("/");
                pathBuilder.append(QueryKeys.INFANT_WITHOUT_MB_NUM.query);
                pathBuilder.append("=");
                pathBuilder.append(conditions.infantWithoutMBNum);
            }

            if (StringUtils.isNotEmpty(String.valueOf(conditions.roomNum))) {
                pathBuilder.append("/");
                pathBuilder.append(QueryKeys.ROOM_NUM.query);
                pathBuilder.append("=");
                pathBuilder.append(conditions.roomNum);
            }

            // Charge bounds are written only when above zero, so a value of 0 leaves that bound
            // out of the path.
            if (conditions.chargeMin > 0) {
                pathBuilder.append("/");
                pathBuilder.append(QueryKeys.CHARGE_MIN.query);
                pathBuilder.append("=");
                pathBuilder.append(conditions.chargeMin);
            }

            if (conditions.chargeMax > 0) {
                pathBuilder.append("/");
                pathBuilder.append(QueryKeys.CHARGE_MAX.query);
                pathBuilder.append("=");
                pathBuilder.append(conditions.chargeMax);
            }
        }
        return pathBuilder.toString();
    }

    /**
     * Assembles the tracking URI. The whole payload JSON, including the search path and the email
     * under user_info, travels as the single query parameter payload, which Uri.Builder
     * percent-encodes.
     */
    private Uri.Builder buildTrackingUri() {

        Uri.Builder uri = new Uri.Builder();
        uri.scheme("https");
        uri.authority("nova.collect.igodigital.com");
        uri.path("c2/YOUR_ACCOUNT_ID/track_page_view");

        JsonObject uInfo = new JsonObject();
        uInfo.addProperty("email", email);

        JsonObject payload = new JsonObject();
        String path = buildSearchPath(conditions);

        // item, url and referrer are fixed values; only search and user_info change from call to
        // call.
        payload.addProperty("item", "1001");
        payload.addProperty("url", "https://travel.example/");
        payload.addProperty("referrer", "https://travel.example/");
        payload.addProperty("search", path);
        payload.add("user_info", uInfo);

        //add payload query param to Uri
        uri.appendQueryParameter("payload", payload.toString());

        return uri;
    }

    /**
     * Builds the URI from the fields set at construction and returns whatever requestWithBuilder
     * yields. The response type is Void, so it carries no data.
     */
    public ApiResponse<Void> trackPageView(){
        Uri.Builder uri = buildTrackingUri();
        return requestWithBuilder(uri);
    }
}
