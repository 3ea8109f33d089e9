/*
 * Carries a SingleEvent error as a ModifierHolder; equality compares only that error.
 */
package app.provider

import jp.co.valvilio.travel.andro.common.utils.SingleEvent

data class Failed(val error: SingleEvent) : ModifierHolder
