package app.reorder

import app.list.ListState

/**
 * Supplies a value read from the list's layout info; kind 2 returns its offset
 * unchanged, every other kind a scaled distance.
 */
internal class ScaleLambda(private val kind: Int, private val owner: ListState) :
    Function0<Any> {
    override fun invoke(): Any {
        // Kinds 0, 1 and anything above 2 return the same value, 5% of the distance; a distance of
        // 200 gives 10.
        return when (kind) {
            0 -> run {
                BookmarkItemLambda.distance(owner.layoutInfo()) * 0.05f
            }

            1 -> {
                BookmarkItemLambda.distance(owner.layoutInfo()) * 0.05f
            }

            2 -> {
                owner.layoutInfo().offset
            }

            else -> {
                BookmarkItemLambda.distance(owner.layoutInfo()) * 0.05f
            }
        }
    }
}
