/*
 * Names the hotel detail pager's pages and their tab positions, with lookups by position or by
 * name. HotelPlanList and HotelPlanDetail share position 1.
 */
package jp.co.valvilio.travel.andro.common.enums;

/**
 * The HotelPagerIndex. 施設・プランの詳細画面のViewPagerのページを触れるための定数です。
 *
 */
public enum HotelPagerIndex {

    /**
     * The HotelTop. 施設詳細の「トップページ」に当たるタブを触れられるための定数。
     */
    HotelTop("HotelTop", 0),

    /**
     * The HotelPlanList. 施設詳細画面の「プラン」一覧画面を触れられるための定数。
     */
    HotelPlanList("HotelPlanList", 1),

    /**
     * The HotelPlanDetail. 施設詳細画面のプランの詳細画面を触れるための定数。
     */
    HotelPlanDetail("HotelPlanDetail", 1),

    /**
     * The HotelRoomList. 施設詳細画面の「客室タイプ」一覧画面を触れるための定数。
     */
    HotelRoomList("HotelRoomList", 2),

    /**
     * The HotelGallery. 施設詳細画面の「画像」画面を触れるための定数。
     */
    HotelGallery("HotelGallery", 3),

    /**
     * The HotelMap. 施設詳細画面の「周辺ホテル」（マップ）画面を触れるための定数。
     */
    HotelMap("HotelMap", 4),

    /**
     * The HotelReview. 施設詳細画面の「お客様評価」画面を触れるための定数。
     */
    HotelReview("HotelReview", 5);

    private String name;
    /**
     * Tab position; it is not unique, so it cannot identify a constant by itself.
     */
    private int index;

    HotelPagerIndex(String name, int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * Scans in declaration order, so getEnum(1) returns HotelPlanList, never HotelPlanDetail; an
     * unknown position such as 6 gives null.
     */
    public static HotelPagerIndex getEnum(int index) {
        for (HotelPagerIndex value : values()) {
            if (index == value.getIndex()) {
                return value;
            }
        }
        return null;
    }

    /**
     * Exact, case-sensitive match on the name field; null or unknown names give null.
     */
    public static HotelPagerIndex getEnum(String name) {
        if (name == null) {
            return null;
        }
        for (HotelPagerIndex value : values()) {
            if (name.equals(value.getName())) {
                return value;
            }
        }
        return null;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the name field, which is spelled the same as the constant itself.
     */
    @Override
    public String toString() {
        return name;
    }
}
