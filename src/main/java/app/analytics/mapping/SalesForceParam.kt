package app.analytics.mapping

/**
 * The parameters of the search event sent to Salesforce (SalesForceTrackEvent, written from it), each
 * under [paramName]. The names are chosen (the tree holds them nowhere): the search request's own names
 * where it has one.
 */
enum class SalesForceParam(val paramName: String) {
    CHECKIN_YEAR("checkinYear"),
    CHECKIN_MONTH("checkinMonth"),
    CHECKIN_DAY("checkinDay"),
    CHECKOUT_YEAR("checkoutYear"),
    CHECKOUT_MONTH("checkoutMonth"),
    CHECKOUT_DAY("checkoutDay"),
    ADULT_NUM("adultNum"),
    UPCLASS_NUM("upClassNum"),
    LOWCLASS_NUM("lowClassNum"),
    INFANT_WITH_MB_NUM("infantWithMBNum"),
    INFANT_WITH_M_NUM("infantWithMNum"),
    INFANT_WITH_B_NUM("infantWithBNum"),
    INFANT_WITHOUT_MB_NUM("infantWithoutMBNum"),
    ROOM_NUM("roomNum"),
    CHARGE_MIN("minCharge"),
    CHARGE_MAX("maxCharge"),
    AREA_LARGE("largeArea"),
    AREA_MIDDLE("middleArea"),
    AREA_SMALL("smallArea"),
    AREA_DETAIL("detailArea"),
    KEYWORD_SEARCH_QUERY("keyword"),
}
