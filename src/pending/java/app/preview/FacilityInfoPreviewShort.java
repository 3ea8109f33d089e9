/*
 * Calls FacilityAndServiceInfo with the first argument null, a three-name array second and a
 * one-name array third. It sits between the Full and Minimal previews: the second argument is
 * filled, but the first is still left out. Control enters through the Function2 bridge, which
 * casts and unboxes its arguments before calling the typed invoke.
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

public final class FacilityInfoPreviewShort implements Function2 {
    /**
     * One shared instance is enough because the class holds no other state.
     */
    public static final FacilityInfoPreviewShort INSTANCE = new FacilityInfoPreviewShort();

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Unboxes the flags from a Number; the composable result is discarded, and Unit is
        // returned.
        invoke((Composer) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Masking with 11 keeps bits 0, 1 and 3; only a result of 2 together with a skipping
        // composer leads to the else branch, for example i = 10 gives 10 & 11 = 10 and renders.
        if ((i & 11) != 2 || !composer.getSkipping()) {
            // The same OtherFacilitiesAndServices data as the other facility previews is rebuilt
            // on every call that does not skip; the modifier again takes the medium2 and medium3
            // theme spacing.
            FacilitiesAndServicesKt.FacilityAndServiceInfo(null,
                    g2_2.O(new String[]{"レストラン", "禁煙ルーム", "コーヒーハウス"}),
                    g2_2.O(new String[]{"有料テレビ"}),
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
            // Leaves the previously composed output of this group in place.
            composer.skipToGroupEnd();
        }
    }
}
