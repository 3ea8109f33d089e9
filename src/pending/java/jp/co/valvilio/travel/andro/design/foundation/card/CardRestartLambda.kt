/*
 * Stores a card's arguments so Compose can call that card again through invoke, which dispatches
 * on kind to the guest card helper or to CouponCard. The primary constructor is private, so the
 * two public constructors are the only way to build an instance. They differ only in the order of
 * their parameters, and that order alone sets kind to 0 or 1.
 */
package jp.co.valvilio.travel.andro.design.foundation.card

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.reservation.ui.CouponCard

/**
 * Recomposition callback shared by the guest card (kind 0) and the coupon card (kind 1).
 */
class CardRestartLambda private constructor(
   @JvmField val kind: Int,
   @JvmField val modifier: Modifier,
   @JvmField val content: Function3<Any?, Composer, Int, Unit>,
   @JvmField val changed: Int,
   @JvmField val changedDefault: Int
) :
   Function2<Composer, Int, Any?> {
   /**
    * Putting the modifier first selects kind 1, the CouponCard branch.
    */
   constructor(
      modifier: Modifier,
      content: Function3<Any?, Composer, Int, Unit>,
      changed: Int,
      changedDefault: Int,
    ) : this(1, modifier, content, changed, changedDefault)
    /**
     * Putting the content first selects kind 0, the guest card branch.
     */
    constructor(
        content: Function3<Any?, Composer, Int, Unit>,
        modifier: Modifier,
        changed: Int,
        changedDefault: Int,
    ) : this(0, modifier, content, changed, changedDefault)


    override fun invoke(composer: Composer, intValue: Int): Any? {
       return when (kind) {
           0 -> invokeTravelGuestCardLambda(
                  this.content,
                  this.modifier,
                  this.changed,
                  this.changedDefault,
                  composer,
                  intValue
              )

               else -> {
                  // Setting the lowest bit of changed marks the restarted call as forced, so
                  // CouponCard recomposes instead of skipping.
                  val changed1 = updateChangedFlags(this.changed or 1)
                  CouponCard(
                     this.modifier,
                     this.content,
                     composer,
                     changed1,
                     this.changedDefault
                  )
                  Unit
               }
         }
   }
}
