/*
 * invoke must run in a coroutine and emits null into the owner's layerChannel.
 */
package app.provider

class EmitNullCollector(
	private val owner: SearchViewModel,
) {
	suspend operator fun invoke() {
		owner.layerChannel.emit(null)
	}
}
