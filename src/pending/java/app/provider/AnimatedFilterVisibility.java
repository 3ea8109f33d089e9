/*
 * Composable callback that turns a RoomMarker state into an animated visibility block, or into
 * nothing. The constructor captures the state, an expanded flag, a count and a content function.
 * invoke draws only for a LoadedState3 with no error, a non-empty item set and expanded false.
 * Visibility follows whether the count is positive. BusyState and FilterSectionError draw nothing,
 * and any other RoomMarker type throws.
 */
package app.provider;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import java.util.Collection;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnimatedFilterVisibility implements Function2 {
    public final int $count;
    public final Function1 $content;
    public final boolean $expanded;
    public final RoomMarker $state;

    public AnimatedFilterVisibility(RoomMarker roomMarker, boolean expanded, int i, Function1 function1) {
        this.$state = roomMarker;
        this.$expanded = expanded;
        this.$count = i;
        this.$content = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The body runs unless the flags masked with 11 equal 2 while the composer is skipping. In
        // that case the else branch calls skipToGroupEnd.
        if ((i & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            RoomMarker roomMarker = this.$state;
            if (roomMarker instanceof LoadedState3) {
                LoadedState3 loadedState3 = (LoadedState3) roomMarker;
                Set itemIds = loadedState3.itemIds;
                // If any of these three checks fails, the method falls out of the block and draws
                // nothing. For example, a non-null error or expanded set to true both end here.
                if (loadedState3.error == null && !((Collection) itemIds).isEmpty() && !this.$expanded) {
                    // A count of 0 or less gives false and a positive count gives true.
                    // AnimatedVisibility receives this as its first argument.
                    boolean z = this.$count > 0;
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    composerImpl.c0(-1198792394);
                    Object rememberedValue = composerImpl.P();
                    androidx.compose.runtime.o0_2 empty = androidx.compose.runtime.n_2.a;
                    // When P() returns the n_2.a sentinel, a new IndexedCallback(29) is built and
                    // passed to n0. Any other returned value is cast and used as it is. The same
                    // pattern builds PlanCallbackFactory(0) for the second callback.
                    if (rememberedValue == empty) {
                        rememberedValue = new IndexedCallback(29);
                        composerImpl.n0(rememberedValue);
                    }
                    Function1 enterOffset = (Function1) rememberedValue;
                    composerImpl.s(false);
                    app.animation.X0_2 defaultSpec = androidx.compose.animation.c_2.a;
                    // Packs (1, 1) into a single offset value.
                    long one = 1;
                    // Because & binds tighter than |, this is (1 & 0xffffffff) | (1 << 32). That
                    // puts 1 in both the low and the high 32 bits, giving 4294967297. The same
                    // packed value is used for both the enter and the exit calls.
                    long packedOffset = one & 0xffffffffL | one << 32;
                    animation.core.O_2 enterTransition = androidx.compose.animation.c_2.l(enterOffset, u.f_2.h(1, new j1.j(packedOffset)));
                    composerImpl.c0(-1198784938);
                    Object rememberedValue2 = composerImpl.P();
                    if (rememberedValue2 == empty) {
                        rememberedValue2 = new PlanCallbackFactory(0);
                        composerImpl.n0(rememberedValue2);
                    }
                    Function1 exitOffset = (Function1) rememberedValue2;
                    composerImpl.s(false);
                    // The content function is wrapped in MapFloatingButton and then in
                    // rememberComposableLambda with key 636824214. The early return skips the type
                    // checks below.
                    t.z_2.AnimatedVisibility(z, null, enterTransition, androidx.compose.animation.c_2.m(exitOffset, u.f_2.h(1, new j1.j(packedOffset))), null, i0.s_2.rememberComposableLambda(636824214, true, new MapFloatingButton(this.$content), composerImpl, 54), composerImpl, 200064, 18);
                    return;
                }
            } else if (!(roomMarker instanceof BusyState) && !(roomMarker instanceof FilterSectionError)) {
                // Reached only when the state is none of LoadedState3, BusyState or
                // FilterSectionError.
                throw new NoWhenBranchMatchedException();
            }
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
