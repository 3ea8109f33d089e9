/*
 * Draws a preview of MemberBenefitSheets.MemberBenefitDetailBottomSheet with sample data. The
 * generic invoke unboxes the Number flag argument and calls the typed invoke. The typed invoke
 * builds a SheetState starting at Expanded, seven sample benefits and a ContentResetAction
 * callback, and passes them to the sheet. Each remembered object is first read back from the
 * composer, and is only created when that read returns androidx.compose.runtime.n_2.a.
 */
package app.accommodation.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import app.booking.ui.ScreenConfigLambda;
import app.sheet.SheetState;
import app.sheet.SheetValue;

import collections.MediaList;

import com.google.android.gms.internal.measurement.g2_2;

import jp.co.valvilio.travel.andro.provider.data.Benefit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import platform.HotelsListCompanion;

import provider.data.ContentResetAction;

import unit.Density;

public final class MemberBenefitDetailBottomSheetPreview implements Function2 {
    public static final MemberBenefitDetailBottomSheetPreview INSTANCE = new MemberBenefitDetailBottomSheetPreview();

    @Override
    public final Object invoke(Object composer, Object num) {
        invoke((Composer) composer, ((Number) num).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skip when the caller reports no changes and the composer allows skipping
        if ((i & 0xb) != 2 || !((ComposerImpl) composer).F()) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // Density is read on every pass but is only used when the SheetState has to be built.
            Density density = (Density) composerImpl.m(HotelsListCompanion.localDensity);
            SheetValue sheetValueExpanded = SheetValue.Expanded;
            composerImpl.c0(11110735);
            Object objRememberedValue = composerImpl.P();
            if (objRememberedValue == androidx.compose.runtime.n_2.a) {
                objRememberedValue = new ScreenConfigLambda(24);
                composerImpl.n0(objRememberedValue);
            }
            // ScreenConfigLambda(24) is remembered before the state because SheetState's
            // constructor takes it as the confirmValueChange argument.
            Function1 confirmValueChange = (Function1) objRememberedValue;
            Object objRememberedState = composerImpl.P();
            if (objRememberedState == androidx.compose.runtime.n_2.a) {
                objRememberedState = new SheetState(true, density, sheetValueExpanded, confirmValueChange, false);
                composerImpl.n0(objRememberedState);
            }
            composerImpl.s(false);
            // The state is built on the first pass with Expanded as its start value, and
            // later passes reuse it so the sheet keeps its position.
            final SheetState sheetStateRememberSheetState = (SheetState) objRememberedState;
            // Seven sample Benefit entries, each a title and a description, built fresh on every
            // pass rather than remembered.
            final MediaList benefits = g2_2.O(new Benefit[]{new Benefit("朝食", "厳選された地元の食材を用いた朝食で、素敵な一日を始めましょう。宿泊全日程のうち1日分の朝食が無料になります。チェックイン時にご希望の日時をお伝えください。このテキストは設定最大文字数の100文字です。"), new Benefit("貸切風呂", "プライバシーを重視した貸切風呂。心地よい湯船で、日常から離れた贅沢な時間を過ごしてみてはいかがでしょうか。"), new Benefit("ルームアップグレード", "お客様の滞在を一層豊かにするためのルームアップグレード。心地よさと上質な時間を提供します。"), new Benefit("駐車場", "広々とした駐車スペースをご用意。安心してお車でお越しください。"), new Benefit("ドリンク", "チェックイン時に心地よい一息。ウェルカムドリンクで旅の疲れを癒します。"), new Benefit("卓球台利用サービス！1台1時間", "お子様から大人まで楽しめる卓球台をご用意。楽しい時間をお過ごしいただけます。"), new Benefit("館内利用券1室1滞在3000円", "お食事や施設利用にご活用いただける3,000円分の利用券をご提供。より充実した滞在をお楽しみいただけます。")});
            composerImpl.c0(11149800);
            Object objRememberedValue2 = composerImpl.P();
            if (objRememberedValue2 == androidx.compose.runtime.n_2.a) {
                objRememberedValue2 = new ContentResetAction(26);
                composerImpl.n0(objRememberedValue2);
            }
            Function0 function0 = (Function0) objRememberedValue2;
            composerImpl.s(false);
            // The sheet gets the remembered state, the sample list and the remembered reset
            // callback, with null for its fourth parameter.
            MemberBenefitSheets.MemberBenefitDetailBottomSheet(sheetStateRememberSheetState, benefits, function0, null, composerImpl, 384, 8);
            return;
        }
        ((ComposerImpl) composer).V();
    }
}
