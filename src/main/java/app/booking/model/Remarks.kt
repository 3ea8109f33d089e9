/*
 * Optional provider and pet remark questions, plus a flag that makes the provider answer
 * mandatory; EMPTY sets neither question.
 */
package app.booking.model

data class Remarks(
    val providerRemarkQuestion: String?,
    val isProviderRemarkAnswerMandatory: Boolean,
    val petRemarkQuestion: String?,
) {
    companion object {
        val EMPTY = Remarks(null, false, null)
    }
}
