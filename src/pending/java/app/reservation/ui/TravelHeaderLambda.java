/*
 * Renders a traveler header from four parts: a title chosen by Carrier, the theme's
 * onCanvasPrimary color, a headlineSmall style adjusted through W0.Z_2.a, and a Back icon. The
 * carrier is mapped through CarrierSwitchMapping to a branch number that picks one of three title
 * sources, or throws for a table value of 0. The back action is a forwarder to navigateUp on the
 * stored G9.f_2, taken from P() and rebuilt when i(navigator) is true or P() gives n_2.a. The
 * header carries the test tag "rsvDpTravelerHeader".
 */
package app.reservation.ui;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelHeaderKt;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon;
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.TestTagKt;
import app.reservation.data.Carrier;

public final class TravelHeaderLambda implements Function2 {

    /**
     * This carrier selects only the title text; the navigation icon built below is always Back.
     */
    public final Carrier navIcon;

    /**
     * The resource id is read only when the carrier maps to branch 1.
     */
    public final int titleRes;

    /**
     * Its navigateUp method becomes the header's back action through ReferenceForwarder.
     */
    public final G9.f_2 navigator;

    public TravelHeaderLambda(Carrier carrier, int i, G9.f_2 navController) {
        this.navIcon = carrier;
        this.titleRes = i;
        this.navigator = navController;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int intValue) {
        if ((intValue & 11) != 2 || !((ComposerImpl) composer).F()) {
            Carrier carrier = this.navIcon;
            int branch;
            // A null carrier takes branch -1 without reading the table, so it gets the same empty
            // title as branch 3.
            if (carrier == null) {
                branch = -1;
            } else {
                branch = CarrierSwitchMapping.$EnumSwitchMapping$0[carrier.ordinal()];
            }
            // The title stays empty for branches -1 and 3. For example, a carrier of ordinal 2
            // reads 3 from the table and the header shows an empty title.
            String str = "";
            // Ordinal 0 reads 1 and loads the string for titleRes, while ordinal 1 reads 2 and
            // loads a fixed resource id instead.
            if (branch == 1) {
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.c0(1913166566);
                str = R0.g_2.stringResource(this.titleRes, composerImpl, 0);
                composerImpl.s(false);
            } else if (branch == 2) {
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.c0(1913168845);
                str = R0.g_2.stringResource(2131887926, composerImpl2, 0);
                composerImpl2.s(false);
            } else if (branch == -1 || branch == 3) {
                ComposerImpl composerImpl3 = (ComposerImpl) composer;
                composerImpl3.c0(-821223691);
                composerImpl3.s(false);
            } else {
                // This branch is reached only for table value 0, which any ordinal beyond 2
                // produces. The exception from I3.a_2.n ends the run before any header is built.
                throw I3.a_2.n(1913164858, (ComposerImpl) composer, false);
            }
            TravelTheme travelTheme = TravelTheme.INSTANCE;
            int themeStable = TravelTheme.$stable;
            long onCanvasPrimary = travelTheme.getColors(composer, themeStable).getOnCanvasPrimary_0d7_KjU();
            // BodyTextLambda applies the same W0.Z_2.a adjustment, with the same arguments, to
            // bodySmall; here it is applied to headlineSmall.
            W0.Z_2 titleStyle = W0.Z_2.a(travelTheme.getTypography(composer, themeStable).getHeadlineSmall(), 0L, 0L, a1.t_2.m, null, 0L, null, null, 0, 0L, null, null, 16777211);
            HeaderTitle.Text text = new HeaderTitle.Text(str, null, onCanvasPrimary, 0, 0, titleStyle, null, null, 218, null);
            HeaderNavigationIcon.Back back = new HeaderNavigationIcon.Back(null, 1, null);
            ComposerImpl composerImpl5 = (ComposerImpl) composer;
            composerImpl5.c0(1913181022);
            G9.f_2 navController = this.navigator;
            boolean navigatorChanged = composerImpl5.i(navController);
            Object remembered = composerImpl5.P();
            // When i(navController) is true or P() gives n_2.a, a new ReferenceForwarder bound to
            // navController.navigateUp is stored via n0. Otherwise the object from P() is cast and
            // reused as the Function0.
            if (navigatorChanged || remembered == androidx.compose.runtime.n_2.a) {
                ReferenceForwarder referenceForwarder = new ReferenceForwarder(0, navController, G9.f_2.class, "navigateUp", "navigateUp()Z", 8, 0);
                composerImpl5.n0(referenceForwarder);
                remembered = referenceForwarder;
            }
            Function0 function0 = (Function0) remembered;
            composerImpl5.s(false);
            // Shift binds tighter than |, so the flags evaluate as Text.$stable | 48 |
            // (Back.$stable << 9), with 100 passed as the last int.
            TravelHeaderKt.TravelHeader_TgFrcIs(text, TestTagKt.testTag(m0.p_2.d, "rsvDpTravelerHeader"), 0L, back, function0, null, null, composerImpl5, HeaderTitle.Text.$stable | 48 | HeaderNavigationIcon.Back.$stable << 9, 100);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
