/*
 * Holds the one EnrollFormData value carried by the enroll web view route.
 */
package app.provider.destinations

import provider.data.EnrollFormData

data class EnrollWebViewScreenDestinationNavArgs(
    val enrollFormData: EnrollFormData,
)
