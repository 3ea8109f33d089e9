/*
 * Value object for a string under the EmptyMarker type, whose equality and hash depend only on
 * data and whose text reads Finished.
 */
package app.provider

internal class FinishedState4(val data: String) : EmptyMarker {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FinishedState4) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = "Finished(data=$data)"
}
