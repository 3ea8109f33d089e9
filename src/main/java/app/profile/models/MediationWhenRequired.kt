/*
 * Login request carrying an activity, where guest login is disallowed unless explicitly set to
 * true.
 */
package app.profile.models

import androidx.appcompat.app.AppCompatActivity

data class MediationWhenRequired(
    val activity: AppCompatActivity,
    override val allowLoginAsGuest: Boolean = false
) :
    LoginRequest
