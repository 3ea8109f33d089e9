/*
 * Holds ten shared composable function values. Each is built once, when the object initializes, by
 * passing one singleton lambda instance, the flag false and a fixed integer to r_2. Callers read
 * them through the fields or the matching getters, so every call site gets the same instance. The
 * fields are var, so a reassignment is seen by all later readers.
 */
package jp.co.valvilio.travel.andro.design.foundation.component

import androidx.compose.runtime.Composer
import i0.r_2

// Classes to capture composable lambda instances.

object `ComposableSingletons$BannerKt` {
    /**
     * Field numbers do not follow the class suffixes. lambda_1 wraps $1, lambda_2 through lambda_9
     * wrap $3 through $10, and lambda_10 wraps $2.
     */
    @JvmField
    var lambda_1: Function2<Composer, Int, Unit> = r_2(`ComposableSingletons$BannerKt$1`.INSTANCE, false, 2142137789)

    @JvmField
    var lambda_2: Function2<Composer, Int, Unit> = r_2(`ComposableSingletons$BannerKt$3`.INSTANCE, false, 1058196917)

    @JvmField
    var lambda_3: Function2<Composer, Int, Unit> = r_2(`ComposableSingletons$BannerKt$4`.INSTANCE, false, 711861330)

    @JvmField
    var lambda_4: Function2<Composer, Int, Unit> = r_2(`ComposableSingletons$BannerKt$5`.INSTANCE, false, -1611940111)

    @JvmField
    var lambda_5: Function2<Composer, Int, Unit> = r_2(`ComposableSingletons$BannerKt$6`.INSTANCE, false, 75465060)

    @JvmField
    var lambda_6: Function2<Composer, Int, Unit> = r_2(`ComposableSingletons$BannerKt$7`.INSTANCE, false, 1723972007)

    @JvmField
    var lambda_7: Function2<Composer, Int, Unit> = r_2(`ComposableSingletons$BannerKt$8`.INSTANCE, false, -617974360)

    @JvmField
    var lambda_8: Function2<Composer, Int, Unit> = r_2(`ComposableSingletons$BannerKt$9`.INSTANCE, false, -1099839509)

    @JvmField
    var lambda_9: Function2<Composer, Int, Unit> = r_2(`ComposableSingletons$BannerKt$10`.INSTANCE, false, -1138550429)

    @JvmField
    var lambda_10: Function2<Composer, Int, Unit> = r_2(`ComposableSingletons$BannerKt$2`.INSTANCE, false, -2037374874)

    /**
     * Each getter returns its field's current value rather than the one set at startup. The
     * getters are ordered as strings: 1, 10, 2 and so on.
     */
    fun `getLambda_1$foundation_release`(): Function2<Composer, Int, Unit> = lambda_1

    fun `getLambda_10$foundation_release`(): Function2<Composer, Int, Unit> = lambda_10

    fun `getLambda_2$foundation_release`(): Function2<Composer, Int, Unit> = lambda_2

    fun `getLambda_3$foundation_release`(): Function2<Composer, Int, Unit> = lambda_3

    fun `getLambda_4$foundation_release`(): Function2<Composer, Int, Unit> = lambda_4

    fun `getLambda_5$foundation_release`(): Function2<Composer, Int, Unit> = lambda_5

    fun `getLambda_6$foundation_release`(): Function2<Composer, Int, Unit> = lambda_6

    fun `getLambda_7$foundation_release`(): Function2<Composer, Int, Unit> = lambda_7

    fun `getLambda_8$foundation_release`(): Function2<Composer, Int, Unit> = lambda_8

    fun `getLambda_9$foundation_release`(): Function2<Composer, Int, Unit> = lambda_9
}
