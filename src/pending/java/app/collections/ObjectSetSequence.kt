package app.collections

/**
 * Yields every full slot's value of the owner's scatterSet, in slot order.
 */
internal suspend fun SequenceScope<Any?>.yieldObjectSetElements(owner: BookmarkUiState) {
    val set = owner.scatterSet
    val values = set.b
    val metadata = set.a
    val lastIndex = metadata.size - 2
    if (lastIndex < 0) return
    for (i in 0..lastIndex) {
        var slot = metadata[i]
        // Skip groups whose slots are all empty or deleted
        if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
            // The last group holds one slot fewer
            val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
            for (j in 0 until bitCount) {
                // A slot byte below 0x80 marks a full slot
                if ((slot and 0xFFL) < 0x80L) {
                    // Group i covers slots i*8 to i*8+7; for example, group 2 at byte 3 is slot
                    // 19.
                    yield(values[(i shl 3) + j])
                }
                slot = slot shr 8
            }
            // Only the last group has fewer than eight slots, so the scan ends here.
            if (bitCount != 8) return
        }
    }
}
