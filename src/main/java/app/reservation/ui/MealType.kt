package app.reservation.ui

/** The three meals of a package-tour day, in the order the DP screen lists them. */
enum class MealType {
    BREAKFAST,
    LUNCH,
    DINNER,
}
