/*
 * Declares the suspending Retrofit call for movie playback info.
 */
package app.movie

import app.model.PlaybackResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface for the movie playback endpoint.
 */
interface PlaybackService {

    /**
     * platform fills the path; Retrofit leaves a null movieId or refId out of the query.
     */
    @GET("{platform}/movie/playback")
    suspend fun fetchPlaybackInfo(
        @Path("platform") platform: String,
        @Query("serviceId") serviceId: Int,
        @Query("movieId") movieId: Int?,
        @Query("ref_id") refId: String?
    ): Response<PlaybackResponse>
}
