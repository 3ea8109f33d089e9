/*
 * Keeps an ordered list of nullable objects in a growable array, where elements holds the values
 * in indices 0 until size and clear, removeAt and removeRange set slots past size back to null.
 * Every insert follows the same order: grow through ensureCapacity, shift the tail right with an
 * overlapping copyInto, then write the new values and raise size. Callers must pass indices within
 * 0..size, because the methods do no range checks of their own beyond the array bounds. asList
 * hands out one view object, created on the first call and reused after that.
 */
package app.collections

import java.util.RandomAccess

internal class MutableObjectList(
    var elements: Array<Any?>,
    var size: Int,
) : RandomAccess {

    var listView: AsList? = null

    fun insert(index: Int, element: Any?) {
        val newSize = size + 1
        if (elements.size < newSize) {
            ensureCapacity(newSize)
        }
        val content = elements
        // Inserting at index == size needs no shift. Example: with size 3, an insert at 1 moves
        // slots 1..2 to 2..3 and then writes slot 1.
        if (index != size) {
            content.copyInto(content, index + 1, index, size)
        }
        content[index] = element
        size++
    }

    fun add(element: Any?) {
        val newSize = size + 1
        if (elements.size < newSize) {
            ensureCapacity(newSize)
        }
        elements[size] = element
        size++
    }

    fun insertObjectList(index: Int, elements: MutableObjectList) {
        val addSize = elements.size
        if (addSize == 0) return
        val newSize = size + addSize
        if (this.elements.size < newSize) {
            ensureCapacity(newSize)
        }
        val content = this.elements
        if (index != size) {
            // Opens a gap of addSize slots at index. Example: with size 4, adding 2 at index 1
            // moves slots 1..3 to 3..5.
            content.copyInto(content, index + addSize, index, size)
        }
        // Only the source's live part, 0 until its size, is copied, not its whole backing array.
        elements.elements.copyInto(content, index, endIndex = addSize)
        size += addSize
    }

    fun insertList(index: Int, elements: List<Any?>) {
        if (elements.isEmpty()) return
        val addSize = elements.size
        val newSize = size + addSize
        if (this.elements.size < newSize) {
            ensureCapacity(newSize)
        }
        val content = this.elements
        if (index != size) {
            content.copyInto(content, index + addSize, index, size)
        }
        for (i in 0 until elements.size) {
            content[index + i] = elements[i]
        }
        size += addSize
    }

    fun insertCollection(index: Int, elements: Collection<Any?>): Boolean {
        // Returns false for an empty collection and leaves the list unchanged; otherwise it
        // returns true.
        if (elements.isEmpty()) return false
        val addSize = elements.size
        val newSize = size + addSize
        if (this.elements.size < newSize) {
            ensureCapacity(newSize)
        }
        val content = this.elements
        if (index != size) {
            content.copyInto(content, index + addSize, index, size)
        }
        // Values are written in the collection's iteration order, which forEachIndexed numbers
        // from 0.
        elements.forEachIndexed { i, x -> content[index + i] = x }
        size += addSize
        return true
    }

    fun asList(): List<Any?> = listView ?: AsList(this).also { listView = it }

    fun clear() {
        for (i in 0 until size) elements[i] = null
        size = 0
    }

    operator fun contains(element: Any?): Boolean {
        for (i in 0 until size) {
            // Compares with equals through ==, so a null element matches a stored null.
            if (elements[i] == element) return true
        }
        return false
    }

    fun indexOf(element: Any?): Int {
        for (i in 0 until size) {
            if (element == elements[i]) return i
        }
        return -1
    }

    fun remove(element: Any?): Boolean {
        val index = indexOf(element)
        if (index >= 0) {
            removeAt(index)
            return true
        }
        return false
    }

    fun removeAt(index: Int): Any? {
        val content = elements
        val item = content[index]
        // Removing the last element needs no shift; otherwise the tail moves one slot left. The
        // vacated last slot is then set to null so the array keeps no stale reference.
        if (index != size - 1) {
            content.copyInto(content, index, index + 1, size)
        }
        size--
        content[size] = null
        return item
    }

    fun removeRange(fromIndex: Int, toIndex: Int) {
        // An empty or reversed range does nothing. Example: with size 6, the range 1..3 copies
        // slots 3..5 to 1..3, newSize becomes 4, and slots 4 and 5 are set to null.
        if (toIndex > fromIndex) {
            if (toIndex < size) {
                elements.copyInto(
                    destination = elements,
                    destinationOffset = fromIndex,
                    startIndex = toIndex,
                    endIndex = size,
                )
            }
            val newSize = size - (toIndex - fromIndex)
            val lastIndex = size - 1
            if (newSize <= lastIndex) {
                for (index in newSize..lastIndex) {
                    elements[index] = null
                }
            }
            size = newSize
        }
    }

    // Grows the backing array to at least the given capacity, doubling when that is larger
    fun ensureCapacity(capacity: Int) {
        val oldContent = elements
        val oldCapacity = oldContent.size
        // Example: a requested capacity of 5 with an old array of 4 gives max(5, 8) = 8 slots.
        val newArray = arrayOfNulls<Any?>(maxOf(capacity, oldCapacity * 2))
        oldContent.copyInto(newArray, 0, 0, oldCapacity)
        elements = newArray
    }

}
