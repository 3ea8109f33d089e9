/*
 * Creates instances of a requested class in one of three ways chosen by type, with payload read
 * differently in each mode. Mode 0 builds a component from a MultiTaskHolder and fills two
 * string-keyed maps, one of providers and one of assisted factories. It looks up the requested
 * class's name in both and requires it in exactly one. Mode 1 returns an X9.d_2 built from the
 * application context and a holder carrying the passed extras. Any other mode, as set by the
 * initializer constructor, runs the first initializer whose class matches.
 */
package app.viewmodel

import A2.s_2
import Kb.AppComponent
import Kb.ModuleComponent
import Kb.ViewModelComponentImpl
import W9.e_2
import W9.f_2
import W9.h_2
import android.content.Context
import androidx.lifecycle.W_2
import androidx.lifecycle.d0_2
import androidx.lifecycle.f0_2
import com.google.android.play.core.appupdate.b_2
import java.io.Closeable
import jp.co.valvilio.travel.andro.debugtools.environment.EnvironmentViewmodel_HiltModules_BindsModule_Binds_LazyMapKey
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui.MockNetworkViewModel_HiltModules_BindsModule_Binds_LazyMapKey
import k8.p_2
import app.dispatch4.MultiTaskHolder

/**
 * The type decides how payload is cast: 0 expects a MultiTaskHolder, 1 a d.l_2 used as a Context,
 * and anything else an array of o2.e_2. A mismatched pair fails with ClassCastException on the
 * first b call, not at construction.
 */
class ViewModelFactory(
    @JvmField val payload: Any,
    @JvmField val type: Int,
) : f0_2 {

    // Constructor taking view model initializers.
    constructor(initializers: Array<o2.e_2<*>>) : this(initializers as Any, 2)

    /**
     * Both mode 0 maps are local, so they and every assisted factory are rebuilt on each request.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : d0_2> b(modelClass: Class<T>, extras: o2.d_2): T {
        return when (type) {
            0 -> {
                // @HiltViewModel creator logic
                val root = h_2()
                W_2.c(extras)
                val componentEntryPointClass = e_2::class.java

                // Extract MultiTaskHolder from payload to get components
                val multiTask = payload as MultiTaskHolder
                // The holder's primary and secondary parts must be AppComponent and
                // ModuleComponent, or these casts throw.
                val component = ViewModelComponentImpl(
                    multiTask.primary as AppComponent,
                    multiTask.secondary as ModuleComponent
                )

                // Lazy-keyed view model providers.
                val componentEntryPoint = b_2.m(componentEntryPointClass, component) as ViewModelComponentImpl
                // 18 equals the number of u calls below; keep the two equal when adding or
                // removing a provider.
                p_2.d(18, "expectedSize")
                val viewModelMapBuilder = s_2<String, Any>(18)
                // Keys are compared with modelClass.name, the binary class name, so a class is
                // found only when its name equals one of these strings exactly, case included;
                // Fc.n and Fc.v are separate entries.
                viewModelMapBuilder.u("de.X", componentEntryPoint.deXProvider)
                viewModelMapBuilder.u("gc.h1", componentEntryPoint.gcH1Provider)
                viewModelMapBuilder.u("he.v", componentEntryPoint.heVProvider)
                viewModelMapBuilder.u("kc.G", componentEntryPoint.kcGProvider)
                viewModelMapBuilder.u("ce.m", componentEntryPoint.ceMProvider)
                viewModelMapBuilder.u("Fc.n", componentEntryPoint.fcNProvider)
                // This key is read from a constant field rather than written as a literal, but it
                // must match the class name in the same way.
                viewModelMapBuilder.u(
                    EnvironmentViewmodel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                    componentEntryPoint.environmentViewModelProvider
                )
                viewModelMapBuilder.u("Kc.r1", componentEntryPoint.kcR1Provider)
                viewModelMapBuilder.u("fe.B", componentEntryPoint.feBProvider)
                viewModelMapBuilder.u(
                    MockNetworkViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName,
                    componentEntryPoint.mockNetworkViewModelProvider
                )
                viewModelMapBuilder.u("he.I0", componentEntryPoint.heI0Provider)
                viewModelMapBuilder.u("Tc.q", componentEntryPoint.tcQProvider)
                viewModelMapBuilder.u("Kb.U0", componentEntryPoint.kbU0Provider)
                viewModelMapBuilder.u("Fc.v", componentEntryPoint.fcVProvider)
                viewModelMapBuilder.u("xd.s1", componentEntryPoint.xdS1Provider)
                viewModelMapBuilder.u("Od.O0", componentEntryPoint.odO0Provider)
                viewModelMapBuilder.u("id.Vi", componentEntryPoint.idViProvider)
                viewModelMapBuilder.u("Rd.k", componentEntryPoint.rdKProvider)
                val viewModelMap = viewModelMapBuilder.j()
                val key: Class<*>? = modelClass
                if (key == null) {
                    throw IllegalArgumentException("Key must be a class")
                }
                // A null provider only means the class has no plain entry; it is not an error yet,
                // because the assisted map is checked next.
                val provider = viewModelMap.get(modelClass.name) as zb.a_2<*>?
                val creationCallback = extras.a(f_2.d) as Function1<Any?, *>?

                // Assisted view model factories.
                val assistedEntryPoint = b_2.m(e_2::class.java, component) as ViewModelComponentImpl
                // 28 equals the number of entries added below, and each entry calls get() on its
                // factory provider, so all 28 are obtained on every call even though only one is
                // looked up.
                p_2.d(28, "expectedSize")
                val assistedMapBuilder = s_2<String, Any>(28)
                assistedMapBuilder.u("Rb.k", assistedEntryPoint.rbKFactoryProvider.get())
                assistedMapBuilder.u("ac.x", assistedEntryPoint.acXFactoryProvider.get())
                assistedMapBuilder.u("gc.L1", assistedEntryPoint.gcL1FactoryProvider.get())
                assistedMapBuilder.u("ce.j", assistedEntryPoint.ceJFactoryProvider.get())
                assistedMapBuilder.u("xd.c", assistedEntryPoint.xdCFactoryProvider.get())
                assistedMapBuilder.u("od.k0", assistedEntryPoint.odK0FactoryProvider.get())
                assistedMapBuilder.u("Od.b0", assistedEntryPoint.odB0FactoryProvider.get())
                assistedMapBuilder.u("Od.k0", assistedEntryPoint.capitalOdK0FactoryProvider.get())
                assistedMapBuilder.u("id.N2", assistedEntryPoint.idN2FactoryProvider.get())
                assistedMapBuilder.u("ee.e1", assistedEntryPoint.eeE1FactoryProvider.get())
                assistedMapBuilder.u("Nd.W0", assistedEntryPoint.ndW0FactoryProvider.get())
                assistedMapBuilder.u("xd.i", assistedEntryPoint.xdIFactoryProvider.get())
                assistedMapBuilder.u("id.B5", assistedEntryPoint.idB5FactoryProvider.get())
                assistedMapBuilder.u("Ud.Y0", assistedEntryPoint.udY0FactoryProvider.get())
                assistedMapBuilder.u("id.Ba", assistedEntryPoint.idBaFactoryProvider.get())
                assistedMapBuilder.u("id.ac", assistedEntryPoint.idAcFactoryProvider.get())
                assistedMapBuilder.u("od.g1", assistedEntryPoint.odG1FactoryProvider.get())
                assistedMapBuilder.u("Ld.W", assistedEntryPoint.ldWFactoryProvider.get())
                assistedMapBuilder.u("id.Kf", assistedEntryPoint.idKfFactoryProvider.get())
                assistedMapBuilder.u("xd.w", assistedEntryPoint.xdWFactoryProvider.get())
                assistedMapBuilder.u("xd.T", assistedEntryPoint.xdTFactoryProvider.get())
                assistedMapBuilder.u("xd.X", assistedEntryPoint.xdXFactoryProvider.get())
                assistedMapBuilder.u("xd.m0", assistedEntryPoint.xdM0FactoryProvider.get())
                assistedMapBuilder.u("xd.v0", assistedEntryPoint.xdV0FactoryProvider.get())
                assistedMapBuilder.u("xd.A0", assistedEntryPoint.xdA0FactoryProvider.get())
                assistedMapBuilder.u("id.nh", assistedEntryPoint.idNhFactoryProvider.get())
                assistedMapBuilder.u("Od.x0", assistedEntryPoint.odX0FactoryProvider.get())
                assistedMapBuilder.u("id.Vj", assistedEntryPoint.idVjFactoryProvider.get())
                val assistedFactory = assistedMapBuilder.j().get(modelClass.name)
                val kClass = modelClass.name

                // Exactly one map must hold the class. From the plain map it is built through its
                // provider, and no callback is allowed. From the assisted map the factory is
                // handed to the callback from extras, which must then be present.
                val created = when (val creator = assistedFactory) {
                    null -> {
                        // A callback with no assisted factory is rejected rather than ignored.
                        if (creationCallback != null) {
                            throw IllegalStateException("Found creation callback but class $kClass does not have an assisted factory specified in @HiltViewModel.")
                        }
                        if (provider == null) {
                            throw IllegalStateException("Expected the @HiltViewModel-annotated class $kClass to be available in the multi-binding of @HiltViewModelMap but none was found.")
                        }
                        provider.get() as d0_2
                    }

                    else -> {
                        // Appearing in both maps raises AssertionError, an Error rather than an
                        // Exception, so handlers for the other failures do not catch it.
                        if (provider != null) {
                            throw AssertionError("Found the @HiltViewModel-annotated class $kClass in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.")
                        }
                        if (creationCallback == null) {
                            throw IllegalStateException("Found @HiltViewModel-annotated class $kClass using @AssistedInject but no creation callback was provided in CreationExtras.")
                        }
                        // The callback receives the factory and returns the instance; the cast
                        // throws if the result is not a d0_2.
                        creationCallback.invoke(creator) as d0_2
                    }
                }

                // Runs the holder's cleanup when the view model is closed.
                created.addCloseable(Closeable(root::a))

                // Unchecked cast: T is erased, so a wrong type only surfaces where the caller uses
                // the result.
                created as T
            }

            1 -> {
                // Creates the view model that holds the retained component.
                val holder = X9.h_2()
                // The extras of this call are stored on the holder before the factory below is
                // built from it.
                holder.a = extras

                // payload must be a d.l_2; only its applicationContext reaches the entry-point
                // lookup.
                val context: Context = payload as d.l_2
                val entryPoint = b_2.m(X9.c_2::class.java, a.a_2.C(context.applicationContext))
                val appComponent = (entryPoint as X9.c_2 as AppComponent).appComponent
                // The X9.d_2 wraps a new ModuleComponent over the application's component together
                // with the holder, and it is cast to T whatever modelClass was requested.
                val factory = X9.d_2(ModuleComponent(appComponent), holder)

                factory as T
            }

            else -> {
                // Initializer-based creation
                val contractClass = modelClass.kotlin
                val initializers = (payload as Array<o2.e_2<*>>).copyOf()

                // Find initializer by KClass
                val block = initializers.firstOrNull { it.a == contractClass }
                // Matching uses KClass equality and the first match wins, so with two initializers
                // for the same class only the earlier one runs. For example, with initializers for
                // A and B, requesting B invokes the second one's b with these extras. A missing
                // initializer and one that returns null both end in the exception below.
                val fragmentBuiltIn = block?.b?.invoke(extras) as T?

                fragmentBuiltIn ?: throw IllegalArgumentException(
                    "No initializer set for given class ${contractClass.qualifiedName}"
                )
            }
        }
    }
}
