/*
 * Defers two room-guest input composables until invoke receives a Composer and an Integer. The
 * constructors capture three ints, a Function0, an s_2, a boolean and two more ints, and invoke
 * forwards all of them plus its own two arguments. Which constructor runs decides the target: the
 * first sets selector 0 for minimizedRoomGuestInputContent, the second sets selector 1 for
 * roomGuestInputContent.
 */
package jp.co.valvilio.travel.andro.design.foundation.component.search;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import m0.s_2;

public final class SearchInputFunction2 implements Function2 {
    public final int selector;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final s_2 $this_applyIf;
    public final int $updateChangedFlags;
    public final int $updateChangedFlags0;
    public final int $updateChangedFlags1;
    public final int $updateChangedFlags2;
    public final int $updateChangedFlags3;

    public SearchInputFunction2(int updateChangedFlags, int updateChangedFlags0, int updateChangedFlags1, Function0 onClick, s_2 thisApplyIf, boolean enabled, int updateChangedFlags2, int updateChangedFlags3) {
        // The selector is implied by the overload, not passed in; the two overloads differ only in
        // where the Function0 and s_2 sit, so calling the wrong one changes both the target and
        // which value lands in which field.
        this.selector = 0;
        this.$updateChangedFlags = updateChangedFlags;
        this.$updateChangedFlags0 = updateChangedFlags0;
        this.$updateChangedFlags1 = updateChangedFlags1;
        this.$onClick = onClick;
        this.$this_applyIf = thisApplyIf;
        this.$enabled = enabled;
        this.$updateChangedFlags2 = updateChangedFlags2;
        this.$updateChangedFlags3 = updateChangedFlags3;
    }

    public SearchInputFunction2(Function0 onClick, s_2 thisApplyIf, int updateChangedFlags, int updateChangedFlags0, int updateChangedFlags1, boolean enabled, int updateChangedFlags2, int updateChangedFlags3) {
        // This overload takes the Function0 and s_2 first, which is what keeps its signature
        // distinct from the one above.
        this.selector = 1;
        this.$onClick = onClick;
        this.$this_applyIf = thisApplyIf;
        this.$updateChangedFlags = updateChangedFlags;
        this.$updateChangedFlags0 = updateChangedFlags0;
        this.$updateChangedFlags1 = updateChangedFlags1;
        this.$enabled = enabled;
        this.$updateChangedFlags2 = updateChangedFlags2;
        this.$updateChangedFlags3 = updateChangedFlags3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.selector) {
            case 0:
                {
                    Composer composer = (Composer) first;
                    int intValue = ((Integer) second).intValue();
                    // The stored $updateChangedFlags2 and $updateChangedFlags3 become the seventh
                    // and eighth helper arguments, just ahead of the Composer and the unboxed
                    // Integer.
                    int changed = this.$updateChangedFlags2;
                    int defaults = this.$updateChangedFlags3;
                    // Both branches forward the same ten arguments in the same order; only the
                    // helper that receives them differs.
                    return RoomGuestInputKt.minimizedRoomGuestInputContent(this.$updateChangedFlags, this.$updateChangedFlags0, this.$updateChangedFlags1, this.$onClick, this.$this_applyIf, this.$enabled, changed, defaults, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) first;
                    int intValue = ((Integer) second).intValue();
                    int changed = this.$updateChangedFlags2;
                    int defaults = this.$updateChangedFlags3;
                    Function0 onClick = this.$onClick;
                    s_2 modifier = this.$this_applyIf;
                    return RoomGuestInputKt.roomGuestInputContent(this.$updateChangedFlags, this.$updateChangedFlags0, this.$updateChangedFlags1, onClick, modifier, this.$enabled, changed, defaults, composer, intValue);
                }
        }
    }
}
