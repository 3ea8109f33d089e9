/*
 * Composable that draws ProviderMapContent inside a TravelSurface filled with the theme's
 * canvasLow color. The caller's modifier goes through d_2.e with 1.0f, then shadow(shadow). Every
 * other argument is forwarded unchanged.
 */
package app.provider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.utils.SortOrderBasis
import jp.co.valvilio.travel.andro.design.foundation.component.TravelSurface
import jp.co.valvilio.travel.andro.design.foundation.theme.ShadowData
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import jp.co.valvilio.travel.andro.design.foundation.theme.shadow
import jp.co.valvilio.travel.andro.search.data.Guests
import app.search.ChipFilterState

@Composable
fun ProviderMapSurfaceContent(
  modifier: Modifier,
  shadow: ShadowData?,
  showBorder: Boolean,
  guests: Guests,
  date: Pair<LocalDate?, LocalDate?>,
  onTop: () -> Unit,
  onBottom: () -> Unit,
  onClose: () -> Unit,
  title: String?,
  onFilter: () -> Unit,
  providerState: ChipFilterState,
  onChangeState: (ChipFilterState) -> Unit,
  sortOrder: SortOrderBasis,
  onRetry: () -> Unit,
  onLoadMore: () -> Unit,
): Unit {
  // The ProviderMapContent arguments are positional, so their order must match its parameter list,
  // since its six () -> Unit callbacks would compile if swapped.
  TravelSurface(
    modifier = androidx.compose.foundation.layout.d_2.e(modifier, 1.0f).shadow(shadow),
    color = TravelTheme.colors.canvasLow,
    content = {
      ProviderMapContent(showBorder, guests, date, onTop, onBottom, onClose, title, onFilter,
          providerState, onChangeState, sortOrder, onRetry, onLoadMore)
    })
}
