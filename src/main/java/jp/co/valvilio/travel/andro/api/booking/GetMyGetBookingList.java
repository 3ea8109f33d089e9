/*
 * Turns the member's booking-list response into BookingInfo beans. parseBody reads the paging
 * block, walks the "booking" array and builds each bean with one long positional constructor call,
 * handing nested arrays and objects to the private parse helpers below. Each helper reads one key
 * of a booking item and returns a filled list or bean, an empty list, or null, and that choice
 * decides what BookingInfo holds when the key is absent. The access token kept in accessToken3
 * feeds both the cache path and the request parameters, and each response body is written to file
 * when its status is handled.
 */
package jp.co.valvilio.travel.andro.api.booking;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.MemberRankBenefits;
import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.beans.RewardInfo;
import jp.co.valvilio.travel.andro.beans.mybooking.AllRooms;
import jp.co.valvilio.travel.andro.beans.mybooking.BookingInfo;
import jp.co.valvilio.travel.andro.beans.mybooking.DomesticBookingCancelPolicy;
import jp.co.valvilio.travel.andro.beans.mybooking.HotelBookingCouponsItem;
import jp.co.valvilio.travel.andro.beans.mybooking.MealInfoNew;
import jp.co.valvilio.travel.andro.beans.mybooking.RemarkPetBean;
import jp.co.valvilio.travel.andro.beans.mybooking.RemarkStayBean;
import jp.co.valvilio.travel.andro.beans.point.PointInfo;
import jp.co.valvilio.travel.andro.util.JSONUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Typed as GetBookingBase<BookingInfo> so that parseBody fills an ApiResponse whose data is a
 * List<BookingInfo>.
 */
public class GetMyGetBookingList extends GetBookingBase<BookingInfo> {

	/**
	 * Access token from the three-argument constructor; stays null when the four-argument
	 * constructor is used, and is passed unchanged to getCachePath and createParams.
	 */
	private String accessToken3;

	/**
	 * Paged variant: forwards the page number and both keys to the base and leaves accessToken3
	 * unset.
	 */
	public GetMyGetBookingList(Context context, int pageNumber, String apiKey, String secretApiKey) {
		super(context, pageNumber, apiKey, secretApiKey);
	}

	/**
	 * Token variant: always requests page 0, passes null in the second key slot and the given
	 * apiKey in the last slot, and keeps the token for the cache path and parameters.
	 */
	public GetMyGetBookingList(Context context, String accessToken, String apiKey) {
		super(context, 0, null, apiKey);
		this.accessToken3 = accessToken;
	}

	@Override
	public String getCachePath() {
		// Builds the path through the base helper from the request type, the current page, a fixed
		// 1 and the token.
		return getCachedFilePath(getType(), getPage(), 1, accessToken3);
	}

	@Override
	protected void parseBody(ApiResponse<List<BookingInfo>> response, JSONObject root) throws JSONException {
		// pagingInfoのパース
		response.setPagingInfo(PagingInfo.fromJson(root.getJSONObject("pagingInfo")));
		// getJSONArray throws JSONException when "booking" is missing or is not an array, so such
		// a body fails the whole parse instead of giving an empty list; the paging block above
		// uses a throwing getter too.
		JSONArray bookingArray = root.getJSONArray("booking");
        List<BookingInfo> bookingInfos = new ArrayList<>();
        // The length is read once before the loop; an empty array leaves bookingInfos empty, and
        // setData still receives a non-null list.
        for (int j = 0, length = bookingArray.length(); j < length; j++) {
            JSONObject item = bookingArray.getJSONObject(j);
			// Arguments are positional and must match the BookingInfo constructor order exactly;
			// neighbours of the same type would still compile after a swap and silently fill the
			// wrong fields. has plus !isNull makes a missing key and a JSON null share one
			// default: null for text, false for flags, 0 for numbers, and -1 for
			// pointEligibleAmount so absence differs from a real zero. cancelPolicyNew, allRooms,
			// mealInfoPerDay and notices default to empty lists; coupons, pointInfos and both
			// remarks default to null. dailyCharge is kept as raw JSON text.
			BookingInfo bookingInfoBean =
                    new BookingInfo
                    (
                            item.has("bookingId") && !item.isNull("bookingId") ? item.getString("bookingId") : null,
                            item.has("bookingDate") && !item.isNull("bookingDate") ? item.getString("bookingDate") : null,
                            item.has("bookingStatus") && !item.isNull("bookingStatus") ? item.getString("bookingStatus") : null,
                            item.has("oldBookingId") && !item.isNull("oldBookingId") ? item.getString("oldBookingId") : null,
                            item.has("newBookingId") && !item.isNull("newBookingId") ? item.getString("newBookingId") : null,
                            item.has("cancelDate") && !item.isNull("cancelDate") ? item.getString("cancelDate") : null,
                            item.has("couponApplicationEligible") && !item.isNull("couponApplicationEligible") ? item.getBoolean("couponApplicationEligible") : false,
                            item.has("hotelNo") && !item.isNull("hotelNo") ? item.getString("hotelNo") : null,
                            item.has("hotelName") && !item.isNull("hotelName") ? item.getString("hotelName") : null,
                            item.has("address") && !item.isNull("address") ? item.getString("address") : null,
                            item.has("contact") && !item.isNull("contact") ? item.getString("contact") : null,
                            item.has("hotelTelNo") && !item.isNull("hotelTelNo") ? item.getString("hotelTelNo") : null,
                            item.has("checkIn") && !item.isNull("checkIn") ? item.getString("checkIn") : null,
                            item.has("checkOut") && !item.isNull("checkOut") ? item.getString("checkOut") : null,
                            item.has("checkInTime") && !item.isNull("checkInTime") ? item.getString("checkInTime") : null,
                            item.has("defaultCheckOutTime") && !item.isNull("defaultCheckOutTime") ? item.getString("defaultCheckOutTime") : null,
                            item.has("roomType") && !item.isNull("roomType") ? item.getString("roomType") : null,
                            item.has("roomTypeDetail") && !item.isNull("roomTypeDetail") ? item.getString("roomTypeDetail") : null,
                            item.has("planName") && !item.isNull("planName") ? item.getString("planName") : null,
                            item.has("planDetail") && !item.isNull("planDetail") ? item.getString("planDetail") : null,
                            item.has("adultNum") && !item.isNull("adultNum") ? item.getInt("adultNum") : 0,
                            item.has("childNum") && !item.isNull("childNum") ? item.getInt("childNum") : 0,
                            (item.has("totalCharge") && !item.isNull("totalCharge")) ? item.getLong("totalCharge") : 0,
                            item.has("coupons") && !item.isNull("coupons") ? parseCoupons(item, "coupons") : null,
                            item.has("couponUsing") && !item.isNull("couponUsing") ? item.getString("couponUsing") : null,
                            item.has("pointUsing") && !item.isNull("pointUsing") ? item.getString("pointUsing") : null,
                            item.has("rakutenPoint") && !item.isNull("rakutenPoint") ? item.getString("rakutenPoint") : null,
                            item.has("memo1") && !item.isNull("memo1") ? item.getString("memo1") : null,
                            item.has("memo2") && !item.isNull("memo2") ? item.getString("memo2") : null,
                            item.has("cancelPolicy") && !item.isNull("cancelPolicy") ? item.getString("cancelPolicy") : null,
                            item.has("recieptPolicy") && !item.isNull("recieptPolicy") ? item.getString("recieptPolicy") : null,
                            item.has("payment") && !item.isNull("payment") ? item.getString("payment") : null,
                            item.has("currency") && !item.isNull("currency") ? item.getString("currency") : null,
                            item.has("tax") && !item.isNull("tax") ? item.getString("tax") : null,
                            !item.isNull("dailyCharge") ? item.getJSONArray("dailyCharge").toString() : null,
                            item.has("personNumTotal") && !item.isNull("personNumTotal") ? item.getInt("personNumTotal") : 0,
                            item.has("payCharge") && !item.isNull("payCharge") ? item.getLong("payCharge") : 0,
                            item.has("lodgerName") && !item.isNull("lodgerName") ? item.getString("lodgerName") : null,
                            item.has("latitude") && !item.isNull("latitude") ? item.getString("latitude") : null,
                            item.has("longitude") && !item.isNull("longitude") ? item.getString("longitude") : null,
                            item.has("payBackType") && !item.isNull("payBackType") ? item.getInt("payBackType") : 0,
                            item.has("payBackAmount") && !item.isNull("payBackAmount") ? item.getInt("payBackAmount") : 0,
                            item.has("qrcodeActdata") && !item.isNull("qrcodeActdata") ? item.getString("qrcodeActdata") : null,
                            item.has("payBackQrCodeData") && !item.isNull("payBackQrCodeData") ? item.getString("payBackQrCodeData") : null,
                            item.has("creditCardPayment") && !item.isNull("creditCardPayment") ? item.getString("creditCardPayment") : null,
                            item.has("cancelPolicyNew") && !item.isNull("cancelPolicyNew") ? parseCancelPolicies(item) : new ArrayList<>(),
                            item.has("hotelImageUrl") && !item.isNull("hotelImageUrl") ? item.getString("hotelImageUrl") : null,
                            item.has("postalCode") && !item.isNull("postalCode") ? item.getString("postalCode") : null,
                            item.has("allRooms") && !item.isNull("allRooms") ? parseAllRooms(item) : new ArrayList<>(),
                            item.has("mealInfoPerDay") && !item.isNull("mealInfoPerDay") ? parseMealInfos(item) : new ArrayList<>(),
                            item.has("remarkStay") && !item.isNull("remarkStay") ? parseRemarkStay(item) : null,
                            item.has("remarkPet") && !item.isNull("remarkPet") ? parseRemarkPet(item) : null,
                            item.has("cancelable") && !item.isNull("cancelable") ? item.getBoolean("cancelable") : false,
                            item.has("cancelUnavailableReason") && !item.isNull("cancelUnavailableReason") ? item.getString("cancelUnavailableReason") : null,
                            item.has("cancelFee") && !item.isNull("cancelFee") ? item.getInt("cancelFee") : 0,
                            item.has("currentRoomCancelFee") && !item.isNull("currentRoomCancelFee") ? item.getString("currentRoomCancelFee") : null,
                            item.has("allRoomsCancelFee") && !item.isNull("allRoomsCancelFee") ? item.getString("allRoomsCancelFee") : null,
                            item.has("paymentStatus") && !item.isNull("paymentStatus") ? item.getString("paymentStatus") : null,
                            item.has("refundAmount") && !item.isNull("refundAmount") ? item.getInt("refundAmount") : 0,
                            item.has("paidLocal") && !item.isNull("paidLocal") ? item.getInt("paidLocal") : 0,
                            item.has("paidCard") && !item.isNull("paidCard") ? item.getInt("paidCard") : 0,
                            item.has("hasReceipt") && !item.isNull("hasReceipt") ? item.getBoolean("hasReceipt") : false,
                            item.has("receiptIssued") && !item.isNull("receiptIssued") ? item.getBoolean("receiptIssued") : false,
                            item.has("notices") && !item.isNull("notices") ? parseNotices(item) : new ArrayList<>(),
                            item.has("paymentMethod") && !item.isNull("paymentMethod") ? item.getString("paymentMethod") : null,
                            item.has("cancelPayment") && !item.isNull("cancelPayment") ? item.getInt("cancelPayment") : 0,
                            item.has("currentRoomRefundAmount") && !item.isNull("currentRoomRefundAmount") ? item.getInt("currentRoomRefundAmount") : 0,
                            item.has("allRoomsRefundAmount") && !item.isNull("allRoomsRefundAmount") ? item.getInt("allRoomsRefundAmount") : 0,
                            item.has("shortenable") && !item.isNull("shortenable") ? item.getBoolean("shortenable") : false,
                            item.has("pointEligibleAmount") && !item.isNull("pointEligibleAmount") ? item.getInt("pointEligibleAmount") : -1,
                            parseMemberRankBenefits(item, "memberRankRewards"),
                            item.has("checkOutTime") && !item.isNull("checkOutTime") ? item.getString("checkOutTime") : null,
							item.has("pointInfos") && !item.isNull("pointInfos") ? parsePointInfos(item, "pointInfos") : null,
							item.has("isRMPActive") && !item.isNull("isRMPActive") ? item.getBoolean("isRMPActive") : false,
                            item.has("invoiceQualified") && !item.isNull("invoiceQualified") ? item.getBoolean("invoiceQualified") : false,
							item.has("rmpUrl") && !item.isNull("rmpUrl") ? item.getString("rmpUrl") : null
                    );
			// Beans are appended in array order, so the list keeps the server's ordering.
			bookingInfos.add(bookingInfoBean);
        }
		// Data is set only after every item has parsed; a JSONException in any item propagates and
		// no partial list is stored.
		response.setData(bookingInfos);
	}

    /**
     * Maps each allRooms element with Gson by passing its JSON text, so AllRooms fields are
     * matched by name instead of read by hand; returns an empty list, not null, when the key is
     * absent.
     */
    private List<AllRooms> parseAllRooms(JSONObject item) throws JSONException {
        if (item != null && item.has("allRooms")) {
            JSONArray allRooms = item.getJSONArray("allRooms");
            List<AllRooms> rooms = new ArrayList<>();
            Gson gson = new Gson();
            for (int j = 0; j < allRooms.length(); j++) {
                JSONObject room = allRooms.getJSONObject(j);
                // A non-object element makes getJSONObject throw, which aborts the whole booking
                // parse.
                rooms.add(gson.fromJson(room.toString(), AllRooms.class));
            }
            return rooms;
        }
        return new ArrayList<>();
    }

    /**
     * Builds one MealInfoNew per day; stayDate falls back to null and a day without meals gets an
     * empty list.
     */
    private List<MealInfoNew> parseMealInfos(JSONObject item) throws JSONException {
        if (item != null && item.has("mealInfoPerDay")) {
            JSONArray data = item.getJSONArray("mealInfoPerDay");
            List<MealInfoNew> meals = new ArrayList<>();
            for (int j = 0; j < data.length(); j++) {
                JSONObject mealItem = data.getJSONObject(j);
                // stayDate is argument one and the meal list argument two; both are positional.
                MealInfoNew mealInfoNewBean = new MealInfoNew(
                        mealItem.has("stayDate") && !mealItem.isNull("stayDate") ? mealItem.getString("stayDate") : null,
                        mealItem.has("meals") && !mealItem.isNull("meals") ? parseMeals(mealItem) : new ArrayList<>()
                );
                meals.add(mealInfoNewBean);
            }
            return meals;
        }
        return new ArrayList<>();
    }

    /**
     * Each meal keeps its category and meal text; options is null, not empty, when missing or JSON
     * null, so users of MealBean must check it.
     */
    private ArrayList<MealInfoNew.MealBean> parseMeals(JSONObject item) throws JSONException {
        if (item != null && item.has("meals")) {
            JSONArray meals = item.getJSONArray("meals");
            ArrayList<MealInfoNew.MealBean> beans = new ArrayList<>();
            for (int w = 0; w < meals.length(); w++) {
                JSONObject mealInfoNewBean = meals.getJSONObject(w);
                beans.add(
                        new MealInfoNew.MealBean(
                                mealInfoNewBean.has("category") && !mealInfoNewBean.isNull("category") ? mealInfoNewBean.getString("category") : null,
                                mealInfoNewBean.has("meal") && !mealInfoNewBean.isNull("meal") ? mealInfoNewBean.getString("meal") : null,
                                mealInfoNewBean.has("options") && !mealInfoNewBean.isNull("options") ? parseMealOptions(mealInfoNewBean) : null
                        )
                );
            }
            return beans;
        }
        return new ArrayList<>();
    }

    /**
     * Collects option entries as strings in array order; the null return happens only when the key
     * is absent, which the caller already rules out.
     */
    private List<String> parseMealOptions(JSONObject mealBean) throws JSONException {
        if (mealBean != null && mealBean.has("options")) {
            JSONArray options = mealBean.getJSONArray("options");
            List<String> mealOptions = new ArrayList<>();
            for (int i = 0; i < options.length(); i++) {
                mealOptions.add(options.getString(i));
            }
            return mealOptions;
        }

        return null;
    }

    /**
     * Reads the q and a pair of remarkStay; each part may be null on its own.
     */
    private RemarkStayBean parseRemarkStay(JSONObject item) throws JSONException {
        if (item != null && item.has("remarkStay")) {
            JSONObject remarkStay = item.getJSONObject("remarkStay");
            return new RemarkStayBean(
                    remarkStay.has("q") && !remarkStay.isNull("q") ? remarkStay.getString("q") : null,
                    remarkStay.has("a") && !remarkStay.isNull("a") ? remarkStay.getString("a") : null
            );
        }
        return null;
    }

    /**
     * Same q and a shape as remarkStay, read from remarkPet.
     */
    private RemarkPetBean parseRemarkPet(JSONObject item) throws JSONException {
        if (item != null && item.has("remarkPet")) {
            JSONObject remarkPet = item.getJSONObject("remarkPet");
            return new RemarkPetBean(
                    remarkPet.has("q") && !remarkPet.isNull("q") ? remarkPet.getString("q") : null,
                    remarkPet.has("a") && !remarkPet.isNull("a") ? remarkPet.getString("a") : null
            );
        }
        return null;
    }

    /**
     * The key name is a parameter; unlike the other list helpers this returns null when the key is
     * absent, matching the null default parseBody uses for coupons.
     */
    private List<HotelBookingCouponsItem> parseCoupons(JSONObject item, String propName) throws JSONException {
        if (item != null && item.has(propName)) {
            JSONArray coupons = item.getJSONArray(propName);
            List<HotelBookingCouponsItem> couponList = new ArrayList<>();
            Gson gson = new Gson();
            for (int i = 0; i < coupons.length(); i++) {
                JSONObject couponItem = coupons.getJSONObject(i);
                couponList.add(gson.fromJson(couponItem.toString(), HotelBookingCouponsItem.class));
            }
            return couponList;
        }

        return null;
    }

    /**
     * Gson fills each policy by field name, then setRemark copies the separate specials string
     * onto it, so that value arrives even though its JSON key differs from the remark setter's
     * name.
     */
    private List<DomesticBookingCancelPolicy> parseCancelPolicies(JSONObject item) throws JSONException {
        if (item != null && item.has("cancelPolicyNew")) {
            JSONArray cancelPolicies = item.getJSONArray("cancelPolicyNew");
            List<DomesticBookingCancelPolicy> policies = new ArrayList<>();
            Gson gson = new Gson();
            for (int i = 0; i < cancelPolicies.length(); i++) {
                JSONObject policyItem = cancelPolicies.getJSONObject(i);
                DomesticBookingCancelPolicy cancelPolicy;
                cancelPolicy = gson.fromJson(policyItem.toString(), DomesticBookingCancelPolicy.class);
                // Runs after fromJson and so overwrites whatever remark held after mapping; a
                // missing or null specials sets remark to null.
                cancelPolicy.setRemark(policyItem.has("specials") && !policyItem.isNull("specials") ? policyItem.getString("specials") : null);
                policies.add(cancelPolicy);
            }
            return policies;
        }
        return new ArrayList<>();
    }

    /**
     * Notices are plain strings in array order; the empty-list default matches the fallback
     * parseBody uses for this key.
     */
    private List<String> parseNotices(JSONObject item) throws JSONException {
        if (item != null && item.has("notices")) {
            JSONArray noticeArray = item.getJSONArray("notices");
            List<String> notices = new ArrayList<>();
            for (int i = 0; i < noticeArray.length(); i++) {
                notices.add(noticeArray.getString(i));
            }

            return notices;
        }
        return new ArrayList<>();
    }

    /**
     * Maps each element to PointInfo with Gson; returns null when the key is absent, matching the
     * null default parseBody uses for pointInfos.
     */
    private ArrayList<PointInfo> parsePointInfos(JSONObject item, String propName) throws JSONException {
        if (item != null && item.has(propName)) {
            JSONArray points = item.getJSONArray(propName);
            ArrayList<PointInfo> pointInfos = new ArrayList<>();
            Gson gson = new Gson();
            for (int i = 0; i < points.length(); i++) {
                JSONObject point = points.getJSONObject(i);
                pointInfos.add(gson.fromJson(point.toString(), PointInfo.class));
            }
            return pointInfos;
        }
        return null;
    }

    /**
     * Never returns null: without the key the caller gets a fresh MemberRankBenefits with no
     * setters applied, which is why parseBody calls it without its own has/isNull guard.
     */
    private MemberRankBenefits parseMemberRankBenefits(JSONObject root, String key) throws JSONException {
        MemberRankBenefits rankBenefits = new MemberRankBenefits();
        if (root.has(key) && !root.isNull(key)) {
            JSONObject rankBenefitsData = root.getJSONObject(key);
            Gson gson = new Gson();
            // Rank is read with a default of -1, and availability is taken from the
            // restrictionCoupon flag.
            rankBenefits.setRank(JSONUtil.getIntOrDefault(rankBenefitsData, "memberRank", -1));
            rankBenefits.setAvailable(JSONUtil.getBooleanSafe(rankBenefitsData, "restrictionCoupon"));
            List<RewardInfo> rewardInfos = new ArrayList<>();
            // optJSONArray gives null for a missing or non-array value, which leaves rewards as
            // the empty list rather than null.
            JSONArray rewards = rankBenefitsData.optJSONArray("rewards");
            if (rewards != null) {
                // The TypeToken gives Gson the generic List<RewardInfo> type that erasure would
                // otherwise lose, so elements become RewardInfo objects and not plain maps.
                rewardInfos = gson.fromJson(rewards.toString(), new TypeToken<List<RewardInfo>>() {
                }.getType());
            }
            rankBenefits.setRewards(rewardInfos);
        }
        return rankBenefits;
    }

	@Override
	protected Map<String, String> createParams(String distNo, String planNo, String roomTypeCode) {
		// Hands the fixed operation name hotelmybooking and the token to the shared builder, along
		// with the caller's plan and room arguments.
		return super.buildBaseParams("hotelmybooking", distNo, planNo, roomTypeCode, accessToken3);
	}

	@Override
	public void onResponseStatus() {
		// Writes the received jsonBody through the base writeToFile each time a response status is
		// handled.
		writeToFile(jsonBody);
	}
}
