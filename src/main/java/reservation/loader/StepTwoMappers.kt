package reservation.loader

import app.booking.model.MealAvailability
import app.booking.model.MealCategoryOptions
import app.booking.model.MealOptionDetail
import app.booking.model.MealTypeOptions
import booking.steptwo.responses.AdultMealOptionResponse
import booking.steptwo.responses.MealAvailabilityResponse
import booking.steptwo.responses.MealAvailabilityStatus
import booking.steptwo.responses.MealCategoryResponse

// The step-two response's meal values as the booking models hold them (ReservationLoader called
// these through a merged helper class under an obfuscated name).

/** A meal is served when the plan includes it, as a fixed part or as a chosen option. */
internal fun MealAvailabilityStatus.isServed(): Boolean =
    this == MealAvailabilityStatus.YES || this == MealAvailabilityStatus.YES_OPTIONAL

internal fun MealAvailabilityResponse.toMealAvailability(): MealAvailability =
    MealAvailability(hasBreakfast = hasBreakfast.isServed(), hasDinner = hasDinner.isServed())

internal fun MealCategoryResponse.toMealTypeOptions(): MealTypeOptions =
    MealTypeOptions(breakfast = breakfast?.toMealCategoryOptions(), dinner = dinner?.toMealCategoryOptions())

private fun AdultMealOptionResponse.toMealCategoryOptions(): MealCategoryOptions =
    MealCategoryOptions(
        stayCounter = stayCounter,
        availableOptions = mealOptionItems.orEmpty().map { MealOptionDetail(it.name, it.price, it.code ?: "") }
    )
