/*
 * Renders one guest review as a Compose card in one of two layouts, with rating, post date, travel
 * facts, title, highlighted comment, booked plan and room, category scores, media and like and
 * view counts. GuestReviewContent picks a layout from isVariantB, then always appends a
 * LikeViewCount row and, for provider reviews in the isDisplaySecurityHidden mode, a label with a
 * security icon. Each layout keeps its own saveable isExpanded flag, which a ghost button flips to
 * show the plan and room block and let the comment wrap. Small private composables and extension
 * helpers handle the travel-info row, category scores, plan and room availability and answer
 * lookup, and preview functions feed sampleGuestReview through the public entry point.
 */
package app.review.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import java.time.Clock
import java.time.LocalDate
import java.time.ZonedDateTime
import java.util.Locale
import jp.co.valvilio.travel.andro.common.datetime.longYearAndMonthOnlyDate
import jp.co.valvilio.travel.andro.common.datetime.withYearDate
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.utils.numberFormatter
import jp.co.valvilio.travel.andro.common.utils.oneOptionalDecimalFormatter
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIconButtonWithoutPadding
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLikeLottieToggle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelRatingStar
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronUp
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.HorizontalDots
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Security
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.SeeEye
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableSet
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toImmutableList
import app.gallery.ui.MediaRow
import app.review.media.ReviewItemCategory
import app.review.media.ReviewStatus
import app.review.media.ReviewCode
import app.review.models.AgeGroup
import app.review.models.AmenityOption
import app.review.models.CancellationOption
import jp.co.valvilio.travel.andro.R
import review.responses.toMedia
import app.review.models.Gender2
import app.ui2.HighlightText
import app.ui2.HorizontalSpacer
import app.ui2.SizeValue
import app.ui2.VerticalSpacer
import review.responses.ReviewCategoryRating
import review.responses.ReviewItemData
import review.responses.ReviewProvider
import review.responses.ReviewReservation
import review.responses.ReviewReservationPlanInfo
import review.responses.ReviewReservationRoomInfo
import review.responses.ReviewUserProfile

/**
 * Fixed review used by the preview functions below; it has eight SCORE entries, one PURPOSE
 * answer, one COMPANION answer and two ADDITIONAL_DETAIL answers, so every section of both layouts
 * has something to draw. Its media is at most the first three items of samplePhotos, and plan is
 * built with no arguments, so the plan block takes its defaults.
 */
val sampleGuestReview = ReviewItemData(
    id = "222222",
    v1ReviewId = "111111",
    title = "Great stay!",
    comment = "I had a wonderful time at this place. Highly recommend! ",
    isAnonymous = false,
    viewCount = 100,
    likeCount = 10,
    status = ReviewStatus.POSTED,
    hideReason = null,
    replies = null,
    postDateTime = ZonedDateTime.parse("2024-08-08T06:45:47.627Z"),
    provider = ReviewProvider(
        id = "provider1",
        thumbnailUrl = null,
        name = "Test Provider",
        prefecture = "Tokyo",
        area = "Shinjuku",
        isPetsAllowed = false
    ),
    reservation = ReviewReservation(
        reservationId = "reservation1",
        checkInDate = LocalDate.of(2025, 7, 31),
        checkOutDate = LocalDate.of(2025, 8, 1),
        plan = ReviewReservationPlanInfo(),
        item = ReviewReservationRoomInfo(
            name = "Standard Item",
            publicationStartDate = null,
            publicationEndDate = null
        ),
        isDinnerIncluded = null,
        isBreakfastIncluded = null,
        childCount = null,
        maleGuestCount = null,
        femaleGuestCount = null
    ),
    overallScore = 4,
    author = ReviewUserProfile(
        userId = "author1",
        profileAvatar = null,
        coverImage = null,
        userBio = null,
        nickname = null,
        gender = Gender2.MALE,
        reviewCount = 100L,
        likeCount = 10000L,
        viewCount = 1000L,
        isAgeAndGenderVisible = true,
        isEditable = false,
        ageRange = AgeGroup.TWENTY,
        snsLinks = emptyList(),
        travelPurpose = AmenityOption.OTHER,
        travelCompanion = CancellationOption.SOLO
    ),
    scores = listOf(
        ReviewCategoryRating(
            category = ReviewItemCategory.SCORE,
            code = ReviewCode.ROOM,
            orderNo = 1,
            value = "全体的な評価",
            score = "4"
        ),
        ReviewCategoryRating(
            category = ReviewItemCategory.SCORE,
            code = ReviewCode.HOSPITALITY,
            orderNo = 2,
            value = "サービス",
            score = "5"
        ),
        ReviewCategoryRating(
            category = ReviewItemCategory.SCORE,
            code = ReviewCode.LOCATION,
            orderNo = 3,
            value = "清潔感",
            score = "4"
        ),
        ReviewCategoryRating(
            category = ReviewItemCategory.SCORE,
            code = ReviewCode.BREAKFAST,
            orderNo = 3,
            value = "清潔感",
            score = "4"
        ),
        ReviewCategoryRating(
            category = ReviewItemCategory.SCORE,
            code = ReviewCode.DINNER,
            orderNo = 3,
            value = "清潔感",
            score = "4"
        ),
        ReviewCategoryRating(
            category = ReviewItemCategory.SCORE,
            code = ReviewCode.BATH,
            orderNo = 3,
            value = "清潔感",
            score = "4"
        ),
        ReviewCategoryRating(
            category = ReviewItemCategory.SCORE,
            code = ReviewCode.FACILITY,
            orderNo = 3,
            value = "清潔感",
            score = "4"
        ),
        ReviewCategoryRating(
            category = ReviewItemCategory.SCORE,
            code = ReviewCode.CLEANLINESS,
            orderNo = 3,
            value = "清潔感",
            score = "4"
        ),
    ),
    questions = listOf(
        ReviewCategoryRating(
            category = ReviewItemCategory.PURPOSE,
            code = ReviewCode.LEISURE,
            orderNo = 1,
            value = "レジャー",
            score = null
        ),
        ReviewCategoryRating(
            category = ReviewItemCategory.COMPANION,
            code = ReviewCode.SOLO,
            orderNo = 1,
            value = "一人",
            score = null
        ),
        ReviewCategoryRating(
            category = ReviewItemCategory.ADDITIONAL_DETAIL,
            code = ReviewCode.SMALL_CHILD,
            orderNo = 1,
            value = "Small children",
            score = null
        ),
        ReviewCategoryRating(
            category = ReviewItemCategory.ADDITIONAL_DETAIL,
            code = ReviewCode.PET,
            orderNo = 1,
            value = "Pet",
            score = null
        )
    ),
    media = samplePhotos.take(3)
)

/**
 * Public entry point for one review: it chooses the layout, then adds the counters row and the
 * optional marker below it. Both layouts get the same callbacks and flags except type,
 * isFileterChpterShown and onDotClick, which only layout A takes. Each layout is a separate call
 * site, so switching isVariantB gives the other layout its own fresh remembered state instead of
 * carrying over isExpanded.
 */
@Composable
fun GuestReviewContent(
    type: ReviewType,
    data: ReviewItemData,
    disableLikeButton: Boolean,
    totalLikes: Int,
    keywords: ImmutableSet<String>,
    isVariantB: Boolean,
    isFileterChpterShown: Boolean,
    showMoreOnFullScreen: () -> Unit,
    onDotClick: () -> Unit,
    onLikeClick: () -> Unit,
    onOpenImageFullScreen: (() -> Unit)?,
    onPlanInfoClick: (String, String) -> Unit,
    onRoomInfoClick: (String, String) -> Unit,
    modifier: Modifier = Modifier,
    isDisplaySecurityHidden: Boolean = false
) {
    // animateContentSize sits outside the caller's modifier, so height changes from expanding or
    // collapsing a layout are animated, including any padding the caller adds.
    Column(Modifier.animateContentSize().then(modifier)) {
        // Both branches get the same small3 top padding, so switching layouts does not move the
        // card's top edge.
        if (isVariantB) {
            GuestReviewContentVariantB(
                data = data,
                disableLikeButton = disableLikeButton,
                totalLikes = totalLikes,
                keywords = keywords,
                showMoreOnFullScreen = showMoreOnFullScreen,
                onLikeClick = onLikeClick,
                onOpenImageFullScreen = onOpenImageFullScreen,
                onPlanInfoClick = onPlanInfoClick,
                onRoomInfoClick = onRoomInfoClick,
                modifier = Modifier.padding(top = TravelTheme.spacing.small3),
                isDisplaySecurityHidden = isDisplaySecurityHidden
            )
        } else {
            GuestReviewContentVariantA(
                type = type,
                data = data,
                disableLikeButton = disableLikeButton,
                totalLikes = totalLikes,
                keywords = keywords,
                isFileterChpterShown = isFileterChpterShown,
                showMoreOnFullScreen = showMoreOnFullScreen,
                onDotClick = onDotClick,
                onLikeClick = onLikeClick,
                onOpenImageFullScreen = onOpenImageFullScreen,
                onPlanInfoClick = onPlanInfoClick,
                onRoomInfoClick = onRoomInfoClick,
                modifier = Modifier.padding(top = TravelTheme.spacing.small3),
                isDisplaySecurityHidden = isDisplaySecurityHidden
            )
        }

        // This counters row is drawn for every review, whatever the media. Both layouts also place
        // a LikeViewCount inside their media strip when media is shown, so a review with media
        // shows the counters twice.
        LikeViewCount(
            totalLikes = totalLikes,
            totalViews = data.viewCount,
            disableLikeButton = disableLikeButton,
            onClick = onLikeClick
        )

        // The when has no else branch, so adding a value to ReviewType will not compile until it
        // is handled here. My reviews never show the marker. Provider reviews show it only in the
        // isDisplaySecurityHidden mode.
        val shouldShowQaMarker = when (type) {
            ReviewType.PROVIDER_REVIEW -> isDisplaySecurityHidden
            ReviewType.MY_REVIEW -> false
        }

        // The marker is a pill: clipped to the small radius first so the background fills only the
        // rounded shape, then padded inside that background. Its text and icon share the
        // accentPrimary color.
        if (shouldShowQaMarker) {
            TravelText(
                text = stringResource(R.string.hotel_stay_review_component_currently_displayed_label_text),
                modifier = Modifier
                    .clip(TravelTheme.radius.small)
                    .background(TravelTheme.colors.accentSecondaryContainer)
                    .padding(
                        horizontal = TravelTheme.spacing.small2,
                        vertical = TravelTheme.spacing.small1
                    ),
                color = TravelTheme.colors.accentPrimary,
                style = TravelTheme.typography.labelMedium,
                iconColor = TravelTheme.colors.accentPrimary,
                icon = IconResource.ImageVector(Icons.Outlined.Security),
                iconPadding = TravelTheme.spacing.small1,
                iconSize = TravelTheme.iconSize.small1,
                alignment = Alignment.CenterVertically,
            )
        }
    }
}

/**
 * Card layout. A rounded canvas-colored block holds the text content, and the media row sits below
 * the text inside the same block. The top-start corner is square while the other three use medium2
 * radii. Expansion state lives here and is only changed by the ghost button.
 */
@Composable
internal fun GuestReviewContentVariantB(
    data: ReviewItemData,
    disableLikeButton: Boolean,
    totalLikes: Int,
    keywords: ImmutableSet<String>,
    showMoreOnFullScreen: () -> Unit,
    onLikeClick: () -> Unit,
    onOpenImageFullScreen: (() -> Unit)?,
    onPlanInfoClick: (String, String) -> Unit,
    onRoomInfoClick: (String, String) -> Unit,
    modifier: Modifier = Modifier,
    isDisplaySecurityHidden: Boolean = false
) {
    // rememberSaveable keeps the expanded state across recreation of the host, such as a
    // configuration change. It starts collapsed.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    Column(modifier = modifier) {
        // Clip is applied before background, so the canvas color follows the rounded shape.
        Column(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = TravelTheme.spacing.medium2,
                        bottomEnd = TravelTheme.spacing.medium2,
                        bottomStart = TravelTheme.spacing.medium2
                    )
                )
                .background(TravelTheme.colors.canvas)
        ) {
            Column(
                modifier = Modifier.padding(
                    start = TravelTheme.spacing.medium1,
                    top = TravelTheme.spacing.small3,
                    end = TravelTheme.spacing.medium1,
                    bottom = TravelTheme.spacing.medium1
                )
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // overallScore is converted to Double for the star widget, and the label is
                    // hidden, so only the stars are drawn here.
                    TravelRatingStar(
                        rating = data.overallScore.toDouble(),
                        hideLabel = true,
                        format = oneOptionalDecimalFormatter
                    )

                    // When postDateTime is null, the date text is omitted, and the row holds only
                    // the stars.
                    data.postDateTime?.let {
                        TravelText(
                            text = stringResource(R.string.hotel_reservation_review_post_on_time_description_text)
                                .replace(
                                    "PostDate" to it.format(withYearDate)
                                ),
                            color = TravelTheme.colors.onCanvasSecondary,
                            style = TravelTheme.typography.labelMedium,
                        )
                    }
                }

                // Purpose and companion answers come from the first question in each category. A
                // missing category gives null, and the travel-info row then skips that item and
                // its divider. The stay month is derived from the check-in date only; a null
                // check-in date drops that item.
                GuestReviewTravelInfo(
                    arrangementType = data.questions.answerOf(ReviewItemCategory.PURPOSE)
                        ?.let { stringResource(it.textResId) },
                    cancellationType = data.questions.answerOf(ReviewItemCategory.COMPANION)
                        ?.let { stringResource(it.textResId) },
                    stayYearMonth = data.reservation.checkInDate?.let {
                        // Layout B uses the year-month stay string with the StayYearMonth token,
                        // while layout A uses a different resource with a StayMonth token. The two
                        // differ on purpose and must not be merged without checking both strings.
                        stringResource(R.string.hotel_reservation_review_year_month_stay_text)
                            .replace(
                                "StayYearMonth" to it.format(longYearAndMonthOnlyDate(Locale.getDefault()))
                            )
                    }
                )

                // Empty titles and comments are skipped rather than drawn as blank text, so no
                // stray top padding appears.
                if (data.title.isNotEmpty()) {
                    TravelText(
                        text = data.title,
                        modifier = Modifier.padding(top = TravelTheme.spacing.small3),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                    )
                }

                if (data.comment.isNotEmpty()) {
                    // The keyword set is converted to a list on every composition. softWrap is
                    // true only when the card is expanded or in the isDisplaySecurityHidden mode,
                    // so a collapsed card passes false.
                    HighlightText(
                        text = data.comment,
                        keywords = keywords.toImmutableList(),
                        modifier = Modifier.padding(top = TravelTheme.spacing.small3),
                        textColor = TravelTheme.colors.onCanvasPrimary,
                        textStyle = TravelTheme.typography.bodySmall,
                        softWrap = isExpanded || isDisplaySecurityHidden,
                    )
                }

                // Both values may be null; each one independently controls its block below and,
                // together, whether the toggle button appears.
                val roomInfo = data.reservation.item
                val planInfo = data.reservation.plan

                // The isDisplaySecurityHidden mode forces the plan and room block open and,
                // further down, hides the button, so the reader cannot collapse it.
                if (isExpanded || isDisplaySecurityHidden) {
                    // Availability is computed from the system clock on each composition. A plan
                    // whose publication window has ended, or not yet begun, is shown as plain text
                    // with the extra label under it instead of a clickable underlined name.
                    planInfo?.let { plan ->
                        val isAvailable = plan.isAvailable(Clock.systemDefaultZone())
                        val planTitleInfoText =
                            stringResource(R.string.prplandetailmodal_contents_cell_plan_title_text)
                        val roomTitleInfoText = stringResource(R.string.myroom_ttl)
                        GuestReviewPlanRoomInfo(
                            name = plan.name,
                            isAvailable = isAvailable,
                            titleLabel = planTitleInfoText,
                            noVacancyLabel = roomTitleInfoText,
                            onTextClick = {
                                onPlanInfoClick(plan.id, plan.name)
                            },
                            modifier = Modifier.padding(top = TravelTheme.spacing.small3),
                        )
                    }
                    // Room availability uses date-only publication bounds, while the plan check
                    // compares date-times, so the two can disagree on the day a window starts or
                    // ends. The room block has medium1 top padding against the plan block's
                    // small3.
                    roomInfo?.let { room ->
                        val isAvailable = room.isAvailable(Clock.systemDefaultZone())
                        val roomTitleInfoText =
                            stringResource(R.string.hotel_reservation_room_information_text)
                        val planTitleInfoText = stringResource(R.string.prroomdetailmodal_ttl_plan_text)
                        GuestReviewPlanRoomInfo(
                            name = room.name,
                            isAvailable = isAvailable,
                            titleLabel = roomTitleInfoText,
                            noVacancyLabel = planTitleInfoText,
                            onTextClick = {
                                onRoomInfoClick(room.itemId, room.name)
                            },
                            modifier = Modifier.padding(top = TravelTheme.spacing.medium1)
                        )
                    }
                }

                // The button appears only when there is a plan or room to reveal and the
                // isDisplaySecurityHidden mode is off. Its label and chevron follow isExpanded: a
                // down chevron and the first string while collapsed, an up chevron and the second
                // while expanded.
                if ((planInfo != null || roomInfo != null) && !isDisplaySecurityHidden) {
                    TravelGhostButton(
                        textString = if (!isExpanded) {
                            stringResource(jp.co.valvilio.travel.andro.design.foundation.R.string.planlist_hereplan_btn_title_text)
                        } else {
                            stringResource(jp.co.valvilio.travel.andro.design.foundation.R.string.planlist_hereplan_btn_reduced_text)
                        },
                        onClick = { isExpanded = !isExpanded },
                        modifier = Modifier.padding(top = TravelTheme.spacing.small3),
                        trailingIcon = if (isExpanded) {
                            IconResource.ImageVector(Icons.Outlined.ChevronUp)
                        } else {
                            IconResource.ImageVector(Icons.Outlined.ChevronDown)
                        }
                    )
                }

                // Only ADDITIONAL_DETAIL attributes become extra info, and codes whose label is
                // null are dropped. With sampleGuestReview, SMALL_CHILD and PET give two entries, while
                // LEISURE and SOLO are skipped.
                val categoryRatings = data.scores
                val additionalInfo = data.questions
                    .filter { it.category == ReviewItemCategory.ADDITIONAL_DETAIL }
                    .map { it.code.textResId }
                // Scores and extra info render only when scores is non-empty. A review with
                // ADDITIONAL_DETAIL answers but no scores shows neither the divider nor those
                // answers.
                if (categoryRatings.isNotEmpty()) {
                    TravelDivider(Modifier.padding(vertical = TravelTheme.spacing.medium1))
                    GuestReviewCategoryRatings(
                        ratings = categoryRatings.toImmutableList(),
                        additionalInfo = additionalInfo.filterNotNull().toImmutableList(),
                    )
                }
            }

            val reviewMedia = data.media
            // Media needs a non-null, non-empty list and the isDisplaySecurityHidden mode off.
            // Otherwise the card ends after the text block.
            if (reviewMedia != null && reviewMedia.isNotEmpty() && !isDisplaySecurityHidden) {
                val scrollState = rememberLazyListState()
                val horizontalPadding = TravelTheme.spacing.medium1
                // Start padding shrinks once the row has been scrolled
                val startPadding by remember {
                    derivedStateOf { if (scrollState.canScrollBackward) 0.dp else horizontalPadding }
                }
                // Each review media item is mapped with toMedia and copied into an immutable list
                // on every composition. The trailing lambda supplies the counters row that
                // MediaRow places with the media.
                MediaRow(
                    mediaList = reviewMedia.map { it.toMedia() }.toImmutableList(),
                    modifier = Modifier.padding(bottom = TravelTheme.spacing.medium1),
                    containerColor = DpSize(200.dp, 200.dp),
                    width = startPadding,
                ) {
                    LikeViewCount(
                        totalLikes = totalLikes,
                        totalViews = data.viewCount,
                        disableLikeButton = disableLikeButton,
                        onClick = onLikeClick
                    )
                }
            }
        }

        // Fixed small3 gap below the card, outside the rounded block, so it stays transparent.
        VerticalSpacer(
            size = SizeValue(TravelTheme.spacing.small3)
        )
    }
}

/**
 * List layout without a card background. Order is: header row, travel info, photo carousel, title,
 * comment, plan and room block, toggle, scores, closing divider. Media comes before the text here,
 * and the layout ends with its own divider, which layout B does not draw.
 */
@Composable
internal fun GuestReviewContentVariantA(
    type: ReviewType,
    data: ReviewItemData,
    disableLikeButton: Boolean,
    totalLikes: Int,
    keywords: ImmutableSet<String>,
    isFileterChpterShown: Boolean,
    showMoreOnFullScreen: () -> Unit,
    onDotClick: () -> Unit,
    onLikeClick: () -> Unit,
    onOpenImageFullScreen: (() -> Unit)?,
    onPlanInfoClick: (String, String) -> Unit,
    onRoomInfoClick: (String, String) -> Unit,
    modifier: Modifier = Modifier,
    isDisplaySecurityHidden: Boolean = false
) {
    // Saveable expanded flag, separate from layout B's, starting collapsed.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    Column(
        modifier = modifier
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TravelRatingStar(
                rating = data.overallScore.toDouble(),
                hideLabel = true,
                format = oneOptionalDecimalFormatter
            )

            data.postDateTime?.let {
                TravelText(
                    text = stringResource(R.string.hotel_reservation_review_post_on_time_description_text)
                        .replace(
                            "PostDate" to it.format(withYearDate)
                        ),
                    color = TravelTheme.colors.onCanvasSecondary,
                    style = TravelTheme.typography.labelMedium,
                )
            }

            // The dots button exists only when the caller asks for it. Without it, the header row
            // holds just the stars and date.
            if (isFileterChpterShown) {
                // weight(1f) makes the box take the row's remaining width, so aligning the button
                // to TopEnd pins it to the right edge whatever the date length.
                Box(modifier = Modifier.weight(1f)) {
                    TravelIconButtonWithoutPadding(
                        icon = IconResource.ImageVector(Icons.Outlined.HorizontalDots),
                        onClick = onDotClick,
                        modifier = Modifier.align(Alignment.TopEnd),
                        iconSize = TravelTheme.iconSize.large1,
                        contentColor = TravelTheme.colors.onCanvasSecondary,
                    )
                }
            }
        }

        // Same inputs as layout B's travel row, except for the stay-month resource and its token.
        GuestReviewTravelInfo(
            arrangementType = data.questions.answerOf(ReviewItemCategory.PURPOSE)
                ?.let { stringResource(it.textResId) },
            cancellationType = data.questions.answerOf(ReviewItemCategory.COMPANION)
                ?.let { stringResource(it.textResId) },
            stayYearMonth = data.reservation.checkInDate?.let {
                // Formats the check-in date with longYearAndMonthOnlyDate for the device's default
                // locale and passes it to replace under the StayMonth token.
                stringResource(R.string.hotel_reservation_review_month_stay_text)
                    .replace(
                        "StayMonth" to it.format(longYearAndMonthOnlyDate(Locale.getDefault()))
                    )
            }
        )

        // Declared before the media check so its slot and saved value do not depend on whether the
        // carousel is shown. Null means the carousel has no selection yet, and onChange writes
        // back whatever index the carousel reports.
        var selectedMediaIndex by rememberSaveable { mutableStateOf<Int?>(null) }

        val reviewMedia = data.media
        // The same media gate as layout B. The carousel gets a fixed height of 220dp.
        if (reviewMedia != null && reviewMedia.isNotEmpty() && !isDisplaySecurityHidden) {
            ReviewPhotoCarousel(
                images = reviewMedia.toImmutableList(),
                selectedIndex = selectedMediaIndex,
                onChange = { selectedMediaIndex = it },
                modifier = Modifier
                    .padding(top = TravelTheme.spacing.small3)
                    .height(220.dp),
            ) {
                // Counters row overlaid in the carousel's content slot.
                LikeViewCount(
                    totalLikes = totalLikes,
                    totalViews = data.viewCount,
                    disableLikeButton = disableLikeButton,
                    onClick = onLikeClick
                )
            }
        }

        if (data.title.isNotEmpty()) {
            TravelText(
                text = data.title,
                modifier = Modifier.padding(top = TravelTheme.spacing.small3),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
            )
        }

        if (data.comment.isNotEmpty()) {
            HighlightText(
                text = data.comment,
                keywords = keywords.toImmutableList(),
                modifier = Modifier.padding(top = TravelTheme.spacing.small3),
                textColor = TravelTheme.colors.onCanvasPrimary,
                textStyle = TravelTheme.typography.bodySmall,
                softWrap = isExpanded || isDisplaySecurityHidden,
            )
        }

        val roomInfo = data.reservation.item
        val planInfo = data.reservation.plan

        // Same rules as layout B: shown when expanded or in the isDisplaySecurityHidden mode. Plan
        // and room are each optional.
        if (isExpanded || isDisplaySecurityHidden) {
            planInfo?.let { plan ->
                val isAvailable = plan.isAvailable(Clock.systemDefaultZone())
                val planTitleInfoText =
                    stringResource(R.string.prplandetailmodal_contents_cell_plan_title_text)
                val roomTitleInfoText = stringResource(R.string.myroom_ttl)
                GuestReviewPlanRoomInfo(
                    name = plan.name,
                    isAvailable = isAvailable,
                    titleLabel = planTitleInfoText,
                    noVacancyLabel = roomTitleInfoText,
                    onTextClick = {
                        onPlanInfoClick(plan.id, plan.name)
                    },
                    modifier = Modifier.padding(top = TravelTheme.spacing.small3),
                )
            }

            roomInfo?.let { room ->
                val isAvailable = room.isAvailable(Clock.systemDefaultZone())
                val roomTitleInfoText =
                    stringResource(R.string.hotel_reservation_room_information_text)
                val planTitleInfoText = stringResource(R.string.prroomdetailmodal_ttl_plan_text)
                GuestReviewPlanRoomInfo(
                    name = room.name,
                    isAvailable = isAvailable,
                    titleLabel = roomTitleInfoText,
                    noVacancyLabel = planTitleInfoText,
                    onTextClick = {
                        onRoomInfoClick(room.itemId, room.name)
                    },
                    modifier = Modifier.padding(top = TravelTheme.spacing.medium1)
                )
            }
        }

        // The toggle appears only if there is something to reveal and the mode does not already
        // force it open.
        if ((planInfo != null || roomInfo != null) && !isDisplaySecurityHidden) {
            TravelGhostButton(
                textString = if (!isExpanded) {
                    stringResource(jp.co.valvilio.travel.andro.design.foundation.R.string.planlist_hereplan_btn_title_text)
                } else {
                    stringResource(jp.co.valvilio.travel.andro.design.foundation.R.string.planlist_hereplan_btn_reduced_text)
                },
                onClick = { isExpanded = !isExpanded },
                modifier = Modifier.padding(top = TravelTheme.spacing.small3),
                trailingIcon = if (isExpanded) {
                    IconResource.ImageVector(Icons.Outlined.ChevronUp)
                } else {
                    IconResource.ImageVector(Icons.Outlined.ChevronDown)
                }
            )
        }

        // Only ADDITIONAL_DETAIL attributes become extra info, and codes whose label is null are
        // dropped. With sampleGuestReview, SMALL_CHILD and PET give two entries, while LEISURE and SOLO
        // are skipped.
        val categoryRatings = data.scores
        val additionalInfo = data.questions
            .filter { it.category == ReviewItemCategory.ADDITIONAL_DETAIL }
            .map { it.code.textResId }
        // As in layout B, extra info is shown only alongside a non-empty scores list.
        if (categoryRatings.isNotEmpty()) {
            TravelDivider(Modifier.padding(vertical = TravelTheme.spacing.medium1))
            GuestReviewCategoryRatings(
                ratings = categoryRatings.toImmutableList(),
                additionalInfo = additionalInfo.filterNotNull().toImmutableList(),
            )
        }
        // Closing divider drawn whatever the content, so stacked reviews are separated.
        TravelDivider(
            modifier = Modifier.padding(vertical = TravelTheme.spacing.medium1)
        )
    }
}

/**
 * Shows one booked plan or room as a bold caption followed by its name. When isAvailable is true,
 * the name is underlined and clickable and calls onTextClick. When it is false, the name is plain
 * and noVacancyLabel is added under it. Callers pass a second resource string as that label.
 */
@Composable
private fun GuestReviewPlanRoomInfo(
    name: String,
    isAvailable: Boolean,
    titleLabel: String,
    noVacancyLabel: String,
    onTextClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1)
    ) {
        TravelText(
            text = titleLabel,
            color = TravelTheme.colors.onCanvasSecondary,
            style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
        )
        // Clickability and underline are chosen from the same flag, so an unavailable entry never
        // looks like a link.
        TravelText(
            text = name,
            modifier = if (isAvailable) {
                Modifier.clickable(onClick = onTextClick)
            } else {
                Modifier
            },
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodySmall.copy(
                fontWeight = FontWeight.Bold,
                textDecoration = if (isAvailable) TextDecoration.Underline else null
            ),
        )
        if (!isAvailable) {
            TravelText(
                text = noVacancyLabel,
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium,
            )
        }
    }
}

/**
 * Lays out up to three short secondary labels in one row, separated by vertical dividers. A
 * divider is drawn only before an item when some item before it exists. Empty strings count as
 * missing for the first two, but stayYearMonth is only checked for null.
 */
@Composable
private fun GuestReviewTravelInfo(
    arrangementType: String?,
    cancellationType: String?,
    stayYearMonth: String?,
    modifier: Modifier = Modifier
) {
    // textHeight is shared by all labels: each one writes its measured height on size change, and
    // each divider reads it. The value is 0 until the first measurement, so dividers start at zero
    // height and take their real height after that change triggers recomposition.
    Row(modifier = modifier) {
        // Height of the texts, used to size the dividers between them
        var textHeight by remember { mutableIntStateOf(0) }

        // takeIf drops an empty string, so "" behaves like null and leaves no gap.
        arrangementType?.takeIf(String::isNotEmpty)?.let { visibleType ->
            TravelText(
                text = visibleType,
                modifier = Modifier.onSizeChanged { textHeight = it.height },
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium,
            )
        }

        // Example: purpose null, companion given, stay given gives no divider before the companion
        // but one before the stay month.
        cancellationType?.takeIf(String::isNotEmpty)?.let { visibleType ->
            if (!arrangementType.isNullOrEmpty()) {
                VerticalDivider(
                    modifier = Modifier
                        .height(with(LocalDensity.current) { textHeight.toDp() })
                        .padding(horizontal = TravelTheme.spacing.small3)
                )
            }
            TravelText(
                text = visibleType,
                modifier = Modifier.onSizeChanged { textHeight = it.height },
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium,
            )
        }

        // Null-only check: an empty stayYearMonth still draws its (empty) text and, if an earlier
        // item exists, a divider before it.
        stayYearMonth?.let {
            // The divider's height is textHeight converted to dp with the current density; the
            // horizontal padding adds space on both sides of the line.
            if (!arrangementType.isNullOrEmpty() || !cancellationType.isNullOrEmpty()) {
                VerticalDivider(
                    modifier = Modifier
                        .height(with(LocalDensity.current) { textHeight.toDp() })
                        .padding(horizontal = TravelTheme.spacing.small3)
                )
            }
            TravelText(
                text = stayYearMonth,
                modifier = Modifier.onSizeChanged { textHeight = it.height },
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium,
            )
        }
    }
}

/**
 * Lists category scores as wrapping "label score" items, then an optional single line naming the
 * additional-detail answers. FlowRow wraps items onto new lines when they exceed the width, with
 * small1 spacing between lines.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun GuestReviewCategoryRatings(
    ratings: ImmutableList<ReviewCategoryRating>,
    additionalInfo: ImmutableList<Int>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2)
    ) {
        FlowRow(
            Modifier,
            verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1)
        ) {
            // Each entry's label comes from its code's resource, and a null score becomes an empty
            // string. For example, a code whose label is "Room" with score "4" gives "Room 4",
            // while a null score gives "Room " with a trailing space.
            ratings
                .forEach { rating ->
                    TravelText(
                        text = "${stringResource(rating.code.textResId)} ${rating.score.orEmpty()}",
                        color = TravelTheme.colors.onCanvasSecondary,
                        style = TravelTheme.typography.labelMedium
                    )
                }
        }
        // Skipped when no additional-detail codes remain. Otherwise it is a prefix resource, ": ",
        // then the labels joined by commas with no spaces, so the sample review gives its two
        // labels as "prefix: A,B".
        additionalInfo.takeIf { it.isNotEmpty() }?.let {
            TravelText(
                text = stringResource(jp.co.valvilio.travel.andro.design.foundation.R.string.hotel_reservation_detail_search_review_searching_infomation_text) +
                    ": " +
                    additionalInfo.map { stringResource(it) }.joinToString(","),
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.labelMedium
            )
        }
    }
}

/**
 * Counters row with a like toggle overlaid on its start. The Box draws the Row first and the
 * toggle after it, so the toggle sits on top at CenterStart, over the empty space reserved by the
 * spacer.
 */
@Composable
private fun LikeViewCount(
    totalLikes: Int,
    totalViews: Int,
    disableLikeButton: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Negative offsets move the whole row up and left by small3 without changing the space it
    // takes in layout, so neighbors do not move.
    Box(
        modifier = modifier.offset(
            -TravelTheme.spacing.small3,
            -TravelTheme.spacing.small3
        )
    ) {
        Row(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = TravelTheme.spacing.small3),
            horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium2),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Leaves room at the start of the row where the toggle is drawn, so the like count is
            // not hidden under it.
            HorizontalSpacer(
                size = SizeValue(TravelTheme.spacing.medium2)
            )
            // Both counts go through the shared numberFormatter, so large values such as 3100000
            // in the previews are formatted the same way as small ones.
            val formattedLikes = numberFormatter.format(totalLikes)
            TravelText(
                text = formattedLikes,
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
            )
            val formattedViews = numberFormatter.format(totalViews)
            TravelText(
                text = formattedViews,
                color = TravelTheme.colors.onCanvasSecondary,
                style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                iconColor = TravelTheme.colors.onCanvasSecondary,
                icon = IconResource.ImageVector(Icons.Outlined.SeeEye),
                iconPadding = TravelTheme.spacing.small3,
                iconSize = TravelTheme.iconSize.large1,
                alignment = Alignment.CenterVertically,
            )
        }
        // The toggle's selected state follows disableLikeButton, and it stays enabled whatever
        // that value is. Each tap only calls onClick, so the caller decides the new state.
        TravelLikeLottieToggle(
            isSelected = disableLikeButton,
            onLike = { onClick() },
            modifier = Modifier.align(Alignment.CenterStart),
            enabled = true,
        )
    }
}

/**
 * Interactive preview: isLiked is held here and flipped by onLikeClick, then fed back as
 * disableLikeButton, so tapping the toggle changes its selected state. It uses layout A without
 * the dots button.
 */
@Composable
fun PreviewGuestReviewContent() {
    // Plain remember, so the liked state resets whenever the preview leaves composition.
    var isLiked by remember { mutableStateOf(false) }
    TravelTheme {
        GuestReviewContent(
            type = ReviewType.PROVIDER_REVIEW,
            data = sampleGuestReview,
            disableLikeButton = isLiked,
            totalLikes = 0,
            keywords = persistentSetOf(),
            isVariantB = false,
            isFileterChpterShown = false,
            showMoreOnFullScreen = {},
            onDotClick = {},
            onLikeClick = { isLiked = !isLiked },
            onOpenImageFullScreen = {},
            onPlanInfoClick = { _, _ -> },
            onRoomInfoClick = { _, _ -> }
        )
    }
}

/**
 * Layout A with the dots button and the isDisplaySecurityHidden mode on. With PROVIDER_REVIEW, the
 * marker label appears, the carousel and toggle button are hidden, and plan and room details are
 * shown without expanding.
 */
@Composable
fun PreviewGuestReviewContentVariantA() {
    TravelTheme(
        content = {
            GuestReviewContent(
                type = ReviewType.PROVIDER_REVIEW,
                data = sampleGuestReview,
                disableLikeButton = true,
                totalLikes = 10000,
                keywords = persistentSetOf(),
                isVariantB = false,
                isFileterChpterShown = true,
                showMoreOnFullScreen = {},
                onDotClick = {},
                onLikeClick = {},
                onOpenImageFullScreen = {},
                onPlanInfoClick = { _, _ -> },
                onRoomInfoClick = { _, _ -> },
                isDisplaySecurityHidden = true,
            )
        }
    )
}

/**
 * Layout B with default isDisplaySecurityHidden, so media, the toggle button and a collapsed
 * comment are shown. isFileterChpterShown is true here but layout B does not take it, so no dots
 * button appears.
 */
@Composable
fun PreviewGuestReviewContentVariantB() {
    TravelTheme(
        content = {
            GuestReviewContent(
                type = ReviewType.PROVIDER_REVIEW,
                data = sampleGuestReview,
                disableLikeButton = false,
                totalLikes = 3100000,
                keywords = persistentSetOf(),
                isVariantB = true,
                isFileterChpterShown = true,
                showMoreOnFullScreen = {},
                onDotClick = {},
                onLikeClick = {},
                onOpenImageFullScreen = {},
                onPlanInfoClick = { _, _ -> },
                onRoomInfoClick = { _, _ -> },
            )
        }
    )
}

/**
 * Counters row alone, with large counts and the toggle in its selected state.
 */
@Composable
fun PreviewLikeViewCount() {
    TravelTheme(
        content = {
            LikeViewCount(
                totalLikes = 3100000,
                totalViews = 10000,
                disableLikeButton = true,
                onClick = {}
            )
        }
    )
}

/** The code of a review's answer in one travel-info category (purpose or companion), null when unanswered. */
private fun List<ReviewCategoryRating>.answerOf(category: ReviewItemCategory): ReviewCode? =
    firstOrNull { it.category == category }?.code

/** A booked plan can still be booked while today is within its publication period (an open end is no limit). */
private fun ReviewReservationPlanInfo.isAvailable(clock: Clock): Boolean {
    // Reads the current date-time from the given clock; the composables pass the system default
    // zone clock, so the result can change between recompositions.
    val now = java.time.LocalDateTime.now(clock)
    // A null bound makes its comparison null, and null != true is true, so a missing bound never
    // blocks. For example, no start and an end one hour before now gives isBefore true and the
    // plan is unavailable, while an end exactly equal to now still counts as available.
    return publicationStartDateTime?.isAfter(now) != true && publicationEndDateTime?.isBefore(now) != true
}

/** A booked room can still be booked while today is within its publication period (an open end is no limit). */
private fun ReviewReservationRoomInfo.isAvailable(clock: Clock): Boolean {
    // Date-only check: both bounds are inclusive of today, since a start of today is not after
    // today and an end of today is not before it.
    val today = LocalDate.now(clock)
    // With both bounds null, the room is always available. An end date of yesterday makes
    // isBefore(today) true, so it is unavailable.
    return publicationStartDate?.isAfter(today) != true && publicationEndDate?.isBefore(today) != true
}
