/*
 * Holds one singleton object of compile-time String constants that name elements of the
 * reservation detail screens: the hotel card (rsvDh) and its detail sheets (rsvDetail), the tour
 * detail page (rsvDp), bus and shared items (rsvBus, rsv) and option and rental-car items
 * (rsvCar). There are no methods and no mutable state, so no call order matters. Because each
 * member is a const val, its text is copied into every use site when compiled, so a screen and a
 * test that both reference the same constant always agree on the tag. Most values are the
 * camelCase form of the constant name, so RSV_DH_HOTEL_NAME_ROW becomes rsvDhHotelNameRow.
 * Exceptions to that rule are noted where they occur.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

/** 予約詳細画面のテストタグ */
object ReservationDetailTag {
    // region 楽天トラベル 予約詳細 予約詳細画面
    const val RESERVATION_DETAIL_HEADER = "reservationDetailHeader"
    /**
     * Unlike every constant after them, these two header tags have no RSV_ prefix. The share
     * button's value is the header's value with ShareButton appended, so any check that asks
     * whether a tag starts with reservationDetailHeader matches both.
     */
    const val RESERVATION_DETAIL_HEADER_SHARE_BUTTON = "reservationDetailHeaderShareButton"

    // region 宿泊

    // region ホテル

    // region ①宿泊施設カードエリア
    const val RSV_DH_HOTEL_CARD_CONTENT = "rsvDhHotelCardContent" // 宿泊カードエリア
    /**
     * The RSV_DH_ name prefix becomes rsvDh in the value, and the remaining words are joined in
     * camelCase: HOTEL_NAME_ROW gives HotelNameRow. Following this mapping for a new constant
     * keeps its value unique whenever its name is.
     */
    const val RSV_DH_HOTEL_NAME_ROW = "rsvDhHotelNameRow" // ホテル名エリア
    const val RSV_DH_HOTEL_NETWORK_IMAGE = "rsvDhHotelNetworkImage" // ホテル画像
    const val RSV_DH_HOTEL_NAME_ICON = "rsvDhHotelNameIcon" // ホテルアイコン
    /**
     * Row, icon and label are three separate tags. A test can target the whole hotel name row as
     * one node, or the icon and the label text on their own.
     */
    const val RSV_DH_HOTEL_NAME_LABEL = "rsvDhHotelNameLabel" // ホテル名
    /**
     * The reservation type tag and the payment status tag have different values. A test can
     * therefore check each badge independently, even when both are shown on the same card.
     */
    const val RSV_DH_RESERVATION_TYPE_TAG = "rsvDhReservationTypeTag" // 予約種別タグ
    const val RSV_DH_PAYMENT_STATUS_TAG = "rsvDhPaymentStatusTag" // 決済ステータスタグ
    const val RSV_DH_HOTEL_PRICE_SEE_DETAIL_BUTTON = "rsvDhHotelPriceSeeDetailButton" // 宿泊費・内訳を見る
    /**
     * Area tags in this object name a container, and Label tags name a single piece of text. This
     * fee area has no matching Label constant. The point tags further down come in both forms.
     */
    const val RSV_DH_TOTAL_ACCOMMODATION_FEE_AREA = "rsvDhTotalAccommodationFeeArea" // 合計宿泊費エリア
    /**
     * Room type, plan, and benefits and services each come as a Content tag plus a DetailsButton
     * tag, three pairs in a row. A test can read the summary text and tap through to the detail
     * separately. The headers for the same three topics are in the 宿泊 詳細 group below, under the
     * rsvDetail value prefix.
     */
    const val RSV_DH_ROOM_TYPE_CONTENT = "rsvDhRoomTypeContent" // 部屋タイプ
    const val RSV_DH_ROOM_TYPE_DETAILS_BUTTON = "rsvDhRoomTypeDetailsButton" // 部屋タイプ詳細ボタン
    const val RSV_DH_ACCOMMODATION_PLAN_CONTENT = "rsvDhAccommodationPlanContent" // 宿泊プラン
    const val RSV_DH_ACCOMMODATION_PLAN_DETAILS_BUTTON = "rsvDhAccommodationPlanDetailsButton" // 宿泊プラン詳細ボタン
    const val RSV_DH_BENEFITS_AND_SERVICES_CONTENT = "rsvDhBenefitsAndServicesContent" // 特典・サービス
    const val RSV_DH_BENEFITS_AND_SERVICES_DETAILS_BUTTON = "rsvDhBenefitsAndServicesDetailsButton" // 特典・サービス詳細ボタン
    const val RSV_DH_LODGER_NAME_CONTENT = "rsvDhLodgerNameContent" // 宿泊者名
    const val RSV_DH_RMP_BUTTON = "rsvDhRmpButton"
    const val RSV_DH_RECEIPT_BUTTON = "rsvDhReceiptButton" // 領収書ボタン
    /**
     * The card and on-site payment labels have different values, so a test can tell by tag alone
     * which of the two is displayed. Only the card side also has an Area tag, on the second line
     * below.
     */
    const val RSV_DH_PAID_CARD_LABEL = "rsvDhPaidCardLabel" // カード支払いラベル
    const val RSV_DH_PAID_LOCAL_LABEL = "rsvDhPaidLocalLabel" // 現地決済ラベル
    const val RSV_DH_PAID_CARD_AREA = "rsvDhPaidCardArea" // カード支払いエリア
    /**
     * This value differs from RSV_DP_SNACK_BAR and RSV_DP_ACCOMMODATION_SNACK_BAR further down. A
     * test can therefore tell which section's snack bar appeared, not just that one did.
     */
    const val RSV_DH_SNACK_BAR = "rsvDhSnackBar" // スナックバー
    const val RSV_DH_ADDRESS_LABEL = "rsvDhAddressLabel" // 住所
    const val RSV_DH_TEL_NO_LABEL = "rsvDhTelNoLabel" // 電話番号
    const val RSV_DH_TO_CALENDAR_LABEL = "rsvDhToCalendarLabel" // カレンダーへ追加
    const val RSV_DH_COPY_MESSAGE_BUTTON = "rsvDhCopyMessageButton" // クリップボードコピーメッセージ
    const val RSV_DH_QR_CHECK_IN_BUTTON = "rsvDhQrCheckInButton" // QRチェックイン
    /**
     * The three ShortCuts buttons share one naming pattern. The topics they name (information,
     * cancellation, payment) each have an area constant further down. No link between a button and
     * its target is expressed in this object.
     */
    const val RSV_DH_INFO_SHORT_CUTS_BUTTON = "rsvDhInfoShortCutsButton" // おさえておくべき情報ショートカット
    const val RSV_DH_CANCEL_SHORT_CUTS_BUTTON = "rsvDhCancelShortCutsButton" // キャンセルショートカット
    const val RSV_DH_PAYMENT_SHORT_CUTS_BUTTON = "rsvDhPaymentShortCutsButton" // お支払い方法ショートカット
    const val RSV_DH_SEE_ALL_CONDITIONS_AND_NOTES_BUTTON = "rsvDhSeeAllConditionsAndNotesButton" // 条件と注意事項すべて見る
    /**
     * Earnable and used points each get a Label tag and an Area tag, four tags in all. A test can
     * assert that a container is present separately from checking the text inside it.
     */
    const val RSV_DH_EARNABLE_POINT_LABEL = "rsvDhEarnablePointLabel" // 獲得ポイントラベル
    const val RSV_DH_USED_POINT_LABEL = "rsvDhUsedPointLabel" // 使用ポイントラベル
    const val RSV_DH_EARNABLE_POINT_AREA = "rsvDhEarnablePointArea" // 獲得ポイントエリア
    const val RSV_DH_USED_POINT_AREA = "rsvDhUsedPointArea" // 使用ポイントエリア
    const val RSV_DH_TOTAL_CANCELLATION_FEE_AREA = "rsvDhTotalCancellationFeeArea" // 合計キャンセル料金エリア
    const val RSV_DH_CANCEL_FEE_LABEL = "rsvDhCancelFeeLabel" // キャンセル料ラベル
    /**
     * The booking ID text and its copy button have separate tags, so copying can be triggered by
     * tag without matching on the ID text.
     */
    const val RSV_DH_BOOKING_ID_CONTENT = "rsvDhBookingIdContent" // 予約ID
    const val RSV_DH_BOOKING_ID_COPY_BUTTON = "rsvDhBookingIdCopyButton" // 予約IDコピーボタン
    const val RSV_DH_BOOKING_DATE_CONTENT = "rsvDhBookingDateContent" // 予約日時
    /**
     * The stay remark and the pet remark each come as a Question tag and an Answer tag. Each pair
     * shares one trailing comment, and the two values of a pair differ only in the word Question
     * or Answer. This lets the question text and its answer be checked separately.
     */
    const val RSV_DH_BOOKING_REMARK_STAY_QUESTION_LABEL = "rsvDhBookingRemarkStayQuestionLabel" // 備考 宿泊施設への質問事項
    const val RSV_DH_BOOKING_REMARK_STAY_ANSWER_LABEL = "rsvDhBookingRemarkStayAnswerLabel" // 備考 宿泊施設への質問事項
    const val RSV_DH_BOOKING_REMARK_PET_QUESTION_LABEL = "rsvDhBookingRemarkPetQuestionLabel" // 備考 ペットの同伴について
    const val RSV_DH_BOOKING_REMARK_PET_ANSWER_LABEL = "rsvDhBookingRemarkPetAnswerLabel" // 備考 ペットの同伴について
    const val RSV_DH_GUEST_NUMBER_LABEL = "rsvDhGuestNumberLabel" // 人数
    const val RSV_DH_ROOM_NUMBER_LABEL = "rsvDhRoomNumberLabel" // 部屋数
    const val RSV_DH_CONTRACT_TYPE_AREA = "rsvDhContractTypeArea" // 契約区分エリア
    const val RSV_DH_COMPANY_INFO_AREA = "rsvDhCompanyInfoArea" // 会社情報エリア
    /**
     * This coupon list card area and RSV_DH_APPLIED_COUPONS_AREA in the facility-information group
     * have different values. The two coupon blocks can therefore be located independently.
     */
    const val RSV_DH_COUPONS_LIST_CARD_AREA = "rsvDhCouponsListCardArea" // クーポン情報エリア
    const val RSV_DH_FAVORITE_TOGGLE = "rsvDhFavoriteToggle" // お気に入りトグル

    // endregion

    // region ②支払いエリア
    const val RSV_DH_PAYMENT_AREA = "rsvDhPaymentArea"
    /**
     * The total charge and the amount to pay are separate labels. A test can compare the two
     * figures without confusing one node for the other.
     */
    const val RSV_DH_TOTAL_CHARGE_LABEL = "rsvDhTotalChargeLabel" // 合計金額ラベル
    const val RSV_DH_PAY_CHARGE_LABEL = "rsvDhPayChargeLabel" // 支払う料金ラベル
    const val RSV_DH_MEAL_SHOW_OR_HIDE_BOX = "rsvDhMealShowOrHideBox" // 食事の表示/非表示ボックス
    const val RSV_DH_POINT_SEE_DETAIL_BUTTON = "rsvDhPointSeeDetailButton" // ポイント詳細を見る
    const val RSV_DH_POINTS_AREA = "rsvDhPointsArea" // ポイントエリア
    const val RSV_DH_PAYMENT_AMOUNT_AREA = "rsvDhPaymentAmountArea" // お支払い金額エリア
    /**
     * This value is longer than RSV_DH_PAYMENT_AMOUNT_AREA, on the line above, and differs from
     * it. An exact-tag lookup of either one never returns the other.
     */
    const val RSV_DH_PAYMENT_AT_LOCAL_PAYMENT_AMOUNT_AREA = "rsvDhPaymentAtLocalPaymentAmountArea" // 現地払い金額エリア
    const val RSV_DH_REFUND_AMOUNT_LABEL = "rsvDhRefundAmountLabel" // 払い戻しラベル
    const val RSV_DH_REFUND_AMOUNT_AREA = "rsvDhRefundAmountArea" // 払い戻しエリア
    /**
     * The payment method heading and the payment method type have different tags, so the kind of
     * payment can be read without also reading the heading text.
     */
    const val RSV_DH_PAYMENT_METHOD_LABEL = "rsvDhPaymentMethodLabel" // お支払い方法ラベル
    const val RSV_DH_PAYMENT_METHOD_TYPE_LABEL = "rsvDhPaymentMethodTypeLabel" // お支払い方法種別ラベル
    /**
     * Icon, number and expiration are field tags, and RSV_DH_CREDIT_CARD_PAYMENT_AREA is their
     * container tag. A test can find the whole card block, or each field on its own.
     */
    const val RSV_DH_CREDIT_CARD_PAYMENT_ICON = "rsvDhCreditCardPaymentIcon" // クレカアイコン
    const val RSV_DH_CREDIT_CARD_PAYMENT_NUM_LABEL = "rsvDhCreditCardPaymentNumLabel" // クレカ番号ラベル
    const val RSV_DH_CREDIT_CARD_PAYMENT_EXPIRATION_LABEL = "rsvDhCreditCardPaymentExpirationLabel" // クレカ有効期限ラベル
    const val RSV_DH_CREDIT_CARD_PAYMENT_AREA = "rsvDhCreditCardPaymentArea" // クレジットカード（クレカ）エリア
    /**
     * The word order here is rsvDhPaymentCreditCard, not rsvDhCreditCardPayment as in the four
     * lines above. A check on the rsvDhCreditCardPayment prefix therefore does not include this
     * refund notice.
     */
    const val RSV_DH_PAYMENT_CREDIT_CARD_REFUND_NOTICE_LABEL = "rsvDhPaymentCreditCardRefundNoticeLabel" // クレジットカード払戻し注意ラベル

    // endregion

    // region ②施設情報エリア
    const val RSV_DH_APPLIED_COUPONS_AREA = "rsvDhAppliedCouponsArea" // 適用クーポン
    const val RSV_DH_APPLIED_COUPONS_LABEL = "rsvDhAppliedCouponsLabel" // 適用クーポンラベル
    /**
     * The same element also appears as RSV_DP_POINT_ELIGIBLE_AMOUNT_LABEL and
     * RSV_CAR_POINT_ELIGIBLE_AMOUNT_LABEL. Only the rsvDh, rsvDp or rsvCar prefix differs, which
     * is what keeps the three values apart.
     */
    const val RSV_DH_POINT_ELIGIBLE_AMOUNT_LABEL = "rsvDhPointEligibleAmountLabel" // ポイント対象金額ラベル

    // endregion

    // region ⑤おさえておくべき情報エリア
    const val RSV_DH_CONDITION_AND_NOTICE_AREA = "rsvDhConditionAndNoticeArea" // 条件と注意事項
    /**
     * The terms-and-conditions area and the cancel policy area are sibling containers within the
     * information section. Each has its own value, so either can be scrolled to by tag.
     */
    const val RSV_DH_TOUR_TERMS_AND_CONDITIONS_AREA = "rsvDhTourTermsAndConditionsArea" // 旅行条件
    const val RSV_DH_CANCEL_POLICY_AREA = "rsvDhCancelPolicyArea" // 取消ポリシー
    /**
     * Four buttons share the RSV_DH_CANCEL_POLICY_ prefix with the policy area and its bottom
     * sheet: cancel, see all, shorten, and contact the property. The shared prefix only groups
     * them by name. Each value is distinct, so tapping one by tag cannot hit another.
     */
    const val RSV_DH_CANCEL_POLICY_CANCEL_RESERVATION_BUTTON = "rsvDhCancelPolicyCancelReservationButton" // 予約をキャンセルする
    const val RSV_DH_CANCEL_POLICY_DETAIL_BOTTOM_SHEET = "rsvDhCancelPolicyDetailBottomSheet" // 取消ポリシーBottomSheet
    const val RSV_DH_CANCEL_POLICY_SEE_ALL_BUTTON = "rsvDhCancelPolicySeeAllButton" // 全ての取消ポリシーを見る
    const val RSV_DH_CANCEL_POLICY_SHORTEN_RESERVATION_BUTTON = "rsvDhCancelPolicyShortenReservationButton" // 予約を短縮する
    const val RSV_DH_CANCEL_POLICY_CONTACT_THE_PROPERTY_BUTTON = "rsvDhCancelPolicyContactThePropertyButton" // 宿泊施設に問い合わせる
    /**
     * None of the meal info values carries a day number or an index. If the screen repeats a
     * per-day label, every copy has the same tag, and a test must choose among the copies by
     * position or by text.
     */
    const val RSV_DH_MEAL_INFO_AREA = "rsvDhMealInfoArea" // 食事情報
    const val RSV_DH_MEAL_INFO_PER_DAY_LABEL = "rsvDhMealInfoPerDayLabel" // １日目ラベル
    const val RSV_DH_MEAL_INFO_PER_DAY_DATE_LABEL = "rsvDhMealInfoPerDayDateLabel" // 日付ラベル
    const val RSV_DH_MEAL_INFO_CATEGORY_LABEL = "rsvDhMealInfoCategoryLabel" // 食事分類ラベル
    const val RSV_DH_MEAL_INFO_MEAL_LABEL = "rsvDhMealInfoMealLabel" // 料理ジャンルラベル
    const val RSV_DH_MEAL_INFO_OPTIONS_LABEL = "rsvDhMealInfoOptionsLabel" // Optionsラベル
    /**
     * The category row tag names a whole meal-category line. The category, meal and options labels
     * above it name the texts within that line.
     */
    const val RSV_DH_MEAL_INFO_CATEGORY_ROW = "rsvDhMealInfoCategoryRow" // 食事分類
    /**
     * The notice area and notice label follow the same Area/Label split used throughout this
     * object.
     */
    const val RSV_DH_NOTICE_ITEM_AREA = "rsvDhNoticeItemArea" // 注意事項エリア
    const val RSV_DH_NOTICE_ITEM_LABEL = "rsvDhNoticeItemLabel" // 注意事項

    // endregion

    // endregion

    // region 宿泊 詳細
    const val RSV_DETAIL_ACCOMMODATION_PLAN_HEADER = "rsvDetailAccommodationPlanHeader"
    /**
     * The RSV_DETAIL_ constants use the value prefix rsvDetail and carry no trailing comments.
     * Room type, plan, benefits, price detail and point detail each have a Header tag that starts
     * a group of related tags.
     */
    const val RSV_DETAIL_BENEFITS_AND_SERVICES_HEADER = "rsvDetailBenefitsAndServicesHeader"
    const val RSV_DETAIL_BENEFITS_LABEL = "rsvDetailBenefitsLabel"
    const val RSV_DETAIL_NOTICES_HOTEL_ITEM_AREA = "rsvDetailNoticesHotelItemArea"
    const val RSV_DETAIL_NOTICES_HOTEL_ITEM_LABEL = "rsvDetailNoticesHotelItemLabel"
    /**
     * The plan name and the plan detail text are separate labels under the plan header, so either
     * text can be checked on its own.
     */
    const val RSV_DETAIL_PLAN_DETAIL_LABEL = "rsvDetailPlanDetailLabel"
    const val RSV_DETAIL_PLAN_NAME_LABEL = "rsvDetailPlanNameLabel"
    const val RSV_DETAIL_POINT_DETAIL_EARNABLE_POINT_AREA = "rsvDetailPointDetailEarnablePointArea"
    const val RSV_DETAIL_POINT_DETAIL_EARNABLE_POINT_LABEL = "rsvDetailPointDetailEarnablePointLabel"
    const val RSV_DETAIL_POINT_DETAIL_HEADER = "rsvDetailPointDetailHeader"
    /**
     * The name is long enough that its value sits on the next line, but it is still one constant
     * following the camelCase rule. It ends in ToBookingLinkLabel, while the next constant ends in
     * ToHelpLinkLabel.
     */
    const val RSV_DETAIL_POINT_DETAIL_POINT_DESCRIPTION_TO_BOOKING_LINK_LABEL =
        "rsvDetailPointDetailPointDescriptionToBookingLinkLabel"
    const val RSV_DETAIL_POINT_DETAIL_POINT_DESCRIPTION_TO_HELP_LINK_LABEL =
        "rsvDetailPointDetailPointDescriptionToHelpLinkLabel"
    /**
     * A point item area holds an amount label, a content label and a grant-timing label. All three
     * values begin with rsvDetailPointDetailPointItem, the same as the area's value.
     */
    const val RSV_DETAIL_POINT_DETAIL_POINT_ITEM_AMOUNT_LABEL = "rsvDetailPointDetailPointItemAmountLabel"
    const val RSV_DETAIL_POINT_DETAIL_POINT_ITEM_AREA = "rsvDetailPointDetailPointItemArea"
    const val RSV_DETAIL_POINT_DETAIL_POINT_ITEM_CONTENT_LABEL = "rsvDetailPointDetailPointItemContentLabel"
    const val RSV_DETAIL_POINT_DETAIL_POINT_ITEM_GRANT_POINT_TIMING_LABEL =
        "rsvDetailPointDetailPointItemGrantPointTimingLabel"
    const val RSV_DETAIL_PRICE_DETAIL_HEADER = "rsvDetailPriceDetailHeader"
    const val RSV_DETAIL_PRICE_DETAIL_ITEM_AREA = "rsvDetailPriceDetailItemArea"
    /**
     * Breakfast and dinner each have an Area tag, a Label tag and a ChargeLabel tag, six in all.
     * The meal name and its charge can therefore be read apart. A separate genre label covers the
     * meal genre.
     */
    const val RSV_DETAIL_PRICE_DETAIL_ITEM_MEAL_BREAKFAST_AREA = "rsvDetailPriceDetailItemMealBreakfastArea"
    const val RSV_DETAIL_PRICE_DETAIL_ITEM_MEAL_BREAKFAST_CHARGE_LABEL =
        "rsvDetailPriceDetailItemMealBreakfastChargeLabel"
    const val RSV_DETAIL_PRICE_DETAIL_ITEM_MEAL_BREAKFAST_LABEL = "rsvDetailPriceDetailItemMealBreakfastLabel"
    const val RSV_DETAIL_PRICE_DETAIL_ITEM_MEAL_DINNER_AREA = "rsvDetailPriceDetailItemMealDinnerArea"
    const val RSV_DETAIL_PRICE_DETAIL_ITEM_MEAL_DINNER_CHARGE_LABEL = "rsvDetailPriceDetailItemMealDinnerChargeLabel"
    const val RSV_DETAIL_PRICE_DETAIL_ITEM_MEAL_DINNER_LABEL = "rsvDetailPriceDetailItemMealDinnerLabel"
    const val RSV_DETAIL_PRICE_DETAIL_ITEM_MEAL_GENRE_LABEL = "rsvDetailPriceDetailItemMealGenreLabel"
    const val RSV_DETAIL_PRICE_DETAIL_ITEM_STAY_DATE_LABEL = "rsvDetailPriceDetailItemStayDateLabel"
    /**
     * ITEM_TOTAL_LABEL belongs to one price item. TOTAL_CHARGE_AREA and TOTAL_CHARGE_LABEL name
     * the overall total. The words Item and Charge are what keep the three values apart.
     */
    const val RSV_DETAIL_PRICE_DETAIL_ITEM_TOTAL_LABEL = "rsvDetailPriceDetailItemTotalLabel"
    const val RSV_DETAIL_PRICE_DETAIL_TOTAL_CHARGE_AREA = "rsvDetailPriceDetailTotalChargeArea"
    const val RSV_DETAIL_PRICE_DETAIL_TOTAL_CHARGE_LABEL = "rsvDetailPriceDetailTotalChargeLabel"
    /**
     * Reward title and reward content are separate labels, so the heading and the body text of a
     * reward can be checked independently.
     */
    const val RSV_DETAIL_REWARD_CONTENT_LABEL = "rsvDetailRewardContentLabel"
    const val RSV_DETAIL_REWARD_TITLE_LABEL = "rsvDetailRewardTitleLabel"
    const val RSV_DETAIL_ROOM_TYPE_DETAIL_LABEL = "rsvDetailRoomTypeDetailLabel"
    const val RSV_DETAIL_ROOM_TYPE_HEADER = "rsvDetailRoomTypeHeader"
    const val RSV_DETAIL_ROOM_TYPE_LABEL = "rsvDetailRoomTypeLabel"
    const val RSV_DETAIL_SUB_DESCRIPTION_LABEL = "rsvDetailSubDescriptionLabel"
    const val RSV_DETAIL_SUB_HEADER_LABEL = "rsvDetailSubHeaderLabel"
    // endregion

    // region 予約詳細ページ
    const val RSV_DP_ITINERARY_AIRS_ROUTE_TITLE_LABEL = "rsvDpItineraryAirsRouteTitleLabel" // 旅程航空券ルートタイトル(XXX - XXX空港)
    /**
     * The seat information tags share the rsvDpSeatInformation prefix. Header, name, flight
     * number, member number and seat number are text tags. The QR code has its own image, area,
     * error and message tags.
     */
    const val RSV_DP_SEAT_INFORMATION_HEADER = "rsvDpSeatInformationHeader" // 座席情報ヘッダーラベル
    const val RSV_DP_SEAT_INFORMATION_QR_CODE_BITMAP_IMAGE = "rsvDpSeatInformationQrCodeBitmapImage" // 座席QRコードイメージ
    const val RSV_DP_SEAT_INFORMATION_NAME_LABEL = "rsvDpSeatInformationNameLabel" // 座席情報氏名ラベル
    const val RSV_DP_SEAT_INFORMATION_FLIGHT_NO_LABEL = "rsvDpSeatInformationFlightNoLabel" // 座席情報便名ラベル
    /**
     * The QR image and the QR error label have separate tags, so a test can check which of the two
     * is present. Which one the screen shows is not decided in this object.
     */
    const val RSV_DP_SEAT_INFORMATION_QR_CODE_ERROR_LABEL = "rsvDpSeatInformationQrCodeErrorLabel" // 座席情報QRコードエラーラベル
    const val RSV_DP_SEAT_INFORMATION_QR_MESSAGE_LABEL = "rsvDpSeatInformationQrMessageLabel" // 座席QRコードメッセージラベル
    /**
     * The franchise row and label use the same Row/Label split as the hotel name tags. The row can
     * be found as a whole, or its text alone.
     */
    const val RSV_DP_SEAT_INFORMATION_JAL_FRANCHISE_ROW = "rsvDpSeatInformationJalFranchiseRow" // JALフランチャイズ行
    const val RSV_DP_SEAT_INFORMATION_JAL_FRANCHISE_LABEL = "rsvDpSeatInformationJalFranchiseLabel" // JALフランチャイズラベル
    const val RSV_DP_SEAT_INFORMATION_MEMBER_NO_LABEL = "rsvDpSeatInformationMemberNoLabel" // 座席情報会員番号ラベル
    const val RSV_DP_SEAT_INFORMATION_IS_FREE_INFANT_LABEL = "rsvDpSeatInformationIsFreeInfantLabel" // 座席無料幼児ラベル
    const val RSV_DP_SEAT_INFORMATION_SEAT_NO_LABEL = "rsvDpSeatInformationSeatNoLabel" // 座席番号
    /**
     * Although it sits among the seat information tags, this value has no SeatInformation part. A
     * search on the rsvDpSeatInformation prefix does not find it.
     */
    const val RSV_DP_CHECK_IN_ONLINE_BUTTON = "rsvDpCheckInOnlineButton" // オンラインチェックインボタン
    const val RSV_DP_SEAT_INFORMATION_OPERATION_TAG = "rsvDpSeatInformationOperationTag" // 運航タグ
    const val RSV_DP_SEAT_INFORMATION_CARRIER_LOGO_IMAGE = "rsvDpSeatInformationCarrierLogoImage" // 座席航空会社ロゴイメージ
    const val RSV_DP_SEAT_INFORMATION_SEND_TO_MAIL_BUTTON = "rsvDpSeatInformationSendToMailButton" // メール送信ボタン

    const val RSV_DP_JAL_TICKET_RESERVATION_NUMBER_AREA = "rsvDpJalTicketReservationNumberArea" // JALチケット予約番号
    /**
     * The select-seat button's value is the reissued card's value with SelectSeatButton appended.
     * The button tag therefore starts with the card tag, while an exact match still separates
     * them.
     */
    const val RSV_DP_JAL_TICKET_REISSUED_CARD = "rsvDpJalTicketReissuedCard" // JAL再発券カード
    const val RSV_DP_JAL_TICKET_REISSUED_CARD_SELECT_SEAT_BUTTON = "rsvDpJalTicketReissuedCardSelectSeatButton" // 座席選択ボタン

    const val RSV_DP_SNACK_BAR = "rsvDpSnackBar" // スナックバー
    const val RSV_DP_SEAT_INFORMATION_QR_CODE_AREA = "rsvDpSeatInformationQrCodeArea" // QRコードエリア
    const val RSV_DP_PARTICIPANT_AREA = "rsvDpParticipantArea" // 参加者エリア
    /**
     * These tags repeat the hotel card elements of the rsvDh group (name row, icon, label,
     * address, phone) under the rsvDpAccommodation prefix. The same kind of element on the tour
     * page carries a different tag from the hotel-only card.
     */
    const val RSV_DP_ACCOMMODATION_HEADER = "rsvDpAccommodationHeader" // 宿泊施設の見出しラベル
    const val RSV_DP_ACCOMMODATION_HOTEL_ADDRESS_AREA = "rsvDpAccommodationHotelAddressArea" // ホテル住所エリア
    const val RSV_DP_ACCOMMODATION_HOTEL_TEL_NO_AREA = "rsvDpAccommodationHotelTelNoArea" // ホテルのTelNoエリア
    const val RSV_DP_ACCOMMODATION_HOTEL_NAME_LABEL = "rsvDpAccommodationHotelNameLabel" // ホテル名ラベル
    const val RSV_DP_ACCOMMODATION_HOTEL_NAME_ROW = "rsvDpAccommodationHotelNameRow" // ホテル名行
    const val RSV_DP_ACCOMMODATION_HOTEL_NAME_ICON = "rsvDpAccommodationHotelNameIcon" // ホテル名アイコン
    const val RSV_DP_ACCOMMODATION_HOTEL_CARD = "rsvDpAccommodationHotelCard" // ホテルカード
    const val RSV_DP_ACCOMMODATION_SNACK_BAR = "rsvDpAccommodationSnackBar" // 宿泊先スナックバー
    const val RSV_DP_ACCOMMODATION_PLAN_NAME_AREA = "rsvDpAccommodationPlanNameArea" // プラン名エリア
    const val RSV_DP_ACCOMMODATION_MEALS_LABEL = "rsvDpAccommodationMealsLabel" // 食事ラベル
    const val RSV_DP_ACCOMMODATION_ROOM_TYPE_AREA = "rsvDpAccommodationRoomTypeArea" // 部屋タイプエリア
    const val RSV_DP_ACCOMMODATION_ROOM_LABEL = "rsvDpAccommodationRoomLabel" // 部屋ラベル
    /**
     * Each room detail item area holds three labels: room index, representative and number of
     * people. None of the values includes a room number, so several rooms produce repeated tags.
     */
    const val RSV_DP_ACCOMMODATION_ROOM_DETAIL_ITEM_AREA = "rsvDpAccommodationRoomDetailItemArea" // 部屋明細項目エリア
    const val RSV_DP_ACCOMMODATION_ROOM_DETAIL_ITEM_ROOM_INDEX_LABEL =
        "rsvDpAccommodationRoomDetailItemRoomIndexLabel" // 部屋番号ラベル
    const val RSV_DP_ACCOMMODATION_ROOM_DETAIL_ITEM_ROOM_REPRESENTATIVE_LABEL =
        "rsvDpAccommodationRoomDetailItemRoomRepresentativeLabel" // 部屋の代表者ラベル
    const val RSV_DP_ACCOMMODATION_ROOM_DETAIL_ITEM_NUMBER_OF_PEOPLE_LABEL =
        "rsvDpAccommodationRoomDetailItemNumberOfPeopleLabel" // 人数ラベル
    /**
     * The content label and its icon button form a pair for one copyable text. Both values start
     * with rsvDpAccommodationReplicableLabel and differ only in the last part.
     */
    const val RSV_DP_ACCOMMODATION_REPLICABLE_LABEL_CONTENT_LABEL =
        "rsvDpAccommodationReplicableLabelContentLabel" // 複製可能なラベルの内容ラベル
    const val RSV_DP_ACCOMMODATION_REPLICABLE_LABEL_ICON_BUTTON =
        "rsvDpAccommodationReplicableLabelIconButton" // 複製可能なラベルアイコンボタン
    /**
     * These are the tour-page counterparts of RSV_DH_ROOM_TYPE_DETAILS_BUTTON and
     * RSV_DH_ACCOMMODATION_PLAN_DETAILS_BUTTON. Their rsvDpAccommodation prefix keeps them
     * distinct from the hotel card buttons.
     */
    const val RSV_DP_ACCOMMODATION_ROOM_TYPE_DETAILS_BUTTON = "rsvDpAccommodationRoomTypeDetailsButton" // 部屋タイプ詳細ボタン
    const val RSV_DP_ACCOMMODATION_PLAN_DETAILS_BUTTON = "rsvDpAccommodationPlanDetailsButton" // 宿泊プラン詳細ボタン
    const val RSV_DP_ACCOMMODATION_NUMBER_OF_APPLICANTS_LABEL = "rsvDpAccommodationNumberOfApplicantsLabel" // 申込人数ラベル

    const val RSV_DP_JAL_AGREEMENT_MESSAGE_ITEM_AREA = "rsvDpJalAgreementMessageItemArea" // JAL同意メッセージアイテムエリア

    const val RSV_DP_AGENT_STATUS_TAG = "rsvDpAgentStatusTag" // 代理店ステータスタグ

    /**
     * This group has a plain message area and a bold message area. Emphasised items get their own
     * tag so they can be found apart from plain ones.
     */
    const val RSV_DP_ANA_AGREEMENT_MESSAGE_ITEM_AREA = "rsvDpAnaAgreementMessageItemArea" // ANAメッセージアイテムエリア
    const val RSV_DP_ANA_AGREEMENT_MESSAGE_BOLD_ITEM_AREA = "rsvDpAnaAgreementMessageBoldItemArea" // ANAメッセージ強調項目エリア
    const val RSV_DP_SUMMARY_AREA = "rsvDpSummaryArea" // Summary

    /**
     * There are four booking status tags: reserved, modified, canceled and other. Only the first
     * has a comment. Each status has its own value, so a test can tell which status badge is shown
     * by which tag exists, without reading its text.
     */
    const val RSV_DP_BOOKING_STATUS_RESERVED_TAG = "rsvDpBookingStatusReservedTag" // 予約ステータス
    const val RSV_DP_BOOKING_STATUS_MODIFIED_TAG = "rsvDpBookingStatusModifiedTag"
    const val RSV_DP_BOOKING_STATUS_CANCELED_TAG = "rsvDpBookingStatusCanceledTag"
    const val RSV_DP_BOOKING_STATUS_OTHER_TAG = "rsvDpBookingStatusOtherTag"

    const val RSV_DP_SPECIAL_NOTICE_LINK_BANNER_WARNING = "rsvDpSpecialNoticeLinkBannerWarning" // 特別通知

    const val RSV_DP_RESERVATION_NUMBER_AREA = "rsvDpReservationNumberArea" // 予約番号エリア
    const val RSV_DP_RESERVATION_DATE_AREA = "rsvDpReservationDateArea" // 予約日エリア
    const val RSV_DP_CANCELLATION_DATE_LABEL = "rsvDpCancellationDateLabel" // キャンセル日ラベル
    const val RSV_DP_CANCEL_REMARKS_LABEL = "rsvDpCancelRemarksLabel" // キャンセル備考ラベル
    /**
     * Outward and return trips each have five labels in the same order: departure date, departure
     * time, departure place, arrival time and arrival place. Only the word Outward or Return
     * differs between the two sets. Neither set has an arrival date tag.
     */
    const val RSV_DP_OUTWARD_TRIP_DEPARTURE_DATE_LABEL = "rsvDpOutwardTripDepartureDateLabel" // アウトワードトリップ出発日ラベル
    const val RSV_DP_OUTWARD_TRIP_DEPARTURE_TIME_LABEL = "rsvDpOutwardTripDepartureTimeLabel" // アウトワードトリップ出発時間ラベル
    const val RSV_DP_OUTWARD_TRIP_DEPARTURE_PLACE_LABEL = "rsvDpOutwardTripDeparturePlaceLabel" // アウトワードトリップ出発地ラベル
    const val RSV_DP_OUTWARD_TRIP_ARRIVAL_TIME_LABEL = "rsvDpOutwardTripArrivalTimeLabel" // アウトワードトリップ到着時間ラベル
    const val RSV_DP_OUTWARD_TRIP_ARRIVAL_PLACE_LABEL = "rsvDpOutwardTripArrivalPlaceLabel" // アウトワードトリップ到着地ラベル
    const val RSV_DP_RETURN_TRIP_DEPARTURE_DATE_LABEL = "rsvDpReturnTripDepartureDateLabel" // リターントリップ出発日ラベル
    const val RSV_DP_RETURN_TRIP_DEPARTURE_TIME_LABEL = "rsvDpReturnTripDepartureTimeLabel" // リターントリップ出発時間ラベル
    const val RSV_DP_RETURN_TRIP_DEPARTURE_PLACE_LABEL = "rsvDpReturnTripDeparturePlaceLabel" // リターントリップ出発地ラベル
    const val RSV_DP_RETURN_TRIP_ARRIVAL_TIME_LABEL = "rsvDpReturnTripArrivalTimeLabel" // リターントリップ到着時間ラベル
    const val RSV_DP_RETURN_TRIP_ARRIVAL_PLACE_LABEL = "rsvDpReturnTripArrivalPlaceLabel" // リターントリップ到着地ラベル
    // endregion

    // region 予約詳細ページ 概要
    const val RSV_DP_ABSTRACT_AREA = "rsvDpAbstractArea"
    /**
     * Summary card items use a Content/Icon/Title triple. The same shape recurs as
     * RSV_DP_DETAIL_ITEM_, RSV_DP_ITINERARY_CAR_LIST_ITEM_, RSV_DP_TRAVELER_LABELED_VALUE_ROW_ and
     * RSV_LIST_ITEM_. Each triple has its own prefix, so the same kind of row in different
     * sections carries different tags.
     */
    const val RSV_DP_ABSTRACT_CARD_ITEM_CONTENT_LABEL = "rsvDpAbstractCardItemContentLabel"
    const val RSV_DP_ABSTRACT_CARD_ITEM_ICON = "rsvDpAbstractCardItemIcon"
    const val RSV_DP_ABSTRACT_CARD_ITEM_TITLE_LABEL = "rsvDpAbstractCardItemTitleLabel"
    const val RSV_DP_ABSTRACT_DEPARTURE_DATE_AREA = "rsvDpAbstractDepartureDateArea"
    const val RSV_DP_ABSTRACT_ITINERARY_AREA = "rsvDpAbstractItineraryArea"
    const val RSV_DP_ABSTRACT_JAL_IMPORTANT_NOTES_LABEL = "rsvDpAbstractJalImportantNotesLabel"
    const val RSV_DP_ABSTRACT_MINIMUM_NUMBER_OF_PARTICIPANTS_AREA = "rsvDpAbstractMinimumNumberOfParticipantsArea"
    const val RSV_DP_ABSTRACT_OTHER_NOTICES_BUTTON = "rsvDpAbstractOtherNoticesButton"
    const val RSV_DP_ABSTRACT_PRICE_NOTICE_INFANT_JAL_LABEL = "rsvDpAbstractPriceNoticeInfantJalLabel"
    const val RSV_DP_ABSTRACT_PRICE_NOTICE_TITLE_LABEL = "rsvDpAbstractPriceNoticeTitleLabel"
    const val RSV_DP_ABSTRACT_RESERVATION_DATE_AREA = "rsvDpAbstractReservationDateArea"
    /**
     * The infant message and the tour message each come as an Item tag for the whole entry and a
     * Label tag for its text. The long names put each value on the following line.
     */
    const val RSV_DP_ABSTRACT_RESERVATION_INFANT_CONTAINS_MESSAGE_ITEM =
        "rsvDpAbstractReservationInfantContainsMessageItem"
    const val RSV_DP_ABSTRACT_RESERVATION_INFANT_CONTAINS_MESSAGE_LABEL =
        "rsvDpAbstractReservationInfantContainsMessageLabel"
    const val RSV_DP_ABSTRACT_TOUR_CONDUCTOR_AREA = "rsvDpAbstractTourConductorArea"
    const val RSV_DP_ABSTRACT_TOUR_CONTAINS_MESSAGE_ITEM = "rsvDpAbstractTourContainsMessageItem"
    const val RSV_DP_ABSTRACT_TOUR_CONTAINS_MESSAGE_LABEL = "rsvDpAbstractTourContainsMessageLabel"
    const val RSV_DP_ABSTRACT_TRANSPORTATION_USED_AREA = "rsvDpAbstractTransportationUsedArea"
    const val RSV_DP_ABSTRACT_TRAVEL_TYPE_AREA = "rsvDpAbstractTravelTypeArea"
    const val RSV_DP_CAR_AREA = "rsvDpCarArea"
    const val RSV_DP_CONFIRMATION_AREA = "rsvDpConfirmationArea"
    const val RSV_DP_CONFIRMATION_NUMBER_AREA = "rsvDpConfirmationNumberArea"
    const val RSV_DP_DETAIL_ITEM_CONTENT_LABEL = "rsvDpDetailItemContentLabel"
    const val RSV_DP_DETAIL_ITEM_ICON = "rsvDpDetailItemIcon"
    const val RSV_DP_DETAIL_ITEM_TITLE_LABEL = "rsvDpDetailItemTitleLabel"
    const val RSV_DP_FINAL_CONFIRMATION_DOCUMENT_AREA = "rsvDpFinalConfirmationDocumentArea"
    /**
     * The has-hotel and no-hotel areas are separate tags for the two cases. A test can assert
     * which case was shown by checking for one tag and the absence of the other.
     */
    const val RSV_DP_HAS_HOTEL_AREA = "rsvDpHasHotelArea"
    const val RSV_DP_NO_HOTEL_AREA = "rsvDpNoHotelArea"
    // endregion

    // region 予約詳細ページ 保護者同意
    const val RSV_DP_GUARDIAN_AGREEMENT_AREA = "rsvDpGuardianAgreementArea"
    /**
     * The guardian agreement group has a title, a detail text, a link button and a
     * read-before-traveling area. All values start with rsvDpGuardianAgreement.
     */
    const val RSV_DP_GUARDIAN_AGREEMENT_DETAIL_LABEL = "rsvDpGuardianAgreementDetailLabel"
    const val RSV_DP_GUARDIAN_AGREEMENT_LINK_BUTTON = "rsvDpGuardianAgreementLinkButton"
    const val RSV_DP_GUARDIAN_AGREEMENT_READ_BEFORE_TRAVELING_AREA = "rsvDpGuardianAgreementReadBeforeTravelingArea"
    const val RSV_DP_GUARDIAN_AGREEMENT_TITLE_LABEL = "rsvDpGuardianAgreementTitleLabel"
    // endregion

    // region 予約詳細ページ 旅程
    const val RSV_DP_ITINERARIES_AIR_AIRPORT_AREA = "rsvDpItinerariesAirAirportArea{content}"
    /**
     * Unlike the airport area on the line above, this value has no trailing {content}. In this
     * group, the airport, air, notice, car, date, hotel, meal, message and return car values end
     * with the literal characters {content}. Nothing in this object replaces those characters, so
     * as stored the braces are part of the tag text.
     */
    const val RSV_DP_ITINERARIES_AIR_AIRPORT_TIME_LABEL = "rsvDpItinerariesAirAirportTimeLabel"
    const val RSV_DP_ITINERARIES_AIR_AREA = "rsvDpItinerariesAirArea{content}"
    const val RSV_DP_ITINERARIES_AIR_CARRIER_LOGO_NETWORK_IMAGE = "rsvDpItinerariesAirCarrierLogoNetworkImage"
    const val RSV_DP_ITINERARIES_AIR_JAL_FRANCHISE_TAG = "rsvDpItinerariesAirJalFranchiseTag"
    const val RSV_DP_ITINERARIES_AIR_NOTICE_AREA = "rsvDpItinerariesAirNoticeArea{content}"
    /**
     * The outer itineraries area has no {content} suffix, unlike the per-entry tags around it.
     * This value therefore matches exactly as written.
     */
    const val RSV_DP_ITINERARIES_AREA = "rsvDpItinerariesArea"
    const val RSV_DP_ITINERARIES_CAR_AREA = "rsvDpItinerariesCarArea{content}"
    const val RSV_DP_ITINERARIES_DATE_LABEL = "rsvDpItinerariesDateLabel{content}"
    const val RSV_DP_ITINERARIES_HOTEL_AREA = "rsvDpItinerariesHotelArea{content}"
    const val RSV_DP_ITINERARIES_MEAL_AREA = "rsvDpItinerariesMealArea{content}"
    const val RSV_DP_ITINERARIES_MESSAGE_AREA = "rsvDpItinerariesMessageArea{content}"
    const val RSV_DP_ITINERARIES_MESSAGE_LABEL = "rsvDpItinerariesMessageLabel"
    const val RSV_DP_ITINERARIES_RETURN_CAR_AREA = "rsvDpItinerariesReturnCarArea{content}"
    /**
     * The car itinerary tags use the singular Itinerary in both name and value, while the area
     * tags above use Itineraries. For example, RSV_DP_ITINERARY_CAR_HEADER is
     * rsvDpItineraryCarHeader.
     */
    const val RSV_DP_ITINERARY_CAR_CDW_ICON = "rsvDpItineraryCarCdwIcon"
    const val RSV_DP_ITINERARY_CAR_CDW_ROW = "rsvDpItineraryCarCdwRow"
    const val RSV_DP_ITINERARY_CAR_COMPANY_NAME_AREA = "rsvDpItineraryCarCompanyNameArea"
    const val RSV_DP_ITINERARY_CAR_HEADER = "rsvDpItineraryCarHeader"
    const val RSV_DP_ITINERARY_CAR_LIST_ITEM_CONTENT_LABEL = "rsvDpItineraryCarListItemContentLabel"
    const val RSV_DP_ITINERARY_CAR_LIST_ITEM_ICON = "rsvDpItineraryCarListItemIcon"
    const val RSV_DP_ITINERARY_CAR_LIST_ITEM_TITLE_LABEL = "rsvDpItineraryCarListItemTitleLabel"
    const val RSV_DP_ITINERARY_CAR_NOTICE_INSURANCE_LABEL = "rsvDpItineraryCarNoticeInsuranceLabel"
    /**
     * Rent and return each have a date area, an office area and an office notice label, mirrored
     * word for word. Only the word Rent or Return differs between the two sets.
     */
    const val RSV_DP_ITINERARY_CAR_RENT_DATE_AREA = "rsvDpItineraryCarRentDateArea"
    const val RSV_DP_ITINERARY_CAR_RENT_OFFICE_AREA = "rsvDpItineraryCarRentOfficeArea"
    const val RSV_DP_ITINERARY_CAR_RENT_OFFICE_NOTICE_LABEL = "rsvDpItineraryCarRentOfficeNoticeLabel"
    const val RSV_DP_ITINERARY_CAR_RETURN_DATE_AREA = "rsvDpItineraryCarReturnDateArea"
    const val RSV_DP_ITINERARY_CAR_RETURN_OFFICE_AREA = "rsvDpItineraryCarReturnOfficeArea"
    const val RSV_DP_ITINERARY_CAR_RETURN_OFFICE_NOTICE_LABEL = "rsvDpItineraryCarReturnOfficeNoticeLabel"
    const val RSV_DP_ITINERARY_CAR_SERVICE_OPTIONS_AREA = "rsvDpItineraryCarServiceOptionsArea"
    const val RSV_DP_ITINERARY_CAR_VEHICLE_FEATURES_AREA = "rsvDpItineraryCarVehicleFeaturesArea"
    const val RSV_DP_ITINERARY_CAR_VEHICLE_TYPE_AREA = "rsvDpItineraryCarVehicleTypeArea"
    /**
     * These five constants are named RSV_DP_MEAL_TYPE_, but their values start with
     * rsvDpItinerariesMealType. The value's prefix is therefore not visible from the name. The
     * title label's value ends in ItemLabel, without the word Title.
     */
    const val RSV_DP_MEAL_TYPE_BREAKFAST_ITEM = "rsvDpItinerariesMealTypeBreakfastItem"
    const val RSV_DP_MEAL_TYPE_DINNER_ITEM = "rsvDpItinerariesMealTypeDinnerItem"
    const val RSV_DP_MEAL_TYPE_ITEM_CONTENT_LABEL = "rsvDpItinerariesMealTypeItemContentLabel"
    const val RSV_DP_MEAL_TYPE_ITEM_TITLE_LABEL = "rsvDpItinerariesMealTypeItemLabel"
    const val RSV_DP_MEAL_TYPE_LUNCH_ITEM = "rsvDpItinerariesMealTypeLunchItem"
    const val RSV_DP_TRAVEL_SCHEDULE_AREA = "rsvDpTravelScheduleArea"
    // endregion

    // region 予約詳細ページ 料金・支払い
    const val RSV_DP_MEAL_CHARGE_ADULT_MEAL_CHARGE_LABEL = "rsvDpMealChargeAdultMealChargeLabel"
    /**
     * The adult, child and infant meal charge labels differ only in the age word. They sit beside
     * a date label and an item area for each meal charge entry.
     */
    const val RSV_DP_MEAL_CHARGE_CHILD_MEAL_CHARGE_LABEL = "rsvDpMealChargeChildMealChargeLabel"
    const val RSV_DP_MEAL_CHARGE_DATE_LABEL = "rsvDpMealChargeDateLabel"
    const val RSV_DP_MEAL_CHARGE_INFANT_MEAL_CHARGE_LABEL = "rsvDpMealChargeInfantMealChargeLabel"
    const val RSV_DP_MEAL_CHARGE_ITEM_AREA = "rsvDpMealChargeItemArea"
    /**
     * The value rsvDpPaymentArea differs from RSV_DH_PAYMENT_AREA's rsvDhPaymentArea only in Dp
     * versus Dh. That one letter pair is what separates the tour and hotel payment sections.
     */
    const val RSV_DP_PAYMENT_AREA = "rsvDpPaymentArea"
    const val RSV_DP_PAYMENT_METHOD_LABEL = "rsvDpPaymentMethodLabel"
    const val RSV_DP_PAYMENT_STATUS_LABEL = "rsvDpPaymentStatusLabel"
    /**
     * A pay charge item area holds a text label and a detail label. All three values share the
     * rsvDpPayCharge prefix.
     */
    const val RSV_DP_PAY_CHARGE_DETAIL_LABEL = "rsvDpPayChargeDetailLabel"
    const val RSV_DP_PAY_CHARGE_ITEM_AREA = "rsvDpPayChargeItemArea"
    const val RSV_DP_PAY_CHARGE_TEXT_LABEL = "rsvDpPayChargeTextLabel"
    const val RSV_DP_POINT_AREA = "rsvDpPointArea"
    const val RSV_DP_POINT_ELIGIBLE_AMOUNT_LABEL = "rsvDpPointEligibleAmountLabel"
    const val RSV_DP_POINT_LABEL = "rsvDpPointLabel"
    /**
     * Total cancellation fee and total travel fare are separate labels, so either total can be
     * checked without matching the other.
     */
    const val RSV_DP_TOTAL_CANCELLATION_FEE_LABEL = "rsvDpTotalCancellationFeeLabel"
    const val RSV_DP_TOTAL_TRAVEL_FARE_LABEL = "rsvDpTotalTravelFareLabel"
    // endregion

    // region 予約詳細ページ 旅行条件
    const val RSV_DP_TERMS_AND_CONDITIONS_LINK_AREA = "rsvDpTermsAndConditionsLinkArea"
    /**
     * The terms group holds a general link area and two further link areas, plus a button for the
     * full travel terms. Each has its own value, so each link can be tapped by tag.
     */
    const val RSV_DP_TERMS_AREA = "rsvDpTermsArea"
    const val RSV_DP_TERMS_CONSIGNMENT_SALES_LINK_AREA = "rsvDpTermsConsignmentSalesLinkArea"
    const val RSV_DP_TERMS_TOUR_ORGANIZER_LINK_AREA = "rsvDpTermsTourOrganizerLinkArea"
    const val RSV_DP_TRAVEL_TERMS_AND_CONDITIONS_BUTTON = "rsvDpTravelTermsAndConditionsButton"
    /**
     * The personal page row and its icon have separate tags, so the row can be tapped as a whole
     * or the icon checked on its own.
     */
    const val RSV_DP_TO_PERSONAL_PAGE_ICON = "rsvDpToPersonalPageIcon"
    const val RSV_DP_TO_PERSONAL_PAGE_ROW = "rsvDpToPersonalPageRow"
    // endregion

    // region 予約詳細ページ 旅行者
    const val RSV_DP_TRAVELER_AREA = "rsvDpTravelerArea"
    const val RSV_DP_TRAVELER_HEADER = "rsvDpTravelerHeader"
    const val RSV_DP_TRAVELER_INFORMATION_AREA = "rsvDpTravelerInformationArea"
    /**
     * The labeled-value row tags form a Content/Icon/Title triple under the
     * rsvDpTravelerLabeledValueRow prefix. This keeps traveler rows apart from other rows of the
     * same shape.
     */
    const val RSV_DP_TRAVELER_LABELED_VALUE_ROW_CONTENT_LABEL = "rsvDpTravelerLabeledValueRowContentLabel"
    const val RSV_DP_TRAVELER_LABELED_VALUE_ROW_ICON = "rsvDpTravelerLabeledValueRowIcon"
    const val RSV_DP_TRAVELER_LABELED_VALUE_ROW_TITLE_LABEL = "rsvDpTravelerLabeledValueRowTitleLabel"
    const val RSV_DP_TRAVELER_MEMBER_AGE_AREA = "rsvDpTravelerMemberAgeArea"
    /**
     * The outbound and return confirmation numbers have separate area tags that differ only in the
     * last word before Area. Each long name wraps, but each value is still one string.
     */
    const val RSV_DP_TRAVELER_MEMBER_CONFIRMATION_NUMBER_OUTBOUND_AREA =
        "rsvDpTravelerMemberConfirmationNumberOutboundArea"
    const val RSV_DP_TRAVELER_MEMBER_CONFIRMATION_NUMBER_RETURN_AREA =
        "rsvDpTravelerMemberConfirmationNumberReturnArea"
    const val RSV_DP_TRAVELER_MEMBER_GENDER_AREA = "rsvDpTravelerMemberGenderArea"
    const val RSV_DP_TRAVELER_MEMBER_GUARDIAN_AREA = "rsvDpTravelerMemberGuardianArea"
    const val RSV_DP_TRAVELER_MEMBER_IS_FREE_INFANT_LABEL = "rsvDpTravelerMemberIsFreeInfantLabel"
    const val RSV_DP_TRAVELER_MEMBER_IS_NAME_DIFF_LABEL = "rsvDpTravelerMemberIsNameDiffLabel"
    const val RSV_DP_TRAVELER_MEMBER_ITEM_AREA = "rsvDpTravelerMemberItemArea"
    const val RSV_DP_TRAVELER_MEMBER_JAL_QR_PRINT_STATUS_LABEL = "rsvDpTravelerMemberJalQrPrintStatusLabel"
    const val RSV_DP_TRAVELER_MEMBER_NAME_LABEL = "rsvDpTravelerMemberNameLabel"
    const val RSV_DP_TRAVELER_MEMBER_NUMBER_LABEL = "rsvDpTravelerMemberNumberLabel"
    /**
     * A seat item area holds the boarding date, carrier logo, flight number, franchise and seat
     * number tags. All of their values begin with rsvDpTravelerMemberSeat.
     */
    const val RSV_DP_TRAVELER_MEMBER_SEAT_BOARDING_DATE_AREA = "rsvDpTravelerMemberSeatBoardingDateArea"
    const val RSV_DP_TRAVELER_MEMBER_SEAT_CARRIER_LOGO_IMAGE = "rsvDpTravelerMemberSeatCarrierLogoImage"
    const val RSV_DP_TRAVELER_MEMBER_SEAT_FLIGHT_NUMBER_LABEL = "rsvDpTravelerMemberSeatFlightNumberLabel"
    const val RSV_DP_TRAVELER_MEMBER_SEAT_FRANCHISE_AREA = "rsvDpTravelerMemberSeatFranchiseArea"
    const val RSV_DP_TRAVELER_MEMBER_SEAT_ITEM_AREA = "rsvDpTravelerMemberSeatItemArea"
    const val RSV_DP_TRAVELER_MEMBER_SEAT_NUMBER_AREA = "rsvDpTravelerMemberSeatNumberArea"
    const val RSV_DP_TRAVELER_MEMBER_TICKET_NUMBER_AREA = "rsvDpTravelerMemberTicketNumberArea"
    // endregion

    // region 予約詳細ページ 取消ポリシー
    const val RSV_DP_CANCEL_AREA = "rsvDpCancelArea"
    /**
     * The notice label and the message label here sit beside the cancel area and the policy item
     * area. Each has its own value under the rsvDpCancel prefix.
     */
    const val RSV_DP_CANCEL_CXL_POLICY_NOTICE_LABEL = "rsvDpCancelCxlPolicyNoticeLabel"
    const val RSV_DP_CANCEL_POLICY_ITEM_AREA = "rsvDpCancelPolicyItemArea"
    const val RSV_DP_CANCEL_TOUR_NCF_MESSAGE_LABEL = "rsvDpCancelTourNcfMessageLabel"
    /**
     * The cancel period and the charge totals are separate labels, so a policy item's period and
     * amount can be read independently. The details item area, content label and charge text label
     * name the parts of an expanded policy entry.
     */
    const val RSV_DP_CANCEL_POLICY_CANCEL_PERIOD_LABEL = "rsvDpCancelPolicyCancelPeriodLabel" // キャンセル期間ラベル
    const val RSV_DP_CANCEL_POLICY_ANA_CANCEL_CHARGE_TOTAL_LABEL = "rsvDpCancelPolicyAnaCancelChargeTotalLabel" // ANAキャンセル料合計ラベル
    const val RSV_DP_CANCEL_POLICY_JAL_CANCEL_CHARGE_TOTAL_LABEL = "rsvDpCancelPolicyJalCancelChargeTotalLabel" // JALキャンセル料合計ラベル
    const val RSV_DP_CANCEL_POLICY_JAL_SEE_DETAILS_BUTTON = "rsvDpCancelPolicyJalSeeDetailsButton" // JAL詳細を見るボタン
    const val RSV_DP_CANCEL_POLICY_JAL_CANCEL_VALUE_LABEL = "rsvDpCancelPolicyJalCancelValueLabel" // JALキャンセル料金値ラベル
    const val RSV_DP_CANCEL_POLICY_JAL_DETAILS_CONTENT_LABEL = "rsvDpCancelPolicyJalDetailsContentLabel" // JALキャンセルコンテンツ
    const val RSV_DP_CANCEL_POLICY_JAL_DETAILS_CANCEL_CHARGE_TEXT_LABEL = "rsvDpCancelPolicyJalDetailsCancelChargeTextLabel" // JALキャンセル料金ラベル
    const val RSV_DP_CANCEL_POLICY_JAL_DETAILS_ITEM_AREA = "rsvDpCancelPolicyJalDetailsItemArea" // JALキャンセル詳細項目エリア

    // endregion

    // region バス・共通
    const val RSV_DETAIL_MAP_AREA = "rsvDetailMapArea"
    /**
     * The value is rsvOpenMapBtn, without the Detail part of the name, while the map area above
     * keeps it (rsvDetailMapArea). Tags in this group shorten Button to Btn in both name and
     * value.
     */
    const val RSV_DETAIL_OPEN_MAP_BTN = "rsvOpenMapBtn"
    /**
     * These two values, like the map tags, have no Bus part. The group mixes shared tags with the
     * rsvBus ones.
     */
    const val RSV_ADD_CAL_BTN = "rsvAddCalBtn"
    const val RSV_CANCEL_CHANGE_BTN = "rsvCancelChangeBtn"
    /**
     * The business type area and its button share a value prefix and differ only in Area or Btn.
     */
    const val RSV_BUS_BUSINESS_TYPE_AREA = "rsvBusBusinessTypeArea"
    const val RSV_BUS_BUSINESS_TYPE_BTN = "rsvBusBusinessTypeBtn"
    const val RSV_BUS_CERTIFICATION_SYSTEM_BTN = "rsvBusCertificationSystemBtn"
    const val RSV_BUS_REPRESENTATIVE_NAME_AREA = "rsvBusRepresentativeNameArea"
    const val RSV_BUS_SUPPLIER_NAME_AREA = "rsvBusSupplierNameArea"
    const val RSV_BUS_EMERGENCY_CONTACT_AREA = "rsvBusEmergencyContactArea"
    /**
     * Place, memo and contact are separate labels of the map block. The contact copy button's
     * value extends the contact label's prefix, rsvBusMapContact.
     */
    const val RSV_BUS_MAP_PLACE_LABEL = "rsvBusMapPlaceLabel"
    const val RSV_BUS_MAP_MEMO_LABEL = "rsvBusMapMemoLabel"
    const val RSV_BUS_MAP_CONTACT_LABEL = "rsvBusMapContactLabel"
    const val RSV_BUS_MAP_CONTACT_COPY_BTN = "rsvBusMapContactCopyBtn"
    /**
     * Boarding and arrival each have an Area tag and a Title tag. The title text and its container
     * can be checked apart.
     */
    const val RSV_BUS_BOARDING_DATE_AREA = "rsvBusBoardingDateArea"
    const val RSV_BUS_ARRIVAL_DATE_AREA = "rsvBusArrivalDateArea"
    const val RSV_BUS_ARRIVAL_DATE_TITLE = "rsvBusArrivalDateTitle"
    const val RSV_BUS_BOARDING_DATE_TITLE = "rsvBusBoardingDateTitle"
    const val RSV_BUS_BUS_SEAT_AREA = "rsvBusBusSeatArea"
    const val RSV_BUS_PASSENGER_NUMBER_AREA = "rsvBusPassengerNumberArea"
    /**
     * The unit price item tag names one entry. The unit price label and the price type label
     * further down name texts within it, and share the rsvBusUnitPrice prefix.
     */
    const val RSV_BUS_UNIT_PRICE_ITEM = "rsvBusUnitPriceItem"
    const val RSV_BUS_BUS_TYPE_AREA = "rsvBusBusTypeArea"
    const val RSV_BUS_INSURANCE_INFO_AREA = "rsvBusInsuranceInfoArea"
    const val RSV_BUS_TERMS_CONDITIONS_AREA = "rsvBusTermsConditionsArea"
    const val RSV_BUS_EMAIL_ADDRESS_AREA = "rsvBusEmailAddressArea"
    const val RSV_BUS_RELATED_ID_LABEL = "rsvBusRelatedIdLabel"
    const val RSV_BUS_DRIVER_TYPE_AREA = "rsvBusDriverTypeArea"
    const val RSV_BUS_OPERATING_COMPANIES_AREA = "rsvBusOperatingCompaniesArea"
    const val RSV_BUS_TRAVEL_DISTANCE_AREA = "rsvBusTravelDistanceArea"
    const val RSV_BUS_ESTIMATE_TIME_AREA = "rsvBusEstimateTimeArea"
    /**
     * Price, payment amount, payment type, points earned, awarded points, point use and total
     * price each have their own label. No two of these payment-section values are the same.
     */
    const val RSV_BUS_PRICE_LABEL = "rsvBusPriceLabel"
    const val RSV_BUS_PAYMENT_AMOUNT_LABEL = "rsvBusPaymentAmountLabel"
    const val RSV_BUS_PAYMENT_TYPE_LABEL = "rsvBusPaymentTypeLabel"
    const val RSV_BUS_POINTS_EARNED_LABEL = "rsvBusPointsEarnedLabel"
    const val RSV_BUS_AWARDED_POINTS_LABEL = "rsvBusAwardedPointsLabel"
    const val RSV_BUS_AWARDED_POINTS_DESCRIPTION_LABEL = "rsvBusAwardedPointsDescriptionLabel"
    const val RSV_BUS_POINT_USING_LABEL = "rsvBusPointUsingLabel"
    const val RSV_BUS_UNIT_PRICE_LABEL = "rsvBusUnitPriceLabel"
    const val RSV_BUS_UNIT_PRICE_PRICE_TYPE_LABEL = "rsvBusUnitPricePriceTypeLabel"
    const val RSV_BUS_TOTAL_PRICE_LABEL = "rsvBusTotalPriceLabel"
    const val RSV_BUS_TICKET_BTN = "rsvBusTicketBtn"
    const val RSV_BUS_RELATED_MSG_BTN = "rsvBusRelatedMsgBtn"
    const val RSV_BUS_TRANSPORT_BUSINESSES_BTN = "rsvBusTransportBusinessesBtn"
    const val RSV_BUS_TERMS_TOUR_BTN = "rsvBusTermsTourBtn"
    /**
     * Departure and arrival detail areas sit before and after one shared set of passenger labels.
     * PASSENGER_PASSENGER repeats the word in both name and value
     * (rsvBusPassengerPassengerDateLabel), so a literal tag must repeat it too.
     */
    const val RSV_BUS_PASSENGER_DEP_DETAIL_AREA = "rsvBusPassengerDepDetailArea"
    const val RSV_BUS_PASSENGER_PASSENGER_ICON = "rsvBusPassengerPassengerIcon"
    const val RSV_BUS_PASSENGER_TITLE_DATE_LABEL = "rsvBusPassengerTitleDateLabel"
    const val RSV_BUS_PASSENGER_PASSENGER_DATE_LABEL = "rsvBusPassengerPassengerDateLabel"
    const val RSV_BUS_PASSENGER_PASSENGER_PLACE_LABEL = "rsvBusPassengerPassengerPlaceLabel"
    const val RSV_BUS_PASSENGER_PASSENGER_NAME_LABEL = "rsvBusPassengerPassengerNameLabel"
    const val RSV_BUS_PASSENGER_PASSENGER_NOTICE_LABEL = "rsvBusPassengerPassengerNoticeLabel"
    const val RSV_BUS_PASSENGER_ARR_DETAIL_AREA = "rsvBusPassengerArrDetailArea"
    /**
     * The privacy policy and terms buttons carry no Bus in the constant name. Only the privacy
     * policy value also lacks it.
     */
    const val RSV_PRIVACY_POLICY_BTN = "rsvPrivacyPolicyBtn"
    /**
     * The name has no BUS, but the value is rsvBusTermsConditionsBtn. It is distinct from
     * RSV_BUS_TERMS_CONDITIONS_AREA (rsvBusTermsConditionsArea) and
     * RSV_BUS_TRAVEL_TERMS_CONDITIONS_BTN (rsvBusTravelTermsConditionsBtn), so three tags share
     * the TermsConditions words.
     */
    const val RSV_TERMS_CONDITIONS_BTN = "rsvBusTermsConditionsBtn"
    const val RSV_BUS_TRAVEL_TERMS_CONDITIONS_BTN = "rsvBusTravelTermsConditionsBtn"
    // endregion

    // region 共通項目
    const val RSV_DETAIL_NOTICE_HEADER = "rsvDetailNoticeHeader"
    /**
     * The common list item triple has values without a Label suffix: rsvListItemTitle,
     * rsvListItemIcon and rsvListItemContent.
     */
    const val RSV_LIST_ITEM_TITLE = "rsvListItemTitle"
    const val RSV_LIST_ITEM_ICON = "rsvListItemIcon"
    const val RSV_LIST_ITEM_CONTENT = "rsvListItemContent"
    // endregion

    // region オプション、レンタカー
    const val RSV_RSV_NUM_AREA = "rsvRsvNumArea"
    /**
     * The name repeats RSV, and so does the value, rsvRsvNameLabel, matching RSV_RSV_NUM_AREA on
     * the line above.
     */
    const val RSV_RSV_NAME_LABEL = "rsvRsvNameLabel"
    /**
     * The map and no-map areas are separate tags for the two cases. Their values, rsvNoMapArea and
     * rsvMapArea, differ from the bus group's rsvDetailMapArea.
     */
    const val RSV_NO_MAP_AREA = "rsvNoMapArea"
    const val RSV_MAP_AREA = "rsvMapArea"
    const val RSV_DATE_AREA = "rsvDateArea"
    const val RSV_CAR_NAME_AREA = "rsvCarNameArea"
    const val RSV_STATUS_LABEL = "rsvStatusLabel"
    const val RSV_CAR_VEHICLE_NOTICE_AREA = "rsvCarVehicleNoticeArea"
    /**
     * Pickup and return date-time areas are mirrored and differ only in the word Pickup or Return.
     */
    const val RSV_CAR_PICKUP_DATE_TIME_AREA = "rsvCarPickupDateTimeArea"
    const val RSV_CAR_RETURN_DATE_TIME_AREA = "rsvCarReturnDateTimeArea"
    const val RSV_CAR_PASSENGER_COUNT_AREA = "rsvCarPassengerCountArea"
    const val RSV_CAR_VEHICLE_FEATURE_AREA = "rsvCarVehicleFeatureArea"
    const val RSV_CAR_BUSINESS_HOUR_LABEL = "rsvCarBusinessHourLabel"
    const val RSV_CAR_VEHICLE_ATTRIBUTE_AREA = "rsvCarVehicleAttributeArea"
    /**
     * The two constants differ only in the Area suffix. The second value, rsvCarVehicleType, is a
     * prefix of the first, rsvCarVehicleTypeArea.
     */
    const val RSV_CAR_VEHICLE_TYPE_AREA = "rsvCarVehicleTypeArea"
    const val RSV_CAR_VEHICLE_TYPE = "rsvCarVehicleType"
    const val RSV_CAR_STORE_NAME_LABEL = "rsvCarStoreNameLabel"
    const val RSV_CAR_STORE_ADDRESS_LABEL = "rsvCarStoreAddressLabel"
    const val RSV_CAR_OPTION_LABEL = "rsvCarOptionLabel"
    const val RSV_CAR_CONTACT_AREA = "rsvCarContactArea"
    /**
     * Pickup and return each have a store area and a tel area, four tags that differ only in those
     * two words.
     */
    const val RSV_CAR_PICKUP_STORE_AREA = "rsvCarPickupStoreArea"
    const val RSV_CAR_PICKUP_TEL_AREA = "rsvCarPickupTelArea"
    const val RSV_CAR_RETURN_STORE_AREA = "rsvCarReturnStoreArea"
    const val RSV_CAR_RETURN_TEL_AREA = "rsvCarReturnTelArea"
    const val RSV_CAR_CWD_AREA = "rsvCarCwdArea"
    const val RSV_CAR_PROVIDER_AREA = "rsvCarProviderArea"
    /**
     * The kana form and the plain form of the driver name have separate tags, so the two readings
     * of the name can be checked independently.
     */
    const val RSV_CAR_DRIVER_NAME_KANA_AREA = "rsvCarDriverNameKanaArea"
    const val RSV_CAR_DRIVER_NAME_AREA = "rsvCarDriverNameArea"
    const val RSV_CAR_EMAIL_AREA = "rsvCarEmailArea"
    const val RSV_CAR_DRIVER_CONTACT_AREA = "rsvCarDriverContactArea"
    /**
     * The name repeats CAR, but the value has it once, rsvCarPriceArea. It lines up with the other
     * rsvCarPrice values below for coupon, point and total.
     */
    const val RSV_CAR_CAR_PRICE_AREA = "rsvCarPriceArea"
    const val RSV_CAR_ACTUAL_PRICE_LABEL = "rsvCarActualPriceLabel"
    /**
     * Each coupon list item's name label and amount label have values that start with the item's
     * value, rsvCarCouponListItem. Exact-tag lookups still keep the three apart.
     */
    const val RSV_CAR_COUPON_LIST_ITEM = "rsvCarCouponListItem"
    const val RSV_CAR_POINT_ELIGIBLE_AMOUNT_LABEL = "rsvCarPointEligibleAmountLabel"
    const val RSV_CAR_COUPON_LIST_ITEM_NAME_LABEL = "rsvCarCouponListItemNameLabel"
    const val RSV_CAR_COUPON_LIST_ITEM_AMOUNT_LABEL = "rsvCarCouponListItemAmountLabel"
    const val RSV_CAR_PRICE_COUPON_LABEL = "rsvCarPriceCouponLabel"
    const val RSV_CAR_RAKUTEN_POINT_LABEL = "rsvCarRakutenPointLabel"
    const val RSV_CAR_PRICE_POINT_LABEL = "rsvCarPricePointLabel"
    const val RSV_CAR_PRICE_TOTAL_LABEL = "rsvCarPriceTotalLabel"
    /**
     * The rental agreement button uses the Btn abbreviation, like the bus-group buttons, in both
     * its name and its value.
     */
    const val RSV_CAR_RENTAL_AGREEMENT_BTN = "rsvCarRentalAgreementBtn"
    // endregion

    // endregion
}
