/*
 * Composable function object that renders the news sub-header of the provider detail overview. It
 * keeps the sub-tab bar, chip filter state, selection callback and list scroll state from
 * construction. Each run that is not skipped builds a spaced, test-tagged modifier and caches a
 * forwarding handler for onSelect in the composer's remembered slot. It then passes everything to
 * ProviderDetailComposables.YadoNewsSubHeaderAt.
 */
package app.provider;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.n_2;
import androidx.compose.ui.platform.TestTagKt;

import app.ui.dispatch.EventForwarder;
import filter.ChipFilterState;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import jp.co.valvilio.travel.andro.provider.data.ProviderDetailOverViewSubTabBar;
import lazylist.ListScrollState;
import ui.ModifierCompanion;
import ui.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class YadoNewsSubHeader implements Function2 {
    public final ProviderDetailOverViewSubTabBar subTabBar;
    public final ChipFilterState newsState;
    public final Function1 onSelect;
    public final ListScrollState actions;

    public YadoNewsSubHeader(final ProviderDetailOverViewSubTabBar subTabBar, final ChipFilterState newsState, final Function1 onSelect, final ListScrollState actions) {
        super();
        this.subTabBar = subTabBar;
        this.newsState = newsState;
        this.onSelect = onSelect;
        this.actions = actions;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skipping needs both the masked flags equal to 2 and the composer allowing it; otherwise
        // the header is built again.
        if (((changed & 11) == 2) && ((ComposerImpl) composer).getSkipping()) {
            ((ComposerImpl) composer).skipToGroupEnd();

        } else {
            TravelTheme theme = TravelTheme.INSTANCE;
            int stable = TravelTheme.$stable;
            // a_2.m receives the theme's small3 and small2 spacings, and the tag
            // providerDetailYadoNewsSubHeader lets tests find the header.
            UiModifier modifier = TestTagKt.testTag(a_2.m(ModifierCompanion.INSTANCE, theme.getSpacing(composer, stable).getSmall3_D9Ej5fM(), theme.getSpacing(composer, stable).getSmall2_D9Ej5fM()), "providerDetailYadoNewsSubHeader");

            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The remember logic runs inside a replace group opened here with a fixed key. Keep it
            // before the composerImpl.s(false) call that follows.
            composerImpl.startReplaceGroup(872130949);

            // Remember the forwarding callback until onSelect changes.
            Function1 onSelect = this.onSelect;
            // changed is evaluated on every pass, before the remembered value is read.
            boolean selectChanged = composerImpl.changed(onSelect);
            Object remembered = composerImpl.rememberedValue();
            // A new EventForwarder is built only for a new onSelect or when the slot holds n_2.a.
            // Otherwise the same handler instance is reused.
            if (selectChanged || remembered == n_2.a) {
                remembered = new EventForwarder(12, onSelect);
                composerImpl.updateRememberedValue(remembered);
            }
            Function1 selectHandler = (Function1) remembered;
            composerImpl.s(false);

            // The cached handler, not the raw onSelect, is what YadoNewsSubHeaderAt receives,
            // together with the stored state and the built modifier.
            ProviderDetailComposables.YadoNewsSubHeaderAt(this.subTabBar, this.newsState, selectHandler, this.actions, modifier, composerImpl);
        }
    }
}
