/*
 * Provides spacers that take a Margin. A spacer either fills its parent along one axis or takes a
 * fixed dp size, and any caller modifier is chained after that size. The two previews show both
 * cases side by side inside fixed-size containers.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Sizes only the width. The height comes from the caller's modifier, or is zero without one.
 */
@Composable
fun HorizontalSpacer(
    size: Margin,
    modifier: Modifier = Modifier,
) {
    Spacer(
        modifier = when (size) {
            // Fill is matched by equality and MarginValue by type. Because this when yields a
            // value, these two branches must cover every Margin.
            Fill -> Modifier.fillMaxWidth(1f)
            is MarginValue -> Modifier.width(size.size)
        }.then(modifier)
    )
}

@Composable
fun VerticalSpacer(
    size: Margin,
    modifier: Modifier = Modifier,
) {
    Spacer(
        modifier = when (size) {
            Fill -> Modifier.fillMaxHeight(1f)
            is MarginValue -> Modifier.height(size.size)
        }.then(modifier)
    )
}

// プレビュー例 1: 水平スペーサー
@Preview
@Composable
private fun HorizontalSpacerPreview() {
    // Within the 100dp-wide column, the Fill spacer spans all 100dp and the other spans 50dp. Each
    // is 50dp tall, leaving 50dp of the 150dp empty.
    Column(
        modifier = Modifier
            .width(100.dp)
            .height(150.dp)
            .background(Color.LightGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fill マージン
        HorizontalSpacer(size = Fill,modifier = Modifier.background(Color.Cyan).height(50.dp))
        // サイズ指定マージン (50.dp)
        HorizontalSpacer(size = MarginValue(50.dp),modifier = Modifier.background(Color.Green).height(50.dp))
    }
}

// プレビュー例 2: 垂直スペーサー
@Preview
@Composable
private fun VerticalSpacerPreview() {
    Row(
        modifier = Modifier
            .width(150.dp)
            .height(100.dp)
            .background(Color.LightGray),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Fill マージン
        VerticalSpacer(size = Fill,modifier = Modifier.background(Color.Cyan).width(50.dp))
        // サイズ指定マージン (50.dp)
        VerticalSpacer(size = MarginValue(50.dp),modifier = Modifier.background(Color.Green).width(50.dp))
    }
}
