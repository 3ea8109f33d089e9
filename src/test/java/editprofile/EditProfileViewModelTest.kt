/*
 * Tests EditProfileViewModel in two scenarios: a photo upload by a signed-out user, and the
 * results that the nickname, bio, user-id and SNS editors hand back to the profile screen.
 * viewModel builds the model from an empty profile, with the review repository and the media
 * upload use case sharing one user reference. It also keeps a collector on uiState for the rest of
 * the test. picked registers a content provider and a PNG stream under one content URI, so the
 * view model reads real image bytes. Updates are awaited with waitOnMainLooper before each
 * assertion.
 */
package editprofile

import testsupport.StandInClass
import testsupport.waitOnMainLooper
import testsupport.reviewerAlice
import testsupport.sessionManager
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.auth.session2.UserRepositoryRef
import app.review.edit.Bio
import app.review.edit.Nickname
import app.review.edit.SNS
import app.review.edit.Success
import app.review.edit.UserIdResult
import app.review.media.SnsPlatform
import app.review.models.ReviewerEditableProfile
import app.review.walk.ReviewWalk
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import jp.co.valvilio.travel.andro.design.foundation.component.TravelProgressiveImageState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import profile.edit.UpdateMedia
import review.responses.ReviewProfileSns
import reviews.ReviewsRepository
import standin.AppClients
import upload.MediaUploadUseCase

/**
 * NATIVE graphics mode makes Bitmap.compress write real PNG bytes, which the upload checks then
 * read.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditProfileViewModelTest : StandInClass() {
    private fun viewModel(signedIn: Boolean): EditProfileViewModel {
        val clients = AppClients.get()
        // The session's state flow gets reviewerAlice when signed in and null when signed out.
        // tryEmit on this flow decides which user the repository and the upload use case see.
        val user = UserRepositoryRef(sessionManager().apply { getStateFlow().tryEmit(if (signedIn) reviewerAlice else null) })
        return EditProfileViewModel(
            ReviewerEditableProfile.EMPTY, ReviewsRepository(user, clients.reviewApiClient()),
            MediaUploadUseCase(clients.uploadRepository(), user), RuntimeEnvironment.getApplication(), CoroutineScope(Dispatchers.Unconfined),
        ).also { vm -> vm.viewModelScope.launch { vm.uiState.collect {} } }
    }

    /** A gallery's photo (`content://picker.test/media/1`): a real 8x8 PNG. */
    private fun picked(): Uri {
        // Registers the PickedMedia provider under the authority "picker.test", so the URI below
        // resolves to a provider.
        Robolectric.setupContentProvider(ReviewWalk.PickedMedia::class.java, "picker.test")
        // An 8x8 ARGB bitmap compressed at quality 100 gives a small, valid PNG.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // The supplier makes a new stream over the same bytes each time the URI is opened, so
        // repeated reads all succeed.
        return Uri.parse("content://picker.test/media/1").also { shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(it) { ByteArrayInputStream(png) } }
    }

    /**
     * This is null when no media model has been set yet.
     */
    private fun EditProfileViewModel.iconState() = uiState.value.mediaUploadState.mediaModel?.state

    @Test
    fun aSignedOutUploadFailsAndChangesNothing() {
        val viewModel = viewModel(signedIn = false)
        viewModel.dispatch(UpdateMedia(picked(), ImageCategory.PROFILE))
        // The photo passes the checks and is sent; the stand-in refuses it without a token
        waitOnMainLooper { viewModel.uiState.value.screenState == ImageUploadState.Failed }
        // The failed upload leaves the icon at Initial, not showing the picked photo.
        assertEquals(TravelProgressiveImageState.Initial, viewModel.iconState())
        assertFalse(viewModel.uiState.value.isChanged)
    }

    @Test
    fun theEditorsResultsChangeTheShownProfileAndAnUnchangedSnsListLeavesIt() {
        val viewModel = viewModel(signedIn = true)
        // The result handlers take a Compose state. A second collector keeps this copy in step
        // with uiState.
        val state = mutableStateOf(viewModel.uiState.value)
        viewModel.viewModelScope.launch { viewModel.uiState.collect { state.value = it } }
        val links = listOf(ReviewProfileSns(SnsPlatform.X, "inns", 1))
        // An SNS result with isChanged false is ignored. Links stay null and the profile stays
        // unchanged.
        EditSnsResultHandler(viewModel, state)(Success(SNS(links, isChanged = false)))
        waitOnMainLooper { true }
        assertEquals(null, viewModel.uiState.value.profileData.profile.snsLinks)
        assertFalse(viewModel.uiState.value.isChanged)

        EditNicknameResultHandler(viewModel, state)(Success(Nickname("Onsen lover")))
        waitOnMainLooper { state.value.profileData.profile.nickname == "Onsen lover" }
        // EditProfileResultHandler handles both the bio result and the user-id result below.
        EditProfileResultHandler(viewModel, state)(Success(Bio("Hot springs")))
        waitOnMainLooper { state.value.profileData.profile.userBio == "Hot springs" }
        EditProfileResultHandler(viewModel, state)(Success(UserIdResult("onsen_01")))
        waitOnMainLooper { state.value.profileData.profile.userId == "onsen_01" }
        // The same links, now flagged as changed, are applied.
        EditSnsResultHandler(viewModel, state)(Success(SNS(links, isChanged = true)))
        waitOnMainLooper { state.value.profileData.profile.snsLinks == links }
        val profile = viewModel.uiState.value.profileData.profile
        // All three text edits remain after the later SNS update.
        assertEquals(listOf("Onsen lover", "Hot springs", "onsen_01"), listOf(profile.nickname, profile.userBio, profile.userId))
        assertTrue(viewModel.uiState.value.isChanged)
        // The new user id also goes back to my review page
        assertEquals("onsen_01", viewModel.uiState.value.newId)
    }
}
