/*
 * Draws a full-width header with a bold headline-small title taken from a string resource, the
 * theme's on-canvas-primary color and a Close navigation icon. Compose calls the two-argument
 * invoke, which unpacks the composer and the flag int and runs the typed body. The close callback
 * captures the held navigator and is stored in the composer, so the header keeps getting the same
 * handler until a different navigator arrives.
 */
package app.review.ui2;

import com.ramcosta.composedestinations.navigation.DestinationsNavigator;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTypographyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Header with a close icon. Tapping it calls navigateUp on the held navigator.
 */
public final class CloseHeaderContent implements Function2 {
    /**
     * The navigator that the close callback is bound to; because the field is final, one instance
     * always closes through the same navigator.
     */
    public final DestinationsNavigator onClose;

    public CloseHeaderContent(DestinationsNavigator navigator) {
        this.onClose = navigator;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A composer that is not a Composer, or a flag that is not a Number, throws
        // ClassCastException; a null flag throws NullPointerException. The result is always
        // Unit.INSTANCE.
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // If the flag test passes and the composer reports skipping, skipToGroupEnd keeps the
        // previous output and the body returns before it reads the theme or resources.
        if ((changed & 11) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        String title = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131886531, composer, 0);
        TravelTheme travelTheme = TravelTheme.INSTANCE;
        int themeFlags = TravelTheme.$stable;
        long onCanvasPrimary_0d7_KjU = travelTheme.getColors(composer, themeFlags).getOnCanvasPrimary_0d7_KjU();
        androidx.compose.ui.text.TextStyle titleStyle = TravelTypographyKt.withFontWeight(travelTheme.getTypography(composer, themeFlags).getHeadlineSmall(), androidx.compose.ui.text.font.FontWeight.Companion.getBold());
        HeaderNavigationIcon.Close close = new HeaderNavigationIcon.Close();
        androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
        androidx.compose.runtime.Composer composerImpl = composer;
        // This group must be closed by endReplaceableGroup before the header call; a return placed
        // between the two would leave the group open.
        composerImpl.startReplaceableGroup(2040311315);
        DestinationsNavigator navigator = this.onClose;
        // The result is true when this navigator differs from the one recorded on the previous
        // run, which forces a new callback bound to the current navigator.
        boolean closeChanged = composerImpl.changed(navigator);
        Object remembered = composerImpl.rememberedValue();
        // A new callback is made only when closeChanged is set or the slot still holds the
        // Composer.Empty marker. Otherwise the earlier object is reused, so the header receives the same
        // callback across runs.
        if (closeChanged || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
            // The callback, inlined: the navigator goes up.
            remembered = (Function0<Unit>) () -> { navigator.navigateUp(); return Unit.INSTANCE; };
            composerImpl.updateRememberedValue(remembered);
        }
        Function0 onCloseClick = (Function0) remembered;
        composerImpl.endReplaceableGroup();
        TravelHeaderKt.TravelNavigatorHeader_Y2L_72g(title, onCanvasPrimary_0d7_KjU, close, onCloseClick, modifier, titleStyle, null, null, composerImpl, HeaderNavigationIcon.Close.$stable << 6 | 0x6000, 192);
    }
}
