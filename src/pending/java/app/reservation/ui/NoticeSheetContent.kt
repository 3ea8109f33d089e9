/*
 * Shows a NoticeBottomSheet that holds four fixed sample notice lines. Its sheet state opens fully
 * expanded, and its dismiss callback does nothing.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import kotlin.collections.listOf

object NoticeSheetContent {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        Column(modifier = androidx.compose.foundation.layout.d_2.c) {
            val notice = com.google.android.gms.internal.measurement.g2_2.c0(
                listOf(
                    "注意文言テスト用です",
                    "無線LAN完備。スマートフォンもWIFIで快適にご利用頂けます。",
                    "他割引との重複は致しかねます。",
                    "お電話でのキャンセル及びご変更の場合、メールの内容に反映されない場合がございます。",
                )
            )
            val density = LocalDensity.current
            NoticeBottomSheet(
                notice = notice,
                sheetState = remember(density) {
                    // Partial expansion is skipped, the hidden state stays allowed, and
                    // confirmValueChange accepts every change, so the sheet moves only between
                    // expanded and hidden.
                    SheetState(
                        skipPartiallyExpanded = true,
                        density = density,
                        initialValue = SheetValue.Expanded,
                        confirmValueChange = { true },
                        skipHiddenState = false,
                    )
                },
                onDismiss = {},
            )
        }
    }
}
