/*
 * Turns one page of a booking-list JSON response into DPBookingInfo beans whose itineraries can
 * hold flights, a rental car and a hotel. parseBody reads the paging block, then builds each
 * booking with one positional constructor call whose nested values come from private helpers:
 * members lead to seats and QR data, itineraries to flights, car and hotel, the pay charge to
 * meal, rental, adjustment and cancel lists, and cancel policies to member lists. After each
 * booking is built, linkCarriersToMembers copies every flight's Carrier onto member seats by
 * matching index. Absent or JSON-null values become null, 0, false or -1, but a few keys are
 * required and throw JSONException.
 */
package jp.co.valvilio.travel.andro.api.booking;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.beans.mybooking.CouponsInfoBean;
import jp.co.valvilio.travel.andro.beans.mybooking.DPBookingInfo;
import jp.co.valvilio.travel.andro.beans.mybooking.LocalUseCouponInfo;
import jp.co.valvilio.travel.andro.beans.rakupack.AdjCharges;
import jp.co.valvilio.travel.andro.beans.rakupack.AdjMembers;
import jp.co.valvilio.travel.andro.beans.rakupack.CancelCharges;
import jp.co.valvilio.travel.andro.beans.rakupack.CancelMembers;
import jp.co.valvilio.travel.andro.beans.rakupack.CancelPolicies;
import jp.co.valvilio.travel.andro.beans.rakupack.CarOptions;
import jp.co.valvilio.travel.andro.beans.rakupack.CarType;
import jp.co.valvilio.travel.andro.beans.rakupack.Carrier;
import jp.co.valvilio.travel.andro.beans.rakupack.Itinerary;
import jp.co.valvilio.travel.andro.beans.rakupack.ItineraryAir;
import jp.co.valvilio.travel.andro.beans.rakupack.ItineraryCar;
import jp.co.valvilio.travel.andro.beans.rakupack.MealCharges;
import jp.co.valvilio.travel.andro.beans.rakupack.MemberInfo;
import jp.co.valvilio.travel.andro.beans.rakupack.Message;
import jp.co.valvilio.travel.andro.beans.rakupack.PackageHotels;
import jp.co.valvilio.travel.andro.beans.rakupack.PayCharge;
import jp.co.valvilio.travel.andro.beans.rakupack.QRCodeInfo;
import jp.co.valvilio.travel.andro.beans.rakupack.RentACarCharges;
import jp.co.valvilio.travel.andro.beans.rakupack.RoomDetails;
import jp.co.valvilio.travel.andro.beans.rakupack.Seats;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares no fields of its own; the page, session, raw body and file helpers all live in
 * GetBookingBase, and the type argument makes parseBody fill a List<DPBookingInfo>.
 */
public class GetDPGetBookingList extends GetBookingBase<DPBookingInfo> {

    /**
     * Adds nothing to the base constructor: context, page number, session id and customer id are
     * passed on unchanged, so every request setting comes from GetBookingBase.
     */
    public GetDPGetBookingList (Context context, int page, String sessionId, String customerId) {
        super(context, page, sessionId, customerId);
    }

    /**
     * Returns null only when jsonObject is null or the key is absent; a present but empty array
     * yields an empty list. Elements keep array order. For example
     * [{"adjMemberCategory":"A","adjCharge":500},{}] gives two entries, ("A", 500) and (null, 0),
     * because a missing or JSON-null field falls back to null or 0.
     */
    private List<AdjMembers> parseAdjMembers(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key)) {
            // getJSONArray throws JSONException when the value is not an array; nothing here
            // catches it, so it leaves parseBody and the whole page fails to parse.
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            List<AdjMembers> listMembers = new ArrayList<>();
            AdjMembers members;
            JSONObject objMember;
            // The size is read once before looping, which is fine because the array is only read,
            // never changed, inside the loop.
            for (int i = 0, size = jsonArray.length(); i < size; i++) {
                // Every element must be a JSON object; a bare number or string in the array makes
                // getJSONObject throw rather than being skipped.
                objMember = jsonArray.getJSONObject(i);
                members = new AdjMembers(
                        objMember.has("adjMemberCategory") && !objMember.isNull("adjMemberCategory") ?
                                objMember.getString("adjMemberCategory") : null,
                        objMember.has("adjCharge") && !objMember.isNull("adjCharge") ?
                                objMember.getInt("adjCharge") : 0);
                // Entries are appended even when both fields fell back to defaults, so the list
                // length always equals the array length.
                listMembers.add(members);
            }
            return listMembers;
        }
        return null;
    }

    /**
     * Mirrors parseAdjMembers for the cancel side: null for a null object or absent key, otherwise
     * one CancelMembers per array element in order, with category null and charge 0 when missing
     * or JSON null. For example [{"cancelCharge":1200}] gives one entry (null, 1200).
     */
    private List<CancelMembers> parseCancelMembers(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key)) {
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            List<CancelMembers> listMembers = new ArrayList<>();
            CancelMembers members;
            JSONObject objMember;
            for (int i = 0, size = jsonArray.length(); i < size; i++) {
                objMember = jsonArray.getJSONObject(i);
                members = new CancelMembers(
                        objMember.has("cancelMemberCategory") && !objMember.isNull("cancelMemberCategory") ?
                                objMember.getString("cancelMemberCategory") : null,
                        objMember.has("cancelCharge") && !objMember.isNull("cancelCharge") ?
                                objMember.getInt("cancelCharge") : 0);
                listMembers.add(members);
            }
            return listMembers;
        }
        return null;
    }

    /**
     * Builds one CancelPolicies per array element. Fixed amounts such as adultCancelCharge default
     * to 0, while the eight ...Percent values are boxed with Integer.valueOf and stay null when
     * missing, so a policy can tell "no percentage given" apart from an explicit 0 percent. The
     * adjMembers and cancelMembers lists are parsed recursively and are null when their keys are
     * absent.
     */
    private List<CancelPolicies> parseCancelPolicies(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key)) {
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            List<CancelPolicies> listPolicies = new ArrayList<>();
            CancelPolicies policies;
            JSONObject objPolicies;
            for (int i = 0, size = jsonArray.length(); i < size; i++) {
                objPolicies = jsonArray.getJSONObject(i);
                // The 25 arguments are positional and must follow the CancelPolicies constructor
                // order; many neighbours are plain ints, so swapping two of them still compiles
                // but puts a charge into the wrong field. Example:
                // {"cancelPercent":50,"adultCancelChargePercent":0} gives cancelPercent 50,
                // adultCancelChargePercent 0 (not null), and every other percent null.
                policies = new CancelPolicies(
                        objPolicies.has("cancelPeriod") && !objPolicies.isNull("cancelPeriod") ?
                                objPolicies.getString("cancelPeriod") : null,
                        objPolicies.has("cancelPercent") && !objPolicies.isNull("cancelPercent") ?
                                objPolicies.getInt("cancelPercent") : 0,
                        objPolicies.has("cancelTargetDate") && !objPolicies.isNull("cancelTargetDate") ?
                                objPolicies.getString("cancelTargetDate") : null,
                        objPolicies.has("cancelTargetEndDate") && !objPolicies.isNull("cancelTargetEndDate") ?
                                objPolicies.getString("cancelTargetEndDate") : null,
                        objPolicies.has("cancelChargeTotal") && !objPolicies.isNull("cancelChargeTotal") ?
                                objPolicies.getInt("cancelChargeTotal") : 0,
                        objPolicies.has("adultCancelCharge") && !objPolicies.isNull("adultCancelCharge") ?
                                objPolicies.getInt("adultCancelCharge") : 0,
                        objPolicies.has("hiClassesChildCancelCharge") && !objPolicies.isNull("hiClassesChildCancelCharge") ?
                                objPolicies.getInt("hiClassesChildCancelCharge") : 0,
                        objPolicies.has("lowClassesChildCancelCharge") && !objPolicies.isNull("lowClassesChildCancelCharge") ?
                                objPolicies.getInt("lowClassesChildCancelCharge") : 0,
                        objPolicies.has("infantWMFCancelCharge") && !objPolicies.isNull("infantWMFCancelCharge") ?
                                objPolicies.getInt("infantWMFCancelCharge") : 0,
                        objPolicies.has("infantWMCancelCharge") && !objPolicies.isNull("infantWMCancelCharge") ?
                                objPolicies.getInt("infantWMCancelCharge") : 0,
                        objPolicies.has("infantWFCancelCharge") && !objPolicies.isNull("infantWFCancelCharge") ?
                                objPolicies.getInt("infantWFCancelCharge") : 0,
                        objPolicies.has("infantUnnecessaryCancelCharge") && !objPolicies.isNull("infantUnnecessaryCancelCharge") ?
                                objPolicies.getInt("infantUnnecessaryCancelCharge") : 0,
                        objPolicies.has("freeInfantCancelCharge") && !objPolicies.isNull("freeInfantCancelCharge") ?
                                objPolicies.getInt("freeInfantCancelCharge") : 0,
                        objPolicies.has("adultCancelChargePercent") && !objPolicies.isNull("adultCancelChargePercent") ?
                                Integer.valueOf(objPolicies.getInt("adultCancelChargePercent")) : null,
                        objPolicies.has("hiClassesChildCancelChargePercent") && !objPolicies.isNull("hiClassesChildCancelChargePercent") ?
                                Integer.valueOf(objPolicies.getInt("hiClassesChildCancelChargePercent")) : null,
                        objPolicies.has("lowClassesChildCancelChargePercent") && !objPolicies.isNull("lowClassesChildCancelChargePercent") ?
                                Integer.valueOf(objPolicies.getInt("lowClassesChildCancelChargePercent")) : null,
                        objPolicies.has("infantWMFCancelChargePercent") && !objPolicies.isNull("infantWMFCancelChargePercent") ?
                                Integer.valueOf(objPolicies.getInt("infantWMFCancelChargePercent")) : null,
                        objPolicies.has("infantWMCancelChargePercent") && !objPolicies.isNull("infantWMCancelChargePercent") ?
                                Integer.valueOf(objPolicies.getInt("infantWMCancelChargePercent")) : null,
                        objPolicies.has("infantWFCancelChargePercent") && !objPolicies.isNull("infantWFCancelChargePercent") ?
                                Integer.valueOf(objPolicies.getInt("infantWFCancelChargePercent")) : null,
                        objPolicies.has("infantUnnecessaryCancelChargePercent") && !objPolicies.isNull("infantUnnecessaryCancelChargePercent") ?
                                Integer.valueOf(objPolicies.getInt("infantUnnecessaryCancelChargePercent")) : null,
                        objPolicies.has("freeInfantCancelChargePercent") && !objPolicies.isNull("freeInfantCancelChargePercent") ?
                                Integer.valueOf(objPolicies.getInt("freeInfantCancelChargePercent")) : null,
                        objPolicies.has("adjMembers") && !objPolicies.isNull("adjMembers") ?
                                parseAdjMembers(objPolicies, "adjMembers") : null,
                        objPolicies.has("cancelMembers") && !objPolicies.isNull("cancelMembers") ?
                                parseCancelMembers(objPolicies, "cancelMembers") : null,
                        objPolicies.has("rentcarOption") && !objPolicies.isNull("rentcarOption") ?
                                objPolicies.getInt("rentcarOption") : 0,
                        objPolicies.has("adjRentacarOption") && !objPolicies.isNull("adjRentacarOption") ?
                                objPolicies.getInt("adjRentacarOption") : 0);
                // Each policy is added after its nested member lists are fully parsed, so a
                // JSONException deep inside an adjMembers element stops the whole list.
                listPolicies.add(policies);
            }
            return listPolicies;
        }
        return null;
    }

    /**
     * One CarOptions per element with name null and count 0 when missing; a null object or absent
     * key returns null instead of an empty list.
     */
    private List<CarOptions> parseCarOptions(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key)) {
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            List<CarOptions> listCarOptions = new ArrayList<>();
            CarOptions options;
            JSONObject objOptions;
            for (int i = 0, size = jsonArray.length(); i < size; i++) {
                objOptions = jsonArray.getJSONObject(i);
                options = new CarOptions(
                        objOptions.has("optionName") && !objOptions.isNull("optionName") ?
                                objOptions.getString("optionName") : null,
                        objOptions.has("optionNum") && !objOptions.isNull("optionNum") ?
                                objOptions.getInt("optionNum") : 0
                );
                listCarOptions.add(options);
            }
            return listCarOptions;
        }
        return null;
    }

    /**
     * Unlike the list helpers, the key here holds one JSON object, not an array; a non-object
     * value makes getJSONObject throw. All six strings are optional and become null.
     */
    private CarType parseCarType(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key)) {
            JSONObject objCarType = jsonObject.getJSONObject(key);
            return new CarType(
                    objCarType.has("rtCarType") && !objCarType.isNull("rtCarType") ?
                            objCarType.getString("rtCarType") : null,
                    objCarType.has("rtCarClass") && !objCarType.isNull("rtCarClass") ?
                            objCarType.getString("rtCarClass") : null,
                    objCarType.has("carClass") && !objCarType.isNull("carClass") ?
                            objCarType.getString("carClass") : null,
                    objCarType.has("carType") && !objCarType.isNull("carType") ?
                            objCarType.getString("carType") : null,
                    objCarType.has("carClassUrl") && !objCarType.isNull("carClassUrl") ?
                            objCarType.getString("carClassUrl") : null,
                    objCarType.has("carRemarks") && !objCarType.isNull("carRemarks") ?
                            objCarType.getString("carRemarks") : null
            );

        }
        return null;
    }

    /**
     * Collects the array's elements as strings in array order; an empty array gives an empty list
     * and a null object or absent key gives null.
     */
    private List<String> parseStringList(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key)) {
            List<String> stringList = new ArrayList<>();
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            for (int i = 0, size = jsonArray.length(); i < size; i ++) {
                stringList.add(jsonArray.getString(i));
            }
            return stringList;
        }
        return null;
    }

    /**
     * Returns null only for a null object; for any non-null object it always builds a Carrier,
     * even when none of the code-share fields exist, in which case the strings are null and the
     * flags false. The key chooses which fields are read rather than naming a nested object, since
     * all fields sit directly on the flight object.
     */
    private Carrier parseCarrier(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject == null) {
            return null;
        } else if (StringUtils.isEqual("oldCodeShare", key)) {
            // Only the previous code-share string is kept; carrier, carrier name and both flags
            // are fixed to null and false, so a caller can't read an old carrier code from this
            // object.
            return new Carrier(
                    jsonObject.has("oldCodeShare") && !jsonObject.isNull("oldCodeShare") ?
                            jsonObject.getString("oldCodeShare") : null,
                    null,
                    null,
                    false,
                    false
            );
        } else {
            // Reached for key codeShare only. It reads the
            // flat codeShare, carrier, carrierName, codeShareFlg and partnerFlg fields. Either
            // flag is false when absent or JSON null.
            return new Carrier(
                    jsonObject.has("codeShare") && !jsonObject.isNull("codeShare") ?
                            jsonObject.getString("codeShare") : null,
                    jsonObject.has("carrier") && !jsonObject.isNull("carrier") ?
                            jsonObject.getString("carrier") : null,
                    jsonObject.has("carrierName") && !jsonObject.isNull("carrierName") ?
                            jsonObject.getString("carrierName") : null,
                    jsonObject.has("codeShareFlg") && !jsonObject.isNull("codeShareFlg") ?
                            jsonObject.getBoolean("codeShareFlg") : false,
                    jsonObject.has("partnerFlg") && !jsonObject.isNull("partnerFlg") ?
                            jsonObject.getBoolean("partnerFlg") : false
            );
        }
    }

    /**
     * Has no null guard; its one caller passes the result of getJSONObject, which is never null.
     * The amount falls back to -1 rather than 0, so a coupon with a true 0 amount stays
     * distinguishable from one with no amount.
     */
    private CouponsInfoBean parseCoupon(JSONObject jsonObject) throws JSONException {
        return new CouponsInfoBean(
                jsonObject.has("amount") && !jsonObject.isNull("amount") ?
                        jsonObject.getInt("amount") : -1,
                jsonObject.has("qrCodeData") && !jsonObject.isNull("qrCodeData") ?
                        jsonObject.getString("qrCodeData") : null
                );
    }

    /**
     * Reads a single nested car object under the key. The twelve office and date strings default
     * to null, and carType, carOptions and carTypeDetails are delegated to parseCarType,
     * parseCarOptions and parseStringList, each left null when its key is absent or JSON null.
     */
    private ItineraryCar parseItineraryCar(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key)) {
            JSONObject objCar = jsonObject.getJSONObject(key);
            return new ItineraryCar(
                    objCar.has("carCompanyName") && !objCar.isNull("carCompanyName") ?
                            objCar.getString("carCompanyName") : null,
                    objCar.has("carCompanyUrl") && !objCar.isNull("carCompanyUrl") ?
                            objCar.getString("carCompanyUrl") : null,
                    objCar.has("rentDate") && !objCar.isNull("rentDate") ?
                            objCar.getString("rentDate") : null,
                    objCar.has("rentOffice") && !objCar.isNull("rentOffice") ?
                            objCar.getString("rentOffice") : null,
                    objCar.has("rentOfficeUrl") && !objCar.isNull("rentOfficeUrl") ?
                            objCar.getString("rentOfficeUrl") : null,
                    objCar.has("rentOfficeNotice") && !objCar.isNull("rentOfficeNotice") ?
                            objCar.getString("rentOfficeNotice") : null,
                    objCar.has("rentOfficeAddress") && !objCar.isNull("rentOfficeAddress") ?
                            objCar.getString("rentOfficeAddress") : null,
                    objCar.has("returnDate") && !objCar.isNull("returnDate") ?
                            objCar.getString("returnDate") : null,
                    objCar.has("returnOffice") && !objCar.isNull("returnOffice") ?
                            objCar.getString("returnOffice") : null,
                    objCar.has("returnOfficeUrl") && !objCar.isNull("returnOfficeUrl") ?
                            objCar.getString("returnOfficeUrl") : null,
                    objCar.has("returnOfficeNotice") && !objCar.isNull("returnOfficeNotice") ?
                            objCar.getString("returnOfficeNotice") : null,
                    objCar.has("returnOfficeAddress") && !objCar.isNull("returnOfficeAddress") ?
                            objCar.getString("returnOfficeAddress") : null,
                    objCar.has("carType") && !objCar.isNull("carType") ?
                            parseCarType(objCar, "carType") : null,
                    objCar.has("carOptions") && !objCar.isNull("carOptions") ?
                            parseCarOptions(objCar, "carOptions") : null,
                    objCar.has("carTypeDetails") && !objCar.isNull("carTypeDetails") ?
                            parseStringList(objCar, "carTypeDetails") : null
            );

        }
        return null;
    }

    /**
     * Each array element becomes one Itinerary, the hub of the nested parse: its flights go
     * through parseItineraryAirs, its car through parseItineraryCar and its hotel through
     * parseHotel. Any of the three stays null when missing, so one day can hold only a hotel and
     * another only flights.
     */
    private List<Itinerary> parseItineraries(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key)) {
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            List<Itinerary> listItineraries = new ArrayList<>();
            Itinerary itinerary;
            JSONObject objItinerary;
            for (int i = 0, size = jsonArray.length(); i < size; i++) {
                objItinerary = jsonArray.getJSONObject(i);
                // After date and the three nested parts come three meal groups in the order
                // dinner, breakfast, lunch, each as place then adult, child, infant. All are
                // strings, so a wrong order here compiles silently. Example:
                // {"date":"d1","breakfastPlace":"hotel"} fills date and breakfastPlace and leaves
                // every other value null.
                itinerary = new Itinerary(
                        objItinerary.has("date") && !objItinerary.isNull("date") ?
                                objItinerary.getString("date") : null,
                        objItinerary.has("itineraryAirs") && !objItinerary.isNull("itineraryAirs") ?
                                parseItineraryAirs(objItinerary, "itineraryAirs") : null,
                        objItinerary.has("itineraryCar") && !objItinerary.isNull("itineraryCar") ?
                                parseItineraryCar(objItinerary, "itineraryCar") : null,
                        objItinerary.has("hotel") && !objItinerary.isNull("hotel") ?
                                parseHotel(objItinerary, "hotel") : null,
                        objItinerary.has("dinnerPlace") && !objItinerary.isNull("dinnerPlace") ?
                                objItinerary.getString("dinnerPlace") : null,
                        objItinerary.has("adultDinner") && !objItinerary.isNull("adultDinner") ?
                                objItinerary.getString("adultDinner") : null,
                        objItinerary.has("childDinner") && !objItinerary.isNull("childDinner") ?
                                objItinerary.getString("childDinner") : null,
                        objItinerary.has("infantDinner") && !objItinerary.isNull("infantDinner") ?
                                objItinerary.getString("infantDinner") : null,
                        objItinerary.has("breakfastPlace") && !objItinerary.isNull("breakfastPlace") ?
                                objItinerary.getString("breakfastPlace") : null,
                        objItinerary.has("adultBreakfast") && !objItinerary.isNull("adultBreakfast") ?
                                objItinerary.getString("adultBreakfast") : null,
                        objItinerary.has("childBreakfast") && !objItinerary.isNull("childBreakfast") ?
                                objItinerary.getString("childBreakfast") : null,
                        objItinerary.has("infantBreakfast") && !objItinerary.isNull("infantBreakfast") ?
                                objItinerary.getString("infantBreakfast") : null,
                        objItinerary.has("lunchPlace") && !objItinerary.isNull("lunchPlace") ?
                                objItinerary.getString("lunchPlace") : null,
                        objItinerary.has("adultLunch") && !objItinerary.isNull("adultLunch") ?
                                objItinerary.getString("adultLunch") : null,
                        objItinerary.has("childLunch") && !objItinerary.isNull("childLunch") ?
                                objItinerary.getString("childLunch") : null,
                        objItinerary.has("infantLunch") && !objItinerary.isNull("infantLunch") ?
                                objItinerary.getString("infantLunch") : null
                );
                listItineraries.add(itinerary);
            }
            return listItineraries;
        }
        return null;
    }

    /**
     * Each flight element becomes an ItineraryAir. Counts and statusChange default to 0 and
     * strings to null. The two parseCarrier calls are made without a key check, and because objAir
     * is never null they always supply a Carrier, one from the current code-share fields and one
     * holding only oldCodeShare, so linkCarriersToMembers can rely on the current one existing for
     * every flight parsed here.
     */
    private List<ItineraryAir> parseItineraryAirs(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key)) {
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            List<ItineraryAir> listItinerariesAir = new ArrayList<>();
            ItineraryAir itineraryAir;
            JSONObject objAir;
            for (int i = 0, size = jsonArray.length(); i < size; i++) {
                objAir = jsonArray.getJSONObject(i);
                // Argument order matters: the current schedule fields and Carrier come first, then
                // franchise, then the old* schedule fields with their own Carrier, then seat class
                // and passenger counts. Moving an argument next to another String keeps compiling
                // but mislabels data.
                itineraryAir = new ItineraryAir(
                        objAir.has("flightNo") && !objAir.isNull("flightNo") ?
                                objAir.getString("flightNo") : null,
                        objAir.has("boardingDate") && !objAir.isNull("boardingDate") ?
                                objAir.getString("boardingDate") : null,
                        objAir.has("depAirport") && !objAir.isNull("depAirport") ?
                                objAir.getString("depAirport") : null,
                        objAir.has("depFltTime") && !objAir.isNull("depFltTime") ?
                                objAir.getString("depFltTime") : null,
                        objAir.has("arvAirport") && !objAir.isNull("arvAirport") ?
                                objAir.getString("arvAirport") : null,
                        objAir.has("arvFltTime") && !objAir.isNull("arvFltTime") ?
                                objAir.getString("arvFltTime") : null,
                        parseCarrier(objAir, "codeShare"),
                        objAir.has("franchise") && !objAir.isNull("franchise") ?
                                objAir.getString("franchise") : null,
                        objAir.has("oldBoardingDate") && !objAir.isNull("oldBoardingDate") ?
                                objAir.getString("oldBoardingDate") : null,
                        objAir.has("oldDepAirport") && !objAir.isNull("oldDepAirport") ?
                                objAir.getString("oldDepAirport") : null,
                        objAir.has("oldDepFltTime") && !objAir.isNull("oldDepFltTime") ?
                                objAir.getString("oldDepFltTime") : null,
                        objAir.has("oldArvAirport") && !objAir.isNull("oldArvAirport") ?
                                objAir.getString("oldArvAirport") : null,
                        objAir.has("oldArvFltTime") && !objAir.isNull("oldArvFltTime") ?
                                objAir.getString("oldArvFltTime") : null,
                        parseCarrier(objAir, "oldCodeShare"),
                        objAir.has("seatClass") && !objAir.isNull("seatClass") ?
                                objAir.getString("seatClass") : null,
                        objAir.has("seatClassName") && !objAir.isNull("seatClassName") ?
                                objAir.getString("seatClassName") : null,
                        objAir.has("adultNum") && !objAir.isNull("adultNum") ?
                                objAir.getInt("adultNum") : 0,
                        objAir.has("childNum") && !objAir.isNull("childNum") ?
                                objAir.getInt("childNum") : 0,
                        objAir.has("infantNum") && !objAir.isNull("infantNum") ?
                                objAir.getInt("infantNum") : 0,
                        objAir.has("statusChange") && !objAir.isNull("statusChange") ?
                                objAir.getInt("statusChange") : 0
                );
                // Flights keep array order, and that order later decides which seat index each
                // carrier is assigned to.
                listItinerariesAir.add(itineraryAir);
            }
            return listItinerariesAir;
        }
        return null;
    }

    /**
     * Each entry carries a check-in date, a hotel name and an optional nested coupon. parseBody
     * only calls this when the key is present and not JSON null, and passes null itself otherwise,
     * so the empty-list fallback at the end is never what a booking parsed through parseBody
     * receives.
     */
    private List<LocalUseCouponInfo> parseLocalUseCoupons(JSONObject jsonObject, String key) throws JSONException {
        List<LocalUseCouponInfo> listLocalUseCoupons = new ArrayList<>();
        CouponsInfoBean coupon;
        if (jsonObject != null && jsonObject.has(key)) {
            JSONArray jsonArray = jsonObject.getJSONArray("localUseCoupon");
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objCoupons = jsonArray.getJSONObject(i);
                // coupon is declared outside the loop, so it is reset on every pass; without this
                // an entry with no coupon would reuse the previous entry's coupon.
                coupon = null;
                if (objCoupons.has("coupon") && !objCoupons.isNull("coupon")) {
                    // The nested coupon must be a JSON object; a string or number under "coupon"
                    // makes getJSONObject throw and stops the page.
                    coupon = parseCoupon(objCoupons.getJSONObject("coupon"));
                }
                // Entries are added even when the coupon is null, so the list length matches the
                // array length.
                listLocalUseCoupons.add(new LocalUseCouponInfo(
                        objCoupons.has("checkinDate") && !objCoupons.isNull("checkinDate") ?
                                objCoupons.getString("checkinDate") : null,
                        objCoupons.has("hotelName") && !objCoupons.isNull("hotelName") ?
                                objCoupons.getString("hotelName") : null,
                        coupon
                ));
            }
            return listLocalUseCoupons;
        }
        return new ArrayList<>(); // an empty list rather than null when the key is missing
    }

    /**
     * One MealCharges per element: date, meal type and the three meal names are strings defaulting
     * to null, and each of the adult, child and infant groups pairs a charge with a count, both
     * defaulting to 0. Example: {"adultMealCharge":1500,"adultMealNum":2} gives charge 1500 and
     * count 2, with every other number 0.
     */
    private List<MealCharges> parseMealCharges(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key)) {
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            List<MealCharges> listMealCharges = new ArrayList<>();
            MealCharges charges;
            JSONObject objCharges;
            for (int i = 0, size = jsonArray.length(); i < size; i++) {
                objCharges = jsonArray.getJSONObject(i);
                charges = new MealCharges(
                        objCharges.has("date") && !objCharges.isNull("date") ?
                                objCharges.getString("date") : null,
                        objCharges.has("mealType") && !objCharges.isNull("mealType") ?
                                objCharges.getString("mealType") : null,
                        objCharges.has("adultMeal") && !objCharges.isNull("adultMeal") ?
                                objCharges.getString("adultMeal") : null,
                        objCharges.has("adultMealCharge") && !objCharges.isNull("adultMealCharge") ?
                                objCharges.getInt("adultMealCharge") : 0,
                        objCharges.has("adultMealNum") && !objCharges.isNull("adultMealNum") ?
                                objCharges.getInt("adultMealNum") : 0,
                        objCharges.has("childMeal") && !objCharges.isNull("childMeal") ?
                                objCharges.getString("childMeal") : null,
                        objCharges.has("childMealCharge") && !objCharges.isNull("childMealCharge") ?
                                objCharges.getInt("childMealCharge") : 0,
                        objCharges.has("childMealNum") && !objCharges.isNull("childMealNum") ?
                                objCharges.getInt("childMealNum") : 0,
                        objCharges.has("infantMeal") && !objCharges.isNull("infantMeal") ?
                                objCharges.getString("infantMeal") : null,
                        objCharges.has("infantMealCharge") && !objCharges.isNull("infantMealCharge") ?
                                objCharges.getInt("infantMealCharge") : 0,
                        objCharges.has("infantMealNum") && !objCharges.isNull("infantMealNum") ?
                                objCharges.getInt("infantMealNum") : 0
                );
                listMealCharges.add(charges);
            }
            return listMealCharges;
        }
        return null;
    }

    /**
     * Each member element becomes a MemberInfo. memberNo and age default to 0, so a missing age
     * can't be told apart from age 0. Seats arrive as a raw array for parseSeats, and QR data goes
     * through parseQrCodeInfo, which has stricter rules than the other helpers.
     */
    private List<MemberInfo> parseMembers(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key)) {
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            List<MemberInfo> listMemberInfo = new ArrayList<>();
            MemberInfo memberInfo;
            JSONObject objMember;
            for (int i = 0, size = jsonArray.length(); i < size; i++) {
                objMember = jsonArray.getJSONObject(i);
                // When "qrCodeInfo" is present and not JSON null, parseQrCodeInfo needs all three
                // of its keys; one missing key throws and fails the whole page, even though the
                // member's other fields are optional.
                memberInfo = new MemberInfo(
                        objMember.has("memberNo") && !objMember.isNull("memberNo") ?
                                objMember.getInt("memberNo") : 0,
                        objMember.has("delete") && !objMember.isNull("delete") ?
                                objMember.getString("delete") : null,
                        objMember.has("name") && !objMember.isNull("name") ?
                                objMember.getString("name") : null,
                        objMember.has("age") && !objMember.isNull("age") ?
                                objMember.getInt("age") : 0,
                        objMember.has("sex") && !objMember.isNull("sex") ?
                                objMember.getString("sex") : null,
                        objMember.has("parent") && !objMember.isNull("parent") ?
                                objMember.getString("parent") : null,
                        objMember.has("confirmKey") && !objMember.isNull("confirmKey") ?
                                objMember.getString("confirmKey") : null,
                        objMember.has("confirmKeyReturn") && !objMember.isNull("confirmKeyReturn") ?
                                objMember.getString("confirmKeyReturn") : null,
                        objMember.has("seats") && !objMember.isNull("seats") ?
                                parseSeats(objMember.getJSONArray("seats")) : null,
                        objMember.has("qrCodeInfo") && !objMember.isNull("qrCodeInfo") ?
                                parseQrCodeInfo(objMember.getJSONObject("qrCodeInfo")) : null,
                        objMember.has("ticketNo") && !objMember.isNull("ticketNo") ?
                                objMember.getString("ticketNo") : null
                );
                // Member order is kept; linkCarriersToMembers later walks this list but uses only
                // each member's own seat indices, not the member's position.
                listMemberInfo.add(memberInfo);
            }
            return listMemberInfo;
        }
        return null;
    }

    /**
     * Reads one nested object whose seven text notices default to null and whose int notice
     * defaults to 0; a null object or absent key gives null rather than an empty Message.
     */
    private Message parseMessage(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key)) {
            JSONObject objMessage = jsonObject.getJSONObject(key);
            return new Message(
                    objMessage.has("unPayment") && !objMessage.isNull("unPayment") ?
                            objMessage.getString("unPayment") : null,
                    objMessage.has("underAge") && !objMessage.isNull("underAge") ?
                            objMessage.getString("underAge") : null,
                    objMessage.has("scheduleChange") && !objMessage.isNull("scheduleChange") ?
                            objMessage.getString("scheduleChange") : null,
                    objMessage.has("cancelFlight") && !objMessage.isNull("cancelFlight") ?
                            objMessage.getString("cancelFlight") : null,
                    objMessage.has("recovaryTicket") && !objMessage.isNull("recovaryTicket") ?
                            objMessage.getString("recovaryTicket") : null,
                    objMessage.has("ncf") && !objMessage.isNull("ncf") ?
                            objMessage.getString("ncf") : null,
                    objMessage.has("specialNotice") && !objMessage.isNull("specialNotice") ?
                            objMessage.getString("specialNotice") : null,
                    objMessage.has("notice") && !objMessage.isNull("notice") ?
                            objMessage.getInt("notice") : 0
            );
        }
        return null;
    }

    /**
     * Reads one nested hotel object. hotelNo and planId are ints defaulting to 0, the date, time
     * and text fields default to null, the meal, room and person counts default to 0, and
     * roomDetails is delegated to parseRoomDetails. Called from parseItineraries, so each
     * itinerary day has its own hotel object.
     */
    private PackageHotels parseHotel(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key)) {
            JSONObject objHotel = jsonObject.getJSONObject(key);
            return new PackageHotels(
                    objHotel.has("hotelNo") && !objHotel.isNull("hotelNo") ?
                            objHotel.getInt("hotelNo") : 0,
                    objHotel.has("hotelName") && !objHotel.isNull("hotelName") ?
                            objHotel.getString("hotelName") : null,
                    objHotel.has("address") && !objHotel.isNull("address") ?
                            objHotel.getString("address") : null,
                    objHotel.has("hotelTelNo") && !objHotel.isNull("hotelTelNo") ?
                            objHotel.getString("hotelTelNo") : null,
                    objHotel.has("checkInDate") && !objHotel.isNull("checkInDate") ?
                            objHotel.getString("checkInDate") : null,
                    objHotel.has("checkInTime") && !objHotel.isNull("checkInTime") ?
                            objHotel.getString("checkInTime") : null,
                    objHotel.has("checkOutDate") && !objHotel.isNull("checkOutDate") ?
                            objHotel.getString("checkOutDate") : null,
                    objHotel.has("checkOutTime") && !objHotel.isNull("checkOutTime") ?
                            objHotel.getString("checkOutTime") : null,
                    objHotel.has("memo") && !objHotel.isNull("memo") ?
                            objHotel.getString("memo") : null,
                    objHotel.has("planId") && !objHotel.isNull("planId") ?
                            objHotel.getInt("planId") : 0,
                    objHotel.has("planName") && !objHotel.isNull("planName") ?
                            objHotel.getString("planName") : null,
                    objHotel.has("planDetail") && !objHotel.isNull("planDetail") ?
                            objHotel.getString("planDetail") : null,
                    objHotel.has("roomType") && !objHotel.isNull("roomType") ?
                            objHotel.getString("roomType") : null,
                    objHotel.has("roomTypeDetail") && !objHotel.isNull("roomTypeDetail") ?
                            objHotel.getString("roomTypeDetail") : null,
                    objHotel.has("dinnerCount") && !objHotel.isNull("dinnerCount") ?
                            objHotel.getInt("dinnerCount") : 0,
                    objHotel.has("breakfastCount") && !objHotel.isNull("breakfastCount") ?
                            objHotel.getInt("breakfastCount") : 0,
                    objHotel.has("lunchCount") && !objHotel.isNull("lunchCount") ?
                            objHotel.getInt("lunchCount") : 0,
                    objHotel.has("roomCount") && !objHotel.isNull("roomCount") ?
                            objHotel.getInt("roomCount") : 0,
                    objHotel.has("adultNum") && !objHotel.isNull("adultNum") ?
                            objHotel.getInt("adultNum") : 0,
                    objHotel.has("childNum") && !objHotel.isNull("childNum") ?
                            objHotel.getInt("childNum") : 0,
                    objHotel.has("infantNum") && !objHotel.isNull("infantNum") ?
                            objHotel.getInt("infantNum") : 0,
                    objHotel.has("roomDetails") && !objHotel.isNull("roomDetails") ?
                            parseRoomDetails(objHotel, "roomDetails") : null
            );
        }
        return null;
    }

    /**
     * Collects the per-category amounts and the totals as sent; nothing here adds the parts up, so
     * totalCharge is whatever the response holds, 0 when absent. The four nested lists come from
     * parseMealCharges, parseRentACarCharges, parseAdjCharges and parseCancelCharges and stay null
     * when their keys are missing.
     */
    private PayCharge parsePayCharge(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key)) {
            JSONObject objPay = jsonObject.getJSONObject(key);
            return new PayCharge(
                    objPay.has("adultCharge") && !objPay.isNull("adultCharge") ?
                            objPay.getInt("adultCharge") : 0,
                    objPay.has("hiClassesCharge") && !objPay.isNull("hiClassesCharge") ?
                            objPay.getInt("hiClassesCharge") : 0,
                    objPay.has("lowClassesCharge") && !objPay.isNull("lowClassesCharge") ?
                            objPay.getInt("lowClassesCharge") : 0,
                    objPay.has("infantWMFCharge") && !objPay.isNull("infantWMFCharge") ?
                            objPay.getInt("infantWMFCharge") : 0,
                    objPay.has("infantWMCharge") && !objPay.isNull("infantWMCharge") ?
                            objPay.getInt("infantWMCharge") : 0,
                    objPay.has("infantWFCharge") && !objPay.isNull("infantWFCharge") ?
                            objPay.getInt("infantWFCharge") : 0,
                    objPay.has("infantUnnecessaryCharge") && !objPay.isNull("infantUnnecessaryCharge") ?
                            objPay.getInt("infantUnnecessaryCharge") : 0,
                    objPay.has("freeInfantCharge") && !objPay.isNull("freeInfantCharge") ?
                            objPay.getInt("freeInfantCharge") : 0,
                    objPay.has("mealCharges") && !objPay.isNull("mealCharges") ?
                            parseMealCharges(objPay, "mealCharges") : null,
                    objPay.has("rentacarCharges") && !objPay.isNull("rentacarCharges") ?
                            parseRentACarCharges(objPay, "rentacarCharges") : null,
                    objPay.has("adjCharges") && !objPay.isNull("adjCharges") ?
                            parseAdjCharges(objPay, "adjCharges") : null,
                    objPay.has("cancelCharges") && !objPay.isNull("cancelCharges") ?
                            parseCancelCharges(objPay, "cancelCharges") : null,
                    objPay.has("totalCancelCharge") && !objPay.isNull("totalCancelCharge") ?
                            objPay.getInt("totalCancelCharge") : 0,
                    objPay.has("depositCharge") && !objPay.isNull("depositCharge") ?
                            objPay.getInt("depositCharge") : 0,
                    objPay.has("totalCharge") && !objPay.isNull("totalCharge") ?
                            objPay.getInt("totalCharge") : 0
            );
        }
        return null;
    }

    /**
     * Unlike every other helper, all three values are required: getString and getInt throw
     * JSONException when a key is missing or can't be converted, and nothing here supplies a
     * default.
     */
    private QRCodeInfo parseQrCodeInfo(JSONObject jsonObject) throws JSONException{
        return new QRCodeInfo(
                jsonObject.getString("errorCorrectLevel"),
                jsonObject.getInt("version"),
                jsonObject.getInt("size")

        );
    }

    /**
     * One RentACarCharges per element: option name null, and count and charge 0 when missing.
     * Example: {"optionName":"x","optionNum":2,"optionCharge":1000} keeps all three values as
     * sent.
     */
    private List<RentACarCharges> parseRentACarCharges(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key)) {
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            List<RentACarCharges> listRentAcar = new ArrayList<>();
            RentACarCharges rentACar;
            JSONObject objRentAcar;
            for (int i = 0, size = jsonArray.length(); i < size; i++) {
                objRentAcar = jsonArray.getJSONObject(i);
                rentACar = new RentACarCharges(
                        objRentAcar.has("optionName") && !objRentAcar.isNull("optionName") ?
                                objRentAcar.getString("optionName") : null,
                        objRentAcar.has("optionNum") && !objRentAcar.isNull("optionNum") ?
                                objRentAcar.getInt("optionNum") : 0,
                        objRentAcar.has("optionCharge") && !objRentAcar.isNull("optionCharge") ?
                                objRentAcar.getInt("optionCharge") : 0
                );
                listRentAcar.add(rentACar);
            }
            return listRentAcar;
        }
        return null;
    }

    /**
     * One RoomDetails per element; the representative is a string and male, female and total are
     * ints defaulting to 0. total is read as sent, not computed from male plus female.
     */
    private List<RoomDetails> parseRoomDetails(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key)) {
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            List<RoomDetails> listRoomInfo = new ArrayList<>();
            RoomDetails roomInfo;
            JSONObject objRoom;
            for (int i = 0, size = jsonArray.length(); i < size; i++) {
                objRoom = jsonArray.getJSONObject(i);
                roomInfo = new RoomDetails(
                        objRoom.has("roomRepresentative") && !objRoom.isNull("roomRepresentative") ?
                                objRoom.getString("roomRepresentative") : null,
                        objRoom.has("male") && !objRoom.isNull("male") ?
                                objRoom.getInt("male") : 0,
                        objRoom.has("female") && !objRoom.isNull("female") ?
                                objRoom.getInt("female") : 0,
                        objRoom.has("total") && !objRoom.isNull("total") ?
                                objRoom.getInt("total") : 0
                );
                listRoomInfo.add(roomInfo);
            }
            return listRoomInfo;
        }
        return null;
    }

    /**
     * Takes the array itself rather than a parent object and key, so it has no null or missing-key
     * check; parseMembers only calls it after checking that "seats" is present and not JSON null.
     * An empty array gives an empty list.
     */
    private List<Seats> parseSeats(JSONArray jsonArray) throws JSONException {
        Seats seat;
        JSONObject objSeat;
        List<Seats> listSeats = new ArrayList<>();
        for (int i = 0, size = jsonArray.length(); i < size; i++) {
            objSeat = jsonArray.getJSONObject(i);
            // A seat without routeNo falls back to Seats.FlightDirection.OUTWARD.typeInt instead
            // of 0, so it is treated as outward. flightNo and seatNo default to null and
            // freeInfant to 0.
            seat = new Seats(
                    objSeat.has("flightNo") && !objSeat.isNull("flightNo") ?
                            objSeat.getString("flightNo") : null,
                    objSeat.has("seatNo") && !objSeat.isNull("seatNo") ?
                            objSeat.getString("seatNo") : null,
                    objSeat.has("routeNo") && !objSeat.isNull("routeNo") ?
                            objSeat.getInt("routeNo") : Seats.FlightDirection.OUTWARD.typeInt,
                    objSeat.has("freeInfant") && !objSeat.isNull("freeInfant") ?
                            objSeat.getInt("freeInfant") : 0
            );
            // Seat order is kept, and linkCarriersToMembers pairs seat i with the i-th flight
            // carrier, so this order must follow the flight order.
            listSeats.add(seat);
        }
        return listSeats;
    }

    /**
     * One AdjCharges per element: date and member category are strings, and the before, after,
     * adjustment and refund amounts default to 0. They are stored as sent; nothing here checks
     * that after minus before equals adjCharge.
     */
    private List<AdjCharges> parseAdjCharges(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key)) {
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            List<AdjCharges> listAdjCharges = new ArrayList<>();
            AdjCharges charges;
            JSONObject objCharges;
            for (int i = 0, size = jsonArray.length(); i < size; i++) {
                objCharges = jsonArray.getJSONObject(i);
                charges = new AdjCharges(
                        objCharges.has("adjDate") && !objCharges.isNull("adjDate") ?
                                objCharges.getString("adjDate") : null,
                        objCharges.has("adjMemberCategory") && !objCharges.isNull("adjMemberCategory") ?
                                objCharges.getString("adjMemberCategory") : null,
                        objCharges.has("beforeAdjCharge") && !objCharges.isNull("beforeAdjCharge") ?
                                objCharges.getInt("beforeAdjCharge") : 0,
                        objCharges.has("afterAdjCharge") && !objCharges.isNull("afterAdjCharge") ?
                                objCharges.getInt("afterAdjCharge") : 0,
                        objCharges.has("adjCharge") && !objCharges.isNull("adjCharge") ?
                                objCharges.getInt("adjCharge") : 0,
                        objCharges.has("adjRefundCharge") && !objCharges.isNull("adjRefundCharge") ?
                                objCharges.getInt("adjRefundCharge") : 0
                );
                listAdjCharges.add(charges);
            }
            return listAdjCharges;
        }
        return null;
    }

    /**
     * One CancelCharges per element. Here cancelChargePercent is a plain int defaulting to 0,
     * unlike the nullable Integer percentages in parseCancelPolicies, so a missing percent reads
     * the same as 0 percent.
     */
    private List<CancelCharges> parseCancelCharges(JSONObject jsonObject, String key) throws JSONException {
        if (jsonObject != null && jsonObject.has(key)) {
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            List<CancelCharges> listCancelCharges = new ArrayList<>();
            CancelCharges charges;
            JSONObject objCharges;
            for (int i = 0, size = jsonArray.length(); i < size; i++) {
                objCharges = jsonArray.getJSONObject(i);
                charges = new CancelCharges(
                        objCharges.has("cancelDate") && !objCharges.isNull("cancelDate") ?
                                objCharges.getString("cancelDate") : null,
                        objCharges.has("cancelMemberCategory") && !objCharges.isNull("cancelMemberCategory") ?
                                objCharges.getString("cancelMemberCategory") : null,
                        objCharges.has("beforeCancelCharge") && !objCharges.isNull("beforeCancelCharge") ?
                                objCharges.getInt("beforeCancelCharge") : 0,
                        objCharges.has("cancelChargePercent") && !objCharges.isNull("cancelChargePercent") ?
                                objCharges.getInt("cancelChargePercent") : 0,
                        objCharges.has("cancelCharge") && !objCharges.isNull("cancelCharge") ?
                                objCharges.getInt("cancelCharge") : 0,
                        objCharges.has("cancelRefundCharge") && !objCharges.isNull("cancelRefundCharge") ?
                                objCharges.getInt("cancelRefundCharge") : 0
                );
                listCancelCharges.add(charges);
            }
            return listCancelCharges;
        }
        return null;
    }

    /*
     * Resolves the carrier of every flight and assigns the carriers (and, for JAL,
     * the franchises) to the members' seats by index.
     */
    private void linkCarriersToMembers(final DPBookingInfo booking) {
        // Filled in itinerary order and, inside each itinerary, in flight order, so index i is the
        // i-th flight with a carrier across the whole booking.
        final List<Carrier> carriers = new ArrayList<Carrier>();
        // Filled in the same branch as carriers and only for the one agent code tested below; for
        // that agent both lists grow together, so index i of each refers to the same flight.
        final List<String> jalFranchises = new ArrayList<String>();

        // Nothing is linked when itineraries are absent, and members are skipped when absent.
        if(booking.itineraries == null) {
            // Without itineraries there are no carriers, and seats keep whatever carrier their
            // constructor gave them.
            return;
        }
        for(final Itinerary itinerary : booking.itineraries) {
            if(itinerary.itineraryAirs != null) {
                for(final ItineraryAir air : itinerary.itineraryAirs) {
                    if(air.carrier != null){
                        // Resolves the carrier in place before its reference is stored; seats
                        // later get the same object, so they see the resolved links without any
                        // copy.
                        air.carrier.resolveCarrierLinks(booking.agent, air.franchise);
                        carriers.add(air.carrier);
                        // A null agent does not match the tested agent code.
                        if("JAL".equals(booking.agent)) {
                            // The franchise may be null when the flight had none, and a null is
                            // still added so the indices stay aligned with carriers.
                            jalFranchises.add(air.franchise);
                        }
                    }
                }
            }
        }

        // Skipping here is still needed after carriers were collected, because a booking can list
        // flights but no members.
        if(booking.members == null) {
            return;
        }
        for(final MemberInfo member : booking.members) {
            if(member.seats != null) {
                for(int i = 0; i < member.seats.size(); i++) {
                    // Each member indexes the same carriers list from 0, so the same Carrier
                    // object ends up on the i-th seat of every member. Example: an outward flight
                    // with carrier A and a return flight with carrier B give every two-seat member
                    // seat0 = A and seat1 = B. The loop assumes no member has more seats than
                    // there are carriers; seat flightNo and routeNo are not consulted.
                    member.seats.get(i).carrier = carriers.get(i);
                    if("JAL".equals(booking.agent)) {
                        // Sets the seat's note to the franchise of the flight at the same index,
                        // possibly null; for other agents the note is left as the Seats
                        // constructor set it.
                        member.seats.get(i).note = jalFranchises.get(i);
                    }
                }
            }
        }
    }

    /**
     * The path depends on this request's type and page as passed here; the other two arguments are
     * the same for every call.
     */
    @Override
    public String getCachePath() {
        return getCachedFilePath(getType(), getPage(), 3, null);
    }

    /**
     * Fills the response in two steps, paging info first and then the booking list, and each
     * booking is linked to its carriers before it is added.
     */
    @Override
    protected void parseBody(ApiResponse<List<DPBookingInfo>> response, JSONObject jsonObject) throws JSONException {
        // pagingInfo is required: getJSONObject throws when the key is absent or JSON null, so a
        // body with bookings but no paging block fails entirely.
        response.setPagingInfo(PagingInfo.fromJson(jsonObject.getJSONObject("pagingInfo")));
        // The booking array is required too; an empty array is accepted and produces an empty
        // list.
        JSONArray jsonArray = jsonObject.getJSONArray("booking");
        JSONObject jsonObjectBooking;
        DPBookingInfo bookingInfo;
        List<DPBookingInfo> listBookingInfo = new ArrayList<>();
        for (int i = 0, size = jsonArray.length(); i < size; i++) {
            jsonObjectBooking = jsonArray.getJSONObject(i);
            // bookingId and bookingStatus are read with getString and no presence check, so a
            // booking without either throws and stops the page. pointEligibleAmount defaults to -1
            // rather than 0, and ticketReissued uses a short-circuit chain, so it is true only
            // when the key exists, is not JSON null and holds true. The roughly 50 arguments are
            // positional and must match the DPBookingInfo constructor order.
            bookingInfo = new DPBookingInfo(
                    jsonObjectBooking.has("apiResponseDate") && !jsonObjectBooking.isNull("apiResponseDate") ?
                            jsonObjectBooking.getString("apiResponseDate") : null,
                    jsonObjectBooking.has("agent") && !jsonObjectBooking.isNull("agent") ?
                            jsonObjectBooking.getString("agent") : null,
                    jsonObjectBooking.getString("bookingId"),
                    jsonObjectBooking.has("bookingDate") && !jsonObjectBooking.isNull("bookingDate") ?
                            jsonObjectBooking.getString("bookingDate") : null,
                    jsonObjectBooking.getString("bookingStatus"),
                    jsonObjectBooking.has("couponApplicationEligible") && !jsonObjectBooking.isNull("couponApplicationEligible") ?
                            jsonObjectBooking.getBoolean("couponApplicationEligible") : false,
                    jsonObjectBooking.has("tourStartDate") && !jsonObjectBooking.isNull("tourStartDate") ?
                            jsonObjectBooking.getString("tourStartDate") : null,
                    jsonObjectBooking.has("tourEndDate") && !jsonObjectBooking.isNull("tourEndDate") ?
                            jsonObjectBooking.getString("tourEndDate") : null,
                    jsonObjectBooking.has("cancelDate") && !jsonObjectBooking.isNull("cancelDate") ?
                            jsonObjectBooking.getString("cancelDate") : null,
                    jsonObjectBooking.has("tourDays") && !jsonObjectBooking.isNull("tourDays") ?
                            jsonObjectBooking.getInt("tourDays") : 0,
                    jsonObjectBooking.has("confirmKey") && !jsonObjectBooking.isNull("confirmKey") ?
                            jsonObjectBooking.getString("confirmKey") : null,
                    jsonObjectBooking.has("confirmKeyReturn") && !jsonObjectBooking.isNull("confirmKeyReturn") ?
                            jsonObjectBooking.getString("confirmKeyReturn") : null,
                    jsonObjectBooking.has("confirmMessage") && !jsonObjectBooking.isNull("confirmMessage") ?
                            jsonObjectBooking.getString("confirmMessage") : null,
                    jsonObjectBooking.has("pnrReferenceNo") && !jsonObjectBooking.isNull("pnrReferenceNo") ?
                            jsonObjectBooking.getString("pnrReferenceNo") : null,
                    jsonObjectBooking.has("qrPrintStatus") && !jsonObjectBooking.isNull("qrPrintStatus") ?
                            jsonObjectBooking.getString("qrPrintStatus") : null,
                    jsonObjectBooking.has("members") && !jsonObjectBooking.isNull("members") ?
                            parseMembers(jsonObjectBooking, "members") : null,
                    jsonObjectBooking.has("itineraries") && !jsonObjectBooking.isNull("itineraries") ?
                            parseItineraries(jsonObjectBooking, "itineraries") : null,
                    jsonObjectBooking.has("adultNum") && !jsonObjectBooking.isNull("adultNum") ?
                            jsonObjectBooking.getInt("adultNum") : 0,
                    jsonObjectBooking.has("hiClassesChildNum") && !jsonObjectBooking.isNull("hiClassesChildNum") ?
                            jsonObjectBooking.getInt("hiClassesChildNum") : 0,
                    jsonObjectBooking.has("lowClassesChildNum") && !jsonObjectBooking.isNull("lowClassesChildNum") ?
                            jsonObjectBooking.getInt("lowClassesChildNum") : 0,
                    jsonObjectBooking.has("infantWMFNum") && !jsonObjectBooking.isNull("infantWMFNum") ?
                            jsonObjectBooking.getInt("infantWMFNum") : 0,
                    jsonObjectBooking.has("infantWMNum") && !jsonObjectBooking.isNull("infantWMNum") ?
                            jsonObjectBooking.getInt("infantWMNum") : 0,
                    jsonObjectBooking.has("infantWFNum") && !jsonObjectBooking.isNull("infantWFNum") ?
                            jsonObjectBooking.getInt("infantWFNum") : 0,
                    jsonObjectBooking.has("infantUnnecessaryNum") && !jsonObjectBooking.isNull("infantUnnecessaryNum") ?
                            jsonObjectBooking.getInt("infantUnnecessaryNum") : 0,
                    jsonObjectBooking.has("freeInfantNum") && !jsonObjectBooking.isNull("freeInfantNum") ?
                            jsonObjectBooking.getInt("freeInfantNum") : 0,
                    jsonObjectBooking.has("personNumTotal") && !jsonObjectBooking.isNull("personNumTotal") ?
                            jsonObjectBooking.getInt("personNumTotal") : 0,
                    jsonObjectBooking.has("totalAdultNum") && !jsonObjectBooking.isNull("totalAdultNum") ?
                            jsonObjectBooking.getInt("totalAdultNum") : 0,
                    jsonObjectBooking.has("totalChildNum") && !jsonObjectBooking.isNull("totalChildNum") ?
                            jsonObjectBooking.getInt("totalChildNum") : 0,
                    jsonObjectBooking.has("totalInfantNum") && !jsonObjectBooking.isNull("totalInfantNum") ?
                            jsonObjectBooking.getInt("totalInfantNum") : 0,
                    jsonObjectBooking.has("payCharge") && !jsonObjectBooking.isNull("payCharge") ?
                            parsePayCharge(jsonObjectBooking, "payCharge") : null,
                    jsonObjectBooking.has("pointUsing") && !jsonObjectBooking.isNull("pointUsing") ?
                            jsonObjectBooking.getInt("pointUsing") : 0,
                    jsonObjectBooking.has("couponUsing") && !jsonObjectBooking.isNull("couponUsing") ?
                            jsonObjectBooking.getInt("couponUsing") : 0,
                    jsonObjectBooking.has("rakutenPoint") && !jsonObjectBooking.isNull("rakutenPoint") ?
                            jsonObjectBooking.getInt("rakutenPoint") : 0,
                    jsonObjectBooking.has("payment") && !jsonObjectBooking.isNull("payment") ?
                            jsonObjectBooking.getString("payment") : null,
                    jsonObjectBooking.has("paymentStatus") && !jsonObjectBooking.isNull("paymentStatus") ?
                            jsonObjectBooking.getString("paymentStatus") : null,
                    jsonObjectBooking.has("paymentLimitDate") && !jsonObjectBooking.isNull("paymentLimitDate") ?
                            jsonObjectBooking.getString("paymentLimitDate") : null,
                    jsonObjectBooking.has("transport") && !jsonObjectBooking.isNull("transport") ?
                            jsonObjectBooking.getString("transport") : null,
                    jsonObjectBooking.has("cancelPolicies") && !jsonObjectBooking.isNull("cancelPolicies") ?
                            parseCancelPolicies(jsonObjectBooking, "cancelPolicies") : null,
                    jsonObjectBooking.has("message") && !jsonObjectBooking.isNull("message") ?
                            parseMessage(jsonObjectBooking, "message") : null,
                    jsonObjectBooking.has("payBackType") && !jsonObjectBooking.isNull("payBackType") ?
                            jsonObjectBooking.getInt("payBackType") : 0,
                    jsonObjectBooking.has("payBackAmount") && !jsonObjectBooking.isNull("payBackAmount") ?
                            jsonObjectBooking.getInt("payBackAmount") : 0,
                    jsonObjectBooking.has("payBackQrCodeData") && !jsonObjectBooking.isNull("payBackQrCodeData") ?
                            jsonObjectBooking.getString("payBackQrCodeData") : null,
                    jsonObjectBooking.has("pointEligibleAmount") && !jsonObjectBooking.isNull("pointEligibleAmount") ?
                            jsonObjectBooking.getInt("pointEligibleAmount") : -1,
                    jsonObjectBooking.has("localUseCoupon") && !jsonObjectBooking.isNull("localUseCoupon") ?
                            parseLocalUseCoupons(jsonObjectBooking, "localUseCoupon") : null,
                    jsonObjectBooking.has("ticketReissued") && !jsonObjectBooking.isNull("ticketReissued") &&
                            jsonObjectBooking.getBoolean("ticketReissued")
            );
            // Must run after the constructor, which needs both the parsed members and itineraries,
            // and before the booking is added, so no caller ever sees seats without their
            // carriers.
            linkCarriersToMembers(bookingInfo);
            // Bookings keep the order of the response array.
            listBookingInfo.add(bookingInfo);
        }
        // setData runs only after the whole loop, so when any booking throws, this method
        // publishes no data at all rather than a partial list.
        response.setData(listBookingInfo);
    }

    /**
     * Forwards order, direction and PNR unchanged to buildBaseParams together with the fixed
     * "dpmybooking" value and a null last argument, so this request differs from the others built
     * on the same base only in that fixed value.
     */
    @Override
    protected Map<String, String> createParams(String order, String dir, String pnr) {
        return super.buildBaseParams("dpmybooking", order, dir, pnr, null);
    }

    /**
     * Writes the raw jsonBody inherited from the base, not the parsed beans, so what is stored on
     * disk is the response text as received.
     */
    @Override
    public void onResponseStatus() {
        writeToFile(jsonBody);
    }
}
