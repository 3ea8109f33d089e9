/*
 * Checks a SearchConditions object before list, map, search and filter requests, and for some
 * entry points rewrites its stay dates and squeeze list. Static helpers test single values (dates,
 * counts, charges, numeric strings) by parsing them or by looking them up in the option arrays on
 * SearchConditions. Each validateFor method chains private checks with &&, so the first failure
 * stops the chain, and the date and squeeze rewrites run only after every earlier check has
 * passed. The instance holds one conditions reference, and the adjust and filter steps write into
 * that same object, so callers see the changed dates and squeezes afterwards. Most failing checks
 * log the offending values under the "TRV" tag before returning false.
 */
package jp.co.valvilio.travel.andro.beans.validator;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import jp.co.valvilio.travel.andro.beans.AreaMap;
import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.util.AreaUtil;
import jp.co.valvilio.travel.andro.util.CalendarUtil;
import jp.co.valvilio.travel.andro.util.DateUtil;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;
import jp.co.valvilio.travel.andro.util.StringUtils;
import jp.co.valvilio.travel.andro.util.SystemCalendarUtil;

public class SearchConditionsValidator {

    private SearchConditions conditions;

    public SearchConditionsValidator(SearchConditions conditions) {
        this.conditions = conditions;
    }

    /**
     * Accepts only non-empty text that CalendarUtil parses with the yyyy-MM-dd pattern; a null
     * parse result counts as invalid.
     */
    public static boolean isValidDate(String date) {
        return !StringUtils.isEmpty(date) &&
               CalendarUtil.parseDateWithPattern(date, "yyyy-MM-dd") != null;
    }

    /**
     * Each part must first be non-empty and numeric. The parts are then joined by
     * DateUtil.buildPaddedDate, and the joined text must parse as yyyy-MM-dd.
     */
    public static boolean isValidDateParts(String year, String month, String day) {
        if (StringUtils.isEmpty(year) ||
            !StringUtils.isNumeric(year)) {
            return false;
        }
        if (StringUtils.isEmpty(month) ||
            !StringUtils.isNumeric(month)) {
            return false;
        }
        if (StringUtils.isEmpty(day) ||
            !StringUtils.isNumeric(day)) {
            return false;
        }
        final String date = DateUtil.buildPaddedDate(year, month, day);
        if (StringUtils.isEmpty(date) ||
            CalendarUtil.parseDateWithPattern(date, "yyyy-MM-dd") == null) {
            return false;
        }
        return true;
    }

    /**
     * Valid only when the count is one of SearchConditions.ADULT_NUMS.
     */
    public static boolean isValidAdultNum(final int adultNum) {
        return containsValue(adultNum, SearchConditions.ADULT_NUMS);
    }

    /**
     * Every child and infant count field in validatePersonNums is checked through this one method
     * against CHILD_NUMS.
     */
    public static boolean isValidCountOption(final int count) {
        return containsValue(count, SearchConditions.CHILD_NUMS);
    }

    public static boolean isValidRoomNumber(final int roomNum) {
        return containsValue(roomNum, SearchConditions.ROOM_COUNTS);
    }

    /**
     * Order is enforced only when both bounds are non-zero. For example, min 8000 with max 5000
     * fails here, while min 8000 with max 0 skips the order check. In every case that passes the
     * order test, both values must also appear in CHARGE_VALUES.
     */
    public static boolean isValidCharge(final int minCharge, final int maxCharge) {
        if (minCharge <= maxCharge || minCharge == 0 || maxCharge == 0) {
            return containsValue(minCharge, SearchConditions.CHARGE_VALUES)
                && containsValue(maxCharge, SearchConditions.CHARGE_VALUES);
        } else {
            return false;
        }
    }

    public static boolean isValidNumericString(final String num) {
        return StringUtils.isNotEmpty(num) &&
               StringUtils.isNumeric(num);
    }

    /**
     * Tests if the given int array contains the given value.
     *
     * @param intValue  the value to find.
     * @param intArrays the values to search.
     * @return {@code true} if the value is found in the given int array.
     */
    public static boolean containsValue(int intValue, int[] intArrays) {
        // Arrays.binarySearch needs sorted input, so the array is sorted first. The sort reorders
        // the passed array itself, including the shared SearchConditions option arrays.
        Arrays.sort(intArrays);
        return Arrays.binarySearch(intArrays, intValue) >= 0;
    }

    /**
     * List search needs the full field checks plus consistent area codes, paired coordinates and
     * numeric hotel IDs, and then may move a past check-in forward.
     */
    public boolean validateForList() {
        return validateAll() && validateArea() && adjustDates();
    }

    /**
     * Map search uses the basic checks, which skip the squeeze, room type and bed type lists that
     * validateAll verifies.
     */
    public boolean validateForMap() {
        return validateBasicConditions() && validateArea() && adjustDates();
    }

    /**
     * Plain search only verifies fields; no area check and no date rewrite happen.
     */
    public boolean validateForSearch() {
        return validateAll();
    }

    /**
     * After the full checks and the date adjustment, the squeeze list is narrowed to plan option
     * keys.
     */
    public boolean validateForSqueezeFilter() {
        return validateAll() && adjustDates() && filterSqueezes();
    }

    /**
     * This also fails when neither planId nor roomClass is set.
     */
    public boolean validateForFilter() {
        // hasExtraFilters runs last, so the dates and squeeze list may already have been rewritten
        // when it returns false.
        return validateAll() && adjustDates() && filterSqueezes() && hasExtraFilters();
    }

    /**
     * 検索条件にエリアが含まれるかを返す。
     *
     * @param map リストにセットされエリアマップ
     * @return エリアを含まなったらfalse
     */
    public boolean matchesArea(AreaMap map) {

        // Inconsistent middle, small or detail codes reject the area without consulting AreaUtil.
        if (!hasValidAreaCodes()) {
            return false;
        }

        return AreaUtil.isValidArea(map, SearchConditionsUtil.toArea(conditions));
    }

    /**
     * Runs the same sequence as validateAll minus the squeeze, room type and bed type checks; a
     * check added to one method is not picked up by the other.
     */
    private boolean validateBasicConditions() {

        if (conditions == null) {
            Log.d("TRV", "validate() failed.");
            return false;
        }

        // 人数チェック
        if (!validatePersonNums()) {
            Log.d("TRV", "validatePersonNums() failed.");
            return false;
        }

        // 部屋数チェック
        if (!isValidRoomNumber(conditions.roomNum)) {
            Log.d("TRV", "validateRoomNumber() roomNum failed.");
            return false;
        }

        // 料金種別チェック
        if (!isValidCharge(conditions.chargeMin, conditions.chargeMax)) {
            Log.d("TRV", "validateNumber() charge=[" + conditions.chargeMin + ", " + conditions.chargeMax + "] failed. ");
            return false;
        }

        // 日付のチェック
        if (!validateCheckInOut()) {
            Log.d("TRV", "validateDate() failed. checkIn=["
                          + conditions.checkIn + "], checkOut=["
                          + conditions.checkOut + "]");
            return false;
        }

        return true;
    }

    /**
     * Each check returns as soon as it fails, so only the first failing field is logged.
     */
    private boolean validateAll() {
        if (conditions == null) {
            Log.d("TRV", "validate() failed.");
            return false;
        }

        // 人数チェック
        if (!validatePersonNums()) {
            Log.d("TRV", "validatePersonNums() failed.");
            return false;
        }

        // 部屋数チェック
        if (!isValidRoomNumber(conditions.roomNum)) {
            Log.d("TRV", "validateRoomNumber() roomNum failed.");
            return false;
        }

        // 料金種別チェック
        if (!isValidCharge(conditions.chargeMin, conditions.chargeMax)) {
            Log.d("TRV", "validateNumber() charge=[" + conditions.chargeMin + ", " + conditions.chargeMax + "] failed. ");
            return false;
        }

        //　こだわり条件チェック
        // squeezeのチェック
        if (!validateSqueezes()) {
            Log.d("TRV", "validateSqueezes() failed. sq=[" + conditions.squeezeConditions + "]");
            return false;
        }

        // roomTypeのチェック
        if (!validateRoomTypes()) {
            Log.d("TRV", "validateRoomTypes() failed. roomType=[" + conditions.roomTypes + "]");
            return false;
        }

        // bedTypeのチェック
        if (!validateBedTypes()) {
            Log.d("TRV", "validateBedTypes() failed. bedType=[" + conditions.bedTypes + "]");
            return false;
        }

        // 日付のチェック
        if (!validateCheckInOut()) {
            Log.d("TRV", "validateDate() failed. checkIn=["
                          + conditions.checkIn + "], checkOut=["
                          + conditions.checkOut + "]");
            return false;
        }

        return true;
    }

    /**
     * Stops at the first count that is not in its option array; all six child and infant fields
     * share CHILD_NUMS.
     */
    private boolean validatePersonNums() {
        if (!isValidAdultNum(conditions.adultNum)) return false;
        if (!isValidCountOption(conditions.upClassNum)) return false;
        if (!isValidCountOption(conditions.lowClassNum)) return false;
        if (!isValidCountOption(conditions.infantWithMBNum)) return false;
        if (!isValidCountOption(conditions.infantWithMNum)) return false;
        if (!isValidCountOption(conditions.infantWithBNum)) return false;
        if (!isValidCountOption(conditions.infantWithoutMBNum)) return false;
        return true;
    }

    /**
     * A null or empty list passes. Otherwise every entry must be non-empty and numeric, so one bad
     * ID rejects the whole list.
     */
    private boolean validateTargetHotels() {
        final List<String> targetHotels = conditions.targetHotels;
        if (targetHotels != null && !targetHotels.isEmpty()) {
            for (String targetHotel : targetHotels) {
                if (StringUtils.isEmpty(targetHotel) ||
                    !StringUtils.isNumeric(targetHotel)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Coordinates must come as a pair. Both empty or both set passes, and exactly one set fails;
     * the values themselves are never parsed.
     */
    private boolean validateLatLng() {

        if (StringUtils.isEmpty(conditions.latitude) && StringUtils.isEmpty(conditions.longitude)) {
            return true;
        }

        if (StringUtils.isEmpty(conditions.latitude) && StringUtils.isNotEmpty(conditions.longitude)) {
            return false;
        }

        if (StringUtils.isNotEmpty(conditions.latitude) && StringUtils.isEmpty(conditions.longitude)) {
            return false;
        }

        return true;
    }

    /**
     * Checks area codes, then coordinates, then target hotels, logging whichever fails first.
     */
    private boolean validateArea() {

        if (!hasValidAreaCodes()) {
            Log.d("TRV", "validateArea() failed. " +
                                 "largeCode=[" + conditions.largeAreaCode + "], " +
                                 "middleCode=[" + conditions.middleAreaCode + "], " +
                                 "smallCode=[" + conditions.smallAreaCode
                                 + (StringUtils.isNotEmpty(conditions.detailAreaCode) ? ("], " +
                                                                  "detailCode=[" + conditions.detailAreaCode) : "]"));
            return false;
        }

        if (!validateLatLng()) {
            Log.d("TRV", "validateLatLng() failed. " +
                                 "Latitude=[" + conditions.latitude + "], " +
                                 "Longitude=[" + conditions.longitude + "]");
            return false;
        }

        if (!validateTargetHotels()) {
            Log.d("TRV", "validateTargetHotels() failed. " +
                                 "targetHotels=[" + conditions.targetHotels + "]");
            return false;
        }

        return true;
    }

    /**
     * All three lower codes empty passes. Otherwise middle and small must both be set, so a detail
     * code without the others, or a middle code without a small one, fails. largeAreaCode is never
     * examined here.
     */
    private boolean hasValidAreaCodes() {

        if (StringUtils.isEmpty(conditions.middleAreaCode) &&
            StringUtils.isEmpty(conditions.smallAreaCode) &&
            StringUtils.isEmpty(conditions.detailAreaCode)) {
            return true;
        }

        return StringUtils.isNotEmpty(conditions.middleAreaCode) &&
               StringUtils.isNotEmpty(conditions.smallAreaCode);
    }

    /**
     * Both dates null passes untouched, and an invalid pair fails before anything is written.
     */
    private boolean adjustDates() {
        if (conditions.checkIn == null &&
            conditions.checkOut == null) {
            return true;
        }

        if (!validateCheckInOut()) {
            return false;
        }

        final Calendar today = SystemCalendarUtil.getCalendar();
        // A midnight plan always gets yesterday and today, whatever dates were requested.
        if (SearchConditionsUtil.isMidnightPlan(conditions)) {
            setYesterdayAndToday(conditions);
            return true;
        }

        if (!SearchConditionsUtil.isMidnightPlan(conditions)) {
            // For other plans, when CalendarUtil.isAfterDay reports today after the check-in day,
            // the stay becomes today and tomorrow; a check-in two days ago, for example, turns
            // into a one-night stay from today. Otherwise the requested dates are kept.
            if (CalendarUtil.isAfterDay(today, conditions.checkIn)) {
                setTodayAndTomorrow(conditions);
            }
        }

        return true;
    }

    /**
     * Valid pairs are both null, or both set on different days with isAfterDay(checkIn, checkOut)
     * false. Exactly one date set fails.
     */
    private boolean validateCheckInOut() {

        if (conditions.checkIn == null &&
            conditions.checkOut == null) {
            return true;
        }

        if (conditions.checkIn != null &&
            conditions.checkOut != null) {

            if (CalendarUtil.isSameDay(conditions.checkIn, conditions.checkOut)) {
                return false;
            }
            return !CalendarUtil.isAfterDay(conditions.checkIn, conditions.checkOut);
        }

        return false;
    }

    private void setYesterdayAndToday(SearchConditions conditions) {
        final Calendar today = SystemCalendarUtil.getCalendar();
        // Cloning gives the two dates separate Calendar objects; adding a day to a shared one
        // would shift both.
        final Calendar yesterday = (Calendar) today.clone();
        yesterday.add(Calendar.DATE, -1);
        conditions.checkIn = yesterday;
        conditions.checkOut = today;
    }

    private void setTodayAndTomorrow(SearchConditions conditions) {
        conditions.checkIn = SystemCalendarUtil.getCalendar();
        // The clone keeps check-in on today while tomorrow is derived from it.
        final Calendar tomorrow = (Calendar) conditions.checkIn.clone();
        tomorrow.add(Calendar.DATE, 1);
        conditions.checkOut = tomorrow;
    }

    /**
     * Either planId or roomClass being non-empty is enough.
     */
    private boolean hasExtraFilters() {
        return StringUtils.isNotEmpty(conditions.planId) || StringUtils.isNotEmpty(conditions.roomClass);
    }

    /**
     * Entries are first checked against hotel facility keys, and the method fails on any unknown
     * one. Entries that are not plan option keys are then dropped from a copy, and the copy
     * replaces the field, so the original list object is left as it was. Null or empty lists pass
     * unchanged.
     */
    private boolean filterSqueezes() {

        final List<String> squeezes = conditions.squeezeConditions;
        if (squeezes != null && !squeezes.isEmpty()) {
            if (validateSqueezes()) {
                List<String> copyList = new ArrayList<String>(conditions.squeezeConditions);
                Iterator<String> iter = copyList.iterator();
                while (iter.hasNext()) {
                    final String squeeze = iter.next();
                    if (! SearchConditionsUtil.getPlanOptionKeys()
                            .contains(squeeze)) {
                        iter.remove();
                    }
                }

                conditions.squeezeConditions = copyList;
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Every entry must be a hotel facility key; a null or empty list passes.
     */
    private boolean validateSqueezes() {

        final List<String> squeezes = conditions.squeezeConditions;
        if (squeezes != null && !squeezes.isEmpty()) {
            for (String squeeze : squeezes) {
                if (! SearchConditionsUtil.getHotelFacilityKeys()
                        .contains(squeeze)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Every entry must be among SearchConditionsUtil.getRoomTypes(); a null or empty list passes.
     */
    private boolean validateRoomTypes() {

        final List<String> roomTypes = conditions.roomTypes;
        if (roomTypes != null && !roomTypes.isEmpty()) {
            for (String roomType : roomTypes) {
                if (! SearchConditionsUtil.getRoomTypes()
                        .contains(roomType)) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Bed types are checked against the room style keys; a null or empty list passes.
     */
    private boolean validateBedTypes() {

        final List<String> bedTypes = conditions.bedTypes;
        if (bedTypes != null && !bedTypes.isEmpty()) {
            for (String bedType : bedTypes) {
                if (! SearchConditionsUtil.getRoomStyleKeys()
                        .contains(bedType)) {
                    return false;
                }
            }
        }

        return true;
    }
}
