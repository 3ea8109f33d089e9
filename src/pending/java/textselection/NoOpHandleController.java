/*
 * HandleController whose updateHandles ignores every argument and has no effect.
 */
package textselection;

import textfield.BookmarkKeyFunction;
import textfield.EditableTextState;

public final class NoOpHandleController extends HandleController {
    @Override
    public final void updateHandles(EditableTextState textState, BookmarkLoadedState bookmarkLoadedState, BookmarkKeyFunction bookmarkKeyFunction, boolean active) {
    }
}
