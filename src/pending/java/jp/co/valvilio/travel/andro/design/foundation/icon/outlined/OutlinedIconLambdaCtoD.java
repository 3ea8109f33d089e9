/*
 * Maps a fixed int selector to one of thirty outlined-icon preview functions and calls it when the
 * Compose runtime invokes this object with a Composer and a boxed int. Neither field changes after
 * construction; each call unwraps the two arguments, forwards them after the stored extra int, and
 * returns the preview's result as an Object.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Shared composable lambda; classId selects which icon preview to invoke.
public final class OutlinedIconLambdaCtoD implements Function2 {
    /**
     * Its only use is as the leading argument in every forwarded call, ahead of the composer.
     */
    public final int changed;
    /**
     * Read once per invoke to choose a branch; anything outside 0 to 28 lands on the default.
     */
    public final int classId;

    /**
     * Both values are fixed here; a caller wanting a different preview must build a new instance.
     */
    public OutlinedIconLambdaCtoD(int changed, int classId) {
        this.classId = classId;
        this.changed = changed;
    }

    /**
     * The raw Function2 type leaves both parameters as Object, so the casts below are the only
     * argument type checks.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        // Throws ClassCastException for a non-Composer argument; a null argument is passed on as
        // null.
        Composer composer = (Composer) composerArg;
        // A null or non-Integer second argument fails here, so no preview is reached.
        int intValue = ((Integer) changedArg).intValue();
        // Example: classId 13 runs case 13, the copy preview; classId 30 finds no matching case
        // and runs the dynamic package preview.
        switch (id) {
            case 0:
                return CheckKt.checkIconPreview(this.changed, composer, intValue);
            case 1:
                return ChevronDownKt.chevronDownIconPreview(this.changed, composer, intValue);
            case 2:
                return ChevronRightKt.previewContent(this.changed, composer, intValue);
            case 3:
                return ChevronUpKt.previewContent(this.changed, composer, intValue);
            case 4:
                return ChildKt.previewContent(this.changed, composer, intValue);
            case 5:
                return CircleAddKt.previewContent(this.changed, composer, intValue);
            case 6:
                return CityKt.previewCityContent(this.changed, composer, intValue);
            case 7:
                return CityViewKt.previewCityViewContent(this.changed, composer, intValue);
            case 8:
                return ClearKt.previewClearContent(this.changed, composer, intValue);
            case 9:
                return CleariiKt.previewClearIIContent(this.changed, composer, intValue);
            case 10:
                return ClockKt.renderIconPreview(this.changed, composer, intValue);
            case 11:
                return CloseKt.renderIconPreview(this.changed, composer, intValue);
            case 12:
                return ConciergeServiceKt.invokeIconPreview(this.changed, composer, intValue);
            case 13:
                return CopyKt.previewEntry(this.changed, composer, intValue);
            case 14:
                return CopyrightKt.previewEntry(this.changed, composer, intValue);
            case 15:
                return CornerRoomKt.previewEntry(this.changed, composer, intValue);
            case 16:
                return CouponKt.previewEntry(this.changed, composer, intValue);
            case 17:
                return CreditCardKt.iconPreviewContent(this.changed, composer, intValue);
            case 18:
                return CurrencyKt.iconPreviewContent(this.changed, composer, intValue);
            case 19:
                return DarkLightModeKt.darkLightModePreview(this.changed, composer, intValue);
            case 20:
                return DefaultKt.defaultPreview(this.changed, composer, intValue);
            case 21:
                return DeleteKt.deletePreview(this.changed, composer, intValue);
            case 22:
                return DinnerInRoomKt.invokePreview(this.changed, composer, intValue);
            case 23:
                return DinnerKt.invokePreview(this.changed, composer, intValue);
            case 24:
                return DinnerWithDrinkKt.invokePreview(this.changed, composer, intValue);
            case 25:
                return DiversityKt.previewDiversity(this.changed, composer, intValue);
            case 26:
                return DressCodeKt.previewDressCode(this.changed, composer, intValue);
            case 27:
                return DryCleaningKt.invokeIconPreview(this.changed, composer, intValue);
            case 28:
                return DvdKt.invokePreview(this.changed, composer, intValue);
            default:
                // Default branch, reached for every classId other than 0 to 28.
                return DynamicpackageKt.invokePreview(this.changed, composer, intValue);
        }
    }
}
