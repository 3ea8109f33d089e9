package jp.co.valvilio.travel.andro.common.enums;

/**
 * The QueryKeys. リクエストを送るときに必要とされるクエリーを定数として保存しております。
 *
 */
public enum QueryKeys {

    /**
     * The hotel no. 施設番号
     */
    HOTEL_NO("f_no", "hotelNo", "hotelNo", "hotelCode"), // 施設番号

    /**
     * The plan id. プランコード
     */
    PLAN_ID("f_camp_id", null, "planIds", "planCode"), // プランコード

    /**
     * The room class. 部屋クラス
     */
    ROOM_CLASS("f_syu", null, "roomCodes", "roomCode"), // 客室タイプコード

    /**
     * The checkin. チェックイン年月日
     */
    CHECKIN(null, "checkinDate", "checkinDate", null), // チェックイン

    /**
     * The checkin year. チェックイン年
     */
    CHECKIN_YEAR("f_nen1", null, null, null), // チェックイン年

    /**
     * The checkout year. チェックアウト年
     */
    CHECKOUT_YEAR("f_nen2", null, null, null), // チェックアウト年

    /**
     * The checkin month. チェックイン月
     */
    CHECKIN_MONTH("f_tuki1", null, null, null), // チェックイン月

    /**
     * The checkout. チェックアウト年月日
     */
    CHECKOUT(null, "checkoutDate", "checkoutDate", null), // チェックアウト

    /**
     * The checkout month. チェックアウト月
     */
    CHECKOUT_MONTH("f_tuki2", null, null, null), // チェックアウト月

    /**
     * The checkin day. チェックイン日
     */
    CHECKIN_DAY("f_hi1", null, null, null), // チェックイン日

    /**
     * The checkout day. チェックアウト日
     */
    CHECKOUT_DAY("f_hi2", null, null, null), // チェックアウト日

    /**
     * The adult num. 大人人数
     */
    ADULT_NUM("f_otona_su", "adultNum", "adultNum", "adultCount"), // 大人人数

    /**
     * The up class num. 小学生（高学年）人数
     */
    UPCLASS_NUM("f_s1", "upClassNum", "upClassNum", "elementaryChild1"), // 小学生（高学年）人数

    /**
     * The low class num. 小学生（低学年）人数
     */
    LOWCLASS_NUM("f_s2", "lowClassNum", "lowClassNum", "elementaryChild2"), // 小学生（低学年）人数

    /**
     * The infant with mb num. 幼児（食事・布団あり）
     */
    INFANT_WITH_MB_NUM("f_y1", "infantWithMBNum", "infantWithMBNum", "infant1"), // 幼児（食事・布団あり）

    /**
     * The infant with m num. 幼児（食事あり布団なし）
     */
    INFANT_WITH_M_NUM("f_y2", "infantWithMNum", "infantWithMNum", "infant2"), // 幼児（食事あり布団なし）

    /**
     * The infant with b num. 幼児（食事なし布団あり）
     */
    INFANT_WITH_B_NUM("f_y3", "infantWithBNum", "infantWithBNum", "infant3"), // 幼児（食事なし布団あり）

    /**
     * The infant without mb num. 幼児（食事・布団なし）
     */
    INFANT_WITHOUT_MB_NUM("f_y4", "infantWithoutMBNum", "infantNoMBNum", "infant4"), // 幼児（食事・布団なし）

    /**
     * The room num. 部屋数
     */
    ROOM_NUM("f_heya_su", "roomNum", "roomNum", "roomCount"), // 部屋数

    /**
     * The charge min. 最小値段
     */
    CHARGE_MIN("f_kin2", "minCharge", "minCharge", null), // 最小値段

    /**
     * The charge max. 最大値段
     */
    CHARGE_MAX("f_kin", "maxCharge", "maxCharge", null), // 最大値段

    /**
     * The room type. 部屋タイプ
     */
    ROOM_TYPE("f_rm_type", "roomType", "roomTypes", null), // 部屋タイプ

    /**
     * The bed type. ベッドタイプ
     */
    BED_TYPE("f_rm_bed", "roomBedType", "bedTypes", null), // ベッドタイプ

    /**
     * The Squeezez. スクイーズ
     */
    SQUEEZEZ("f_squeezes", "squeezeCondition", "squeezes", null), // スクイーズ

    /**
     * The room equip. 部屋の施設紹介
     */
    ROOM_EQUIP("f_rm_equip", "roomEquip", "roomEquip", null), // 部屋の施設紹介

    /**
     * The room condition. 部屋の条件
     */
    ROOM_CONDITION("f_rm_cond", "roomCondition", "roomConditions", null), // 部屋の条件

    /**
     * The point min. 最小ポインと
     */
    POINT_MIN("f_point_min", "pointMin", "pointMin", null), // 最小ポインと

    /**
     * The area large. 大規模エリア
     */
    AREA_LARGE("f_dai", "largeClassCode", null, null), // 大規模エリア

    /**
     * The area middle. 中規模エリア
     */
    AREA_MIDDLE("f_chu", "middleClassCode", null, null), // 中規模エリア

    /**
     * The area small. 小規模エリア
     */
    AREA_SMALL("f_shou", "smallClassCode", null, null), // 小規模エリア

    /**
     * The area detail. 詳細エリア
     */
    AREA_DETAIL("f_sai", "detailClassCode", null, null), // 詳細エリア

    /**
     * The area name. エリア名
     */
    AREA_NAME("areaName", null, null, null), // エリア名

    /**
     * The latitude. 緯度
     */
    LATITUDE("f_latitude", "latitude", null, null), // 緯度

    /**
     * The longitude. 経度
     */
    LONGITUDE("f_longitude", "longitude", null, null), // 経度

    /**
     * The keyword search query. キーワード検索
     */
    KEYWORD_SEARCH_QUERY("f_query", null, null, null), // キーワード検索

    /**
     * The scid. バナー経済効果検知用
     */
    SCID("scid", null, null, null), // バナー経済効果検知用

    /**
     * The cache. キャッシュ無効化したいとき用
     */
    DUMMY("cache", null, null, null); // キャッシュ無効化したいとき用
    /**
     * Key for the same value in four request formats; null means that format has no such key.
     * CHECKIN and CHECKOUT have no key here and go as year, month and day (f_nen1, f_tuki1, f_hi1
     * and so on).
     */
    public String query;
    /**
     * Spellings can differ between columns, e.g. "infantWithoutMBNum" here against "infantNoMBNum"
     * in hotelQuery, so copy each value exactly.
     */
    public String dsQuery;
    /**
     * The plural keys here (planIds, roomCodes, roomTypes) differ from the other columns.
     */
    public String hotelQuery;
    /**
     * Only hotel, plan, room and guest count keys have a value in this column.
     */
    public String vcQuery;

    /**
     * constructor
     */
    QueryKeys(String query, String dsQuery, String hotelQuery, String vcQuery) {
        // CHARGE_MIN uses f_kin2 and CHARGE_MAX uses f_kin; the keys are not in numeric order.
        this.query = query;
        this.dsQuery = dsQuery;
        this.hotelQuery = hotelQuery;
        this.vcQuery = vcQuery;
    }
}
