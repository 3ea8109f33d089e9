package app.booking

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import jp.co.valvilio.travel.andro.OneAppApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInData

/** Step two's own questions, walked from the launcher (BookingWalk). */
@RunWith(RobolectricTestRunner::class)
@Config(application = OneAppApplication::class, qualifiers = "w411dp-h891dp")
class BookingStepTwoWalkTest : BookingWalk() {
    /** A ryokan taking pets: its required question unanswered is marked, the check-in time is chosen on its sheet, the pet question opens. */
    @Test
    fun aRyokansStepTwoAsksItsQuestionsAndTheCheckInTime() {
        val hotel = StandInData.accommodation(1006)!!
        val room = hotel.rooms.first()
        val plan = hotel.plans.first { it.roomCode == room.code }
        toStepTwo(listOf("Kanto", "Kanagawa", "Hakone"), hotel, room, plan)
        // The page opens on the accommodation's image under its header (the code's BookingHeaderLayout): the questions lie below.
        waitFor({ texts() }) { hotel.name in texts() && "チェックイン時間" in texts() }
        scrollDown()
        waitFor({ texts() }) { "How will you arrive (car, train or bus)?" in texts() }
        // The answer typed, then cleared: marked as required; answered again: no mark.
        fun answer(text: String) = nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        answer("By train")
        waitFor({ texts() }) { "By train" in texts() }
        answer("")
        waitFor({ texts() }) { "回答を入力してください" in texts() }
        answer("By train")
        waitFor({ texts() }) { "回答を入力してください" !in texts() }
        // No time chosen: the field asks for one; its sheet's 18:00 fills it.
        tap("チェックイン時間を選択してください")
        tap("18:00")
        waitFor({ texts() }) { "18:00" in texts() && "チェックイン時間を選択してください" !in texts() && "チェックイン時間選択" !in texts() }
        tap("ペットを連れて宿泊する")
        waitFor({ texts() }) { "Which pet (kind and size) will stay with you?" in texts() }
    }
}
