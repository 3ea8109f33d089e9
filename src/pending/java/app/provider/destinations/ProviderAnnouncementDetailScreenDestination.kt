package app.provider.destinations

import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.spec.BaseRoute
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navArgument
import app.announcement.ProviderAnnouncementDetailScreen
import com.ramcosta.composedestinations.navigation.require
import com.ramcosta.composedestinations.spec.TypedDestinationSpec
import navargs.announcementNavType
import app.rpc.args.SearchNavigation
import app.provider.review.ProviderTopicAnnouncementItem

public object ProviderAnnouncementDetailScreenDestination : BaseRoute(),
    TypedDestinationSpec<ProviderAnnouncementDetailScreenDestinationNavArgs> {
  override val route: String = "provider/provider_announcement_detail_screen" +
      "/{announcement}/{isDated}"

  /**
   * The saved state holds the announcement as bytes, which go back through announcementNavType's
   * serializer. A missing entry throws.
   */
  override fun argsFrom(stateHandle: SavedStateHandle): ProviderAnnouncementDetailScreenDestinationNavArgs {
    val arg0 = stateHandle.get<ByteArray>("announcement")
    val mapArg0 = arg0?.let { announcementNavType.serializer.fromByteArray(it) as ProviderTopicAnnouncementItem }
    val convertedarg0 = mapArg0 ?: throw RuntimeException("'announcement' argument is mandatory, but was not present!")
    val arg1 = stateHandle.get<Any>("isDated") as? Boolean
    val convertedarg1 = arg1 ?: throw RuntimeException("'isDated' argument is mandatory, but was not present!")
    return ProviderAnnouncementDetailScreenDestinationNavArgs(announcement = convertedarg0,
        isDated = convertedarg1)
  }

  /**
   * announcementNavType.restore rebuilds the item here. A null bundle throws on announcement
   * first.
   */
  override fun argsFrom(bundle: Bundle?): ProviderAnnouncementDetailScreenDestinationNavArgs {
    val arg0 = bundle?.let { announcementNavType.get(it, "announcement") } as ProviderTopicAnnouncementItem?
    val convertedarg0 = arg0 ?: throw RuntimeException("'announcement' argument is mandatory, but was not present!")
    var arg1 = bundle?.let { NavType.BoolType.get(it, "isDated") } as? Boolean
    var convertedarg1 = arg1 ?: throw RuntimeException("'isDated' argument is mandatory, but was not present!")
    return ProviderAnnouncementDetailScreenDestinationNavArgs(announcement = convertedarg0,
        isDated = convertedarg1)
  }

  override val arguments: List<NamedNavArgument> get() = listOf(
      navArgument("announcement") { type = announcementNavType },
      navArgument("isDated") { type = NavType.BoolType })

  override fun invoke(
    navArgs: ProviderAnnouncementDetailScreenDestinationNavArgs,
  ): Direction {
    val args = navArgs
    return createRoute(announcement = args.announcement, isDated = args.isDated)
  }

  /**
   * The item is serialized to bytes and then BytesEncoder-encoded into one path segment. argsFrom
   * reads it with the same serializer, so the two must change together.
   */
  public fun createRoute(announcement: ProviderTopicAnnouncementItem, isDated: Boolean): Direction {
    val announcementStr = announcementNavType.serializeValue(announcement)
    val isDatedStr = isDated.toString()
    return Direction("provider/provider_announcement_detail_screen/${announcementStr}/${isDatedStr}")
  }

  override val baseRoute: String = "provider/provider_announcement_detail_screen"

  /**
   * Without deep links, this screen is reached only through createRoute.
   */
  override val deepLinks: List<NavDeepLink> get() = emptyList()

  @Composable
  override fun DestinationScope<ProviderAnnouncementDetailScreenDestinationNavArgs>.Content(): Unit {
    val scopeImpl = this
    val dependenciesContainer = buildDependencies()
    val args = scopeImpl.navArgs
    val playerScope = scopeImpl.destinationsNavigator
    ProviderAnnouncementDetailScreen(playerController = playerScope,
        announcement = args.announcement, isDated = args.isDated, searchNavigation =
        dependenciesContainer.require<SearchNavigation>())
  }

  override val style: DestinationStyle = DestinationStyle.Default

  override fun toString(): String = "ProviderAnnouncementDetailScreenDestination"
}
