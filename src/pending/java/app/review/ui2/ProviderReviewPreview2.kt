/*
 * Builds a full set of placeholder inputs and passes them to
 * ProviderReviewUi.ProviderReviewScreen, so the screen can render without real data. Ratings keep
 * the category codes from ProviderReviewUi.defaultRatings with every score set to 0.0. Lists, maps
 * and the summary start empty or zero. Each callback is a ReviewLambda0, ReviewLambda1 or
 * ReviewLambda2 picked by its number, and it is kept in a slot that is filled only when it holds
 * the n_2.a marker.
 */
package app.review.ui2

import androidx.compose.runtime.n_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import app.review.compose.NoneAction
import app.review.data.CategoryRating
import review.responses.ProviderReviewSummary
import review.responses.ReviewMediaGallery
import app.review2.DismissDialog
import app.review2.LoadedState
import com.google.android.gms.internal.measurement.g2_2
import composehelpers.RememberHelper
import jp.co.valvilio.travel.andro.common.utils.ReviewSort
import material.MessageHostState

// Preview content: renders the provider review screen with empty sample data.
object ProviderReviewPreview2 : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        invoke(composer as o_2, (changed as Number).toInt())
        return Unit
    }

    fun invoke(composer: o_2, changed: Int) {
        // The early return needs changed and 0xb to equal exactly 2, as with changed = 2 or 6 (6
        // and 0xb = 2), and also needs impl.F() to return true. In that case impl.V() is called
        // and no screen is built.
        if ((changed and 0xb) == 2) {
            val skipping = composer as t_2
            if (skipping.F()) {
                skipping.V()
                return
            }
        }
        // Copies only each category code and sets the score to 0.0. Because map keeps order, the
        // list matches defaultRatings in count and order.
        val mockRatings = (ProviderReviewUi.defaultRatings as Iterable<CategoryRating>).map { CategoryRating(it.code, 0.0) }
        val mockSummaryKeywords = emptyList<Any?>()
        // The summary holds 0.0, an empty string, 0L, the zeroed ratings and no keywords. No
        // review data is loaded anywhere in this preview.
        val mockProviderSummary = ProviderReviewSummary(0.0, "", 0L, mockRatings, mockSummaryKeywords)
        val mockReviewContentState = LoadedState(emptyList<Any?>(), null)
        // The filter values are empty lists wrapped by g2_2.c0, and the content states are an
        // empty map wrapped by g2_2.d0.
        val mockReviewFilterState = g2_2.c0(emptyList<Any?>())
        val mockReviewFilters = g2_2.c0(emptyList<Any?>())
        val mockReviewSort = ReviewSort.LATEST
        val mockToggleReviewVisibility = DismissDialog.INSTANCE
        val mockReviewContentStates = g2_2.d0(emptyMap<Any?, Any?>())
        val mockOnReviewAction = NoneAction.INSTANCE
        val mockSnackbarHostState = MessageHostState()
        val mockReviewMediaGalleryState = ReviewMediaGallery(10, emptyList<Any?>(), emptyList<Any?>(), emptyList<Any?>())
        val impl = composer as t_2
        // Every callback below follows one pattern: take the slot value, and only when it is
        // n_2.a, create the lambda and store it with impl.n0. The first slot is read with impl.P()
        // after impl.c0. The rest go through RememberHelper.nextRemembered with their own integer
        // key and false.
        impl.c0(242019973)
        var remembered0 = impl.P()
        val empty = n_2.a
        if (remembered0 === empty) {
            // ReviewLambda1(14) is built only when the slot holds n_2.a. Otherwise the stored
            // value is used.
            remembered0 = ReviewLambda1(14)
            impl.n0(remembered0)
        }
        val mockSelectProviderReview = remembered0 as Function1<*, *>
        var remembered1 = RememberHelper.nextRemembered(242022981, impl, false)
        if (remembered1 === empty) {
            remembered1 = ReviewLambda1(22)
            impl.n0(remembered1)
        }
        val mockDeleteProviderReview = remembered1 as Function1<*, *>
        var remembered2 = RememberHelper.nextRemembered(242052159, impl, false)
        if (remembered2 === empty) {
            remembered2 = ReviewLambda0(5)
            impl.n0(remembered2)
        }
        val mockSelectReviewGalleryMedia = remembered2 as Function0<*>
        var remembered3 = RememberHelper.nextRemembered(242053375, impl, false)
        if (remembered3 === empty) {
            remembered3 = ReviewLambda0(1)
            impl.n0(remembered3)
        }
        val mockSelectProviderRating = remembered3 as Function0<*>
        var remembered4 = RememberHelper.nextRemembered(242055743, impl, false)
        if (remembered4 === empty) {
            remembered4 = ReviewLambda1(15)
            impl.n0(remembered4)
        }
        val mockToggleFilterSelection = remembered4 as Function1<*, *>
        var remembered5 = RememberHelper.nextRemembered(242057023, impl, false)
        if (remembered5 === empty) {
            remembered5 = ReviewLambda1(16)
            impl.n0(remembered5)
        }
        val mockSetFilterState = remembered5 as Function1<*, *>
        var remembered6 = RememberHelper.nextRemembered(242058399, impl, false)
        if (remembered6 === empty) {
            remembered6 = ReviewLambda0(2)
            impl.n0(remembered6)
        }
        val mockSetFilterOptions = remembered6 as Function0<*>
        var remembered7 = RememberHelper.nextRemembered(242059455, impl, false)
        if (remembered7 === empty) {
            remembered7 = ReviewLambda0(3)
            impl.n0(remembered7)
        }
        val mockSetSortOrder = remembered7 as Function0<*>
        var remembered8 = RememberHelper.nextRemembered(242060575, impl, false)
        if (remembered8 === empty) {
            remembered8 = ReviewLambda0(4)
            impl.n0(remembered8)
        }
        val mockSetShowModel = remembered8 as Function0<*>
        var remembered9 = RememberHelper.nextRemembered(242061759, impl, false)
        if (remembered9 === empty) {
            remembered9 = ReviewLambda1(17)
            impl.n0(remembered9)
        }
        val mockResetLastPageIndex = remembered9 as Function1<*, *>
        var remembered10 = RememberHelper.nextRemembered(242062984, impl, false)
        if (remembered10 === empty) {
            remembered10 = ReviewLambda2(4)
            impl.n0(remembered10)
        }
        // mockRefresh, mockService0 and mockLoadNextPage are ReviewLambda2 instances cast to
        // Function2. The Function0 slots use ReviewLambda0 and the Function1 slots use
        // ReviewLambda1, so each cast follows the arity of the lambda stored there.
        val mockRefresh = remembered10 as Function2<*, *, *>
        var remembered11 = RememberHelper.nextRemembered(242064488, impl, false)
        if (remembered11 === empty) {
            remembered11 = ReviewLambda2(5)
            impl.n0(remembered11)
        }
        val mockService0 = remembered11 as Function2<*, *, *>
        var remembered12 = RememberHelper.nextRemembered(242065864, impl, false)
        if (remembered12 === empty) {
            remembered12 = ReviewLambda2(6)
            impl.n0(remembered12)
        }
        val mockLoadNextPage = remembered12 as Function2<*, *, *>
        var remembered13 = RememberHelper.nextRemembered(242067583, impl, false)
        if (remembered13 === empty) {
            remembered13 = ReviewLambda1(18)
            impl.n0(remembered13)
        }
        val mockSetServiceCheckState = remembered13 as Function1<*, *>
        var remembered14 = RememberHelper.nextRemembered(242068735, impl, false)
        if (remembered14 === empty) {
            remembered14 = ReviewLambda1(19)
            impl.n0(remembered14)
        }
        val mockSetProviderRatingError = remembered14 as Function1<*, *>
        var remembered15 = RememberHelper.nextRemembered(242070207, impl, false)
        if (remembered15 === empty) {
            remembered15 = ReviewLambda1(20)
            impl.n0(remembered15)
        }
        val mockSetReviewFilter = remembered15 as Function1<*, *>
        var remembered16 = RememberHelper.nextRemembered(242071423, impl, false)
        if (remembered16 === empty) {
            remembered16 = ReviewLambda1(21)
            impl.n0(remembered16)
        }
        val mockSetReviewKeyword = remembered16 as Function1<*, *>
        // impl.s(false) runs after the last slot and before the screen call, following the opening
        // impl.c0(242019973).
        impl.s(false)
        // Names and ids are fixed literals, and the integers after impl are passed through as
        // given. Arguments are positional, so reordering any of them changes which value or
        // callback each parameter receives.
        ProviderReviewUi.ProviderReviewScreen(
            null,
            "Test Provider",
            12345L,
            "123",
            mockSelectProviderReview,
            "123",
            mockDeleteProviderReview,
            1,
            mockProviderSummary,
            mockReviewContentState,
            mockReviewFilterState,
            mockReviewFilters,
            mockReviewMediaGalleryState,
            mockReviewSort,
            mockToggleReviewVisibility,
            mockReviewContentStates,
            true,
            true,
            mockOnReviewAction,
            0,
            mockSelectReviewGalleryMedia,
            mockSelectProviderRating,
            mockToggleFilterSelection,
            mockSetFilterState,
            mockSetFilterOptions,
            mockSetSortOrder,
            mockSetShowModel,
            mockResetLastPageIndex,
            mockRefresh,
            mockService0,
            mockLoadNextPage,
            mockSetServiceCheckState,
            mockSetProviderRatingError,
            mockSetReviewFilter,
            mockSetReviewKeyword,
            mockSnackbarHostState,
            true,
            null,
            null,
            impl,
            1222340022,
            819465792,
            920350134,
            1600950,
            0,
            192
        )
    }
}
