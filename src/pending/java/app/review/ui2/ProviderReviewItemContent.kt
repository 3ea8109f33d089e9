/*
 * Renders one row of a lazy review list. The untyped invoke casts its arguments and delegates to
 * the typed invoke, which builds the callbacks for the review at the given index and passes them
 * to ReviewComposables.ReviewItem. Per-review state comes from expandedStates keyed by review id,
 * and active keywords come from the Keyword entries of reviewItems. A divider is added after every
 * review that differs from the last one in the loaded state. All constructor values are captured
 * once and shared by every index.
 */
package app.review.ui2

import androidx.compose.runtime.l0_2
import androidx.compose.runtime.n_2
import androidx.compose.runtime.o_2
import androidx.compose.runtime.t_2
import app.review.compose.ReviewComposables
import app.review.compose.ReviewItemCallback
import app.review.compose.ReviewType
import review.responses.ReviewItemData
import app.review.events.ReviewPairCallback
import app.review.models.Keyword
import app.review.state.ReviewStateCallback
import app.review2.LoadedState
import app.review2.ReviewContentState
import com.google.android.gms.internal.measurement.g2_2
import immutable.AreaMap
import immutable.ChipFilterState
import jp.co.valvilio.travel.andro.design.foundation.component.DividerKt
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import uimodifier.ModifierRoot

/**
 * reviews is indexed directly, so it must hold more than index entries, all ReviewItemData.
 * reviewList must be a LoadedState or the divider check fails its cast.
 */
class ProviderReviewItemContent(
    val reviews: List<*>,
    val expandedStates: AreaMap,
    val reviewItems: ChipFilterState,
    val enabled: Boolean,
    val onLike: Function2<*, *, *>,
    val onFlag: Function2<*, *, *>,
    val reviewList: ReviewContentState,
    val onSelect: Function1<*, *>,
    val visibleState: l0_2<*>,
    val onAction: Function2<*, *, *>,
    val filterState: l0_2<*>,
    val sortState: l0_2<*>
) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        invoke(
            scope as androidx.compose.foundation.lazy.a_2,
            (index as Number).toInt(),
            composer as o_2,
            (changed as Number).toInt()
        )
        return Unit
    }

    fun invoke(scope: androidx.compose.foundation.lazy.a_2, index: Int, composer: o_2, changed: Int) {
        var dirty: Int
        // Builds dirty from changed. If neither bit in 6 is set, it adds 4 or 2 depending on
        // impl.i(scope). If neither bit in 0x30 is set, it adds 32 or 16 depending on
        // impl.g(index). For example, changed = 0 with i true and g false gives dirty = 20. Since
        // 20 and 0x93 = 16, changedAny is true and force is 0.
        if ((changed and 6) == 0) {
            dirty = changed or (if ((composer as t_2).i(scope)) 4 else 2)
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if ((composer as t_2).g(index)) 32 else 16)
        }
        val changedAny = (dirty and 0x93) != 146
        val force = dirty and 1
        val impl = composer as t_2
        // Everything below runs only when impl.S returns true for these two values. Otherwise the
        // only step is impl.V().
        if (impl.S(force, changedAny)) {
            val review = reviews[index] as ReviewItemData
            impl.c0(-1914000020)
            val id = review.id
            // With no entry for the id, the pair falls back to the review's isLiked and likeCount.
            // Its first element is then used as isExpanded and its second as likeCount, so a
            // stored entry overrides the review fields.
            var pair = expandedStates.get(id) as Pair<*, *>?
            if (pair == null) {
                pair = Pair(review.isLiked, review.likeCount)
            }
            val reviewType = ReviewType.PROVIDER_REVIEW
            val isExpanded = pair.first as Boolean
            val likeCount = (pair.second as Number).toInt()

            // Get active filter keywords
            val activeKeywords = g2_2.e0(reviewItems.filterIsInstance<Keyword>().map { it.text })

            // Self reviews get a null select callback, so ReviewItem receives nothing to call for
            // them.
            val onSelectClick = if (review.isSelfReview) null else ReviewItemCallback(17, review, onSelect)
            val empty = ModifierRoot.EMPTY
            val itemModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.layout.d_2.e(empty, 1.0f),
                TravelTheme.INSTANCE.getSpacing(impl, TravelTheme.`$stable`).getMedium2_D9Ej5fM()
            )
            val onProviderReplyClick = ReviewItemCallback(18, review, visibleState)
            impl.c0(-892959869)
            var remembered = impl.P()
            // SharedCallback.INSTANCE is stored with impl.n0 only when impl.P() returns n_2.a.
            // Otherwise the value P returned is used, cast to Function0.
            if (remembered === n_2.a) {
                remembered = SharedCallback.INSTANCE
                impl.n0(remembered)
            }
            val onProviderReplyMeasured = remembered as Function0<*>
            impl.s(false)
            val onActionClick = ReviewPairCallback(onAction, review, pair, 2)
            val onExpandStateChange = ReviewStateCallback(review, filterState, sortState, 1)
            ReviewItemData.Companion
            ReviewComposables.ReviewItem(
                reviewType,
                review,
                isExpanded,
                likeCount,
                activeKeywords,
                enabled,
                onSelectClick,
                onProviderReplyClick,
                onProviderReplyMeasured,
                onActionClick,
                onExpandStateChange,
                onLike,
                onFlag,
                itemModifier,
                false,
                impl,
                100663366,
                0,
                16384
            )

            // The check below calls last() on the LoadedState's reviews, which throws
            // NoSuchElementException if that list is empty.
            impl.c0(-892932402)
            // No divider after the last review.
            if (review != (reviewList as LoadedState).reviews.last()) {
                DividerKt.TravelDivider(androidx.compose.foundation.layout.d_2.e(empty, 1.0f), null, impl, 6, 2)
            }
            impl.s(false)
            impl.s(false)
            return
        }
        impl.V()
    }
}
