/*
 * Lays out a fixed sample of the FAQ section on a white background: two FaqInfoSection blocks with
 * the same content, separated by a divider, each fed two hard-coded entries. The entries reuse one
 * question and an answer string that embeds line-break and link markup. Both click callbacks are
 * no-ops, so nothing here reacts to taps.
 */
package app.preview

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.provider.data.ProviderFaq
import java.time.LocalDate
import kotlinx.collections.immutable.persistentListOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

/**
 * Takes no parameters, so every piece of shown data is built inside this function.
 */
@Composable
fun FaqScreen() {
    // A 16.dp gap sits between each pair of the three children: the two sections and the divider.
    Column(
        modifier = Modifier.background(Color.White, RectangleShape),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The ids "1" and "2" repeat in the second section, so entries are unique only within one
        // list; LocalDate.now() is read on each composition, so the dates follow the device clock
        // rather than being fixed.
        FaqInfoSection(
            faqs = persistentListOf(
                ProviderFaq(
                    "1",
                    "アクセス情報を教えてください。",
                    "交通アクセスは下記をご確認ください。<br> " +
                            "東京メトロ有楽町線銀座一丁目駅10番出口徒歩1分 " +
                            "銀座線銀座駅徒歩4分 " +
                            "JR有楽町駅徒歩6分" +
                            "<br>" +
                            "<a href=\'https://hotels.example/en/en_first.html\'>" +
                            "ここの地図を参照してください" +
                            "<a>",
                    LocalDate.now()
                ),
                ProviderFaq(
                    "2",
                    "アクセス情報を教えてください。",
                    "交通アクセスは下記をご確認ください。<br> " +
                            "東京メトロ有楽町線銀座一丁目駅10番出口徒歩1分 " +
                            "銀座線銀座駅徒歩4分 " +
                            "JR有楽町駅徒歩6分" +
                            "<br>" +
                            "<a href=\'https://hotels.example/en/en_first.html\'>" +
                            "ここの地図を参照してください" +
                            "<a>",
                    LocalDate.now()
                )
            ),
            onMenuItemClick = { },
            onContactClick = { }
        )
        // Draws the only visual break between the two sections; the column's spacing puts 16.dp on
        // each side of it.
        TravelDivider()
        // Same data and no-op callbacks as the first block; each block builds its own
        // persistentListOf, so editing one list leaves the other unchanged.
        FaqInfoSection(
            faqs = persistentListOf(
                ProviderFaq(
                    "1",
                    "アクセス情報を教えてください。",
                    "交通アクセスは下記をご確認ください。<br> " +
                            "東京メトロ有楽町線銀座一丁目駅10番出口徒歩1分 " +
                            "銀座線銀座駅徒歩4分 " +
                            "JR有楽町駅徒歩6分" +
                            "<br>" +
                            "<a href=\'https://hotels.example/en/en_first.html\'>" +
                            "ここの地図を参照してください" +
                            "<a>",
                    LocalDate.now()
                ),
                ProviderFaq(
                    "2",
                    "アクセス情報を教えてください。",
                    "交通アクセスは下記をご確認ください。<br> " +
                            "東京メトロ有楽町線銀座一丁目駅10番出口徒歩1分 " +
                            "銀座線銀座駅徒歩4分 " +
                            "JR有楽町駅徒歩6分" +
                            "<br>" +
                            "<a href=\'https://hotels.example/en/en_first.html\'>" +
                            "ここの地図を参照してください" +
                            "<a>",
                    LocalDate.now()
                )
            ),
            onMenuItemClick = { },
            onContactClick = { }
        )
    }
}
