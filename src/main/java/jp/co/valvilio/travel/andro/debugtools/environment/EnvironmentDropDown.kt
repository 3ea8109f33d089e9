/*
 * Shows a debug panel that displays the current environment and its proxy, and lets the user pick
 * another environment from a dropdown. The state comes from the injected EnvironmentViewmodel's
 * currentEnvironment flow into EnvironmentDropDownInternal, which passes it down to the stateless
 * EnvDropDown. A selection travels back up through a callback to viewmodel.setEnvironment and then
 * opens RestartAlertDialog. Confirming that dialog schedules a relaunch through AlarmManager and
 * ends the process, so the new environment is applied on the next start. The menu-expanded and
 * dialog-open flags live in the composable, not in the view model.
 */
package jp.co.valvilio.travel.andro.debugtools.environment

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Process
import android.os.SystemClock
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import java.net.InetSocketAddress
import jp.co.valvilio.travel.andro.common.utils.annotations.kover.KoverExclude
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlin.system.exitProcess

/**
 * Stateless dialog in which tapping outside and the "Restart later" button both call
 * onDismissRequest, so callers cannot tell them apart; only "Restart" calls onConfirmation.
 */
@KoverExclude
@Composable
private fun RestartAlertDialog(
    onDismissRequest: () -> Unit,
    onConfirmation: () -> Unit,
    dialogTitle: String,
    dialogText: String,
    modifier: Modifier = Modifier
) {
    AlertDialog(
        modifier = modifier,
        onDismissRequest = {
            onDismissRequest()
        },
        confirmButton = {
            TravelGhostButton(
                textString = "Restart",
                onClick = {
                    onConfirmation()
                },
            )
        },
        dismissButton = {
            TravelGhostButton(
                textString = "Restart later",
                onClick = {
                    onDismissRequest()
                },
            )
        },
        title = {
            Text(text = dialogTitle)
        },
        text = {
            Text(text = dialogText)
        }
    )
}

@Composable
@Preview(showBackground = true)
fun EnvironmentDropDownPreview() {
    TravelTheme {
        EnvironmentDropDown()
    }
}

/**
 * Renders the dialog with no-op callbacks and the same title and text as the real one, so neither
 * button does anything here.
 */
@Composable
@Preview(showBackground = true)
fun EnvironmentConfirmationDialogPreview() {
    TravelTheme {
        RestartAlertDialog(
            onDismissRequest = {},
            onConfirmation = {},
            dialogTitle = "Environment changed",
            dialogText = "In order to change the environment a restart is required"
        )
    }
}

/**
 * Public entry point that only forwards the modifier, leaving the view model to the
 * hiltViewModel() default of the internal function.
 */
@KoverExclude
@Composable
fun EnvironmentDropDown(modifier: Modifier = Modifier) {
    EnvironmentDropDownInternal(modifier)
}

@KoverExclude
@Composable
fun EnvironmentDropDownInternal(modifier: Modifier = Modifier, viewmodel: EnvironmentViewmodel = hiltViewModel()) {
    val currentEnvironment by viewmodel.currentEnvironment.collectAsState()
    // Both flags are kept with remember, so they survive recomposition but are reset when the
    // composition is recreated, such as on a configuration change.
    var openAlertDialog by remember { mutableStateOf(false) }
    var expanded by remember { mutableStateOf(false) }
    // The application context is used by the restart path for the package manager, PendingIntent
    // and AlarmManager calls.
    val context = LocalContext.current.applicationContext

    if (openAlertDialog) {
        // On confirm, the app's launch intent is wrapped in a PendingIntent with request code 0,
        // and FLAG_CANCEL_CURRENT replaces any earlier one. An ELAPSED_REALTIME alarm fires it 500
        // ms after now, for example at 10,500 ms when elapsedRealtime is 10,000. The process is
        // killed only after that alarm is set.
        RestartAlertDialog(
            onDismissRequest = {
                openAlertDialog = false
            },
            onConfirmation = {
                // Schedule a relaunch of the app, then kill the current process
                val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    launchIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP),
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 500, pendingIntent)
                Process.killProcess(Process.myPid())
                exitProcess(0)
            },
            dialogTitle = "Environment changed",
            dialogText = "In order to change the environment a restart is required",
        )
    }
    Column(
        modifier = modifier.padding(16.dp),
    ) {
        Text(
            text = "Environment Config",
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
        )
        // A null proxy shows "No proxy". Otherwise the address is cast to InetSocketAddress, and
        // any other SocketAddress type would throw at this cast.
        val proxy = currentEnvironment.proxy
        if (proxy == null) {
            TravelText("No proxy")
        } else {
            val address = proxy.address() as InetSocketAddress
            TravelText("Proxy: " + address.hostName + ":" + address.port)
        }

        // The list is rebuilt from Environment.asList() on each recomposition. A selection is
        // stored in the view model before the dialog opens, so "Restart later" keeps the new value
        // without restarting. Picking the already-selected environment still opens the dialog.
        EnvDropDown(
            environments = Environment.asList().toImmutableList(),
            selectedEnvironment = currentEnvironment,
            onEnvironmentSelected = {
                viewmodel.setEnvironment(it)
                openAlertDialog = true
            },
            expanded = expanded,
            onExpandChanged = { expanded = it },
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        )
    }
}

/**
 * The open state is hoisted, so this composable only reports changes through onExpandChanged and
 * never flips expanded itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@KoverExclude
@Composable
private fun EnvDropDown(
    environments: ImmutableList<Environment>,
    selectedEnvironment: Environment,
    onEnvironmentSelected: (Environment) -> Unit,
    expanded: Boolean,
    onExpandChanged: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier) {
        // The Boolean given by onExpandedChange is ignored; the current expanded value is toggled
        // instead.
        ExposedDropdownMenuBox(
            expanded = expanded,
            onExpandedChange = {
                onExpandChanged(!expanded)
            },
        ) {
            // The read-only field is the menu anchor, so tapping it opens the menu, and its no-op
            // onValueChange keeps the text fixed to the selected display name.
            TextField(
                value = selectedEnvironment.disPlayName,
                onValueChange = {},
                readOnly = true,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                modifier = Modifier.menuAnchor()
            )

            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = {
                    onExpandChanged(false)
                },
            ) {
                // Each item closes the menu first and then reports the chosen environment.
                environments.forEach { env ->
                    DropdownMenuItem(
                        text = { Text(env.disPlayName) },
                        onClick = {
                            onExpandChanged(false)
                            onEnvironmentSelected(env)
                        },
                    )
                }
            }
        }
    }
}
