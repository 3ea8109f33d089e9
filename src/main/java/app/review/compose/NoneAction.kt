package app.review.compose

/**
 * No like action pending (the like state's start and reset value; written from its callers, the
 * reviews tab and the like handlers, beside [Success] and [Failed]).
 */
data object NoneAction : ReviewLikeAction
