/*
 * Pushes the CardLambdaSource12 object into the given collector, one value per call.
 */
package app.reservation2

import domain.CardLambdaSource12
import flow.ValueCollector

class RefreshSignalEmitter {

    suspend operator fun invoke(input: ValueCollector<CardLambdaSource12>) {
        input.emit(CardLambdaSource12)
    }
}
