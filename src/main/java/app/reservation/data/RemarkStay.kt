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
  /** The detail's notes area's names (BookingDetailKt): the answer is its headline, the question its description. */
  val headline: String? get() = a
  val description: String? get() = q

  constructor() : this(
      "I am RemarkStay's a.I am RemarkStay's a.I am RemarkStay's a.I am RemarkStay's a.",
      "I am RemarkStay's q I am RemarkStay's q I am RemarkStay's q I am RemarkStay's q"
  )
}
