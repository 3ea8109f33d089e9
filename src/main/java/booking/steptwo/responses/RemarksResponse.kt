/*
 * Serializable model of optional remark questions and a mandatory-answer flag.
 */
package booking.steptwo.responses

import kotlinx.serialization.Serializable

@Serializable
data class RemarksResponse(
    val providerRemarkQuestion: String?,
    val isProviderRemarkAnswerMandatory: Boolean,
    val petRemarkQuestion: String?
)
