/*
 * Runs one campaign load as a sequence of states. Loading is emitted before the fetch suspends,
 * then each result branch emits one Finished.
 */
package app.campaign2

import ze.m_2

/**
 * Emits [Loading], fetches the campaigns and then emits a [Finished] state holding
 * either the app-supported campaigns or the error.
 */
class CampaignLoadCollector(
    private val viewModel: CampaignViewModel
) {

    suspend fun collect(
        collector: m_2<CampaignLoadingState>
    ) {
        collector.emit(Loading)
        // The b_2 branch keeps only campaigns whose isAppSupported is true and sets no error.
        when(val result =  viewModel.campaignApi.repository.fetch(reservation.coupon.CampaignFetchType.A)){
            is H4.b_2->{

                collector.emit(
                    Finished(
                        result.a.campaign.filter { it.isAppSupported },
                        null
                    )
                )
            }
            is H4.a_2->{
                val result = result.a
                viewModel.errorEvent.apply{
                    // j runs only while errorEvent holds null; CampaignScreen watches that same
                    // state for its snackbar. The Finished below carries the error either way.
                    if(value == null) j(result)
                }
                collector.emit(
                    Finished(
                        listOf(),
                        result
                    )
                )
            }
        }

    }
}
