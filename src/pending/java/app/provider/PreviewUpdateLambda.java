/*
 * Bundles thirty preview or recomposition entry points behind one Function2, picking the target by
 * $r8$classId and forwarding the stored $$changed flags. Cases 0 to 28 each name one target, and
 * every other id, 29 included, reaches MockNetworkDetailKt. Three call shapes occur: pass
 * $$changed as is and return the callee's result; pass b_2.h($$changed | 1) and return Unit; or,
 * for the environment and mock-network screens, pass $$changed, the composer and the incoming int
 * and return the callee's result. Only the last shape uses the int argument.
 */
package app.provider;

import app.announcement.AnnouncementDetailKt;
import room.RoomStateCache;
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentDropDownKt;
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.CommonComponentKt;
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkDetailKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewUpdateLambda implements Function2 {
    /**
     * Flags fixed at construction and forwarded, either raw or with bit 0 set, to every target.
     */
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ int $r8$classId;

    /**
     * The first argument is the flags and the second the case id, the reverse of the field
     * declarations; swapping them selects the wrong target.
     */
    public /* synthetic */ PreviewUpdateLambda(int i, int i2) {
        this.$r8$classId = i2;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the Number casts in this package's other Function2 classes, this cast requires an
        // Integer, so a Long or other Number throws ClassCastException.
        Integer num = (Integer) obj2;
        // Each case casts obj to Composer on its own; from case 26 onward the cast sits inside the
        // argument list instead.
        switch (this.$r8$classId) {
            case 0:
                Composer composer = (Composer) obj;
                // getClass() only dereferences num, so a null second argument throws
                // NullPointerException before the target runs; the int itself is ignored.
                num.getClass();
                return ProviderTopBarKt.previewProviderTopBarFromBookmarkWithoutDate(composer, this.$$changed);
            case 1:
                Composer composer2 = (Composer) obj;
                num.getClass();
                return ProviderTopBarKt.previewProviderTopBarFromBookmark(composer2, this.$$changed);
            case 2:
                Composer composer3 = (Composer) obj;
                // intValue() throws NullPointerException on null, but its result is discarded.
                num.intValue();
                // Bit 0 is set before b_2.h: $$changed 4 becomes 5, while 5 stays 5.
                PlanCardKt.PreviewNewPlanCard(composer3, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                num.intValue();
                PlanCardKt.PreviewPlanTags(composer4, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                num.intValue();
                PlanCardKt.PreviewPlanStatusTags(composer5, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                num.intValue();
                PlanCardKt.PreviewRoomDetailPlanCard(composer6, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                num.getClass();
                // Same shape as case 0: the flags pass unchanged and the callee's return value is
                // returned instead of Unit.
                return RoomFeatureComponents.RoomNamePreview(composer7, this.$$changed);
            case 7:
                Composer composer8 = (Composer) obj;
                num.getClass();
                return RoomFeatureComponents.FeatureItemPreview(composer8, this.$$changed);
            case 8:
                Composer composer9 = (Composer) obj;
                num.getClass();
                return RoomFeatureComponents.RoomDescriptionPreview(composer9, this.$$changed);
            case 9:
                Composer composer10 = (Composer) obj;
                num.intValue();
                RoomFeatureComponents.PreviewRoomDetailFeatures(composer10, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) obj;
                num.getClass();
                return RoomPlanTabScreen.RoomPlanTabPreview(composer11, this.$$changed);
            case 11:
                Composer composer12 = (Composer) obj;
                num.intValue();
                RoomPlanCards.PreviewRoomCardUnavailable(composer12, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                num.intValue();
                RoomPlanCards.PreviewRoomCardNonExpandable(composer13, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                num.intValue();
                RoomPlanCards.PreviewRoomCardExpandableWithoutSeeMoreButton(composer14, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                num.intValue();
                RoomPlanCards.PreviewRoomCardExpandableWithSeeMoreButton(composer15, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                num.getClass();
                return SortBottomSheetPreviews.previewPlanSortBottomSheet(composer16, this.$$changed);
            case 16:
                Composer composer17 = (Composer) obj;
                num.getClass();
                return SortBottomSheetPreviews.previewYadoNewsSortBottomSheet(composer17, this.$$changed);
            case 17:
                Composer composer18 = (Composer) obj;
                num.getClass();
                return SortBottomSheetPreviews.previewRoomSortBottomSheet(composer18, this.$$changed);
            case 18:
                Composer composer19 = (Composer) obj;
                num.getClass();
                return SortBottomSheetPreviews.previewSortBottomSheet(composer19, this.$$changed);
            case 19:
                Composer composer20 = (Composer) obj;
                num.intValue();
                SustainableTravelCards.PreviewSustainableTravelCard(composer20, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                num.getClass();
                // Returns whatever PreviewInAppReviewDialogForDebugWrapper returns; nothing here
                // requires that to be Unit.
                return WebViewAndReviewScreens.PreviewInAppReviewDialogForDebugWrapper(composer21, this.$$changed);
            case 21:
                Composer composer22 = (Composer) obj;
                num.intValue();
                VacancyPriceComponents.PreviewUndatedVacancyAndPricePointInformation(composer22, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                num.intValue();
                VacancyPriceComponents.PreviewDatedVacancyAndPricePointInformation(composer23, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                num.intValue();
                YadoNewsFilterScreenKt.PreviewYadoNewsFilterScreen(composer24, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                num.getClass();
                // Reaches into room.RoomStateCache, outside this package, with the same
                // pass-through shape.
                return RoomStateCache.recomposeRoomState(composer25, this.$$changed);
            case 25:
                Composer composer26 = (Composer) obj;
                num.intValue();
                AnnouncementDetailKt.PreviewAnnouncementDetailScreen(composer26, b_2.h(this.$$changed | 1));
                return Unit.INSTANCE;
            case 26:
                // From here on the incoming int is forwarded as the third argument, after the
                // stored flags and the composer; for example, flags 0 and int 7 call
                // recomposeEnvironmentDropDown(0, composer, 7).
                int intValue = num.intValue();
                return EnvironmentDropDownKt.recomposeEnvironmentDropDown(this.$$changed, (Composer) obj, intValue);
            case 27:
                int intValue2 = num.intValue();
                return EnvironmentDropDownKt.recomposeEnvironmentDropDownItem(this.$$changed, (Composer) obj, intValue2);
            case 28:
                int intValue3 = num.intValue();
                return CommonComponentKt.recomposeCommonComponent(this.$$changed, (Composer) obj, intValue3);
            // Catches every id outside 0 to 28, so an unexpected id opens the mock-network detail
            // instead of failing.
            default:
                int intValue4 = num.intValue();
                return MockNetworkDetailKt.recomposeMockNetworkDetail(this.$$changed, (Composer) obj, intValue4);
        }
    }
}
