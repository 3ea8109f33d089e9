package model

/**
 * Declared nowhere in the tree; written from its caller (cancel confirm's room list, which shows
 * each entry's text): a room type with its plan.
 */
data class RoomPlan(val room: String?, val plan: String?) {
    override fun toString(): String = listOfNotNull(room, plan).joinToString(" / ")
}
