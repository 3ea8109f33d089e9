/*
 * A loaded list state that carries its items together with a nullable error.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.error.TravelError

data class Loaded<T>(val data: List<T>, val error: TravelError?) : YadoNewsListState<T>
