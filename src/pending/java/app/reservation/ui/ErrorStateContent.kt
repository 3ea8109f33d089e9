/*
 * Fills the screen with a single BathroomType error view. Its two dispatch objects are remembered,
 * so recomposition reuses the same instances.
 */
package app.reservation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.review.ui2.DispatchFunction2

@Composable
fun ErrorStateContent() {
    Column(modifier = Modifier.fillMaxSize()) {
        BathroomType(
            remember { DispatchFunction1(25) },
            remember { DispatchFunction2(9) },
            stringResource(2131887483),
        )
    }
}
