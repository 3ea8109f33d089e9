/*
 * A function that returns null for any argument. SuggestionListBuilder calls its two shared
 * instances to get each list item's content type, so every item ends up with a null type.
 */
package app.search.keywordsearch

class NullResultLambda : Function1<Any?, Any?> {
    constructor(mode: Int) {
        this.mode = mode
    }

    private val mode: Int

    override fun invoke(item: Any?): Any? {
        return null
    }

    companion object {
        val EMPTY = NullResultLambda(0)
        val EMPTY_ALTERNATE = NullResultLambda(1)
    }
}
