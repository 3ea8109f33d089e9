/*
 * Compose body that assembles a TravelScaffold from three slot objects. Each is rebuilt on every
 * pass and wrapped by rememberComposableLambda under a fixed key. They are a
 * NavigatorHeaderContent header, a DeleteButtonContent in the fourth position, and a
 * ProfileFieldContent body. The captured values fan out: viewModel goes to the header and delete
 * button, fieldState to the header and body, and navArgs to all three. maxLength, modifier and
 * state reach only the body.
 */
package editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.review.edit.NavArgs;
import navigation.ResultNavigator;

import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffoldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldWithHeaderContent implements Function2 {

    public final NavArgs navArgs;

    public final ResultNavigator onBack;

    /**
     * Used only by the header, through NavigatorHeaderContent.
     */
    public final boolean enabled;

    public final EditProfileTextViewModel viewModel;

    public final N.m_2 fieldState;

    public final m0.s_2 modifier;

    /**
     * May be null; it is passed unchanged to ProfileFieldContent without any check here.
     */
    public final Integer maxLength;

    public final androidx.compose.runtime.x1_2 state;

    public ScaffoldWithHeaderContent(NavArgs navArgs, ResultNavigator onBack, boolean enabled, EditProfileTextViewModel viewModel, N.m_2 fieldState, m0.s_2 modifier, Integer maxLength, androidx.compose.runtime.x1_2 state) {
        this.navArgs = navArgs;
        this.onBack = onBack;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.fieldState = fieldState;
        this.modifier = modifier;
        this.maxLength = maxLength;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && ((ComposerImpl) composer).F()) {
            ((ComposerImpl) composer).V();
            return;
        }

        EditProfileTextViewModel vm = this.viewModel;
        N.m_2 fields = this.fieldState;
        ResultNavigator result = this.onBack;
        boolean enable = this.enabled;
        NavArgs navArgs = this.navArgs;
        // The constructor order is navArgs, onBack, enabled, viewModel, fieldState, which differs
        // from this class's own parameter order.
        i0.b_2 lambda = i0.s_2.rememberComposableLambda(1657802399, true, new NavigatorHeaderContent(navArgs, result, enable, vm, fields), composer, 54);

        NavArgs nav_args = this.navArgs;
        i0.b_2 lambda2 = i0.s_2.rememberComposableLambda(1416105086, true, new DeleteButtonContent(nav_args, vm), composer, 54);

        androidx.compose.runtime.x1_2 state = this.state;
        NavArgs navArgs2 = this.navArgs;
        Integer length = this.maxLength;
        m0.s_2 modifier = this.modifier;
        // ProfileFieldContent takes modifier first and state last, a different order from the
        // fields here.
        i0.b_2 lambda3 = i0.s_2.rememberComposableLambda(7050828, true, new ProfileFieldContent(modifier, navArgs2, length, fields, state), composer, 54);
        // lambda and lambda2 fill the third and fourth positions, and lambda3 fills the last
        // content position. The rest are null, 0 or false.
        TravelScaffoldKt.TravelScaffold_1ed15RE(null, null,
                lambda,
                lambda2,
                null, null, 0, 0, 0, null, false,
                lambda3, composer, 3456, 48, 2035);

    }

}
