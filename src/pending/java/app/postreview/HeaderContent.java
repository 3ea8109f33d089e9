/*
 * Draws the screen header as a TravelNavigatorHeader with a Close icon, a string-resource title in
 * the theme's onCanvasPrimary colour, and a style derived from headlineSmall. Its navigation click
 * runs a ClickHandler built from the clickable flag, navigator and player controller captured at
 * construction. That handler is kept in the composer, so the header receives the same callback
 * object while those three inputs are unchanged.
 */
package app.postreview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import app.search.filter.ClickHandler;
import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import navigation.ResultNavigator;
import player.PlayerController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeaderContent implements Function2 {
    public final PlayerController $callbacks;
    public final boolean $clickable;
    public final ResultNavigator $navigation;

    public HeaderContent(boolean clickable, ResultNavigator navigation, PlayerController callbacks) {
        this.$clickable = clickable;
        this.$navigation = navigation;
        this.$callbacks = callbacks;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        String stringResource;
        // Early exit: flags masked with 11 equal to 2 and a true F lead to V and no header.
        if ((changed & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        stringResource = StringResources_androidKt.stringResource(2131887135, composer, 0);
        TravelTheme theme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        long onCanvasPrimary = theme.getColors(composer, stable).getOnCanvasPrimary_0d7_KjU();
        TextStyle titleStyle = TextStyle.a(theme.getTypography(composer, stable).getHeadlineSmall(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L, null, null, 16777211);
        HeaderNavigationIcon.Close close = new HeaderNavigationIcon.Close(null, 1, null);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(1058979916);
        // The non-short-circuit | makes j and both i calls run on every pass; with || a true first
        // result would skip the later calls.
        boolean invalid = composerImpl2.j(this.$clickable) | composerImpl2.i(this.$navigation) | composerImpl2.i(this.$callbacks);
        Object remembered = composerImpl2.P();
        // A new ClickHandler is built and stored through n0 when any input check is true or P
        // returned n_2.a; otherwise the object P returned is used as is.
        if (invalid || remembered == androidx.compose.runtime.n_2.a) {
            // clickable is passed last, after the navigator and the controller, with a leading 1.
            remembered = new ClickHandler(1, this.$navigation, this.$callbacks, this.$clickable);
            composerImpl2.n0(remembered);
        }
        Function0 onNavigationClick = (Function0) remembered;
        composerImpl2.s(false);
        TravelHeaderKt.TravelNavigatorHeader_Y2L_72g(stringResource, onCanvasPrimary, close, onNavigationClick, null, titleStyle, null, null, composerImpl2, HeaderNavigationIcon.Close.$stable << 6, 208);
    }
}
