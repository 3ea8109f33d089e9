/*
 * Stores in updateState whether the remote app_min_version string is greater than 14.2.0, per
 * isGreaterThanVersionName.
 */
package app.di

import jp.co.valvilio.travel.andro.common.extension.isGreaterThanVersionName

class MinVersionCheckLambda(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel.updateState.value = viewModel.firebaseRepository
            .getString("app_min_version").isGreaterThanVersionName("14.2.0")
    }
}
