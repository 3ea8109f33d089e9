/*
 * Packs several unrelated callbacks into one class that implements many listener and function
 * interfaces. The switchingId given at construction picks which branch each method takes, so one
 * instance acts as one specific handler. The branches cover state notifications, value extraction
 * in apply, building segments from bounds, reflective loading of media extractor constructors,
 * logging an Adobe analytics response, and the SDK ready callback. An id that matches no listed
 * case falls into each method's else branch rather than being rejected. The id is the only state
 * the class keeps.
 */
package app.analytics.adapters

import bookmarks.BookmarkUiState
import bookmarks.ResponseStatus
import com.google.android.gms.internal.measurement.K1
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import comments.CommentSectionKt
import images.ImageState
import items.CancelInfoFactory
import items.ItemKeyFunctions
import items.ItemKeySet
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import logging.AppLog
import meals.AdultMealOptionResponse
import payloads.PayloadHolder
import plans.BookmarkActionState
import plans.BookmarkPlans
import plans.Composer
import app.auth.session2.PushDisableListener
import segments.BookmarkActionAdded
import segments.BookmarkActionRemoveFailed
import segments.BookmarkActionRemoved
import segments.CrossingState
import segments.SegmentBound
import snapshot.GetCampaignBannerConfigUseCase
import typeinfo.TypeInfoFactory

class SwitchingHandler(val switchingId: Int) :
    X4.a_2,
    CommentSectionKt,
    AdultMealOptionResponse,
    ImageState,
    Composer,
    U2.p_2,
    BookmarkUiState,
    SFMCSdkReadyListener {

    /**
     * Ids 20 to 23 forward to the matching state callback. Every other id, including ids meant for
     * other methods, resets the state, and flag never affects the choice.
     */
    override fun handle(state: BookmarkActionState, plans: BookmarkPlans, flag: Boolean) {
        when (switchingId) {
            20 -> state.onAdded(plans)
            21 -> state.onRemoved(plans)
            22 -> state.onChanged(plans)
            23 -> state.onCleared()
            else -> state.onReset()
        }
    }

    override fun accept(value: Any?) {
        (value as CancelInfoFactory).target.javaClass
    }

    override fun apply(input: Any?): Any? {
        return when (switchingId) {
            2 -> {
                // Passes a SwitchingHandler(4) as the mapper, whose apply for id 4 reads c from an
                // s2.L_2 input. The mapped items then go to k8.E_2.n.
                val keySet: ItemKeySet = (input as ItemKeyFunctions).keySet()
                val mapper = SwitchingHandler(4)
                k8.E_2.n(
                    k8.p_2.u(
                        keySet.items,
                        mapper
                    )
                )
            }
            // Each branch casts input to the type it expects, so an id paired with the wrong input
            // throws ClassCastException. Id 6 reads a PayloadHolder's first value, and unlisted
            // ids read its second.
            1 -> (input as U2.m_2).c().javaClass.simpleName
            6 -> (input as PayloadHolder).first
            4 -> (input as s2.L_2).c
            else -> (input as PayloadHolder).second
        }
    }

    override fun b(): Array<U2.m_2> {
        return when (switchingId) {
            26 -> arrayOf<U2.m_2>(Z2.b_2())
            else -> arrayOf<U2.m_2>(a3.b_2())
        }
    }

    override fun onResponse(response: GetCampaignBannerConfigUseCase?) {
        // A null response returns before release, so release runs only for a response that
        // arrived, whatever its status code.
        if (response == null) {
            val status = ResponseStatus.current.value
            return
        }
        if (response.statusCode() == 200) {
            val status = ResponseStatus.current.value
        } else {
            response.statusCode()
            val status = ResponseStatus.current.value
        }
        response.release()
    }

    override fun canRetry(): Boolean {
        return false
    }

    override fun f(event: Any?) {
        val analyticsResponse = event as X4.b_2
        try {
            var dataInResponse = analyticsResponse.e
            // Removing keys from a copy leaves the response's own map unchanged. The copy then
            // holds only the remaining entries.
            val copyData = dataInResponse.toMutableMap()
            val hitUrl = copyData.remove("hitUrl")
            val hitHost = copyData.remove("hitHost")
            val analyticsServerResponse = copyData.remove("analyticsserverresponse")

            val logger = AppLog.logger
            logger.tag("AdobeAnalytics")
            val dataToLog = StringBuilder().apply {
                // For example, with e = {hitUrl=u, x=1} the line starts
                // AdobeResponse:hitUrl=u|hitHost=null|analyticsserverresponse=null|data={x=1}|,
                // since a missing key prints as null.
                append("AdobeResponse:")
                    .append("hitUrl=$hitUrl|")
                    .append("hitHost=$hitHost|")
                    .append("analyticsserverresponse=$analyticsServerResponse|")
                    .append("data=$copyData|")
                    .append("uId=${analyticsResponse.b}|")
                    .append("resId=${analyticsResponse.g}|")
                    .append("pId=${analyticsResponse.h}")
            }.toString()
            logger.info(dataToLog)
        } catch (e: Exception) {
            val logger = AppLog.logger
            logger.tag("AdobeAnalytics")
            logger.exception("Exception in logging", arrayOf<Any>(), e)
            logger.tag("AdobeAnalytics")
            val dataToLog = StringBuilder().apply {
                append("AdobeResponse:")
                    .append("data=${analyticsResponse.e}|")
                    .append("uId=${analyticsResponse.b}|")
                    .append("resId=${analyticsResponse.g}|")
                    .append("pId=${analyticsResponse.h}")
            }.toString()
            logger.info(dataToLog)
        }
    }

    fun resolveSegment(segmentInfo: K1): BookmarkActionRemoveFailed? {
        return when (switchingId) {
            // Ids 10 and 11 build the segment straight from the edit's bounds, marked crossed only
            // for CROSSED. Id 11 then normalizes it against segmentInfo.
            10 -> {
                val splitEdits = segmentInfo.g as BookmarkActionAdded
                val start = splitEdits.boundAt(splitEdits.start)
                val end = splitEdits.boundAt(splitEdits.end)
                BookmarkActionRemoveFailed(start, end, segmentInfo.c() === CrossingState.CROSSED)
            }
            11 -> {
                val splitEdits = segmentInfo.g as BookmarkActionAdded
                val start = splitEdits.boundAt(splitEdits.start)
                val end = splitEdits.boundAt(splitEdits.end)
                val crossingSegment =
                    BookmarkActionRemoveFailed(start, end, segmentInfo.c() === CrossingState.CROSSED)
                TypeInfoFactory.normalize(crossingSegment, segmentInfo)
            }
            12 -> TypeInfoFactory.resolve(segmentInfo, BookmarkActionRemoved.DEFAULT)
            13 -> TypeInfoFactory.resolve(segmentInfo, BookmarkActionRemoved.ALTERNATE)
            else -> {
                // Reuses the segment cached in f, and resolves with DEFAULT when none exists yet.
                var ret = segmentInfo.f as BookmarkActionRemoveFailed?
                if (null == ret) {
                    ret = TypeInfoFactory.resolve(segmentInfo, BookmarkActionRemoved.DEFAULT)
                } else {
                    // Adjust the moving bound of the previous segment and rebuild it only if that bound changed
                    val splitEdits = segmentInfo.g as BookmarkActionAdded
                    val forward = segmentInfo.e
                    var previous: SegmentBound = ret.end
                    var start: SegmentBound = ret.start
                    val adjusted: SegmentBound
                    val end: SegmentBound
                    // Forward edits move the start and compare against the old start while keeping
                    // the old end. Backward edits move the end and compare against the old end.
                    // For example, forward with the start at offset 5, the end at 9 and an
                    // adjusted start at 3 gives a segment from 3 to 9.
                    if (forward) {
                        adjusted = TypeInfoFactory.adjustBound(segmentInfo, splitEdits, start)
                        end = previous
                        previous = start
                        start = adjusted
                    } else {
                        adjusted = TypeInfoFactory.adjustBound(segmentInfo, splitEdits, previous)
                        end = adjusted
                    }
                    // An unchanged bound keeps the cached segment. Since && binds tighter than ||,
                    // the flag is CROSSED, or COLLAPSED with the start offset above the end
                    // offset, such as 7 and 4.
                    if (adjusted != previous) {
                        ret = TypeInfoFactory.normalize(
                            BookmarkActionRemoveFailed(
                                start,
                                end,
                                segmentInfo.c() === CrossingState.CROSSED ||
                                    segmentInfo.c() === CrossingState.COLLAPSED &&
                                    start.offset > end.offset
                            ),
                            segmentInfo
                        )
                    }
                }
                ret
            }
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun loadExtractorConstructor(): Constructor<*>? {
        // Only id 15 may return null. Every other id loads the MIDI extractor's no-arg
        // constructor, and a missing class throws ClassNotFoundException to the caller.
        return when (switchingId) {
            15 -> {
                val flacClass = Class.forName("androidx.media3.decoder.flac.FlacLibrary")
                // isAvailable is invoked as a static method. Comparing with true treats a null or
                // non-Boolean result as unavailable.
                if (true == flacClass.getMethod("isAvailable").invoke(null)) {
                    Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                        .asSubclass(U2.m_2::class.java)
                        .getConstructor(Integer.TYPE)
                } else {
                    null
                }
            }
            else -> Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                .asSubclass(U2.m_2::class.java)
                .getConstructor()
        }
    }

    override fun ready(sdk: SFMCSdk) {
        // Once the SDK reports ready, the shared PushDisableListener instance is handed to it
        // through mp.
        sdk.mp(PushDisableListener.INSTANCE)
    }
}
