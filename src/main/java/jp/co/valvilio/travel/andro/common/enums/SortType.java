package jp.co.valvilio.travel.andro.common.enums;

import jp.co.valvilio.travel.andro.util.StringUtils;

/**
 * The SortType. 一覧データを並べ替える指定条件を保存しております。
 */
public enum SortType {

    /**
     * The Standard. おすすめ順
     */
    STANDARD("standard"),

    /**
     * The Room Charge Low. 一泊２名の合計安い順
     */
    ROOM_CHARGE_LOW("roomChargeAsc"),

    /**
     * The Room Charge High. 一泊２名の合計高い順
     */
    ROOM_CHARGE_HIGH("roomChargeDesc"),

    /**
     * The Recommend. おすすめ度順
     */
    RECOMMEND("recommend"),

    /**
     * The Stock. 空室確認順
     */
    STOCK("stock"),

    /**
     * The Discount. 割引率順
     */
    DISCOUNT("discount"),

    /**
     * The Point. ポイント倍率順
     */
    POINT("point"),

    /**
     * The Rating. 評価順
     */
    RATING("evaluate"),

    /**
     * The Room Space Large. 客室面積順
     */
    ROOM_SPACE_LARGE("width"),

    /**
     * The Pinned Desc. ピン留めを優先した最新の表示順
     */
    PINED_DESC("pinned_display_desc"),

    /**
     * The Latest. 最新の表示順
     */
    LATEST("display_desc"),

    /**
     * The Oldest. 古い表示順
     */
    OLDEST("display_asc");

    /**
     * Sort value sent to the API. It can differ from the constant name, e.g. RATING is "evaluate"
     * and ROOM_SPACE_LARGE is "width".
     */
    String sortType;

    SortType(String sortType) {
        this.sortType = sortType;
    }

    /**
     * 文字列からソート指定を行います。
     *
     * @param value the value
     * @return the sort type
     */
    public static SortType fromString(String value) {
        // Matching ignores case through equals(String), so "roomchargeasc" gives ROOM_CHARGE_LOW.
        // Only the constants checked below are recognised; anything else, including null, empty or
        // "discount", gives STANDARD. A new constant needs its own branch here.
        if (ROOM_CHARGE_HIGH.equals(value)) {
            return ROOM_CHARGE_HIGH;
        }
        if (ROOM_CHARGE_LOW.equals(value)) {
            return ROOM_CHARGE_LOW;
        }
        if (STOCK.equals(value)) {
            return STOCK;
        }
        if (POINT.equals(value)) {
            return POINT;
        }
        if (RATING.equals(value)) {
            return RATING;
        }
        if (ROOM_SPACE_LARGE.equals(value)) {
            return ROOM_SPACE_LARGE;
        }
        if (LATEST.equals(value)) {
            return LATEST;
        }
        if (OLDEST.equals(value)) {
            return OLDEST;
        }
        if (PINED_DESC.equals(value)) {
            return PINED_DESC;
        }
        if (RECOMMEND.equals(value)) {
            return RECOMMEND;
        }
        return STANDARD;
    }

    /**
     * 文字列と定数を比較します。
     *
     * @param sortType String型のソートタイプ
     * @return ソートタイプと定数が等しいかのBoolean型
     */
    public boolean equals(String sortType) {
        // Null or empty never matches, and both sides are lower-cased before comparing.
        if (StringUtils.isEmpty(sortType)) {
            return false;
        }
        String normalizedStatus = StringUtils.toNormalizedLowerCase(sortType);
        String normalizedEnum = StringUtils.toNormalizedLowerCase(getSortType());
        return normalizedEnum.equals(normalizedStatus);
    }

    /**
     * 状態を示す文字列が返されます。
     *
     * @return ステータスの文字列
     */
    public String getSortType() {
        return sortType;
    }
}
