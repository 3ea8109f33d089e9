/*
 * Defines the closed set of sub-tabs for a provider detail overview, each giving a display title
 * and a withDivider flag. Being Parcelable, a tab value can be stored in a Bundle and restored,
 * and the sealed interface lets when-expressions cover every kind.
 */
package jp.co.valvilio.travel.andro.provider.data

import android.os.Parcelable
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import kotlinx.parcelize.Parcelize

sealed interface ProviderDetailOverViewSubTabBar : Parcelable {

    val title: MessageConstructable
    val withDivider: Boolean

    /**
     * Single instance with a fixed string-resource title and a divider that is always on.
     */
    @Parcelize
    data object BasicInformation : ProviderDetailOverViewSubTabBar {
        override val title: MessageConstructable
            get() = MessageConstructable.Resource.StringResource(
                R.string.basic_information
            )
        override val withDivider: Boolean
            get() = true
    }

    /**
     * Title text comes straight from accomExpTitle, and the caller decides the divider.
     */
    @Parcelize
    data class AccomodationExperience(
        val uuid: String,
        val accomExpTitle: String,
        override val withDivider: Boolean,
    ) : ProviderDetailOverViewSubTabBar {

        override val title: MessageConstructable
            get() = MessageConstructable.StringConstant(accomExpTitle)

    }

    /**
     * Title is the same resource whether selectedYadoNews is null or not.
     */
    @Parcelize
    data class News(
        val selectedYadoNews: YadoNewsListItem?,
        override val withDivider: Boolean
    ): ProviderDetailOverViewSubTabBar {
        override val title: MessageConstructable
            get() = MessageConstructable.Resource.StringResource(R.string.yado_announce_header)
    }

    @Parcelize
    data class Theme(
        val id: Int,
        val themeTitle: String,
        override val withDivider: Boolean
    ): ProviderDetailOverViewSubTabBar {
        /**
         * Unlike BasicInformation and News, the title comes from caller-supplied text.
         */
        override val title: MessageConstructable
            get() = MessageConstructable.StringConstant(themeTitle)

    }

}
