/*
 * Calls source.b() when invoked as a suspending function.
 */
package app.provider

import kotlinx.coroutines.CoroutineScope

public class DelayedSourceLambda(

    private val source: X.s5_2,

) {

    public suspend operator fun invoke(scope: CoroutineScope) {
        source.b()
    }

}
