/*
 * Holds the title, url and preview flag for PDFWebViewScreenDestination.
 */
package app.reservation

data class PDFWebViewScreenDestinationNavArgs(
    val title: String,
    val url: String,
    val isTravelConditionPreview: Boolean
)
