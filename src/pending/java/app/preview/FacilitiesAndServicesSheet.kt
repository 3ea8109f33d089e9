/*
 * Shows the facilities-and-services bottom sheet inside the app theme, filled with hard-coded
 * sample data. The sheet starts expanded and refuses every state change, and dismissal does
 * nothing, so the sheet stays open on screen.
 */
package app.preview

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import jp.co.valvilio.travel.andro.provider.data.MealLocation
import jp.co.valvilio.travel.andro.provider.data.OtherFacilitiesAndServices
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FacilitiesAndServicesSheet() {
    TravelTheme {
        Column(modifier = Modifier.fillMaxSize()) {
            // The state is created directly rather than remembered, so every recomposition builds
            // a fresh one. confirmValueChange returning false rejects any move away from Expanded,
            // and skipPartiallyExpanded removes the half-open stop.
            val sheetState = SheetState(
                skipPartiallyExpanded = true,
                density = LocalDensity.current,
                initialValue = SheetValue.Expanded,
                confirmValueChange = { false },
                skipHiddenState = false,
            )
            // The service, meal and barrier-free lists hold short entries, while the last `other`
            // entry and barrierFreeText are long single strings, so the sheet is shown with both
            // short and long text.
            FacilitiesAndServicesBottomSheet(
                facilitiesAndServices = OtherFacilitiesAndServices(
                    service = listOf(
                        "宅配便",
                        "駐車場あり",
                        "駅から徒歩5分以内",
                        "E-Mail送信可",
                        "マッサージサービス",
                    ),
                    other = listOf(
                        "3つのカスタムアイテム最大長さ50",
                        "50を超えたら何があるのはご存知でしょうか",
                        "それはないていうかあるていうか何が正しいだろか何が間違いだろうかはまだ雲の上というも諸説ありというのは嘘",
                    ),
                    mealLocation = MealLocation(
                        inRoom = listOf("レストラン(バイキング)", "食堂"),
                        dining = listOf("レストラン(バイキング)", "食堂"),
                    ),
                    barrierFree = listOf("車椅子可", "バリアフリールーム"),
                    others = listOf("モーニングコーヒーサービス"),
                    barrierFreeText = "美味しいところもたくさんありますゆえにナンの躊躇も必要ないでも強いていえば拙いところもありますゆえどうぞゆっくり考えてください",
                ),
                sheetState = sheetState,
                onDismiss = {},
            )
        }
    }
}
