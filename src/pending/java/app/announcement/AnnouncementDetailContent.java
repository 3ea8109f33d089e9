/*
 * Composes the announcement detail screen around a fixed sample item, and it is the Function2 that
 * AnnouncementContentHolder wraps. The Object-typed invoke unboxes the composer and the flag int,
 * then forwards them to the typed overload. That overload either builds the screen or calls V() on
 * the composer. A SwitchDefaultSupplier and an AnalyticsDispatcher serve as the screen's two
 * callbacks, and each is created only when the composer returns the n_2.a marker.
 */
package app.announcement;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;
import androidx.compose.runtime.o0_2;

import app.provider.AnalyticsDispatcher;
import app.provider.SwitchDefaultSupplier;
import app.provider.review.ProviderTopicAnnouncementItem;

import app.util.HashUtils;

import java.time.LocalDate;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AnnouncementDetailContent implements Function2 {
    public static final AnnouncementDetailContent INSTANCE = new AnnouncementDetailContent();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj2 must be a Number, and its int value holds the flags tested below.
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip recomposition when the arguments are unchanged and the composer allows it
        if ((i & 11) != 2 || !((ComposerImpl) composer).F()) {
            // The sample has id 1, an empty list and a body containing raw HTML markup.
            // LocalDate.now() is read again on every pass that reaches this line.
            ProviderTopicAnnouncementItem providerTopicAnnouncementItem = new ProviderTopicAnnouncementItem(1L, "Testing Announcement", "This is just testing <br> <a href='http://www.www.www'>Test Link</a>", CollectionsKt.emptyList(), LocalDate.now());
            ComposerImpl composerImpl = (ComposerImpl) composer;
            composerImpl.c0(-262958515);
            Object rememberedValue = composerImpl.P();
            o0_2 empty = n_2.a;
            // If P() returns the n_2.a marker, a SwitchDefaultSupplier(8) is built and passed to
            // n0. Any other returned value is cast and used as it is.
            if (rememberedValue == empty) {
                rememberedValue = new SwitchDefaultSupplier(8);
                composerImpl.n0(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            Object cachedValue = HashUtils.nextGroupValue(-262957395, composerImpl, false);
            // Same pattern as above, using the value from HashUtils.nextGroupValue and an
            // AnalyticsDispatcher(18).
            if (cachedValue == empty) {
                cachedValue = new AnalyticsDispatcher(18);
                composerImpl.n0(cachedValue);
            }
            Function1 function1 = (Function1) cachedValue;
            composerImpl.s(false);
            AnnouncementDetailKt.InternalProviderAnnouncementDetailScreen(providerTopicAnnouncementItem, true, function0, function1, composerImpl, 3512);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
