package app.flows

/**
 * The content type of a lazy list's row by index (written from its caller, ProviderListContent2): none, as
 * `items(list)` gives by default; [kind] tells the lists apart (5: plan rows, 6: simple rows).
 */
class ListItemAccessor(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
