/*
 * Defines four confirmation and result dialogs for reporting and deleting reviews, each built on a
 * Material 3 AlertDialog with the same large TravelTheme corner radius and floating canvas color.
 * Each dialog is shown for as long as the caller keeps composing it, and no dialog hides itself.
 * The caller must track visibility and stop composing the dialog from inside the button callbacks
 * it passes in. The previews at the end render each dialog with no-op callbacks.
 */
package app.review.compose

import androidx.compose.material3.AlertDialog
import jp.co.valvilio.travel.andro.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

// region Report confirm dialog

@Composable
fun ReportReviewDialog(
    onCancelClick: () -> Unit,
    onReportClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The empty onDismissRequest means a back press or an outside tap does nothing, so the dialog
    // only goes away when the caller reacts to onReportClick or onCancelClick. Report is wired as
    // the primary button and back as the secondary one.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            SdsAlertDialogDefaults.DualButtonRowContent(
                primaryButtonText = stringResource(R.string.hotel_cmn_report),
                secondaryButtonText = stringResource(R.string.hotel_cmn_back),
                onPrimaryButtonClick = onReportClick,
                onSecondaryButtonClick = onCancelClick,
            )
        },
        modifier = modifier,
        title = { androidx.compose.material3.Text(text = stringResource(R.string.hotel_review_report_confirm_title)) },
        text = { androidx.compose.material3.Text(text = stringResource(R.string.hotel_review_report_confirm_desc)) },
        shape = TravelTheme.radius.large,
        containerColor = TravelTheme.colors.canvasFloat,
    )
}

// endregion

// region Report success dialog

@Composable
fun ReportReviewSuccessDialog(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Shown after a report has been sent, with a single close button. Because dismiss requests are
    // ignored, onCloseClick is the only way out, and it must remove the dialog from composition.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            SdsAlertDialogDefaults.ButtonContent(
                buttonText = stringResource(R.string.hotel_cmn_dialog_close),
                onButtonClick = onCloseClick,
            )
        },
        modifier = modifier,
        title = { androidx.compose.material3.Text(text = stringResource(R.string.hotel_review_report_sent_title)) },
        text = { androidx.compose.material3.Text(text = stringResource(R.string.hotel_review_report_sent)) },
        shape = TravelTheme.radius.large,
        containerColor = TravelTheme.colors.canvasFloat,
    )
}

// endregion

// region Review error dialog

@Composable
fun ReviewErrorDialog(
    onCloseClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String = stringResource(R.string.hotel_review_delete_error_message),
    buttonLabel: String = stringResource(R.string.hotel_cmn_ok),
) {
    // The default text and button label are read with stringResource in the parameter defaults,
    // which is allowed because defaults of a composable are evaluated in composable scope. With no
    // arguments, this shows the delete-failure message. The title stays the same whatever text is
    // passed.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            SdsAlertDialogDefaults.ButtonContent(
                buttonText = buttonLabel,
                onButtonClick = onCloseClick,
            )
        },
        modifier = modifier,
        title = { androidx.compose.material3.Text(text = stringResource(R.string.hotel_review_error_title)) },
        text = { androidx.compose.material3.Text(text = text) },
        shape = TravelTheme.radius.large,
        containerColor = TravelTheme.colors.canvasFloat,
    )
}

// endregion

// region Delete confirm dialog

@Composable
fun DeleteReviewDialog(
    onCancelClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Follows the same two-button pattern as the report dialog. Delete is the primary action and
    // back the secondary, and outside taps and back presses are ignored here too.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            SdsAlertDialogDefaults.DualButtonRowContent(
                primaryButtonText = stringResource(R.string.hotel_cmn_dialog_delete),
                secondaryButtonText = stringResource(R.string.hotel_cmn_back),
                onPrimaryButtonClick = onDeleteClick,
                onSecondaryButtonClick = onCancelClick,
            )
        },
        modifier = modifier,
        title = {
            androidx.compose.material3.Text(text = stringResource(R.string.hotel_review_delete_confirm_title))
        },
        text = {
            androidx.compose.material3.Text(text = stringResource(R.string.hotel_review_delete_confirm_desc))
        },
        shape = TravelTheme.radius.large,
        containerColor = TravelTheme.colors.canvasFloat,
    )
}

// endregion

// region Previews

@Preview
@Composable
fun PreviewReportReviewDialog() {
    // The dialogs read TravelTheme.radius and TravelTheme.colors, so each preview wraps its dialog
    // in TravelTheme to supply those values.
    TravelTheme {
        ReportReviewDialog(
            onCancelClick = {},
            onReportClick = {},
        )
    }
}

@Preview
@Composable
fun PreviewReportSuccessReviewDialog() {
    TravelTheme {
        ReportReviewSuccessDialog(
            onCloseClick = {},
        )
    }
}

@Preview
@Composable
fun PreviewReviewErrorDialog() {
    TravelTheme {
        // Leaves text and buttonLabel at their defaults, so this preview shows the delete error
        // message with the OK label.
        ReviewErrorDialog(
            onCloseClick = {},
        )
    }
}

@Preview
@Composable
fun PreviewDeleteReviewDialog() {
    TravelTheme {
        // Both callbacks are no-ops, so pressing either button in the preview leaves the dialog on
        // screen.
        DeleteReviewDialog(
            onCancelClick = {},
            onDeleteClick = {},
        )
    }
}

// endregion
