/*
 * Sets noteError only when a provider remark answer is mandatory and the text has zero word
 * length; otherwise it clears noteError.
 */
package app.booking.overview

import jp.co.valvilio.travel.andro.design.foundation.component.wordLength
import kotlinx.coroutines.flow.update

class QueryTextCollector(private val viewModel: BookingOverviewViewModel
) {
    suspend operator fun invoke(text: CharSequence) {
        val isEmptyRemark = viewModel.contactFormState.value.content.isProviderRemarkAnswerMandatory && wordLength(text) == 0
        viewModel.contactFormState.update { it.copy(noteError = isEmptyRemark) }
    }
}
