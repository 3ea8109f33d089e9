/*
 * Remembers the pager's semantic state. A new F.f_2 is built from the state, reverseLayout and 1,
 * and stored in the composer slot whenever either input reads as changed or the slot is empty.
 * Otherwise the stored object is returned.
 */
package H;

import androidx.compose.foundation.lazy.layout.j0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

public abstract class M_2 {
    public static final j0_2 rememberPagerSemanticState(W_2 state, boolean reverseLayout, Composer composer, int changed) {
        // State flags use mask 0xe. Bits 6 mean unchanged without asking, bits 4 mean changed, and
        // bits 0 give 6 ^ 6... rather 0 ^ 6 = 6 > 4, so composer.i decides.
        boolean changedState = (changed & 0xe ^ 6) > 4 && ((ComposerImpl) composer).i(state) || (changed & 6) == 4;
        boolean changedReverseLayout = (changed & 0x70 ^ 0x30) > 32 && ((ComposerImpl) composer).j(reverseLayout) || (changed & 0x30) == 32;
        ComposerImpl composerImpl = (ComposerImpl) composer;
        Object rememberedSemanticState = composerImpl.P();

        if (changedState || changedReverseLayout || rememberedSemanticState == androidx.compose.runtime.n_2.a) {
            rememberedSemanticState = new F.f_2(state, reverseLayout, 1);
            composerImpl.n0(rememberedSemanticState);
        }

        return (j0_2) rememberedSemanticState;
    }
}
