/*
 * Calendar systems CalendarDate can build. The Ethiopic and Islamic variants share one ICU class
 * per family and differ by a setting.
 */
package jp.co.valvilio.travel.andro.common.utils.date

enum class CalendarType {
    BUDDHIST, CHINESE, COPTIC, ETHIOPIC, ETHIOPIC_AMETE_ALEM, GREGORIAN, HEBREW, INDIAN, ISLAMIC_ASTRONOMICAL, ISLAMIC_TABULAR_FRIDAY_ORIGIN, ISLAMIC_TABULAR_THURSDAY_ORIGIN, ISLAMIC_UMM_AL_QURA, JAPANESE
}
