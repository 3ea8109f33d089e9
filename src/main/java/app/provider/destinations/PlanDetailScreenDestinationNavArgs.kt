/*
 * Holds the six plan detail arguments; only planId and roomOnlyRoomCode may be null.
 */
package app.provider.destinations

public data class PlanDetailScreenDestinationNavArgs(
  public val providerId: Long,
  public val planId: Int?,
  public val providerName: String,
  public val roomOnlyRoomCode: String?,
  public val planName: String,
  public val fromBookmark: Boolean,
)
