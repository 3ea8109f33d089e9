package app.review.error

/** A failure to load the reviewer's profile (EditProfileScreenData.error; nothing in the build sets one). */
interface UserLoadError
