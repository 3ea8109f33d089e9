/*
 * Lays out the My Page login row: two stacked captions on the left and an outlined login button on
 * the right, both centred vertically. Only the button calls onLoginClick, and the row keeps no
 * state.
 */
package app.setting.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelButtonDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

/**
 * Composable for the login button in My Page
 *
 * @param onLoginClick Callback when login button is clicked
 */
@Composable
internal fun LoginButtonContent(
    onLoginClick: () -> Unit,
) {
    val theme = TravelTheme
    // Padding is applied in two steps, small2 top and bottom, then medium1 at the start and small3
    // at the end; heightIn keeps the row at least 58dp tall even with short text, while taller
    // content can still grow it.
    Row(
        modifier =
            Modifier
                .padding(vertical = theme.spacing.small2)
                .padding(
                    start = theme.spacing.medium1,
                    end = theme.spacing.small3,
                )
                .heightIn(min = 58.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(theme.spacing.small2),
    ) {
        // weight(1f) lets the captions take only the width left after the button and spacing, so
        // long text wraps instead of pushing the button out of the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(theme.spacing.small1),
            horizontalAlignment = Alignment.Start,
        ) {
            TravelText(
                text = stringResource(id = R.string.setting_mypage_login_title),
                color = theme.colors.onCanvasSecondary,
                style = theme.typography.labelSmall.copy(fontWeight = FontWeight.Normal),
            )
            TravelText(
                text = stringResource(id = R.string.setting_mypage_login_login_button),
                color = theme.colors.onCanvasSecondary,
                style = theme.typography.labelMedium.copy(fontWeight = FontWeight.Normal),
            )
        }

        // The "loginButton" test tag lets UI tests find this button; the content colour is set to
        // the theme primary, and the label is inset 4dp at its start.
        TravelOutlinedButton(
            content = {
                Text(
                    modifier = Modifier.padding(start = 4.dp),
                    text = stringResource(id = R.string.setting_mypage_login_button),
                )
            },
            onClick = onLoginClick,
            modifier = Modifier.testTag("loginButton"),
            colors =
                TravelButtonDefaults.outlinedButtonColors(
                    contentColor = theme.colors.primary,
                ),
        )
    }
}
