/*
 * A single Function0 stands in for three lambdas, chosen by lambdaIndex. Index 0 and 1 call into
 * ComposeExtensionKt, and any other value calls into FlowExtensionKt.
 */
package jp.co.valvilio.travel.andro.common.extension;

import F.S_2;

import N.m_2;

import androidx.compose.runtime.x1_2;

import kotlin.jvm.functions.Function0;

public final class ExtensionCallback implements Function0 {

    public final int lambdaIndex;

    /**
     * Its type must match the cast in the chosen branch (x1_2, S_2 or m_2), or invoke throws
     * ClassCastException.
     */
    public final Object captured;

    public ExtensionCallback(Object obj, int i) {
        this.lambdaIndex = i;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.lambdaIndex) {
            case 0:
                return ComposeExtensionKt$OnBottomReached$1$1.invoke$lambda$3((x1_2) this.captured);
            case 1:
                return ComposeExtensionKt.isLastItemVisible$lambda$9((S_2) this.captured);
            // Covers every index other than 0 and 1, including negative ones.
            default:
                return FlowExtensionKt.extractText$lambda$18((m_2) this.captured);
        }
    }
}
