/*
 * Dispatches to one of thirty preview functions from several packages, chosen by a stored index,
 * each time the object is called with a composer. The constructor stores the index and a flags
 * int. invoke switches on the index, checks the change argument, and calls the matching preview
 * with the composer and flags. Most branches set the lowest flag bit, pass the result through
 * b_2.h, call a void preview and return Unit. Cases 10, 19, 20, 22, 26 and 27 instead pass the
 * flags as stored and return whatever their callee returns.
 */
package app.review.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;
import app.review2.ReviewAISummaryKt;
import app.review2.ProviderReviewRatingKt;
import app.review2.ReviewScoreKt;
import app.compose.lambda.ProviderDetailReviewerAvatarIconKt;
import app.compose.lambda.ProviderDetailReviewKt;
import app.compose.lambda.ProviderReviewSectionViewKt;
import app.compose.lambda.ReviewTextBubbles;
import app.di.OneAppScreen;
import app.search.filter.ChipFilterComposablesKt;
import app.flows.ProviderReviewGalleryScreenKt;
import app.review.ui.MediaOptionSheets;
import app.review.ui.ReviewBottomSheetKt;
import app.review.ui.ProfileScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewSwitchLambda implements Function2 {
    /**
     * Values 0 to 28 select an explicit case; any other value, such as 29, -1 or 100, falls to the
     * default user-stats preview.
     */
    public final int previewIndex;
    /**
     * Forwarded to every preview; whether it is modified first depends on the branch, as the cases
     * below show.
     */
    public final int previewFlags;

    /**
     * Note the parameter order: flags come first and the index second, the reverse of the field
     * declarations, so swapped arguments at a call site select a preview by the flags value.
     */
    public PreviewSwitchLambda(int previewFlags, int previewIndex) {
        this.previewIndex = previewIndex;
        this.previewFlags = previewFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        int index = this.previewIndex;
        // composerObj must be a Composer and changedObj an Integer, or the casts throw
        // ClassCastException; every branch calls intValue or getClass on changed, so a null change
        // argument throws NullPointerException before any preview runs.
        Composer composer = (Composer) composerObj;
        Integer changed = (Integer) changedObj;
        // Selects which preview composable this lambda renders.
        switch (index) {
            case 0:
                // The unboxed change value is discarded, and only previewFlags reaches the
                // preview. In this pattern the flags are OR-ed with 1 before b_2.h, so stored
                // flags 0 are passed on as b_2.h(1) and flags 6 as b_2.h(7).
                changed.intValue();
                ReviewPhotoCarouselKt.PreviewReviewPhotoCarousel2(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 1:
                changed.intValue();
                ReviewPhotoCarouselKt.PreviewReviewPhotoCarousel5(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 2:
                changed.intValue();
                ReviewPhotoCarouselKt.PreviewReviewPhotoCarouselN(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 3:
                changed.intValue();
                ReviewPhotoCarouselKt.PreviewReviewPhotoCarousel3(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 4:
                changed.intValue();
                ReviewPhotoCarouselKt.PreviewReviewPhotoCarousel1(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 5:
                changed.intValue();
                ReviewProviderCardKt.PreviewReviewProviderCard(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 6:
                changed.intValue();
                ReviewProviderCardKt.PreviewReviewProviderCardContent(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 7:
                changed.intValue();
                ReviewerComponents.PreviewReviewerDetails(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 8:
                changed.intValue();
                ReviewListSectionKt.PreviewUnpostedReviewListSection(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 9:
                changed.intValue();
                ReviewAISummaryKt.PreviewProviderReviewAISummary(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 10:
                // Case 10, like cases 19, 20, 22, 26 and 27, passes previewFlags without setting
                // the low bit or calling b_2.h, and returns the callee's result instead of
                // Unit.INSTANCE.
                changed.getClass();
                return ProviderReviewRatingKt.recomposePreviewCategoryRating(composer, this.previewFlags);
            case 11:
                changed.intValue();
                ReviewScoreKt.PreviewProviderReviewOverallScore(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 12:
                changed.intValue();
                ProviderDetailReviewerAvatarIconKt.PreviewProviderDetailReviewerAvatarIcon(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 13:
                changed.intValue();
                ProviderDetailReviewKt.PreviewProviderDetailReviewOverallScoreView(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 14:
                changed.intValue();
                ProviderReviewSectionViewKt.PreviewProviderReviewSectionView(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 15:
                changed.intValue();
                ReviewTextBubbles.PreviewProviderDetailReviewTextBubble(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 16:
                changed.intValue();
                OneAppScreen.PreviewBottomBar(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 17:
                changed.intValue();
                ChipFilterComposablesKt.SameLineChipFilterRowPreview(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 18:
                changed.intValue();
                ChipFilterComposablesKt.ChipFilterRowPreview(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 19:
                changed.getClass();
                // These home-screen previews are called by fully qualified name; cases 19, 20 and
                // 22 return the callee's value, while 21 and 23 follow the Unit pattern.
                return jp.co.valvilio.travel.andro.home.ui.HomeContentKt.RestartPreviewSearchForHotel(composer, this.previewFlags);
            case 20:
                changed.getClass();
                return jp.co.valvilio.travel.andro.home.ui.HomeContentKt.RestartPreviewHomeTopScrollableBar(composer, this.previewFlags);
            case 21:
                changed.intValue();
                jp.co.valvilio.travel.andro.home.ui.HomeContentKt.PreviewProviderHistoryCard(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 22:
                changed.getClass();
                return jp.co.valvilio.travel.andro.home.ui.HomeContentKt.RestartPreviewHomeTopBar(composer, this.previewFlags);
            case 23:
                changed.intValue();
                jp.co.valvilio.travel.andro.home.ui.HomeContentKt.PreviewRecentSearchCard(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 24:
                changed.intValue();
                ProviderReviewGalleryScreenKt.PreviewProviderReviewMediaGallery(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 25:
                changed.intValue();
                MediaOptionSheets.PreviewMediaOptionBottomSheet(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            case 26:
                changed.getClass();
                // Both bottom-sheet wrapper calls receive the raw flags, and their return value is
                // handed back to the caller as is.
                return ReviewBottomSheetKt.PreviewBottomSheetWrapper(composer, this.previewFlags);
            case 27:
                changed.getClass();
                return ReviewBottomSheetKt.PreviewBottomSheet2Wrapper(composer, this.previewFlags);
            case 28:
                changed.intValue();
                ProfileScreensKt.PreviewSnsLinks(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
            default:
                // Reached for index 29 and for every index outside 0 to 28, so an out-of-range
                // index renders the user stats preview rather than failing.
                changed.intValue();
                ProfileScreensKt.PreviewUserStatsSection(composer, b_2.h(this.previewFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
