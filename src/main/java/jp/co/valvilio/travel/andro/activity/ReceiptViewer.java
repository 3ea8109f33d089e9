/*
 * Shows a receipt PDF inside a WebView through a bundled pdf.js viewer, and lets the user share
 * the same file as a PDF attachment. The constructor injects the analytics tracker through the
 * shared component. onCreate records a page view and sets up the WebView so that requests to the
 * app-asset host are answered from assets or from internal storage. shareReceipt logs a click
 * event and hands the file to another app through a FileProvider content URI. Both paths read
 * Receipt.pdf from getFilesDir(), so that file must exist before either runs.
 */
package jp.co.valvilio.travel.andro.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;
import androidx.webkit.WebViewAssetLoader;

import com.valvilio.tech.mobile.analytics.RatTracker;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import jp.co.valvilio.travel.andro.R;
import jp.co.valvilio.travel.andro.Services;
import jp.co.valvilio.travel.andro.activity.bookings.BaseBookingDetail;
import jp.co.valvilio.travel.andro.analytics.AnalyticsTracker;

public class ReceiptViewer extends BaseBookingDetail {

  @Inject
  AnalyticsTracker analyticsTracker;

  public ReceiptViewer() {
    super();
    // Injection runs in the constructor, so analyticsTracker is already set when onCreate logs the
    // page view.
    Services.getComponent().inject(this);
  }

  @Override
  protected AnalyticsTracker.AppState getAppState() {
    // This state is wrapped in the PageTracker that onCreate sends.
    return AnalyticsTracker.AppState.HOTEL_RECEIPT_ISSUE;
  }

  @Override
  protected void shareReceipt() {
    Map<String, String> data = new HashMap<>();
    data.put("pgn", "share_receipt");
    // The click event, with page name share_receipt, is sent before the intent is built, so it is
    // recorded even if no app can take the share.
    RatTracker.createEvent("click", data).track();
    File pdfFile = new File(this.getFilesDir(), "Receipt.pdf");
    // The authority is the package name plus ".fileprovider" and must match a provider declared
    // for the app; getUriForFile throws IllegalArgumentException if the file lies outside that
    // provider's configured paths.
    Uri pdfUri = FileProvider.getUriForFile(this, this.getApplicationContext().getPackageName() + ".fileprovider", pdfFile);
    Intent intent = new Intent(Intent.ACTION_SEND);
    intent.putExtra(Intent.EXTRA_STREAM, pdfUri);
    intent.setType("application/pdf");
    // startActivity throws ActivityNotFoundException when no installed app handles ACTION_SEND for
    // application/pdf.
    startActivity(intent);
  }

  @Override
  @SuppressLint("SetJavaScriptEnabled")
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.pdf_viewer);
    setTitle(getString(R.string.receiptTitle));
    getSupportActionBar().setHomeAsUpIndicator(R.drawable.icon_close_white);

    analyticsTracker.trackPageView(new AnalyticsTracker.PageTracker(this.getAppState()));

    WebView pdfWv = findViewById(R.id.pdfWv);

    // Serve the bundled pdf.js from assets and the receipt from internal storage
    final WebViewAssetLoader assetLoader = new WebViewAssetLoader.Builder()
            .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(this))
            .addPathHandler("/pdfs/", new WebViewAssetLoader.InternalStoragePathHandler(this, this.getFilesDir()))
            .build();

    // Route all requests through the asset loader
    pdfWv.setWebViewClient(new WebViewClient() {
      @Override
      public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // The loader returns null for URLs outside its host and registered paths, and a null
        // response lets the WebView load them normally.
        return assetLoader.shouldInterceptRequest(request.getUrl());
      }
    });

    // A transparent background lets the layout's own background show behind the PDF pages.
    pdfWv.setBackgroundColor(Color.TRANSPARENT);

    pdfWv.setHorizontalScrollBarEnabled(false);
    pdfWv.setVerticalScrollBarEnabled(false);

    // Required settings for enabling javascript interaction and zoom with pdf.
    WebSettings webSetting = pdfWv.getSettings();
    // The pdf.js viewer page needs JavaScript; the SuppressLint annotation on this method silences
    // the lint warning for this call.
    webSetting.setJavaScriptEnabled(true);
    webSetting.setSupportZoom(true);
    webSetting.setBuiltInZoomControls(true);
    // Pinch zoom stays active while the on-screen zoom buttons are hidden.
    webSetting.setDisplayZoomControls(false);

    // Open the pdf.js viewer with the stored receipt
    pdfWv.loadUrl("https://appassets.androidplatform.net/assets/pdfjs/PDFViewer.html?https://appassets.androidplatform.net/pdfs/Receipt.pdf");
  }
}
