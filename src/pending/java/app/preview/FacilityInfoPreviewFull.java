/*
 * Renders FacilitiesAndServicesKt.FacilityAndServiceInfo with every argument filled in: a leading
 * text, an 8-name array, a 25-name array, an OtherFacilitiesAndServices value and a modifier built
 * from theme spacing. The Function2 bridge unboxes the flags, and the typed invoke then either
 * draws the call or skips the group.
 */
package app.preview;

import androidx.compose.foundation.layout.a_2;
import androidx.compose.runtime.Composer;
import com.google.android.gms.internal.measurement.g2_2;
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import jp.co.valvilio.travel.andro.provider.data.MealLocation;
import jp.co.valvilio.travel.andro.provider.data.OtherFacilitiesAndServices;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import modifier.ModifierCompanion;

public final class FacilityInfoPreviewFull implements Function2 {
    /**
     * The class keeps no fields beyond this one, so a single shared instance serves every call.
     */
    public static final FacilityInfoPreviewFull INSTANCE = new FacilityInfoPreviewFull();

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 must be a Number, or the cast throws ClassCastException; the bridge always returns
        // Unit.
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skips only when the bits under mask 11 equal 2 and the composer reports skipping; for
        // example i = 2 gives 2 & 11 = 2 and may skip, while i = 0 or i = 3 always renders.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            // Unlike the Minimal and Short previews, this one passes a non-null first argument and
            // the longest arrays. The trailing modifier takes the medium2 and medium3 spacing,
            // each read from TravelTheme through the current composer.
            FacilitiesAndServicesKt.FacilityAndServiceInfo("有り７9台　無料　予約不要（約3台分は屋根付きあり）バイク、大型バスも駐車可※要事前連絡※",
                    g2_2.O(new String[]{"レストラン", "禁煙ルーム", "コーヒーハウス", "バー", "ナイトクラブ", "ドラッグストア",
                            "レストラン2", "禁煙ルーム2"}),
                    g2_2.O(new String[]{"有料テレビ", "テレビ", "ティーサーバー", "湯沸かしポット", "冷蔵庫", "冷蔵庫（一部）",
                            "ズボンプレッサー（一部）", "電気スタンド", "加湿器（一部）", "個別空調", "エクステンションベッド",
                            "ベビーベッド", "シャンプー", "リンス", "コンディショナー", "洗顔ソープ", "入浴剤", "ハミガキセット",
                            "カミソリ", "シャワーキャップ", "浴衣", "くつろぎ着・たび", "パジャマ", "brush",
                            "電子レンジ（一部・要予約）"}),
                    new OtherFacilitiesAndServices(CollectionsKt.listOf("宅配便", "駐車場あり", "駅から徒歩5分以内", "ドライヤー",
                            "無料の高速インターネット"),
                            CollectionsKt.listOf("3つのカスタムアイテム最大長さ50", "50を超えたら何があるのはご存知でしょうか",
                                    "それはないていうかあるていうか何が正しいだろか何が間違いだろうかはまだ雲の上というも諸説ありというのは嘘"),
                            new MealLocation(CollectionsKt.listOf("レストラン"), null),
                            CollectionsKt.listOf("車椅子可", "バリアフリールーム"),
                            CollectionsKt.listOf("モーニングコーヒーサービス"),
                            "美味しいところもたくさんありますゆえにナンの躊躇も必要ないでも強いていえば拙いところもありますゆえどうぞゆっくり考えてください"),
                    a_2.m(ModifierCompanion.INSTANCE, TravelTheme.INSTANCE.getSpacing(composer, TravelTheme.$stable).getMedium2_D9Ej5fM(), TravelTheme.INSTANCE.getSpacing(composer, TravelTheme.$stable).getMedium3_D9Ej5fM()), composer, 4534, 0);
        } else {
            // Keeps the UI already emitted for this group instead of recomposing it.
            composer.skipToGroupEnd();
        }
    }
}
