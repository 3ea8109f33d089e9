/*
 * Starts the session login when the observed owner is created, inside the owner's lifecycle scope,
 * so the work is cancelled if that lifecycle is destroyed.
 */
package app.auth.session2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.flow2.LoginSession
import app.profile.models.MediationWhenRequired
import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginLifecycleObserver(
    private val activity: AppCompatActivity,
    private val loginUseCase: LoginSession
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        val scope = owner.lifecycleScope
        scope.launch {
            val session = MediationWhenRequired(activity)
            // The mediation object is built before this switch, and only the login coroutine
            // itself runs on the IO dispatcher.
            withContext(Dispatchers.IO) {
                app.auth.session2.SessionLoginCoroutine(session, loginUseCase, false, true).invoke(this)
            }
        }
    }
}
