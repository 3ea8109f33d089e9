package app.nickname

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// Trailing action of the navigator header: a ghost button running onClick.
fun navigatorHeaderContent(
    enabled: Boolean,
    onClick: Function0<Unit>,
): @Composable RowScope.() -> Unit = {
    TravelGhostButton(
        stringResource(R.string.nickname_register_screen_back_button),
        onClick,
        Modifier.padding(end = TravelTheme.spacing.medium2),
        enabled,
    )
}
