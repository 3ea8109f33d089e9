package app.postreview

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import app.auth.session.AuthSessionManager
import app.auth.session2.UserRepositoryRef
import app.auth.session2.UserStateController
import app.branonex.AccessTokenService
import app.profile.models.UserInfo
import app.remoteconfig.FirebaseRemoteConfigRepository
import app.review.ApiClientHolder
import app.review.media.ReviewItemCategory
import app.reviews.UserProfileLoader
import app.reviews2.ReviewsByRequestFetcher
import app.reviews2.ReviewsFetcher
import app.reviews2.ReviewsWithRequestFetcher
import app.reviews2.ReviewsWithTokenFetcher
import app.search.flow.ReviewRepository
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.ByteArrayInputStream
import java.lang.reflect.Proxy
import java.time.Clock
import jp.co.valvilio.travel.andro.R
import jp.co.valvilio.travel.andro.common.utils.ClearCacheAndCookiesUseCase
import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import jp.co.valvilio.travel.andro.design.foundation.component.TravelProgressiveImageState
import jp.co.valvilio.travel.andro.network.common.models.AccessToken
import jp.co.valvilio.travel.andro.network.common.repositories.TokenRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import navargs.PostNewReviewArgs
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import search.cache.ApiProvider
import standin.AppClients
import standin.ReviewRoutes
import standin.StandInData
import standin.StandInServer
import titlegeneration.TitleGenerationConfigUseCase
import upload.MediaUploadUseCase

/** Media picked in post review: validated, uploaded to the stand-in's media API and posted with the review; refused files show their message. */
@RunWith(RobolectricTestRunner::class)
class PostReviewMediaTest {
    /** What the photo picker's content URIs point at: name, type and size (as a gallery app answers). */
    class PickedMedia : ContentProvider() {
        private val files = mapOf("1" to Triple("photo.jpg", "image/jpeg", 64L), "2" to Triple("menu.pdf", "application/pdf", 64L),
            "3" to Triple("huge.jpg", "image/jpeg", 30L * 1024 * 1024))
        override fun onCreate() = true
        override fun getType(uri: Uri) = files[uri.lastPathSegment]?.second
        override fun query(uri: Uri, p: Array<out String>?, s: String?, a: Array<out String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { files[uri.lastPathSegment]?.let { addRow(arrayOf(it.first, it.third)) } }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<out String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<out String>?) = 0
    }

    private val server = StandInServer.startForApp()

    @After fun stop() { server.stop(); StandInServer.clearAppSetting() }

    private fun picked(id: Int) = Uri.parse("content://picker.test/media/$id")

    private fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
    }

    private fun viewModel(): ReviewPostViewModel {
        Robolectric.setupContentProvider(PickedMedia::class.java, "picker.test")
        // The file's bytes (the host's file descriptors can't be handed across, so the resolver's stream is registered)
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(picked(1)) { ByteArrayInputStream(ByteArray(64) { it.toByte() }) }
        val service = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccessTokenService::class.java)) { _, _, _ -> null } as AccessTokenService
        val session = AuthSessionManager(CoroutineScope(Dispatchers.Unconfined), service, TokenRepository(Clock.systemUTC()), ClearCacheAndCookiesUseCase(), Clock.systemUTC())
        session.getStateFlow().tryEmit(UserInfo("a@example.com", "Alice", null, AccessToken("token-1", 0L), rzCookie = "traveller01"))
        val user = UserRepositoryRef(session)
        val clients = AppClients.get()
        val repository = clients.reviewApiRepository()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        return ReviewPostViewModel(
            PostNewReviewArgs(5, StandInData.accommodations.first().id.toString(), ""), MediaUploadUseCase(clients.uploadRepository(), user), ApiProvider(),
            FirebaseRemoteConfigRepository(FirebaseRemoteConfig.getInstance(), Json), ReviewsFetcher(repository, user),
            ReviewsByRequestFetcher(repository, user), ReviewsWithRequestFetcher(repository, user), UserProfileLoader(user, clients.reviewApiClient()),
            UserStateController(session), TitleGenerationConfigUseCase(repository), ReviewRepository(scope, clients.reviewApiClient(), user),
            ApiClientHolder(clients.reviewApiClient(), 2), RuntimeEnvironment.getApplication(), scope, ReviewsWithTokenFetcher(repository, user),
        ).also { vm -> waitUntil { vm.uiState.value.pageState == UploadStatus.Idle && vm.uiState.value.travelInfo.isNotEmpty() } }
    }

    @Test
    fun aPickedPhotoIsUploadedToTheStandInAndPostedWithTheReview() {
        val viewModel = viewModel()
        val uploads = ReviewRoutes.uploads.size
        // What the photo picker's result callback does with the chosen URIs
        viewModel.onAction(SelectMedia(listOf(picked(1))))
        waitUntil { viewModel.uiState.value.mediaUploadState.mediaList.singleOrNull()?.state == TravelProgressiveImageState.Finished }
        assertEquals(uploads + 1, ReviewRoutes.uploads.size)
        assertEquals("photo.jpg", ReviewRoutes.uploads.last())

        viewModel.uiState.value.travelInfo.getValue(ReviewItemCategory.PURPOSE).first().let { viewModel.onAction(UpdateTravelInfoSelection(it.travelInfo)) }
        if (viewModel.uiState.value.travelInfo.getValue(ReviewItemCategory.COMPANION).none { it.isSelected }) {
            viewModel.uiState.value.travelInfo.getValue(ReviewItemCategory.COMPANION).first().let { viewModel.onAction(UpdateTravelInfoSelection(it.travelInfo)) }
        }
        viewModel.onNicknameResult("Alice")
        viewModel.onAction(UpdateTitle("A bright room"))
        viewModel.onCommentChanged("A bright room, photo attached.")
        waitUntil { viewModel.uiState.value.let { it.commentSectionState.comment.isNotEmpty() && it.profileState?.nickname == "Alice" } }
        viewModel.onAction(Post)
        waitUntil { viewModel.uiState.value.pageState == UploadStatus.Posted }

        assertEquals(UploadStatus.Posted, viewModel.uiState.value.pageState)
        val media = ReviewRoutes.postedMedia.getValue(StandInData.reviews.last().id).single().jsonObject
        assertEquals("m${uploads + 1}", media["id"]?.jsonPrimitive?.content)
        assertEquals("1", media["orderId"]?.jsonPrimitive?.content)
    }

    @Test
    fun aWrongTypeOrTooLargeFileShowsItsMessageAndIsNotUploaded() {
        val viewModel = viewModel()
        val uploads = ReviewRoutes.uploads.size
        viewModel.onAction(SelectMedia(listOf(picked(2), picked(3))))
        waitUntil { viewModel.uiState.value.mediaUploadState.mediaList.size == 2 }

        val messages = viewModel.uiState.value.mediaUploadState.mediaList.map { (it.state as TravelProgressiveImageState.Error).errorMessage }
        assertEquals(listOf(MessageConstructable.Resource.StringResource(R.string.common_media_picker_error_not_supported),
            MessageConstructable.Resource.StringResource(R.string.common_media_picker_error_over_size)), messages)
        assertEquals(uploads, ReviewRoutes.uploads.size)
    }
}
