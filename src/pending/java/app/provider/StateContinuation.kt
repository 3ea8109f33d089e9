/*
 * Resume state for fetchArticleListForTemplate: on each resume it stores the delivered value, sets
 * the top bit of label, and calls that function again with itself as the continuation and null as
 * the second argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.provider

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that resumes [ProviderDetailViewModel.fetchArticleListForTemplate].
 */
class StateContinuation(
    private val owner: ProviderDetailViewModel,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Reading Result's internal value field depends on the file-level suppression; it holds
        // either the value or the failure wrapper.
        this.result = result.value
        // Setting the sign bit keeps the low bits; for example, label 1 becomes 1 or
        // Int.MIN_VALUE, which is -2147483647.
        this.label = label or Int.MIN_VALUE
        return ProviderDetailViewModel.fetchArticleListForTemplate(owner, null, this)
    }
}
