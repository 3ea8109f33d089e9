/*
 * Renders the settings login card with a click callback that is created once and held in the
 * composition.
 */
package app.setting.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.bookmark.DefaultValueProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginCardContent implements Function2<Composer, Integer, Unit> {

    public static final LoginCardContent instance = new LoginCardContent();

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        invoke(composer, i.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips the group when the masked flags equal 2 and the composer is skipping.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceGroup(-924219899);
        // The provider is created only when the slot is Empty, so recompositions hand LoginCard
        // the same callback object.
        Object objRememberedValue = composerImpl2.rememberedValue();
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new DefaultValueProvider(12);
            composerImpl2.updateRememberedValue(objRememberedValue);
        }
        composerImpl2.s(false);
        // The remembered object is cast to Function0; LoginCard receives it as its click action
        // with a null second argument.
        SettingsScreens.LoginCard((Function0) objRememberedValue, null, composerImpl2, 6, 2);
    }
}
