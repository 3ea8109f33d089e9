/*
 * A do-nothing no-argument function, shared through a single instance.
 */
package app.sheet

class EmptyLambda : Function0<Unit> {
    override fun invoke() { }
    companion object {
        val instance = EmptyLambda()
    }
}
