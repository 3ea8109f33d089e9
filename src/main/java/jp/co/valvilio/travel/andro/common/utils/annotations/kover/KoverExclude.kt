package jp.co.valvilio.travel.andro.common.utils.annotations.kover

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/** Classes and its nested members annotated with this annotation will be excluded from the coverage reports */
@Retention(AnnotationRetention.BINARY)
annotation class KoverExclude
