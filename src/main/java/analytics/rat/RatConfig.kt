/*
 * Groups a URL with one primary RatAccount and a list of duplicate accounts.
 */
package analytics.rat

import com.valvilio.tech.mobile.analytics.rat.RatTrackerFactory

internal data class RatConfig(
    val url: String,
    val primaryAccount: RatTrackerFactory.RatAccount,
    val duplicateAccounts: List<RatTrackerFactory.RatAccount>
)
