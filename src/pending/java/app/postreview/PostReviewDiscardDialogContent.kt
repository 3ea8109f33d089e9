/*
 * A callable composable object that shows the discard dialog and ignores its padding argument. Its
 * close and continue callbacks are ResultSupplier instances built with 24 and 25, remembered
 * across recompositions.
 */
package app.postreview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.lambdas.PaddingValues
import editprofile.ResultSupplier

private object PostReviewDiscardDialogContent {

    @Composable
    operator fun invoke(it: PaddingValues) {
        PostReviewDiscardDialog(
            onCloseClick = remember { ResultSupplier(24) },
            onContinueClick = remember { ResultSupplier(25) }
        )
    }
}
