/*
 * Builds the reviewer card from the reviewer profile and the selected travel purpose, then draws a
 * divider. The icon comes from the code of the first selected purpose item. A missing reviewer
 * falls back to an unknown age group and gender. The nickname button opens the nickname screen.
 * The error text is the message stored for the profile section, resolved with the given context.
 */
package app.postreview

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.design.sheets.PostReviewReviewerCardContent
import app.review.edit.NickNameArgs
import app.review.nav.UpdateNicknameScreenDestination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import app.review.media.ReviewItemCategory
import app.review.media.ReviewCode
import app.review.models.AgeGroup
import app.review.models.Gender2
import app.review.media.toReviewerIconData
import androidx.compose.runtime.snapshots.SnapshotStateMap
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import review.responses.ReviewUserProfile

@Composable
fun ReviewerCardItem(
    selectionsByCategory: Map<ReviewItemCategory, List<TravelInfoWithSelection>>,
    reviewer: ReviewUserProfile?,
    additionalErrorMessage: SnapshotStateMap<ReviewSection, MessageConstructable>,
    context: Context,
    navigator: DestinationsNavigator,
) {
    run {
        val purposeSelections = selectionsByCategory[ReviewItemCategory.PURPOSE]
        // Only the first selected purpose counts, so the code is null when there is no PURPOSE
        // entry or no item in it is selected.
        val selected = purposeSelections?.firstOrNull { it.isSelected }
        // A null code is still passed to toReviewerIconData, which is called on it as a nullable
        // receiver.
        val travelPurposeCode: ReviewCode? = selected?.travelInfo?.code

        // Age and gender are always shown, and the remembered click lambda is rebuilt only when
        // the navigator changes.
        PostReviewReviewerCardContent(
            nickname = reviewer?.nickname,
            ageRange = reviewer?.ageRange ?: AgeGroup.UNKNOWN,
            gender = reviewer?.gender ?: Gender2.UNKNOWN,
            isAgeAndGenderVisible = true,
            iconData = travelPurposeCode.toReviewerIconData(),
            profileAvatar = reviewer?.profileAvatar,
            // The compiled NavigatorCallback(1): the nickname screen with an empty nickname
            onRegisterNickNameClick = remember(navigator) { { navigator.navigate(UpdateNicknameScreenDestination(NickNameArgs(""))) } },
            modifier = Modifier.fillMaxWidth().padding(vertical = TravelTheme.spacing.medium2),
            errorMessage = additionalErrorMessage[ReviewSection.ProfileSection]?.toStringConstant(context),
        )
        SectionDivider()
    }
}
