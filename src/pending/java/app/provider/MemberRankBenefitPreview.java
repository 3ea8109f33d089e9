/*
 * Draws the member-rank benefit section from fixed sample data: the diamond rank, seven Benefit
 * title and description pairs, and a Function0 kept in the composer across calls. The Object
 * overload unboxes the flags and delegates to invoke(Composer, int), which may return before
 * building anything.
 */
package app.provider;

import com.google.android.gms.internal.measurement.g2_2;

import app.bookmark.DefaultValueProvider;
import jp.co.valvilio.travel.andro.provider.data.Benefit;
import jp.co.valvilio.travel.andro.provider.data.MemberRank;
import media.MediaList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MemberRankBenefitPreview implements Function2 {
    public static final MemberRankBenefitPreview INSTANCE = new MemberRankBenefitPreview();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // With i = 2 or 6 the masked value is 2, and if F() is also true the method calls V() and
        // returns; i = 3 gives 3 and always draws.
        if ((i & 11) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.F()) {
                composerImpl.V();
                return;
            }
        }
        MemberRank memberRank = MemberRank.MEMBER_RANK_DIAMOND;
        MediaList benefits = g2_2.O(new Benefit[]{new Benefit("朝食", "厳選された地元の食材を用いた朝食で、素敵な一日を始めましょう。宿泊全日程のうち1日分の朝食が無料になります。チェックイン時にご希望の日時をお伝えください。このテキストは設定最大文字数の100文字です。"), new Benefit("貸切風呂", "プライバシーを重視した貸切風呂。心地よい湯船で、日常から離れた贅沢な時間を過ごしてみてはいかがでしょうか。"), new Benefit("ルームアップグレード", "お客様の滞在を一層豊かにするためのルームアップグレード。心地よさと上質な時間を提供します。"), new Benefit("駐車場", "広々とした駐車スペースをご用意。安心してお車でお越しください。"), new Benefit("ドリンク", "チェックイン時に心地よい一息。ウェルカムドリンクで旅の疲れを癒します。"), new Benefit("卓球台利用サービス！1台1時間", "お子様から大人まで楽しめる卓球台をご用意。楽しい時間をお過ごしいただけます。"), new Benefit("館内利用券1室1滞在3000円", "お食事や施設利用にご活用いただける3,000円分の利用券をご提供。より充実した滞在をお楽しみいただけます。")});
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.c0(-867754362);
        // If P() yields n_2.a, a new DefaultValueProvider(25) is built and passed to n0; otherwise
        // the object P() returned is reused, so the benefit list is rebuilt on every call but this
        // provider is not.
        Object remembered = composerImpl.P();
        if (remembered == androidx.compose.runtime.n_2.a) {
            remembered = new DefaultValueProvider(25);
            composerImpl.n0(remembered);
        }
        composerImpl.s(false);
        // The kept object is cast to Function0, so it must implement that interface or the cast
        // throws ClassCastException.
        PlanDetailKt.MemberRankBenefitSection(memberRank, benefits, (Function0) remembered, null, composerImpl, 390, 8);
    }
}
