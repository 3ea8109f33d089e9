/*
 * Stores one action, a Modifier, changed and default masks and a kind code. On invoke, it calls
 * the composable that kind selects, passing the stored values plus the supplied Composer. Kinds 0
 * to 13 each name a target, and any other value, whether negative or 14 and up, reaches
 * SeeMoreButtonOnClick. The targets differ in whether action or modifier comes first, so each
 * branch orders those arguments itself.
 */
package app.review.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.layer.InitialLayer
import app.login.LoginCard
import app.profile.EditProfileButton
import app.provider.review.ProviderDetailReviewEmptyViewWithFilters
import app.provider.review.recomposeNoReviewView
import app.reservation.GotoWebPageCard
import app.reservation.ReceiptContent
import app.reservation.ReceiptTitle
import app.review.summary.SeeAllReviewsCard
import app.vacancy.BranoNexExplanationButton
import app.vacancy.CheckVacancyCalendar
import app.widgets.SeeMoreButtonOnClick
import jp.co.valvilio.travel.andro.design.foundation.tags.recomposeProviderTag
import jp.co.valvilio.travel.andro.design.foundation.tags.recomposeProviderTagVariant

// Restart lambda shared by several composables; kind selects which one is re-invoked
class ReviewScreenLambda2(
    private val action: () -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Int
    ) : (Composer, Int) -> Unit {

    /**
     * Same fields as the primary constructor but with modifier taken first; kind is still
     * required, so either form can reach every target.
     */
    constructor(modifier: Modifier, action: () -> Unit, changed: Int, defaults: Int, kind: Int) :
        this(action, modifier, changed, defaults, kind)

    /**
     * changedFlags is forwarded only for kinds 6 and 7; the other branches ignore it.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        when(kind){
            0->{
                // Here and in most branches, bit 0 is set on the stored changed mask before
                // updateChangedFlags, so changed 0 becomes 1.
                ReportReviewSuccessDialog(action, modifier, composer, updateChangedFlags(changed or 1), defaults)
            }
            1->{
                EditProfileButton(modifier, action, composer, updateChangedFlags(changed or 1), defaults)
            }
            2->{
                InitialLayer(modifier, action, composer, updateChangedFlags(changed or 1), defaults)
            }
            3->{
                LoginCard(action, modifier, composer, updateChangedFlags(changed or 1), defaults)
            }
            4->{
                BranoNexExplanationButton(action, modifier, composer, updateChangedFlags(changed or 1), defaults)
            }
            5->{
                CheckVacancyCalendar(modifier, action, composer, updateChangedFlags(changed or 1), defaults)
            }
            6->{
                // Kinds 6 and 7 receive the raw stored changed and defaults together with the
                // incoming changedFlags, in their own modifier, action, changed, defaults,
                // composer, flags order.
                recomposeProviderTag(modifier, action, changed, defaults, composer, changedFlags)
            }
            7->{
                recomposeProviderTagVariant(modifier, action, changed, defaults, composer, changedFlags)
            }
            8->{
                ProviderDetailReviewEmptyViewWithFilters(modifier, action, composer, updateChangedFlags(changed or 1), defaults)
            }
            9->{
                // Kind 9, like the fallback branch, passes the stored changed value without
                // setting bit 0.
                recomposeNoReviewView(action, modifier, composer, changed, defaults)
            }
            10->{
                SeeAllReviewsCard(modifier, action, composer, updateChangedFlags(changed or 1), defaults)
            }
            11->{
                ReceiptTitle(modifier, action, composer, updateChangedFlags(changed or 1), defaults)
            }
            12->{
                ReceiptContent(action, modifier, composer, updateChangedFlags(changed or 1), defaults)
            }
            13->{
                GotoWebPageCard(modifier, action, composer, updateChangedFlags(changed or 1), defaults)
            }
            else-> {
                // This is the fallback for every kind outside 0 to 13.
                SeeMoreButtonOnClick(action, modifier, composer, changed, defaults)
            }
        }
    }
}
