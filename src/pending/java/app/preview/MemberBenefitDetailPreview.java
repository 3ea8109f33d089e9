/*
 * Preview of the member-benefit detail bottom sheet in its Expanded state, listing seven sample
 * benefits. It follows the same steps as MemberBenefitBottomSheetPreview: density from the
 * composer, a remembered state-change callback, a sheet-state object and a remembered dismiss
 * callback. It ends with one call to MemberBenefitSheets.MemberBenefitDetailBottomSheet.
 */
package app.preview;

import app.shared.UiEventLambda;

import jp.co.valvilio.travel.andro.provider.data.Benefit;
import jp.co.valvilio.travel.andro.promotion.data.PromotionDispatcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MemberBenefitDetailPreview implements Function2 {
    public static final MemberBenefitDetailPreview instance = new MemberBenefitDetailPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // The skip branch returns before any state or sample data is created, so neither
        // remembered callback is read on a skipped pass.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        androidx.compose.runtime.y1_2 localDensity = M0.G0_2.h;
        ComposerImpl composerImpl2 = (ComposerImpl) composer;
        j1.c_2 density = (j1.c_2) composerImpl2.m(localDensity);
        X.t5_2 sheetValue = X.t5_2.Expanded;
        // Remembered state-change callback for the sheet.
        composerImpl2.c0(2146180103);
        Object cached = composerImpl2.P();
        androidx.compose.runtime.o0_2 obj = androidx.compose.runtime.n_2.a;
        // A fresh UiEventLambda is built only when P() yields the n_2.a object; its argument 13
        // differs from the 12 used by MemberBenefitBottomSheetPreview.
        if (cached == obj) {
            cached = new UiEventLambda(13);
            composerImpl2.n0(cached);
        }
        Function1 onStateChange = (Function1) cached;
        composerImpl2.s(false);
        X.s5_2 sheetState = new X.s5_2(true, density, sheetValue, onStateChange, false);
        // Seven Benefit entries in fixed order, passed as one list; unlike the other sheet
        // preview, no rank, names or coupon benefit are supplied here.
        qe.g_2 benefits = com.google.android.gms.internal.measurement.g2_2.O(new Benefit[]{new Benefit("\u671d\u98df", "厳選された地元の食材を用いた朝食で、素敵な一日を始めましょう。宿泊全日程のうち1日分の朝食が無料になります。チェックイン時にご希望の日時をお伝えください。このテキストは設定最大文字数の100文字です。"), new Benefit("貸切風呂", "プライバシーを重視した貸切風呂。心地よい湯船で、日常から離れた贅沢な時間を過ごしてみてはいかがでしょうか。"), new Benefit("ルームアップグレード", "お客様の滞在を一層豊かにするためのルームアップグレード。心地よさと上質な時間を提供します。"), new Benefit("駐車場", "広々とした駐車スペースをご用意。安心してお車でお越しください。"), new Benefit("ドリンク", "チェックイン時に心地よい一息。ウェルカムドリンクで旅の疲れを癒します。"), new Benefit("卓球台利用サービス！1台1時間", "お子様から大人まで楽しめる卓球台をご用意。楽しい時間をお過ごしいただけます。"), new Benefit("館内利用券1室1滞在3000円", "お食事や施設利用にご活用いただける3,000円分の利用券をご提供。より充実した滞在をお楽しみいただけます。")});
        // Remembered dismiss callback.
        composerImpl2.c0(2146219168);
        Object cachedDismiss = composerImpl2.P();
        if (cachedDismiss == obj) {
            cachedDismiss = new PromotionDispatcher(26);
            composerImpl2.n0(cachedDismiss);
        }
        Function0 onDismiss = (Function0) cachedDismiss;
        composerImpl2.s(false);
        MemberBenefitSheets.MemberBenefitDetailBottomSheet(sheetState, benefits, onDismiss, null, composerImpl2, 384, 8);
    }
}
