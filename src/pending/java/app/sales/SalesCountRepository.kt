package app.sales

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import app.analytics.BookingCompleteEvent
import jp.co.valvilio.travel.andro.analytics.core.AnalyticsManager
import jp.co.valvilio.travel.andro.currency.Money
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import qf.Logger

class SalesCountRepository(
    applicationScope: CoroutineScope,
    private val dataStore: DataStore<Preferences>
) {
    /**
     * 初回の販売かどうか
     */
    val salesCountFlow: Flow<Boolean> = dataStore.data
        .catch { emit(emptyPreferences()) }
        .map { (it[HAS_LAUNCHED_FOR_BOOKING_KEY] ?: 0) == 0 }

    /**
     * 販売アナリティクスイベント
     */
    val salesEvents: Channel<Sale> =
        Channel<Sale>()
            .also { channel ->
                applicationScope.launch {
                    // The default channel is unbuffered, so send suspends until this loop takes
                    // the event. Events are handled one at a time, so each first() sees the
                    // previous increment.
                    for (event in channel) {
                        val data = event.data
                        val pageName = event.pageName
                        Logger.tag("TrackAnalytics(AdobeSales)")
                        Logger.debug("data=$data & pageName=$pageName")
                        // The increment runs in finally, so a failed log still marks later sales
                        // as not first.
                        try {
                            // True while the count is absent or 0; read errors emit empty
                            // preferences, which also read as first.
                            val isFirstSale = salesCountFlow.first()
                            Logger.tag("TrackAnalytics(SalesCount)")
                            Logger.debug("isFirstSale=$isFirstSale")
                            AnalyticsManager.log(
                                BookingCompleteEvent(
                                    isFirstBooking = isFirstSale,
                                    reservationId = data.bookingId,
                                    planId = data.productId,
                                    rooms = data.productCount,
                                    price = Money(data.price, "JPY"),
                                    pageName = pageName
                                )
                            )
                        } catch (e: Exception) {
                            Logger.tag("TrackAnalytics(AdobeSales)")
                            Logger.error("Error occurred: data=$data & pageName=$pageName", exception = e)
                        } finally {
                            // カウントをインクリメント
                            incrementSalesCount()
                        }
                    }
                }
            }

    private companion object {
        /**
         * Holds an integer sale count, not a flag.
         */
        val HAS_LAUNCHED_FOR_BOOKING_KEY = intPreferencesKey("hasLaunchedForBooking")
    }

    /**
     * 販売数の更新
     */
    private suspend fun incrementSalesCount() {
        // Errors are logged and swallowed so the event loop keeps consuming the channel.
        try {
            // edit returns the updated preferences, used below to log the new count.
            val newSaleCount = dataStore.edit { preferences ->
                val currentCount = preferences[HAS_LAUNCHED_FOR_BOOKING_KEY] ?: 0
                preferences[HAS_LAUNCHED_FOR_BOOKING_KEY] = currentCount + 1
            }
            Logger.tag("TrackAnalytics(SalesCount)")
            Logger.debug("newSaleCount=${newSaleCount[HAS_LAUNCHED_FOR_BOOKING_KEY]}")
        } catch (e: Exception) {
            Logger.tag("TrackAnalytics(SalesCount)")
            Logger.error("Unable to increment sales count", exception = e)
        }
    }
}
