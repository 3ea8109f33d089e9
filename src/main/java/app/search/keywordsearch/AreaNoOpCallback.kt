/*
 * A callback that takes an Area and does nothing with it. The two shared instances differ only in
 * the mode they store.
 */
package app.search.keywordsearch

import jp.co.valvilio.travel.andro.search.data.Area

class AreaNoOpCallback : Function1<Area, Unit> {
    constructor(mode: Int) {
        this.mode = mode
    }

    private val mode: Int

    override fun invoke(area: Area) {}

    companion object {
        val DEFAULT = AreaNoOpCallback(0)
        val ALTERNATE = AreaNoOpCallback(1)
    }
}
