package app.dispatch3

import app.model.PlaybackResponse
import app.data.TaggedHolder
import retrofit2.Response

/**
 * Fetches the playback response and publishes the result as a [PlaybackState].
 */
class VideoFetchCoroutine(
    private val viewModel: PlaybackViewModel,
    private val baseUrl: String,
    private val path: String,
    private val movieId: Int,
    private val serviceId: Int,
    private val refId: String?
) {

    /**
     * Fetch a video stream from the API.
     */
    suspend operator fun invoke() {
        // Update state to loading
        viewModel.playbackState.value = PlaybackState.Loading
        // Any throwable from building the client or making the call becomes an ErrorState with
        // code 2. HTTP failures and empty bodies are handled in onSuccess. This runs on
        // Dispatchers.IO, and writing StateFlow.value from there is thread-safe.
        runCatching {
            // Zero is sent as no value
            val movieIdOrNull = if (movieId == 0) null else movieId

            // A new client is built for every fetch, using the view model's proxy settings.
            val client = TaggedHolder(
                api = baseUrl,
                proxyHost = viewModel.proxyHost,
                proxyPort = viewModel.proxyPort
            )
            // For example, movieId 0 is sent as null, and 1500 is sent as
            // 1500.
            val response: Response<PlaybackResponse> =
                client.createApi(platform = path, serviceId = serviceId, movieId = movieIdOrNull, refId = refId)
            response
        }.onSuccess { response ->
            viewModel.playbackState.value = if (response.isSuccessful) {
                // Retrofit gives a null body for some successful responses, for example 204, so a
                // 2xx status alone does not mean success.
                val playbackResponse = response.body()
                if (playbackResponse != null) {
                    SuccessState(playbackResponse)
                } else {
                    // RetryFetch takes serviceId before movieId, the reverse of this
                    // class's constructor. Codes: 0 means empty body, 1 means non-2xx, 2 means
                    // exception.
                    ErrorState(
                        Throwable("Failed to fetch video"),
                        retryAction = RetryFetch(
                            viewModel,
                            baseUrl,
                            path,
                            serviceId,
                            movieId,
                            refId,
                            0
                        )
                    )
                }
            } else {
                ErrorState(
                    Throwable("Failed to fetch video"),
                    retryAction = RetryFetch(
                        viewModel,
                        baseUrl,
                        path,
                        serviceId,
                        movieId,
                        refId,
                        1
                    )
                )
            }
        }.onFailure { e ->
            // Publish the failure with a retry action
            viewModel.playbackState.value = ErrorState(
                e,
                retryAction = RetryFetch(
                    viewModel,
                    baseUrl,
                    path,
                    serviceId,
                    movieId,
                    refId,
                    2
                )
            )
        }
    }
}
