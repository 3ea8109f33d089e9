/*
 * Sends a LayoutScope to one of three semantics functions in TagKt, chosen by kind, and returns
 * that function's result.
 */
package jp.co.valvilio.travel.andro.design.foundation.tags;

import layout.LayoutScope;

import kotlin.jvm.functions.Function1;

public final class TagFunction1Dispatcher implements Function1 {
    // Selects which lambda body this instance runs.
    public final int kind;

    public TagFunction1Dispatcher(int n) { this.kind = n; }

    @Override
    public final Object invoke(Object layoutScope) {
        switch (this.kind) {
            case 0:
                return TagKt.applyTagSemanticsA((LayoutScope)layoutScope);
            case 1:
                return TagKt.applyTagSemanticsB((LayoutScope)layoutScope);
            // Kind 2 and any value other than 0 or 1 use the third variant; a non-LayoutScope
            // argument fails at the cast.
            default:
                return TagKt.applyTagSemanticsC((LayoutScope)layoutScope);
        }
    }
}
