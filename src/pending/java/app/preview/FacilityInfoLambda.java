/*
 * Renders FacilitiesAndServicesKt.FacilityAndServiceInfo with a fixed OtherFacilitiesAndServices
 * sample. The sample is six values: five string lists, including a MealLocation built from one
 * entry and null, and one long free-text string. The single INSTANCE carries no state, so every
 * non-skipped call rebuilds the same sample and reads spacing from TravelTheme.
 */
package app.preview;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme;
import jp.co.valvilio.travel.andro.provider.data.MealLocation;
import jp.co.valvilio.travel.andro.provider.data.OtherFacilitiesAndServices;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class FacilityInfoLambda implements Function2 {
    public static final FacilityInfoLambda INSTANCE = new FacilityInfoLambda();

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // For example, changed 2 gives 2 & 0xb = 2 and may skip, while changed 0 gives 0 and
        // always builds the sample.
        if ((changed & 0xb) == 2) {
            ComposerImpl composerImpl = (ComposerImpl) composer;
            if (composerImpl.getSkipping()) {
                composerImpl.skipToGroupEnd();
                return;
            }
        }
        // The sample is built after the skip check, so a skipped pass allocates none of these
        // lists. The second list holds one string far longer than the others.
        OtherFacilitiesAndServices facilitiesAndServices = new OtherFacilitiesAndServices(
                CollectionsKt.listOf(new String[] { "宅配便", "駐車場あり", "駅から徒歩5分以内", "ドライヤー", "無料の高速インターネット" }),
                CollectionsKt.listOf(new String[] { "3つのカスタムアイテム最大長さ50", "50を超えたら何があるのはご存知でしょうか", "それはないていうかあるていうか何が正しいだろか何が間違いだろうかはまだ雲の上というも諸説ありというのは嘘" }),
                new MealLocation(CollectionsKt.listOf("レストラン"), null),
                CollectionsKt.listOf(new String[] { "車椅子可", "バリアフリールーム" }),
                CollectionsKt.listOf("モーニングコーヒーサービス"),
                "美味しいところもたくさんありますゆえにナンの躊躇も必要ないでも強いていえば拙いところもありますゆえどうぞゆっくり考えてください"
        );
        m0.p_2 modifier = m0.p_2.d;
        TravelTheme theme = TravelTheme.INSTANCE;
        int stable = TravelTheme.$stable;
        // The first three arguments are null and the last two are the literals 4534 and 0. The
        // medium2 and medium3 spacing values go with the base modifier through a_2.m.
        FacilitiesAndServicesKt.FacilityAndServiceInfo(
                null,
                null,
                null,
                facilitiesAndServices,
                androidx.compose.foundation.layout.a_2.m(
                        modifier,
                        theme.getSpacing(composer, stable).getMedium2_D9Ej5fM(),
                        theme.getSpacing(composer, stable).getMedium3_D9Ej5fM()
                ),
                composer,
                4534,
                0
        );
    }
}
