/*
 * Maps a numeric kind to one of thirty preview composables spread across the component files and
 * exposes the chosen one as a Function2. Each instance holds only the kind and a single int
 * argument. invoke casts its two inputs to o_2 and Integer, then passes the stored argument, the
 * o_2 and the int to the selected static method and returns whatever that method returns.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import androidx.compose.runtime.o_2;

import kotlin.jvm.functions.Function2;

public final class ComponentPreviewContent implements Function2 {
    // Selects which preview composable is called.
    public final int kind;
    public final int argument;

    /**
     * The argument comes first and the kind second, the reverse of their field order. Swapping
     * them selects a different preview: for example, new ComponentPreviewContent(4, 0) calls the
     * square icon-button preview with argument 4, not the label preview.
     */
    public ComponentPreviewContent(int argument, int i) {
        this.kind = i;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        // Both inputs are cast, and the Integer unboxed, before the switch, so a wrong type or a
        // null second argument fails for every kind before any preview runs.
        o_2 composer = (o_2) obj;
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return IconButtonKt.previewIconButtonSquareContent(this.argument, composer, intValue);
            case 1:
                return IconKt.previewIconBlock(this.argument, composer, intValue);
            case 2:
                return InputButtonKt.previewInputButtonContent(this.argument, composer, intValue);
            case 3:
                return InputStepperKt.previewInputStepperContent(this.argument, composer, intValue);
            case 4:
                return LabelKt.invokePreviewLabel(this.argument, composer, intValue);
            // Kinds are grouped by the file that owns the preview: 5 to 11 go to ListItemKt, 13
            // and 14 to RadioButtonKt, 15 to 21 to RatingKt, 23 to 26 to RoomingModalKt, and 27
            // and 28 to SectionLabelKt.
            case 5:
                return ListItemKt.callPreviewTravelListItemRadioButton(this.argument, composer, intValue);
            case 6:
                return ListItemKt.callPreviewTravelListHeader(this.argument, composer,  intValue);
            case 7:
                return ListItemKt.callPreviewTravelListItemCheckbox(this.argument, composer, intValue);
            case 8:
                return ListItemKt.callPreviewTravelListItem(this.argument, composer, intValue);
            case 9:
                return ListItemKt.callPreviewTravelListItemSearchSuggestion(this.argument, composer, intValue);
            case 10:
                return ListItemKt.callPreviewTravelListItemAccordion(this.argument, composer, intValue);
            case 11:
                return ListItemKt.callPreviewTravelListItemBulletPoint(this.argument, composer, intValue);
            case 12:
                return LoadingKt.invokePreviewTravelLoading(this.argument, composer, intValue);
            case 13:
                return RadioButtonKt.invokePreviewRadioButton(this.argument, composer, intValue);
            case 14:
                return RadioButtonKt.invokePreviewRadioButtonGroup(this.argument, composer, intValue);
            case 15:
                return RatingKt.invokeRatingPreviewWorst(this.argument, composer, intValue);
            case 16:
                return RatingKt.invokePreviewTravelClickableRatingStar(this.argument, composer, intValue);
            case 17:
                return RatingKt.invokePreviewRating(this.argument, composer, intValue);
            case 18:
                return RatingKt.invokePreviewTravelOutlineStar(this.argument, composer, intValue);
            case 19:
                return RatingKt.invokeRatingPreviewDisabled(this.argument, composer, intValue);
            case 20:
                return RatingKt.invokeRatingPreviewFull(this.argument, composer, intValue);
            case 21:
                return RatingKt.invokeTenStarsRatingPreview(this.argument, composer, intValue);
            case 22:
                return RoomPlanViewTabKt.recomposePreviewRoomPlanViewTab(this.argument, composer, intValue);
            case 23:
                return RoomingModalKt.invokePreviewRoomingSummaryFooterSingleRoom(this.argument, composer, intValue);
            case 24:
                return RoomingModalKt.invokePreviewRoomCardCollapsed(this.argument, composer, intValue);
            case 25:
                return RoomingModalKt.invokePreviewRoomCardWithClose(this.argument, composer, intValue);
            case 26:
                return RoomingModalKt.invokePreviewRoomingSummaryFooterMultipleRooms(this.argument, composer, intValue);
            case 27:
                return SectionLabelKt.invokePreviewMandatoryTag(this.argument, composer, intValue);
            case 28:
                return SectionLabelKt.invokePreviewSectionLabel(this.argument, composer, intValue);
            // Any kind outside 0 to 28, including negative values, ends here. A new preview
            // therefore needs its own case; giving it a number above 28 without one would show the
            // secure text field instead.
            default:
                return SecureTextFieldKt.previewSecureTextFieldContent(this.argument, composer, intValue);
        }
    }
}
