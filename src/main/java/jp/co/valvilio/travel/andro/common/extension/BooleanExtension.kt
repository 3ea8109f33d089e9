package jp.co.valvilio.travel.andro.common.extension

/** true as 1 and false as 0, as the SQLite flag columns store them. */
fun Boolean.toLong(): Long = if (this) 1L else 0L

/** 1 as true, anything else (0 or null) as false, as the SQLite flag columns store them. */
fun Long?.toBoolean(): Boolean = this == 1L

/** null as false. */
fun Boolean?.orFalse(): Boolean = this ?: false
