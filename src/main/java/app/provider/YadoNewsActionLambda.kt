/*
 * A no-argument callback for the accommodation news screen that either shares the accommodation
 * page or opens a plan's detail screen. Each public constructor fills the same four untyped slots,
 * and mode decides at call time how invoke casts them back. Mode 0 builds a share message from the
 * detail view model. Mode 1 reads the room from a ThemeYadoNews and any other mode reads it from a
 * YadoNewsListItem; both navigate to the same plan detail route.
 */
package app.provider

import android.content.Context
import android.os.Parcelable
import androidx.compose.material3.SnackbarHostState
import app.provider.destinations.PlanDetailScreenDestination
import jp.co.valvilio.travel.andro.common.extension.shareIntent
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.common.utils.annotations.toStringConstant
import jp.co.valvilio.travel.andro.provider.data.ThemeYadoNews
import jp.co.valvilio.travel.andro.provider.data.YadoNewsListItem
import jp.co.valvilio.travel.andro.provider.data.YadoNewsPlan
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The slots hold different types per mode; a value that does not match its mode throws
 * ClassCastException only when invoke runs, not at construction.
 */
class YadoNewsActionLambda private constructor(
    val mode: Int,
    val hotelId: Long,
    val scopeOrNavigate: Any?,
    val subject: Any?,
    val context: Any?,
    val hostStateOrName: Any?,
) : () -> Unit {
    constructor(
        hotelNo: Long,
        coroutineScope: CoroutineScope,
        viewModel: ProviderDetailViewModel,
        context: Context,
        snackbarHostState: SnackbarHostState,
    ) : this(
        mode = 0,
        hotelId = hotelNo,
        scopeOrNavigate = coroutineScope,
        subject = viewModel,
        context = context,
        hostStateOrName = snackbarHostState,
    )

    /**
     * Callers pass 1 for a ThemeYadoNews and any value other than 0 for a YadoNewsListItem; 0
     * would take the share branch and fail its casts. Because yadoNews is only typed Parcelable,
     * its concrete type is first checked inside invoke.
     */
    constructor(
        navigateTo: (Any?) -> Unit,
        plan: YadoNewsPlan,
        yadoNews: Parcelable,
        hotelId: Long,
        providerName: String,
        mode: Int,
    ) : this(
        mode = mode,
        hotelId = hotelId,
        scopeOrNavigate = navigateTo,
        subject = plan,
        context = yadoNews,
        hostStateOrName = providerName,
    )

    /**
     * The function-type casts are unchecked: generics are erased, so a navigate lambda with
     * another parameter type is not caught here but only when it is called.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (mode) {
            0 -> {
                val scope = scopeOrNavigate as CoroutineScope
                val androidContext = context as Context
                val hostState = hostStateOrName as SnackbarHostState
                val hotelIdText = hotelId.toString()
                if (hotelIdText.takeIf { it.isNotEmpty() } != null) {
                    val viewModel = subject as ProviderDetailViewModel
                    val hotelNo = viewModel.hotelNo
                    val shareUrl = "https://travel.example/HOTEL/$hotelNo/$hotelNo.html?scid=we_oth_aap_share"
                    // The string resource's ProviderName and ProviderInformationURL placeholders
                    // are filled with the current provider name and the URL before the text is
                    // shared.
                    androidContext.shareIntent(
                        MessageConstructable.Resource.StringResource(
                            2131887782,
                            listOf(
                                "ProviderName" to viewModel.providerNameState.value,
                                "ProviderInformationURL" to shareUrl,
                            ),
                        ).toStringConstant(androidContext),
                    )
                } else {
                    scope.launch { ShowHostStateMessageLambda(hostState, androidContext)(this) }
                }
            }
            1 -> {
                val navigateTo = scopeOrNavigate as (com.ramcosta.composedestinations.spec.Direction) -> Unit
                val yadoNews = context as ThemeYadoNews
                val providerName = hostStateOrName as String
                val plan = subject as YadoNewsPlan
                // The room code is null when the news item has no room, and the last route
                // argument is always false.
                navigateTo(
                    PlanDetailScreenDestination.createRoute(
                        hotelId,
                        plan.id,
                        providerName,
                        yadoNews.room?.code,
                        plan.name,
                        false,
                    ),
                )
            }
            else -> {
                // Any mode other than 0 or 1 lands here, so the context slot must hold a
                // YadoNewsListItem.
                val navigateTo = scopeOrNavigate as (com.ramcosta.composedestinations.spec.Direction) -> Unit
                val yadoNews = context as YadoNewsListItem
                val providerName = hostStateOrName as String
                val plan = subject as YadoNewsPlan
                navigateTo(
                    PlanDetailScreenDestination.createRoute(
                        hotelId,
                        plan.id,
                        providerName,
                        yadoNews.room?.code,
                        plan.name,
                        false,
                    ),
                )
            }
        }
    }
}
