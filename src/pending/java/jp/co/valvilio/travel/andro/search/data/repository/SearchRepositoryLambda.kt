package jp.co.valvilio.travel.andro.search.data.repository

import B4.k
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Shared function object: ids 0 and 1 run a SearchRepository step inside a transaction,
 * any other id draws a rectangle in the captured colour at the animated alpha.
 */
class SearchRepositoryLambda : Function1<Any?, Any?> {
    @JvmField
    val classId: Int

    @JvmField
    val value: Long

    @JvmField
    val receiver: Any

    constructor(value: Long, animatedAlpha: State<*>) {
        classId = 2
        this.value = value
        receiver = animatedAlpha
    }

    /**
     * classId must be 0 or 1 here; any other id makes invoke cast the repository to State and
     * fail.
     */
    constructor(repository: SearchRepository, value: Long, classId: Int) {
        this.classId = classId
        receiver = repository
        this.value = value
    }

    override fun invoke(arg: Any?): Any? {
        // Only the id picks the casts, so receiver and arg must match that branch or a
        // ClassCastException follows.
        when (classId) {
            0 -> return SearchRepository.deleteLocalRecentSearchInTransaction(receiver as SearchRepository, value, arg as k)
            1 -> return SearchRepository.deleteKeywordSearchHistoryInTransaction(receiver as SearchRepository, value, arg as k)
            else -> {
                val drawScope = arg as DrawScope
                val animatedAlpha = receiver as State<*>
                // The state must hold a Number; its float value becomes the rectangle's alpha.
                val floatValue = (animatedAlpha.value as Number).toFloat()
                // The captured long is the packed colour value
                drawScope.drawRect(color = Color(value.toULong()), alpha = floatValue)
                return Unit
            }
        }
    }
}
