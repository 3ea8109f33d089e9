package app.reservation.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui2.UrlLoad
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Home
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Mail
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.QuestionMark
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Search
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import navargs.DefaultWebViewData

/**
 * The empty list's condition chips (named nowhere; written from EmptyView and the compiled forms
 * ReservationConditionChip, ReservationConditionIcon and ActionCallback's branch 15): four entries, the first
 * leads home, the others open their page. The first and last labels are the ids EmptyView names; the middle
 * labels, the icons and the pages are named nowhere (chosen; a missing page opens nothing).
 */
enum class ConditionResources(val labelResId: Int, val icon: ImageVector, val url: String?) {
    HOME(2131886310, Icons.Outlined.Home, null),
    SEARCH(2131886308, Icons.Outlined.Search, null),
    QUESTION(2131886307, Icons.Outlined.QuestionMark, null),
    CONTACT(2131886309, Icons.Outlined.Mail, null);

    val labelRes: Int get() = labelResId
}

/** A chip's tap (ActionCallback branch 15): the first entry goes home, the others open their page URL. */
fun conditionClick(
    resource: ConditionResources,
    showWebView: (DefaultWebViewData) -> Unit,
    home: () -> Unit,
): () -> Unit = {
    when (resource.ordinal) {
        0 -> home()
        else -> resource.url?.takeIf { it.isNotEmpty() }?.let {
            showWebView(DefaultWebViewData(title = "", url = UrlLoad(it)))
        }
    }
}

/** The chip's label (compiled form ReservationConditionChip). */
fun ConditionChipContent(resources: ConditionResources): @Composable () -> Unit = {
    TravelText(
        androidx.compose.ui.res.stringResource(resources.labelResId),
        Modifier.testTag("reservationConditionChipLabel"),
        TravelTheme.colors.onCanvasPrimary,
        TravelTheme.typography.bodyMedium,
    )
}

/** The chip's icon (compiled form ReservationConditionIcon). */
fun ConditionChipLeadingIcon(resources: ConditionResources): @Composable () -> Unit = {
    TravelIcon(
        IconResource.ImageVector(resources.icon),
        Modifier.testTag("reservationConditionIcon"),
        size = TravelTheme.iconSize.large1,
        tint = TravelTheme.colors.primary,
    )
}

/** A test tag and the spoken label on [modifier]. */
fun taggedModifier(tag: String, label: String, modifier: Modifier): Modifier =
    modifier.testTag(tag).semantics { contentDescription = label }
