package app.reservation2

import android.content.Context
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
import app.flows.ResumableDispatchLambda

/**
 * Exposes one download result at a time. State starts as CouponRequest.a, and each emission on
 * events runs the download again.
 */
class PdfPreviewViewModel(
    context: Context,
    val pdfPath: String,
    val travelCondition: Boolean,
) : androidx.lifecycle.d0_2() {
  val events: ze.K0_2<Unit>

  val state: ze.F0_2<Any>

  init {
    val trigger: ze.K0_2<Unit> = ze.x_2.b(1, 6, null)
    // Fire the trigger once so the download starts as soon as the view model is created.
    we.I_2.p(androidx.lifecycle.W_2.i(this), null, null, TriggerLoadLambda(trigger), 3)
    events = trigger
    // State is held in the view model's scope, so it lasts as long as the view model and starts as
    // CouponRequest.a before any result arrives.
    state = ze.x_2.C(
        ze.x_2.v(
            ze.x_2.E(
                events,
                ResumableDispatchLambda(this, context, null),
            ),
            De.d_2.e,
        ),
        androidx.lifecycle.W_2.i(this),
        ze.N0_2.b,
        CouponRequest.a,
    )
  }

  /**
   * Downloads the PDF at [url] into the app's files directory and returns the loaded state
   * holding the file name, or an error state describing the failure.
   */
  suspend fun downloadPdf(
      context: Context,
      url: String,
      travelCondition: Boolean,
  ): Any {
    val httpClient = Te.C_2()
    val requestBuilder = A5.i_2(3)
    requestBuilder.T(url)
    val request: Te.E_2 = requestBuilder.n()
    try {
      val response: Te.I_2 = FirebasePerfOkHttpClient.execute(httpClient.a(request))
      // A non-success status throws a plain Exception, which falls through to TravelError.Other
      // below.
      if (!response.d()) {
        throw Exception("Unexpected code $response")
      }

      val body: Te.K_2? = response.j
      val inputStream: InputStream? = if (body != null) body.e().z0() else null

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

      val outputStream = FileOutputStream(outputFile)
      // A missing body still leaves an empty file and returns the loaded state.
      if (inputStream != null) {
        inputStream.copyTo(outputStream)
      }
      outputStream.close()
      return CouponLoadedState(fileName)
    } catch (e: Exception) {
      val error: TravelError = when (e) {
        is ia.h0_2 -> {
          qf.c_2.a.f(e)
          val responseBody = e.d.bodyAsTextOrEmpty()
          TravelError.Network.RedirectResponseError(responseBody, e.d.f().d)
        }

        is ia.l0_2 -> {
          qf.c_2.a.f(e)
          val errorResponse = e.d
          // Status 503 is reported as Busy. Every other server status is passed on with its code.
          if (errorResponse.f().d == 503) {
            TravelError.Network.ServerResponseError.Busy(errorResponse.bodyAsTextOrEmpty())
          } else {
            val responseBody = errorResponse.bodyAsTextOrEmpty()
            TravelError.Network.ServerResponseError.General(responseBody, e.d.f().d)
          }
        }

        is ia.e_2 -> {
          // Failures of hometown tax requests are not logged.
          if (!e.e.contains("hometowntax")) {
            qf.c_2.a.f(e)
          }
          val responseBody = e.d.bodyAsTextOrEmpty()
          TravelError.Network.ClientRequestError(responseBody, e.d.f().d)
        }

        is UnknownHostException -> {
          qf.c_2.a.f(e)
          // A host that can't be resolved has no response, so it is reported as a client error
          // with an empty body and status 400.
          TravelError.Network.ClientRequestError("", 400)
        }

        else -> {
          qf.c_2.a.f(e)
          TravelError.Other(e)
        }
      }

      return ErrorState(error)
    }
  }
}
