package app.reservation2

import app.search.flow2.SearchRequestBuilder
import ze.m_2

class EmitCombinedArgs(private val builder: SearchRequestBuilder) {
    /**
     * The array needs at least three entries, or indexing throws.
     */
    suspend operator fun invoke(collector: m_2<Any?>, values: Array<Any?>) {
        // Hands the three latest combined values to the builder.
        builder(collector, values[0], values[1], values[2])
    }
}
