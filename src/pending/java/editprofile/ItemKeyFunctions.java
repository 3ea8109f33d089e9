/*
 * Lets one Function2 class stand in for thirty different composable callbacks by switching on a
 * stored classId. Each invoke casts its first argument to Composer, unboxes the second only as a
 * type check, and forwards the composer with flags derived from changedFlags. Most branches set
 * bit 0 of changedFlags, pass the result through b_2.h, call the target and return Unit. Branches
 * 6 to 11 instead pass changedFlags unchanged and return whatever their callee returns. The object
 * keeps no state between calls beyond the two final fields.
 */
package editprofile;

import app.checkin.timeselect.CheckInTimeKt;
import app.design.sheets.CommentSectionComponent;
import app.design.sheets.ExplanationBottomSheetKt;
import app.design.sheets.PostReviewReviewerSectionKt;
import app.design.sheets.PostReviewSections;
import app.design.sheets.ReviewStarSelectionKt;
import app.design.sheets.TravelInfoSectionsKt;
import app.map.compose2.HotelClusters;
import app.map.compose2.HotelsToDisplay;
import app.nickname.NicknameScreenKt;
import app.notice.ui.NotificationViews;
import app.postreview.PostReviewDialogsKt;
import app.postreview.PostSuccessScreenKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.b_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Implements the raw Function2 interface, so both arguments arrive as Object and are cast inside
 * invoke; callers must pass a Composer and an Integer.
 */
public final class ItemKeyFunctions implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 28 each pick a specific function, and any other value,
     * negatives included, selects the default branch.
     */
    public final int classId;
    /**
     * Flags forwarded to the chosen function; most branches set bit 0 before passing them on,
     * while branches 6 to 11 pass them unchanged.
     */
    public final int changedFlags;

    /**
     * Takes changedFlags before classId, the reverse of the field order, so new
     * ItemKeyFunctions(0, 12) selects the nickname header branch with flags 0, not the other way
     * round.
     */
    public ItemKeyFunctions(int changedFlags, int classId) {
        this.classId = classId;
        this.changedFlags = changedFlags;
    }

    /**
     * Runs the branch for classId once per call; a non-Composer first argument or a non-Integer
     * second argument fails with ClassCastException, and a null second argument fails with
     * NullPointerException before the target is called.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Holds the flags after b_2.h for the branches that return Unit; branches 6 to 11 never
        // assign it.
        int updatedFlags;
        // A plain switch on the stored id; adding a target means adding a case here and handing
        // the matching id to the constructor.
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets bit 0 before calling b_2.h: with changedFlags 4, b_2.h receives 5, and with
                // changedFlags 1 it still receives 1 because the bit is already set.
                updatedFlags = b_2.h(this.changedFlags | 1);
                EditProfileComponents.PreviewEditProfileContentItemText(composer, updatedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                EditProfileComponents.PreviewGoToSettingDialog(composer2, updatedFlags);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                EditProfileComponents.PreviewEditProfileContentItemToggle(composer3, updatedFlags);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                EditProfileComponents.PreviewEditProfileImageItem(composer4, updatedFlags);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                // Branches 4 and 5 call into SnsLinkListKt rather than EditProfileComponents but
                // otherwise match branches 0 to 3.
                SnsLinkListKt.PreviewDisplayLinkList(composer5, updatedFlags);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                SnsLinkListKt.PreviewAddLinkList(composer6, updatedFlags);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the Unit branches, this one returns its callee's result directly and
                // passes the stored flags without the bit-0 step, so invoke does not always return
                // Unit.
                return HotelClusters.previewNormalEntry(composer7, this.changedFlags);
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                return HotelClusters.previewVisitedEntry(composer8, this.changedFlags);
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Marker branches 8 to 11 follow the same pattern as 6 and 7: raw changedFlags in,
                // the callee's value out.
                return HotelsToDisplay.visitedHotelMarkerPreview(composer9, this.changedFlags);
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                return HotelsToDisplay.selectedHotelMarkerPreview(composer10, this.changedFlags);
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                return HotelsToDisplay.normalHotelMarkerPreview(composer11, this.changedFlags);
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                return HotelsToDisplay.favoriteHotelMarkerPreview(composer12, this.changedFlags);
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Branches 12 to 28 go back to the bit-0 and Unit pattern used by 0 to 5.
                updatedFlags = b_2.h(this.changedFlags | 1);
                NicknameScreenKt.PreviewCreateNicknameHeader(composer13, updatedFlags);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                CheckInTimeKt.PreviewCheckInTimeSheet(composer14, updatedFlags);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                CheckInTimeKt.PreviewCheckInTimeSection(composer15, updatedFlags);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                NotificationViews.PreviewNotificationComponent(composer16, updatedFlags);
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                PostReviewDialogsKt.UploadDialogPreview(composer17, updatedFlags);
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                PostReviewDialogsKt.PostReviewDismissDialogPreview(composer18, updatedFlags);
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                PostReviewDialogsKt.PostReviewErrorDialogPreview(composer19, updatedFlags);
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                PostSuccessScreenKt.PostSuccessScreenPreview(composer20, updatedFlags);
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                CommentSectionComponent.CommentSectionPreview(composer21, updatedFlags);
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                ExplanationBottomSheetKt.PreviewExplanationBottomSheet(composer22, updatedFlags);
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                PostReviewReviewerSectionKt.PreviewPostReviewReviewerCardContent(composer23, updatedFlags);
                return Unit.INSTANCE;
            case 23:
                Composer composer24 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                PostReviewReviewerSectionKt.PreviewPostReviewReviewerRegisterCardContent(composer24, updatedFlags);
                return Unit.INSTANCE;
            case 24:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                ReviewStarSelectionKt.PreviewCategoryStarSelection(composer25, updatedFlags);
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                ReviewStarSelectionKt.PreviewExpandableReviewsStarsSection(composer26, updatedFlags);
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                ReviewStarSelectionKt.PreviewPostReviewStarSelectSection(composer27, updatedFlags);
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                PostReviewSections.PreviewPostReviewTopSection(composer28, updatedFlags);
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                TravelInfoSectionsKt.PreviewPostReviewTravelInfoSection(composer29, updatedFlags);
                return Unit.INSTANCE;
            // Catches 29 and every value outside 0 to 28, so any unrecognised classId ends up in
            // PreviewTravelInfoCategory instead of raising an error.
            default:
                Composer composer30 = (Composer) obj;
                ((Integer) obj2).intValue();
                updatedFlags = b_2.h(this.changedFlags | 1);
                TravelInfoSectionsKt.PreviewTravelInfoCategory(composer30, updatedFlags);
                return Unit.INSTANCE;
        }
    }
}
