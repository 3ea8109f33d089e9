/*
 * Lays out two sample notifications in a top-start column. They differ in title and in the final
 * boolean flag, false then true. Each gets its own ResultSupplier, created once by remember so it
 * survives recomposition.
 */
package app.notice.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import editprofile.ResultSupplier
import app.flow3.Notification
import kotlin.collections.listOf

@Composable
fun SnackbarSampleContent() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        NotificationViews.NotificationComponent2(Notification("", "", "お知らせ１", "", listOf("android", "ios"), false), remember { ResultSupplier(19) })
        NotificationViews.NotificationComponent2(Notification("", "", "お知らせ２", "", listOf("android", "ios"), true), remember { ResultSupplier(20) })
    }
}
