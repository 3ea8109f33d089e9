/*
 * Builds a vacancy-search request URL from SearchConditions and runs it through ApiBase's
 * requestWithBuilder; the overridden parseBody, parseOptional and parseExtras hooks read the JSON
 * Body into the result list, the paging info and two A/B fields. searchVacancy covers area,
 * coordinate and hotel-list searches, while searchVacancyByHotel asks about one hotel grouped by
 * room. buildVacancyUri adds the target-specific parameters on top of buildBaseUri and stores the
 * query part in queryString. searchVacancy copies that field and the A/B fields onto the response
 * after the request returns, and both search methods give a failed response fixed paging info.
 */
package jp.co.valvilio.travel.andro.api.search.direct;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.api.base.ApiBase;
import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.HotelVacancy;
import jp.co.valvilio.travel.andro.common.enums.ApiResponseType;
import jp.co.valvilio.travel.andro.common.enums.QueryKeys;
import jp.co.valvilio.travel.andro.common.enums.SearchPatternType;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直接指定の空室検索API を扱うクラス。
 * 
 */
public class DomesticSearch extends ApiBase<List<HotelVacancy>> {

    /**
     * Filled from the response Body by parseExtras and read by searchVacancy right after
     * requestWithBuilder returns.
     */
    private String abTestName;
    private String abTestPattern;
    
    /**
     * Query part of the most recent URI built by buildVacancyUri; searchVacancy hands it to the
     * response as maintenance text.
     */
    private String queryString;

	/**
	 * ApiBase receives the fragment's host activity, so the fragment should be attached when this
	 * is constructed, because a detached fragment has a null activity.
	 */
	public DomesticSearch(final Fragment fragmentContext) {
		super(fragmentContext.getActivity());
	}

	/**
	 * サーバーとの通信を経由して、 直接指定の空室検索APIを呼び出す。
	 * 
	 * @param propSearchConditions 検索条件
	 * @param pageNum ページ番号
	 * @return レスポンス
	 */
    public ApiResponse<List<HotelVacancy>> searchVacancy(final SearchConditions propSearchConditions, String pageNum) {
        // The zero defaults only matter when coordinates are absent; then there is no early exit
        // and buildVacancyUri picks another search target.
        Double latitude = 0d;
        Double longitude = 0d;
        // When both coordinates are present they must parse as numbers, or Double.valueOf throws
        // NumberFormatException; if only one is present, this check is skipped entirely.
        if (propSearchConditions.latitude != null && propSearchConditions.longitude != null) {
            latitude = Double.valueOf(propSearchConditions.latitude);
            longitude = Double.valueOf(propSearchConditions.longitude);

            // A non-positive coordinate, e.g. latitude "-33.8" or "0", ends the search here with
            // an empty list, NOTFOUND status and all-zero paging, with no network request.
            // buildVacancyUri repeats the same > 0 test when it chooses its coordinate branch.
            if (latitude <= 0 || longitude <= 0) {
                ApiResponse<List<HotelVacancy>> response = new ApiResponse<List<HotelVacancy>>();
                response.setData(new ArrayList<HotelVacancy>());
                response.setStatus(ApiResponseType.NOTFOUND.getResponseStatus());
                response.setPagingInfo(new PagingInfo(0,0,0,0));

                return response;
            }
        }

		// hotelNo is null, so buildVacancyUri uses its coordinate, hotel-list or area branch;
		// pageNum is passed through unchanged.
		Uri.Builder builder = this.buildVacancyUri(propSearchConditions, pageNum, null);
        // abTestName and abTestPattern are set by parseExtras only when the response has a Body,
        // so they are cleared before each request. A response without a Body therefore leaves
        // them null.
        abTestName = null;
        abTestPattern = null;
        // The parse hooks fill data, pagingInfo and the A/B fields during this call, so those
        // fields are read only after it returns.
        ApiResponse<List<HotelVacancy>> ret = requestWithBuilder(builder);
        // The A/B values reach the caller through the response's request-error and request-notice
        // slots.
        ret.setRequestError(abTestName);
        ret.setRequestNotice(abTestPattern);

        // queryString was just set by the buildVacancyUri call above.
        ret.setMaintenanceText(queryString);

        // Any result that is neither successful nor restored gets its paging info replaced with
        // PagingInfo(0, 0, 1, 1), whatever the failed response contained.
        if (!ret.isSuccessOrRestored()) {
            ret.setPagingInfo(new PagingInfo(0, 0, 1, 1));
        }
		return ret;
	}

	/**
	 * Vacancy search for one hotel. Unlike searchVacancy, it skips the coordinate check and does
	 * not copy the A/B or query-string fields. The non-null hotelNo makes buildVacancyUri take its
	 * hotel branch, which groups by room. queryString is still overwritten by this build.
	 */
	public ApiResponse<List<HotelVacancy>> searchVacancyByHotel(final String hotelNo,
	        final SearchConditions propSearchConditions, String pageNum) {
		Uri.Builder builder = this.buildVacancyUri(propSearchConditions, pageNum, hotelNo);
		ApiResponse<List<HotelVacancy>> ret = requestWithBuilder(builder);

        if (!ret.isSuccessOrRestored()) {
            ret.setPagingInfo(new PagingInfo(0, 0, 1, 1));
        }

		return ret;
	}

    @Override
	protected void parseExtras() throws JSONException {
		if (jsonBody.has("Body")) {
			final JSONObject jsonBodyObj = jsonBody.getJSONObject("Body");
			// optString returns an empty string for a missing key, so a Body without abTestName
			// sets the field to "", not null.
			this.abTestName = jsonBodyObj.optString("abTestName");
			this.abTestPattern = jsonBodyObj.optString("abTestPattern");
		}
	}

    /**
     * If a Body exists but has no pagingInfo object, getJSONObject throws JSONException; with no
     * Body at all, pagingInfo is left as it was.
     */
    @Override
    protected void parseOptional() throws JSONException {
        if (jsonBody.has("Body")) {
            final JSONObject bodyObj = jsonBody.getJSONObject("Body");
            this.pagingInfo = PagingInfo.fromJson(bodyObj.getJSONObject("pagingInfo"));
        }
    }

    /**
     * Listing ads, when present, come first and the hotel array is appended after them; e.g. 2 ads
     * and 10 hotels give 12 entries, with the ads at positions 0 and 1. A Body without a hotel
     * array throws JSONException in both branches, and with no Body, data is not assigned.
     */
    @Override
	protected void parseBody() throws JSONException {
		if (jsonBody.has("Body")) {
			final JSONObject jsonBodyObj = jsonBody.getJSONObject("Body");
			if (jsonBodyObj.has("listingAds")) {
				List<HotelVacancy> hotels = HotelVacancy.fromJsonArray(jsonBodyObj.getJSONArray("listingAds"));
				hotels.addAll(HotelVacancy.fromJsonArray(jsonBodyObj.getJSONArray("hotel")));
				this.data = hotels;
			} else {
                this.data = HotelVacancy.fromJsonArray(jsonBodyObj.getJSONArray("hotel"));
			}
		}
	}

    /**
     * 検索条件からURIを組み立てる。
     */
    protected Uri.Builder buildBaseUri(final SearchConditions propSearchConditions, String pageNum, String numOfdata) {
        // Fixed endpoint. Later parameters are appended in call order, and multi-valued conditions
        // repeat their key once per value.
        final Uri.Builder builder = new Uri.Builder();
        builder.scheme("https");
        builder.authority("api.travel.example");
        builder.path("/travel/apiVacant");

        builder.appendQueryParameter("applicationId", "YOUR_APPLICATION_ID");
        builder.appendQueryParameter("hotelThumbnailSize", "2");
        builder.appendQueryParameter(QueryKeys.AREA_LARGE.dsQuery, "japan");

        // Guest and room counts are always sent as decimal strings, zeros included.
        builder.appendQueryParameter(QueryKeys.ADULT_NUM.dsQuery, String.valueOf(propSearchConditions.adultNum));
        builder.appendQueryParameter(QueryKeys.UPCLASS_NUM.dsQuery, String.valueOf(propSearchConditions.upClassNum));
        builder.appendQueryParameter(QueryKeys.LOWCLASS_NUM.dsQuery, String.valueOf(propSearchConditions.lowClassNum));
        builder.appendQueryParameter(QueryKeys.INFANT_WITH_MB_NUM.dsQuery, String.valueOf(propSearchConditions.infantWithMBNum));
        builder.appendQueryParameter(QueryKeys.INFANT_WITH_M_NUM.dsQuery, String.valueOf(propSearchConditions.infantWithMNum));
        builder.appendQueryParameter(QueryKeys.INFANT_WITH_B_NUM.dsQuery, String.valueOf(propSearchConditions.infantWithBNum));
        builder.appendQueryParameter(QueryKeys.INFANT_WITHOUT_MB_NUM.dsQuery, String.valueOf(propSearchConditions.infantWithoutMBNum));
        builder.appendQueryParameter(QueryKeys.ROOM_NUM.dsQuery, String.valueOf(propSearchConditions.roomNum));

        builder.appendQueryParameter(QueryKeys.CHECKIN.dsQuery, CalendarUtil.formatDate(propSearchConditions.checkIn));
        builder.appendQueryParameter(QueryKeys.CHECKOUT.dsQuery, CalendarUtil.formatDate(propSearchConditions.checkOut));

        // Charge bounds are sent only when positive, so 0 or a negative value means no bound; e.g.
        // chargeMin 0 and chargeMax 15000 send only the maximum.
        if (propSearchConditions.chargeMin > 0) {
            builder.appendQueryParameter(QueryKeys.CHARGE_MIN.dsQuery, String.valueOf(propSearchConditions.chargeMin));
        }
        if (propSearchConditions.chargeMax > 0) {
            builder.appendQueryParameter(QueryKeys.CHARGE_MAX.dsQuery, String.valueOf(propSearchConditions.chargeMax));
        }

        // Each squeeze code is routed by its value: "10" goes to POINT_MIN's hotelQuery key,
        // "suite" to ROOM_CONDITION, "bath-rest" to ROOM_EQUIP, and any other code to SQUEEZEZ, so
        // {"suite", "x"} adds two different parameters. A null element makes the string switch
        // throw NullPointerException.
        if (propSearchConditions.squeezeConditions != null && !propSearchConditions.squeezeConditions.isEmpty()) {
            for (String specCode : propSearchConditions.squeezeConditions) {
                switch (specCode) {
                    case "10":
                        builder.appendQueryParameter(QueryKeys.POINT_MIN.hotelQuery, specCode);
                        break;

                    case "suite":
                        builder.appendQueryParameter(QueryKeys.ROOM_CONDITION.dsQuery, specCode);
                        break;

                    case "bath-rest":
                        builder.appendQueryParameter(QueryKeys.ROOM_EQUIP.dsQuery, specCode);
                        break;

                    default:
                        builder.appendQueryParameter(QueryKeys.SQUEEZEZ.dsQuery, specCode);
                        break;
                }
            }
        }

        // Each room type and each bed type becomes its own repeated parameter; null or empty lists
        // add nothing.
        if (propSearchConditions.roomTypes != null && !propSearchConditions.roomTypes.isEmpty()) {
            for(String roomType: propSearchConditions.roomTypes){
                builder.appendQueryParameter(QueryKeys.ROOM_TYPE.dsQuery, roomType);
            }
        }
        if (propSearchConditions.bedTypes != null && !propSearchConditions.bedTypes.isEmpty()) {
            for(String bedType: propSearchConditions.bedTypes){
                builder.appendQueryParameter(QueryKeys.BED_TYPE.dsQuery, bedType);
            }
        }

        // ソート順
        builder.appendQueryParameter("sort", propSearchConditions.sortType);

        // ページ番号
        builder.appendQueryParameter("page", pageNum);
        // データ数
        builder.appendQueryParameter("hits", numOfdata);

        builder.appendQueryParameter("format", "json");
        builder.appendQueryParameter("datumType", "1");

        // 深夜プランの処理
        if (propSearchConditions.searchType != null && SearchConditionsUtil.isMidnightPlan(propSearchConditions)) {
            if (debugManager.isDebugEnabled()) {
                builder.appendQueryParameter("searchType", "midnight-rakutora");
            } else {
                builder.appendQueryParameter("searchType", propSearchConditions.searchType);
            }
        }
        return builder;
    }

	/**
	 * Always asks for 10 hits per page. The target parameters come from the first case that
	 * matches: a hotelNo, then two positive coordinates, then a non-empty targetHotels list, and
	 * otherwise the area codes. For example, conditions with both coordinates and targetHotels
	 * search by location only. Every case sets responseType to large.
	 */
	protected Uri.Builder buildVacancyUri(final SearchConditions propSearchConditions, String pageNum, String hotelNo) {
		Uri.Builder builder = this.buildBaseUri(propSearchConditions, pageNum, String.valueOf(10));

        // This is the only branch that groups by room; all the others group by hotel.
        if (hotelNo != null) {
			builder.appendQueryParameter(QueryKeys.HOTEL_NO.dsQuery, hotelNo);
			builder.appendQueryParameter("searchPattern", String.valueOf(SearchPatternType.GROUP_BY_ROOM.getSearchPatternType()));
            builder.appendQueryParameter("responseType", "large");
        } else if (propSearchConditions.latitude != null && propSearchConditions.longitude != null
                && Double.valueOf(propSearchConditions.latitude) > 0
                && Double.valueOf(propSearchConditions.longitude) > 0) {
            // 位置指定の場合
            builder.appendQueryParameter(QueryKeys.LATITUDE.dsQuery, propSearchConditions.latitude);
            builder.appendQueryParameter(QueryKeys.LONGITUDE.dsQuery, propSearchConditions.longitude);
            builder.appendQueryParameter("searchRadius", propSearchConditions.searchRadius);

            builder.appendQueryParameter("searchPattern", String.valueOf(SearchPatternType.GROUP_BY_HOTEL.getSearchPatternType()));
            builder.appendQueryParameter("responseType", "large");
        } else if (propSearchConditions.targetHotels != null && !propSearchConditions.targetHotels.isEmpty()) {
            // Each target hotel is sent as its own hotelNo parameter.
            for(String hotelCode: propSearchConditions.targetHotels){
                builder.appendQueryParameter("hotelNo", hotelCode);
            }
			builder.appendQueryParameter("searchPattern", String.valueOf(SearchPatternType.GROUP_BY_HOTEL.getSearchPatternType()));
            builder.appendQueryParameter("responseType", "large");
        } else {
			// Area fallback: the middle and small codes are always appended, while the detail code
			// is added only when it is non-empty.
			builder.appendQueryParameter(QueryKeys.AREA_MIDDLE.dsQuery, propSearchConditions.middleAreaCode);
            builder.appendQueryParameter(QueryKeys.AREA_SMALL.dsQuery, propSearchConditions.smallAreaCode);

            if (StringUtils.isNotEmpty(propSearchConditions.detailAreaCode)) {
                builder.appendQueryParameter(QueryKeys.AREA_DETAIL.dsQuery, propSearchConditions.detailAreaCode);
            }

			builder.appendQueryParameter("searchPattern", String.valueOf(SearchPatternType.GROUP_BY_HOTEL.getSearchPatternType()));
			builder.appendQueryParameter("responseType", "large");
		}

        // 料金モード
        builder.appendQueryParameter("pricemode", "totalPricePerPerson");

        // deviceId を含まないクエリ文字列を保持する
        String[] split = builder.toString().split("\\?");
        // Splitting on '?' leaves the encoded query as element 1; the base URI always carries
        // parameters, so the '?' is present. Every build overwrites this field.
        queryString = split[1];

        // deviceId is sent only when it is non-null and non-empty.
        if(StringUtils.isNotNullOrEmpty(propSearchConditions.deviceId)) {
            builder.appendQueryParameter("deviceId", propSearchConditions.deviceId);
        }
		return builder;
	}
}
