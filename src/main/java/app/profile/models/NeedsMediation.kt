/*
 * Login request carrying an activity, where callers must always state whether guest login is
 * allowed.
 */
package app.profile.models

import androidx.appcompat.app.AppCompatActivity

data class NeedsMediation(val activity: AppCompatActivity, override val allowLoginAsGuest: Boolean) :
    LoginRequest
