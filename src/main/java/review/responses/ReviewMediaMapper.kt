package review.responses

import jp.co.valvilio.travel.andro.common.gallery.Media

/**
 * The gallery's view of a review's media item (written from its callers, the review media
 * gallery's mappers): the file, its thumbnail and, for a video, its id.
 */
fun ReviewMedia.toMedia(): Media = Media.create(url, thumbnailUrl, videoId)
