/*
 * Ties a Custom Tabs service connection to the host activity's lifecycle, so pages can open in a
 * warmed-up browser tab. Resuming binds to the described browser's service, and pausing unbinds
 * and clears the client. Once the connection arrives, the client is warmed up and stored, and
 * createTabBuilder uses it to open a session hinted with likely URLs. Until then, builders are
 * created without a session.
 */
package r10.one.auth.internal.browser

import android.content.ComponentName
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

internal class CustomTabManager(
    private val activity: FragmentActivity,
    private val browserDescriptor: BrowserDescriptor?
) : DefaultLifecycleObserver {

    init {
        // Mediation is started off the main thread; the observer is added there, as MediationResponseService adds its own.
        Handler(Looper.getMainLooper()).post { activity.lifecycle.addObserver(this) }
    }

    /**
     * Set on every bind and cleared on unbind. It is kept even when no browser is described and
     * nothing was actually bound.
     */
    private var connection: CustomTabsServiceConnection? = null

    /**
     * Filled only by the service callback, so it stays null until the browser service connects
     * after onResume.
     */
    private var tabsClient: CustomTabsClient? = null

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        bindCustomTabsService()
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        unbindCustomTabsService()
    }

    /**
     * The builder gets a session only if a client is connected; otherwise it is built with a null
     * session.
     */
    internal fun createTabBuilder(vararg possibleUris: Uri): CustomTabsIntent.Builder {
        return CustomTabsIntent.Builder(createSession(*possibleUris))
    }

    private fun bindCustomTabsService() {
        // An existing client means the service is already connected, so a second bind is skipped.
        if (tabsClient != null) {
            return
        }

        connection = object : CustomTabsServiceConnection() {

            private fun setClient(client: CustomTabsClient?) {
                tabsClient = client
            }

            override fun onCustomTabsServiceConnected(
                name: ComponentName,
                client: CustomTabsClient
            ) {
                try {
                    // Warmup is requested with flags 0; if the call fails, the client is still
                    // stored below.
                    client.warmup(0L)
                } catch (exception: RemoteException) {
                    // The remote service call failed; ignore.
                }
                setClient(client)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                setClient(null)
            }

        }.also { newConnection ->
            browserDescriptor?.let { descriptor ->
                CustomTabsClient.bindCustomTabsService(
                    activity,
                    descriptor.packageName,
                    newConnection
                )
            }
        }
    }

    private fun unbindCustomTabsService() {
        // Fields are cleared before unbinding, so the next onResume binds again even if this
        // unbind fails.
        connection?.also { oldConnection ->
            connection = null
            tabsClient = null
            try {
                activity.unbindService(oldConnection)
            } catch (exception: IllegalArgumentException) {
                // The service was not bound; ignore.
            }
        }
    }

    private fun createSession(vararg possibleUris: Uri): CustomTabsSession? {
        val activeClient = tabsClient ?: return null

        // newSession may return null, and in that case no session is used.
        val session = activeClient.newSession(null) ?: return null
        // The first URI is hinted as the likely launch target, and the remaining ones, from index
        // 1, are passed on as further candidates.
        val uri = possibleUris.firstOrNull()
        if (uri != null) {
            val otherUris = possibleUris.toCustomTabUriBundle(1)
            try {
                session.mayLaunchUrl(uri, Bundle(), otherUris)
            } catch (exception: RemoteException) {
                // The remote service call failed; ignore.
            }
        }
        return session
    }

}
