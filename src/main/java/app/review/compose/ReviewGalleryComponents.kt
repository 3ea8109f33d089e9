/*
 * Defines sample review data and the composables that show a review card next to a like toggle
 * with its count. sampleReview is built through the private factory functions at the end of the
 * file. Those factories share names with the response classes but take different parameter names,
 * so the named arguments pick the factory, which then forwards each value to the real constructor.
 * ReviewGalleryOverlay places ReviewGalleryCard and LikeCountOverlay in one row and remembers no
 * state itself. The like flag, the count and every click handler come from the caller, as
 * PreviewReviewGalleryOverlay shows with remembered state.
 */
package app.review.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.review.media.ReviewStatus
import app.review.models.AgeGroup
import app.review.models.Gender2
import java.time.LocalDate
import java.time.ZonedDateTime
import jp.co.valvilio.travel.andro.design.foundation.card.TravelCard
import jp.co.valvilio.travel.andro.design.foundation.component.LikeToggleColors
import jp.co.valvilio.travel.andro.design.foundation.component.LikeToggleDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelLikeToggle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import review.responses.ReviewItemData
import review.responses.ReviewProvider
import review.responses.ReviewReservation
import review.responses.ReviewReservationRoomInfo
import review.responses.ReviewUserProfile
import review.responses.ReviewMedia
import review.responses.ReviewReply
import review.responses.ReviewReservationPlanInfo

/**
 * Check-in and check-out follow the current day, so the reservation always spans one night
 * starting today, while the room info dates stay fixed. childCount comes out as 0 because the
 * total and adult counts are both 2.
 */
val sampleReview = ReviewItemData(
    id = "1",
    reviewId = "v1ReviewId1",
    reviewComment = "素敵で清潔。温泉と食事をお勧めします。",
    commentsRecommendation = "とても素敵で清潔です。温泉とホテルの食事は本当にお勧めです。また、ホテルには子供向けの設備やサービスが充実しており、家族連れでも安心して楽しめると思います。例えば、子供用のプレイルームや、ベビーベッドの貸し出しサービス、アレルギー対応の食事メニューなどがあります。スタッフの方々も親切で、子供たちに優しく接してくれ、親としては大変助かりました。温泉も広々としており、露天風呂からの景色は最高でした。食事はビュッフェスタイルで、和食、洋食、中華など、様々な料理が楽しめます。デザートも豊富で、子供も大人も大満足でした。",
    isLiked = true,
    isAnonymous = true,
    isHidden = false,
    imageCount = 1,
    commentCount = 1,
    anonymityInfo = ReviewStatus.POSTED,
    hideReason = "hideReason1",
    postedAt = ZonedDateTime.parse("2024-08-08T06:45:47.627Z"),
    provider = ReviewProvider(
        id = "provider1",
        thumbnailUrl = "thumbnailUrl1",
        name = "name1",
        prefecture = "prefecture1",
        area = "area1",
        isYado = true
    ),
    reservation = ReviewReservation(
        id = "reservationId1",
        checkInDate = LocalDate.now(),
        checkOutDate = LocalDate.now().plusDays(1),
        ageCategory = null,
        roomInfo = ReviewReservationRoomInfo(
            name = "itemName1",
            checkInDate = LocalDate.of(2025, 8, 4),
            checkOutDate = LocalDate.of(2025, 8, 5)
        ),
        isOneDayPlan = true,
        isDayUse = true,
        adultCount = 2,
        totalGuestCount = 2,
        rating = 2
    ),
    author = ReviewUserProfile(
        id = "userId1",
        nickname = null,
        thumbnailUrl = null,
        bio = "Some Bio",
        title = "Taro FPS大好きVTUBER",
        gender = Gender2.FEMALE,
        postedReviewCompCount = 1,
        halfYearlyReviewCompCount = 1,
        halfYearlyGoodCount = 1,
        isFollowing = true,
        isBlocking = true,
        ageGroup = AgeGroup.THIRTY,
        isGuest = null,
        isCompleted = null,
        authorImages = null
    ),
    goodCount = 5,
    resImages = emptyList(),
    plans = emptyList(),
    upRes = emptyList(),
    reviewImages = emptyList()
)

/**
 * いいね数とハートを表示するコンポーザブル
 * @param likeCount 表示するいいね数
 * @param isLiked いいねが押されているかどうか
 * @param modifier レイアウト調整
 * @param fontSize ハートアイコンのサイズ
 * @param iconColors ハートアイコンの色
 */
@Composable
fun LikeCount(
    likeCount: Int,
    isLiked: Boolean,
    modifier: Modifier = Modifier,
    fontSize: Dp = TravelTheme.iconSize.large1,
    iconColors: LikeToggleColors = LikeToggleDefaults.colors()
) {
    // This is the display-only variant. The toggle receives onLike = null, so no tap handler is
    // supplied. The icon and the count sit side by side with small3 spacing and are centred
    // vertically.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small3)
    ) {

        // fontSize sets the icon's box through Modifier.size rather than a text size, and the
        // circular low2 shadow is drawn around that box.
        TravelLikeToggle(
            isLiked,
            Modifier.shadow(TravelTheme.shadow.low2, CircleShape).size(fontSize),
            onLike = null,
            isDisabled = false,
            colors = iconColors
        )

        // The count uses bold bodySmall and the same circular low2 shadow as the icon, so the two
        // read as one unit over any background.
        TravelText(
            text = likeCount.toString(),
            color = TravelTheme.colors.onCanvasVariant,
            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
            modifier = Modifier.shadow(TravelTheme.shadow.low2, CircleShape)
        )

    }
}

/**
 * Stacks the toggle above its count inside a fixed box, with the toggle at top centre and the
 * count at bottom centre. Unlike LikeCount, taps are forwarded to onClick.
 */
@Composable
fun LikeCountOverlay(
    likeCount: Int,
    isLiked: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    fontSize: Dp = TravelTheme.iconSize.large1,
    iconColors: LikeToggleColors = LikeToggleDefaults.colors()
) {
    // The shape and shadow are read once and shared by both children, so the icon and the count
    // cast the same shadow.
    val shape = CircleShape
    val toggleShadow = TravelTheme.shadow.low2

    // The caller's modifier is applied first and this 58 dp size is then applied regardless of
    // fontSize, so the box keeps that size even when fontSize changes.
    Box(modifier = modifier.size(58.dp)) {
        TravelLikeToggle(
            isLiked,
            onLike = { onClick() },
            modifier = Modifier
                .align(Alignment.TopCenter)
                .shadow(toggleShadow, shape)
                .size(fontSize),
            isDisabled = false,
            colors = iconColors
        )

        TravelText(
            text = likeCount.toString(),
            color = TravelTheme.colors.onCanvasVariant,
            style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
            modifier = Modifier
                .shadow(toggleShadow, shape)
                .align(Alignment.BottomCenter)
        )
    }
}

/**
 * Previews the display-only row in the liked state with a count of five.
 */
@Composable
@Preview
private fun PreviewLikeCount() {
    TravelTheme {
        LikeCount(
            likeCount = 5,
            isLiked = true
        )
    }
}

@Composable
@Preview
private fun PreviewLikeCountOverlay() {
    TravelTheme {
        LikeCountOverlay(
            likeCount = 5,
            isLiked = true,
            onClick = {}
        )
    }
}

/**
 * Renders the card with sampleReview and no-op callbacks.
 */
@Composable
@Preview
@Suppress("FunctionName")
fun PreviewReviewGalleryCard() {
    TravelTheme {
        ReviewGalleryCard(
            review = sampleReview,
            readMore = {},
            onAvatarClick = {}
        )
    }
}

@Composable
@Preview
@Suppress("FunctionName")
fun PreviewReviewGalleryOverlay() {
    // The states are remembered here so interaction in the preview survives recomposition.
    val showFullReview = remember { mutableStateOf(false) }
    val isLiked = remember { mutableStateOf(false) }
    // The count starts at 3 and is kept as an int state, so the preview's taps can change it.
    val likeCount = remember { mutableIntStateOf(3) }

    TravelTheme {
        // The like callback adjusts the count before flipping the flag because it reads the old
        // flag. Starting from 3 and not liked, one tap gives 4 and liked, and a second tap gives 3
        // and not liked. The last argument passes null for onAvatarClick.
        TravelSurface { ReviewGalleryOverlay(sampleReview, isLiked.value, likeCount.intValue, { showFullReview.value = true }, { if (isLiked.value) likeCount.intValue-- else likeCount.intValue++; isLiked.value = !isLiked.value }, null) }
    }
}

/**
 * Wraps the review content in a translucent TravelCard with equal medium1 padding on all four
 * sides. readMore is passed on as the content's onMoreClick.
 */
@Suppress("FunctionName")
@Composable
fun ReviewGalleryCard(
    review: ReviewItemData,
    readMore: () -> Unit,
    onAvatarClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The media background variant is drawn at 60 percent alpha, so whatever lies behind the card
    // shows through it.
    val containerColors = TravelTheme.colors.mediaBackgroundVariant.copy(alpha = 0.6f)

    val shape = TravelTheme.radius.medium

    // ReviewCardContent returns a function of the card's content scope. That function is invoked
    // at once with this, so its items are emitted inside the card. Modifier.then(modifier) yields
    // the caller's modifier unchanged.
    TravelCard(
        content = {
            ReviewCardContent(
                onAvatarClick = onAvatarClick,
                reviewItem = review,
                onMoreClick = readMore
            )(this)
        },
        color = containerColors,
        shape = shape,
        contentPadding = PaddingValues(
            TravelTheme.spacing.medium1,
            TravelTheme.spacing.medium1,
            TravelTheme.spacing.medium1,
            TravelTheme.spacing.medium1
        ),
        modifier = Modifier.then(modifier)
    )
}

/**
 * レビューカードといいね数を並べて表示するオーバーレイ
 *
 * @param review 表示するレビュー
 * @param isLiked いいね済みかどうか
 * @param likesCount いいね数
 * @param readMore さらに表示する
 * @param onLikeClick いいねをクリック
 * @param onAvatarClick ユーザーアイコンをクリック
 * @param modifier レイアウト調整
 */
@Suppress("FunctionName")
@Composable
fun ReviewGalleryOverlay(
    review: ReviewItemData,
    isLiked: Boolean,
    likesCount: Int,
    readMore: () -> Unit,
    onLikeClick: () -> Unit,
    onAvatarClick: (() -> Unit)?,
    modifier: Modifier = Modifier
) {
    // The row keeps its children top-aligned, indents its start by medium2 and puts medium1
    // between the card and the likes.
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1),
        modifier = modifier.padding(start = TravelTheme.spacing.medium2)
    ) {
        // weight(1f) gives the card all the width the like overlay leaves over, so a wider count
        // narrows the card instead of pushing the likes off the row.
        ReviewGalleryCard(
            review = review,
            readMore = readMore,
            onAvatarClick = onAvatarClick,
            modifier = Modifier.weight(1f)
        )

        // The like overlay uses the dark toggle colours and overrides the row's top alignment to
        // sit at the bottom. It is padded by medium2 on each side and small3 vertically.
        LikeCountOverlay(
            likeCount = likesCount,
            isLiked = isLiked,
            onClick = onLikeClick,
            iconColors = LikeToggleDefaults.darkColors(),
            modifier = Modifier
                .padding(
                    horizontal = TravelTheme.spacing.medium2,
                    vertical = TravelTheme.spacing.small3
                )
                .align(Alignment.Bottom)
        )
    }
}

// The preview data above is written in an older form of the review model (ApiClient copies name
// these fields so); these map its names onto the current response classes.
private fun ReviewItemData(
    id: String, reviewId: String, reviewComment: String, commentsRecommendation: String, isLiked: Boolean,
    isAnonymous: Boolean, isHidden: Boolean, imageCount: Int, commentCount: Int, anonymityInfo: ReviewStatus,
    hideReason: String?, postedAt: ZonedDateTime?, provider: ReviewProvider, reservation: ReviewReservation,
    author: ReviewUserProfile, goodCount: Int, resImages: List<ReviewMedia>, plans: List<ReviewReservationPlanInfo>,
    upRes: List<ReviewReply>, reviewImages: List<ReviewMedia>,
) = ReviewItemData(
    id = id, v1ReviewId = reviewId, title = reviewComment, comment = commentsRecommendation, isAnonymous = isAnonymous,
    isLiked = isLiked, likeCount = goodCount, status = anonymityInfo, hideReason = hideReason, postDateTime = postedAt,
    provider = provider, reservation = reservation, overallScore = 0, author = author, replies = upRes,
    scores = emptyList(), questions = emptyList(), media = reviewImages + resImages,
)

/**
 * Forwards the provider fields by name and leaves isPetsAllowed null.
 */
private fun ReviewProvider(id: String, thumbnailUrl: String?, name: String, prefecture: String?, area: String?, isYado: Boolean) =
    ReviewProvider(id = id, thumbnailUrl = thumbnailUrl, name = name, prefecture = prefecture, area = area, isPetsAllowed = null)

/**
 * childCount is totalGuestCount minus adultCount, with a missing adult count read as 0 and a
 * missing total giving null. For 2 guests and 2 adults it is 0, and for 3 guests with no adult
 * count it would be 3. roomInfo becomes item, and the plan and meal flags stay null.
 */
private fun ReviewReservation(
    id: String?, checkInDate: LocalDate?, checkOutDate: LocalDate?, ageCategory: Any?, roomInfo: ReviewReservationRoomInfo?,
    isOneDayPlan: Boolean, isDayUse: Boolean, adultCount: Int?, totalGuestCount: Int?, rating: Int,
) = ReviewReservation(
    reservationId = id, checkInDate = checkInDate, checkOutDate = checkOutDate, plan = null, item = roomInfo,
    isDinnerIncluded = null, isBreakfastIncluded = null, adultCount = adultCount,
    childCount = totalGuestCount?.minus(adultCount ?: 0), maleGuestCount = null, femaleGuestCount = null,
)

/**
 * The room's check-in and check-out dates are stored as its publication start and end dates.
 */
private fun ReviewReservationRoomInfo(name: String, checkInDate: LocalDate?, checkOutDate: LocalDate?) =
    ReviewReservationRoomInfo(name = name, publicationStartDate = checkInDate, publicationEndDate = checkOutDate)

/**
 * The half-yearly good count and the posted review count are widened to Long and stored as
 * likeCount and reviewCount. Age and gender are marked visible and the profile is marked not
 * editable, while the avatar, cover image, links, view count and travel fields stay null.
 */
private fun ReviewUserProfile(
    id: String, nickname: String?, thumbnailUrl: String?, bio: String?, title: String?, gender: Gender2?,
    postedReviewCompCount: Int, halfYearlyReviewCompCount: Int, halfYearlyGoodCount: Int, isFollowing: Boolean,
    isBlocking: Boolean, ageGroup: AgeGroup?, isGuest: Boolean?, isCompleted: Boolean?, authorImages: List<ReviewMedia>?,
) = ReviewUserProfile(
    userId = id, profileAvatar = null, coverImage = null, userBio = bio, nickname = nickname, gender = gender,
    likeCount = halfYearlyGoodCount.toLong(), viewCount = null, reviewCount = postedReviewCompCount.toLong(),
    isAgeAndGenderVisible = true, isEditable = false, ageRange = ageGroup, snsLinks = null, travelPurpose = null,
    travelCompanion = null,
)
