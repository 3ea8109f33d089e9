package jp.co.valvilio.travel.andro.common.extension

import android.content.Context
import android.content.Intent

/**
 * Opens the system share sheet for [text], with [subject] as the message subject, if one is given.
 */
fun Context.shareIntent(text: String, subject: String? = null) {
    val send = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
        .putExtra(Intent.EXTRA_SUBJECT, subject)
    startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
