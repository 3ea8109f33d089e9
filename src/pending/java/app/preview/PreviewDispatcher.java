/*
 * Routes one stored switchId to one of thirty preview composables across the review, coupon, news,
 * filter, sustainability and payment screens. Each dispatcher keeps the caller's change flags and
 * forwards them in one of two forms. Some targets receive b_2.h(changedFlags | 1) and return
 * nothing to pass on, so Unit.INSTANCE is returned. The others receive changedFlags as is, and
 * their own return value is passed back.
 */
package app.preview;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.motion.*;

/**
 * Runs the preview composable selected by {@code switchId}.
 */
public final class PreviewDispatcher implements Function2 {
    /**
     * Flags given by the creator; the b_2.h cases set bit 0 before passing them on, so 4 becomes 5
     * while 5 stays 5.
     */
    public final int changedFlags;
    /**
     * Chooses the case: 0 to 28 each pick one target, and every other value, including negatives,
     * falls to the default.
     */
    public final int switchId;

    /**
     * The first argument is the flags and the second the switchId, so new PreviewDispatcher(0, 13)
     * runs TermAndConditionPreview with b_2.h(1).
     */
    public PreviewDispatcher(int i, int i2) {
        this.switchId = i2;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchId;
        Composer composer = (Composer) obj;
        Integer value = (Integer) obj2;
        // The second argument is cast to Integer, and its value is never used. Because intValue()
        // or getClass() is called on it in every case, a null there throws NullPointerException
        // before any preview runs.
        switch (i) {
            case 0:
                value.intValue();
                MemberBenefitSheets.PreviewMemberBenefits(composer, androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                value.getClass();
                // Cases that return the target's result pass changedFlags without setting bit 0,
                // and whatever that target returns becomes this call's result.
                return ProviderDetailSections.previewOtherInfoSection2Entry(composer, this.changedFlags);
            case 2:
                value.getClass();
                return ProviderDetailSections.previewOtherInfoSection4Entry(composer, this.changedFlags);
            case 3:
                value.intValue();
                ProviderDetailSections.PreviewOtherInfoSection(composer, androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 4:
                value.getClass();
                return ProviderDetailSections.previewOtherInfoSection3Entry(composer, this.changedFlags);
            case 5:
                value.getClass();
                return ProviderDetailSections.previewOtherInfoSection5Entry(composer, this.changedFlags);
            case 6:
                value.intValue();
                PaymentInfo.PreviewPaymentInfoSection(composer, androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 7:
                value.intValue();
                ProviderBasicInfoKt.RoomAndPlanListLoadingView(composer, androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 8:
                value.intValue();
                ProviderBasicInfoKt.ErrorMessageLabelPreview(composer, androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 9:
                value.getClass();
                return ProviderReviewSectionKt.PreviewProviderReviewSection(composer, this.changedFlags);
            case 10:
                value.intValue();
                ReviewAndDescriptionKt.PreviewReviewAndDescription(composer, androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 11:
                value.intValue();
                SustainabilityComposablesKt.PreviewSustainabilitySection(composer, androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 12:
                value.intValue();
                SustainabilityComposablesKt.PreviewSustainabilityBottomSheet(composer, androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 13:
                value.intValue();
                CouponComponents.TermAndConditionPreview(composer, androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 14:
                value.intValue();
                CouponComponents.PreviewDash(composer, androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 15:
                value.intValue();
                CouponComponents.PreviewCouponCard(composer, androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 16:
                value.getClass();
                return YadoNewsComposablesKt.previewYadoNewsPage(composer, this.changedFlags);
            case 17:
                value.getClass();
                return YadoNewsComposablesKt.previewYadoNewsSinglePage(composer, this.changedFlags);
            case 18:
                value.intValue();
                YadoNewsComponents.YadoNewsItemPreview(composer, androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 19:
                value.intValue();
                YadoNewsComponents.YadoNewsSectionPreview(composer, androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 20:
                value.intValue();
                // The only target named by its full package path rather than through the imports.
                app.review.label.ForceUpdateKt.PreviewForceUpdateDialog(composer, androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 21:
                value.getClass();
                return FilterComposables.previewFilterGroup(composer, this.changedFlags);
            case 22:
                value.getClass();
                return FilterComposables.previewFilterRow(composer, this.changedFlags);
            case 23:
                value.getClass();
                return FilterComposables.previewFilterChip(composer, this.changedFlags);
            case 24:
                value.intValue();
                ProviderDetailReviewGuestKt.PreviewProviderDetailReviewGuestView(composer, androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 25:
                value.getClass();
                return ProviderDetailReviewViews.updatePreviewReviewItemView(composer, this.changedFlags);
            case 26:
                value.getClass();
                return ProviderDetailReviewOverallCategoryKt.previewOverallCategory(composer, this.changedFlags);
            case 27:
                value.getClass();
                return ProviderDetailOverallRatingViewKt.PreviewOverallRatingView(composer, this.changedFlags);
            case 28:
                value.getClass();
                return ProviderDetailReviewPropertyReplyViewKt.PreviewPropertyReplyView(composer, this.changedFlags);
            // The default covers 29 and any other unlisted id, so an unknown switchId draws the
            // review tab preview rather than failing.
            default:
                value.intValue();
                ProviderDetailReviewTabKt.PreviewWithDataProviderDetailReviewTab(composer, androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
