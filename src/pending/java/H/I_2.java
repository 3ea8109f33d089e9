/*
 * Remembers the pager's measure policy across recompositions. Each input is first checked for
 * change, using the Compose changed bitmasks and falling back to a composer comparison. A new H_2
 * is built and stored in the composer slot only when some input changed or the slot is empty;
 * otherwise the stored policy is returned. The caller receives it as a Function2 from scope and
 * constraints to a measure result.
 */
package H;

import D.L0_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import z.v0_2;

public abstract class I_2 {
    public static final Function2<androidx.compose.foundation.lazy.layout.Q_2, j1.a_2, J0.Q_2> rememberPagerMeasurePolicy_8u0NR3k(
            Function0<D_2> itemProvider, W_2 state, L0_2 contentPadding, boolean reverseLayout, v0_2 orientation,
            int pageCount, float pageSpacing, o_2 pageSize, m0.d_2 verticalAlignment, m0.e_2 horizontalAlignment,
            A.v_2 flingBehavior, we.E_2 coroutineScope, Function0<Integer> pageCountProvider, Composer composer,
            int changed, int changedExtra) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        // Each input counts as changed when its flags say so or when the composer reports a new value.
        boolean changedState = (changed & 0x70 ^ 0x30) > 32 && composerImpl.i(state) || (changed & 0x30) == 32;
        // Worked example for contentPadding, whose flags sit under mask 0x380. Bits 0x180 mean
        // unchanged without asking the composer. Bits 0x100 mean changed without asking. Bits 0
        // give 0x180 ^ 0x180, which equals 384 and is greater than 256, so composerImpl.i decides.
        boolean changedContentPadding = (changed & 0x380 ^ 0x180) > 256 && composerImpl.i(contentPadding) || (changed & 0x180) == 256;
        // Each input is compared with the composer method that matches its type: j for the
        // boolean, f for the float, g for the int and i for objects.
        boolean changedReverseLayout = (changed & 0x1c00 ^ 0xc00) > 2048 && composerImpl.j(reverseLayout) || (changed & 0xc00) == 2048;
        boolean changedOrientation = (0xe000 & changed ^ 0x6000) > 16384 && composerImpl.i(orientation) || (changed & 0x6000) == 16384;
        boolean changedVerticalAlignment = (0xe000000 & changed ^ 0x6000000) > 67108864 && composerImpl.i(verticalAlignment) || (changed & 0x6000000) == 67108864;
        boolean changedHorizontalAlignment = (0x70000000 & changed ^ 0x30000000) > 536870912 && composerImpl.i(horizontalAlignment) || (changed & 0x30000000) == 536870912;
        boolean changedPageSpacing = (0x380000 & changed ^ 0x180000) > 1048576 && composerImpl.f(pageSpacing) || (changed & 0x180000) == 1048576;
        boolean changedPageSize = (0x1c00000 & changed ^ 0xc00000) > 8388608 && composerImpl.i(pageSize) || (changed & 0xc00000) == 8388608;
        // flingBehavior and pageCountProvider take their flags from changedExtra, using the same
        // pattern on its own bit fields.
        boolean changedFlingBehavior = (changedExtra & 0xe ^ 6) > 4 && composerImpl.i(flingBehavior) || (changedExtra & 6) == 4;
        boolean changedPageCountProvider = (changedExtra & 0x380 ^ 0x180) > 256 && composerImpl.i(pageCountProvider) || (changedExtra & 0x180) == 256;
        boolean changedPageCount = (0x70000 & changed ^ 0x30000) > 131072 && composerImpl.g(pageCount) || (changed & 0x30000) == 131072;
        // Because | is used, composerImpl.i(coroutineScope) runs on every call. The scope has no
        // flag bits, so that comparison is its only change test.
        boolean changedAny = changedState | changedContentPadding | changedReverseLayout | changedOrientation
                | changedVerticalAlignment | changedHorizontalAlignment | changedPageSpacing | changedPageSize
                | changedFlingBehavior | changedPageCountProvider | changedPageCount | composerImpl.i(coroutineScope);
        // P() reads this call's remembered slot; equality with n_2.a is treated as nothing stored
        // yet.
        Object rememberedPolicy = composerImpl.P();

        if (changedAny || rememberedPolicy == androidx.compose.runtime.n_2.a) {
            H_2 measurePolicy = new H_2(
                    state,
                    orientation,
                    contentPadding,
                    reverseLayout,
                    pageSpacing,
                    pageSize,
                    itemProvider,
                    pageCountProvider,
                    horizontalAlignment,
                    verticalAlignment,
                    pageCount,
                    flingBehavior,
                    coroutineScope
            );
            // n0 writes the new policy into the slot P() just read, so a later call with unchanged
            // inputs returns this same instance.
            composerImpl.n0(measurePolicy);
            rememberedPolicy = measurePolicy;
        }

        // The slot holds an H_2, either the one stored earlier or the one just built.
        return (Function2) rememberedPolicy;
    }
}
