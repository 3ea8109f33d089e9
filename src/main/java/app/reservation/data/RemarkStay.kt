package app.reservation.data

import kotlinx.serialization.Serializable

@Serializable
data class RemarkStay(
    val a: String?,
    val q: String?
) {
  /**
   * The no-arg constructor gives both properties fixed non-null text instead of null.
   */
  constructor() : this(
      "I am RemarkStay's a.I am RemarkStay's a.I am RemarkStay's a.I am RemarkStay's a.",
      "I am RemarkStay's q I am RemarkStay's q I am RemarkStay's q I am RemarkStay's q"
  )
}
