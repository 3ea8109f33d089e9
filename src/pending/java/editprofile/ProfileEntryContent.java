/*
 * Singleton composable body that shows a sample EditProfileImageItemDirect for
 * ImageCategory.PROFILE. Its click handler is a LifecycleStartEffect built with 3, created once
 * and kept in a remembered slot. The item's modifier comes from a_2.n with the theme's medium2
 * spacing. SecondarySurfaceContent reaches this body through PreviewLambdas.profileLambda.
 */
package editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProfileEntryContent implements Function2 {
    public static final ProfileEntryContent INSTANCE = new ProfileEntryContent();

    public final void invoke(Composer composer, int i) {
        // Skips when these changed bits equal 2 and the composer is skipping.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ImageCategory imageCategory = ImageCategory.PROFILE;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(-508685382);
        Object onClick = composerImpl2.rememberedValue();
        Object empty = androidx.compose.runtime.n_2.a;
        // No inputs feed the handler. It is built only on the pass where the slot holds n_2.a and
        // is reused after that.
        if (onClick == empty) {
            onClick = new LifecycleStartEffect(3);
            composerImpl2.updateRememberedValue(onClick);
        }
        composerImpl2.s(false);
        // Both arguments after the category are null. The modifier's second spacing value is 0.0f,
        // and the flag word is 3510.
        EditProfileComponents.EditProfileImageItemDirect(imageCategory, null, null, (Function0) onClick, androidx.compose.foundation.layout.a_2.n(m0.p_2.d, TravelTheme.INSTANCE.getSpacing(composerImpl2, TravelTheme.$stable).getMedium2_D9Ej5fM(), 0.0f, 2), composerImpl2, 3510, 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
