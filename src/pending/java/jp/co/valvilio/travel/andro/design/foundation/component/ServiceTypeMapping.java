/*
 * Implements StateHolder by holding one WrappedState, fixed at construction and exposed as a
 * field.
 */
package jp.co.valvilio.travel.andro.design.foundation.component;

import textinput.WrappedState;

import holder.StateHolder;

public final class ServiceTypeMapping implements StateHolder {
    public final WrappedState state;

    public ServiceTypeMapping(WrappedState state) {
        this.state = state;
    }
}
