/*
 * Holds the arguments of one traveller detail row and replays them with a Composer and an Int. The
 * two constructors take the same values and are told apart only by where the Boolean sits: with
 * the Boolean third, caseId is 1, and with it second, caseId is 0. invoke sends caseId 0 to a
 * helper that accepts nullable texts and returns its result, and any other caseId to a view that
 * needs every text and the callback to be non-null.
 */
package app.review.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.b_2
import app.review.ui2.ProviderReviewViews
import ui.Modifier2

// Recompose callback for the traveller detail views; caseId selects which composable is invoked again.
class ReviewTravellerLambda : Function2<Any?, Any?, Any?> {
    /**
     * Only 0 and 1 are set by the constructors, and invoke treats every value except 0 like 1.
     */
    val caseId: Int
    val title: String?
    val subtitle: String?
    val available: Boolean
    val unAvailableText: String?
    val onClicked: Function0<*>?
    val modifier: Modifier2?
    val changedFlags: Int
    val defaultFlags: Int

    constructor(title: String?, subtitle: String?, available: Boolean, unAvailableText: String?, onClicked: Function0<*>?, modifier: Modifier2?, changedFlags: Int, defaultFlags: Int) {
        this.caseId = 1
        this.title = title
        this.subtitle = subtitle
        this.available = available
        this.unAvailableText = unAvailableText
        this.onClicked = onClicked
        this.modifier = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    constructor(
        title: String?,
        available: Boolean,
        subtitle: String?,
        unAvailableText: String?,
        onClicked: Function0<*>?,
        modifier: Modifier2?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.caseId = 0
        this.title = title
        this.available = available
        this.subtitle = subtitle
        this.unAvailableText = unAvailableText
        this.onClicked = onClicked
        this.modifier = modifier
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        when (caseId) {
            0 -> {

                val composer = o as Composer
                o1 as Int
                val changedFlags = this.changedFlags
                val defaultFlags = this.defaultFlags
                val title = this.title
                val available = this.available
                // Flags are passed unchanged and null fields are allowed. The helper's result is
                // returned from invoke.
                val result = ProviderDetailContents.recomposeDetailItem(
                    title,
                    this.subtitle,
                    available,
                    this.unAvailableText,
                    this.onClicked,
                    modifier,
                    composer,
                    changedFlags,
                    defaultFlags
                )
                return result
            }
            else -> {

                val composer = o as Composer
                o1 as Int
                // Each !! throws NullPointerException when its field is null, so this branch needs
                // the title, subtitle, unavailable text and callback to be set. The modifier may
                // stay null.
                val title = this.title!!
                val subTitle = this.subtitle!!
                val unAvailableText = this.unAvailableText!!
                val onClicked = this.onClicked!!
                val defaultParam = defaultFlags

                // The lowest bit is set before b_2.h, so a stored 4 becomes 5 and a stored 5 stays
                // 5.
                val h = changedFlags or 1
                val changedParam = b_2.h(h)
                ProviderReviewViews.ProviderDetailReviewTravellerAdditionalDetailView(title, subTitle, this.available, unAvailableText, onClicked, modifier, composer, changedParam, defaultParam)
                return Unit
            }
        }
    }
}
