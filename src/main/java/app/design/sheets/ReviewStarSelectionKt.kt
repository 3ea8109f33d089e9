/*
 * Builds the post-review rating editor in Compose: an overall star row followed by one star row
 * per category, or only a caption banner when read-only. PostReviewStarSelectSection owns saveable
 * expanded and measured-height state and picks either a plain list (CategoryRatings) or a
 * collapsible one (ExpandableReviewsStarsSection) that shows two categories until expanded. Star
 * taps and checkbox toggles are only reported upward through onOverallScoreChange or
 * onCategoryInfoChange, and no rating is stored here, so the caller must pass the updated score
 * and categoryInfos back in for a change to appear. The collapsed list reports its own measured
 * height, and that height sizes a gradient drawn over it.
 */
package app.design.sheets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.postreview.PostReviewCategoryRating
import app.review.compose.RatingStarSelection
import app.review.media.ReviewCode
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.design.foundation.component.BannerStyle
import jp.co.valvilio.travel.andro.design.foundation.component.TravelCheckbox
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelExpandableGeneric
import jp.co.valvilio.travel.andro.design.foundation.component.TravelIcon
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNotificationBannerError
import jp.co.valvilio.travel.andro.design.foundation.component.TravelNotificationBannerInformation
import jp.co.valvilio.travel.andro.design.foundation.component.TravelOutlinedButton
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Info
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.isNightMode
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Lays out the rows in list order. Each row's callbacks capture that row's info, so every report
 * carries the category plus the current values of the fields that did not change. For example,
 * tapping the third star on an enabled row reports (category, 3, true).
 */
@Composable
private fun CategoryRatings(
    categoryInfos: ImmutableList<PostReviewCategoryRating>,
    onCategoryInfoChange: (category: ReviewCode, score: Int, isEnable: Boolean) -> Unit,
    onInfoClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // Every row except the last gets large1 bottom padding, so the spacing appears only
        // between rows and never below the list.
        categoryInfos.forEachIndexed { index, info ->
            CategoryStarSelection(
                categoryRating = info,
                labelWidth = 112.dp,
                score = info.score,
                isEnabled = info.isEnabled,
                onInfoClicked = onInfoClicked,
                // The checkbox flips the category's flag (as the compiled CategoryToggleAction, !selected)
                onCheckboxClicked = {
                    onCategoryInfoChange(
                        info.category,
                        info.score,
                        !info.isEnabled
                    )
                },
                onStarClicked = { newScore ->
                    onCategoryInfoChange(info.category, newScore, info.isEnabled)
                },
                modifier = Modifier.padding(bottom = if (index == categoryInfos.lastIndex) 0.dp else TravelTheme.spacing.large1)
            )
        }
    }
}

/**
 * One row: a fixed-width label column holding the name, an optional info icon and an optional
 * checkbox, next to a star bar that fills the rest. The stars and their read-only state follow the
 * separate score and isEnabled parameters, not fields read from categoryRating.
 */
@Composable
private fun CategoryStarSelection(
    categoryRating: PostReviewCategoryRating,
    labelWidth: Dp,
    score: Int,
    isEnabled: Boolean,
    onInfoClicked: () -> Unit,
    onCheckboxClicked: () -> Unit,
    onStarClicked: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.width(labelWidth)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // When labelRes is null, neither the label nor the info icon is drawn, because the
                // LOCATION icon check sits inside this let block.
                categoryRating.category.labelRes?.let {
                    TravelText(
                        text = stringResource(it),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold)
                    )
                    // The info icon appears only for the LOCATION category, and tapping it does
                    // nothing except call onInfoClicked.
                    if (categoryRating.category == ReviewCode.LOCATION) {
                        TravelIcon(
                            icon = IconResource.ImageVector(Icons.Outlined.Info),
                            modifier = Modifier.clickable { onInfoClicked() },
                            size = TravelTheme.iconSize.small3,
                            tint = TravelTheme.colors.onCanvasPrimary,
                        )
                    }
                }
            }

            // Optional categories can be switched off
            if (categoryRating.isRequired.not()) {
                // The box shows as checked while the category is disabled. Tapping it does not
                // change it here; it calls onCheckboxClicked, which asks the caller to flip
                // isEnabled.
                TravelCheckbox(
                    {},
                    checked = isEnabled.not(),
                    onCheckedChange = onCheckboxClicked
                )
            }
        }

        // The label column has a fixed width, and weight(1f) gives the stars all the remaining
        // width. Aligning to Top keeps them level with the label rather than centred against the
        // checkbox.
        // The built stars report the tapped star's index: the score is one more
        RatingStarSelection(
            labelList = emptyList<String>().toImmutableList(),
            starSize = TravelTheme.iconSize.large2.value,
            rating = score,
            onClick = { onStarClicked(it + 1) },
            modifier = Modifier
                .align(Alignment.Top)
                .weight(1f),
            readOnly = !isEnabled
        )
    }
}

/**
 * Reuses ReviewsStarsSection's parameters with different meanings: isExpanded is passed as its
 * readOnly and boxHeight as its score. As a result, the gradient is drawn only while collapsed and
 * is as tall as the last reported height. onSizeChanged sends the content's pixel height up each
 * time it changes, and the parent stores it in boxHeight, which feeds the next overlay. On the
 * first frame boxHeight is 0, so the overlay has no height until the first report arrives.
 */
@Composable
private fun ExpandableReviewsStarsSection(
    categoryInfos: ImmutableList<PostReviewCategoryRating>,
    isExpanded: Boolean,
    boxHeight: Int,
    onBoxHeightChange: (Int) -> Unit,
    onCategoryInfoChange: (ReviewCode, Int, Boolean) -> Unit,
    onExpandToggle: () -> Unit,
    onInfoClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    TravelExpandableGeneric(
        modifier = modifier,
        expandButton = {
            // OutlinedButtonContent: the expand button, gone once expanded
            if (!isExpanded) {
                // Shown only while collapsed. Its tap flips isExpanded to true, which removes this
                // button from composition.
                TravelOutlinedButton(
                    textString = stringResource(2131887121),
                    onClick = onExpandToggle,
                    modifier = Modifier.padding(top = TravelTheme.spacing.medium2).fillMaxWidth().align(Alignment.CenterHorizontally),
                    trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronDown),
                )
            }
        },
        content = {
            ReviewsStarsSection(
                categoryInfos,
                onCategoryInfoChange,
                onInfoClicked,
                isExpanded,
                boxHeight,
                Modifier.onSizeChanged { onBoxHeightChange(it.height) }
            )
        }
    )
}

/**
 * The public entry point. All rating state lives in the caller; this function keeps only whether
 * the list is expanded and the last measured list height.
 */
@Composable
fun PostReviewStarSelectSection(
    score: Int,
    categoryInfos: ImmutableList<PostReviewCategoryRating>,
    maxScore: Int,
    readOnly: Boolean,
    showLabel: Boolean,
    onOverallScoreChange: (newScore: Int) -> Unit,
    onCategoryInfoChange: (category: ReviewCode, score: Int, isEnabled: Boolean) -> Unit,
    onInfoClicked: () -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null
) {
    // rememberSaveable keeps both values across activity recreation, such as a rotation, so an
    // expanded list stays expanded.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    var boxHeight by rememberSaveable { mutableIntStateOf(0) }

    // Each time the list becomes expanded, the stored height is cleared to 0. A later size report
    // can set it again. Collapsing does not reset it; instead, the shrinking list reports its new
    // size.
    LaunchedEffect(isExpanded) {
        if (isExpanded) {
            boxHeight = 0
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1)
    ) {
        // Read-only mode replaces the entire editor with a caption banner, so neither the overall
        // stars nor the category stars are shown.
        if (readOnly) {
            TravelNotificationBannerInformation(
                text = stringResource(R.string.post_review_category_rating_read_only_caption),
                style = BannerStyle.MediumPadded,
                alignment = Alignment.Top
            )
        } else {
            // A non-null description is shown as an error banner above the stars. An editable
            // section shows it even when categoryInfos is empty.
            if (description != null) {
                TravelNotificationBannerError(
                    text = description,
                    style = BannerStyle.MediumPadded
                )
            }
            
            // The overall stars sit inside this block, so an empty categoryInfos hides the overall
            // rating too, not only the category rows.
            if (!categoryInfos.isEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = TravelTheme.spacing.medium2),
                    verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.medium1)
                ) {
                    TravelText(
                        text = stringResource(R.string.review_title_your_overall_rating),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
                    )
                    // The stars report the tapped index, and the score sent is one more: tapping
                    // the fifth star reports 5. totalStars comes from maxScore, while the label
                    // list always holds five entries.
                    RatingStarSelection(
                        labelList = listOf(
                            stringResource(R.string.reviews_your_overall_rating_star1),
                            stringResource(R.string.reviews_your_overall_rating_star2),
                            stringResource(R.string.reviews_your_overall_rating_star3),
                            stringResource(R.string.reviews_your_overall_rating_star4),
                            stringResource(R.string.reviews_your_overall_rating_star5),
                        ).toImmutableList(),
                        starSize = 48f,
                        rating = score,
                        onClick = { onOverallScoreChange(it + 1) },
                        totalStars = maxScore,
                        readOnly = false
                    )
                    TravelDivider()
                    if (showLabel) {
                        // While collapsed, only take(2) is passed; a list of one or two categories
                        // passes through whole. With six categories, two rows show until
                        // expansion, and then all six show.
                        ExpandableReviewsStarsSection(
                            categoryInfos = (if (isExpanded) categoryInfos else categoryInfos.take(2)).toImmutableList(),
                            isExpanded = isExpanded,
                            boxHeight = boxHeight,
                            onBoxHeightChange = { boxHeight = it },
                            onCategoryInfoChange = onCategoryInfoChange,
                            onExpandToggle = { isExpanded = !isExpanded },
                            onInfoClicked = onInfoClicked,
                            modifier = Modifier.fillMaxWidth()
                        )
                    } else {
                        // Without showLabel, every category is listed, with no expand button and
                        // no gradient.
                        CategoryRatings(
                            categoryInfos = categoryInfos.toImmutableList(),
                            onCategoryInfoChange = onCategoryInfoChange,
                            onInfoClicked = onInfoClicked,
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws the category list and stacks a gradient on top of it, anchored at the list's top-left
 * corner. Here readOnly true means no overlay, and score is a height in pixels, which is how
 * ExpandableReviewsStarsSection fills them.
 */
@Composable
private fun ReviewsStarsSection(
    categoryInfos: ImmutableList<PostReviewCategoryRating>,
    onCategoryInfoChange: (category: ReviewCode, score: Int, isEnabled: Boolean) -> Unit,
    onInfoClicked: () -> Unit,
    readOnly: Boolean,
    score: Int,
    modifier: Modifier = Modifier
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
    ) {
        CategoryRatings(categoryInfos, onCategoryInfoChange, onInfoClicked)

        // Gradient overlay drawn over the list while it is collapsed
        if (!readOnly) {
            // Converts the pixel height to dp with the current density. For example, 600 px at
            // density 2.0 gives 300 dp, so the gradient covers the same area that was measured.
            val height = LocalDensity.current.run {
                score.toDp()
            }
            // The overlay colour comes from a different theme colour in night mode, and both
            // colours use the same highOverlay alpha.
            val highOverlayColor = if (isNightMode()) {
                TravelTheme.colors.backgroundVariant.copy(alpha = TravelTheme.alpha.highOverlay)
            } else {
                TravelTheme.colors.onCanvasVariant.copy(alpha = TravelTheme.alpha.highOverlay)
            }
            // The vertical gradient runs from transparent at the top to the overlay colour at the
            // bottom, so the rows fade out downward.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height)
                    .background(
                        Brush.verticalGradient(
                            colors = listOf(
                                Color.Transparent,
                                highOverlayColor
                            )
                        )
                    )
            )
        }
    }
}

@Composable
@Preview
fun PreviewCategoryStarSelection() {
    TravelTheme {
        // The LOCATION category shows the info icon, and isRequired false shows the checkbox. The
        // row is enabled, so its stars are not read-only, and all callbacks ignore their input.
        CategoryStarSelection(
            PostReviewCategoryRating(
                categoryId = ReviewCode.LOCATION,
                score = 4,
                isRequired = false,
                isSelected = true,
                description = null
            ),
            112.dp,
            4,
            true,
            {},
            {},
            {}
        )
    }
}

@Composable
@Preview
fun PreviewExpandableReviewsStarsSection() {
    TravelTheme {
        // All ReviewCode entries are passed without truncation, because the two-row cut happens in
        // PostReviewStarSelectSection. The section is collapsed with boxHeight 0, so the overlay
        // has zero height and size reports are discarded.
        ExpandableReviewsStarsSection(
            ReviewCode.entries.map {
                PostReviewCategoryRating(categoryId = it, score = 3, isRequired = false, isSelected = true, description = null)
            }.toImmutableList(),
            false,
            0,
            {},
            { _, _, _ -> },
            {},
            {},
            Modifier.fillMaxWidth()
        )
    }
}

@Composable
@Preview
fun PreviewPostReviewStarSelectSection() {
    TravelTheme {
        // Starts collapsed with showLabel true, so the overall stars, the first two categories and
        // the expand button are shown. Rating taps change nothing because the callbacks ignore
        // them.
        PostReviewStarSelectSection(
            score = 3,
            categoryInfos = ReviewCode.entries.map {
                PostReviewCategoryRating(categoryId = it, score = 3, isRequired = false, isSelected = true, description = null)
            }.toImmutableList(),
            maxScore = 5,
            readOnly = false,
            showLabel = true,
            onOverallScoreChange = {},
            onCategoryInfoChange = { _, _, _ -> },
            onInfoClicked = {}
        )
    }
}
