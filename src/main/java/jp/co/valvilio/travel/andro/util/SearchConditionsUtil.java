/*
 * Converts search conditions between their forms: query parameters of a search URI (read by
 * fromUri, written by appendToUri), Bundles, private SharedPreferences, price-detail API
 * parameters, display strings and deep copies. It also supplies fixed key sets for facility, plan
 * option, room type and room style filters. Every method is static and works only on the
 * SearchConditions passed in, so the class holds no state of its own. hasStayDates gates the
 * date-dependent helpers. fromUri folds room equipment, room condition and point parameters into
 * the squeeze list, and appendToUri splits selected values back out.
 */
package jp.co.valvilio.travel.andro.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jp.co.valvilio.api.travel.model.TravelPriceDetailParameters;
import jp.co.valvilio.api.travel.model.TravelPriceDetailPerson;
import jp.co.valvilio.api.travel.model.TravelPriceDetailPlan;
import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.beans.Area;
import jp.co.valvilio.travel.andro.beans.AreaMap;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.beans.dsearch.Room;
import jp.co.valvilio.travel.andro.beans.validator.SearchConditionsValidator;
import jp.co.valvilio.travel.andro.common.enums.QueryKeys;

import org.joda.time.Days;
import org.joda.time.format.DateTimeFormatter;

public class SearchConditionsUtil {
    /**
     * Used only for the debug message in getGuestNightCountText; the tag is the simple name of
     * SearchConditions, not of this class.
     */
    private static final String LOG_TAG = SearchConditions.class.getSimpleName();

    /**
     * Adults plus every child and infant category from getNonAdultGuestCount; for example, 2
     * adults with 1 upper-class child and 1 infant give 4.
     */
    public static int getTotalGuestCount(SearchConditions conditions) {
        return conditions.adultNum + getNonAdultGuestCount(conditions);
    }

    /**
     * Sum of all children and infants in the conditions.
     */
    public static int getNonAdultGuestCount(SearchConditions conditions) {
        return conditions.upClassNum + conditions.lowClassNum + conditions.infantWithMBNum
                + conditions.infantWithMNum + conditions.infantWithBNum + conditions.infantWithoutMBNum;
    }

    /**
     * Conditions checking in today and checking out tomorrow.
     */
    public static SearchConditions createDefaultConditions(List<String> roomClassIds) {
        // The room class ids go straight to the SearchConditions constructor, and "today" comes
        // from SystemCalendarUtil, which decides both dates.
        final SearchConditions conditions = new SearchConditions(roomClassIds);
        Calendar checkInCal = SystemCalendarUtil.getCalendar();
        conditions.checkIn = checkInCal;
        // The clone is needed because Calendar is mutable: adding a day to checkInCal itself would
        // move check-in as well, leaving both fields on one object and a zero-night stay.
        Calendar checkOutCal = (Calendar) checkInCal.clone();
        checkOutCal.add(Calendar.DATE, 1);
        conditions.checkOut = checkOutCal;
        return conditions;
    }

    /**
     * Packs the seven guest counts under keys named after the fields; toGuestAndRoomBundle uses
     * the same keys plus roomNum, so a receiver can read either bundle with one set of key names.
     */
    public static Bundle toGuestBundle(SearchConditions conditions) {
        Bundle bundle = new Bundle();
        bundle.putInt("adultNum", conditions.adultNum);
        bundle.putInt("upClassNum", conditions.upClassNum);
        bundle.putInt("lowClassNum", conditions.lowClassNum);
        bundle.putInt("infantWithMBNum", conditions.infantWithMBNum);
        bundle.putInt("infantWithMNum", conditions.infantWithMNum);
        bundle.putInt("infantWithBNum", conditions.infantWithBNum);
        bundle.putInt("infantWithoutMBNum", conditions.infantWithoutMBNum);
        return bundle;
    }

    /**
     * Returns null when Resources is null or either stay date is missing, so callers must handle a
     * null label.
     */
    public static String getGuestNightCountText(SearchConditions conditions, Resources res) {
        if (res == null) {
            Log.d(LOG_TAG, "getGuestNightCountText called with a null Ressource reference");
            return null;
        }

        if (!SearchConditionsUtil.hasStayDates(conditions)) {
            return null;
        }

        // The non-adult count picks the format: 2 adults, 1 child and 2 nights use
        // adultsKidsNightsCountFormat with (2, 1, 2), while 2 adults alone for 2 nights use
        // adultsNightsCountFormat with (2, 2).
        return SearchConditionsUtil.getNonAdultGuestCount(conditions) > 0 ?
                res.getString(R.string.adultsKidsNightsCountFormat,
                        conditions.adultNum,
                        SearchConditionsUtil.getNonAdultGuestCount(conditions),
                        SearchConditionsUtil.getNightCount(conditions)) :
                res.getString(R.string.adultsNightsCountFormat,
                        conditions.adultNum, SearchConditionsUtil.getNightCount(conditions));
    }

    /**
     * Same keys as toGuestBundle plus roomNum, for screens that edit guests and rooms together.
     */
    public static Bundle toGuestAndRoomBundle(SearchConditions conditions) {
        Bundle bundle = new Bundle();
        bundle.putInt("adultNum", conditions.adultNum);
        bundle.putInt("upClassNum", conditions.upClassNum);
        bundle.putInt("lowClassNum", conditions.lowClassNum);
        bundle.putInt("infantWithMBNum", conditions.infantWithMBNum);
        bundle.putInt("infantWithMNum", conditions.infantWithMNum);
        bundle.putInt("infantWithBNum", conditions.infantWithBNum);
        bundle.putInt("infantWithoutMBNum", conditions.infantWithoutMBNum);
        bundle.putInt("roomNum", conditions.roomNum);
        return bundle;
    }

    /**
     * Both Calendars are stored only when hasStayDates holds, so an empty bundle means "no dates"
     * and a receiver must treat absent keys that way rather than reading defaults.
     */
    public static Bundle toCheckInOutBundle(SearchConditions conditions) {
        Bundle bundle = new Bundle();
        if (SearchConditionsUtil.hasStayDates(conditions)) {
            bundle.putSerializable("checkIn", conditions.checkIn);
            bundle.putSerializable("checkOut", conditions.checkOut);
        }
        return bundle;
    }

    /**
     * Zero bounds are written too; appendToUri, by contrast, leaves out any bound that is not
     * positive.
     */
    public static Bundle toChargeBundle(SearchConditions conditions) {
        Bundle bundle = new Bundle();
        bundle.putInt("chargeMin", conditions.chargeMin);
        bundle.putInt("chargeMax", conditions.chargeMax);
        return bundle;
    }

    /**
     * The area gets an empty name; only its codes are filled from the conditions.
     */
    public static Area toArea(SearchConditions conditions) {
        Area area = new Area("");
        area.majorMiddleCode = conditions.middleAreaCode;
        area.majorSmallCode = conditions.smallAreaCode;
        // A detail code takes priority: with detail "D1" and small "S1", both code and primaryCode
        // become "D1"; without a detail code, code is "S1" and primaryCode is left as constructed.
        if (StringUtils.isNotEmpty(conditions.detailAreaCode)) {
            area.primaryCode = conditions.detailAreaCode;
            area.code = area.primaryCode;
        } else {
            area.code = conditions.smallAreaCode;
        }
        return area;
    }

    /**
     * Number of nights between check-in and check-out, or 0 without stay dates.
     */
    public static int getNightCount(SearchConditions conditions) {
        // Returning 0 without dates, rather than failing, lets the text and pricing helpers call
        // this freely.
        if (!SearchConditionsUtil.hasStayDates(conditions)) {
            return 0;
        }

        long nights;
        DateTimeFormatter dtf = DateUtil.dateFormatter;
        // Formatting each Calendar to a date string and parsing it back as a LocalDate drops the
        // time of day, so nights count calendar days: check-in late on the 10th and check-out
        // early on the 12th give 2. Joda's daysBetween gives a negative count when check-out
        // precedes check-in.
        Days d = Days.daysBetween(dtf.parseLocalDate(CalendarUtil.formatDate(conditions.checkIn)),
                dtf.parseLocalDate(CalendarUtil.formatDate(conditions.checkOut)));
        nights = d.getDays();

        return (int) nights;
    }

    /**
     * Starts from getPlanOptionKeys, so the result is the union of the plan option keys and the
     * keys added below. Each call builds a new set, so callers may add or remove entries without
     * affecting later calls.
     */
    public static HashSet<String> getHotelFacilityKeys() {
        HashSet<String> hotelFacilityKeys = getPlanOptionKeys();

        hotelFacilityKeys.add("onsen");
        hotelFacilityKeys.add("premium");
        hotelFacilityKeys.add("premium-normal");
        hotelFacilityKeys.add("premium-ultra");
        hotelFacilityKeys.add("daiyoku");
        hotelFacilityKeys.add("business");
        hotelFacilityKeys.add("city");
        hotelFacilityKeys.add("resort");
        hotelFacilityKeys.add("traditional");
        hotelFacilityKeys.add("bnb");

        hotelFacilityKeys.add("apartment");
        hotelFacilityKeys.add("capsule");
        hotelFacilityKeys.add("guest_hst_dorm");
        hotelFacilityKeys.add("bnb_occi");
        hotelFacilityKeys.add("cott_ld_1hrsv");
        hotelFacilityKeys.add("villa");
        hotelFacilityKeys.add("glamping");
        hotelFacilityKeys.add("machiya");

        hotelFacilityKeys.add("vacation_rental");
        hotelFacilityKeys.add("love_inn");

        hotelFacilityKeys.add("pl");
        hotelFacilityKeys.add("prm");
        hotelFacilityKeys.add("pubus");
        hotelFacilityKeys.add("rot");
        hotelFacilityKeys.add("fam");
        hotelFacilityKeys.add("gen");
        hotelFacilityKeys.add("mahjong");

        hotelFacilityKeys.add("credit");
        hotelFacilityKeys.add("babybed");
        hotelFacilityKeys.add("rpc");
        hotelFacilityKeys.add("ppress");
        hotelFacilityKeys.add("vod");

        hotelFacilityKeys.add("via_staff");
        hotelFacilityKeys.add("via_disinfect");
        hotelFacilityKeys.add("via_vent");
        hotelFacilityKeys.add("via_chkinout");
        hotelFacilityKeys.add("via_room");
        hotelFacilityKeys.add("via_meal");
        hotelFacilityKeys.add("via_bath");
        hotelFacilityKeys.add("via_other_req");
        hotelFacilityKeys.add("via_emergency");

        hotelFacilityKeys.add("uwhlchair");
        hotelFacilityKeys.add("bfroom");
        hotelFacilityKeys.add("bftoilet");
        hotelFacilityKeys.add("rwhlchair");

        hotelFacilityKeys.add("massage");

        hotelFacilityKeys.add("platinumMember");
        hotelFacilityKeys.add("diamondMember");

        hotelFacilityKeys.add("sustainable");
        hotelFacilityKeys.add("hmtwntax");
        hotelFacilityKeys.add("df-bonus_program");

        return hotelFacilityKeys;
    }

    /**
     * Builds a fresh set on each call; getHotelFacilityKeys extends this set, so a key added here
     * appears in both results.
     */
    public static HashSet<String> getPlanOptionKeys() {
        HashSet<String> planOptionKeys = new HashSet<String>();

        planOptionKeys.add("breakfast");
        planOptionKeys.add("dinner");
        planOptionKeys.add("gift_certificate");
        planOptionKeys.add("card");
        planOptionKeys.add("kinen");
        planOptionKeys.add("internet");
        planOptionKeys.add("roten");
        planOptionKeys.add("10");
        planOptionKeys.add("kitsuen");
        planOptionKeys.add("wtoilet");
        planOptionKeys.add("vsea");
        planOptionKeys.add("vnight");
        planOptionKeys.add("two");
        planOptionKeys.add("hanare");
        planOptionKeys.add("highrise");
        planOptionKeys.add("corner");
        planOptionKeys.add("vmon");
        planOptionKeys.add("vlake");
        planOptionKeys.add("vriv");
        planOptionKeys.add("bath-rest");
        planOptionKeys.add("suite");
        planOptionKeys.add("df-NoMeal");
        planOptionKeys.add("df-RoomBreakfast");
        planOptionKeys.add("df-RoomDinner");
        planOptionKeys.add("df-PriRoomBreakfast");
        planOptionKeys.add("df-PriRoomDinner");
        planOptionKeys.add("df-ClubFloor");
        planOptionKeys.add("df-40SquareMeters");
        planOptionKeys.add("df-LateCheckout");
        planOptionKeys.add("df-PetRooms");

        return planOptionKeys;
    }

    /**
     * Fresh set of the five room type values on each call, safe for callers to modify.
     */
    public static HashSet<String> getRoomTypes() {
        HashSet<String> roomTypes = new HashSet<String>();

        roomTypes.add("single");
        roomTypes.add("semidouble");
        roomTypes.add("double");
        roomTypes.add("twin");
        roomTypes.add("triple");

        return roomTypes;
    }

    /**
     * Fresh set of the two room style keys on each call.
     */
    public static HashSet<String> getRoomStyleKeys() {
        HashSet<String> roomStyleKeys = new HashSet<String>();

        roomStyleKeys.add("washitu");
        roomStyleKeys.add("wayou");

        return roomStyleKeys;
    }

    /**
     * Per-person price title, only for more than one adult and no children.
     */
    public static String getPricePerPersonTitle(SearchConditions conditions, Resources resources,
                                                Room room, boolean isStayPlan) {
        // For a stay plan, the tax-exclusive per-person total is shown; otherwise totalPerPerson
        // is used.
        long total = (isStayPlan ? room.totalPerPersonTaxExclusive : room.totalPerPerson);
        // For example, 2 adults with no children produce the formatted title, while 1 adult, or
        // any child or infant, gives null, which callers must handle.
        return getNonAdultGuestCount(conditions) == 0 && conditions.adultNum > 1 ?
                resources.getString(R.string.pricePerPersonMiddleTitle, total) :
                null;
    }

    /**
     * Uses the same guest gate and the same choice of per-person total as getPricePerPersonTitle;
     * subtitleFormat is passed as the second argument to the priceSubtitle string.
     */
    public static String getPriceSubtitle(
            SearchConditions conditions, Resources resources,
            Room room, boolean isStayPlan, String subtitleFormat) {
        long total = (isStayPlan ? room.totalPerPersonTaxExclusive : room.totalPerPerson);
        return getNonAdultGuestCount(conditions) == 0 && conditions.adultNum > 1 ?
                resources.getString(R.string.priceSubtitle, total, subtitleFormat) :
                null;
    }

    /**
     * Every value is read from query parameters; a missing or invalid value falls back to a
     * default instead of failing, so any URI yields a usable SearchConditions.
     */
    public static SearchConditions fromUri(Uri rakutenSearchUri) {
        // parse check in/out
        Calendar checkIn = null;
        Calendar checkOut = null;
        String checkinYear = rakutenSearchUri.getQueryParameter(QueryKeys.CHECKIN_YEAR.query);
        String checkinMonth = rakutenSearchUri.getQueryParameter(QueryKeys.CHECKIN_MONTH.query);
        String checkinDay = rakutenSearchUri.getQueryParameter(QueryKeys.CHECKIN_DAY.query);
        String checkoutYear = rakutenSearchUri.getQueryParameter(QueryKeys.CHECKOUT_YEAR.query);
        String checkoutMonth = rakutenSearchUri.getQueryParameter(QueryKeys.CHECKOUT_MONTH.query);
        String checkoutDay = rakutenSearchUri.getQueryParameter(QueryKeys.CHECKOUT_DAY.query);
        // Dates are kept only when all six parts pass isValidDateParts; one bad part leaves both
        // check-in and check-out null.
        if (SearchConditionsValidator.isValidDateParts(checkinYear, checkinMonth, checkinDay) &&
                SearchConditionsValidator.isValidDateParts(checkoutYear, checkoutMonth, checkoutDay)) {
            checkIn = CalendarUtil.parseDate(DateUtil.buildPaddedDate(checkinYear, checkinMonth,
                    checkinDay));
            checkOut = CalendarUtil.parseDate(DateUtil.buildPaddedDate(checkoutYear, checkoutMonth,
                    checkoutDay));
            // A stay must be at least one night: a same-day or reversed pair clears both dates, so
            // hasStayDates is false for the result.
            if (CalendarUtil.isSameDay(checkIn, checkOut) || CalendarUtil
                    .isAfterDay(checkIn, checkOut)) {
                checkIn = null;
                checkOut = null;
            }
        }

        // parse guests
        String adultNumStr = rakutenSearchUri.getQueryParameter(QueryKeys.ADULT_NUM.query);
        String upClassNumStr = rakutenSearchUri.getQueryParameter(QueryKeys.UPCLASS_NUM.query);
        String lowClassNumStr = rakutenSearchUri.getQueryParameter(QueryKeys.LOWCLASS_NUM.query);
        String infantWithMBNumStr =
                rakutenSearchUri.getQueryParameter(QueryKeys.INFANT_WITH_MB_NUM.query);
        String infantWithMNumStr =
                rakutenSearchUri.getQueryParameter(QueryKeys.INFANT_WITH_M_NUM.query);
        String infantWithBNumStr =
                rakutenSearchUri.getQueryParameter(QueryKeys.INFANT_WITH_B_NUM.query);
        String infantWithoutMBNumStr =
                rakutenSearchUri.getQueryParameter(QueryKeys.INFANT_WITHOUT_MB_NUM.query);

        // parse number of rooms
        String roomNumStr = rakutenSearchUri.getQueryParameter(QueryKeys.ROOM_NUM.query);

        // parse charges
        String chargeMinStr = rakutenSearchUri.getQueryParameter(QueryKeys.CHARGE_MIN.query);
        String chargeMaxStr = rakutenSearchUri.getQueryParameter(QueryKeys.CHARGE_MAX.query);

        // Defaults are 1 adult and 1 room, and 0 for every other count and both charge bounds; an
        // invalid value gets the default, just as an absent one does.
        int adultNum = SearchConditionsValidator.isValidNumericString(adultNumStr) ?
                Integer.valueOf(adultNumStr) : 1;
        int upClassNum = SearchConditionsValidator.isValidNumericString(upClassNumStr) ?
                Integer.valueOf(upClassNumStr) : 0;
        int lowClassNum = SearchConditionsValidator.isValidNumericString(lowClassNumStr) ?
                Integer.valueOf(lowClassNumStr) : 0;
        int infantWithMBNum = SearchConditionsValidator.isValidNumericString(infantWithMBNumStr) ?
                Integer.valueOf(infantWithMBNumStr) : 0;
        int infantWithMNum = SearchConditionsValidator.isValidNumericString(infantWithMNumStr) ?
                Integer.valueOf(infantWithMNumStr) : 0;
        int infantWithBNum = SearchConditionsValidator.isValidNumericString(infantWithBNumStr) ?
                Integer.valueOf(infantWithBNumStr) : 0;
        int infantWithoutMBNum = SearchConditionsValidator.isValidNumericString(infantWithoutMBNumStr) ?
                Integer.valueOf(infantWithoutMBNumStr) : 0;

        int roomNum = SearchConditionsValidator.isValidNumericString(roomNumStr) ?
                Integer.valueOf(roomNumStr) : 1;

        int chargeMin = SearchConditionsValidator.isValidNumericString(chargeMinStr) ?
                Integer.valueOf(chargeMinStr) : 0;

        int chargeMax = SearchConditionsValidator.isValidNumericString(chargeMaxStr) ?
                Integer.valueOf(chargeMaxStr) : 0;

        // parse roomTypes
        List<String> roomTypes = null;
        // Accepts either repeated parameters or one comma-separated value: "single,twin" and two
        // separate roomType parameters give the same list. With no parameter, roomTypes stays
        // null.
        List<String> roomTypesStr = rakutenSearchUri.getQueryParameters(QueryKeys.ROOM_TYPE.query);
        if (!roomTypesStr.isEmpty()) {
            roomTypes = roomTypesStr.size() > 1 ? roomTypesStr :
                    StringUtils.splitCommaSeparated(roomTypesStr.get(0));
        }

        // parse bedTypes
        List<String> bedTypes = null;
        // Bed types follow the same rules as room types, staying null when absent.
        List<String> bedTypesStr = rakutenSearchUri.getQueryParameters(QueryKeys.BED_TYPE.query);
        if (!bedTypesStr.isEmpty()) {
            bedTypes = bedTypesStr.size() > 1 ? bedTypesStr :
                    StringUtils.splitCommaSeparated(bedTypesStr.get(0));
        }

        // parse squeeze; room equipment, room conditions and points are merged into it
        List<String> squeeze = new ArrayList<>();
        // The squeeze list starts empty rather than null, so the conditions always receive a list
        // even when none of the four related parameters is present.
        List<String> squeezeStr = rakutenSearchUri.getQueryParameters(QueryKeys.SQUEEZEZ.query);
        if (!squeezeStr.isEmpty()) {
            // Android's getQueryParameters returns an unmodifiable list, so repeated values are
            // copied into an ArrayList before later addAll calls append equipment, condition and
            // point values.
            squeeze = squeezeStr.size() > 1 ? new ArrayList<>(squeezeStr) :
                    StringUtils.splitCommaSeparated(squeezeStr.get(0));
        }
        // Room equipment values are appended after squeeze values; appendToUri later writes
        // "bath-rest" back under ROOM_EQUIP, so that value keeps its parameter across a round
        // trip.
        List<String> equipStr = rakutenSearchUri.getQueryParameters(QueryKeys.ROOM_EQUIP.query);
        if (!equipStr.isEmpty()) {
            if (squeeze != null) {
                if (equipStr.size() > 1) {
                    squeeze.addAll(equipStr);
                } else {
                    squeeze.addAll(StringUtils.splitCommaSeparated(equipStr.get(0)));
                }
            } else {
                squeeze = equipStr.size() > 1 ? new ArrayList<>(equipStr) :
                        StringUtils.splitCommaSeparated(equipStr.get(0));
            }
        }
        // Room condition values are appended next; appendToUri sends "suite" back under
        // ROOM_CONDITION.
        List<String> conditionStr =
                rakutenSearchUri.getQueryParameters(QueryKeys.ROOM_CONDITION.query);
        if (!conditionStr.isEmpty()) {
            if (squeeze != null) {
                if (conditionStr.size() > 1) {
                    squeeze.addAll(conditionStr);
                } else {
                    squeeze.addAll(StringUtils.splitCommaSeparated(conditionStr.get(0)));
                }
            } else {
                squeeze = conditionStr.size() > 1 ? new ArrayList<>(conditionStr) :
                        StringUtils.splitCommaSeparated(conditionStr.get(0));
            }
        }
        // Point minimum values come last; appendToUri sends "10" back under POINT_MIN. The final
        // order is squeeze, equipment, conditions, then points.
        List<String> pointStr = rakutenSearchUri.getQueryParameters(QueryKeys.POINT_MIN.query);
        if (!pointStr.isEmpty()) {
            if (squeeze != null) {
                if (pointStr.size() > 1) {
                    squeeze.addAll(pointStr);
                } else {
                    squeeze.addAll(StringUtils.splitCommaSeparated(pointStr.get(0)));
                }
            } else {
                squeeze = pointStr.size() > 1 ? pointStr :
                        StringUtils.splitCommaSeparated(pointStr.get(0));
            }
        }

        // build conditions
        SearchConditions conditions = new SearchConditions(
                rakutenSearchUri.getQueryParameter(QueryKeys.AREA_LARGE.query),
                rakutenSearchUri.getQueryParameter(QueryKeys.AREA_MIDDLE.query),
                rakutenSearchUri.getQueryParameter(QueryKeys.AREA_SMALL.query),
                rakutenSearchUri.getQueryParameter(QueryKeys.AREA_DETAIL.query),
                null, null, null, checkIn, checkOut, adultNum, upClassNum, lowClassNum,
                infantWithMBNum, infantWithMNum, infantWithBNum, infantWithoutMBNum, roomNum,
                chargeMin, chargeMax, squeeze, roomTypes, bedTypes, null);
        // Plan id and room class are not constructor arguments, so they are set afterwards; a
        // non-empty room class makes hasCustomTitle true.
        conditions.planId = rakutenSearchUri.getQueryParameter(QueryKeys.PLAN_ID.query);
        conditions.roomClass = rakutenSearchUri.getQueryParameter(QueryKeys.ROOM_CLASS.query);

        // return conditions
        return conditions;
    }

    /**
     * Appends to the given builder, or to a new one when null, keeping any parameters it already
     * has, and returns the same builder for chaining.
     */
    public static Uri.Builder appendToUri(SearchConditions conditions, Uri.Builder builder) {
        // if no builder passed in, create new
        if (builder == null) {
            builder = new Uri.Builder();
        }

        // guest params
        builder.appendQueryParameter(QueryKeys.ADULT_NUM.query, String.valueOf(conditions.adultNum));
        // Every guest category is written, zeros included, so fromUri reads back the same counts
        // rather than its defaults; this matters for adults, which default to 1 there.
        builder.appendQueryParameter(QueryKeys.UPCLASS_NUM.query,
                String.valueOf(conditions.upClassNum));
        builder.appendQueryParameter(QueryKeys.LOWCLASS_NUM.query,
                String.valueOf(conditions.lowClassNum));
        builder.appendQueryParameter(QueryKeys.INFANT_WITH_MB_NUM.query,
                String.valueOf(conditions.infantWithMBNum));
        builder.appendQueryParameter(QueryKeys.INFANT_WITH_M_NUM.query,
                String.valueOf(conditions.infantWithMNum));
        builder.appendQueryParameter(QueryKeys.INFANT_WITH_B_NUM.query,
                String.valueOf(conditions.infantWithBNum));
        builder.appendQueryParameter(QueryKeys.INFANT_WITHOUT_MB_NUM.query,
                String.valueOf(conditions.infantWithoutMBNum));

        // number of rooms params
        builder.appendQueryParameter(QueryKeys.ROOM_NUM.query, String.valueOf(conditions.roomNum));

        // Dates are split into yyyy, MM and dd parts, the form fromUri reassembles through
        // buildPaddedDate; they are written without a hasStayDates check.
        builder.appendQueryParameter(QueryKeys.CHECKIN_YEAR.query,
                CalendarUtil.formatDateWithPattern(conditions.checkIn, "yyyy"));
        builder.appendQueryParameter(QueryKeys.CHECKIN_MONTH.query,
                CalendarUtil.formatDateWithPattern(conditions.checkIn, "MM"));
        builder.appendQueryParameter(QueryKeys.CHECKIN_DAY.query,
                CalendarUtil.formatDateWithPattern(conditions.checkIn, "dd"));
        builder.appendQueryParameter(QueryKeys.CHECKOUT_YEAR.query,
                CalendarUtil.formatDateWithPattern(conditions.checkOut, "yyyy"));
        builder.appendQueryParameter(QueryKeys.CHECKOUT_MONTH.query,
                CalendarUtil.formatDateWithPattern(conditions.checkOut, "MM"));
        builder.appendQueryParameter(QueryKeys.CHECKOUT_DAY.query,
                CalendarUtil.formatDateWithPattern(conditions.checkOut, "dd"));

        List<String> squeeze = conditions.squeezeConditions;
        if (squeeze != null && !squeeze.isEmpty()) {
            // Copying into a HashSet drops duplicates ("dinner" listed twice is written once), but
            // it leaves the order of the written parameters unspecified.
            Set<String> squeezes = new HashSet<String>();
            squeezes.addAll(conditions.squeezeConditions);
            for (String squeezeEach : squeezes) {
                // onsen, premium and daiyoku are not written to the URI, so they are absent after
                // a round trip through fromUri.
                if (squeezeEach.equals("onsen") || squeezeEach.equals("premium") ||
                        squeezeEach.equals("daiyoku")) {
                    continue;
                } else if (squeezeEach.equals("bath-rest")) {
                    // bath-rest, suite and 10 go to their own keys, the reverse of the merging in
                    // fromUri; all other values go under SQUEEZEZ.
                    builder.appendQueryParameter(QueryKeys.ROOM_EQUIP.query, squeezeEach);
                } else if (squeezeEach.equals("suite")) {
                    builder.appendQueryParameter(QueryKeys.ROOM_CONDITION.query, squeezeEach);
                } else if (squeezeEach.equals("10")) {
                    builder.appendQueryParameter(QueryKeys.POINT_MIN.query, squeezeEach);
                } else {
                    builder.appendQueryParameter(QueryKeys.SQUEEZEZ.query, squeezeEach);
                }
            }
        }

        List<String> roomTypes = conditions.roomTypes;
        if (roomTypes != null && !roomTypes.isEmpty()) {
            // Each room type is written as a separate repeated parameter, which fromUri accepts
            // through its size > 1 branch; a single type is written once and splits to the same
            // one-element list.
            for (String roomType : conditions.roomTypes) {
                builder.appendQueryParameter(QueryKeys.ROOM_TYPE.query, roomType);
            }
        }

        List<String> bedTypes = conditions.bedTypes;
        if (bedTypes != null && !bedTypes.isEmpty()) {
            // Bed types are written as repeated parameters in the same way as room types.
            for (String bedType : conditions.bedTypes) {
                builder.appendQueryParameter(QueryKeys.BED_TYPE.query, bedType);
            }
        }

        // Only positive bounds are written; fromUri reads an absent bound as 0, so a zero bound
        // survives the round trip.
        if (conditions.chargeMin > 0) {
            builder.appendQueryParameter(QueryKeys.CHARGE_MIN.query,
                    String.valueOf(conditions.chargeMin));
        }

        if (conditions.chargeMax > 0) {
            builder.appendQueryParameter(QueryKeys.CHARGE_MAX.query,
                    String.valueOf(conditions.chargeMax));
        }

        return builder;
    }

    /** A room class carried by the conditions (the only label they hold) counts as a custom title. */
    public static boolean hasCustomTitle(SearchConditions conditions) {
        return conditions != null && !TextUtils.isEmpty(conditions.roomClass);
    }

    /**
     * Both dates are required; a single date counts as none, and null conditions give false.
     */
    public static boolean hasStayDates(SearchConditions conditions) {
        if (conditions == null || conditions.checkIn == null || conditions.checkOut == null) {
            return false;
        }
        return true;
    }

    /**
     * TextUtils.equals returns false when searchType is null, so only an exact "midnight" counts.
     */
    public static boolean isMidnightPlan(SearchConditions conditions) {
        if (conditions == null) {
            return false;
        }

        return TextUtils.equals("midnight", conditions.searchType);
    }

    /**
     * Gives AreaUtil.buildAreaLabel both the Area built by toArea and the raw middle, small and
     * detail codes.
     */
    public static String getAreaName(SearchConditions conditions, AreaMap areaMap) {
        return AreaUtil.buildAreaLabel(areaMap, toArea(conditions),
                conditions.middleAreaCode, conditions.smallAreaCode, conditions.detailAreaCode);
    }

    /**
     * Writes to the private "RTSearchConds" preferences file; null conditions write nothing.
     */
    public static void saveToPreferences(Context context, SearchConditions conditions) {
        if (conditions != null) {
            try {
                SharedPreferences prefs =
                        context.getSharedPreferences("RTSearchConds", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // Dates are stored as CalendarUtil.formatDate strings, the same form used for the
                // price-detail check-in and check-out.
                editor.putString("checkIn", CalendarUtil.formatDate(conditions.checkIn));
                editor.putString("checkOut", CalendarUtil.formatDate(conditions.checkOut));
                editor.putInt("adultNum", conditions.adultNum);
                editor.putInt("upClassNum", conditions.upClassNum);
                editor.putInt("lowClassNum", conditions.lowClassNum);
                editor.putInt("infantWithMBNum", conditions.infantWithMBNum);
                editor.putInt("infantWithMNum", conditions.infantWithMNum);
                editor.putInt("infantWithBNum", conditions.infantWithBNum);
                editor.putInt("infantWithoutMBNum", conditions.infantWithoutMBNum);
                editor.putInt("roomNum", conditions.roomNum);
                editor.putInt("chargeMin", conditions.chargeMin);
                editor.putInt("chargeMax", conditions.chargeMax);

                // squeezeCondition
                String squeezeCondition = StringUtils.joinWithComma(conditions.squeezeConditions);
                // Lists are stored as comma-joined strings; putOrRemove deletes the key when the
                // list is empty, so a previously saved list is not read back later.
                putOrRemove(editor, "squeezeCondition", squeezeCondition);

                // roomType
                String roomType = StringUtils.joinWithComma(conditions.roomTypes);
                putOrRemove(editor, "roomType", roomType);

                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply();
            } catch (Exception e) {
                // Any exception is logged at debug level and swallowed; if it is thrown before
                // apply, none of this call's edits are written, and the caller gets no sign of the
                // failure.
                Log.d("TRV", e.getMessage(), e);
            }
        }
    }

    /**
     * Replaces the area code with its form normalized by AreaUtil.
     */
    public static void normalizeArea(SearchConditions conditions) {
        // Null conditions or an empty area code leave the conditions unchanged.
        if (conditions == null || StringUtils.isEmpty(conditions.areaCode)) {
            return;
        }

        conditions.areaCode = AreaUtil.stripAreaPrefix(conditions.areaCode);
    }

    /**
     * Stores the value, or removes the key when the value is empty.
     */
    private static void putOrRemove(SharedPreferences.Editor editor,
                                    String key,
                                    String value) {
        // A null value and an empty value both remove the key.
        if (StringUtils.isNotNullOrEmpty(value)) {
            editor.putString(key, value);
        } else {
            editor.remove(key);
        }
    }

    /**
     * Starts from createDefault, so fields not set here keep their defaults; the plan is attached
     * empty, and buildPriceDetailParameters fills it in.
     */
    private static TravelPriceDetailParameters createPriceDetailParameters(SearchConditions conditions) {
        TravelPriceDetailParameters params = TravelPriceDetailParameters.createDefault();
        TravelPriceDetailPlan plan = new TravelPriceDetailPlan();
        params.setPlan(plan);
        params.setCheckInDate(CalendarUtil.formatDate(conditions.checkIn));
        params.setCheckOutDate(CalendarUtil.formatDate(conditions.checkOut));
        params.setRoomNumber(conditions.roomNum);
        TravelPriceDetailPerson person = new TravelPriceDetailPerson();
        // Guest mapping: upper-class children to supplement1, lower-class children to supplement2,
        // and the four infant categories to yield1 through yield4 in field order.
        person.setAdult(conditions.adultNum);
        person.setSupplement1(conditions.upClassNum);
        person.setSupplement2(conditions.lowClassNum);
        person.setYield1(conditions.infantWithMBNum);
        person.setYield2(conditions.infantWithMNum);
        person.setYield3(conditions.infantWithBNum);
        person.setYield4(conditions.infantWithoutMBNum);
        params.setPerson(person);
        return params;
    }

    /**
     * Long.parseLong throws NumberFormatException for a null or non-numeric hotelNo, so callers
     * must pass a decimal number; getPlan returns the plan attached by
     * createPriceDetailParameters.
     */
    public static TravelPriceDetailParameters buildPriceDetailParameters(SearchConditions conditions, String hotelNo, long planId, String roomCode) {
        TravelPriceDetailParameters params = createPriceDetailParameters(conditions);
        params.getPlan().setHotelNumber(Long.parseLong(hotelNo));
        params.getPlan().setPlanId(planId);
        params.getPlan().setRoomCode(roomCode);
        return params;
    }

    public static SearchConditions copyConditions(SearchConditions src) {
        // Scalar and string fields are copied as is, while the lists are rebuilt, so adding or
        // removing entries in the copy leaves the source's lists untouched; the list elements
        // themselves are shared.
        SearchConditions dst = new SearchConditions();
        dst.largeAreaCode = src.largeAreaCode;
        dst.middleAreaCode = src.middleAreaCode;
        dst.smallAreaCode = src.smallAreaCode;
        dst.detailAreaCode = src.detailAreaCode;
        dst.areaCode = src.areaCode;
        dst.areaName = src.areaName;
        dst.areaType = src.areaType;
        // The Calendars are assigned by reference, so source and copy share the same Calendar
        // objects, and changing a date on one changes it on the other.
        dst.checkIn = src.checkIn;
        dst.checkOut = src.checkOut;
        dst.adultNum = src.adultNum;
        dst.upClassNum = src.upClassNum;
        dst.lowClassNum = src.lowClassNum;
        dst.infantWithMBNum = src.infantWithMBNum;
        dst.infantWithMNum = src.infantWithMNum;
        dst.infantWithBNum = src.infantWithBNum;
        dst.infantWithoutMBNum = src.infantWithoutMBNum;
        dst.roomNum = src.roomNum;
        dst.chargeMin = src.chargeMin;
        dst.chargeMax = src.chargeMax;
        // targetHotels is copied only when the source has one; otherwise the copy keeps whatever
        // the no-argument constructor sets.
        if (src.targetHotels != null) {
            dst.targetHotels = new ArrayList<>();
            dst.targetHotels.addAll(src.targetHotels);
        }
        // Each list is set to null first, so a null source list gives a null copy whatever the
        // constructor assigned.
        dst.squeezeConditions = null;
        if (src.squeezeConditions != null) {
            dst.squeezeConditions = new ArrayList<>();
            dst.squeezeConditions.addAll(src.squeezeConditions);
        }
        dst.roomTypes = null;
        if (src.roomTypes != null) {
            dst.roomTypes = new ArrayList<>();
            dst.roomTypes.addAll(src.roomTypes);
        }
        dst.bedTypes = null;
        if (src.bedTypes != null) {
            dst.bedTypes = new ArrayList<>();
            dst.bedTypes.addAll(src.bedTypes);
        }
        dst.searchMode = src.searchMode;
        dst.areaCode = src.areaCode;
        dst.keyword = src.keyword;
        dst.hotelNo = src.hotelNo;
        dst.sortType = src.sortType;
        dst.searchType = src.searchType;
        dst.planType = src.planType;
        dst.planId = src.planId;
        dst.roomClass = src.roomClass;
        return dst;
    }

}
