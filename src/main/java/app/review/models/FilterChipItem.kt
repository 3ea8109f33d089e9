package app.review.models

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable

/**
 * A review filter option drawn as a chip (Topic, Keyword, the option enums); written from its
 * callers: each gives the chip's text.
 */
interface FilterChipItem {
    fun toMessage(): MessageConstructable
}
