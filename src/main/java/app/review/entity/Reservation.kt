package app.review.entity

import review.responses.ReviewReservation

/** The stay of a review form (ReviewFormResponse.reservation) under the name the submit continuation uses. */
typealias Reservation = ReviewReservation
