/*
 * Attaches the shared serviceCache to the context through androidx startup, with no other
 * initializers required.
 */
package r10.one.auth

import androidx.startup.Initializer
import android.content.Context

class ServiceCacheInitializer : Initializer<Unit> {

	override fun create(context: Context) {

		serviceCache.attach(context)
	}

	override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
