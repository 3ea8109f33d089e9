/*
 * Holds the shared string identifiers for the guest-count selection UI, so the screen and the code
 * that looks up its elements refer to the same names. The constants come in triples of decrease
 * button, count text and increase button. There is one generic stepper triple, then one triple for
 * each guest category (room, adult, upper grade, lower grade and four infant variants), plus a
 * single confirm button. Each value is the constant name in lowerCamelCase, and every value in the
 * object is distinct.
 */
package jp.co.valvilio.travel.andro.design.foundation.testtags

/**
 * 目的・利用方法: 宿泊人数選択 UI のテスト用タグ（testTag）や identifier をまとめる。複合コンポーネント `GuestSelection` 内の
 * ボタン・テキストなどの要素取得に使用する。
 */
object GuestTag {
    // Stepper 共通（機能単位の定数値）
    const val TRAVEL_INPUT_STEPPER_DECREASE_BUTTON = "travelInputStepperDecreaseButton"
    /**
     * These are const val, so each value is inlined into its callers at compile time. Changing a
     * string means rebuilding every module that reads it, or the two sides stop matching. The
     * generic trio uses the travelInputStepper prefix, so it is not tied to any one guest
     * category.
     */
    const val TRAVEL_INPUT_STEPPER_COUNT_TEXT = "travelInputStepperCountText"
    const val TRAVEL_INPUT_STEPPER_INCREASE_BUTTON = "travelInputStepperIncreaseButton"

    // GuestSelection（各項目の StepperとCountText）
    const val GUEST_SELECTION_ROOM_DECREASE_BUTTON = "guestSelectionRoomDecreaseButton"
    /**
     * Each category triple is built as guestSelection + category + DecreaseButton, CountText or
     * IncreaseButton. A new category that keeps all three suffixes can be addressed the same way
     * as the existing ones.
     */
    const val GUEST_SELECTION_ROOM_COUNT_TEXT = "guestSelectionRoomCountText"
    const val GUEST_SELECTION_ROOM_INCREASE_BUTTON = "guestSelectionRoomIncreaseButton"

    const val GUEST_SELECTION_ADULT_DECREASE_BUTTON = "guestSelectionAdultDecreaseButton"
    const val GUEST_SELECTION_ADULT_COUNT_TEXT = "guestSelectionAdultCountText"
    const val GUEST_SELECTION_ADULT_INCREASE_BUTTON = "guestSelectionAdultIncreaseButton"

    const val GUEST_SELECTION_UPPER_GRADE_DECREASE_BUTTON = "guestSelectionUpperGradeDecreaseButton"
    const val GUEST_SELECTION_UPPER_GRADE_COUNT_TEXT = "guestSelectionUpperGradeCountText"
    const val GUEST_SELECTION_UPPER_GRADE_INCREASE_BUTTON = "guestSelectionUpperGradeIncreaseButton"

    const val GUEST_SELECTION_LOWER_GRADE_DECREASE_BUTTON = "guestSelectionLowerGradeDecreaseButton"
    const val GUEST_SELECTION_LOWER_GRADE_COUNT_TEXT = "guestSelectionLowerGradeCountText"
    const val GUEST_SELECTION_LOWER_GRADE_INCREASE_BUTTON = "guestSelectionLowerGradeIncreaseButton"

    /**
     * Where a name is too long, the value moves to the next line. The value is still one unbroken
     * literal.
     */
    const val GUEST_SELECTION_INFANT_WITH_MEAL_AND_FUTON_DECREASE_BUTTON =
        "guestSelectionInfantWithMealAndFutonDecreaseButton"
    const val GUEST_SELECTION_INFANT_WITH_MEAL_AND_FUTON_COUNT_TEXT =
        "guestSelectionInfantWithMealAndFutonCountText"
    const val GUEST_SELECTION_INFANT_WITH_MEAL_AND_FUTON_INCREASE_BUTTON =
        "guestSelectionInfantWithMealAndFutonIncreaseButton"

    const val GUEST_SELECTION_INFANT_WITH_MEAL_ONLY_DECREASE_BUTTON =
        "guestSelectionInfantWithMealOnlyDecreaseButton"
    const val GUEST_SELECTION_INFANT_WITH_MEAL_ONLY_COUNT_TEXT =
        "guestSelectionInfantWithMealOnlyCountText"
    const val GUEST_SELECTION_INFANT_WITH_MEAL_ONLY_INCREASE_BUTTON =
        "guestSelectionInfantWithMealOnlyIncreaseButton"

    const val GUEST_SELECTION_INFANT_WITH_FUTON_ONLY_DECREASE_BUTTON =
        "guestSelectionInfantWithFutonOnlyDecreaseButton"
    const val GUEST_SELECTION_INFANT_WITH_FUTON_ONLY_COUNT_TEXT =
        "guestSelectionInfantWithFutonOnlyCountText"
    const val GUEST_SELECTION_INFANT_WITH_FUTON_ONLY_INCREASE_BUTTON =
        "guestSelectionInfantWithFutonOnlyIncreaseButton"

    const val GUEST_SELECTION_INFANT_WITHOUT_MEAL_AND_FUTON_DECREASE_BUTTON =
        "guestSelectionInfantWithoutMealAndFutonDecreaseButton"
    const val GUEST_SELECTION_INFANT_WITHOUT_MEAL_AND_FUTON_COUNT_TEXT =
        "guestSelectionInfantWithoutMealAndFutonCountText"
    const val GUEST_SELECTION_INFANT_WITHOUT_MEAL_AND_FUTON_INCREASE_BUTTON =
        "guestSelectionInfantWithoutMealAndFutonIncreaseButton"

    /**
     * The confirm button is the only tag here outside the decrease/count/increase pattern.
     */
    const val GUEST_SELECTION_CONFIRM_BUTTON = "guestSelectionConfirmButton"
}
