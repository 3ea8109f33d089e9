package editprofile

import testsupport.StandInClass
import testsupport.waitOnMainLooper
import testsupport.reviewerAlice
import testsupport.sessionManager
import android.net.Uri
import app.auth.session2.UserRepositoryRef
import app.review.edit.Bio
import app.review.edit.EditProfileMainNavArgs
import app.review.edit.SNS
import app.review.edit.Success
import app.review.edit.UserIdResult
import app.review.media.SnsPlatform
import app.review.models.ReviewerEditableProfile
import java.io.File
import jp.co.valvilio.travel.andro.design.foundation.component.TravelProgressiveImageState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import review.responses.ReviewProfileSns
import reviews.ReviewsRepository
import standin.AppClients

@RunWith(RobolectricTestRunner::class)
class EditProfileViewModelTest : StandInClass() {
    private fun session(signedIn: Boolean) = UserRepositoryRef(
        sessionManager()
            .apply { getStateFlow().tryEmit(if (signedIn) reviewerAlice else null) }
    )

    private fun viewModel(signedIn: Boolean): EditProfileViewModel {
        val clients = AppClients.get()
        val user = session(signedIn)
        return EditProfileViewModel(
            EditProfileMainNavArgs(ReviewerEditableProfile.EMPTY), ReviewsRepository(user, clients.reviewApiClient()),
            clients.uploadRepository(), user, RuntimeEnvironment.getApplication(),
        )
    }

    private fun picked(): Uri = Uri.fromFile(File.createTempFile("cover", ".jpg").apply { writeBytes(ByteArray(64) { it.toByte() }) })

    @Test
    fun aSignedOutUploadShowsTheErrorAndChangesNothing() {
        val viewModel = viewModel(signedIn = false)
        viewModel.onIconImageSelected(picked())
        waitOnMainLooper { viewModel.uiState.value.iconImageState is TravelProgressiveImageState.Error }

        // The stand-in refuses the upload without a token; its error answer ends as the screen's error
        assertTrue(viewModel.uiState.value.iconImageState is TravelProgressiveImageState.Error)
        assertFalse(viewModel.uiState.value.isProfileUpdated)
    }

    @Test
    fun theEditorsResultsChangeTheShownProfileAndAnUnchangedSnsListLeavesIt() {
        val viewModel = viewModel(signedIn = true)
        val links = listOf(ReviewProfileSns(SnsPlatform.X, "inns", 1))
        viewModel.onSnsLinkResult(Success(SNS(links, isChanged = false)))
        assertEquals(null, viewModel.uiState.value.profile.snsLinks)
        assertFalse(viewModel.uiState.value.isProfileUpdated)

        viewModel.onNicknameResult("Onsen lover")
        viewModel.onEditTextResult(Success(Bio("Hot springs")))
        viewModel.onEditTextResult(Success(UserIdResult("onsen_01")))
        viewModel.onSnsLinkResult(Success(SNS(links, isChanged = true)))
        val profile = viewModel.uiState.value.profile
        assertEquals(listOf("Onsen lover", "Hot springs", "onsen_01"), listOf(profile.nickname, profile.userBio, profile.userId))
        assertEquals(links, profile.snsLinks)
        // The new user id also goes back to my review page
        assertEquals("onsen_01", viewModel.uiState.value.newUserId)
    }
}
