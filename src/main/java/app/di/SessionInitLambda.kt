/*
 * Sets the session id custom key through the view model's firebaseCustomKeys.
 */
package app.di

class SessionInitLambda(private val viewModel: HomeViewModel) {
    operator fun invoke() {
        viewModel.firebaseCustomKeys.setSessionId()
    }
}
