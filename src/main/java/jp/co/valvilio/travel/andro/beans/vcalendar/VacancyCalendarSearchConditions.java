/*
 * Builds vacancy calendar search conditions from a general SearchConditions and carries two extra
 * strings through Parcel. create chooses how much to inherit: a full copy when the source has stay
 * dates, only its target hotel list otherwise, and defaults when the source is null. The copy
 * constructor assigns scalar fields and Calendar references directly, but wraps the squeeze, room
 * type and bed type lists in new ArrayLists, so editing those lists here leaves the source's lists
 * unchanged.
 */
package jp.co.valvilio.travel.andro.beans.vcalendar;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import jp.co.valvilio.travel.andro.beans.SearchConditions;
import jp.co.valvilio.travel.andro.util.SearchConditionsUtil;

/**
 * 空室カレンダー用の検索条件クラス。
 *
 */
public class VacancyCalendarSearchConditions extends SearchConditions {

    /** 空室カレンダーのキー。 */
    public String vacancyKey;

    /** 空室カレンダーのラベル。 */
    public String vacancyLabel;

    /**
     * 検索条件から空室カレンダー用の検索条件を生成する。
     * <p>
     * 検索条件を引き継げない場合は、対象ホテルの条件だけを引き継ぎます。
     *
     * @param conditions  SearchConditionオブジェクト
     * @param filterKey   設定するキー
     * @param filterLabel 設定するラベル
     * @return 空室カレンダー用の検索条件
     */
    public static VacancyCalendarSearchConditions create(SearchConditions conditions,
                                                        String filterKey,
                                                        String filterLabel) {
        final VacancyCalendarSearchConditions conditionsNew;
        if (conditions != null) {
            // Without stay dates only targetHotels carries over, and it is the same list object as
            // the source's, not a copy.
            if (SearchConditionsUtil.hasStayDates(conditions)) {
                conditionsNew = new VacancyCalendarSearchConditions(conditions);
            } else {
                conditionsNew = new VacancyCalendarSearchConditions();
                conditionsNew.targetHotels = conditions.targetHotels;
            }
        } else {
            conditionsNew = new VacancyCalendarSearchConditions();
        }
        // These are set after every branch, so the arguments always replace any planId and
        // roomClass copied from the source.
        conditionsNew.planId = filterKey;
        conditionsNew.roomClass = filterLabel;

        return conditionsNew;
    }

    /**
     * CREATOR rebuilds this subclass, so unparcelled objects keep vacancyKey and vacancyLabel.
     */
    public static final Parcelable.Creator<SearchConditions> CREATOR =
            new Parcelable.Creator<SearchConditions>() {
                @Override
                public VacancyCalendarSearchConditions createFromParcel(Parcel in) {
                    return new VacancyCalendarSearchConditions(in);
                }

                @Override
                public VacancyCalendarSearchConditions[] newArray(int size) {
                    return new VacancyCalendarSearchConditions[size];
                }
            };

    public VacancyCalendarSearchConditions() {
        super();
    }

    public VacancyCalendarSearchConditions(SearchConditions conditions) {

        largeAreaCode = conditions.largeAreaCode;
        middleAreaCode = conditions.middleAreaCode;
        smallAreaCode = conditions.smallAreaCode;
        detailAreaCode = conditions.detailAreaCode;
        areaName = conditions.areaName;
        latitude = conditions.latitude;
        longitude = conditions.longitude;

        // The Calendar objects are shared with the source, so changing one in place, as add()
        // does, affects both.
        checkIn = conditions.checkIn;
        checkOut = conditions.checkOut;

        adultNum = conditions.adultNum;
        upClassNum = conditions.upClassNum;
        lowClassNum = conditions.lowClassNum;
        infantWithMBNum = conditions.infantWithMBNum;
        infantWithMNum = conditions.infantWithMNum;
        infantWithBNum = conditions.infantWithBNum;
        infantWithoutMBNum = conditions.infantWithoutMBNum;

        roomNum = conditions.roomNum;
        chargeMin = conditions.chargeMin;
        chargeMax = conditions.chargeMax;

        // A null source list leaves this field untouched; a non-null list is copied.
        if (conditions.squeezeConditions != null) {
            squeezeConditions = new ArrayList<>(conditions.squeezeConditions);
        }

        if (conditions.roomTypes != null) {
            roomTypes = new ArrayList<>(conditions.roomTypes);
        }

        if (conditions.bedTypes != null) {
            bedTypes = new ArrayList<>(conditions.bedTypes);
        }

        // 以下の条件を引き継ぐ

        keyword = conditions.keyword;

        areaName = conditions.areaName;
        areaDetailName = conditions.areaDetailName;

        sortType = conditions.sortType;
        sortOrder = conditions.sortOrder;

        searchType = conditions.searchType;
        displayType = conditions.displayType;

        planId = conditions.planId;
        roomClass = conditions.roomClass;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields are written first and the two extra strings after them. The Parcel
        // constructor reads in the same order, and changing only one side would misalign every
        // later value.
        super.writeToParcel(dest, flags);

        dest.writeString(vacancyKey);
        dest.writeString(vacancyLabel);
    }

    protected VacancyCalendarSearchConditions(Parcel in) {
        // Reads the superclass fields before the two strings, mirroring writeToParcel.
        super(in);

        vacancyKey = in.readString();
        vacancyLabel = in.readString();
    }
}
