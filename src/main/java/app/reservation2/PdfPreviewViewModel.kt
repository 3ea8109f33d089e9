package app.reservation2

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.reservation.ui.ComposeMarker
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.RedirectResponseException
import io.ktor.client.plugins.ServerResponseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber
import app.reservation.ui.CouponLoadedState
import app.reservation.ui.CouponRequest
import app.reservation.ui.ErrorState
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import jp.co.valvilio.travel.andro.common.error.TravelError
import jp.co.valvilio.travel.andro.network.common.extensions.bodyAsTextOrEmpty
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.net.UnknownHostException

/**
 * Exposes one download result at a time. State starts as CouponRequest.Idle, and each emission on
 * events runs the download again.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel(assistedFactory = PdfPreviewViewModel.Factory::class)
class PdfPreviewViewModel @AssistedInject constructor(
    @ApplicationContext context: Context,
    @Assisted val pdfPath: String,
    @Assisted val travelCondition: Boolean,
) : ViewModel() {
  @AssistedFactory
  interface Factory {
    fun create(pdfPath: String, travelCondition: Boolean): PdfPreviewViewModel
  }

  val events: MutableSharedFlow<Unit>

  val state: StateFlow<ComposeMarker>

  init {
    val trigger = MutableSharedFlow<Unit>(replay = 1)
    // Fire the trigger once so the download starts as soon as the view model is created.
    viewModelScope.launch(block = TriggerLoadLambda(trigger))
    events = trigger
    // State is held in the view model's scope, so it lasts as long as the view model and starts as
    // CouponRequest.Idle before any result arrives.
    state = events
        .mapLatest { downloadPdf(context, pdfPath, travelCondition) }
        .flowOn(Dispatchers.IO)
        .stateIn(
            viewModelScope,
            SharingStarted.Lazily,
            CouponRequest.Idle,
        )
  }

  /**
   * Opens the PDF's address in the device's browser.
   */
  fun openBrowser(context: Context) {
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pdfPath)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
  }

  /**
   * Downloads the PDF at [url] into the app's files directory and returns the loaded state
   * holding the file name, or an error state describing the failure.
   */
  suspend fun downloadPdf(
      context: Context,
      url: String,
      travelCondition: Boolean,
  ): ComposeMarker {
    val httpClient = OkHttpClient()
    val requestBuilder = Request.Builder()
    requestBuilder.url(url)
    val request: Request = requestBuilder.build()
    try {
      FirebasePerfOkHttpClient.execute(httpClient.newCall(request)).use { response: Response ->
        // A non-success status throws a plain Exception, which falls through to TravelError.Other
        // below.
        if (!response.isSuccessful) {
          throw Exception("Unexpected code $response")
        }

        val body = response.body
        val inputStream: InputStream? = if (body != null) body.source().inputStream() else null

        val fileName: String
        // Each kind uses a fixed file name, so a new download replaces the previous preview of the
        // same kind.
        if (travelCondition) {
          fileName = "TravelConditionPreviewPDF.pdf"
        } else {
          fileName = "PreviewPDF.pdf"
        }
        val outputFile = File(context.filesDir, fileName)
        if (outputFile.exists()) {
          outputFile.delete()
        }

        FileOutputStream(outputFile).use { outputStream ->
          // A missing body still leaves an empty file and returns the loaded state.
          if (inputStream != null) {
            inputStream.copyTo(outputStream)
          }
        }
        return CouponLoadedState(fileName)
      }
    } catch (e: Exception) {
      val error: TravelError = when (e) {
        is RedirectResponseException -> {
          Timber.e(e)
          val responseBody = e.response.bodyAsTextOrEmpty()
          TravelError.Network.RedirectResponseError(responseBody, e.response.status.value)
        }

        is ServerResponseException -> {
          Timber.e(e)
          val errorResponse = e.response
          // Status 503 is reported as Busy. Every other server status is passed on with its code.
          if (errorResponse.status.value == 503) {
            TravelError.Network.ServerResponseError.Busy(errorResponse.bodyAsTextOrEmpty())
          } else {
            val responseBody = errorResponse.bodyAsTextOrEmpty()
            TravelError.Network.ServerResponseError.General(responseBody, e.response.status.value)
          }
        }

        is ClientRequestException -> {
          // Failures of hometown tax requests are not logged.
          if (!e.message.contains("hometowntax")) {
            Timber.e(e)
          }
          val responseBody = e.response.bodyAsTextOrEmpty()
          TravelError.Network.ClientRequestError(responseBody, e.response.status.value)
        }

        is UnknownHostException -> {
          Timber.e(e)
          // A host that can't be resolved has no response, so it is reported as a client error
          // with an empty body and status 400.
          TravelError.Network.ClientRequestError("", 400)
        }

        else -> {
          Timber.e(e)
          TravelError.Other(e)
        }
      }

      return ErrorState(error)
    }
  }
}
