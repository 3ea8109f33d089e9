/*
 * Declares the keyword search screen as a destination that takes no arguments. Because it is also
 * a DirectionDestinationSpec, the object itself is a ready navigation target. Content only hands
 * the navigator to KeywordSearchScreen.
 */
package app.search.navigation

import androidx.navigation.NamedNavArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import app.search.keywordsearch.KeywordSearchScreen

object KeywordSearchScreenDestination : BaseRoute(), TypedDestinationSpec<Unit>, DirectionDestinationSpec {
  override val arguments: List<NamedNavArgument> = listOf()

  /**
   * An empty suffix is appended, so the full route equals baseRoute and has no placeholders.
   */
  override val route: String =
      "search/keyword_search_screen" + 

          ""

  override val style: DestinationStyle = DestinationStyle.Default

  override val deepLinks: List<NavDeepLink> = listOf()

  override val baseRoute: String = "search/keyword_search_screen"

  /**
   * There are no arguments to read, so both argsFrom methods ignore their input and return Unit.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): Unit {
    return Unit
  }

  override fun argsFrom(bundle: Bundle?): Unit {
    return Unit
  }

  @Composable
  override fun DestinationScope<Unit>.Content() {
    val scopeImpl = this
    KeywordSearchScreen(
      destinationsNavigator,
    )
  }

  /**
   * Returns the object itself, since its fixed route already serves as a complete Direction.
   */
  override fun invoke(
    navArgs: Unit
  ): Direction = this

  override fun toString(): String = "KeywordSearchScreenDestination"
}
