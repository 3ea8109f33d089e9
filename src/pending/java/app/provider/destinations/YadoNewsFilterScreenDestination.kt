package app.provider.destinations

import I9.resultBackNavigator
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavType
import app.provider.YadoNewsFilterScreen
import com.google.android.gms.internal.measurement.F1_2
import navtype.newsFilterResultNavType

public object YadoNewsFilterScreenDestination: J9.a_2(), J9.q {
  /**
   * buildRoute takes isDated first, so the arguments are passed in the opposite order to the route
   * segments.
   */
  public override fun invoke(navArgs: NewsFilterNavArgs): J9.j =
      buildRoute(navArgs.isDated, navArgs.providerId)

  public override fun argsFrom(bundle: Bundle?): NewsFilterNavArgs = NewsFilterNavArgs(
    providerId = bundle?.get("providerId") as? Long ?:
        throw RuntimeException("'providerId' argument is mandatory, but was not present!"),
    isDated = bundle?.get("isDated") as? Boolean ?:
        throw RuntimeException("'isDated' argument is mandatory, but was not present!")
  )

  public override fun argsFrom(savedStateHandle: SavedStateHandle): NewsFilterNavArgs = NewsFilterNavArgs(
    providerId = savedStateHandle.get<Any>("providerId") as? Long ?:
        throw RuntimeException("'providerId' argument is mandatory, but was not present!"),
    isDated = savedStateHandle.get<Any>("isDated") as? Boolean ?:
        throw RuntimeException("'isDated' argument is mandatory, but was not present!")
  )

  @Composable
  public override fun I9.c_2.Content() {
    val scope = this as I9.e_2
    val destinationsArgs = scope.a.value as NewsFilterNavArgs
    val providerId = destinationsArgs.providerId
    val playerController = scope.e()
    val resultNavigator = resultBackNavigator(newsFilterResultNavType)
    YadoNewsFilterScreen(
      playerController,
      providerId,
      destinationsArgs.isDated,
      resultNavigator
    )
  }

  public override fun a(): com.facebook.imagepipeline.nativecode.b_2 = 
      J9.e_2.e

  public override fun toString(): String = "YadoNewsFilterScreenDestination"

  /**
   * The route takes providerId first, then isDated, matching the template; for example providerId
   * 42 with isDated true gives "provider/yado_news_filter_screen/42/true".
   */
  public fun buildRoute(isDated: Boolean, providerId: Long): J9.l_2 {
    val providerIdText: String? = providerId.toString()
    val isDatedText: String? = isDated.toString()
    return F1_2.d("provider/yado_news_filter_screen/" + (providerIdText ?: "%02null%03") + "/" +
        (isDatedText ?: "%02null%03"))
  }

  public override val arguments: List<E3.g_2>
    get() = listOf(
        android.support.v4.media.session.b_2.t("providerId") { type = NavType.LongType }
        , android.support.v4.media.session.b_2.t("isDated") { type = NavType.BoolType }
      )

  public override val baseRoute: String = "provider/yado_news_filter_screen"

  public override val deepLinks: List<Nothing>
    get() = emptyList()

  /**
   * The segment names must stay equal to the keys read in argsFrom and declared in arguments.
   */
  public override val route: String = "provider/yado_news_filter_screen/{providerId}/{isDated}"
}
