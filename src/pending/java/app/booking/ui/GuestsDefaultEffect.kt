/*
 * When parentDate holds no date, sets the view model's guests to a default Guests with adults set
 * to 1; otherwise guests are left unchanged.
 */
package app.booking.ui

import androidx.compose.runtime.MutableState
import jp.co.valvilio.travel.andro.search.data.Guests
import java.time.LocalDate

// 日付未設定時はゲストのデフォルト（adults=1）をセット
internal suspend fun GuestsDefaultEffect(
    viewModel: VacancyCalendarViewModel,
    parentDate: MutableState<LocalDate?>
) {
    if (parentDate.value == null) {
        viewModel.updateGuests(Guests().copy(adults = 1))
    }
}
