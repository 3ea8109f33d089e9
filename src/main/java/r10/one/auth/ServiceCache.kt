package r10.one.auth

import android.content.Context
import android.content.SharedPreferences
import kotlin.reflect.KProperty

class ServiceCache {

	// Lazily opens the preferences once a context has been attached
	private val table by object {

		private var value: SharedPreferences? = null

		operator fun getValue(anyThis: Any, property: KProperty<*>): SharedPreferences? {

			// Stays null until attach is called, so get returns null and set and clear do nothing.
			if( value == null ) value = context?.getSharedPreferences("r10.id.service", Context.MODE_PRIVATE)
			return value

		}
	}

	private var context: Context? = null

	fun attach(context: Context) {

		// The application context is kept so no shorter-lived context is held.
		this.context = context.applicationContext
	}

	fun get(service: String): String? {

		return table?.getString(service, null)
	}

	fun set(service: String, json: String?) {

		table?.edit()?.let {

			// A null json removes the entry.
			it.putString(service, json)
			it.apply()
		}
	}

	fun clear() {

		table?.edit()?.let {

			it.clear()
			it.apply()
		}
	}
}

/**
 * The process-wide cache of service configuration documents, attached at startup by
 * ServiceCacheInitializer.
 */
val serviceCache: ServiceCache = ServiceCache()
