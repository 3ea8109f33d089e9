/*
 * Declares the guest selection screen as a dialog-style destination that carries a single "data"
 * argument. That argument is encoded and decoded by GuestSelectionNavTypesHolder.instance. The
 * argument type is GuestSelection, a wrapper whose data field is the only value on the route;
 * argsFrom builds it from the decoded value and invoke unwraps it again for buildRoute.
 */
package app.search.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDeepLink
import app.rpc.args.GuestSelection
import app.savedstate.GuestSelectionNavTypesHolder
import com.ramcosta.composedestinations.scope.resultBackNavigator
import app.search.ui.GuestSelectionScreen
import navargs.GuestSelectionData

/**
 * Its navArgs are a GuestSelection wrapper rather than the raw GuestSelectionData.
 */
object GuestSelectionScreenDestination : BaseRoute(), TypedDestinationSpec<GuestSelection> {
  override val arguments: List<NamedNavArgument>
    get() = listOf(
        navArgument("data") { type = GuestSelectionNavTypesHolder.instance },
    )

  /**
   * The whole payload travels as one path segment, so the route never matches without it.
   */
  override val route: String =
      "search/guest_selection_screen" + 
          "/{data}"

  /** Shown over the caller, as the date selection: the screen draws its own dialog (from the bookmark search's dialog a full-screen destination closed it and its result was lost). */
  override val style: DestinationStyle = DestinationStyle.Dialog.Default

  override val deepLinks: List<NavDeepLink> = listOf()

  override val baseRoute: String = "search/guest_selection_screen"

  /**
   * Wraps the decoded value in GuestSelection, and throws when "data" is absent.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): GuestSelection {
    val data = GuestSelectionNavTypesHolder.instance.get(savedStateHandle, "data") ?:
            throw RuntimeException("'data' argument is mandatory, but was not present!")

    return GuestSelection(
      data = data,
    )
  }

  /**
   * A null bundle also throws, because the let block never runs.
   */
  override fun argsFrom(bundle: Bundle?): GuestSelection {
    val data =
        bundle?.let { GuestSelectionNavTypesHolder.instance.get(it, "data") } ?:
            throw RuntimeException("'data' argument is mandatory, but was not present!")

    return GuestSelection(
      data = data,
    )
  }

  /**
   * The serializeValue output must be readable by the same holder's get in argsFrom.
   */
  fun buildRoute(data: GuestSelectionData): Direction {
    val encodedGuestSelection = GuestSelectionNavTypesHolder.instance.serializeValue(data)

    val routeWithArgs = Direction(buildString {
      append("search/guest_selection_screen")
      append("/")
      append(encodedGuestSelection)
    })

    return routeWithArgs
  }

  @Composable
  override fun DestinationScope<GuestSelection>.Content() {

    // The chosen guests go back through the result back navigator.
    GuestSelectionScreen(
      destinationsNavigator,
      navArgs,
      resultBackNavigator(),
    )
  }

  /**
   * Unwraps the GuestSelection so the route is rebuilt from its data alone.
   */
  override fun invoke(
    navArgs: GuestSelection
  ): Direction = buildRoute(
    data = navArgs.data,
  )

  override fun toString(): String = "GuestSelectionScreenDestination"
}
