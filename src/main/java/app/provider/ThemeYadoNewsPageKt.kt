/*
 * Renders a vertically scrolling page for one theme: its title, an optional description, then for
 * each news item a bulleted title, its images, its HTML content and optional plan and room cards.
 * Tapping an image stores a position in a flattened list of every news item's media. While that
 * state is non-null, a full-screen gallery of all that media opens at the position, and dismissing
 * it clears the state. Links in the content are routed to toDefaultWebView, and the plan and room
 * cards navigate through navigateTo.
 */
package app.provider

import java.math.BigDecimal
import jp.co.valvilio.travel.andro.common.extension.toHtmlAnnotatedString
import jp.co.valvilio.travel.andro.common.gallery.Media
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.TravelTextWithBullet
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.provider.data.Theme
import jp.co.valvilio.travel.andro.search.data.Guests
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import kotlinx.collections.immutable.toImmutableList
import androidx.compose.ui.draw.clip
import com.ramcosta.composedestinations.spec.Direction
import navargs.DefaultWebViewData
import app.design.sheets.LinkClickListener
import app.gallery.ui.FullScreenGallery
import app.preview.RoomOrPlanCard
import app.provider.destinations.RoomDetailScreenDestination
import app.ui2.ImageLoader
import app.ui2.MarginValue as SpacerHeight
import app.ui2.NetworkImage
import app.ui2.VerticalSpacer

/**
 * providerId and providerName are never displayed; they are only forwarded into the plan and room
 * navigation targets.
 */
@Composable
internal fun ThemeYadoNewsPage(
    theme: Theme,
    providerId: Long,
    providerName: String,
    navigateTo: (Direction) -> Unit,
    toDefaultWebView: (DefaultWebViewData) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Null means no gallery is open. A number is an index into the media of all news items
    // concatenated in list order.
    var selectedGalleryIndex by remember { mutableStateOf<Int?>(null) }

    // The gallery list flattens media in the same order and with the same null-as-empty rule as
    // the offset sum in the image click handler, so the stored index points at the tapped image.
    // For example, items holding 2, null and 3 media give a 5-entry list, and the third item's
    // first image is entry 2.
    selectedGalleryIndex?.let { index ->
        val galleryMedias =
            theme.yadoNewsList
                .orEmpty()
                .flatMap { it.media.orEmpty() }
                .map { gallery ->
                    Media.create(
                        url = gallery.url,
                        title = gallery.title,
                        description = gallery.description,
                    )
                }.toImmutableList()

        // The gallery is composed before the Column. Clearing the state in onDismissRequest
        // removes it on the next recomposition.
        FullScreenGallery(
            mediaList = galleryMedias,
            onDismissRequest = { selectedGalleryIndex = null },
            modifier = Modifier.testTag("providerDetailThemeYadoNewsPageExpandedGalleryView"),
            initialIndex = index,
        )
    }

    // Padding is applied inside verticalScroll, so the padding scrolls with the content. The
    // caller's modifier is chained last with then, so it adds to these modifiers rather than
    // replacing them.
    Column(
        horizontalAlignment = Alignment.Start,
        modifier =
            Modifier
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = TravelTheme.spacing.medium2,
                    vertical = TravelTheme.spacing.medium3,
                ).then(modifier),
    ) {
        TravelText(
            text = theme.title,
            style = TravelTheme.typography.headlineSmall,
        )
        theme.description?.let {
            // The spacer sits inside the let, so no gap is left when there is no description.
            VerticalSpacer(SpacerHeight(TravelTheme.spacing.medium2))
            TravelText(
                text = it,
                style = TravelTheme.typography.bodySmall,
            )
        }
        VerticalSpacer(SpacerHeight(TravelTheme.spacing.large1))

        // A null news list renders only the header. newsIndex is kept for the gallery offset.
        theme.yadoNewsList?.forEachIndexed { newsIndex, news ->
            Column {
                TravelTextWithBullet(
                    label = AnnotatedString(news.title),
                    style =
                        TravelTheme.typography.bodyMedium.copy(
                            fontWeight = FontWeight.Bold,
                        ),
                )
                VerticalSpacer(SpacerHeight(TravelTheme.spacing.medium2))
                // This index counts positions within this news item's own media list. Offset by the
                // media of earlier news items, it is stored as the gallery's start index.
                news.media?.forEachIndexed { index, media ->
                    NetworkImage(
                        url = media.url,
                        library = ImageLoader.COIL,
                        modifier =
                            Modifier
                                .clickable {
                                    // The offset sums the media counts of earlier items only. With
                                    // a first item of 2 images, tapping the second image of the
                                    // next item stores 2 + 1 = 3. It is recomputed from the
                                    // current theme on each tap.
                                    selectedGalleryIndex =
                                        theme.yadoNewsList.orEmpty().take(newsIndex).sumOf { it.media.orEmpty().size } + index
                                }
                                .clip(TravelTheme.radius.large)
                                .fillMaxWidth()
                                .aspectRatio(16f / 9f)
                                .testTag("providerDetailThemeYadoNewsListItemImage_${media.id}"),
                    )
                    // Every image, including the last, is followed by a spacer, which also
                    // separates the images from the content below.
                    VerticalSpacer(SpacerHeight(TravelTheme.spacing.medium2))
                }
                val htmlText =
                    news.content.toHtmlAnnotatedString(
                        linkColor = TravelTheme.colors.primary,
                        linkClickListener =
                            remember(toDefaultWebView) {
                                // The listener is remembered per toDefaultWebView, so it is
                                // rebuilt only when that callback changes. Each link value it
                                // receives must be a DefaultWebViewData, or the cast throws.
                                LinkClickListener(3) { toDefaultWebView(it as DefaultWebViewData) }
                            },
                    )
                TravelText(
                    text = htmlText,
                    style = TravelTheme.typography.bodySmall,
                )
                VerticalSpacer(SpacerHeight(TravelTheme.spacing.medium2))
                // plan.price is wrapped in BigDecimal and formatted with the yen symbol after the
                // number. When an item has both a plan and a room, both cards show, with the plan
                // first.
                news.plan?.let { plan ->
                    val formattedPriceText = Money(BigDecimal(plan.price)).format(YenSymbolAtEnd)
                    // The plan card opens the plan's detail (the tree's mode-1 plan action for a
                    // theme's news item, with the item's room code).
                    RoomOrPlanCard(
                        unit = plan.unit,
                        name = plan.name,
                        priceCondition = plan.priceCondition,
                        price = formattedPriceText,
                        imageUrl = plan.imageUrl,
                        titleRes = 2131887361,
                        plan = plan.salePlan,
                        onClick = YadoNewsActionLambda({ navigateTo(it as Direction) }, plan, news, providerId, providerName, 1),
                        modifier =
                            Modifier
                                .testTag("providerDetailThemeYadoNewsRoomOrPlanCardWithPlan"),
                    )
                }
                news.room?.let { room ->
                    val formattedPriceText = Money(BigDecimal(room.price)).format(YenSymbolAtEnd)
                    // Unlike the plan card, this card gets no sale plan.
                    RoomOrPlanCard(
                        unit = room.unit,
                        name = room.name,
                        priceCondition = room.priceCondition,
                        price = formattedPriceText,
                        imageUrl = room.imageUrl,
                        titleRes = 2131887362,
                        plan = null,
                        onClick = {
                            // The route as the tree's NewsRoomNavigationLambda builds it.
                            navigateTo(RoomDetailScreenDestination.createRoute(providerId, providerName, room.code, room.name))
                        },
                        modifier =
                            Modifier
                                .testTag("providerDetailThemeYadoNewsRoomOrPlanCardWithRoom"),
                    )
                }

                // The larger spacer separates one news item from the next.
                VerticalSpacer(SpacerHeight(TravelTheme.spacing.large1))
            }
        }
    }
}
