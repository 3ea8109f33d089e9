/*
 * Handles a WebView page starting to load. It logs the URL, and when that URL contains the login
 * or input reservation address it launches a booking-step task in the view model's
 * applicationScope. Then, when both the view and the URL are non-null, it launches
 * trackRATConversion with a WebViewScriptRunner over the view, the current five-day flag and a
 * StateSetter over showDialog. All work is launched, so invoke returns before any of it finishes.
 */
package app.provider

import android.webkit.WebView
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.activity.ComponentActivity
import logging.Logger3.Companion.instance as Log
import kotlinx.coroutines.launch

public class WebViewPageStartedHandler(
  private val viewModel: ReviewPromptViewModel,
  private val activity: ComponentActivity,
  private val isFiveDaysPassed: State<Boolean>,
  private val showDialog: MutableState<Boolean?>,
) : (WebView?, String?) -> Unit {
  public override fun invoke(view: WebView?, url: String?) {
    Log.tag = "TrackAnalytics(onPageStartedLoading)"
    Log.debug("null-view=${view == null}")
    Log.tag = "TrackAnalytics(onPageStartedLoading)"
    Log.debug("loadingUrl=$url")
    // contains matches a substring, so URLs with query strings or fragments after these paths
    // still count.
    val isLoginFlow = url?.contains("https://reservations.example/rsv/RsvLogin.do") == true ||
			url?.contains("https://reservations.example/rsv/RsvInput.do") == true
    if (isLoginFlow) {
      if (url?.contains("https://reservations.example/rsv/RsvLogin.do") == true) {
        this.viewModel.applicationScope.launch { BookingStep1Tracker().track() }
      } else if (url?.contains("https://reservations.example/rsv/RsvInput.do") == true) {
        this.viewModel.applicationScope.launch { BookingStep2Tracker() }
      }
    }
    if (view != null && url != null) {
      try {
        val output: String = url
        // The flag is read once here, so the coroutine sees its value at page start and not any
        // later change.
        val showReviewPromptDialog: Boolean = this.isFiveDaysPassed.value
        val showDebugDialog = StateSetter(this.showDialog, 0)
        val scriptRunner = WebViewScriptRunner(view)
        this.viewModel.applicationScope.launch {
          this@WebViewPageStartedHandler.viewModel.trackRATConversion(
            loadingUrl = output,
            evaluateJavascriptWithRetry = scriptRunner,
            isFiveDaysPassed = showReviewPromptDialog,
            currentActivity = this@WebViewPageStartedHandler.activity,
            showDebugDialog = showDebugDialog,
          )
        }
      } catch (e: Exception) {
        Log.tag = "TrackAnalytics(onPageStartedLoading)"
        Log.error("Error sending analytics: loadingUrl=${url}", exception = e)
      }
    }
  }
}
