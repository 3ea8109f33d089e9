/*
 * Wraps the receiving CurrentContext in a new ContextElement.
 */
package channel.adapter

import context.CurrentContext

fun CurrentContext.wrap(): ContextElement = ContextElement(this)
