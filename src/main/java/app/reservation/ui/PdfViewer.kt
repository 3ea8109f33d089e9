/*
 * Shows a PDF in a WebView whose page comes from the pdfjs folder of the app assets, with a loader
 * mapping asset and internal storage paths to local files.
 */
package app.reservation.ui

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebViewAssetLoader
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun PdfRender(
    context: Context,
    fileName: String,
    modifier: Modifier = Modifier
) {
    // The file name fills the fileName placeholder of a string resource, giving the path handed to
    // the viewer.
    val source =
        stringResource(R.string.common_take_out_pdf).replace("fileName" to fileName)
    val navUrl =
        "https://appassets.androidplatform.net/assets/pdfjs/PDFViewer.html?{pdfPath}"
    val finalUrl = navUrl.replace("pdfPath" to source)
    // Requests under /assets/ are served from the APK assets and those under /pdfs/ from filesDir;
    // requests outside these paths are not served by the loader.
    val pathHandlers = WebViewAssetLoader.Builder()
        .addPathHandler(
            "/assets/", WebViewAssetLoader.AssetsPathHandler(context)
        )
        .addPathHandler(
            "/pdfs/", WebViewAssetLoader.InternalStoragePathHandler(context, context.filesDir)
        )
        .build()
    AndroidView(
        modifier = Modifier
            .fillMaxSize()
            .background(TravelTheme.colors.canvas)
            .then(modifier),
        factory = PdfWebViewFactory(
            finalUrl, pathHandlers, 0
        )
    )
}
