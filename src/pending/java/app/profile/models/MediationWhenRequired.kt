package app.profile.models

import jp.co.valvilio.travel.andro.MainActivity

/**
 * Guest login stays off unless the caller passes allowLoginAsGuest = true.
 */
data class MediationWhenRequired(
    val activity: MainActivity,
    override val allowLoginAsGuest: Boolean = false
) :
    LoginRequest
