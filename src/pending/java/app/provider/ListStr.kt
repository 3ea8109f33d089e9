package app.provider

// Script reading the selected rate order list and the hotel number from the page.
data class ListStr(
    override val script: String = "document.getElementById('ratOrderList').value + \";\" + rt.hotelNo",
    val onOutput: AnalyticsDispatcher,
    val verifyResult: AnalyticsDispatcher,
    val onResult: AnalyticsEventHandler,
) : ScriptCommand()
