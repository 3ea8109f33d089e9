/*
 * Draws a compact review card as one column: reviewer avatar and name, the star rating with the
 * post date, a one-line title and a two-line comment, then a More button. ReviewCardContent keeps
 * the review and both click callbacks as fields. It builds this layout each time it is invoked, so
 * one instance can be composed wherever a ColumnScope is at hand. The avatar handler is optional:
 * when it is null the name is not clickable. onMoreClick is always wired to the button.
 */
package app.review.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import review.responses.ReviewItemData
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.datetime.withYearDate
import jp.co.valvilio.travel.andro.design.foundation.component.TravelButtonDefaults
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelRatingStar
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronDown
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.text.DecimalFormat

class ReviewCardContent(
    val onAvatarClick: (() -> Unit)?,
    val reviewItem: ReviewItemData,
    val onMoreClick: () -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement =
                Arrangement
                    .spacedBy(
                        TravelTheme.spacing.small2,
                    ),
            horizontalAlignment = Alignment.Start,
        ) {
            // The reviewer name is only clickable when an avatar click handler is given.
            val nameModifier =
                Modifier.run {
                    // When onAvatarClick is null, the elvis falls back to the receiver, the plain
                    // Modifier, so the name gets no click handling. Otherwise a tap calls the same
                    // handler the avatar receives.
                    onAvatarClick?.let {
                        this.clickable { it() }
                    } ?: this
                }
            Row(
                modifier = Modifier,
                horizontalArrangement =
                    Arrangement
                        .spacedBy(
                            TravelTheme.spacing.small3,
                        ),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The avatar gets the profile avatar and the same optional handler as the name, so
                // tapping either one leads to one action.
                ReviewerAvatarIcon(
                    reviewItem.author.profileAvatar,
                    // The default icon's data came from an obfuscated helper over the reviewer's
                    // profile that can't be read; the default user image is drawn instead.
                    null,
                    onAvatarClick,
                    avatarSize = TravelTheme.iconSize.medium1,
                    spaceBetween = TravelTheme.spacing.small2,
                )
                // A null nickname falls back to the localized unknown_reviewer string.
                TravelText(
                    text = reviewItem.author.nickname ?: stringResource(R.string.unknown_reviewer),
                    modifier = nameModifier,
                    color = TravelTheme.colors.onCanvasVariant,
                    style = TravelTheme.typography.bodySmall.copy(fontWeight = FontWeight.Bold),
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small2),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The score is widened to Double and shown with at most two decimals and no
                // trailing zeros: 4.0 reads 4, 4.5 reads 4.5 and 4.256 reads 4.26.
                TravelRatingStar(
                    rating = reviewItem.overallScore.toDouble(),
                    format = DecimalFormat("#.##"),
                    color = TravelTheme.colors.onCanvasVariant,
                )
                // With no post time the row holds only the stars. Otherwise the time is formatted
                // with the shared withYearDate formatter.
                reviewItem.postDateTime?.let {
                    TravelText(
                        text =
                            it.format(
                                withYearDate,
                            ),
                        color = TravelTheme.colors.onCanvasVariant,
                        style = TravelTheme.typography.labelMedium,
                    )
                }
            }

            Column(
                verticalArrangement = Arrangement.spacedBy(TravelTheme.spacing.small1),
                horizontalAlignment = Alignment.Start,
            ) {
                // The title is held to one line. Only the comment below sets an ellipsis overflow.
                TravelText(
                    text = reviewItem.title,
                    color = TravelTheme.colors.onCanvasVariant,
                    style = TravelTheme.typography.labelMedium.copy(fontWeight = FontWeight.Bold),
                    maxLines = 1,
                )
                // At most two lines of the comment are shown, cut off with an ellipsis.
                TravelText(
                    text = reviewItem.comment,
                    color = TravelTheme.colors.onCanvasVariant,
                    style = TravelTheme.typography.labelMedium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            // The ghost button's content color is overridden to onCanvasVariant, so its label and
            // chevron match the card's text. Taps go straight to onMoreClick.
            TravelGhostButton(
                textString = stringResource(R.string.more),
                onClick = onMoreClick,
                colors =
                    TravelButtonDefaults
                        .ghostButtonColors()
                        .copy(contentColor = TravelTheme.colors.onCanvasVariant),
                trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronDown),
            )
        }
    }
}
