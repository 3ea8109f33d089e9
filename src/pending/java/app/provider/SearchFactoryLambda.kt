/*
 * One function class implements three unrelated actions chosen by lambdaId, each applying the
 * captured strings first and second to the invoke argument. Id 0 treats the argument as a
 * SearchFactoryScope and assembles a SearchViewModel, id 1 sets a custom key on a Crashlytics
 * KeyValueBuilder, and any other id binds parameters through MockNetworkEntityQueries. The
 * argument's type must match the id, because each branch casts it with as and a mismatch throws
 * ClassCastException.
 */
package app.provider

import com.google.firebase.crashlytics.KeyValueBuilder
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.search.data.repository.SearchRepository
import jp.co.valvilio.travel.andro.debugtools.mocknetwork.MockNetworkEntityQueries
import app.di.SearchFactoryScope
import app.pipeline.SearchPipeline
import app.search.SearchExecutor
import app.search.SearchSettingsUseCase
import kotlinx.coroutines.CoroutineScope

public class SearchFactoryLambda(
  val first: String,
  val second: String,
  val lambdaId: Int,
) : (Any?) -> Any? {
  /**
   * The result is the new view model for id 0, and otherwise whatever setCustomKey or
   * bindParameters returns.
   */
  public override fun invoke(p0: Any?): Any? = when (lambdaId) {
    0 -> {
      // Builds the search view model from the injected components
      val factory: SearchFactoryScope = p0 as SearchFactoryScope
      val switchingProvider = factory.switchingProvider
      val scope: CoroutineScope = switchingProvider.appComponent.coroutineScopeProvider.get() as CoroutineScope
      val activityComponent = switchingProvider.activityComponent
      val searchCoordinator: SearchRepository = activityComponent.component.searchRepositoryProvider.get() as
          SearchRepository
      val searchSettingsUseCase: SearchSettingsUseCase = SearchSettingsUseCase(searchCoordinator, 2)
      val searchExecutor: SearchExecutor = activityComponent.searchExecutor()
      val repository: SearchRepository = activityComponent.component.searchRepositoryProvider.get() as SearchRepository
      val pipeline: SearchPipeline = SearchPipeline(0)
      // The pipeline is wired field by field, so its custom search values are read from the
      // repository and its update actions call repository methods through bound references.
      pipeline.customSearchType = repository.customSearchType
      pipeline.customDates = repository.customDates
      pipeline.customGuests = repository.customGuests
      pipeline.keepUsingLastSearch = repository.keepUsingLastSearch
      pipeline.searchTypeDisplay = repository.searchTypeDisplay
      pipeline.updateType = repository::updateType
      pipeline.updateDates = repository::updateDates
      pipeline.updateGuests = repository::updateGuests
      pipeline.stopUsingLastSearch = repository::stopUsingLastSearch
      pipeline.startUsingLastSearch = repository::startUsingLastSearch
      pipeline.showSearchType = repository::showSearchType
      pipeline.clearSearchType = repository::clearSearchType
      val searchDependency = activityComponent.searchDependency()
      // first and second go straight into the view model alongside the assembled components.
      SearchViewModel(scope, first, second, searchSettingsUseCase, searchExecutor, pipeline,
          searchDependency)
    }
    1 -> {
      val builder: KeyValueBuilder = p0 as KeyValueBuilder
      FirebaseCustomKeys.setCustomKey(first, second, builder)
    }
    else -> {
      val statement: E4.h_2 = p0 as E4.h_2
      MockNetworkEntityQueries.bindParameters(first, second, statement)
    }
  }

}
