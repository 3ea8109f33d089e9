/*
 * Sample content for the FAQ preview: two FaqItemComponent entries stacked in a white column 16.dp
 * apart, each with a no-op link callback.
 */
package faq

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.provider.data.ProviderFaq
import navargs.DefaultWebViewData
import java.time.LocalDate

internal val FaqSectionContent: @Composable () -> Unit = {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The answer holds br breaks and an anchor, so the preview exercises HTML conversion and
        // link styling. updateTime is today, so the last-updated line appears.
        val item =
            ProviderFaq(
                id = "1",
                question = "アクセス情報を教えてください。",
                answer = "交通アクセスは下記をご確認ください。<br> 東京メトロ有楽町線銀座一丁目駅10番出口徒歩1分 銀座線銀座駅徒歩4分 JR有楽町駅徒歩6分<br><a href='https://travel.example/en/en_first.html'>ここの地図を参照してください<a>",
                updateTime = LocalDate.now(),
            )
        // Empty callback, so tapping the answer's link does nothing in the preview.
        val onFaqItemClick: (DefaultWebViewData) -> Unit = {}
        FaqItemComponent(item, onFaqItemClick)
        // Same text as the first entry with a different id, so the preview shows two entries and
        // the spacing between them.
        val item2 =
            ProviderFaq(
                id = "2",
                question = "アクセス情報を教えてください。",
                answer = "交通アクセスは下記をご確認ください。<br> 東京メトロ有楽町線銀座一丁目駅10番出口徒歩1分 銀座線銀座駅徒歩4分 JR有楽町駅徒歩6分<br><a href='https://travel.example/en/en_first.html'>ここの地図を参照してください<a>",
                updateTime = LocalDate.now(),
            )
        val onFaqItemClick2: (DefaultWebViewData) -> Unit = {}
        FaqItemComponent(item2, onFaqItemClick2)
    }
}
