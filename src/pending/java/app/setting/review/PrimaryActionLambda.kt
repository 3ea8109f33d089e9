/*
 * Wraps one suspending dataSource.b() call behind a function-style invoke.
 */
package app.setting.review

import X.s5_2

class PrimaryActionLambda(private val dataSource: s5_2) {
    suspend operator fun invoke(){
        dataSource.b()
    }
}
