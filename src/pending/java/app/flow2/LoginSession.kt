package app.flow2

import android.content.Context
import android.graphics.Paint
import app.auth.session2.AuthConfigurer
import app.auth.session2.SessionLoginCoroutine
import com.google.android.material.datepicker.q
import jp.co.valvilio.travel.andro.common.utils.FirebaseCustomKeys
import jp.co.valvilio.travel.andro.network.common.models.IdSDKExchangeTokenConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.profile.models.NeedsMediation
import app.branonex.AccessTokenService
import r10.one.auth.session.SessionProvider
import app.auth.session.AuthSessionManager
import app.auth.session.DeviceLoginStore
import ui.BookmarkItemLambda
import ui.ValueMapper
import app.dispatch2.BuildInfoProvider

/**
 * Holder of eight untyped slots filled by one of several constructors; the
 * [BookmarkItemLambda] calls are forwarded to the [BuildInfoProvider] kept in [context].
 */
class LoginSession : BookmarkItemLambda {
    /**
     * What each slot holds depends on the constructor used. The BookmarkItemLambda methods require
     * context to be a BuildInfoProvider.
     */
    var context: Any? = null
    var sessionProvider: Any? = null
    var userRepository: Any? = null
    var profileClient: Any? = null
    var tokenConfig: Any? = null
    var firebaseKeys: Any? = null
    var deviceRepository: Any? = null
    var artifacts: Any? = null

    constructor(
        context: Any?,
        sessionProvider: Any?,
        userRepository: Any?,
        profileClient: Any?,
        tokenConfig: Any?,
        firebaseKeys: Any?,
        deviceRepository: Any?,
        artifacts: Any?,
    ) {
        this.context = context
        this.sessionProvider = sessionProvider
        this.userRepository = userRepository
        this.profileClient = profileClient
        this.tokenConfig = tokenConfig
        this.firebaseKeys = firebaseKeys
        this.deviceRepository = deviceRepository
        this.artifacts = artifacts
    }

    constructor(
        context: Context,
        sessionProvider: SessionProvider,
        userRepository: AuthSessionManager,
        profileAPIClient: AccessTokenService,
        idSDKExchangeTokenConfiguration: IdSDKExchangeTokenConfiguration,
        firebaseCustomKeys: FirebaseCustomKeys,
        deviceLoginRepository: DeviceLoginStore,
    ) {
        this.context = context
        this.sessionProvider = sessionProvider
        this.userRepository = userRepository
        this.profileClient = profileAPIClient
        this.tokenConfig = idSDKExchangeTokenConfiguration
        this.firebaseKeys = firebaseCustomKeys
        this.deviceRepository = deviceLoginRepository
        // This is set last because AuthConfigurer receives this instance, and the other slots are
        // already filled by then.
        this.artifacts = r10.one.auth.artifacts(AuthConfigurer(this, 0))
    }

    constructor(context: Context) {
        // The indices read below are positions in the E7.a_2.l attribute array. getResourceId
        // returns 0 when an attribute is unset.
        val arr = context.obtainStyledAttributes(
            android.support.v4.media.session.b_2.C(context, q::class.java.canonicalName, 2130969431).data,
            E7.a_2.l
        )
        this.context = P2.u_2.b(context, arr.getResourceId(4, 0))
        this.deviceRepository = P2.u_2.b(context, arr.getResourceId(2, 0))
        this.sessionProvider = P2.u_2.b(context, arr.getResourceId(3, 0))
        this.userRepository = P2.u_2.b(context, arr.getResourceId(5, 0))
        // The color list is read before recycle, because arr cannot be used afterwards.
        val colors = bf.d_2.k(context, arr, 7)
        this.profileClient = P2.u_2.b(context, arr.getResourceId(9, 0))
        this.tokenConfig = P2.u_2.b(context, arr.getResourceId(8, 0))
        this.firebaseKeys = P2.u_2.b(context, arr.getResourceId(10, 0))
        val paint = Paint()
        // In this constructor artifacts is a Paint that uses the default color from index 7.
        this.artifacts = paint
        paint.color = colors.defaultColor
        arr.recycle()
    }

    /**
     * All slots stay null. Calling an interface method then fails at the context cast.
     */
    constructor()

    /**
     * This maps forward through the same ValueMapper that convertMillis maps backward through.
     */
    override fun remainingMillis(id: Long): Long =
        ((context as BuildInfoProvider).valueMapper as ValueMapper).mapForward(id)

    override fun registerCallback(function: Function1<*, *>) {
        (context as BuildInfoProvider).registerCallback(function)
    }

    override fun convertMillis(id: Long): Long =
        ((context as BuildInfoProvider).valueMapper as ValueMapper).mapBackward(id)

    companion object {
        // This runs SessionLoginCoroutine on Dispatchers.IO and suspends the caller until it
        // returns.
        @JvmStatic
        suspend fun collapse(chain: LoginSession, bookmark: NeedsMediation): Any? =
            withContext(Dispatchers.IO, SessionLoginCoroutine(bookmark, chain, true, false, null))
    }
}
