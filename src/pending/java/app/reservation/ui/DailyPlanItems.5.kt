package app.reservation.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.reservation.data.Carrier
import app.reservation.data.CarrierInfo
import app.reservation.data.Itineraries
import app.ui2.ImageLoader
import app.ui2.NetworkImage
import jp.co.valvilio.travel.andro.common.datetime.nonZeroPaddedLocalTimeWithoutSeconds
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.common.extension.replaceOne
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme

@Composable
private fun DpItineraryAirsItem(
    itineraries: Itineraries,
    carrier: Carrier?,
    modifier: Modifier = Modifier
) {
    // The context is read during composition so the click lambdas below can use it later.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TravelTheme.spacing.medium2)
            .then(modifier),
    ) {
        // A null list renders an empty padded column, and null entries are dropped, so each index
        // counts only non-null legs.
        val airsList = itineraries.itineraryAirs?.filterNotNull() ?: return@Column
        airsList.forEachIndexed { index, airs ->
            val flightNumber = airs.flightNo
            // Missing counts become 0 so the total still adds up; the adult part is always shown,
            // even when it is 0.
            val adultNum = airs.adultNum ?: 0
            val childNum = airs.childNum ?: 0
            val infantNum = airs.infantNum ?: 0
            // The line reads: optional flight number, then the total, then the breakdown in
            // parentheses. With 2 adults, 1 child and 0 infants, the total is 3, the child part is
            // added and the infant part is left out.
            val passengerText = buildString {
                if (!flightNumber.isNullOrEmpty()) {
                    append(stringResource(R.string.rsv_dp_itineraries_air_flight_number).replace("flightNumber" to flightNumber))
                        .append(" ")
                }
                append(stringResource(R.string.rsv_dp_itineraries_air_number_of_passengers).replace("totalNum" to (adultNum + childNum + infantNum)))
                    .append("(")
                    .append(stringResource(R.string.rsv_dp_itineraries_air_adult_passenger).replace("adultNum" to adultNum))
                if (childNum > 0) {
                    append(" ")
                        .append(pluralStringResource(id = R.plurals.rsv_dp_itineraries_air_child_passenger, childNum).replace("childNum" to childNum))
                }
                if (infantNum > 0) {
                    append(" ")
                    append(stringResource(R.string.rsv_dp_itineraries_air_infant_passenger).replace("infantNum" to infantNum))
                }
                append(")")
            }
            val tempInfoMap = listOf(
                passengerText,
                airs.depAirport?.let {
                    // A missing time fills the placeholder with an empty string, but the airport
                    // line is still shown.
                    val depTime = airs.depFltTime?.parseLocalTime()?.format(nonZeroPaddedLocalTimeWithoutSeconds) ?: ""
                    "$it ${stringResource(R.string.rsv_dp_itineraries_air_departure_time).replace("departureTime" to depTime)}"
                },
                airs.arvAirport?.let {
                    val arvTime = airs.arvFltTime?.parseLocalTime()?.format(nonZeroPaddedLocalTimeWithoutSeconds) ?: ""
                    "$it ${stringResource(R.string.rsv_dp_itineraries_air_arrival_time).replace("arrivalTime" to arvTime)}"
                }
            )
            // The passenger line is always present. An airport line with a null airport is
            // dropped, and the remaining lines are joined one per line.
            val airportTimeText = tempInfoMap.filter { !it.isNullOrEmpty() }.joinToString("\n")
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = TravelTheme.spacing.medium1)
                    .testTag("rsvDpItinerariesAirAirportArea{content}".replaceOne(airs.flightNo ?: index.toString()))
            ) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // A fixed width keeps the text column at the same offset on every leg, whether
                    // or not a logo or tag is present.
                    Column(modifier = Modifier.width(124.dp)) {
                        Column(
                            modifier = Modifier
                                .size(59.dp, 44.dp)
                                .clip(TravelTheme.radius.small)
                                .background(TravelTheme.colors.canvasLow, TravelTheme.radius.small)
                        ) {
                            val carrierInfo = airs.carrierInfo
                            // The logo needs both a carrier and a URL. The placeholder draws from
                            // the `carrier` parameter, not from `carrierInfo.carrier`.
                            if (carrierInfo?.carrier != null && carrierInfo.logoUrl != null) {
                                NetworkImage(
                                    imageUrl = carrierInfo.logoUrl,
                                    loader = ImageLoader.COIL,
                                    modifier = Modifier
                                        .testTag("rsvDpItinerariesAirCarrierLogoNetworkImage"),
                                    loading = {},
                                    placeholder = { AirlineLogoImage(carrier = carrier) },
                                )
                            }
                        }
                        if (airs.carrierInfo?.carrier != null) {
                            val franchise = airs.franchise
                            if (!franchise.isNullOrEmpty()) {
                                // The franchise tag is shown only when the passed `carrier` is
                                // JAL, `carrierInfo.carrier` is set and the franchise is
                                // non-empty. This `when` covers every `Carrier` value and null, so
                                // a new entry needs its own branch here.
                                when (carrier) {
                                    Carrier.JAL -> {
                                        Spacer(modifier = Modifier.height(TravelTheme.spacing.small2))
                                        val franchiseTagText = "${stringResource(R.string.rsv_dp_itineraries_air_franchise_code)} $franchise"
                                        val franchiseTagType = TagType.Outline(
                                            onColor = TravelTheme.colors.onCanvasSecondary,
                                            backgroundColor = TravelTheme.colors.canvasLow,
                                            borderColor = TravelTheme.colors.outlineVariant.copy(alpha = 0.8f),
                                        )
                                        val franchiseTagModifier = Modifier
                                            .clickable { openJalFranchiseInfo(context) }
                                            .testTag("rsvDpItinerariesAirJalFranchiseTag")
                                        TravelTag(
                                            text = franchiseTagText,
                                            tagType = franchiseTagType,
                                            modifier = franchiseTagModifier
                                        )
                                    }

                                    Carrier.ANA, Carrier.OTHER, null -> {}
                                }
                            }
                        }
                    }
                    Spacer(modifier = Modifier.width(TravelTheme.spacing.small3))
                    TravelText(
                        text = airportTimeText,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("rsvDpItinerariesAirAirportTimeLabel"),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall,
                    )
                }
            }
            // The notice area appears only for a known carrier with a notice; the notice holds a
            // string resource id.
            airs.carrierInfo?.takeIf { carrierInfo: CarrierInfo -> carrierInfo.carrier != null }?.let { carrierInfo: CarrierInfo ->
                carrierInfo.notice?.let { noticeTextId ->
                    TravelDivider(
                        modifier = Modifier.fillMaxWidth()
                    )
                    // A null carrier name fills the placeholder with an empty string.
                    val noticeText = stringResource(noticeTextId).replace("flightName" to (carrierInfo.carrierName ?: ""))
                    val tag: String = noticeText
                    DpDetailItem(
                        text = noticeText,
                        modifier = Modifier.testTag("rsvDpItinerariesAirNoticeArea{content}".replaceOne(tag)),
                        icon = IconResource.ImageVector(Icons.Outlined.ChevronRight),
                        onClick = { openAirNotice(context, airs) },
                    )
                }
            }
            // A divider follows every leg, including the last one.
            TravelDivider(
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
