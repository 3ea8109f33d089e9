package app.preview

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.testTag
import jp.co.valvilio.travel.andro.design.foundation.component.SectionDivider
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import provider.data.BasicInfo

class CheckInAndOutInfoItem(
    private val basicInfo: BasicInfo,
    private val contentPadding: PaddingValues,
    private val onItemClick: (String) -> Unit,
    private val context: Context
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope
    ) {
        // The divider is drawn before the section and receives none of contentPadding.
        SectionDivider()
        // Missing times and telephone become empty strings, while roomTotal and fax are passed
        // through as they are. Padding comes before background, so the padded margin stays
        // uncoloured. The number's tap opens the dialer with it; the copy icon forwards it to
        // onItemClick.
        CheckInAndOutInfo(
            checkIn = basicInfo.checkinTime.orEmpty(),
            finalCheckIn = basicInfo.finalCheckinTime.orEmpty(),
            checkOut = basicInfo.checkoutTime.orEmpty(),
            roomTotal = basicInfo.roomTotal,
            phoneNumber = basicInfo.telephone.orEmpty(),
            fax = basicInfo.fax,
            makePhoneCall = { telephone: String? -> context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${telephone.orEmpty()}"))) },
            modifier = Modifier
                .padding(contentPadding)
                .background(
                    color = TravelTheme.colors.background,
                    shape = RectangleShape
                )
                .testTag(
                    "providerDetailProviderBasicInfoCheckInAndOutInfo"
                ),
            copyText = { onItemClick(it.orEmpty()) }
        )
    }
}
