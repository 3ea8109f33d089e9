/*
 * Fetches the bus booking list through api "busmybooking" and turns each element of the body's
 * "booking" array into a BusBookingInfo. If a booking ID is given, it is sent as the bookingId
 * parameter and also selects the per-ID cache file name. onResponseStatus writes the whole
 * response to that file, so loadFromCache replays the same parseBody path offline. The static
 * helpers parse nested arrays and return null when the key is absent.
 */
package jp.co.valvilio.travel.andro.api.booking;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.valvilio.travel.andro.api.base.ApiResponse;
import jp.co.valvilio.travel.andro.beans.PagingInfo;
import jp.co.valvilio.travel.andro.beans.Passenger;
import jp.co.valvilio.travel.andro.beans.PlaceInfo;
import jp.co.valvilio.travel.andro.beans.PriceDetail;
import jp.co.valvilio.travel.andro.beans.UnitPrice;
import jp.co.valvilio.travel.andro.beans.mybooking.BusBookingInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetBusGetBookingList extends GetBookingBase<BusBookingInfo> {
    private String bookingId;

    public GetBusGetBookingList(Context context, int page, String sort, String type, String bookingId) {
        super(context, page, sort, type);
        this.bookingId = bookingId;
    }

    /**
     * Returns null when the object is null or lacks the key, and an empty list when the array is
     * empty.
     */
    protected static List<String> parseStringList(JSONObject body, String key) throws JSONException {
        List<String> listStringValue = null;
        if (body != null && body.has(key)) {
            JSONArray jsonArray = body.getJSONArray(key);
            listStringValue = new ArrayList<>();
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                listStringValue.add(jsonArray.getString(i));
            }
        }

        return listStringValue;
    }

    /**
     * Returns null when the key is absent. Each element must have departureDate, arrivalDate and
     * both place objects with all five string fields. Any missing field throws JSONException,
     * which fails the whole list.
     */
    protected static List<Passenger> parsePassengers(JSONObject jsonObject, String key) throws JSONException {
        List<Passenger> passengerList = null;
        if (jsonObject != null && jsonObject.has(key)) {
            JSONArray jsonArray = jsonObject.getJSONArray(key);
            passengerList = new ArrayList<>();
            int size = jsonArray.length();
            for (int i = 0; i < size; i++) {
                JSONObject departurePlaceJson = jsonArray.getJSONObject(i).getJSONObject("departurePlace");
                JSONObject arrivalPlaceJson = jsonArray.getJSONObject(i).getJSONObject("arrivalPlace");
                Passenger passenger = new Passenger(
                        jsonArray.getJSONObject(i).getString("departureDate"),
                        jsonArray.getJSONObject(i).getString("arrivalDate"),
                        new PlaceInfo(
                                departurePlaceJson.getString("placeName"),
                                departurePlaceJson.getString("latitude"),
                                departurePlaceJson.getString("longitude"),
                                departurePlaceJson.getString("emergencyContact"),
                                departurePlaceJson.getString("memo")
                        ),
                        new PlaceInfo(
                                arrivalPlaceJson.getString("placeName"),
                                arrivalPlaceJson.getString("latitude"),
                                arrivalPlaceJson.getString("longitude"),
                                arrivalPlaceJson.getString("emergencyContact"),
                                arrivalPlaceJson.getString("memo")
                        )
                );

                passengerList.add(passenger);
            }
        }

        return passengerList;
    }

    /**
     * Reads the optional "unitPrice" array of a price detail. Each entry needs unitPrice,
     * priceType, numOfPerson and memo.
     */
    protected static List<UnitPrice> parseUnitPrices(JSONObject priceDetailJson) throws JSONException {
        List<UnitPrice> unitPrices = null;
        if (priceDetailJson != null && priceDetailJson.has("unitPrice")) {
            JSONArray array = priceDetailJson.getJSONArray("unitPrice");
            unitPrices = new ArrayList<>();
            int size = array.length();
            for (int i = 0; i < size; i++) {
                JSONObject json = array.getJSONObject(i);
                UnitPrice unitPrice = new UnitPrice(json.getInt("unitPrice"), json.getString("priceType"),
                        json.getInt("numOfPerson"), json.getString("memo"));
                unitPrices.add(unitPrice);
            }
        }

        return unitPrices;
    }

    @Override
    protected Map<String, String> createParams(String timestamp, String nonce, String request) {
        // Booking type 2 (bus) matches the type that getCachePath passes to buildFileName.
        return super.buildBaseParams("busmybooking", timestamp, nonce, request, bookingId);
    }

    /**
     * Caches the full response, header included, at getCachePath. requestBookings skips this for
     * maintenance replies.
     */
    @Override
    public void onResponseStatus() {
        writeToFile(jsonBody);
    }

    @Override
    public String getCachePath() {
        return getCachedFilePath(getType(), getPage(), 2, bookingId);
    }

    /**
     * Both "pagingInfo" and "booking" are required; if either is missing, parsing throws and the
     * caller marks the result failed.
     */
    @Override
    protected void parseBody(ApiResponse<List<BusBookingInfo>> result, JSONObject body) throws JSONException {
        PagingInfo pagingInfo = PagingInfo.fromJson(body.getJSONObject("pagingInfo"));
        result.setPagingInfo(pagingInfo);
        JSONArray bookingInfos = body.getJSONArray("booking");

        List<BusBookingInfo> bookings = new ArrayList<>();
        int i = 0;
        int n = bookingInfos.length();

        for (; i < n; i++) {
            JSONObject json = bookingInfos.getJSONObject(i);
            JSONObject bookingPriceJson = json.getJSONObject("priceDetail");
            // A missing or null pointEligibleAmount becomes -1, which keeps it distinct from a
            // real value of zero. The total price and given points are required.
            PriceDetail priceDetail = new PriceDetail(
                    parseUnitPrices(bookingPriceJson),
                    bookingPriceJson.getInt("bookingTotalPrice"),
                    bookingPriceJson.getInt("bookingGivenPoint"),
                    bookingPriceJson.has("pointEligibleAmount")
                            && !bookingPriceJson.isNull("pointEligibleAmount")
                            ? bookingPriceJson.getInt("pointEligibleAmount") : -1);

            // bookingId, bookingDate, contactTelNo and the transport, brand, bus, business, tour
            // and supplier fields are required. If any is missing, parsing throws and no bookings
            // are returned. Fields checked with has and isNull default to 0 or null when absent or
            // JSON null. Fields checked with has alone are still read when they hold JSON null.
            // bookingTimestamp and pointUsing are read as long, and the other numbers as int.
            BusBookingInfo checkoutResponse = new BusBookingInfo(
                    json.getInt("bookingId"),
                    json.getString("bookingDate"),
                    json.has("bookingTimestamp")
                            && !json.isNull("bookingTimestamp")
                            ? json.getLong("bookingTimestamp") : 0,
                    json.has("bookingStatus") ? json.getString("bookingStatus") : null,
                    json.has("reserveNumForDisplay")
                            && !json.isNull("reserveNumForDisplay")
                            ? json.getString("reserveNumForDisplay") : null,
                    json.has("qrCode")
                            && !json.isNull("qrCode")
                            ? json.getString("qrCode") : null,
                    json.has("selectedSeat")
                            && !json.isNull("selectedSeat")
                            ? json.getString("selectedSeat") : null,
                    json.has("firstName") ? json.getString("firstName") : null,
                    json.has("lastName") ? json.getString("lastName") : null,
                    json.has("email") ? json.getString("email") : null,
                    json.getString("contactTelNo"),
                    json.getString("transportationName"),
                    json.getString("brandName"),
                    json.getString("busType"),
                    json.getString("businessType"),
                    json.getString("tourType"),
                    json.getString("supplierName"),
                    json.getString("supplierInfo"),
                    json.has("termsOfTourUrl")
                            && !json.isNull("termsOfTourUrl")
                            ? json.getString("termsOfTourUrl") : null,
                    json.has("relatedBookingId")
                            && !json.isNull("relatedBookingId")
                            ? json.getInt("relatedBookingId") : 0,
                    json.has("numOfMale")
                            && !json.isNull("numOfMale")
                            ? json.getInt("numOfMale") : 0,
                    json.has("numOfFemale")
                            && !json.isNull("numOfFemale")
                            ? json.getInt("numOfFemale") : 0,
                    json.has("numOfChildren")
                            && !json.isNull("numOfChildren")
                            ? json.getInt("numOfChildren") : 0,
                    parsePassengers(json, "passengers"),
                    priceDetail,
                    json.has("totalPrice")
                            && !json.isNull("totalPrice")
                            ? json.getInt("totalPrice") : 0,
                    json.has("pointUsing")
                            && !json.isNull("pointUsing")
                            ? json.getLong("pointUsing") : 0,
                    json.has("balanceDue")
                            && !json.isNull("balanceDue")
                            ? json.getInt("balanceDue") : 0,
                    json.has("totalGivenPoint")
                            && !json.isNull("totalGivenPoint")
                            ? json.getInt("totalGivenPoint") : 0,
                    json.has("paymentType") ? json.getString("paymentType") : null,
                    json.has("paymentStatus") ? json.getString("paymentStatus") : null,
                    parseStringList(json, "operatingCompanies"),
                    json.has("driverType") ? json.getString("driverType") : null,
                    json.has("travelDistance")
                            && !json.isNull("travelDistance")
                            ? json.getInt("travelDistance") : 0,
                    json.has("estimateTime") ? json.getString("estimateTime") : null,
                    json.has("insuranceInfo") ? json.getString("insuranceInfo") : null);
            // Bookings keep the order of the response array.
            bookings.add(checkoutResponse);
        }

        // Set even when the array is empty, so a successful reply with no bookings yields an empty
        // list rather than null.
        result.setData(bookings);
    }
}
