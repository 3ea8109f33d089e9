package app.announcement

import G9.f_2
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
import app.provider.TrackingEventProvider
import app.provider.review.ProviderTopicAnnouncementItem
import jp.co.valvilio.travel.andro.common.datetime.longDateWithDayOfWeek
import jp.co.valvilio.travel.andro.common.extension.toHtmlAnnotatedString
import jp.co.valvilio.travel.andro.design.foundation.component.TravelScaffold
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import app.rpc.args.SearchNavigation
import app.data.c
import navargs.DefaultWebViewData
import app.ui2.ImageLoader
import app.ui2.NetworkImage

/**
 * Shows the announcement title, start date, HTML body and optional images in one scrolling column.
 * Links in the body open through toDefaultWebView.
 */
@Composable
internal fun InternalProviderAnnouncementDetailScreen(
    announcementData: ProviderTopicAnnouncementItem,
    isDated: Boolean,
    navigateUp: () -> Unit,
    toDefaultWebView: (defaultWebViewData: DefaultWebViewData) -> Unit,
) {
    val canvasColor = TravelTheme.colors.background
    // Keyed on isDated, so the tracking event is rebuilt only when that flag changes.
    val trackViewContentEvent = remember(isDated) { TrackingEventProvider.trackViewContent(isDated) }
    TravelScaffold(
        backgroundColor = canvasColor,
        trackViewContentEvent = trackViewContentEvent,
        headerArea = {
            TravelSurface(
                modifier = Modifier.shadow(TravelTheme.shadow.bottomShadow),
            ) {
                AnnouncementHeader(navigateUp)
            }
        },
    ) { paddingValues ->
        val scrollState = rememberScrollState()
        // Scaffold padding is applied before verticalScroll, so the content stays clear of the
        // header. The inner padding comes after it, so the margins scroll with the text.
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
                textColor = TravelTheme.colors.onCanvasPrimary,
                textStyle = TravelTheme.typography.headlineMedium.copy(fontWeight = a1.t_2.m),
            )

            Spacer(modifier = Modifier.height(TravelTheme.spacing.medium1))

            // A null startDate shows an empty string. The line and the spacer below still take
            // their space.
            TravelText(
                text = announcementData.startDate?.format(longDateWithDayOfWeek) ?: "",
                modifier = Modifier.fillMaxWidth(),
                textColor = TravelTheme.colors.onCanvasSecondary,
                textStyle = TravelTheme.typography.bodySmall,
            )

            Spacer(modifier = Modifier.height(TravelTheme.spacing.medium2))

            val linkColor = TravelTheme.colors.primary
            // Keyed on the callback, so recomposition reuses one listener until toDefaultWebView
            // changes.
            val linkListener = remember(toDefaultWebView) { LinkClickListener(toDefaultWebView) }
            TravelText(
                text = announcementData.text.toHtmlAnnotatedString(linkColor, linkClickListener = linkListener),
                modifier = Modifier.fillMaxWidth(),
                textColor = TravelTheme.colors.onCanvasPrimary,
                textStyle = TravelTheme.typography.bodySmall,
            )

            announcementData.medias
                ?.let {
                    // This gap runs whenever medias is non-null. An empty list still adds the
                    // spacer but shows no image. A null list adds neither.
                    Spacer(modifier = Modifier.height(TravelTheme.spacing.medium3))
                    it.mapIndexed { index, media ->
                        NetworkImage(
                            url = media.url,
                            imageLoader = ImageLoader.COIL,
                            modifier = Modifier.c(TravelTheme.radius.large),
                        )
                        // Spacers go only between images, never after the last one. With 3 images,
                        // indices 0 and 1 get a spacer, so there are 2 gaps.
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

@Composable
fun ProviderAnnouncementDetailScreen(
    navigator: f_2,
    announcement: ProviderTopicAnnouncementItem,
    isDated: Boolean,
    externalNavigator: SearchNavigation,
) {
    // Remembered per navigator, so the inner screen receives the same navigateUp reference across
    // recompositions.
    val navigateUp = remember(navigator) { navigator::navigateUp }
    InternalProviderAnnouncementDetailScreen(
        announcementData = announcement,
        isDated = isDated,
        navigateUp = navigateUp,
        externalNavigator::toDefaultWebView,
    )
}
