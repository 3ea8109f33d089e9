package app.share

import android.content.Context
import android.content.Intent
import android.provider.CalendarContract

/**
 * カレンダーイベントの追加画面を表示させる
 *
 * Insert an event into the calendar
 *
 * @param context コンテキスト
 * @param title イベントのタイトル
 * @param location 場所
 * @param description 説明
 * @param beginTime 開始日時
 * @param endTime 終了日時
 * @param allDay 1日を通して連続的に開催されるかどうか
 */
fun insertCalendarEvent(context: Context, title: String, location: String = "", description: String,
                        beginTime: Long, endTime: Long, allDay: Boolean = false) {
    val intent = Intent(Intent.ACTION_INSERT)
    intent.data = CalendarContract.Events.CONTENT_URI
    intent.putExtra(CalendarContract.Events.TITLE, title)
    // An empty location or description is not put into the intent at all.
    if (location.isNotEmpty()) intent.putExtra(CalendarContract.Events.EVENT_LOCATION, location)
    if (description.isNotEmpty()) intent.putExtra(CalendarContract.Events.DESCRIPTION, description)
    intent.putExtra(CalendarContract.Events.ALL_DAY, allDay)
    // Both times are given in milliseconds since the epoch, as CalendarContract expects.
    intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime)
    intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
    // If no app can handle ACTION_INSERT, the exception is swallowed and the caller gets no
    // signal.
    try {
        context.startActivity(intent)
    } catch (e: Exception) {
        // 起動できない場合は何もしない
    }
}
