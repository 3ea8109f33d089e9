package app.search.navigation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import app.search.keywordsearch.KeywordSearchScreen

/**
 * Destination with no arguments; its route equals its base route.
 */
object KeywordSearchScreenDestination : J9.a_2(), J9.k {
  override val arguments: List<E3.g_2> = listOf()

  override val route: String =
      "search/keyword_search_screen" + 

          ""

  override fun a(): com.facebook.imagepipeline.nativecode.b_2 = J9.f_2.e

  override val deepLinks: List<NavDeepLink> = listOf()

  override val baseRoute: String = "search/keyword_search_screen"

  /**
   * Both argsFrom overloads ignore their input, because there is nothing to parse.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): Unit {
    return Unit
  }

  override fun argsFrom(bundle: Bundle?): Unit {
    return Unit
  }

  @Composable
  override fun I9.c_2<Unit>.Content() {
    val scopeImpl = this as I9.e_2<*>
    KeywordSearchScreen(
      scopeImpl.e(),
    )
  }

  /**
   * With no arguments, the object itself serves as the route.
   */
  override fun invoke(
    navArgs: Unit
  ): J9.j = this

  override fun toString(): String = "KeywordSearchScreenDestination"
}
