package app.reservation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui2.UrlLoad
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Home
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Mail
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.QuestionMark
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Search
import navargs.DefaultWebViewData

/**
 * The empty list's condition chips (named nowhere; written from EmptyView and the compiled forms
 * ReservationConditionChip, ReservationConditionIcon and ActionCallback's branch 15): four entries, the first
 * leads home, the others open their page. The first and last labels are the ids EmptyView names; the middle
 * labels, the icons and the pages are named nowhere (chosen, each label its own string; a missing page opens nothing).
 */
enum class ConditionResources(@JvmField val labelResId: Int, @JvmField val icon: ImageVector, val url: String?) {
    HOME(2131886310, Icons.Outlined.Home, null),
    SEARCH(R.string.reservation_condition_search, Icons.Outlined.Search, null),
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

/** The chip's label: the compiled form ReservationConditionChip, called with this lambda's composer. */
fun ConditionChipContent(resources: ConditionResources): @Composable () -> Unit = {
    ReservationConditionChip(resources).invoke(currentComposer, 0)
}

/** The chip's icon: the compiled form ReservationConditionIcon, called with this lambda's composer. */
fun ConditionChipLeadingIcon(resources: ConditionResources): @Composable () -> Unit = {
    ReservationConditionIcon(resources).invoke(currentComposer, 0)
}

/** A test tag and the spoken label on [modifier]. */
fun taggedModifier(tag: String, label: String, modifier: Modifier): Modifier =
    modifier.testTag(tag).semantics { contentDescription = label }
