/*
 * Emits exactly one empty map to the given collector and then returns.
 */
package app.provider

class EmptyMapEmitLambda : suspend (ze.m_2<Map<Any?, Any>>) -> Unit {
    override suspend fun invoke(collector: ze.m_2<Map<Any?, Any>>) {
        collector.emit(emptyMap())
    }
}
