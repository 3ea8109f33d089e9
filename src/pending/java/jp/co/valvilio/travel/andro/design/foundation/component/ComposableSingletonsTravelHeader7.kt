/*
 * Draws three TravelNavigatorHeader samples stacked in a Column on the theme background, with a
 * spacer between each pair; lambda_15 wraps this block. All three use the title "ラベル", the
 * onCanvasPrimary colour and an empty navigationAction. The first header uses the Close icon and
 * no actions. The next two use the Back icon and take their trailing actions from lambda_13 and
 * lambda_14 of the singletons object.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import a1.t_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.provider.SpacerModifiers
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * The value named headlineMedium is headlineSmall with the same fontWeight override as the second
 * header. So the second and third headers differ only in their actions lambda.
 */
internal val ComposableSingletonsTravelHeader7: @Composable () -> Unit = ComposableSingletonsTravelHeader7@{
    // Colours, typography and the spacer modifier all come from this single theme reference.
    val theme = TravelTheme
    // The rectangle background fills behind all three headers, so their title colour is shown
    // against the theme background.
    Column(
        modifier = Modifier.background(theme.colors.background, RectangleShape),
        content = {
            /**
             * 基本的な使い方
             * actionの指定がない場合のデフォルトの状態
             */
            TravelNavigatorHeader(
                title = "ラベル",
                titleColor = theme.colors.onCanvasPrimary,
                navigationIcon = HeaderNavigationIcon.Close(),
                navigationAction = { }
            )

            Spacer(SpacerModifiers.spacerModifier(theme, currentComposer, 6, Modifier))

            /**
             * Titleの変更
             * titleStyleに指定
             */
            val titleColor = theme.colors.onCanvasPrimary
            val headlineSmall = theme.typography.headlineSmall
            TravelNavigatorHeader(
                title = "ラベル",
                titleColor = titleColor,
                titleStyle = headlineSmall.copy(fontWeight = t_2.m),
                navigationIcon = HeaderNavigationIcon.Back(),
                navigationAction = { },
                actions = `ComposableSingletons$TravelHeaderKt`.lambda_13,
            )

            Spacer(SpacerModifiers.spacerModifier(theme, currentComposer, 6, Modifier))

            val secondTitleColor = theme.colors.onCanvasPrimary
            val headlineMedium = theme.typography.headlineSmall.copy(fontWeight = t_2.m)
            TravelNavigatorHeader(
                title = "ラベル",
                titleColor = secondTitleColor,
                titleStyle = headlineMedium,
                navigationIcon = HeaderNavigationIcon.Back(),
                navigationAction = { },
                actions = `ComposableSingletons$TravelHeaderKt`.lambda_14,
            )
        }
    )
}
