package jp.co.valvilio.sdtd

import android.os.Looper
import com.android.volley.ExecutorDelivery
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import java.util.concurrent.Executors
import jp.co.valvilio.sdtd.user.LoginManager
import org.robolectric.Shadows.shadowOf

/** What the SDK tests share: the stand-in server, a signed-in user's token, waiting on the main looper. */
object SdkTests {
    private var server: standin.StandInServer? = null

    fun startServer() {
        if (server == null) server = standin.StandInServer.startForApp()
    }

    /**
     * Signs [user] in through the login SDK (as the old callers do, off the main thread) and returns its access
     * token.
     */
    fun token(user: String): String {
        val loginService = LoginManager.getInstance().loginService
        val task = Executors.newSingleThreadExecutor().submit<String> {
            loginService.login2(user, "secret-$user")
            loginService.authRequest2<Any>("user__internal_jid").accessToken
        }
        await { task.isDone }
        return task.get()
    }

    /** A queue that delivers on its own thread, for blocking RequestFuture calls from the test. */
    fun blockingQueue(): RequestQueue =
        RequestQueue(NoCache(), BasicNetwork(HurlStack()), 1, ExecutorDelivery(Executors.newSingleThreadExecutor())).apply { start() }

    /** Runs the main looper until [done] holds (Volley delivers on it), at most [timeoutMs]. */
    fun await(timeoutMs: Long = 10_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
