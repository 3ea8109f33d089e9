package r10.one.auth.internal.coroutines

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

internal class MappedAwaitable<T, U>(
	private val chained: Awaitable<T>,
	private val mapping: (T) -> U) : Awaitable<U> {

	/**
	 * Null means not yet mapped, so a null mapping result is never cached.
	 */
	@Volatile
	private var completedValue: U? = null

	companion object {
		private val COMPLETED_VALUE_UPDATER =
			AtomicReferenceFieldUpdater.newUpdater(
				MappedAwaitable::class.java,
				Any::class.java,
				MappedAwaitable<Any, Any>::completedValue.name)
	}

	override fun valueOrNull(): U? = completedValue

	/**
	 * Concurrent first callers may each run mapping; later calls get the first stored value.
	 */
	override suspend fun awaitValue(): U {
		val completed = completedValue

		// Return the cached value if the mapping already ran
		if (completed != null) {
			return completed
		}

		// Decorate the chained value with our mapping
		val mappedValue = mapping(chained.awaitValue())

		// Publish the mapped value unless another caller already stored one
		do {
			if (COMPLETED_VALUE_UPDATER.compareAndSet(this, null, mappedValue)) {
				return mappedValue
			}
		} while (COMPLETED_VALUE_UPDATER.get(this) == null)

		return mappedValue
	}
}
