/*
 * Abstract modifier node for text handles that takes pointer input, observes changes and consumes
 * modifier locals. Its screen-model, provider and layout-scope callbacks do nothing here, leaving
 * subclasses to implement updateHandles.
 */
package textselection;

import layout.PointerInputModifier;
import modifiernode.BaseModifierNode;
import modifiernode.ModifierLocalConsumer;
import modifiernode.ModifierLocalProvider;
import modifiernode.ObserverModifier;
import modifiernode.ScreenModel;

import textfield.BookmarkKeyFunction;
import textfield.EditableTextState;

import scopes.LayoutScope;

public abstract class HandleController extends BaseModifierNode implements PointerInputModifier, ObserverModifier, ModifierLocalConsumer {
    @Override
    public void onScreenModelChanged(ScreenModel screenModel) {
    }

    @Override
    public void onProviderUpdated(ModifierLocalProvider modifierLocalProvider) {
    }

    @Override
    public void applyLayoutScope(LayoutScope layoutScope) {
    }

    /**
     * Receives the text state, bookmark state, key function and an active flag;
     * NoOpHandleController ignores all four.
     */
    public abstract void updateHandles(EditableTextState textState, BookmarkLoadedState bookmarkLoadedState, BookmarkKeyFunction bookmarkKeyFunction, boolean active);
}
