package provider.data

import jp.co.valvilio.travel.andro.provider.data.YadoNewsTag
import kotlinx.serialization.Serializable

/**
 * 宿ニュースに紐づくタグを表す
 */
@Serializable
data class YadoNewsTagUsage(
    // 紐づくタグ
    val tag: YadoNewsTag,
    // このタグに紐づく宿ニュースの件数
    val linkedYadoNewsCount: Int,
)
