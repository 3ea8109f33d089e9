package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.time.LocalDate
import jp.co.valvilio.travel.andro.design.foundation.component.animatedtravelheader.AnimatedHeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.component.animatedtravelheader.bottomShadow
import jp.co.valvilio.travel.andro.design.foundation.component.animatedtravelheader.generateProgressiveTextShadow
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderNavigationIcon
import jp.co.valvilio.travel.andro.design.foundation.component.helper.HeaderTitle
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.component.search.ResearchShortComponent
import jp.co.valvilio.travel.andro.design.foundation.component.search.SearchDateRoomGuestComponent
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronLeft
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Close
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow

/**
 * Animated Travel Header
 *
 * A sticky header that animates based on scroll progress from the lazy list.
 * Features progressive background alpha, bottom shadow, text shadow and text color transitions.
 *
 * @param headerTitle Configuration for the animated header title
 * @param lazyListState The LazyListState to observe for scroll progress
 * @param modifier Modifier for layout customization
 * @param maxScrollOffset Scroll offset (in pixels) of the first item at which the animation completes
 * @param backgroundColor Background color reached when fully scrolled, default is TravelTheme.colors.canvasLow
 * @param navigationIcon Optional navigation icon to display at start (null = no icon)
 * @param hasDarkTheme Whether the status bar style follows the scroll progress while the system is in light theme
 * @param shadowAlpha Scroll progress above which the status bar switches to the light style
 * @param onNavigationIconClick Callback when navigation icon is clicked
 * @param content Optional trailing content of the header row
 */
@Composable
fun AnimatedTravelHeader(
    headerTitle: AnimatedHeaderTitle,
    lazyListState: LazyListState,
    modifier: Modifier = Modifier,
    maxScrollOffset: Float = 300f,
    backgroundColor: Color = TravelTheme.colors.canvasLow,
    navigationIcon: HeaderNavigationIcon? = null,
    hasDarkTheme: Boolean = true,
    shadowAlpha: Float = 0.8f,
    onNavigationIconClick: (() -> Unit)? = null,
    content: (@Composable RowScope.() -> Unit)? = null
) {
    // Remembered without keys, so this keeps reading the lazyListState and maxScrollOffset from
    // the first composition. With maxScrollOffset = 300, an offset of 150 px gives 0.5 and an
    // offset of 450 px is clamped to 1.
    val scrollProgress by remember {
        derivedStateOf {
            val firstVisibleItemIndex = lazyListState.firstVisibleItemIndex
            val firstVisibleItemScrollOffset = lazyListState.firstVisibleItemScrollOffset

            // Once the first item has scrolled out, the offset refers to a later item, so progress
            // is pinned at fully scrolled.
            if (firstVisibleItemIndex >= 1) {
                1f
            } else {
                // Progress from 0.0 to 1.0 based on scroll offset
                (firstVisibleItemScrollOffset / maxScrollOffset).coerceIn(0f, 1f)
            }
        }
    }

    // Switch the status bar style once the header is scrolled far enough
    if (hasDarkTheme && !isSystemInDarkTheme()) {
        // Null when the context is not itself a ComponentActivity, such as a wrapper context. The
        // status bar is then left untouched.
        val activity = LocalContext.current as? ComponentActivity
        // Keyed on scrollProgress, so every progress change disposes the previous effect, which
        // restores the default edge-to-edge style, and then applies the new one. During a scroll
        // this runs once per progress change, and leaving composition leaves the default style in
        // place.
        DisposableEffect(scrollProgress) {
            // Strict comparison, so with the default 0.8 the light style (dark icons) starts at
            // progress 0.81 and exactly 0.8 keeps the dark style (light icons). The transparent
            // scrims let the header background show behind the status bar.
            val statusBarStyle = if (scrollProgress > shadowAlpha) {
                SystemBarStyle.light(android.graphics.Color.TRANSPARENT, android.graphics.Color.TRANSPARENT)
            } else {
                SystemBarStyle.dark(android.graphics.Color.TRANSPARENT)
            }
            activity?.enableEdgeToEdge(statusBarStyle = statusBarStyle)
            onDispose {
                activity?.enableEdgeToEdge()
            }
        }
    }

    // Progressive transition from transparent to the background color
    val animatedBackgroundColor by remember {
        // The alpha is replaced, not multiplied. A half-transparent backgroundColor still becomes
        // fully opaque at progress 1, and progress 0.25 gives alpha 0.25. Like the other
        // remembered states, this keeps the backgroundColor from the first composition.
        derivedStateOf {
            backgroundColor.copy(alpha = scrollProgress)
        }
    }

    val titleColor = headerTitle.titleColor
    val enableTitleShadow = headerTitle.enableTitleShadow

    // Animate text color based on scroll
    val animatedTextColor by if (titleColor.startColor == titleColor.endColor) {
        // Equal start and end colors need no interpolation, so this state never changes with
        // scroll.
        remember { mutableStateOf(titleColor.startColor) }
    } else {
        remember {
            derivedStateOf {
                // Progress 0 gives startColor, 1 gives endColor and 0.5 a color halfway between
                // them.
                lerp(titleColor.startColor, titleColor.endColor, scrollProgress)
            }
        }
    }

    // Update title with animated text color
    val animatedTitle by remember(headerTitle) {
        // Reads both scrollProgress and animatedTextColor, so it recomputes when either changes.
        // Only Text titles are rewritten; any other title passes through unchanged.
        derivedStateOf {
            headerTitle.title.let { title ->
                when (title) {
                    is HeaderTitle.Text -> {
                        // A null result means no shadow at this progress, and the caller's
                        // textStyle is then kept as is, even when it is null.
                        val generateShadow = generateProgressiveTextShadow(enableTitleShadow, scrollProgress)
                        val textStyle = if (generateShadow != null) {
                            // Without a caller style, a default TextStyle carries only the shadow.
                            title.textStyle?.copy(
                                shadow = generateShadow
                            ) ?: TextStyle(shadow = generateShadow)
                        } else {
                            title.textStyle
                        }

                        // The color from headerTitle is replaced, so titleColor is the only way to
                        // set the animated title color.
                        title.copy(
                            textColor = animatedTextColor,  // Update text color during scroll
                            textStyle = textStyle
                        )
                    }
                    else -> title
                }
            }
        }
    }

    // The Row owns the animated background and shadow. The shadow comes before the background in
    // the chain, so it is drawn first. Its height is the header's own (intrinsic), so the header's fillMaxHeight
    // does not stretch it over the list it is drawn on.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .bottomShadow { scrollProgress }
            .background(animatedBackgroundColor)
    ){
        //for icon
        if(navigationIcon != null){
            // Pads the start by 6 dp only when a navigation icon is shown.
            Spacer(modifier = Modifier.padding(start = 6.dp))
        }
        // Transparent so the Row's animated background shows through. statusBarsPadding keeps the
        // header contents below the status bar while the background extends behind it.
        TravelHeader(
            title = animatedTitle,
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .statusBarsPadding(),
            color = Color.Transparent,
            navigationIcon = navigationIcon,
            onNavigationIconClick = onNavigationIconClick,
            shadow = TravelTheme.shadow.none, // The Row draws the shadow instead to avoid duplicate shadow
            content = content
        )
    }
}

/**
 * Travel Top Header
 *
 * Header with a centered text title, an optional navigation icon and optional trailing content.
 *
 * @param title Main title text
 * @param color Title text color
 * @param modifier Modifier for layout customization
 * @param textStyle Optional title text style
 * @param maxLines Maximum number of title lines
 * @param minLines Minimum number of title lines
 * @param navigationIcon Optional navigation icon to display at start (null = no icon)
 * @param onNavigationIconClick Callback when navigation icon is clicked
 * @param shadow Shadow of the header
 * @param content Optional trailing content of the header row
 */
@Composable
fun TravelTopHeader(
    title: String,
    color: Color,
    modifier: Modifier = Modifier,
    textStyle: TextStyle? = null,
    maxLines: Int = 2,
    minLines: Int = 1,
    navigationIcon: HeaderNavigationIcon? = null,
    onNavigationIconClick: (() -> Unit)? = null,
    shadow: ShadowData = TravelTheme.shadow.bottomShadow,
    content: (@Composable RowScope.() -> Unit)? = null,
    overflow: TextOverflow = TextOverflow.Ellipsis,
){
    TravelHeader(
        title = HeaderTitle.Text(title, Arrangement.Center, color, overflow, maxLine = maxLines, textStyle = textStyle),
        modifier = modifier,
        navigationIcon = navigationIcon,
        onNavigationIconClick = onNavigationIconClick,
        shadow = shadow,
        content = content
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewTravelTopHeader() = TravelTheme {
    TravelTopHeader(
        title = "Title",
        color = TravelTheme.colors.onCanvasPrimary
    )
}

@Preview(showBackground = true)
@Composable
private fun PreviewTravelAnimatedHeader() = TravelTheme {
    // A fresh LazyListState sits at index 0 with offset 0, so this previews progress 0: a
    // transparent background and the start title color.
    AnimatedTravelHeader(
        headerTitle = AnimatedHeaderTitle(),
        lazyListState = LazyListState()
    )
}

/**
 * Travel Header - Unified Component
 *
 * Base header used by all header variants: an optional navigation icon button,
 * a text or custom title and optional trailing content on a surface.
 */
@Composable
fun TravelHeader(
    title: HeaderTitle,
    modifier: Modifier = Modifier,
    color: Color = TravelTheme.colors.canvasLow,
    navigationIcon: HeaderNavigationIcon? = null,
    onNavigationIconClick: (() -> Unit)? = null,
    shadow: ShadowData = TravelTheme.shadow.bottomShadow,
    content: (@Composable RowScope.() -> Unit)? = null
){
    // CustomComponent and null both give a null pair, so no icon button is built for them.
    // CustomComponent is drawn separately below.
    val (iconResourceRight, buttonTypeRight) = when (navigationIcon) {
        is HeaderNavigationIcon.Close -> IconResource.ImageVector(Icons.Outlined.Close) to navigationIcon.type
        is HeaderNavigationIcon.Back -> IconResource.ImageVector(Icons.Outlined.ChevronLeft) to navigationIcon.type
        is HeaderNavigationIcon.Custom -> navigationIcon.icon to navigationIcon.type
        else -> null to null
    }

    // The caller's modifier comes first, so anything it draws or sizes also covers the large3 top
    // padding. The height is fixed to the content's minimum intrinsic height.
    val baseModifier = modifier
        .fillMaxWidth()
        .padding(top = TravelTheme.spacing.large3)
        .height(IntrinsicSize.Min)

    // The shadow is applied after the top padding, so it outlines only the area below that
    // padding.
    val contentModifier = baseModifier.shadow(shadow)
    TravelSurface(contentModifier, color) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A CustomComponent ignores onNavigationIconClick; its content handles its own input.
            if (navigationIcon is HeaderNavigationIcon.CustomComponent) {
                navigationIcon.content()
            } else if (iconResourceRight != null && buttonTypeRight != null) {
                // A null onNavigationIconClick still shows the button, but tapping it does
                // nothing.
                TravelIconButton(iconResourceRight, { onNavigationIconClick?.invoke() }, type = buttonTypeRight)
            }
            // The title takes all width left by the icon and trailing content, which pushes the
            // content to the end.
            Box(modifier = Modifier.weight(1f)) {
                // Any other HeaderTitle type leaves the title area empty.
                when (title) {
                    is HeaderTitle.Text -> Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = title.horizontalArrangement
                    ) {
                        BasicText(
                            text = title.text,
                            modifier = Modifier.shadow(title.textShadow ?: TravelTheme.shadow.none),
                            style = (title.textStyle ?: TextStyle()).copy(color = title.textColor),
                            overflow = title.textOverflow,
                            maxLines = title.maxLine
                        )
                    }
                    is HeaderTitle.Custom -> Box(modifier = Modifier.padding(title.outerPaddingValues)) {
                        title.content()
                    }
                    else -> Unit
                }
            }
            // Runs in the inner Row's scope, so the content can use RowScope modifiers such as
            // weight.
            content?.invoke(this)
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewTravelHeaderForAllUseCases() = TravelTheme {
    TravelHeader(
        title = HeaderTitle.Text("Title")
    )
}

/**
 * Travel Modal Header
 *
 * Modal / Dialog header with a handle, a centered title and a trailing close icon
 */
@Composable
fun TravelModalHeader(
    onDismiss: () -> Unit,
    headlineText: String,
    modifier: Modifier = Modifier,
    maxLines: Int = 2,
    minLines: Int = 1,
    overflow: TextOverflow = TextOverflow.Ellipsis,
){
    // Full width comes before the caller's modifier, so the caller's sizing applies within the
    // full width.
    Column(modifier = Modifier
        .fillMaxWidth()
        .then(modifier)) {

        Spacer(modifier = Modifier.height(TravelTheme.spacing.small3))

        // Handle
        TravelSurface(
            Modifier.align(Alignment.CenterHorizontally),
            TravelTheme.colors.outline,
            shape = RoundedCornerShape(100.dp)
        ) {
            // The 100 dp corner radius is clamped to half the 4 dp height, which gives a
            // pill-shaped handle.
            Spacer(modifier = Modifier.size(width = 32.dp, height = 4.dp))
        }

        Spacer(modifier = Modifier.height(TravelTheme.spacing.small3))

        TravelTopHeader(
            title = headlineText,
            color = TravelTheme.colors.onCanvasPrimary,
            modifier = Modifier.fillMaxWidth(),
            textStyle = TravelTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Normal),
            maxLines = maxLines,
            minLines = minLines,
            overflow = overflow,
            // Placeholder at start so that the title stays centered
            navigationIcon = HeaderNavigationIcon.CustomComponent {
                // The title is centered only while this width equals the trailing close button's
                // width.
                Spacer(modifier = Modifier.size(48.dp))
            },
            shadow = TravelTheme.shadow.none,
            content = {
                TravelIconButton(
                    IconResource.ImageVector(Icons.Outlined.Close),
                    onDismiss,
                    type = IconButtonType.Ghost
                )
            }
        )
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewTravelModalHeader() = TravelTheme {
    TravelModalHeader(
        onDismiss = { },
        headlineText = "Headline"
    )
}

/**
 * Travel Navigator Header
 *
 * Header with a text title and a required navigation icon
 */
@Composable
@JvmName("TravelNavigatorHeader_Y2L_72g") // the name the Java forms call (app.review.ui2.HeaderContent)
fun TravelNavigatorHeader(
    title: String,
    color: Color,
    navigationIcon: HeaderNavigationIcon,
    onNavigationIconClick: () -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle? = null,
    shadow: ShadowData = TravelTheme.shadow.bottomShadow,
    content: (@Composable RowScope.() -> Unit)? = null,
){
    TravelHeader(
        title = HeaderTitle.Text(
            text = title,
            textColor = color,
            textStyle = textStyle
        ),
        modifier = modifier,
        navigationIcon = navigationIcon,
        onNavigationIconClick = onNavigationIconClick,
        shadow = shadow,
        content = content
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewTravelNavigatorHeader() = TravelTheme {
    TravelNavigatorHeader(
        title = "Title",
        color = TravelTheme.colors.onCanvasPrimary,
        navigationIcon = HeaderNavigationIcon.Back(),
        onNavigationIconClick = { }
    )
}
/**
 * Travel Header Search / Date-Room-Guest
 *
 * Layout: [Back] [Search Date Room Guest Content]
 */
@Composable
fun TravelSearchDateRoomGuestHeader(
    rooms: Int,
    adults: Int,
    children: Int,
    calendarCheckInDate: LocalDate?,
    calendarCheckOutDate: LocalDate?,
    onNavigationIconClick: () -> Unit,
    onCalendarClick: () -> Unit,
    onRoomsGuestsClick: () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: HeaderNavigationIcon = HeaderNavigationIcon.Back(),
    shadow : ShadowData  = TravelTheme.shadow.none,
){
    // No end padding, so the search component runs up to the end of the title area.
    val paddding = TravelTheme.spacing.small3
    // The padding is applied by TravelHeader around the custom content.
    val customTitle = HeaderTitle.Custom(
        outerPaddingValues = PaddingValues(start = paddding, top = paddding, bottom = paddding),
        content = {
            SearchDateRoomGuestComponent(
                rooms = rooms,
                adults = adults,
                children = children,
                calendarCheckInDate = calendarCheckInDate,
                calendarCheckOutDate = calendarCheckOutDate,
                onCalendarClick = onCalendarClick,
                onRoomsGuestsClick = onRoomsGuestsClick
            )
        }
    )
    TravelHeader(
        title = customTitle,
        modifier = modifier,
        navigationIcon = navigationIcon,
        onNavigationIconClick = onNavigationIconClick,
        shadow = shadow
    )

}
@Preview(showBackground = true)
@Composable
fun PreviewTravelSearchDateRoomGuestHeader() = TravelTheme {
    TravelSearchDateRoomGuestHeader(
        rooms = 1,
        adults = 2,
        children = 0,
        calendarCheckInDate = LocalDate.now(),
        calendarCheckOutDate = LocalDate.now(),
        onNavigationIconClick = { },
        onCalendarClick = { },
        onRoomsGuestsClick = { }
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewTravelSearchDateRoomGuestHeaderWithoutDate() = TravelTheme {
    TravelSearchDateRoomGuestHeader(
        rooms = 1,
        adults = 2,
        children = 0,
        calendarCheckInDate = null,
        calendarCheckOutDate = null,
        onNavigationIconClick = { },
        onCalendarClick = { },
        onRoomsGuestsClick = { }
    )
}
/**
 * Travel Header Search
 *
 * Layout: [Back] [Research Short Component]
 */
@Composable
fun TravelSearchHeader(
    searchText: String,
    checkInDate: LocalDate?,
    checkOutDate: LocalDate?,
    onNavigationIconClick: () -> Unit,
    onSearchBarClick: () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: HeaderNavigationIcon = HeaderNavigationIcon.Back(),
    bottomShadow: ShadowData = TravelTheme.shadow.bottomShadow
){
    // Top padding + bottom padding
    val customTitle = HeaderTitle.Custom(
        outerPaddingValues = PaddingValues(
            top = TravelTheme.spacing.medium1,
            bottom = TravelTheme.spacing.small3
        ),
        content = {
            ResearchShortComponent(
                onClick = onSearchBarClick,
                optionText = searchText,
                checkInDate = checkInDate,
                checkOutDate = checkOutDate
            )
        }

    )
    TravelHeader(
        title = customTitle,
        modifier = modifier,
        navigationIcon = navigationIcon,
        onNavigationIconClick = onNavigationIconClick,
        shadow = bottomShadow
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewTravelSearchHeader() = TravelTheme {
    TravelSearchHeader(
        searchText = "Search",
        checkInDate = null,
        checkOutDate = null,
        onNavigationIconClick = { },
        onSearchBarClick = { }
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewTravelGalleryHeader() = TravelTheme {
    TravelGalleryHeader(
        counterText = "1/5",
        onNavigationIconClick = { }
    )
}

/**
 * Travel Gallery Header
 *
 * Layout: [Close icon] [Counter Text] on a transparent background
 */
@Composable
fun TravelGalleryHeader(
    counterText: String,
    onNavigationIconClick: () -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle? = TravelTheme.typography.headlineSmall,
    navigationIcon: HeaderNavigationIcon = HeaderNavigationIcon.Close(IconButtonType.GhostVariant),
    shadow: ShadowData = TravelTheme.shadow.bottomShadow
){
    // The header background is transparent, so the counter text draws on whatever is behind the
    // header.
    val customTitle = HeaderTitle.Text(
        counterText,
        Arrangement.End,
        TravelTheme.colors.onCanvasVariant,
        textStyle = textStyle,
        textShadow = TravelTheme.shadow.low2
    )

    TravelHeader(
        title = customTitle,
        modifier = modifier,
        color = Color.Transparent,
        navigationIcon = navigationIcon,
        onNavigationIconClick = onNavigationIconClick,
        shadow = shadow,
    )
}
