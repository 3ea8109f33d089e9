/*
 * One function object whose behaviour depends on kind. Kind 1 builds a DpMemberDetailViewModel
 * from the application component, and the JSON kinds set three flags on a JsonBuilder. The
 * remaining kinds only cast the argument and return Unit, except kinds 4 and 7, which return
 * false.
 */
package app.reservation.ui

import app.di.ComponentFactory
import app.navigation.compose.NavRoute
import app.reservation.data.ApiDataSource
import app.reservation.data.DpMemberAction
import app.reservation.repository.DpMemberRepository
import app.reservation2.DpMemberDetailViewModel
import jp.co.valvilio.travel.andro.network.common.models.ApiConfig
import jp.co.valvilio.travel.andro.network.core.ApiClientService
import jp.co.valvilio.travel.andro.network.core.NetworkModule_ProvideApiConfigFactory
import kotlinx.serialization.json.JsonBuilder
import navargs.DefaultWebViewData

class MultiActionLambda(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        // A cast that does not match throws. String? and DpMemberAction? accept null, while the
        // non-null casts such as String, Boolean and NavRoute throw on it.
        0 -> { arg as String?; Unit }
        1 -> {
            // The argument must be a ComponentFactory whose scope reaches a parent appComponent;
            // every call builds a new repository and view model.
            val factory = arg as ComponentFactory
            val appComponent = factory.scope.parent.appComponent
            val service: ApiClientService = appComponent.apiClientService()
            val config: ApiConfig = NetworkModule_ProvideApiConfigFactory.provideApiConfig(appComponent.networkModule)
            val dataSource = ApiDataSource(service, config, 1)
            val localDataSource = appComponent.localDataSource()
            val repository = DpMemberRepository(dataSource, localDataSource)
            DpMemberDetailViewModel(repository)
        }
        2 -> { arg as DpMemberAction?; Unit }
        3, 6, 12, 13, 14, 24, 25, 26, 27, 28 -> {
            val builder = arg as JsonBuilder
            builder.a = true
            builder.b = false
            builder.c = true
            Unit
        }
        4, 7 -> { arg as X.t5_2; false }
        5, 11, 17, 18, 23 -> { arg as DefaultWebViewData; Unit }
        8, 9 -> { arg as Boolean; Unit }
        10, 15, 19, 20, 21 -> { arg as String; Unit }
        16, 22 -> { arg as NavRoute; Unit }
        else -> {
            val builder = arg as JsonBuilder
            builder.a = true
            builder.b = false
            builder.c = true
            Unit
        }
    }
}
