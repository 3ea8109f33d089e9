/*
 * Pairs a hotel's details with its list of rooms and an optional tracking id, built from a search
 * result JSON object or array, or from a Parcel. buildHotelListKeys turns a list of these into one
 * string key per list position, using an ad variant when the hotel has a listing ad code.
 * Parceling goes through a Bundle whose keys must match the ones read back in CREATOR.
 */
package jp.co.valvilio.travel.andro.beans.dsearch;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import jp.co.valvilio.travel.andro.beans.HotelDetail;
import jp.co.valvilio.travel.andro.common.sort.ComparableInventory;
import jp.co.valvilio.travel.andro.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ホテルの空室データ.
 */
public class HotelVacancy implements Parcelable, ComparableInventory {

    public HotelDetail hotel;

    public List<Room> rooms;

    private String trackCompId;

    private boolean available;

    public HotelVacancy() {
    }

    /**
     * Reads the whole object as the hotel and its "room" array as the rooms; getJSONArray throws
     * JSONException when that key is missing or not an array.
     */
    public HotelVacancy(JSONObject obj) throws JSONException {
        hotel = new HotelDetail(obj);
        rooms = Room.parseRoomArray(obj.getJSONArray("room"));
    }

    public HotelVacancy(HotelDetail hotel, List<Room> rooms, String trackCompId) {
        this.hotel = hotel;
        this.rooms = rooms;
        this.trackCompId = trackCompId;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }

    @Override
    public long getId() {
        return 0;
    }

    @Override
    public double getRoomSize() {
        return 0;
    }

    @Override
    public long getCharge() {
        return 0;
    }

    @Override
    public int getCapacity() {
        return 0;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public boolean hasName() {
        return false;
    }

    public String getTrackCompId() {
        return trackCompId;
    }

    public boolean isAvailable2() {
        return this.available;
    }

    public void setTrackCompId(String trackCompId) {
        this.trackCompId = trackCompId;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    /**
     * Builds one entry per array element in order; a bad element throws, and no partial list is
     * returned.
     */
    public static List<HotelVacancy> fromJsonArray(JSONArray array) throws JSONException {
        List<HotelVacancy> list = new ArrayList<>();
        final int size = array.length();
        for (int i = 0; i < size; i++) {
            list.add(new HotelVacancy(array.getJSONObject(i)));
        }
        return list;
    }

    /**
     * ホテル一覧の各項目のキーを生成する.
     *
     * @param hotels 空室データのリスト
     * @return 各項目のキーのリスト（位置は1始まり）
     */
    public static List<String> buildHotelListKeys(List<HotelVacancy> hotels) {
        List<String> list = new ArrayList<>();
        // Null or empty input gives an empty list rather than null.
        if (hotels == null || hotels.size() == 0) {
            return list;
        }
        for (int i = 0; i < hotels.size(); i++) {
            String key;
            HotelVacancy vacancy = hotels.get(i);
            // Each element's hotel must be non-null, since its fields are read directly.
            String listingAdCode = vacancy.hotel.listingAdCode;

            // Positions are 1-based: the third hotel with no ad code and hotelNo 500 gets
            // "hotelList_3_500", and with ad code "A1" it gets "hotelList_ad_A1_3_500".
            int rawPosition = i + 1;
            if (StringUtils.isNotNullOrEmpty(listingAdCode)) {
                key = "hotelList_ad_" + listingAdCode + "_" + rawPosition + "_" + vacancy.hotel.hotelNo;
            } else {
                key = "hotelList_" + rawPosition + "_" + vacancy.hotel.hotelNo;
            }
            list.add(key);
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        Bundle bundle = new Bundle();

        bundle.putParcelable("hotel", hotel);
        if (rooms != null) {
            // The list is copied into an ArrayList of Parcelable because putParcelableArrayList
            // takes only that type.
            ArrayList<Parcelable> rooms = new ArrayList<>(this.rooms);
            bundle.putParcelableArrayList("rooms", rooms);
        }
        if (trackCompId != null) {
            bundle.putString("hotelTrackCompId", trackCompId);
        }

        dest.writeBundle(bundle);
    }

    public static final Creator<HotelVacancy> CREATOR = new Creator<HotelVacancy>() {
        @Override
        public HotelVacancy createFromParcel(Parcel source) {

            // The class loader lets the Bundle rebuild the HotelDetail and Room objects; absent
            // "rooms" or "hotelTrackCompId" keys come back as null.
            Bundle bundle = source.readBundle(getClass().getClassLoader());

            HotelDetail hotelDetail = bundle.getParcelable("hotel");
            ArrayList<Room> rooms = bundle.getParcelableArrayList("rooms");
            String trackCompId = bundle.getString("hotelTrackCompId");

            return new HotelVacancy(hotelDetail, rooms, trackCompId);
        }

        @Override
        public HotelVacancy[] newArray(int size) {
            return new HotelVacancy[size];
        }
    };
}
