/*
 * Composable function object that renders one provider detail tab. It keeps the tab and its
 * selection callback from construction. On each run that is not skipped, it builds a spaced,
 * test-tagged modifier and forwards all three to
 * ProviderDetailComposables.ProviderDetailScreenTab.
 */
package app.provider;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.TestTagKt;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import provider.data.ProviderDetailTab;
import ui.ModifierCompanion;
import ui.UiModifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProviderDetailTabContent implements Function2 {
    public final ProviderDetailTab tab;
    /**
     * Passed on unchanged to ProviderDetailScreenTab; this class never calls it itself.
     */
    public final Function1 onTabSelected;

    public ProviderDetailTabContent(final ProviderDetailTab tab, final Function1 onTabSelected) {
        super();
        this.tab = tab;
        this.onTabSelected = onTabSelected;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skips only when the masked flags equal 2 and the composer reports it can skip.
        if ((changed & 11) != 2 || !((ComposerImpl) composer).getSkipping()) {
            TravelTheme theme = TravelTheme.INSTANCE;

            int stable = TravelTheme.$stable;
            // The theme's medium1 spacing goes to a_2.p as its second float, with zeros for the
            // others. The result is tagged providerDetailProviderDetailScreenTab so tests can find
            // the tab.
            UiModifier tabModifier = TestTagKt.testTag(
                    a_2.p(ModifierCompanion.INSTANCE, 0.0F, theme.getSpacing(composer, stable).getMedium1_D9Ej5fM(), 0.0F, 0.0F, 13),
                    "providerDetailProviderDetailScreenTab"
            );

            ProviderDetailComposables.ProviderDetailScreenTab(
                    this.tab,
                    this.onTabSelected,
                    tabModifier,
                    composer,
                    0,
                    0
            );
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
    }
}
