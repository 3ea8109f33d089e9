/*
 * Defers a call that combines a Function1 block with one argument until invoke runs. The
 * constructor used fixes kind: the (block, argument) form routes to the radio button click helper,
 * and the (BookmarkList, block) form routes to the rooming modal filter.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import model.BookmarkList;

public final class BlockArgumentThunk implements Function0 {
    public final Object argument;
    public final Function1 block;
    public final int kind;

    public BlockArgumentThunk(Function1 block, Object argument) {
        this.kind = 0;
        this.block = block;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return RadioButtonKt.invokeOnClickWithItem(this.block, this.argument);
            default:
                // The cast holds because kind is final and only the BookmarkList constructor sets
                // it to 1.
                return RoomingModalKt.filterChildTypesWithGuests((BookmarkList) this.argument, this.block);
        }
    }

    public BlockArgumentThunk(BookmarkList bookmarkList, Function1 block) {
        this.kind = 1;
        this.argument = bookmarkList;
        this.block = block;
    }
}
