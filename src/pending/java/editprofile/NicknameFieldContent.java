/*
 * Singleton composable body that shows a sample EditProfileContentItemAligned row keyed "nickname"
 * that holds a TextItem of the literal "this". Its click handler is a LifecycleStartEffect built
 * with 4 and stored once in a remembered slot. The row's modifier comes from a_2.n with the
 * theme's medium2 spacing and 0.0f. TertiarySurfaceContent reaches this body through
 * PreviewLambdas.nicknameLambda.
 */
package editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NicknameFieldContent implements Function2 {
    public static final NicknameFieldContent INSTANCE = new NicknameFieldContent();

    public final void invoke(Composer composer, int i) {
        // Skips when these changed bits equal 2 and the composer is skipping.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The TextItem is rebuilt on every run. Only the click handler is remembered.
        TextItem textItem = new TextItem("this");
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.c0(-1788536516);
        Object onClick = composerImpl2.rememberedValue();
        Object empty = androidx.compose.runtime.n_2.a;
        // The handler takes no inputs that are checked with changed. It is created only when the
        // slot still holds n_2.a and is reused on every later pass.
        if (onClick == empty) {
            onClick = new LifecycleStartEffect(4);
            composerImpl2.updateRememberedValue(onClick);
        }
        composerImpl2.s(false);
        // The spacing is read through composerImpl2, the same composer cast once above, so every
        // call in this body shares one composer.
        EditProfileComponents.EditProfileContentItemAligned("nickname", textItem, (Function0) onClick, androidx.compose.foundation.layout.a_2.n(m0.p_2.d, TravelTheme.INSTANCE.getSpacing(composerImpl2, TravelTheme.$stable).getMedium2_D9Ej5fM(), 0.0f, 2), null, composerImpl2, 390, 16);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }
}
