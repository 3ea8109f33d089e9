/*
 * Renders one FAQ entry as an expandable accordion. The question is converted from HTML and
 * becomes a plain-text title. Expanding the item shows the HTML answer with tappable links and,
 * when a date is present, a last-updated line. Each link tap becomes a DefaultWebViewData that is
 * passed to the caller's toDefaultWebView callback. The expanded flag is local remembered state,
 * so each item opens and closes on its own.
 */
package faq

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.extension.toHtmlAnnotatedString
import jp.co.valvilio.travel.andro.design.foundation.component.ContentAccordion
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.ProviderFaq
import jp.co.valvilio.travel.andro.R
import app.ui2.UrlLoad
import navargs.DefaultWebViewData

@Composable
fun FaqItemComponent(
    item: ProviderFaq,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts collapsed. remember keeps the flag across recompositions, but not across
    // configuration changes, because this is not rememberSaveable.
    val expandedState = remember { mutableStateOf(false) }
    // Only annotatedString.text reaches the accordion, so any HTML styling or links in the
    // question are dropped from the title.
    val annotatedString =
        item.question.toHtmlAnnotatedString(TravelTheme.colors.onCanvasPrimary)
    ContentAccordion(
        title = annotatedString.text,
        expanded = expandedState.value,
        onToggleExpand = { expandedState.value = it },
        modifier = modifier,
        color = TravelTheme.colors.onCanvasPrimary,
        content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1),
                horizontalAlignment = Alignment.Start,
            ) {
                // Keyed on toDefaultWebView, so a new callback rebuilds the listener instead of
                // leaving it calling the old one.
                val linkListener =
                    remember(toDefaultWebView) {
                        LinkInteractionListener { link ->
                            (link as? LinkAnnotation.Url)?.url?.let { toDefaultWebView(DefaultWebViewData(url = UrlLoad(it))) }
                        }
                    }
                // Links are coloured primary, and the listener is attached so that link taps reach
                // toDefaultWebView.
                val answerText =
                    item.answer.toHtmlAnnotatedString(TravelTheme.colors.primary, linkListener)
                TravelText(
                    text = answerText,
                    modifier = Modifier.testTag("faqItemComponentContent"),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall,
                )
                val updateTime = item.updateTime
                // When updateTime is null, no last-updated line is drawn at all.
                if (updateTime != null) {
                    val format = updateTime.format(longDateWithDayOfWeek)
                    // The pair passed to replace maps the LastUpdated key to the date formatted
                    // with longDateWithDayOfWeek.
                    val string =
                        stringResource(R.string.faq_last_updated)
                            .replace(
                                "LastUpdated" to format,
                            )
                    TravelText(
                        text = string,
                        modifier = Modifier.testTag("faqItemComponentUpdateTime"),
                        color = TravelTheme.colors.onCanvasSecondary,
                        style = TravelTheme.typography.labelMedium,
                    )
                }
            }
        },
    )
}

/**
 * Shows the sample FAQ section inside TravelTheme, so the theme colours, spacing and typography
 * used by the items resolve.
 */
@Composable
fun PreviewFaqInfoSection() {
    TravelTheme(content = FaqSectionContent)
}
