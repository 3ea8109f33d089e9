/*
 * Draws ProviderListItems.ProviderTitles from the name, rating, optional review count, modifier
 * and style.
 */
package app.provider

import androidx.compose.runtime.Composable

public class ProviderTitlesContent(
    private val name: String,
    private val rating: Double,
    private val reviewCount: Int?,
    private val modifier: Modifier2,
    private val style: TextStyle2,
    private val changed: Int,
    private val defaults: Int,
) {

    @Composable

    public operator fun invoke() {
        return ProviderListItems.ProviderTitles(name, rating, reviewCount, modifier, style)
    }

}
