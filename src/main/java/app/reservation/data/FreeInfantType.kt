package app.reservation.data

/** Whether an infant on a seat flies free (seat without its own place), by its integer code. */
enum class FreeInfantType(val value: Int) {
    NOT_FREE(0),
    FREE(1);

    companion object {
        val all: List<FreeInfantType> = entries
    }
}
