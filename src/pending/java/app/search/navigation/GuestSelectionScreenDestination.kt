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
import app.savedstate.KeywordSearchNavTypes
import app.search.ui.GuestSelectionScreen
import app.util.ProtoBase64Utils
import navargs.GuestSelectionData

/**
 * Guest selection destination. Its single argument "data" is carried as serialized bytes.
 */
object GuestSelectionScreenDestination : BaseRoute(), TypedDestinationSpec<GuestSelection> {
  override val arguments: List<NamedNavArgument>
    get() = listOf(
        navArgument("data") { type = GuestSelectionNavTypesHolder.instance },
    )

  override val route: String =
      "search/guest_selection_screen" + 
          "/{data}"

  override val style: DestinationStyle = DestinationStyle.Default

  override val deepLinks: List<NavDeepLink> = listOf()

  override val baseRoute: String = "search/guest_selection_screen"

  /**
   * The saved state holds the data as a ByteArray and decodes it with the nav type's serializer. A
   * missing key throws.
   */
  override fun argsFrom(savedStateHandle: SavedStateHandle): GuestSelection {
    val data = with(GuestSelectionNavTypesHolder.instance.serializer) {
      savedStateHandle.get<ByteArray>("data")?.let { decode(it) } 
    } ?:
            throw RuntimeException("'data' argument is mandatory, but was not present!")

    return GuestSelection(
      data = data,
    )
  }

  override fun argsFrom(bundle: Bundle?): GuestSelection {
    val data =
        GuestSelectionNavTypesHolder.instance.j(bundle, "data") ?:
            throw RuntimeException("'data' argument is mandatory, but was not present!")

    return GuestSelection(
      data = data,
    )
  }

  /**
   * Serializes the data, then converts it to a URL-safe string. The result fills the single {data}
   * segment, so it must not contain '/'.
   */
  fun buildRoute(data: GuestSelectionData): Direction {
    val encodedGuestSelection = with(GuestSelectionNavTypesHolder.instance.serializer) {
      ProtoBase64Utils.encodeToUrlSafeString(encode(data))
    }

    val routeWithArgs = Direction(buildString {
      append("search/guest_selection_screen")
      append("/")
      append(encodedGuestSelection)
    })

    return routeWithArgs
  }

  @Composable
  override fun DestinationScope<GuestSelection>.Content() {
    val scopeImpl = this
    val navArgs = scopeImpl.a.value as GuestSelection

    // Results are sent back using the KeywordSearchNavTypes result type.
    GuestSelectionScreen(
      scopeImpl.e(),
      navArgs,
      scopeImpl.resultBackNavigator(),
    )
  }

  override fun invoke(
    navArgs: GuestSelection
  ): Direction = buildRoute(
    data = navArgs.data,
  )

  override fun toString(): String = "GuestSelectionScreenDestination"
}
