/*
 * For each type, invoke casts the receiver to the type that branch expects. A receiver of any
 * other type throws ClassCastException. Every branch returns Unit except type 1, which returns a
 * new YadoNewsFilterViewModel. That means one instance can serve as a draw callback, a view-model
 * factory or a callback into E4.h_2.
 */
package app.promotion.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.di.ViewModelFactoryScope
import app.provider.YadoNewsFilterViewModel
import provider.data.GetYadoNewsFilterUseCase
import provider.data.ReservationCache

/**
 * Several small callbacks sharing one captured [value]; [type] selects the one that runs.
 */
class BranoNexDispatcher(val value: Long, val type: Int) : (Any) -> Any {

    override fun invoke(receiver: Any): Any {
        return when (type) {
            0 -> {
                // Horizontal line through the vertical centre of the drawing area
                val drawScope = receiver as DrawScope
                val centerY = drawScope.size.height / 2
                // value is read as a packed Compose Color through toULong. The stroke is 1 dp,
                // converted to pixels with the DrawScope's density.
                drawScope.drawLine(
                    color = Color(value.toULong()),
                    start = Offset(0f, centerY),
                    end = Offset(drawScope.size.width, centerY),
                    strokeWidth = with(drawScope) { 1.dp.toPx() }
                )
                Unit
            }

            1 -> {
                // In this branch the captured value becomes the view model's first constructor
                // argument. Both the reservation cache and the API client are taken from the
                // component on the factory scope.
                val factory = receiver as ViewModelFactoryScope
                val component = factory.component
                val reservationCache =
                    component.singletonComponent.reservationCacheProvider.get() as ReservationCache
                val providerApiClient = component.retainedComponent.singletonComponent.providerApiClient()
                val holidayDataSource = GetYadoNewsFilterUseCase(providerApiClient)
                YadoNewsFilterViewModel(value, reservationCache, holidayDataSource)
            }

            // Types 2, 3 and 4 run the same call.
            2 -> {
                (receiver as E4.h_2).f(value, 0)
                Unit
            }

            3 -> {
                (receiver as E4.h_2).f(value, 0)
                Unit
            }

            4 -> {
                (receiver as E4.h_2).f(value, 0)
                Unit
            }

            else -> {
                (receiver as DrawScope).drawRect(color = Color(value.toULong()))
                Unit
            }
        }
    }
}
