package app.reservation.data

import kotlinx.serialization.Serializable

/** Declared nowhere in the tree; written from its callers: the status of a cancel result's header (WARNING is read as ERROR). */
@Serializable
enum class HeaderStatus { SUCCESS, WARNING, ERROR }
