package app.analytics.adapters

import android.content.Context
import com.adobe.marketing.mobile.analytics.internal.AnalyticsExtension
import com.adobe.marketing.mobile.identity.IdentityExtension
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension
import com.valvilio.tech.mobile.analytics.Event
import jp.co.valvilio.travel.andro.analytics.core.AnalyticEvent
import jp.co.valvilio.travel.andro.analytics.core.AnalyticService
import jp.co.valvilio.travel.andro.analytics.core.AnalyticServiceType
import app.search.filter.MiscLambda
import logging.AppLog
import app.dispatch2.ResultDispatcher
import strategies.LogTag

/**
 * Id 0 is Adobe; every other id is Rat, in serviceType, init and log alike.
 */
class AnalyticServiceAdapter(val id: Int) : AnalyticService {
    override val serviceType: AnalyticServiceType
        get() = when (id) {
            0 -> AnalyticServiceType.Adobe
            else -> AnalyticServiceType.Rat
        }

    override fun init(context: Context) {
        when (id) {
            0 -> {
                // Any failure during Adobe setup is only logged as a warning, so init never throws
                // for id 0.
                try {
                    // Both values come from string resources, so they must be present in the app's
                    // resources.
                    val rsid = context.getString(2131888052)
                    X4.g_2.a(rsid)

                    val analyticsExtensionConfig = mapOf(
                        "analytics.rsids" to context.getString(2131888053),
                        "analytics.offlineEnabled" to true,
                        "lifecycle.sessionTimeout" to 0
                    )
                    X4.g_2.g(analyticsExtensionConfig)

                    val extensions = listOf(
                        AnalyticsExtension::class.java,
                        IdentityExtension::class.java,
                        LifecycleExtension::class.java
                    )
                    X4.g_2.e(extensions, ResultDispatcher(28))
                    X4.g_2.d(
                        "com.adobe.eventType.generic.track",
                        "com.adobe.eventSource.requestContent",
                        ResultDispatcher(29)
                    )
                    // SwitchingHandler(0) is used here; its f method logs the same way whatever
                    // the id.
                    X4.g_2.d(
                        "com.adobe.eventType.analytics",
                        "com.adobe.eventSource.responseContent",
                        SwitchingHandler(0)
                    )
                } catch (throwable: Throwable) {
                    val logger = AppLog.logger
                    logger.tag("AdobeAnalyticService")
                    logger.warn(throwable.localizedMessage)
                }
            }
            else -> {
                // Report a missing SDK setup through the current error handler before it is replaced
                if (V8.v_2.b == null) {
                    V8.o_2.v?.invoke(B5.a_2("Analytics SDK was not initialized."))
                }
                V8.v_2.b?.b(true)
                V8.o_2.v = MiscLambda(5)
                // Unlike the Adobe branch, a missing tracker throws out of init.
                val tracker = V8.j.b ?: throw B5.a_2("RatTracker not initialized")
                val onLog = LogTag(0)
                val settings = tracker.a
                // The same LogTag instance is stored and also passed on, so both uses share one
                // handler.
                settings.g = onLog
                settings.e(onLog, null)
            }
        }
    }

    override fun log(event: AnalyticEvent) {
        when (id) {
            0 -> {
                try {
                    val params = event.getParams(AnalyticServiceType.Adobe) as Map<String, String>
                    val logger = AppLog.logger
                    logger.tag("AdobeAnalyticService ${event::class.simpleName}")
                    logger.debug("Event Name : ${event.eventName}, Event Params : $params")
                    val pageName = params["pageName"]
                    // Events without a pageName are not tracked, only logged as warnings with
                    // their params.
                    if (pageName != null) {
                        X4.g_2.f(pageName, params)
                    } else {
                        logger.tag("AdobeAnalyticService ${event::class.simpleName}")
                        logger.warn(
                            "Failed! Page Name is not exists! \nEvent Name : ${event.eventName}" +
                                ", Event Params : $params"
                        )
                    }
                } catch (throwable: Throwable) {
                    val logger = AppLog.logger
                    logger.tag("AdobeAnalyticService ${event::class.simpleName}")
                    logger.error(throwable.localizedMessage)
                }
            }
            else -> {
                val params = event.getParams(AnalyticServiceType.Rat)
                val logger = AppLog.logger
                logger.tag("RatAnalyticService ${event::class.simpleName}")
                logger.debug("Event Name : ${event.eventName}, Event Params : $params")
                // Event names get a rat. prefix, e.g. search becomes rat.search; this branch has
                // no try, so errors reach the caller.
                val mEventName = "rat.${event.eventName}"
                Event(mEventName, params).track()
            }
        }
    }
}
