package app.search.filter2

import jp.co.valvilio.travel.andro.search.data.BaseFilter
import org.junit.Assert.assertEquals
import org.junit.Test

/** The filter page's chip rules: a chosen group and its members never stand together. */
class ApplyFilterCommandLambdaTest {
    private fun generic(id: String) = BaseFilter.Filter.Standalone.Generic(id, "p", id)
    private val a = generic("a"); private val b = generic("b"); private val c = generic("c")
    private val group = BaseFilter.Filter.WithFilters("abc", "p", "abc", listOf(a, b, c))

    @Test
    fun groupAndItsMembersReplaceEachOther() {
        val apply = ApplyFilterCommandLambda()
        // Choosing the group drops its members chosen singly; dropping one member of the chosen group keeps the others.
        val chosen = apply(listOf(a, c), ChangeState(group, false))
        assertEquals(listOf(group), chosen)
        assertEquals(listOf(a, c), apply(chosen, ChangeState(b, true)))
    }
}
