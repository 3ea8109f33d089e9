package app.provider

import jp.co.valvilio.travel.andro.provider.data.ProviderRoom

/**
 * A room of the rooms tab shown (ProviderEventHandler2 mode 6; declared nowhere, written from its caller and its
 * neighbours RoomLoadCoroutine and loadInitialData): loads its plans' promotions, then their member rates.
 */
class RoomLoadAction(
    private val viewModel: ProviderDetailViewModel,
    private val room: ProviderRoom,
) {
    suspend operator fun invoke() {
        // In order, as the top room's loads: the member rates start once the promotions' load is asked for.
        viewModel.roomPromotionLoader.load(room)
        viewModel.roomMemberRateLoader.load(room)
    }
}
