/*
 * Submits the promo code only after syncUser for the view model's provider returns success; any
 * other result drops the code.
 */
package app.provider

import androidx.appcompat.app.i_2
import app.profile.models.NeedsMediation
import app.result.ApiResults
import session.syncUser

suspend fun promoCodeSubmitter(listener: ProviderDetailViewModel, dialogActivity: i_2, code: String) {
    val result = syncUser(listener.providerId, NeedsMediation(dialogActivity, false))
    if (result is ApiResults.Success) {
        listener.codeSubmitter.submit(code)
    }
}
