package app.provider

// Passes a bookmark change on to the given action together with the list it came from.
class BookmarkActionHandler(
    private val action: (String, Int) -> Unit,
    private val isDated: Boolean,
    private val kind: Int,
) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        // Kinds 1 and 2 report a room list; 0 and every other kind report a plan list. isDated
        // picks the name.
        when (kind) {
            0 -> action(if (isDated) "Plan_List_Dated" else "Plan_List_Undated", p1)
            1 -> action(if (isDated) "Room_List_Dated" else "Room_List_Undated", p1)
            2 -> action(if (isDated) "Room_List_Dated" else "Room_List_Undated", p1)
            else -> action(if (isDated) "Plan_List_Dated" else "Plan_List_Undated", p1)
        }
    }
}
