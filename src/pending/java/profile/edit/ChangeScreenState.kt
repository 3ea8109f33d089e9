package profile.edit

/**
 * Action carrying a new BusTrip screen state for the edit profile flow.
 */
internal data class ChangeScreenState(
    val newState: BusTrip,
) : EditProfileAction
