package rules

import extension.ExtensionApi
import extension.SearchRequest
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import logging.Logger

fun sendRequests(requests: List<SearchRequest>, searchType: String, extensionApi: ExtensionApi): Int {
    try {
        val latch = CountDownLatch(1) // Initialize a CountDownLatch with a count of 1
        var requestId = 0

        // Query the extension; the callback stores the result
        extensionApi.queryEvents(
            requests.toTypedArray(),
            searchType == "ordered"
        ) { result ->
            requestId = result
            latch.countDown() // Release the latch when the callback is invoked
        }
        latch.await(1000, TimeUnit.MILLISECONDS) // Timeout after 1000 milliseconds
        return requestId
    } catch (e: Exception) {
        e.localizedMessage
        Logger.instance.level
        return 0
    }
}
