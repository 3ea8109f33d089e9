package app.reservation.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import java.math.BigDecimal
import java.util.regex.Pattern
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.extension.replace
import jp.co.valvilio.travel.andro.currency.Money
import jp.co.valvilio.travel.andro.currency.NoSymbol
import jp.co.valvilio.travel.andro.currency.YenSymbolAtEnd
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.design.foundation.component.ButtonSize
import jp.co.valvilio.travel.andro.design.foundation.component.TravelDivider
import jp.co.valvilio.travel.andro.design.foundation.component.TravelGhostButton
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.ChevronRight
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.reservation.data.Booking
import app.reservation.data.BusinessType

/**
 * Renders the detail section of a booking. Optional rows are skipped when their value is null or
 * empty, and each optional row draws its own divider first, so no two dividers ever end up next to
 * each other.
 */
@Composable
private fun SectionDetail(booking: Booking, modifier: Modifier = Modifier) {
    val spacing = TravelTheme.spacing
    val context = LocalContext.current
    val numOfMale = booking.numOfMale
    val numOfFemale = booking.numOfFemale
    val numOfChildren = booking.numOfChildren

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = spacing.medium2,
                vertical = spacing.medium3
            ).then(modifier)
    ) {
        TravelText(
            text = stringResource(2131886219),
            modifier = Modifier.fillMaxWidth(),
            color = TravelTheme.colors.onCanvasPrimary,
            style = TravelTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
        )
        Spacer(Modifier.fillMaxWidth().height(spacing.small2))

        val numOfMaleText =
            if (numOfMale > 0)
                stringResource(R.string.tbsfw_rstl_rsvdt_person_count).replace("number" to numOfMale)
            else ""
        val numOfFemaleText =
            if (numOfFemale > 0)
                stringResource(R.string.tbsfw_rstl_rsvdt_person_count_women).replace("number" to numOfFemale)
            else ""

        val numOfChildrenText =
            if (numOfChildren > 0)
                pluralStringResource(
                    R.plurals.tbsfw_rstl_rsvdt_person_children_count,
                    numOfChildren
                ).replace("number" to numOfChildren)
            else ""

        val textNumOfPersonsBlock = listOf(numOfMaleText, numOfFemaleText, numOfChildrenText)
            .filter { it.isNotEmpty() }
            .joinToString("\u3000")

        DetailItem(
            stringResource(R.string.tbsfw_rstl_rsvdt_person_number),
            textNumOfPersonsBlock,
            Modifier.testTag("rsvBusPassengerNumberArea")
        )

        val selectedSeatInfo = booking.selectedSeat
        if (!selectedSeatInfo.isNullOrEmpty()) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            DetailItem(
                stringResource(R.string.tbsfw_rstl_rsvdt_seat_reservation_title),
                selectedSeatInfo,
                Modifier.testTag("rsvBusBusSeatArea")
            )
        }

        TravelDivider(modifier = Modifier.fillMaxWidth())

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(TravelTheme.colors.canvasLow)
                .padding(vertical = spacing.medium1)
        ) {
            TravelText(
                text = stringResource(2131886200),
                modifier = Modifier.width(116.dp),
                color = TravelTheme.colors.onCanvasPrimary,
                style = TravelTheme.typography.bodySmall
            )
            Spacer(modifier = Modifier.width(spacing.medium3))
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                val priceLabelModifier =
                    Modifier
                        .fillMaxWidth()
                        .testTag("rsvBusPriceLabel")

                // A missing price detail or total shows as zero with the yen sign at the end, not
                // a blank.
                TravelText(
                    text = (booking.priceDetail?.bookingTotalPrice ?: Money(BigDecimal(0)))
                        .format(YenSymbolAtEnd),
                    modifier = priceLabelModifier,
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall
                )

                // Null entries are dropped. A null list skips both the spacer and the rows, but an
                // empty list still adds the spacer.
                booking.priceDetail?.unitPrice?.filterNotNull()?.let { unitPrices ->
                    Spacer(
                        modifier = Modifier.height(spacing.small3)
                    )
                    unitPrices.forEach { unitPrice ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .heightIn(min = spacing.medium2)
                                .testTag("rsvBusUnitPriceItem" + unitPrice.priceType)
                        ) {
                            TravelText(
                                text = unitPrice.priceType ?: "",
                                modifier = Modifier
                                    .weight(1f)
                                    .testTag("rsvBusUnitPricePriceTypeLabel"),
                                color = TravelTheme.colors.onCanvasPrimary,
                                style = TravelTheme.typography.labelMedium
                            )
                            Spacer(modifier = Modifier.width(spacing.medium3))
                            // The price placeholder is filled first, then the number placeholder.
                            // A missing unit price or person count shows as zero.
                            TravelText(
                                text = stringResource(R.string.tbsfw_rstl_rsvdt_price_count)
                                    .replace(
                                        "price" to (unitPrice.unitPrice ?: Money(BigDecimal(0)))
                                            .format(YenSymbolAtEnd)
                                    ).replace(
                                        "number" to (unitPrice.numOfPerson ?: 0)
                                    ),
                                modifier = Modifier.testTag("rsvBusUnitPriceLabel"),
                                color = TravelTheme.colors.onCanvasPrimary,
                                style = TravelTheme.typography.labelMedium
                            )
                        }
                    }
                }
            }
        }

        TravelDivider(modifier = Modifier.fillMaxWidth())
        DetailItem(
            stringResource(R.string.tbsfw_rstl_rsvdt_unit_price_return_notice_title),
            stringResource(R.string.tbsfw_rstl_rsvdt_unit_price_return_notice_text)
        )

        booking.priceDetail?.bookingGivenPoint?.let { point ->
            TravelDivider(modifier = Modifier.fillMaxWidth())
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(TravelTheme.colors.canvasLow)
                    .padding(vertical = spacing.medium1)
            ) {
                TravelText(
                    text = stringResource(2131886156),
                    modifier = Modifier.width(116.dp),
                    color = TravelTheme.colors.onCanvasPrimary,
                    style = TravelTheme.typography.bodySmall
                )
                Spacer(modifier = Modifier.width(spacing.medium3))
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                ) {
                    // The plural quantity is the truncated point amount, clamped to at least 1. So
                    // 0 points, or 0.5 truncated to 0, both use the quantity-1 form, while 250
                    // points uses 250. The amount shown in the text is formatted separately
                    // without a symbol.
                    val givesPointsInfoMessage =
                        pluralStringResource(
                            R.plurals.tbsfw_rstl_rsvdt_given_points,
                            maxOf(point.amount.toInt(), 1)
                        ).replace(
                            "point" to point.format(NoSymbol)
                        )
                    TravelText(
                        text = givesPointsInfoMessage,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("rsvBusAwardedPointsLabel"),
                        color = TravelTheme.colors.onCanvasPrimary,
                        style = TravelTheme.typography.bodySmall
                    )

                    booking.priceDetail?.pointEligibleAmount?.let { amount ->
                        if (amount.amount.toInt() > 0) {
                            TravelText(
                                text = stringResource(R.string.tbsfw_rstl_rsvdt_applicable_points_caption)
                                    .replace(
                                        "price" to amount.format(YenSymbolAtEnd)
                                    ),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .testTag("rsvBusAwardedPointsDescriptionLabel"),
                                color = TravelTheme.colors.onCanvasPrimary,
                                style = TravelTheme.typography.labelMedium
                            )
                        }
                    }
                }
            }
        }

        val busType = booking.busType
        if (!busType.isNullOrEmpty()) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            DetailItem(
                stringResource(R.string.tbsfw_rstl_rsvdt_bus_type),
                busType,
                Modifier.testTag("rsvBusBusTypeArea")
            )
        }

        val tourType = booking.tourType
        val businessType = booking.businessType

        // The terms row and both link buttons belong to this block, so none of them appear unless
        // the tour type is non-empty.
        if (!tourType.isNullOrEmpty()) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            DetailItem(
                stringResource(R.string.tbsfw_rstl_rsvdt_course_area_bus_type),
                tourType,
                Modifier.testTag("rsvBusBusinessTypeArea"),
                PaddingValues(vertical = spacing.medium2)
            )
            TravelDivider(modifier = Modifier.fillMaxWidth())

            // This `when` has no `else`, so it must cover every BusinessType value plus null.
            // Adding a value to BusinessType stops this from compiling until it is handled. Route
            // and null both leave the terms text empty.
            val businessTypeValue = when (businessType) {
                BusinessType.TOUR -> stringResource(R.string.tbsfw_rstl_rsvdt_travel_terms_conditions_notice)
                BusinessType.ROUTE, null -> ""
            }
            DetailItem(
                stringResource(R.string.tbsfw_rstl_rsvdt_travel_terms_conditions),
                businessTypeValue,
                Modifier.testTag("rsvBusTermsConditionsArea"),
                PaddingValues(top = spacing.medium2, bottom = spacing.medium1)
            )

            // This button always opens the same fixed terms URL, whatever is stored on the
            // booking.
            TravelGhostButton(
                text = stringResource(2131886252),
                onClick = {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse("https://travel-booking.example/terms/"))
                    )
                },
                modifier = Modifier
                    .wrapContentWidth()
                    .testTag("rsvBusTermsConditionsBtn"),
                size = ButtonSize.Default,
                trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight)
            )

            val termsOfTourUrl = booking.termsOfTourUrl
            if (
                    !termsOfTourUrl.isNullOrEmpty() &&
                    businessType != BusinessType.ROUTE &&
                    Pattern.compile("^https?://(.*\\.)?travel-booking\\.example(/.*)?$")
                        .matcher(termsOfTourUrl).matches()
            ) {
                TravelGhostButton(
                    text = stringResource(R.string.tbsfw_rstl_rsvdt_check_course_area_info),
                    onClick = {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsOfTourUrl)))
                    },
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = spacing.medium1)
                        .testTag("rsvBusTermsTourBtn"),
                    size = ButtonSize.Default,
                    trailingIcon = IconResource.ImageVector(Icons.Outlined.ChevronRight)
                )
            }

            // This closing space is added only inside the tour block, after the buttons.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(spacing.medium2)
            )
        }

        val supplierName = booking.supplierName
        if (!supplierName.isNullOrEmpty()) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            // Null is labelled the same as ROUTE, as the bus company. Only TOUR gets the travel
            // agent label.
            val name = when (businessType) {
                BusinessType.TOUR -> stringResource(R.string.tbsfw_rstl_rsvdt_travel_agent)
                BusinessType.ROUTE, null -> stringResource(R.string.tbsfw_rstl_rsvdt_bus_company)
            }
            val supplierInfo = booking.supplierInfo
            // The name and info are joined with no space, for example "Name(Info)". Empty info
            // shows the name alone.
            val value = if (!supplierInfo.isNullOrEmpty()) {
                listOf(
                    supplierName,
                    "(",
                    supplierInfo,
                    ")"
                ).joinToString("")
            } else {
                supplierName
            }
            DetailItem(
                name,
                value,
                Modifier.testTag("rsvBusSupplierNameArea")
            )
        }

        val driverType = booking.driverType
        if (!driverType.isNullOrEmpty()) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            DetailItem(
                stringResource(R.string.tbsfw_rstl_rsvdt_driver_type),
                driverType,
                Modifier.testTag("rsvBusDriverTypeArea")
            )
        }

        val travelDistance = booking.travelDistance
        // Only null is skipped, so a distance of zero still shows.
        if (travelDistance != null) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            DetailItem(
                stringResource(R.string.tbsfw_rstl_rsvdt_travel_distance),
                stringResource(R.string.tbsfw_rstl_rsvdt_travel_distance_km)
                    .replace(
                        "travelDistance" to travelDistance
                    ),
                Modifier.testTag("rsvBusTravelDistanceArea")
            )
        }

        val estimateTime = booking.estimateTime
        if (!estimateTime.isNullOrEmpty()) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            DetailItem(
                stringResource(R.string.tbsfw_rstl_rsvdt_required_time),
                estimateTime,
                Modifier.testTag("rsvBusEstimateTimeArea")
            )
        }

        booking.operatingCompanies.let {
            if (!it.isNullOrEmpty()) {
                // Empty names are removed before joining. The second line is always appended once
                // the list is non-empty. If every name is empty, the first line is blank but the
                // row still shows.
                val companyArray = it.filter { company ->
                    company.isNotEmpty() }

                val operatingCompaniesValue = listOf(
                    companyArray.joinToString(stringResource(R.string.tbsfw_rstl_rsvdt_operating_companies_joiner)),
                    stringResource(R.string.tbsfw_rstl_rsvdt_operating_companies_other_joiner)
                ).joinToString("\n")

                TravelDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                )

                DetailItem(
                    stringResource(R.string.tbsfw_rstl_rsvdt_operating_companies),
                    operatingCompaniesValue,
                    Modifier.testTag("rsvBusOperatingCompaniesArea")
                )
            }
        }

        val insuranceInfo = booking.insuranceInfo
        if (!insuranceInfo.isNullOrEmpty()) {
            TravelDivider(modifier = Modifier.fillMaxWidth())
            DetailItem(
                stringResource(R.string.tbsfw_rstl_rsvdt_insurance_info),
                insuranceInfo,
                Modifier.testTag("rsvBusInsuranceInfoArea")
            )
        }
    }
}
