/*
 * A callable composable object that shows the error dialog with the generic error text and ignores
 * its padding argument. Its dismiss callback is a ResultSupplier built with 23, remembered across
 * recompositions.
 */
package app.postreview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.lambdas.PaddingValues
import app.resources.stringResource
import editprofile.ResultSupplier

private object PostReviewErrorDialogContent {

    @Composable
    operator fun invoke(it: PaddingValues) {
        PostReviewErrorDialog(
            errorMessage = stringResource(id = R.string.msg_error_dialog_generic_description),
            onDismiss = remember { ResultSupplier(23) }
        )
    }
}
