/*
 * A two-string callback for one review item that either opens a room search or submits a review
 * through SearchNavigation. The mode is fixed by which constructor is called: item first gives
 * action 0, navigation first gives action 1.
 */
package app.review.ui

import app.rpc.args.SearchNavigation
import review.responses.ReviewItemData

class ProfileSaveCallback : (String, String) -> Unit {
    val action: Int
    val item: ReviewItemData
    val navigation: SearchNavigation

    constructor(item: ReviewItemData, navigation: SearchNavigation) {
        action = 0
        this.item = item
        this.navigation = navigation
    }

    constructor(navigation: SearchNavigation, item: ReviewItemData) {
        action = 1
        this.navigation = navigation
        this.item = item
    }

    // key is the room id for action 0 and a code for action 1
    override fun invoke(key: String, name: String) {
        when (action) {
            0 -> {
                val provider = item.provider
                val providerId = provider.id.toLong()
                val providerName = provider.name
                // A key that is not a valid integer gives a null room id instead of throwing.
                val roomId = key.toIntOrNull()
                navigation.openRoomSearch(providerId, roomId, providerName, null, name, false)
            }
            else -> {
                val provider = item.provider
                val providerId = provider.id.toLong()
                val providerName = provider.name
                // Here the key goes through as a string, unparsed.
                navigation.submitReview(providerId, providerName, key, name)
            }
        }
    }
}
