/*
 * Packs many small no-argument callbacks into one Function0 class: each instance holds a captured
 * target and a kind number, and invoke picks the branch for that kind, casts the target to the
 * type that branch needs, and either runs a side effect and returns Unit or builds and returns a
 * value. The pairing of kind and target is fixed at construction and never checked, so a target of
 * the wrong type fails with ClassCastException only when invoked. Kind 8 is the heaviest branch,
 * reading one image source in two BitmapFactory passes, first for bounds and then for pixels. Kind
 * 9 starts an asynchronous update check whose results arrive later through listeners.
 */
package app.ui.dispatch

import app.booking.action.BookingOverviewAction
import app.booking.overview.BookingOverviewViewModel
import app.di.AppNavigator
import app.rpc.args.BottomTabNavigator
import app.hilt.ComponentHolder
import editprofile.ProfileImageViewModel
import editprofile.SnsLinkViewModel
import app.lambdas.SerialLambdaSwitch
import location.LocationProvider
import app.navigation.openUrl
import app.player.FullscreenVideoPlayer
import app.player.ui.PlayerControlsBinding
import profile.edit.ChangeScreenStateAction
import app.profile.edit.ProfileImageScreen
import app.profile.edit.SnsLinkScreen
import profile.edit.UpdateScreenStateAction
import app.provider.AreaEntry
import app.provider.DefaultProviderDetailMediator
import app.provider.ProviderDetailDependencies
import app.provider.StepEventEmitter
import app.provider.YadoNewsFilterViewModel
import app.provider.api.ProviderApiLambda
import app.provider.detail.ProviderDetailLoader
import app.provider.mediator.ProviderDetailMediator
import app.remoteconfig.DeveloperOptionsEvent
import app.remoteconfig.DeveloperOptionsViewModel
import app.search.filter.SearchMode
import app.search.filter.SearchViewModel
import app.setting.review.ProviderHistoryLoader
import app.setting.review.ProviderHistoryViewModel
import app.update.UpdateCheckListener
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.maps.model.LatLng
import jp.co.valvilio.travel.andro.MainActivity
import jp.co.valvilio.travel.andro.design.foundation.theme.NavigateToHandler
import jp.co.valvilio.travel.andro.search.data.Area
import jp.co.valvilio.travel.andro.search.data.Guests
import jp.co.valvilio.travel.andro.search.data.SearchType
import jp.co.valvilio.travel.andro.search.data.toSimpleSearch
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlin.math.roundToInt
import kotlin.reflect.KType

/**
 * target is the single captured value every branch reads; kind selects the branch, and any value
 * not listed from 0 to 28, negative ones included, takes the final else branch that builds a
 * ProviderDetailLoader.
 */
class LambdaSwitch(val target: Any?, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val e = target
        return when (kind) {
            0 -> {
                (e as DeveloperOptionsViewModel).onEvent(DeveloperOptionsEvent)
                Unit
            }
            1 -> {
                E8.V0_2.e
                E8.V0_2(e as LatLng)
            }
            2 -> {
                (e as E8.K_2).p()
                Unit
            }
            3 -> {
                ((e as E8.i_2).a as androidx.compose.runtime.g1_2).value as Boolean
            }
            4 -> {
                val scope = e as I9.e_2
                scope.c().argsFrom(scope.a().a())
            }
            // Searches only the direct children of the fullscreen player view for the first D3.t_2
            // and disables its animation, then searches only that view's direct children for the
            // first ConstraintLayout and binds it as PlayerControlsBinding; deeper descendants are
            // never examined.
            5 -> {
                val viewGroup = (e as FullscreenVideoPlayer).binding.fullscreenPlayerView
                var playerControlView: D3.t_2? = null
                var i = 0
                val childCount = viewGroup.getChildCount()
                while (true) {
                    if (i >= childCount) break
                    val childAt = viewGroup.getChildAt(i)
                    if (childAt is D3.t_2) {
                        playerControlView = childAt
                        break
                    }
                    i++
                }
                if (playerControlView != null) {
                    playerControlView.setAnimationEnabled(false)
                }
                // Stays null unless both child searches succeed, so callers must handle a null
                // binding.
                var matchCtlrnrPlayerControlsEx: PlayerControlsBinding? = null
                if (playerControlView != null) {
                    var constraintLayout: ConstraintLayout? = null
                    var i = 0
                    val childCount2 = playerControlView.getChildCount()
                    while (true) {
                        if (i >= childCount2) break
                        val childAt2 = playerControlView.getChildAt(i)
                        if (childAt2 is ConstraintLayout) {
                            constraintLayout = childAt2
                            break
                        }
                        i++
                    }
                    matchCtlrnrPlayerControlsEx = constraintLayout?.let(PlayerControlsBinding::bind)
                }
                matchCtlrnrPlayerControlsEx
            }
            // Builds a descriptor named kotlinx.serialization.Polymorphic with no type-parameter
            // descriptors and a nested SerialLambdaSwitch of kind 4 over the same serializer, then
            // passes it with the serializer's own field into Le.b_2.
            6 -> {
                val polymorphicKind = Le.c_2.g
                val emptyArray = emptyArray<SerialDescriptor>()
                val serializer = e as Je.d_2
                val descriptor = com.google.android.gms.internal.measurement.g2_2.h(
                    "kotlinx.serialization.Polymorphic",
                    polymorphicKind,
                    emptyArray,
                    SerialLambdaSwitch(serializer, 4)
                )
                Le.b_2(descriptor, serializer.a)
            }
            // Returns the classifier of the first KType in the list; an empty list throws
            // IndexOutOfBoundsException.
            7 -> {
                ((e as ArrayList<*>).get(0) as KType).classifier
            }
            8 -> {
                // Decodes the image with BitmapFactory, applying the EXIF flip/rotation afterwards.
                val options = BitmapFactory.Options()
                val decoder = e as K4.e_2
                val imageSource = decoder.a
                val exceptionCatchingSource = K4.b_2(imageSource.d())
                val bufferedSource = gf.b_2.c(exceptionCatchingSource)
                // With inJustDecodeBounds set, this first pass fills outWidth, outHeight,
                // outMimeType and outConfig without allocating pixels; the same buffered source is
                // opened again below for EXIF and for the full decode.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(gf.h_2(bufferedSource.h(), 1), null, options)
                // exceptionCatchingSource.f is checked after every pass and any exception there is
                // rethrown, so a read failure is not mistaken for undecodable image data.
                val boundsException = exceptionCatchingSource.f as Exception?
                if (boundsException != null) {
                    throw boundsException
                }
                options.inJustDecodeBounds = false
                K4.l_2.a
                val mimeType = options.outMimeType
                K4.m_2.a
                // Ordinal 0 never reads orientation; ordinal 1 reads it only when the MIME type is
                // known and listed in K4.m_2.a; ordinal 2 reads it for every type.
                val ordinal = decoder.d.ordinal
                val exifData = when (ordinal) {
                    0 -> K4.i_2.c
                    1, 2 -> if (ordinal == 1 && (mimeType == null || !K4.m_2.a.contains(mimeType))) {
                        K4.i_2.c
                    } else {
                        g2.g_2.l
                        val exif = g2.g_2(K4.j(gf.h_2(bufferedSource.h(), 1)))
                        val orientation = exif.c()
                        // Of the EXIF orientation values, 2, 4, 5 and 7 are mirrored; the rotation
                        // comes from the same tag, so 6 gives 90 degrees unmirrored and 7 gives 90
                        // degrees mirrored.
                        val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                        val rotationDegrees = when (exif.c()) {
                            3, 4 -> 180
                            5, 8 -> 270
                            6, 7 -> 90
                            else -> 0
                        }
                        K4.i_2(rotationDegrees, isFlipped)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                val exifException = exceptionCatchingSource.f as Exception?
                if (exifException != null) {
                    throw exifException
                }
                options.inMutable = false
                val requestOptions = decoder.b
                val colorSpace = requestOptions.c
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = requestOptions.h
                val rotation = exifData.b
                var config = requestOptions.b
                val flipped = exifData.a
                // Flipping or rotating redraws the decoded bitmap on a software Canvas afterwards,
                // so a null or HARDWARE config is replaced by ARGB_8888 for that drawing step.
                if ((flipped || rotation > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // When requestOptions.g is true, JPEGs decode as RGB_565 instead of ARGB_8888,
                // halving memory per pixel since JPEG carries no alpha.
                if (requestOptions.g && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                // A source reported as RGBA_F16 keeps that config unless HARDWARE was requested.
                val outConfig = options.outConfig
                options.inPreferredConfig =
                    if (outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) Bitmap.Config.RGBA_F16 else config
                val metadata = imageSource.a()
                val context = requestOptions.a
                val size = requestOptions.d
                // When metadata is a K4.p_2 and the requested size equals T4.h_2.c, no sampling is
                // done and the bitmap is scaled only by density, from metadata.j to the screen's
                // densityDpi.
                if (metadata is K4.p_2 && size == T4.h_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.j
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    // A zero or negative width or height from the bounds pass leaves the decode at
                    // full size and unscaled.
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            // A 90 or 270 rotation swaps the roles of width and height, so a
                            // 3000x4000 image rotated 90 is compared with the target as 4000 wide
                            // and 3000 high.
                            val srcWidth = if (rotation != 90 && rotation != 270) outWidth else outHeight
                            val srcHeight = if (rotation != 90 && rotation != 270) outHeight else outWidth
                            val original = T4.h_2.c
                            val scale = requestOptions.e
                            val dstWidth = if (size == original) srcWidth else W4.g_2.e(size.a, scale)
                            val dstHeight = if (size == original) srcHeight else W4.g_2.e(size.b, scale)
                            // Sample sizes are powers of two: with source 4000x3000 and target
                            // 1000x1000, widthSample is highestOneBit(4)=4 and heightSample
                            // highestOneBit(3)=2, mapping 1 picks 2 and mapping 2 picks 4, and
                            // coerceAtLeast(1) keeps it at 1 when the source is smaller than the
                            // target.
                            val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                            val scaleMapping = K4.h_2.`$EnumSwitchMapping$0`
                            val sampleSize = when (scaleMapping[scale.ordinal]) {
                                1 -> Math.min(widthSample, heightSample)
                                2 -> Math.max(widthSample, heightSample)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            options.inSampleSize = sampleSize.coerceAtLeast(1)
                            val inSample = options.inSampleSize.toDouble()
                            // The remaining scale is applied through density: continuing with
                            // inSampleSize 2, widthScale is 1000/2000=0.5 and heightScale
                            // 1000/1500≈0.667, so mapping 1 takes 0.667 and mapping 2 takes 0.5.
                            val widthScale = dstWidth / (srcWidth / inSample)
                            val heightScale = dstHeight / (srcHeight / inSample)
                            var scaleFactor = when (scaleMapping[scale.ordinal]) {
                                1 -> Math.max(widthScale, heightScale)
                                2 -> Math.min(widthScale, heightScale)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // When requestOptions.f is true the factor is capped at 1.0, so the
                            // decode never enlarges the image.
                            if (requestOptions.f) {
                                scaleFactor = scaleFactor.coerceAtMost(1.0)
                            }
                            val unscaled = scaleFactor == 1.0
                            options.inScaled = !unscaled
                            if (!unscaled) {
                                // BitmapFactory scales by inTargetDensity/inDensity, so one side
                                // is pinned at Int.MAX_VALUE and the other derived from the factor
                                // for precision; a factor of 0.5 gives inDensity Int.MAX_VALUE and
                                // inTargetDensity round(Int.MAX_VALUE*0.5).
                                if (scaleFactor > 1.0) {
                                    options.inDensity = (Int.MAX_VALUE / scaleFactor).roundToInt()
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = (Int.MAX_VALUE * scaleFactor).roundToInt()
                                }
                            }
                        } else {
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // use closes the buffered source after this full decode, so no later step can read
                // it again.
                var bitmap = bufferedSource.use { BitmapFactory.decodeStream(gf.h_2(it, 1), null, options) }
                // Checked before the null test, so a read error is reported instead of the generic
                // null-bitmap message.
                val decodeException = exceptionCatchingSource.f as Exception?
                if (decodeException != null) {
                    throw decodeException
                }
                if (bitmap == null) {
                    throw IllegalStateException(
                        "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                    )
                }
                // Replaces the density left by the inDensity/inTargetDensity settings with the
                // screen's densityDpi.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (flipped || rotation > 0) {
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (flipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotation > 0) {
                        matrix.postRotate(rotation.toFloat(), centerX, centerY)
                    }
                    // Mirroring is applied before rotation, both about the centre; mapRect then
                    // measures where the bitmap lands and postTranslate moves its top-left back to
                    // the origin, so a 400x300 bitmap rotated 90 about (200,150) has bounds left
                    // 50, top -50 and is shifted by (-50, 50).
                    val rectF = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(rectF)
                    val left = rectF.left
                    if (left != 0.0f || rectF.top != 0.0f) {
                        matrix.postTranslate(-left, -rectF.top)
                    }
                    // Quarter turns swap the output dimensions; other rotations keep them.
                    val createBitmap = if (rotation != 90 && rotation != 270) {
                        Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(bitmap.height, bitmap.width, bitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(createBitmap).drawBitmap(bitmap, matrix, K4.l_2.a)
                    // The decoded bitmap is recycled once drawn, so only the transformed copy is
                    // returned.
                    bitmap.recycle()
                    bitmap = createBitmap
                }
                // The second argument is true when the decode downsampled or density-scaled the
                // image.
                K4.g_2(BitmapDrawable(context.resources, bitmap), options.inSampleSize > 1 || options.inScaled)
            }

            // Requests update info for the app's own package; success reaches TripleLambdaSwitch
            // kind 22 through a listener, and two UpdateCheckListener instances are registered
            // through task.d and task.a, all on the same executor.
            9 -> {
                val mainActivity = e as MainActivity
                val forceUpdateAction = mainActivity.forceUpdateAction
                val resultLauncher = mainActivity.resultLauncher
                val appUpdateManager = forceUpdateAction.appUpdateManager as com.google.android.play.core.appupdate.e_2
                val packageName = appUpdateManager.b.packageName
                val logger = com.google.android.play.core.appupdate.h_2.e
                val updateService = appUpdateManager.a
                val connection = updateService.a
                // Requests the app update info, failing with error -9 when the service is unavailable.
                val task: D7.u_2
                // With a null connection no request is sent; the error is logged only when the
                // PlayCore tag allows level 6, which is Log.ERROR.
                if (connection == null) {
                    if (Log.isLoggable("PlayCore", 6)) {
                        Be.A_2.j(logger.e, "onError(%d)", -9)
                    }
                    task = a.a_2.A(c8.a_2(-9))
                } else {
                    logger.e("requestUpdateInfo(%s)", packageName)
                    val taskSource = D7.k()
                    // The request is posted through connection.a() and completes taskSource later,
                    // while its task is taken immediately, so the listeners below run after this
                    // branch returns.
                    val request = b8.l_2(updateService, taskSource, packageName, taskSource)
                    connection.a().post(b8.l_2(connection, taskSource, taskSource, request))
                    task = taskSource.a
                }
                val onSuccess = TripleLambdaSwitch(forceUpdateAction, resultLauncher, mainActivity, 22)
                val successListener = com.google.firebase.remoteconfig.d_2(onSuccess, 13)
                val executor = D7.l_2.a
                task.e(executor, successListener)
                task.d(executor, UpdateCheckListener(forceUpdateAction, mainActivity))
                task.a(executor, UpdateCheckListener(forceUpdateAction, mainActivity))
                Unit
            }
            // Returns the target cast to AppNavigator, failing at once if another type was
            // captured.
            10 -> {
                e as AppNavigator
            }
            // Returns the target cast to BottomTabNavigator, failing at once if another type was
            // captured.
            11 -> {
                e as BottomTabNavigator
            }
            12 -> {
                (e as SearchViewModel).selectSearchMode(SearchMode.HOTEL)
                Unit
            }
            13 -> {
                L9.b_2(e as L9.c_2, 0)
            }
            14 -> {
                val scrollState = e as G.S_2
                scrollState.d().not()
            }
            15 -> {
                val descriptor = e as Le.g_2
                Ne.e0_2.f(descriptor, descriptor.k)
            }
            16 -> {
                r7.e_2.a((e as LocationProvider).context)
            }
            17 -> {
                (e as ProfileImageViewModel).onAction(ChangeScreenStateAction(ProfileImageScreen))
                Unit
            }
            18 -> {
                (e as SnsLinkViewModel).onAction(UpdateScreenStateAction(SnsLinkScreen))
                Unit
            }
            // Registers a Q3.b_2 built around the owner on the owner's own lifecycle.
            19 -> {
                val owner = e as Q3.g_2
                owner.lifecycle.a(Q3.b_2(owner))
                Unit
            }
            20 -> {
                val sheetState = e as X.s5_2
                (sheetState.c.h.value as X.t5_2) to ((sheetState.c.g as androidx.compose.runtime.g1_2).value as X.t5_2)
            }
            21 -> {
                (e as BookingOverviewViewModel).onEvent(BookingOverviewAction)
                Unit
            }
            22 -> {
                androidx.lifecycle.W_2.h(e as androidx.lifecycle.k0_2)
            }
            23 -> {
                androidx.compose.runtime.i1_2.e(e as Guests)
            }
            24 -> {
                // Starts ProviderHistoryLoader through we.I_2.p on the scope derived from the view
                // model and returns without waiting for it.
                val providerHistoryViewModel = e as ProviderHistoryViewModel
                we.I_2.p(androidx.lifecycle.W_2.i(providerHistoryViewModel), null, null, ProviderHistoryLoader(providerHistoryViewModel, null), 3)
                Unit
            }

            // Reads the deep-link Intent stored in the back-stack entry's arguments: API 33 and
            // above go through d.m_2.d, older versions use the untyped getParcelable with the
            // navigation deep-link key, and a missing bundle or intent gives null data.
            25 -> {
                val navBackStackEntry = e as E3.n_2
                val bundle = navBackStackEntry.a()
                val intent = if (Build.VERSION.SDK_INT >= 33) {
                    if (bundle != null) d.m_2.d(bundle) as Intent? else null
                } else if (bundle != null) {
                    bundle.getParcelable<Intent>("android-support-nav:controller:deepLinkIntent")
                } else {
                    null
                }
                androidx.compose.runtime.i1_2.e(intent?.data)
            }
            26 -> {
                // Builds a simple area search from the entry's code and name, passing null for the
                // first two arguments and a default Guests.
                val areaEntry = e as AreaEntry
                SearchType.AreaSearch.Companion
                val area = Area(areaEntry.areaCode, areaEntry.areaName, null)
                SearchType.AreaSearch(area).toSimpleSearch(null, null, Guests())
            }
            27 -> {
                // Starts StepEventEmitter through we.I_2.p on the scope derived from the view
                // model and returns without waiting.
                val yadoNewsFilterViewModel = e as YadoNewsFilterViewModel
                we.I_2.p(androidx.lifecycle.W_2.i(yadoNewsFilterViewModel), null, null, StepEventEmitter(yadoNewsFilterViewModel, null), 3)
                Unit
            }
            28 -> {
                // Opens a fixed campaign URL through the captured handler.
                openUrl(null, "https://portal.example/leisure/?l-id=top_subnavi_campaign", e as NavigateToHandler)
                Unit
            }

            else -> {
                // Casts the same providerDetailMediator field twice, as
                // DefaultProviderDetailMediator to read providerId and as ProviderDetailMediator
                // to pass along, so the object must be both; the API client from the app's
                // singleton component is wrapped as ProviderApiLambda kind 3.
                val dependencies = e as ProviderDetailDependencies
                val componentHolder = dependencies.component as ComponentHolder
                val mediator = dependencies.providerDetailMediator as DefaultProviderDetailMediator
                val providerDetailMediator = dependencies.providerDetailMediator as ProviderDetailMediator
                val viewModelScope = dependencies.viewModelScope as q2.a_2
                val apiClient = componentHolder.app.singleton.repository.providerApiClient()
                val apiLambda = ProviderApiLambda(apiClient, 3)
                ProviderDetailLoader(viewModelScope, providerDetailMediator, mediator.providerId, apiLambda)
            }
        }
    }
}
