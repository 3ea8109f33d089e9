package jp.co.valvilio.travel.andro.common.extension

/** Replaces each `{key}` placeholder with its value. */
fun String.replace(vararg params: Pair<String, Any>): String =
    params.fold(this) { text, (key, value) -> text.replace("{$key}", value.toString()) }

/** Replaces the first `{...}` placeholder with the value. */
fun String.replaceOne(value: Any): String = replaceFirst(Regex("\\{[^}]*\\}"), Regex.escapeReplacement(value.toString()))
