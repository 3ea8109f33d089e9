/*
 * Serializable filter chip for a topic and how many times it occurs; the label shows both, while
 * equality and hashing consider only the topic name.
 */
package app.review.models

import jp.co.valvilio.travel.andro.common.utils.annotations.MessageConstructable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("jp.co.valvilio.travel.andro.review.common.data.models.Review.Topic")
class Topic(
    val topicName: String,
    val count: Int
) : FilterChipItem {
    /**
     * Example: topicName " Beach " with count 3 gives the label "Beach (3)".
     */
    override fun toMessage(): MessageConstructable = MessageConstructable.StringConstant("${topicName.trim()} ($count)")

    /**
     * Only topicName is compared, so two topics that differ only in count are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Topic) return false
        return topicName == other.topicName
    }

    /**
     * A constant hash stays consistent with equals, which ignores count.
     */
    override fun hashCode(): Int {
        return 1
    }

    override fun toString(): String {
        return "Topic(topicName=$topicName, count=$count)"
    }
}
