package jp.co.valvilio.travel.andro.design.foundation.component

/**
 * Marks previews that the coverage report leaves out; JaCoCo skips classes and methods carrying
 * an annotation whose name contains "Generated".
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.CLASS)
annotation class ExcludeFromJacocoGeneratedReport
