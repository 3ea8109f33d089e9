/*
 * A Function0 that, when invoked, calls the stored Function2 with the item's articleUrl and a
 * one-based position, then returns Unit.
 */
package app.preview;

import provider.data.TravelGuideArticleUIData;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StringIntCallbackAction implements Function0 {
    public final int mode;
    public final Function2 action;
    public final TravelGuideArticleUIData item;
    public final int index;

    public StringIntCallbackAction(Function2 action, TravelGuideArticleUIData item, int index, int mode) {
        this.mode = mode; this.action = action; this.item = item; this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            // The position is index + 1 boxed as an Integer, so index 0 becomes 1 and
            // Integer.MAX_VALUE wraps to Integer.MIN_VALUE; a null item throws
            // NullPointerException here.
            case 0: { String url = this.item.articleUrl; Integer position = this.index + 1; this.action.invoke(url, position); return Unit.INSTANCE; }
            default: { String url = this.item.articleUrl; Integer position = this.index + 1; this.action.invoke(url, position); return Unit.INSTANCE; }
        }
    }
}
