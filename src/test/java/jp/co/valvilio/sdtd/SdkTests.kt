package jp.co.valvilio.sdtd

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Looper
import com.android.volley.ExecutorDelivery
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.HurlStack
import com.android.volley.toolbox.NoCache
import java.security.Signature
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import jp.co.valvilio.sdtd.deviceinformation.internal.ApplicationHolder
import jp.co.valvilio.sdtd.user.LoginManager
import jp.co.valvilio.sdtd.user.internal.EncryptedDataStore
import jp.co.valvilio.sdtd.user.internal.ProcessInit
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the SDK tests share: the stand-in server, a signed-in user's token, waiting on the main looper. */
object SdkTests {
    private var server: standin.StandInServer? = null

    /** Starts the stand-in server once, then the SDKs' process start. */
    fun startServer() {
        (server ?: standin.StandInServer().start().also { server = it }).pointAppHere()
        startProviders()
    }

    /** Leaves the JVM's environment settings as they were, for the tests that follow. */
    fun stop() = standin.StandInServer.clearAppSetting()

    /**
     * What Android does at process start and Robolectric does not: creates the SDKs' manifest providers
     * (ProcessInit builds the login SDK); the platform key store that the login SDK's account store needs; and the
     * system's sticky connectivity broadcast, which a receiver gets as it registers (the point card's barcode tab
     * loads on it).
     */
    fun startProviders() {
        Robolectric.setupContentProvider(ApplicationHolder::class.java)
        Robolectric.setupContentProvider(ProcessInit::class.java)
        installKeystoreStandIn()
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
    }

    /**
     * Robolectric has no AndroidKeyStore, which the login SDK's account store encrypts with: a plain AES key
     * kept in memory stands in for the platform's key.
     */
    fun installKeystoreStandIn() {
        val key = KeyGenerator.getInstance("AES").apply { init(128) }.generateKey()
        val standIn = object : EncryptedDataStore.CryptoProvider {
            override fun createDecryptor(alias: String, iv: ByteArray): Cipher =
                Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.DECRYPT_MODE, key, IvParameterSpec(iv)) }
            override fun createEncryptor(alias: String): Cipher =
                Cipher.getInstance("AES/CBC/PKCS5Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
            override fun createMac(): Mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key.encoded, "HmacSHA256")) }
            override fun createSignature(): Signature? = null
        }
        EncryptedDataStore::class.java.getDeclaredField("provider").apply { isAccessible = true }.set(null, standIn)
    }

    /**
     * Signs [user] in through the login SDK (as the old callers do, off the main thread) and returns its access
     * token.
     */
    fun token(user: String): String {
        val loginService = LoginManager.getInstance().loginService
        return offMain {
            loginService.login(user, "secret-$user")
            loginService.authRequest<Any>("user__internal_jid").accessToken
        }
    }

    /** Runs [walk] with [user] signed in through the login SDK (off the main thread, as the old screens' callers do), then signs out. */
    fun <T> signedIn(user: String = "alice", walk: () -> T): T {
        startProviders()
        val loginService = LoginManager.getInstance().loginService
        offMain { loginService.login(user, "secret-$user") }
        try { return walk() } finally { offMain { loginService.logout() } }
    }

    /** Runs a blocking SDK call off the main thread (the SDK refuses it there) while the main looper runs. */
    fun <T> offMain(block: () -> T): T {
        val task = Executors.newSingleThreadExecutor().submit<T> { block() }
        await { task.isDone }
        return task.get()
    }

    /**
     * A queue like the SDKs' default one: `Volley.newRequestQueue` needs Apache HttpClient, which Robolectric's
     * Android jar lacks.
     */
    fun queue(): RequestQueue = RequestQueue(NoCache(), BasicNetwork(HurlStack())).apply { start() }

    /** A queue that delivers on its own thread, for blocking RequestFuture calls from the test. */
    fun blockingQueue(): RequestQueue =
        RequestQueue(NoCache(), BasicNetwork(HurlStack()), 1, ExecutorDelivery(Executors.newSingleThreadExecutor())).apply { start() }

    /** Runs the main looper until [done] holds (Volley delivers on it), at most [timeoutMs]. */
    fun await(timeoutMs: Long = 60_000, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
