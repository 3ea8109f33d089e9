/*
 * Draws the same header as CloseHeaderContent: the same title resource, on-canvas-primary color,
 * bold headline-small style, Close icon and full width. Its close action also calls into the held
 * view model. Each run that the flag check does not skip builds a fresh callback capturing the
 * view model and the navigator, and passes it to the header.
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

public final class HeaderContent implements Function2 {
    public final ReviewFilterViewModel viewModel;
    public final DestinationsNavigator navigator;

    public HeaderContent(ReviewFilterViewModel reviewFilterViewModel, DestinationsNavigator navigator) {
        this.viewModel = reviewFilterViewModel;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A flag that is not a Number throws ClassCastException. The result is always
        // Unit.INSTANCE.
        invoke((androidx.compose.runtime.Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(androidx.compose.runtime.Composer composer, int changed) {
        // When the flag test passes and the composer is skipping, skipToGroupEnd is called and no
        // callback is created on that run.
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
        // Unlike CloseHeaderContent, the callback here is a new object on every run of this body.
        // ProviderDetailLambda (a merged class, out of the build) code 21, inlined: the chosen chips go back to
        // the stored filters (the view model's emit, launched), then the navigator goes up.
        Function0<Unit> onClose = () -> { viewModel.discardChanges(); navigator.navigateUp(); return Unit.INSTANCE; };
        // In the callback passed here, discardChanges runs before navigateUp, so if discardChanges
        // throws, the navigator does not go up.
        TravelHeaderKt.TravelNavigatorHeader_Y2L_72g(title, onCanvasPrimary_0d7_KjU, close, onClose, modifier, titleStyle,
                null, null, composer, HeaderNavigationIcon.Close.$stable << 6 | 0x6000, 192);
    }
}
