package r10.one.auth.telemetry

import Va.e_2
import Wa.d_2
import yb.a_2

object SpanAttributes {
    val API_TYPE = a_2.a
    val API_ENDPOINT = a_2.b
    val API_REQUEST: e_2<String> = d_2(1, "apiRequest")
    /**
     * traceResponse adds the raw response body here only when sensitive data is allowed.
     */
    val API_RESPONSE: e_2<String> = d_2(1, "response.body")
    val CLIENT_ID: e_2<String> = d_2(1, "clientId")
    val EASY_ID: e_2<String> = d_2(1, "easyId")
    val DEVICE_ID: e_2<String> = d_2(1, "deviceId")
    val RESPONSE_STATUS = a_2.c
    val DEVICE_INFO: e_2<String> = d_2(1, "deviceInfo")
    val ID_SDK_LEVEL: e_2<String> = d_2(1, "idSdkLevel")
}
