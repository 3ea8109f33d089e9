package jp.co.valvilio.travel.andro.common.utils

open class SingleEvent<out T>(val content: T) {

    var handled = false
        private set // Allow external read but not write

    override fun equals(other: Any?): Boolean {
        if (this === other) {     // 自己参照かどうか
            return true
        }
        if (other == null) {        // nullかどうか
            return false
        }
        val that = other as? SingleEvent<*> ?: return false
        // Reading contentIfNotHandled changes equality with an unread copy.
        return handled == that.handled && content == that.content
    }

    override fun hashCode(): Int = content?.hashCode() ?: 0

    /**
     * Returns the content and prevents its use again.
     */
    val contentIfNotHandled: T?
        get() = if (handled) null else {
            // First read marks it consumed and returns content; every later read returns null.
            handled = true
            content
        }
}
