package testsupport

import android.content.Intent
import android.os.Looper
import java.time.Duration
import jp.co.valvilio.travel.andro.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInServer

/** A test class with one stand-in server, the app's environment pointed at it (the app reads it as it starts), the setting cleared after the class. */
abstract class StandInClass {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic fun startStandIn() {
            server = StandInServer.startForApp()
        }

        @AfterClass @JvmStatic fun stopStandIn() {
            server.stop()
            StandInServer.clearAppSetting()
        }
    }
}

/**
 * A test class that starts the app (its Application, then MainActivity) against the stand-in: the keystore stand-in is
 * installed too, before the Application reads it. The activity a test opens with [open] is ended after it and its last
 * frames run: Compose's UI dispatcher is one for the JVM, and a frame left pending kept later screens from redrawing.
 */
abstract class AppStartClass : StandInClass() {
    companion object {
        @BeforeClass @JvmStatic fun installKeystore() {
            keystore.AndroidKeyStoreStandIn.install()
        }
    }

    private var opened: ActivityController<MainActivity>? = null

    @After fun endActivity() {
        val controller = opened ?: return
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Opens MainActivity with [intent], the launcher's when none is given, as the host does. */
    protected fun open(intent: Intent? = null): ActivityController<MainActivity> {
        val app = RuntimeEnvironment.getApplication()
        return Robolectric.buildActivity(MainActivity::class.java, intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            .setup().also { opened = it }
    }
}
