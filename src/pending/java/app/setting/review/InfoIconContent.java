/*
 * Shows one settings row with the outlined info icon, a fixed label and a click callback held in
 * the composition.
 */
package app.setting.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.bookmark.DefaultValueProvider;

import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource;
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons;
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.InfoKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InfoIconContent implements Function2<Composer, Integer, Unit> {

    public static final InfoIconContent instance = new InfoIconContent();

    @Override
    public final Unit invoke(Composer composer, Integer i) {
        invoke(composer, i.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips the body when the masked flags equal 2 and the composer is skipping.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The icon resource is built again on each composition, while only the click callback
        // below is kept across recompositions.
        IconResource.ImageVector imageVector = new IconResource.ImageVector(InfoKt.getInfo(Icons.Outlined.INSTANCE));
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceGroup(2090893511);
        // The first pass finds Empty and stores a new provider. Later passes reuse it, so the
        // row's callback keeps the same identity.
        Object objRememberedValue = composerImpl2.rememberedValue();
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new DefaultValueProvider(13);
            composerImpl2.updateRememberedValue(objRememberedValue);
        }
        composerImpl2.s(false);
        // The flag value combines ImageVector's stability bits, shifted left by 3, with 390; it
        // must change along with the argument list.
        SettingsScreens.SettingItemWithVector("とってもいい情報はここにある", imageVector, (Function0) objRememberedValue, null, false, composerImpl2, (IconResource.ImageVector.$stable << 3) | 390, 56);
    }
}
