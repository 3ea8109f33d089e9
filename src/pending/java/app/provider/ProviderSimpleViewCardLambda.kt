/*
 * Stores every argument of ProviderListItems.ProviderSimpleViewCard as a field, so the card can be
 * passed as a composable lambda. invoke forwards all the fields unchanged.
 */
package app.provider

import androidx.compose.runtime.Composable
import app.filter.ChipFilterState
import app.graphics.PathSink
import app.modifier.Modifier2
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.promotion.data.DiscountMemberRank
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPoint
import jp.co.valvilio.travel.andro.promotion.data.FinalizedPrice
import jp.co.valvilio.travel.andro.search.data.ChargeBy
import jp.co.valvilio.travel.andro.search.data.Guests
import java.time.Duration

/**
 * The field order mirrors the called function's positional parameters, so adding or reordering one
 * here means editing the call below to match.
 */
public class ProviderSimpleViewCardLambda(
  private val gallery: @Composable () -> Unit,
  private val hasBadge: Boolean,
  private val name: String,
  private val rating: Double,
  private val reviewCount: Int?,
  private val filterState: ChipFilterState?,
  private val location: String?,
  private val description: String?,
  private val guests: Guests,
  private val duration: Duration,
  private val nights: Int,
  private val finalizedPrice: FinalizedPrice?,
  private val finalizedPoint: FinalizedPoint?,
  private val chargeBy: ChargeBy?,
  private val chipState: ChipFilterState?,
  private val label: String?,
  private val memberRank: DiscountMemberRank.HigherRank?,
  private val money: Money?,
  private val isSoldOut: Boolean,
  private val isFavorite: Boolean?,
  private val onBannerClick: () -> Unit,
  private val modifier: Modifier2?,
  private val pathSink: PathSink?,
) : @Composable () -> Unit {
  @Composable
  public override fun invoke() {
    // Arguments are positional. Swapping fields of the same type, such as filterState and
    // chipState, or location, description and label, still compiles but passes values to the wrong
    // parameters.
    ProviderListItems.ProviderSimpleViewCard(gallery,hasBadge,name,rating,reviewCount,filterState,location,description,guests,duration,nights,finalizedPrice,finalizedPoint,chargeBy,chipState,label,memberRank,money,isSoldOut,isFavorite,onBannerClick,modifier,pathSink)
  }
}
