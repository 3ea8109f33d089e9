/*
 * Composes the unposted-review list section from two hard-coded sample reviews, with click
 * handlers that do nothing. The list is passed through g2_2.c0 before reaching the section.
 */
package app.review.compose

import androidx.compose.runtime.Composable
import com.google.android.gms.internal.measurement.g2_2
import review.responses.ReviewProvider
import review.responses.ReviewReservation
import review.responses.UserReview
import java.time.LocalDate

/**
 * Private at top level, so only code in this file can call it; it takes no input and always builds
 * the same content.
 */
@Composable
private fun ReviewListPreview() {
    // The two samples differ only in review date, provider id and name, reservation code and
    // reservation dates; all other arguments, nulls and flags included, are identical.
    UnpostedReviewListSection(
        reviews = g2_2.c0(
            listOf(
                UserReview(
                    LocalDate.parse("2026-04-01"),
                    ReviewProvider("101234567891", null, "Provider Name1", null, null, null),
                    ReviewReservation(
                        "ABCD1234",
                        LocalDate.parse("2025-10-01"),
                        LocalDate.parse("2025-10-02"),
                        null,
                        null,
                        false,
                        false,
                        0,
                        1,
                        1
                    )
                ),
                UserReview(
                    LocalDate.parse("2026-06-01"),
                    ReviewProvider("101234567892", null, "Provider Name2", null, null, null),
                    ReviewReservation(
                        "EFGH1234",
                        LocalDate.parse("2025-12-01"),
                        LocalDate.parse("2025-12-02"),
                        null,
                        null,
                        false,
                        false,
                        0,
                        1,
                        1
                    )
                )
            )
        ),
        onWriteReviewClick = {},
        onViewAllReviewsClick = { _, _, _ -> }
    )
}
