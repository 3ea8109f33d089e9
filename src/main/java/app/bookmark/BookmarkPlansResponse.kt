package app.bookmark

import kotlinx.serialization.Serializable

/**
 * ブックマークリストを取得するレスポンスオブジェクト。
 *
 * @property status response status
 * @property statusMsg response status message
 * @property body plans data class
 */
@Serializable
public data class BookmarkPlansResponse(
    val status: String,
    val statusMsg: String?,
    val body: BookmarkPlansBody?,
)
