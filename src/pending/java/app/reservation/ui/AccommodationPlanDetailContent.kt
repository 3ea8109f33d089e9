/*
 * Composable that fills the available space with a column holding a plan-detail bottom sheet with
 * fixed title and description text. The sheet state is built inline in the expanded position. Two
 * remembered callbacks are handed to that state and to the sheet's image click handler.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import app.reservation.data.SerializerFactoryFunction

class AccommodationPlanDetailContent {
    @Composable
    fun invoke() {
        Column(modifier = Modifier.fillMaxSize()) {
            // The current composition's density, which the SheetState constructor below requires.
            val density = LocalDensity.current
            val expanded = SheetValue.Expanded
            // remember keeps one instance across recompositions, so the sheet state does not get a
            // new callback object each time.
            val function = remember { BathroomType(1) }
            // Expanded is the initial value, so the sheet is open on first composition; the
            // remembered callback is passed in the confirm-change position.
            val sheetState = SheetState(true, density, expanded, function, false)
            val function1 = remember { SerializerFactoryFunction(26) }
            // Title and description are literals, so the sheet shows the same multi-section text
            // on every call; image clicks go to the remembered callback.
            AccommodationPlanDetailBottomSheet("山桜会席プラン, 夕朝食付", "一棟離れ、かけ流し露天風呂付！！\n\n源泉かけ流し温泉付離れに泊まっても、1泊2食がとってもお得！\nお肌ツルツル湯布院温泉でとっておきの贅沢時間！！\n\nリーズナブルに露天付離れにお泊りいただける定番プランです♪\n24時間源泉かけ流しの温泉でお肌しっとりすべすべに。\n夕食も個室にてご準備いたしますのでプライベート重視という方にぴったりです\n\n【お部屋】　和室８畳＋露天風呂\n和室８畳に専用の露天風呂が付いた離れのお部屋になります。\n周りを気にすることなくお好きな時間に温泉をお楽しみ頂けます。\nほっとできる和の空間で旅の疲れを癒すことができます。\n\n【 温泉 】　源泉かけ流し美肌湯\nお部屋の温泉は２４時間源泉かけ流し、お肌すべすべ美人湯で女性にも人気のお湯が特徴的です。\n敷地内には予約制の貸切風呂（内湯の岩風呂）もございます。\nチェックイン時にご希望のお時間をご予約くださいませ。\n\n【お食事】　個室で創作会席\n料理長オススメの季節会席となります。\nその日の仕入れによって異なる地元食材を彩鮮やかに調理致します。\n見た目も味も楽しめる内容の夕食を個室食事処にてご準備致します。\n（※夕食は18時スタート、朝食は8時か8時20分開始でございます。）\n\n【お食事】　個室で創作会席\n料理長オススメの季節会席となります。\nその日の仕入れによって異なる地元食材を彩鮮やかに調理致します。\n見た目も味も楽しめる内容の夕食を個室食事処にてご準備致します。\n（※夕食は18時スタート、朝食は8時か8時20分開始でございます。）\n\u2028【お食事】　個室で創作会席\n料理長オススメの季節会席となります。\nその日の仕入れによって異なる地元食材を彩鮮やかに調理致します。\n見た目も味も楽しめる内容の夕食を個室食事処にてご準備致します。\n（※夕食は18時スタート、朝食は8時か8時20分開始でございます。）", sheetState, onImageClick = function1)
        }
    }
}
