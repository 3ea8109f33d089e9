/*
 * Wires up a rules engine. The constructor builds a converter registry keyed by type name and
 * gives it to the engine, together with a driver factory, a fresh lock object and an empty rule
 * list. It also prepares a context that holds extensionApi and an empty insertion-ordered value
 * map. The instance starts uninitialized, with its own empty rules list and the fixed name
 * Configuration.
 */
package rules

import com.bumptech.glide.d_2
import app.data.BookmarkSearchUseCase
import app.data.SaveProviderHistoryUseCase
import extension.ExtensionApi
import sql.SqlDriverFactory
import transform.ConverterRegistry

class LaunchRulesEngine(extensionApi: ExtensionApi) {
    @JvmField val rules: ArrayList<LaunchRule>
    @JvmField var initialized: Boolean
    @JvmField val name: String
    @JvmField val engineContext: BookmarkSearchUseCase
    @JvmField val extensionApi: ExtensionApi
    @JvmField val ruleEngine: SaveProviderHistoryUseCase

    init {
        val driverFactory = SqlDriverFactory(25)
        // Each name maps to its own ValueConverter index: urlenc takes 4, and int, string, double
        // and bool take 0 to 3.
        val converterRegistry = ConverterRegistry().apply {
            entries = HashMap()
            register("urlenc", ValueConverter(4))
            register("int", ValueConverter(0))
            register("string", ValueConverter(1))
            register("double", ValueConverter(2))
            register("bool", ValueConverter(3))
        }
        val ruleEngine = SaveProviderHistoryUseCase()
        ruleEngine.lock = Any()
        ruleEngine.driverFactory = driverFactory
        ruleEngine.converterRegistry = converterRegistry
        ruleEngine.rules = ArrayList()
        val engineContext = BookmarkSearchUseCase()
        engineContext.extensionApi = extensionApi
        engineContext.values = LinkedHashMap()
        rules = ArrayList()
        initialized = false

        if (d_2.q("Configuration")) {
            throw IllegalArgumentException("LaunchRulesEngine cannot have a null/empty name")
        }
        name = "Configuration"
        this.engineContext = engineContext
        this.extensionApi = extensionApi
        this.ruleEngine = ruleEngine
    }

}
