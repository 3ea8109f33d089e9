package app.provider

import jp.co.valvilio.travel.andro.design.foundation.component.DividerKt
import jp.co.valvilio.travel.andro.design.foundation.theme.TravelTheme
import app.ui2.RoomFacilitiesComponentsKt

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl

class FacilitiesSection(val uiState: RoomFeatureModel) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // The facilities are drawn unless the masked flags equal 16 and F() is true.
        if ((p3 and 0x51) == 16 && (p2 as ComposerImpl).F()) {
            p2.V()
            return
        }
        val facilities = uiState.roomFacilities
        // A null list draws nothing, not even the divider. An empty list still draws both divider
        // and grid.
        if (facilities != null) {
            DividerKt.SectionDivider(null, p2, 0, 1)
            val title = R0.g_2.stringResource(2131886945, p2, 0)
            val items = com.google.android.gms.internal.measurement.g2_2.c0(facilities)
            // True from seven facilities up: 6 gives false, 7 gives true.
            val many = facilities.size > 6
            val companion = m0.p_2.d
            val theme = TravelTheme.INSTANCE
            val stable = TravelTheme.`$stable`
            val modifier = androidx.compose.ui.platform.a_2.a(
                androidx.compose.foundation.layout.a_2.m(
                    companion,
                    theme.getSpacing(p2, stable).medium2_D9Ej5fM,
                    theme.getSpacing(p2, stable).medium3_D9Ej5fM,
                ),
                "roomDetailFacilitiesGrid"
            )
            RoomFacilitiesComponentsKt.FacilitiesGrid_3f6hBDE(
                title,
                items,
                many,
                modifier,
                0L,
                null,
                null,
                p2,
                0,
                112
            )
        }

    }
}
