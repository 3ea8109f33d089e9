/*
 * Routes one Compose invocation to one of thirty preview functions, chosen by an integer id. Ids 0
 * to 6 go to date-selection previews, 7 to 16 to filter previews, 17 to 19 to guest-selection
 * previews and 20 to 22 to price-range previews. Ids 23 to 28 go to booking, keyword-search and
 * bookmark previews, and any other id falls to the bookmark plan card. The stored flags are
 * forwarded on each call, and the flags argument given to invoke is ignored.
 */
package app.search.ui;

import androidx.compose.runtime.Composer;
import app.bookmark.BookmarkPlanCardsKt;
import app.bookmark.BookmarkProviderCardKt;
import app.booking.ui2.BookingStepLoginErrorDialogKt;
import app.search.keywordsearch.KeywordSearchKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Invokes the preview composable selected by {@code id}.
 */
public final class PreviewDispatcher implements Function2 {
    /**
     * Selects the branch in invoke. It is fixed at construction, so a given instance always
     * renders the same preview.
     */
    public final int id;
    /**
     * Flag bits forwarded to the chosen preview in place of the flags passed to invoke.
     */
    public final int changedFlags;

    /**
     * Takes the flags first and the id second, the reverse of the field order. Swapping the
     * arguments silently picks a different preview.
     */
    public PreviewDispatcher(int changedFlags, int id) {
        this.id = id;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        // Cases 0 to 4, 6 to 16 and 20 to 22 pass changedFlags unchanged and return the callee's
        // result as is. Case 5, cases 17 to 19 and case 23 onward pass b_2.h(changedFlags | 1) and
        // return Unit.INSTANCE themselves. Every branch casts the composer argument to Composer.
        switch(this.id) {
            case 0: {
                return DateSelectionComposables.updateSelectedDatesHeaderOnlyCheckInPreview(((Composer)composerObj), this.changedFlags);
            }
            case 1: {
                return DateSelectionComposables.updateBottomBarPreview(((Composer)composerObj), this.changedFlags);
            }
            case 2: {
                return DateSelectionComposables.updateSelectedDatesJapaneseLocaleHeaderPreview(((Composer)composerObj), this.changedFlags);
            }
            case 3: {
                return DateSelectionComposables.updateSelectedDatesHeaderPreview(((Composer)composerObj), this.changedFlags);
            }
            case 4: {
                return DateSelectionComposables.updateSelectedDateHeaderPreview(((Composer)composerObj), this.changedFlags);
            }
            case 5: {
                // OR with 1 sets the lowest bit before b_2.h is applied: changedFlags 0 becomes 1
                // and 6 becomes 7, while an odd value such as 7 stays 7.
                DateSelectionComposables.BottomBarWithDisabledConfirmButtonPreview(((Composer)composerObj), androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                return DateSelectionComposables.updateSelectedDateHeaderJapanesePreview(((Composer)composerObj), this.changedFlags);
            }
            case 7: {
                return FilterComposables.invokePreviewFiltersBottomBar(((Composer)composerObj), this.changedFlags);
            }
            case 8: {
                return FilterComposables.invokePreviewFilterGroup(((Composer)composerObj), this.changedFlags);
            }
            case 9: {
                return FilterComposables.invokePreviewTravelExpandableChipsLayout(((Composer)composerObj), this.changedFlags);
            }
            case 10: {
                return FilterComposables.invokePreviewTravelExpandableLayout(((Composer)composerObj), this.changedFlags);
            }
            case 11: {
                return FilterComposables.invokePreviewFilterRow(((Composer)composerObj), this.changedFlags);
            }
            case 12: {
                return FilterComposables.invokePreviewGroupItem(((Composer)composerObj), this.changedFlags);
            }
            case 13: {
                return FilterComposables.invokePreviewSubFilterRow(((Composer)composerObj), this.changedFlags);
            }
            case 14: {
                return FilterComposables.invokePreviewCommonTravelChip(((Composer)composerObj), this.changedFlags);
            }
            case 15: {
                return FilterComposables.invokeSubFilterRowPreview(((Composer)composerObj), this.changedFlags);
            }
            case 16: {
                return FilterComposables.invokePreviewGroupList(((Composer)composerObj), this.changedFlags);
            }
            case 17: {
                GuestSelectionScreenKt.PreviewChildrenInfoCard(((Composer)composerObj), androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 18: {
                GuestSelectionScreenKt.PreviewGuestSelectionScreen(((Composer)composerObj), androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 19: {
                GuestSelectionScreenKt.PreviewGuestInfoCard(((Composer)composerObj), androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 20: {
                // Id 20 calls PriceRangeFilter, while ids 21 and 22 call the separate
                // PriceRangeFilterKt class.
                return PriceRangeFilter.previewPriceRange(((Composer)composerObj), this.changedFlags);
            }
            case 21: {
                return PriceRangeFilterKt.RecomposePreviewPriceRangeFilterScreen(((Composer)composerObj), this.changedFlags);
            }
            case 22: {
                return PriceRangeFilterKt.RecomposePreviewPriceConditionBottomBar(((Composer)composerObj), this.changedFlags);
            }
            case 23: {
                BookingStepLoginErrorDialogKt.PreviewBookingStepLoginErrorDialog(((Composer)composerObj), androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 24: {
                KeywordSearchKt.PreviewSearchInputField(((Composer)composerObj), androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 25: {
                BookmarkProviderCardKt.PreviewBookmarkProviderCard(((Composer)composerObj), androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 26: {
                BookmarkProviderCardKt.PreviewEmptyProviderCard(((Composer)composerObj), androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 27: {
                BookmarkProviderCardKt.PreviewBookmarkProviderCardShowChecked(((Composer)composerObj), androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            case 28: {
                BookmarkPlanCardsKt.PreviewBookmarkProviderPlanCard(((Composer)composerObj), androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            // Reached by id 29 and by every id outside 0 to 28, including negative ones. An
            // unknown id therefore still draws the bookmark plan card rather than failing.
            default: {
                BookmarkPlanCardsKt.PreviewBookmarkPlanCard(((Composer)composerObj), androidx.compose.runtime.b_2.h(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
