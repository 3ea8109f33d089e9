/*
 * Wraps a read-only snapshot of a list of items. The constructor copies the list with toList, so
 * later changes to the caller's list never reach items. EMPTY is a shared instance with no items.
 */
package app.choices;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ChoiceSet {
    public static final ChoiceSet EMPTY;
    public final List items;

    static {
        EMPTY = new ChoiceSet(CollectionsKt.emptyList());
    }

    public ChoiceSet(List items) {
        this.items = CollectionsKt.toList(items);
    }
}
