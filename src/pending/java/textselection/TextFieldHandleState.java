/*
 * Immutable value describing a text handle: visibility, packed position, line height, layout
 * direction and whether the handles have crossed. Equality and hashing cover all five fields, so
 * two states built from the same values compare equal and hash alike. Hidden is a single shared
 * instance for the invisible case.
 */
package textselection;

import direction.LayoutDirection;

import geometry.PointValue;
import strings.StringBuilderHelper;

import kotlin.collections.unsigned.a_2;

public final class TextFieldHandleState {
    /**
     * Shared invisible state with the packed unspecified position, zero line height, left-to-right
     * direction and handles not crossed.
     */
    public static final TextFieldHandleState Hidden;
    public final LayoutDirection direction;
    public final boolean handlesCrossed;
    public final float lineHeight;
    public final long position;
    public final boolean visible;

    static {
        Hidden = new TextFieldHandleState(false, 9205357640488583168L, 0.0f, LayoutDirection.Ltr, false);
    }

    public TextFieldHandleState(boolean visible, long position, float lineHeight, LayoutDirection layoutDirection, boolean handlesCrossed) {
        this.visible = visible;
        this.position = position;
        this.lineHeight = lineHeight;
        this.direction = layoutDirection;
        this.handlesCrossed = handlesCrossed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextFieldHandleState)) {
            return false;
        }
        TextFieldHandleState textFieldHandleState = (TextFieldHandleState) obj;
        // Float.compare makes NaN line heights equal to each other but treats 0.0 and -0.0 as
        // different, unlike ==.
        return this.visible == textFieldHandleState.visible && PointValue.areEqual(this.position, textFieldHandleState.position) && Float.compare(this.lineHeight, textFieldHandleState.lineHeight) == 0 && this.direction == textFieldHandleState.direction && this.handlesCrossed == textFieldHandleState.handlesCrossed;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order visible, position, lineHeight, direction, handlesCrossed,
        // multiplying by 31 between steps, with position and lineHeight passed through a_2.e and
        // a_2.b.
        int result = Boolean.hashCode(this.visible) * 31;
        return Boolean.hashCode(this.handlesCrossed) + ((this.direction.hashCode() + a_2.b(a_2.e(result, this.position, 31), 31, this.lineHeight)) * 31);
    }

    @Override
    public final String toString() {
        boolean isVisible = this.visible;
        // The position is shown through PointValue.toDisplayString rather than as the raw packed
        // long.
        String positionText = PointValue.toDisplayString(this.position);
        float height = this.lineHeight;
        LayoutDirection layoutDirection = this.direction;
        StringBuilder sb = new StringBuilder("TextFieldHandleState(visible=");
        sb.append(isVisible);
        sb.append(", position=");
        sb.append(positionText);
        sb.append(", lineHeight=");
        sb.append(height);
        sb.append(", direction=");
        sb.append(layoutDirection);
        sb.append(", handlesCrossed=");
        return StringBuilderHelper.appendClosing(sb, this.handlesCrossed, ')');
    }
}
