/*
 * Carries one set of search conditions from screen to screen inside an Intent or Bundle. All state
 * is held in public mutable fields, which callers set directly or through the constructors; the
 * static tables list the values a form may offer. Parcel transfer writes every field, including
 * those the constructors leave untouched, in one fixed sequence that the Parcel constructor reads
 * back. Those two methods therefore form a single contract.
 */
package jp.co.valvilio.travel.andro.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.List;

/**
 * Search conditions of the old screens (area, dates, guests, rooms, charge range, squeezes, room
 * and bed types, keyword, sort), passed between screens as the "cond" parcelable. Written from its
 * callers: the fields they read and write, the option tables the validator and forms use.
 */
public class SearchConditions implements Parcelable {

    /** Selectable adult counts. */
    public static final int[] ADULT_NUMS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    /** Selectable counts for each child and infant category. */
    public static final int[] CHILD_NUMS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    /** Selectable room counts, 1, 2, 3... in order (the spinners map positions onto them). */
    public static final int[] ROOM_COUNTS = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
    /** Selectable charges; 0 means no bound. Index-aligned with the "chargeList" labels. */
    public static final int[] CHARGE_VALUES = {0, 5000, 10000, 15000, 20000};

    public String largeAreaCode;
    public String middleAreaCode;
    public String smallAreaCode;
    public String detailAreaCode;
    public String areaCode;
    public String areaType;
    public String prefectureCode;
    public String areaName;
    public String areaDetailName;
    public String latitude;
    public String longitude;

    public Calendar checkIn;
    public Calendar checkOut;

    /**
     * The defaults of two adults and one room hold only for objects made by the no-argument or
     * hotel-list constructors. The Parcel constructor replaces them with what was written, and the
     * long constructor with its arguments.
     */
    public int adultNum = 2;
    public int upClassNum;
    public int lowClassNum;
    public int infantWithMBNum;
    public int infantWithMNum;
    public int infantWithBNum;
    public int infantWithoutMBNum;
    public int roomNum = 1;
    /**
     * No default is set, so a fresh object starts with 0 in both bounds, the same value
     * CHARGE_VALUES uses for no bound.
     */
    public int chargeMin;
    public int chargeMax;

    public List<String> squeezeConditions;
    public List<String> roomTypes;
    public List<String> bedTypes;
    /**
     * These lists stay null until set. writeStringList writes a null marker and
     * createStringArrayList returns null, so a null list survives a Parcel round trip instead of
     * becoming empty.
     */
    public List<String> targetHotels;

    public String keyword;
    public String hotelNo;
    public String sortType;
    public String sortOrder;
    public String searchType;
    public String searchMode;
    public String displayType;
    public String planType;
    public String planId;
    public String roomId;
    public String roomClass;
    /**
     * An int rather than a String, so it travels with writeInt and readInt in its slot between
     * roomClass and searchRadius.
     */
    public int roomIndex;
    public String searchRadius;
    public String deviceId;

    public static final Parcelable.Creator<SearchConditions> CREATOR =
            new Parcelable.Creator<SearchConditions>() {
                @Override
                public SearchConditions createFromParcel(Parcel in) {
                    return new SearchConditions(in);
                }

                @Override
                public SearchConditions[] newArray(int size) {
                    return new SearchConditions[size];
                }
            };

    /**
     * Leaves every String, list and Calendar null, adultNum at 2, roomNum at 1 and the other
     * counts at 0.
     */
    public SearchConditions() {
    }

    /** Conditions for the given hotels only. */
    public SearchConditions(List<String> targetHotels) {
        // Only targetHotels is set, and the list reference is stored as passed, so later changes
        // to the caller's list show here too.
        this.targetHotels = targetHotels;
    }

    /**
     * Sets area, dates, guest counts, rooms, charges, the three filter lists and the keyword.
     * areaCode, areaType, prefectureCode, areaDetailName, targetHotels, hotelNo, the sort, search,
     * display, plan and room fields, searchRadius and deviceId keep null or 0. Because adultNum
     * and roomNum come from the arguments, passing 0 overrides their defaults of 2 and 1.
     */
    public SearchConditions(String largeAreaCode, String middleAreaCode, String smallAreaCode,
                            String detailAreaCode, String areaName, String latitude, String longitude,
                            Calendar checkIn, Calendar checkOut, int adultNum, int upClassNum,
                            int lowClassNum, int infantWithMBNum, int infantWithMNum,
                            int infantWithBNum, int infantWithoutMBNum, int roomNum, int chargeMin,
                            int chargeMax, List<String> squeezeConditions, List<String> roomTypes,
                            List<String> bedTypes, String keyword) {
        this.largeAreaCode = largeAreaCode;
        this.middleAreaCode = middleAreaCode;
        this.smallAreaCode = smallAreaCode;
        this.detailAreaCode = detailAreaCode;
        this.areaName = areaName;
        this.latitude = latitude;
        this.longitude = longitude;
        // The Calendar references are stored, not copied, so a caller that later changes its
        // Calendar changes these dates too.
        this.checkIn = checkIn;
        this.checkOut = checkOut;
        this.adultNum = adultNum;
        this.upClassNum = upClassNum;
        this.lowClassNum = lowClassNum;
        this.infantWithMBNum = infantWithMBNum;
        this.infantWithMNum = infantWithMNum;
        this.infantWithBNum = infantWithBNum;
        this.infantWithoutMBNum = infantWithoutMBNum;
        this.roomNum = roomNum;
        this.chargeMin = chargeMin;
        this.chargeMax = chargeMax;
        this.squeezeConditions = squeezeConditions;
        this.roomTypes = roomTypes;
        this.bedTypes = bedTypes;
        this.keyword = keyword;
    }

    /**
     * Every field is read from the position where writeToParcel wrote it. A new field must go into
     * the same spot on both sides, or every later read takes the wrong value or type.
     */
    protected SearchConditions(Parcel in) {
        largeAreaCode = in.readString();
        middleAreaCode = in.readString();
        smallAreaCode = in.readString();
        detailAreaCode = in.readString();
        areaCode = in.readString();
        areaType = in.readString();
        prefectureCode = in.readString();
        areaName = in.readString();
        areaDetailName = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        // The Calendars go through Java serialization, so they come back as new objects with the
        // time zone they were written with; a null written there reads back as null.
        checkIn = (Calendar) in.readSerializable();
        checkOut = (Calendar) in.readSerializable();
        adultNum = in.readInt();
        upClassNum = in.readInt();
        lowClassNum = in.readInt();
        infantWithMBNum = in.readInt();
        infantWithMNum = in.readInt();
        infantWithBNum = in.readInt();
        infantWithoutMBNum = in.readInt();
        roomNum = in.readInt();
        chargeMin = in.readInt();
        chargeMax = in.readInt();
        // The four string lists come in the order squeeze conditions, room types, bed types,
        // target hotels; a list written as null comes back null.
        squeezeConditions = in.createStringArrayList();
        roomTypes = in.createStringArrayList();
        bedTypes = in.createStringArrayList();
        targetHotels = in.createStringArrayList();
        keyword = in.readString();
        hotelNo = in.readString();
        sortType = in.readString();
        sortOrder = in.readString();
        searchType = in.readString();
        searchMode = in.readString();
        displayType = in.readString();
        planType = in.readString();
        planId = in.readString();
        roomId = in.readString();
        roomClass = in.readString();
        // This is the only int among the trailing strings; reading it as a string would misalign
        // searchRadius and deviceId.
        roomIndex = in.readInt();
        searchRadius = in.readString();
        deviceId = in.readString();
    }

    /**
     * Writes every field, including those no constructor sets, so the receiver gets the same state
     * the sender held.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(largeAreaCode);
        dest.writeString(middleAreaCode);
        dest.writeString(smallAreaCode);
        dest.writeString(detailAreaCode);
        dest.writeString(areaCode);
        dest.writeString(areaType);
        dest.writeString(prefectureCode);
        dest.writeString(areaName);
        dest.writeString(areaDetailName);
        dest.writeString(latitude);
        dest.writeString(longitude);
        // writeSerializable accepts null, which keeps unset dates null on the receiving side.
        dest.writeSerializable(checkIn);
        dest.writeSerializable(checkOut);
        dest.writeInt(adultNum);
        dest.writeInt(upClassNum);
        dest.writeInt(lowClassNum);
        dest.writeInt(infantWithMBNum);
        dest.writeInt(infantWithMNum);
        dest.writeInt(infantWithBNum);
        dest.writeInt(infantWithoutMBNum);
        dest.writeInt(roomNum);
        dest.writeInt(chargeMin);
        dest.writeInt(chargeMax);
        dest.writeStringList(squeezeConditions);
        dest.writeStringList(roomTypes);
        dest.writeStringList(bedTypes);
        dest.writeStringList(targetHotels);
        dest.writeString(keyword);
        dest.writeString(hotelNo);
        dest.writeString(sortType);
        dest.writeString(sortOrder);
        dest.writeString(searchType);
        dest.writeString(searchMode);
        dest.writeString(displayType);
        dest.writeString(planType);
        dest.writeString(planId);
        dest.writeString(roomId);
        dest.writeString(roomClass);
        dest.writeInt(roomIndex);
        dest.writeString(searchRadius);
        dest.writeString(deviceId);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
