/*
 * Holds the starting text for a single-line name edit, and sets fixed input settings from it; only
 * the header label depends on that text.
 */
package app.review.edit

/**
 * 名前
 * @param initialValue 初期値
 */
data class NickNameArgs(
    override val initialValue: String,
): NavArgs {
    /**
     * An empty initial value uses the same resource as the placeholder, and any non-empty value
     * uses the other header resource.
     */
    override val headerLabelRes: Int =
        if (initialValue.isEmpty()) 2131887622
        else 2131886864
    override val placeHolderLabelRes: Int = 2131887622
    override val singleLine: Boolean = true
    override val maxLength: Int = 42
    override val minLength: Int = 0
    override val showClearTextButton: Boolean = true

    override fun toString(): String = "NickName(initialValue=$initialValue)"
}
