/*
 * Zero-argument action over one l0_2 state object. invoke hands the stored state, unchanged, to
 * one of twenty handlers chosen by kind. These handlers sit in preview and singleton classes for
 * input chips, chips, expandable sections, input buttons, list items, secure and plain text
 * fields, and the rooming modal. Whatever a handler changes in the state, it changes through that
 * shared reference.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import androidx.compose.runtime.l0_2;

import kotlin.jvm.functions.Function0;

public final class ComposablePreviewThunk implements Function0 {
    /**
     * kind 0 to 18 each name one handler. Any other value, such as 19, 42 or -1, reaches the
     * rooming modal toggle.
     */
    public final int kind;
    /**
     * The same object is given to whichever handler kind selects; this class never reads it.
     */
    public final l0_2 state;

    public ComposablePreviewThunk(l0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ActionInputChipKt$InputChipPreview$1$1.selectSecondRemoved(this.state);
            case 1:
                return ActionInputChipKt$InputChipPreview$1$1.selectThirdRemoved(this.state);
            case 2:
                return ComposableSingletons$ChipKt$1.toggleFirstChip(this.state);
            case 3:
                return ComposableSingletons$ChipKt$1.toggleLongChip(this.state);
            case 4:
                return ComposableSingletons$ChipKt$1.toggleSelected(this.state);
            case 5:
                return ComposableSingletons$ChipKt$1.toggleSelectedAlt(this.state);
            // Kinds 6 and 8 both call a method named toggleExpanded, but on different classes, so
            // they are separate handlers.
            case 6:
                return ComposableSingletons$ExpandableSectionKt$1$1.toggleExpanded(this.state);
            case 7:
                return ComposableSingletons$ExpandableSectionKt$1$2$1.toggleSelected(this.state);
            case 8:
                return ComposableSingletons$ExpandableSectionKt$3$1.toggleExpanded(this.state);
            case 9:
                return ComposableSingletons$InputButtonKt$1.toggleFirstSelection(this.state);
            case 10:
                return ComposableSingletons$InputButtonKt$1.toggleSecondSelection(this.state);
            case 11:
                return ComposableSingletons$InputButtonKt$1.toggleThirdSelection(this.state);
            case 12:
                return ComposableSingletons$InputButtonKt$1$1$4.toggleSelected(this.state);
            // Kinds 13 to 16 pair two list item classes with two entry points each: 13 and 15
            // toggle from the container, 14 and 16 from the trailing icon.
            case 13:
                return ComposableSingletons$ListItemKt$2.toggleCheckedFromContainer(this.state);
            case 14:
                return ComposableSingletons$ListItemKt$2.toggleCheckedFromTrailingIcon(this.state);
            case 15:
                return ComposableSingletons$ListItemKt$4.toggleCheckedFromContainer(this.state);
            case 16:
                return ComposableSingletons$ListItemKt$4.toggleCheckedFromTrailingIcon(this.state);
            case 17:
                return SecureTextFieldKt$PreviewSecureTextField$1$1$1$1.toggleObfuscationMode(this.state);
            case 18:
                return TextFieldKt$PreviewTextField$1$1$1$1.toggleObfuscationMode(this.state);
            // The catch-all branch, reached by every kind outside 0 to 18.
            default:
                return RoomingModalKt.toggleExpandedState(this.state);
        }
    }
}
