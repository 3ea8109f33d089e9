package editprofile

/**
 * One edited profile value to send (BioChanged, UserIdChanged or SnsLinksChanged). Written from
 * UpdateProfileLambda's when over it.
 */
sealed interface UpdateProfileRequest
