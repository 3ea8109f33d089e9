package profile.edit

/**
 * Carries a replacement screen state; this is a StateUpdateAction, not an EditProfileAction.
 */
internal data class UpdateScreenState(
    val newState: CancelledBookingStatus,
) : StateUpdateAction
