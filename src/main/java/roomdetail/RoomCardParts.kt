/*
 * Small composables that draw the room card's tags, plus a preview sample. Every tag goes through
 * the private GhostTag at the end, so they share one ghost style with text and icon in the canvas
 * primary colour; each caller only decides the text and whether an icon shows. Texts come from
 * string resources or from the passed values, and the preview composes ProviderRoomFeatures with
 * fixed sample values.
 */
package roomdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.TextUnit
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.currency.format
import jp.co.valvilio.travel.andro.design.foundation.component.TravelText
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Bathtub
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Clock
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Coupon
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Notice
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Point
import jp.co.valvilio.travel.andro.design.foundation.tags.TagType
import jp.co.valvilio.travel.andro.design.foundation.tags.TravelTag
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import provider.data.BathroomType
import provider.data.Plan
import provider.data.RoomSizeUnit
import provider.data.RoomType
import provider.data.RoomFeature
import provider.data.buildItems
import roomtags.RoomTagsState

// The room card's pieces that BookingComponents names and no file holds, written from its calls.

/** The smallest size a tag's text may shrink to (the room-type tag's auto size). */
internal fun textAutoSizeMin(minFontSize: TextUnit): TextUnit = minFontSize

@Suppress("UNUSED_PARAMETER")
@Composable
internal fun RoomTypeTag(roomType: RoomType, modifier: Modifier = Modifier, isSmallBreak: Boolean = false, textAutoSize: TextUnit = TextUnit.Unspecified) {
    // The tag shows only the room type's name resource, with no icon.
    GhostTag(stringResource(roomType.nameResId), null, modifier)
}

/**
 * The size and unit are wrapped in a RoomFeature with every other field null or false, and the
 * first entry of buildItems supplies both text and icon; first() throws if that list is empty. A
 * null unit returns before any tag is composed.
 */
@Composable
internal fun UsableRoomSizeTag(usableRoomSize: Double, preferredRoomSizeUnit: RoomSizeUnit?, modifier: Modifier = Modifier) {
    // buildItems' size row (its first with no room type; a size with no unit is left out there too).
    val (text, icon) = buildItems(RoomFeature(null, usableRoomSize, preferredRoomSizeUnit ?: return, null, false, false, null), "", "", LocalContext.current).first()
    GhostTag(text, icon, modifier)
}

@Composable
internal fun NumberOfBathroomsTag(numberOfBathrooms: Int, modifier: Modifier = Modifier) {
    // The count is shown as bare digits, so 2 bathrooms reads "2" beside the bathtub icon.
    GhostTag(numberOfBathrooms.toString(), IconResource.ImageVector(Icons.Outlined.Bathtub), modifier)
}

@Composable
internal fun NumberOfCheckInTimeTag(numberOfCheckInTime: Int, modifier: Modifier = Modifier) {
    // Likewise digits only: a value of 15 shows "15" beside the clock icon.
    GhostTag(numberOfCheckInTime.toString(), IconResource.ImageVector(Icons.Outlined.Clock), modifier)
}

@Composable
internal fun BathroomTypeTag(bathroomType: BathroomType, modifier: Modifier = Modifier) {
    // Shares the bathtub icon with the bathroom count tag; the type's name resource is the text.
    GhostTag(stringResource(bathroomType.nameResId), IconResource.ImageVector(Icons.Outlined.Bathtub), modifier)
}

@Composable
internal fun AnnouncementsTag(modifier: Modifier = Modifier) {
    GhostTag(stringResource(R.string.rakutrv_rsv_detail_notice), IconResource.ImageVector(Icons.Outlined.Notice), modifier)
}

/** PlanFeatures' point tag. */
@Composable
internal fun PlanPointTag(modifier: Modifier = Modifier) {
    GhostTag(stringResource(R.string.rsv_139_detail_earned_point_title), IconResource.ImageVector(Icons.Outlined.Point), modifier)
}

/** PlanFeatures' coupon tag. */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun PlanCouponTags(plan: Plan, modifier: Modifier = Modifier) {
    // The text and icon are fixed, so every plan shows the same coupon tag.
    GhostTag(stringResource(R.string.coupon_applicable), IconResource.ImageVector(Icons.Outlined.Coupon), modifier)
}

/** PlanFeatures' free-cancellation tag, with its last free day when given. */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun PlanFreeCancellationTag(showFreeCancellationYmd: String?, showFreeCancelYakkanModal: Boolean, modifier: Modifier = Modifier) {
    // listOfNotNull drops a null date, leaving just the free-cancel label; with a date D the text
    // is the label, a space, then D.
    GhostTag(listOfNotNull(stringResource(R.string.free_cancel), showFreeCancellationYmd).joinToString(" "), null, modifier)
}

/** RoomTags' content: one tag per room tag. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun FlowRowScope.RoomTagsContent(tags: RoomTagsState) {
    // Tags are drawn in list order, all with the same test tag, and an empty list composes
    // nothing.
    tags.forEach { GhostTag(stringResource(it.nameResId), null, Modifier.testTag("planDetailRoomTagsItem")) }
}

/** The room card previews' sample (written from their calls): the room's features with a price in [currency]. */
@Composable
internal fun PreviewRoomCardContent(currency: String) {
    Column {
        // Sample room: a twin of 24.0 in RoomSizeUnit.SQM with BathroomType.BATH_TOILET, for one
        // to two guests.
        ProviderRoomFeatures(RoomType.TWIN, 24.0, RoomSizeUnit.SQM, 1, 1, BathroomType.BATH_TOILET, false, false, minCapacity = 1, maxCapacity = 2)
        // The sample price of 20,000 is formatted in the passed currency code.
        TravelText(jp.co.valvilio.travel.andro.currency.Money(20_000.0, currency).format())
    }
}

/**
 * The single style of all tags here: a ghost tag whose text and icon both take onCanvasPrimary;
 * the icon may be null.
 */
@Composable
private fun GhostTag(text: String, icon: IconResource?, modifier: Modifier) {
    TravelTag(
        text = text,
        type = TagType.Ghost(TravelTheme.colors.onCanvasPrimary),
        modifier = modifier,
        icon = icon,
        iconColor = TravelTheme.colors.onCanvasPrimary,
    )
}
