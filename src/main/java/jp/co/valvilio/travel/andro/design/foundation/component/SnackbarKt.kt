/*
 * Compose snackbar pieces that are styled by a SnackBarStatus and can be closed according to a
 * SnackBarDismissStatus. The message-based TravelSnackBar builds an optional icon, the message
 * text and an optional underlined action button, then hands them as slots to the slot-based
 * TravelSnackBar. That overload wraps the slots in a padded, shadowed Surface filled with the
 * status colours and passes them to SnackBarContent. SnackBarContent lays the slots out in a row
 * and picks whether a CloseButton appears. A close click dismisses whatever hostState currently
 * shows, then runs dismissAction.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow

/**
 * Here duration only supplies the default SelfDismiss status, so passing snackBarDismissStatus
 * explicitly makes duration irrelevant.
 */
@Composable
fun TravelSnackBar(
    hostState: SnackbarHostState,
    message: String,
    modifier: Modifier = Modifier,
    icon: IconResource? = null,
    actionButtonLabel: String = "",
    actionButtonCallback: (() -> Unit)? = null,
    dismissAction: (() -> Unit)? = null,
    snackBarStatus: SnackBarStatus = SnackBarStatus.Default,
    duration: Long = 4000L,
    snackBarDismissStatus: SnackBarDismissStatus = SnackBarDismissStatus.SelfDismiss(duration),
) {
    val shape = TravelSnackBarDefaults.shape
    TravelSnackBar(
        hostState = hostState,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is drawn only when one is given, tinted with the status text colour so
                // it matches the message.
                icon?.let {
                    TravelIcon(
                        icon = icon,
                        modifier = Modifier.padding(end = TravelSnackBarDefaults.padding),
                        tint = snackBarStatus.textColor,
                        size = TravelSnackBarDefaults.iconSize,
                    )
                }
                TravelText(
                    message,
                    color = snackBarStatus.textColor,
                    style = TravelSnackBarDefaults.textStyle,
                )
            }
        },
        actionContent = {
            if (actionButtonLabel.isNotEmpty()) {
                // The button appears only for a non-empty label, so "" hides it. A null
                // actionButtonCallback leaves the button visible but makes its click do nothing.
                TravelGhostButton(
                    onClick = { actionButtonCallback?.invoke() },
                    text = {
                        TravelText(
                            text = actionButtonLabel,
                            modifier = Modifier.padding(start = TravelSnackBarDefaults.padding),
                            style = TravelTheme.typography.bodySmall.copy(
                                fontWeight = FontWeight.Bold,
                                textDecoration = TextDecoration.Underline,
                            ),
                            color = snackBarStatus.textColor
                        )
                    },
                )
            }
        },
        modifier = modifier,
        dismissAction = dismissAction,
        shape = shape,
        snackBarStatus = snackBarStatus,
        snackBarDismissStatus = snackBarDismissStatus,
    )
}

@Composable
fun TravelSnackBar(
    hostState: SnackbarHostState,
    content: @Composable () -> Unit,
    actionContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    dismissAction: (() -> Unit)? = null,
    shape: Shape = SnackbarDefaults.shape,
    snackBarStatus: SnackBarStatus = SnackBarStatus.Default,
    duration: Long = 4000L,
    snackBarDismissStatus: SnackBarDismissStatus = SnackBarDismissStatus.SelfDismiss(duration),
) {
    // These modifiers are applied before Surface draws its shape and colour, so the padding sets
    // the coloured area in from the full-width edge.
    Surface(
        modifier = modifier
            .shadow(TravelSnackBarDefaults.elevation)
            .fillMaxWidth()
            .padding(TravelSnackBarDefaults.padding),
        shape = shape,
        color = snackBarStatus.containerColor,
        contentColor = snackBarStatus.textColor,
    ) {
        // The 56.dp minimum height keeps a one-line message the same height as a wrapped one.
        SnackBarContent(
            hostState = hostState,
            textComposable = content,
            actionComposable = actionContent,
            dismissAction = dismissAction,
            snackBarDismissStatus = snackBarDismissStatus,
            modifier = Modifier
                .defaultMinSize(minHeight = 56.dp)
                .padding(TravelSnackBarDefaults.SnackBarPadding),
            status = snackBarStatus,
        )
    }
}

@Composable
fun SnackBarContent(
    hostState: SnackbarHostState,
    textComposable: @Composable () -> Unit,
    actionComposable: @Composable () -> Unit,
    dismissAction: (() -> Unit)?,
    snackBarDismissStatus: SnackBarDismissStatus,
    modifier: Modifier = Modifier,
    status: SnackBarStatus = SnackBarStatus.Default,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight with fill = false makes the text box measured after the action and close
        // controls. It takes at most the remaining width, so a long message wraps instead of
        // pushing the buttons off screen. It can still be narrower than that space, and
        // SpaceBetween then moves the controls to the far end.
        Box(modifier = Modifier.weight(1f, fill = false)) {
            textComposable.invoke()
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(modifier = Modifier.align(Alignment.CenterVertically)) {
                actionComposable.invoke()
            }
            // The close button appears for ManualOrSelf and for Manual with showCloseButton set.
            // SelfDismiss never shows one.
            when (snackBarDismissStatus) {
                is SnackBarDismissStatus.ManualOrSelf -> {
                    // If no snackbar is showing, currentSnackbarData is null and the dismiss is
                    // skipped, but dismissAction still runs.
                    CloseButton(
                        color = status.textColor,
                        onClose = {
                            hostState
                                .currentSnackbarData
                                ?.dismiss()
                            dismissAction?.invoke()
                        },
                    )
                }

                is SnackBarDismissStatus.Manual -> {
                    // The same close handler as the ManualOrSelf branch is used here, only behind
                    // the showCloseButton flag.
                    if (snackBarDismissStatus.showCloseButton) {
                        CloseButton(
                            color = status.textColor,
                            onClose = {
                                hostState
                                    .currentSnackbarData
                                    ?.dismiss()
                                dismissAction?.invoke()
                            },
                        )
                    }
                }

                is SnackBarDismissStatus.SelfDismiss -> {}
            }
        }
    }
}

/**
 * Draws the close icon as a button for accessibility, with the click area including its start
 * padding.
 */
@Composable
fun CloseButton(
    color: Color,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // indication = null removes the press ripple. The remembered interaction source stays the same
    // across recompositions.
    TravelIcon(
        IconResource.ImageVector(Icons.Outlined.Close),
        modifier.then(
            Modifier
                .padding(start = TravelSnackBarDefaults.padding)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    role = Role.Button,
                    onClick = { onClose() },
                )
        ),
        "",
        TravelSnackBarDefaults.iconSize,
        color,
        false,
    )
}

@Preview
@Composable
fun PreviewSnackBar() {
    // One host state is shared by all three previews, and nothing is ever shown on it. Close
    // clicks therefore find no current snackbar data and only run the empty dismissAction.
    val hostState = remember { SnackbarHostState() }


    TravelTheme {
        TravelSurface {
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .background(color = TravelTheme.colors.background),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // This is the Manual case with a long message and no icon or action, which shows
                // text wrapping beside the close control.
                TravelSnackBar(
                    hostState = hostState,
                    message = "This is default message, but it is, bra bra bra the longest message",
                    snackBarDismissStatus = SnackBarDismissStatus.Manual(),
                    snackBarStatus = SnackBarStatus.Default,
                    dismissAction = {},
                )
                // This is the Error variant that uses every slot: an icon, a "Test" action button
                // and, under ManualOrSelf, a close button.
                TravelSnackBar(
                    hostState = hostState,
                    message = "This is the long a error message",
                    actionButtonLabel = "Test",
                    snackBarDismissStatus = SnackBarDismissStatus.ManualOrSelf(4000L),
                    snackBarStatus = SnackBarStatus.Error,
                    icon = IconResource.ImageVector(Icons.Outlined.Info),
                    dismissAction = {},
                    actionButtonCallback = {},
                )
                // This is the SelfDismiss case, so only the icon and message render, with no close
                // button and no action.
                TravelSnackBar(
                    hostState = hostState,
                    message = "This is the long, the longer, the longest success message ",
                    snackBarDismissStatus = SnackBarDismissStatus.SelfDismiss(8000L),
                    snackBarStatus = SnackBarStatus.Success,
                    icon = IconResource.ImageVector(Icons.Outlined.Info),
                )
            }
        }
    }
}
