/*
 * Builds fixed sample meal data and shows it with MealInformation as a preview. Four dates are
 * taken relative to today. Each date carries one ADULT and one CHILD_WITHOUT_MEAL entry with
 * separate dinner and morning details, so the display sees several combinations of served and
 * skipped meals. Both the per-day lists and the outer list go through g2_2.c0 before use. The
 * modifier comes from D2_2.t, called with TravelTheme, the current composer, 0 and Modifier.
 */
package app.accommodation.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import booking.steptwo.data.DailyGuestMealInfo
import booking.steptwo.data.GuestMealDetailResponse
import booking.steptwo.data.GuestType
import booking.steptwo.data.MealDetail
import com.google.android.gms.internal.measurement.D2_2
import com.google.android.gms.internal.measurement.g2_2
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import java.time.LocalDate

/**
 * Because this is an object with an operator invoke, it is called like a composable function:
 * MealInformationPreview().
 */
object MealInformationPreview {
    /**
     * Must run inside composition, since it reads currentComposer and composes MealInformation.
     */
    @Composable
    operator fun invoke() {
        // The dates are consecutive days counted from the current date, so the dates shown follow
        // the calendar each time the preview runs.
        val day1 = LocalDate.now()
        val day2 = LocalDate.now().plusDays(1)
        val day3 = LocalDate.now().plusDays(2)
        val day4 = LocalDate.now().plusDays(3)
        // Day 1: the adult has breakfast but no dinner, and the child has breakfast only. Days 2
        // and 3: the adult has both meals and the child has none. Day 4: both guests have a dinner
        // named 超高級満腹コース and no breakfast, and it is the only day where mealName is not null.
        val meals = listOf(
            DailyGuestMealInfo(
                date = day1,
                mealDetails = g2_2.c0(
                    listOf(
                        GuestMealDetailResponse(
                            guestType = GuestType.ADULT,
                            dinner = MealDetail(
                                hasMeal = false, mealName = null
                            ),
                            morning = MealDetail(
                                hasMeal = true, mealName = null
                            )
                        ), GuestMealDetailResponse(
                            guestType = GuestType.CHILD_WITHOUT_MEAL,
                            dinner = MealDetail(
                                hasMeal = false, mealName = null
                            ),
                            morning = MealDetail(
                                hasMeal = true, mealName = null
                            )
                        )
                    )
                )
            ),

            DailyGuestMealInfo(
                date = day2,
                mealDetails = g2_2.c0(
                    listOf(
                        GuestMealDetailResponse(
                            guestType = GuestType.ADULT,
                            dinner = MealDetail(
                                hasMeal = true, mealName = null
                            ),
                            morning = MealDetail(
                                hasMeal = true, mealName = null
                            )
                        ), GuestMealDetailResponse(
                            guestType = GuestType.CHILD_WITHOUT_MEAL,
                            dinner = MealDetail(
                                hasMeal = false, mealName = null
                            ),
                            morning = MealDetail(
                                hasMeal = false, mealName = null
                            )
                        )
                    )
                )
            ),
            DailyGuestMealInfo(
                date = day3,
                mealDetails = g2_2.c0(
                    listOf(
                        GuestMealDetailResponse(
                            guestType = GuestType.ADULT,
                            dinner = MealDetail(
                                hasMeal = true, mealName = null
                            ),
                            morning = MealDetail(
                                hasMeal = true, mealName = null
                            )
                        ), GuestMealDetailResponse(
                            guestType = GuestType.CHILD_WITHOUT_MEAL,
                            dinner = MealDetail(
                                hasMeal = false, mealName = null
                            ),
                            morning = MealDetail(
                                hasMeal = false, mealName = null
                            )
                        )
                    )
                )
            ), DailyGuestMealInfo(
                date = day4,
                mealDetails = g2_2.c0(
                    listOf(
                        GuestMealDetailResponse(
                            guestType = GuestType.ADULT,
                            dinner = MealDetail(
                                hasMeal = true, mealName = "超高級満腹コース"
                            ),
                            morning = MealDetail(
                                hasMeal = false, mealName = null
                            )
                        ), GuestMealDetailResponse(
                            guestType = GuestType.CHILD_WITHOUT_MEAL,
                            dinner = MealDetail(
                                hasMeal = true, mealName = "超高級満腹コース"
                            ),
                            morning = MealDetail(
                                hasMeal = false, mealName = null
                            )
                        )
                    )
                )
            )
        )


        // The four days are listed in date order, day 1 first, and are passed together in one call
        // along with the modifier.
        MealInformation(
            meals = g2_2.c0(meals), modifier = D2_2.t(TravelTheme, currentComposer, 0, Modifier)
        )
    }
}
