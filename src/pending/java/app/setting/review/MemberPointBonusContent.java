/*
 * Draws MemberPointBonusInfo filled with fixed sample data: the name "Sample Member", MemberPoints
 * built from 10832, 43 and the Diamond rank, and a set of fixed decimal values.
 */
package app.setting.review;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.bookmark.DefaultValueProvider;
import app.profile.models.MemberPoints;

import jp.co.valvilio.travel.andro.profile.common.models.MemberRank;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MemberPointBonusContent implements Function2<Composer, Integer, Unit> {

    public static final MemberPointBonusContent instance = new MemberPointBonusContent();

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
        // A new MemberPoints object is built on every pass through this body; only the callback
        // below is remembered.
        MemberPoints memberPoints = new MemberPoints(10832, 43, MemberRank.Diamond.INSTANCE);
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        composerImpl2.startReplaceGroup(-290187523);
        // The callback provider is stored on first composition and reused afterwards, which keeps
        // its identity stable for MemberPointBonusInfo.
        Object objRememberedValue = composerImpl2.rememberedValue();
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new DefaultValueProvider(11);
            composerImpl2.updateRememberedValue(objRememberedValue);
        }
        composerImpl2.s(false);
        // The decimal values are boxed as Double, and the null slots go to MemberPointBonusInfo
        // unchanged. The trailing ints are composer flags that must match this argument order.
        MemberPointBonusKt.MemberPointBonusInfo("Sample Member", memberPoints, 2, null, Double.valueOf(1.5d), null, Double.valueOf(0.1d), Double.valueOf(2.5d), Double.valueOf(0.5d), Double.valueOf(12.5d), false, (Function0) objRememberedValue, null, composerImpl2, (MemberPoints.$stable << 3) | 0x36db6d86, 54, 4096);
    }
}
