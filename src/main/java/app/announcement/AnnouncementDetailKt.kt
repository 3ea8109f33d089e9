/*
 * Shows a provider announcement as a full-screen detail page. A public entry point turns
 * navigation objects into plain callbacks and passes them, with the announcement, to an internal
 * screen that draws it. The internal screen shows a header with a close action, then the title,
 * start date, HTML body with clickable links and any attached images, all in one vertically
 * scrolling column. Link clicks leave through the toDefaultWebView callback and the close icon
 * calls navigateUp, so the screen keeps no navigation state of its own.
 */
package app.announcement

import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import jp.co.valvilio.travel.andro.analytics.core.PageVisitEvent
import app.provider.TrackingEventProvider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNavigatorHeader
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.design.sheets.LinkClickListener
import app.provider.review.ProviderTopicAnnouncementItem
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.extension.toHtmlAnnotatedString
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import app.rpc.args.SearchNavigation
import navargs.DefaultWebViewData
import app.ui2.ImageLoader
import app.ui2.NetworkImage

@Composable
internal fun InternalProviderAnnouncementDetailScreen(
    announcementData: ProviderTopicAnnouncementItem,
    isDated: Boolean,
    navigateUp: () -> Unit,
    toDefaultWebView: (defaultWebViewData: DefaultWebViewData) -> Unit,
) {
    val canvasColor = TravelTheme.colors.background
    // Keyed on isDated, so the tracking event is rebuilt only when that flag changes.
    // The notice's page view (TrackingEventProvider kind 3: the dated or undated topic-attention page).
    val trackViewContentEvent = remember(isDated) { TrackingEventProvider(3, isDated) as () -> PageVisitEvent? }
    TravelScaffold(
        containerColor = canvasColor,
        pageVisitEvent = trackViewContentEvent,
        topBar = {
            TravelSurface(
                modifier = Modifier.shadow(TravelTheme.shadow.bottomShadow),
            ) {
                // A close icon, not a back arrow, in front of the title (AnnouncementHeader).
                TravelNavigatorHeader(
                    stringResource(2131887236),
                    TravelTheme.colors.onCanvasPrimary,
                    HeaderNavigationIcon.Close(),
                    navigateUp,
                    textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold),
                )
            }
        },
    ) { paddingValues ->
        val scrollState = rememberScrollState()
        // The scaffold's padding is applied before fillMaxSize and verticalScroll, while the inner
        // horizontal and vertical padding comes after the scroll modifier, so that spacing scrolls
        // along with the content.
        Column(
            modifier =
                Modifier.padding(paddingValues = paddingValues)
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(
                        horizontal = TravelTheme.spacing.medium2,
                        vertical = TravelTheme.spacing.medium3,
                    ),
        ) {
            TravelText(
                text = announcementData.title,
                modifier = Modifier.fillMaxWidth(),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.headlineMedium.copy(fontWeight = FontWeight.Bold),
            )

            Spacer(modifier = Modifier.height(TravelTheme.spacing.medium1))

            // When startDate is null an empty string is shown, so this text row and the spacer
            // after it still take up their space.
            TravelText(
                text = announcementData.startDate?.format(longDateWithDayOfWeek) ?: "",
                modifier = Modifier.fillMaxWidth(),
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.bodySmall,
            )

            Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))

            val linkColor = TravelTheme.colors.primary
            // Remembered per toDefaultWebView, so the listener keeps the same callback across
            // recompositions. Each link payload is cast to DefaultWebViewData before it is
            // forwarded.
            val linkListener = remember(toDefaultWebView) { LinkClickListener(3) { toDefaultWebView(it as DefaultWebViewData) } }
            TravelText(
                text = announcementData.text.toHtmlAnnotatedString(linkColor, linkClickListener = linkListener),
                modifier = Modifier.fillMaxWidth(),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall,
            )

            // A null medias list adds nothing. A non-null list adds the leading spacer even when
            // the list is empty.
            announcementData.medias
                ?.let {
                    Spacer(modifier = Modifier.height(TravelTheme.spacing.medium3))
                    // mapIndexed is used only for its composable side effects, and the list of
                    // Unit it returns is thrown away.
                    it.mapIndexed { index, media ->
                        NetworkImage(
                            url = media.url,
                            library = ImageLoader.COIL,
                            modifier = Modifier.clip(TravelTheme.radius.large),
                        )
                        // Spacers go only between images. With three images lastIndex is 2, so
                        // spacers follow indices 0 and 1 but not 2.
                        if (index < it.lastIndex) {
                            Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))
                        }
                    }
                }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun PreviewAnnouncementDetailScreen() {
    TravelTheme() {}
}

/**
 * Public destination that turns the navigator and the external navigator into the plain callbacks
 * the internal screen expects.
 */
@Composable
fun ProviderAnnouncementDetailScreen(
    navigator: DestinationsNavigator,
    announcement: ProviderTopicAnnouncementItem,
    isDated: Boolean,
    externalNavigator: SearchNavigation,
) {
    // Remembered per navigator, so the close callback stays the same lambda instance across
    // recompositions.
    val navigateUp: () -> Unit = remember(navigator) { { navigator.navigateUp() } }
    // The fourth argument is positional. It sends body link clicks to
    // externalNavigator.navigateToHotelDetail with the DefaultWebViewData taken from the link.
    InternalProviderAnnouncementDetailScreen(
        announcementData = announcement,
        isDated = isDated,
        navigateUp = navigateUp,
        externalNavigator::navigateToHotelDetail,
    )
}
