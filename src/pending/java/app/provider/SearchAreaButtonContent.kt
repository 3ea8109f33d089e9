/*
 * Singleton composable lambda that draws, inside a Box, a top action button labeled "Search this
 * area" with a search icon.
 */
package app.provider

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import jp.co.valvilio.travel.andro.design.foundation.component.helper.IconResource
import jp.co.valvilio.travel.andro.design.foundation.icon.Icons
import jp.co.valvilio.travel.andro.design.foundation.icon.outlined.Search

object SearchAreaButtonContent : Function2<Composer?, Int, Unit> {
    override fun invoke(p1: Composer?, p2: Int) {
        Box {
            // remember keeps one PriceAndVacancyContent(8) instance across recompositions, so the
            // button is not handed a new object each time.
            TopActionButton("Search this area", remember { PriceAndVacancyContent(8) }, image = IconResource.ImageVector(Icons.Outlined.Search),)
        }
    }
}
