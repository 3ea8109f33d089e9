/*
 * Fetches one month of a hotel's vacancy calendar and turns the JSON reply into a
 * VacancyCalendarMonth of per-day entries. search stores the conditions, builds the request URL
 * from them and passes it to requestWithUrl from ApiBase. parseBody then calls parseMonth, which
 * reads the month-level fields, builds each day with parseDay and builds the discount with
 * parseMembershipDiscount. The stored conditions and the includeAllDays flag are shared state read
 * while the response is parsed, so both must be set before that happens.
 */
package jp.co.valvilio.travel.andro.api.hotel;

import android.content.Context;
import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.hotel.MembershipDiscount;
import jp.co.valvilio.travel.andro.beans.vcalendar.VacancyCalendarDay;
import jp.co.valvilio.travel.andro.beans.vcalendar.VacancyCalendarMonth;
import jp.co.valvilio.travel.andro.beans.vcalendar.VacancyCalendarSearchConditions;
import jp.co.valvilio.travel.andro.common.Constants;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.common.enums.QueryKeys;
import jp.co.valvilio.travel.andro.util.JSONUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VacancyCalendarApi extends ApiBase<VacancyCalendarMonth> {

    /**
     * Set by search and read by parseMonth to decide which days belong to the requested month; it
     * stays null until search has run.
     */
    private VacancyCalendarSearchConditions searchConditions;
    /**
     * Turns a day's epoch millis into year-month text so it can be compared with the start of
     * vacancyKey; it is built once in the constructor with the Japan locale.
     */
    private SimpleDateFormat monthFormat;

    /**
     * 非有効なデータを表示する時 true
     */
    private boolean includeAllDays;


    public VacancyCalendarApi(Context c) {
        super(c);
        monthFormat = new SimpleDateFormat("yyyy-MM", Constants.japanLocale);
    }

    /**
     * Appends the app's affiliate parameter to a booking link.
     *
     * @param url
     *            booking link returned by the calendar API
     * @return the link with "&f_teikei=androidapp" appended
     */
    private String appendAppParam(String url) {
        return url + "&f_teikei=androidapp";
    }

    @Override
    protected void parseHeader() {
        // The status is not read from the response; every call sets it to the success value, and
        // maintenance is derived from that status.
        status = ApiResponseType.SUCCESS.getResponseStatus();
        maintenance = ApiResponseType.MAINTENANCE.equals(status);
    }

    @Override
    protected void parseBody() throws JSONException {
        // parseMonth reads searchConditions, so this only works after search has stored them.
        data = parseMonth(jsonBody);
    }

	/**
	 * The search parameters are appended only when conditions is non-null and has both a non-empty
	 * vacancyKey and a non-empty roomClass; otherwise the URL carries just the scheme, host, path
	 * and applicationId.
	 */
	protected String buildRequestUrl(VacancyCalendarSearchConditions conditions) {
		Uri.Builder builder = new Uri.Builder();
		builder.scheme("https");
		builder.authority("api.hotel-booking.example");
		builder.path("/travel/calendar");
		builder.appendQueryParameter("applicationId", "YOUR_APPLICATION_ID");
		Uri.Builder result = builder;
		if (null != conditions
				&& StringUtils.isNotEmpty(conditions.vacancyKey)
				&& StringUtils.isNotEmpty(conditions.roomClass)) {
			result = appendQueryParams(builder, conditions);
		}
		return result.toString();
	}

	/**
	 * An absent discount object yields an empty MembershipDiscount rather than null, so parseMonth
	 * always sets a non-null membershipDiscount. membershipType is read as an int and stored as
	 * its decimal string.
	 */
	protected MembershipDiscount parseMembershipDiscount(JSONObject jo) {
		MembershipDiscount membershipDiscount = new MembershipDiscount();
		if (null == jo) {
			return membershipDiscount;
		}
		membershipDiscount.setStatusLabel(JSONUtil.getStringSafe(jo, "name"));
		membershipDiscount.setTimestamp(JSONUtil.getLongSafe(jo, "discountValue"));
		membershipDiscount.setUrl(JSONUtil.getStringSafe(jo, "discountType"));
		membershipDiscount.setSortOrder(JSONUtil.getIntSafe(jo, "memberRank"));
		membershipDiscount.setMemberCode(String.valueOf(JSONUtil.getIntSafe(jo, "membershipType")));
		return membershipDiscount;
	}

	/**
	 * A null builder is replaced with a new one, but conditions must be non-null and targetHotels
	 * must hold at least one entry. Only the first hotel is sent, and get(0) throws on an empty
	 * list.
	 */
	protected Uri.Builder appendQueryParams(Uri.Builder builder, VacancyCalendarSearchConditions conditions) {
		if (null == builder) {
			builder = new Uri.Builder();
		}

		builder.appendQueryParameter(QueryKeys.HOTEL_NO.vcQuery, conditions.targetHotels.get(0));
		builder.appendQueryParameter("date", conditions.vacancyKey);
		// The same vacancyKey is sent as both the date and the display month.
		builder.appendQueryParameter("displayMonth", conditions.vacancyKey);
		builder.appendQueryParameter("calendarType", "PLAN");
		builder.appendQueryParameter(QueryKeys.ROOM_CLASS.vcQuery, conditions.roomClass);
		// A non-empty vacancyLabel takes precedence over the numeric adultNum for the adult-count
		// parameter.
		builder.appendQueryParameter(QueryKeys.ADULT_NUM.vcQuery, StringUtils.isNotNullOrEmpty(conditions.vacancyLabel) ? conditions.vacancyLabel : String.valueOf(conditions.adultNum));
		builder.appendQueryParameter("render", "jsonp");

		// When planId is empty, planCode is left out entirely rather than sent blank.
		if (StringUtils.isNotEmpty(conditions.planId)) {
			builder.appendQueryParameter("planCode", conditions.planId);
		}

		// The remaining guest and room counts are always sent, including when they are zero.
		builder.appendQueryParameter(QueryKeys.UPCLASS_NUM.vcQuery, String.valueOf(conditions.upClassNum));
		builder.appendQueryParameter(QueryKeys.LOWCLASS_NUM.vcQuery, String.valueOf(conditions.lowClassNum));
		builder.appendQueryParameter(QueryKeys.INFANT_WITH_MB_NUM.vcQuery, String.valueOf(conditions.infantWithMBNum));
		builder.appendQueryParameter(QueryKeys.INFANT_WITH_M_NUM.vcQuery, String.valueOf(conditions.infantWithMNum));
		builder.appendQueryParameter(QueryKeys.INFANT_WITH_B_NUM.vcQuery, String.valueOf(conditions.infantWithBNum));
		builder.appendQueryParameter(QueryKeys.INFANT_WITHOUT_MB_NUM.vcQuery, String.valueOf(conditions.infantWithoutMBNum));
		builder.appendQueryParameter(QueryKeys.ROOM_NUM.vcQuery, String.valueOf(conditions.roomNum));

		return builder;
	}

	/**
	 * Missing fields fall back to JSONUtil's safe defaults. A non-empty link gets the app parameter
	 * appended.
	 */
	protected VacancyCalendarDay parseDay(JSONObject jo) {
		VacancyCalendarDay day = new VacancyCalendarDay();

		day.date = JSONUtil.getLongSafe(jo, "date");
		day.viewDay = JSONUtil.getStringSafe(jo, "viewDay");
		day.vacancyCount = JSONUtil.getIntSafe(jo, "inventoryCount");
		day.mark = JSONUtil.getStringSafe(jo, "bookingStatus");
		day.price = JSONUtil.getLongSafe(jo, "price");
		day.priceWithoutTax = JSONUtil.getLongSafe(jo, "priceWithoutTax");
		String link = JSONUtil.getStringSafe(jo, "link");
		day.link = StringUtils.isNotEmpty(link) ? appendAppParam(link) : link;
		day.hasStock = JSONUtil.getBooleanSafe(jo, "isVacant");
		day.full = JSONUtil.getBooleanSafe(jo, "isFull");
		day.isPast = JSONUtil.getBooleanSafe(jo, "isPast");
		day.discountedPrice = JSONUtil.getLongSafe(jo, "discountedPrice");
		day.dateMillis = day.date;
		
		return day;
	}

	protected VacancyCalendarMonth parseMonth(JSONObject jo) throws JSONException {
		VacancyCalendarMonth month = new VacancyCalendarMonth();

		month.calendarType = JSONUtil.getStringSafe(jo, "calendarType");
		month.hotelNo = JSONUtil.getStringSafe(jo, QueryKeys.HOTEL_NO.vcQuery);
		month.roomClass = JSONUtil.getStringSafe(jo, QueryKeys.ROOM_CLASS.vcQuery);
		month.planId = JSONUtil.getStringSafe(jo, QueryKeys.PLAN_ID.vcQuery);
		month.viewDate = JSONUtil.getStringSafe(jo, "viewDate");
		month.taxExclusive = JSONUtil.getBooleanSafe(jo, "isTaxExclusive");
		month.availableQuantity = JSONUtil.getIntSafe(jo, "availableQuantity");
		month.currency = JSONUtil.getStringSafe(jo, "currency");
		month.previousMonthUrl = JSONUtil.getStringSafe(jo, "previousMonthCalendarUrl");
		month.nextMonthUrl = JSONUtil.getStringSafe(jo, "nextMonthCalendarUrl");

		// getJSONObject throws JSONException when roomInfoDto is absent, so such a response fails
		// to parse instead of leaving chargeType unset.
		JSONObject roomInfoDto = jo.getJSONObject("roomInfoDto");
		if (null != roomInfoDto) {
			String chargeType = JSONUtil.getStringSafe(roomInfoDto, "chargeType");
			// Only the exact string CHARGE_PER_HUMAN maps to 0; any other value, including a
			// missing one, maps to 1.
			month.chargeType = (chargeType != null && chargeType.equals("CHARGE_PER_HUMAN")) ? 0 : 1;
		}

		List<VacancyCalendarDay> days = new ArrayList<VacancyCalendarDay>();
		// days is required: getJSONArray throws JSONException when it is missing.
		JSONArray jdays = jo.getJSONArray("days");
		int size = jdays.length();
		for (int i = 0; i < size; i++) {
			VacancyCalendarDay day = parseDay(jdays.getJSONObject(i));
			// parseDay reads no tax flag, so each day takes the month's value.
			day.taxExclusive = month.taxExclusive;

			// days outside the requested month are kept only when includeAllDays is set
			if (!searchConditions.vacancyKey.startsWith(monthFormat.format(day.date))) {
				// Suppose vacancyKey starts with the same year-month text that a day's date
				// formats to: that day is kept whatever the flag says. A day that formats to a
				// different year-month is kept only when includeAllDays is true. A null
				// searchConditions throws here.
				if (includeAllDays) {
					days.add(day);
				}
			} else {
				days.add(day);
			}
		}

		month.days = days;
		// optJSONObject gives null when the key is absent, and parseMembershipDiscount turns that
		// into an empty discount.
		month.membershipDiscount = parseMembershipDiscount(jo.optJSONObject("membershipDiscount"));
		return month;
	}

	public ApiResponse<VacancyCalendarMonth> search(VacancyCalendarSearchConditions conditions) {
		// Stored before the request because parseMonth reads the conditions while the response is
		// parsed.
		this.searchConditions = conditions;
		ApiResponse<VacancyCalendarMonth> res = requestWithUrl(buildRequestUrl(conditions));
		res.isSuccessOrRestored();
		return res;
	}

	/**
	 * Read in parseMonth, so it must be set before search for the filter to apply to that
	 * response.
	 */
	public void setIncludeAllDays(boolean includeAllDays) {
		this.includeAllDays = includeAllDays;
	}

}
