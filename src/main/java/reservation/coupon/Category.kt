/*
 * Holds a category name with its Content items; unlike CategoryResponse, not serializable.
 */
package reservation.coupon

data class Category(
    val categoryName: String,
    val categoryContents: List<Content>
)
