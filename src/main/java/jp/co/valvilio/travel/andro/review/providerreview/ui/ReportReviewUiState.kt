/*
 * Holds the state for reporting a review, including whether its bottom sheet is shown, and
 * flattens it to a Parcel field by field. writeToParcel and the CREATOR's createFromParcel must
 * keep the same order: one int flag, two strings, the status name, then three int flags. The
 * no-arg constructor gives a hidden state with an UNKNOWN status. copyWithBottomSheetHidden
 * rebuilds a state that keeps every field except visibility.
 */
package jp.co.valvilio.travel.andro.review.providerreview.ui

import android.os.Parcel
import android.os.Parcelable
import app.review.media.ReviewStatus

data class ReportReviewUiState(
    val isBottomSheetVisible: Boolean,
    val reviewId: String,
    val userId: String,
    val status: ReviewStatus,
    val isSelfReview: Boolean,
    val hasReply: Boolean,
    val isAnonymous: Boolean,
) : Parcelable {

    /**
     * Default state has the sheet hidden, every flag false and the status UNKNOWN.
     */
    constructor() : this(
        false,
        "",
        "",
        ReviewStatus.UNKNOWN,
        false,
        false,
        false,
    )

    companion object {
        @JvmStatic
        fun copyWithBottomSheetHidden(state: ReportReviewUiState) = with(state) {
            ReportReviewUiState(
                isBottomSheetVisible = false,
                reviewId = reviewId,
                userId = userId,
                status = status,
                isSelfReview = isSelfReview,
                hasReply = hasReply,
                isAnonymous = isAnonymous,
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ReportReviewUiState> = object : Parcelable.Creator<ReportReviewUiState> {

            // Reads fields in writeToParcel's order, and an int of 1 becomes true while any other
            // value becomes false.
            override fun createFromParcel(source: Parcel) =
                ReportReviewUiState(
                    isBottomSheetVisible = source.readInt() == 1,
                    reviewId = source.readString()!!,
                    userId = source.readString()!!,
                    status = ReviewStatus.valueOf(source.readString()!!),
                    isSelfReview = source.readInt() == 1,
                    hasReply = source.readInt() == 1,
                    isAnonymous = source.readInt() == 1,
                )

            override fun newArray(size: Int) = arrayOfNulls<ReportReviewUiState>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isBottomSheetVisible) 1 else 0)
        dest.writeString(reviewId)
        dest.writeString(userId)
        // Stored by name and restored with valueOf, so renaming a ReviewStatus constant
        // makes reading a parcel written under the old name throw.
        dest.writeString(status.name)
        dest.writeInt(if (isSelfReview) 1 else 0)
        dest.writeInt(if (hasReply) 1 else 0)
        dest.writeInt(if (isAnonymous) 1 else 0)
    }
}
