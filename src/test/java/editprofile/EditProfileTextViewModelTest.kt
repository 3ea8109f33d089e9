package editprofile

import testsupport.StandInClass
import testsupport.waitOnMainLooper
import testsupport.reviewerAlice
import testsupport.signedInSession
import androidx.compose.foundation.text.input.TextFieldState
import app.auth.session2.UserRepositoryRef
import app.branonex.AccessTokenService
import app.review.edit.Bio
import app.review.edit.BioArgs
import app.review.edit.Success
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reviews.ReviewListLoader
import reviews.ReviewsRepository
import standin.AppClients
import standin.ReviewRoutes

@RunWith(RobolectricTestRunner::class)
class EditProfileTextViewModelTest : StandInClass() {
    private val apiClient = AppClients.get().reviewApiClient()

    // A signed-in user: the session manager holding a token.
    private val user = UserRepositoryRef(signedInSession(reviewerAlice))

    @Test
    fun theBioSubmittedFromTheEditorIsSavedOnTheServer() {
        val bio = BioArgs("Old bio")
        val viewModel = EditProfileTextViewModel(bio.minLength to bio.maxLength, ReviewsRepository(user, apiClient), ReviewListLoader(user, apiClient))
        // The header's complete button runs this collector over the field's text. (The screen itself
        // is not composed here: its loading overlay's endless animation outlives the test and
        // upsets later Compose tests in the same run.)
        ProfileEffectCollector(bio, viewModel, TextFieldState("Hot springs and quiet inns")).collect()
        waitOnMainLooper { viewModel.state.value is UpdateProfileSuccess }

        assertEquals(UpdateProfileSuccess(Success(Bio("Hot springs and quiet inns"))), viewModel.state.value)
        assertEquals("Hot springs and quiet inns", ReviewRoutes.me.userBio)
    }

    @Test
    fun aBioOverTheLimitShowsTheCodesMessage() {
        val viewModel = EditProfileTextViewModel(0 to 200, ReviewsRepository(user, apiClient), ReviewListLoader(user, apiClient))
        viewModel.onAction(profile.edit.ValidateBioAction("a".repeat(201)))
        assertEquals(UpdateProfileTextState.Idle(jp.co.valvilio.travel.andro.R.string.bio_must_not_exceed_200_chars), viewModel.state.value)
    }
}
