/*
 * Turns an int selector fixed at construction into a call to one of thirty outlined-icon preview
 * functions. The Compose runtime calls invoke with a Composer and a boxed int; both are unwrapped
 * and passed, after the stored extra int, to the preview the selector names, and its result is
 * returned as an Object. No state changes between calls.
 */
package jp.co.valvilio.travel.andro.design.foundation.icon.outlined;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

// Shared composable lambda; classId selects which icon preview to invoke.
public final class OutlinedIconLambdaHtoM implements Function2 {
    /**
     * Sent as the first argument of every preview call and otherwise unused.
     */
    public final int changed;
    /**
     * Chooses the branch in invoke; there is no range check, so values beyond 0 to 28 silently
     * select the default.
     */
    public final int classId;

    /**
     * Both final fields are set once here; the order of the two assignments does not matter.
     */
    public OutlinedIconLambdaHtoM(int changed, int classId) {
        this.classId = classId;
        this.changed = changed;
    }

    /**
     * Both parameters arrive as Object because Function2 is used raw, so the casts below enforce
     * the types.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int id = this.classId;
        // A wrong argument type throws ClassCastException here, before the switch is reached.
        Composer composer = (Composer) composerArg;
        // Fails with NullPointerException when the second argument is null, since it must be
        // unboxed.
        int intValue = ((Integer) changedArg).intValue();
        // Example: classId 0 calls the hotel preview and classId 8 the Japan quality preview, each
        // with (changed, composer, intValue); classId 40 hits no case.
        switch (id) {
            case 0:
                return HotelKt.previewContent(this.changed, composer, intValue);
            case 1:
                return IdeaKt.previewContent(this.changed, composer, intValue);
            case 2:
                return IdentificationDocumentKt.invokeIconPreview(this.changed, composer, intValue);
            case 3:
                return ImageKt.invokeIconPreview(this.changed, composer, intValue);
            case 4:
                return IndoorHotSpringKt.invokeIconPreview(this.changed, composer, intValue);
            case 5:
                return InfoKt.invokePreview(this.changed, composer, intValue);
            case 6:
                return InsuranceKt.invokePreview(this.changed, composer, intValue);
            case 7:
                return IronKt.invokePreview(this.changed, composer, intValue);
            case 8:
                return JapanQualityKt.invokeJapanQualityPreview(this.changed, composer, intValue);
            case 9:
                return JetBathKt.invokeJetBathPreview(this.changed, composer, intValue);
            case 10:
                return LakeViewKt.invokeIconPreview(this.changed, composer, intValue);
            case 11:
                return LastMinuteKt.invokeLastMinutePreview(this.changed, composer, intValue);
            case 12:
                return LateCheckOutKt.invokeLateCheckOutPreview(this.changed, composer, intValue);
            case 13:
                return LaundryKt.invokeLaundryPreview(this.changed, composer, intValue);
            case 14:
                return LikeKt.invokeLikePreview(this.changed, composer, intValue);
            case 15:
                return ListKt.renderIconPreview(this.changed, composer, intValue);
            case 16:
                return LocalContributionKt.renderIconPreview(this.changed, composer, intValue);
            case 17:
                return LocalCuisineKt.renderIconPreview(this.changed, composer, intValue);
            case 18:
                return LocationArrowKt.invokeIconPreview(this.changed, composer, intValue);
            case 19:
                return LogoutKt.invokeIconPreview(this.changed, composer, intValue);
            case 20:
                return LuggageKt.invokeIconPreview(this.changed, composer, intValue);
            case 21:
                return LuxuryKt.invokePreview(this.changed, composer, intValue);
            case 22:
                return MagicShineKt.invokePreview(this.changed, composer, intValue);
            case 23:
                return MailKt.invokePreview(this.changed, composer, intValue);
            case 24:
                return MapKt.invokeIconPreview(this.changed, composer, intValue);
            case 25:
                return MassageKt.invokeIconPreview(this.changed, composer, intValue);
            case 26:
                return MealConsiderationsKt.invokeIconPreview(this.changed, composer, intValue);
            case 27:
                return MealKt.invokeIconPreview(this.changed, composer, intValue);
            case 28:
                return MemberBonusKt.invokeIconPreview(this.changed, composer, intValue);
            default:
                // The Mount Fuji preview is the fallback for every classId other than 0 to 28.
                return MountFujiKt.invokeIconPreview(this.changed, composer, intValue);
        }
    }
}
