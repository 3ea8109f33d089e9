/*
 * Dispatches one of twenty-nine numbered previews plus a fallback from a single Function2 type.
 * previewIndex picks the preview composable, and $changed holds the caller's change flags, which
 * are forwarded to it. Indices 0 through 28 each map to one composable in the bookmark, rating,
 * settings, cancel-policy, gallery, plan and provider-map areas; any other index, including a
 * negative one, falls to the default branch. Most branches adjust the stored flags and return
 * Unit, while a few hand the raw flags to the callee and return whatever it returns.
 */
package app.bookmark;

import androidx.compose.runtime.Composer;

import app.provider.CancelPolicyScreens;
import provider.CancelPolicyScreensKt;
import app.provider.DateRoomGuestPanelKt;
import app.provider.GalleryComposables;
import provider.HotelDetailSectionsKt;
import app.provider.PlanDetailRoomCardKt;
import app.provider.PlanFeaturesKt;
import app.provider.ProviderDetailComposables;
import app.provider.ProviderMapViewKt;
import app.provider.ProviderPlanCardKt;
import provider.RecentRatingBarKt;
import app.provider.WebViewScreenKt;
import app.setting.review.MemberPointBonusKt;
import settings.RatingBarKt;
import app.setting.review.SettingsScreens;
import app.setting.review.SortBottomSheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewRouter implements Function2 {
    /**
     * Read on every invoke; because the field is final, an instance keeps one fixed index for its
     * lifetime.
     */
    public final int previewIndex;
    /**
     * Flags captured at construction; the obj2 argument of invoke is never used as flags.
     */
    public final int $changed;

    /**
     * The argument order is swapped relative to the fields: the first int is the flags and the
     * second is the index. For example, new PreviewRouter(0, 12) renders PreviewCategoryChip with
     * flags 0.
     */
    public PreviewRouter(int i, int i2) {
        this.previewIndex = i2;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.previewIndex) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The stored flags get their lowest bit set before going through b_2.h: 0 becomes
                // 1, 6 becomes 7, and an odd value is unchanged.
                BookmarkScreenKt.PreviewLoadedBookmarkProviderScreen(composer, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                BookmarkSearchComponents.PreviewBookmarkSearchCard(composer2, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
            case 2:
                // Raw-flag branch: obj2 is not touched, $changed passes unmodified, and the
                // callee's return value becomes this invoke's result. Indices 2, 3, 7, 14, 17, 18
                // and 25 to 28 follow this shape.
                return RatingBarKt.RecentRoomRatingBar((Composer) obj, this.$changed);
            case 3:
                return RatingBarKt.PreviewRecentRatingBarLarge((Composer) obj, this.$changed);
            case 4:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                MemberPointBonusKt.PreviewMemberPointBonusInfo(composer3, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                SettingsScreens.PreviewSettingItem(composer4, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                SettingsScreens.PreviewLoginCard(composer5, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
            case 7:
                // Index 7 is the only branch that reaches SortBottomSheet, and it uses the
                // raw-flag shape.
                return SortBottomSheet.SortBottomSheetPreview((Composer) obj, this.$changed);
            case 8:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                // Indices 8 and 9 both go to CancelPolicyScreens, while index 25 reaches a
                // separate CancelPolicyScreensKt class in another package.
                CancelPolicyScreens.PreviewCancelPolicy(composer7, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                CancelPolicyScreens.PreviewCancelPolicyBottomSheet(composer8, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                DateRoomGuestPanelKt.PreviewDateRoomGuestInput(composer9, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                WebViewScreenKt.PreviewWebViewTopBar(composer10, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer11 = (Composer) obj;
                ((Number) obj2).intValue();
                GalleryComposables.PreviewCategoryChip(composer11, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
            case 13:
                Composer composer12 = (Composer) obj;
                ((Number) obj2).intValue();
                GalleryComposables.PreviewGalleryScreen(composer12, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
            case 14:
                // Uses RecentRatingBarKt from the provider package, which is distinct from the
                // RatingBarKt used by indices 2 and 3.
                return RecentRatingBarKt.PreviewRecentRatingBar((Composer) obj, this.$changed);
            case 15:
                Composer composer14 = (Composer) obj;
                ((Number) obj2).intValue();
                PlanDetailRoomCardKt.PreviewPlanDetailRoomCard(composer14, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
            case 16:
                Composer composer15 = (Composer) obj;
                ((Number) obj2).intValue();
                PlanDetailRoomCardKt.PreviewRoomBasicInfo(composer15, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
            case 17:
                return HotelDetailSectionsKt.PreviewRecentRatingBarSmallWrapper((Composer) obj, this.$changed);
            case 18:
                // Index 18 starts a run of four PlanFeaturesKt previews that ends at 21; only this
                // first one uses the raw-flag shape.
                return PlanFeaturesKt.PreviewFeatureList((Composer) obj, this.$changed);
            case 19:
                Composer composer18 = (Composer) obj;
                ((Number) obj2).intValue();
                PlanFeaturesKt.PreviewPlanDescription(composer18, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
            case 20:
                Composer composer19 = (Composer) obj;
                ((Number) obj2).intValue();
                PlanFeaturesKt.PreviewPlanDetailFeaturesGuest(composer19, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
            case 21:
                Composer composer20 = (Composer) obj;
                ((Number) obj2).intValue();
                PlanFeaturesKt.PreviewPlanDetailFeatures(composer20, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
            case 22:
                Composer composer21 = (Composer) obj;
                ((Number) obj2).intValue();
                // Indices 22 to 24 show three variants of the provider plan card, all with the
                // adjusted-flag shape.
                ProviderPlanCardKt.PreviewProviderPlanCardWithoutMedia(composer21, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
            case 23:
                Composer composer22 = (Composer) obj;
                ((Number) obj2).intValue();
                ProviderPlanCardKt.PreviewProviderPlanCardWithSeeMoreButton(composer22, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
            case 24:
                Composer composer23 = (Composer) obj;
                ((Number) obj2).intValue();
                ProviderPlanCardKt.PreviewProviderPlanCardWithoutSeeMoreButton(composer23, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
            case 25:
                return CancelPolicyScreensKt.CancellationPolicyRowPreview((Composer) obj, this.$changed);
            case 26:
                // Indices 26 to 28 all call ProviderMapViewKt with raw flags.
                return ProviderMapViewKt.ProviderMapViewSection((Composer) obj, this.$changed);
            case 27:
                return ProviderMapViewKt.AccessInfoList((Composer) obj, this.$changed);
            case 28:
                return ProviderMapViewKt.CustomAccessInfo((Composer) obj, this.$changed);
            default:
                // Fallback for every index outside 0 to 28, so an out-of-range index still renders
                // PreviewProviderDetailTopBar instead of throwing.
                Composer composer24 = (Composer) obj;
                ((Number) obj2).intValue();
                ProviderDetailComposables.PreviewProviderDetailTopBar(composer24, androidx.compose.runtime.b_2.h(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
