/*
 * Returns the NavigationState serializer by reading the class's serializerLazy value and casting
 * it to KSerializer; nothing is built here.
 */
package app.search.filter;

import jp.co.valvilio.travel.andro.home.ui.NavigationState;

import kotlinx.serialization.KSerializer;

public final class NavigationStateSerializerHolder {
    public final KSerializer serializer() {
        return (KSerializer) NavigationState.serializerLazy.getValue();
    }
}
