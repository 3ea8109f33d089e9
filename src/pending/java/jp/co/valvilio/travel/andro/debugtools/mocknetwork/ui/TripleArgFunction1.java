/*
 * Carries three captured values and one call argument to a handler picked by kind, and per-kind
 * casts decide how the untyped fields are read. Kind 0 treats all three fields as l0_2 states and
 * p1 as a String. Kind 1 reads a callback, a text and a state, with p1 as an Integer. Other kinds
 * feed MockItemList a c_2, two callbacks and an E_2 receiver.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui;

import F.E_2;

import androidx.compose.runtime.l0_2;

import kotlin.jvm.functions.Function1;

import qe.c_2;

// One-argument lambda over three captured values, selected by kind.
public final class TripleArgFunction1 implements Function1 {
  public final int kind;

  public final Object first;

  public final Object second;

  public final Object third;

  /**
   * Fixes kind 1, so first, second and third hold the callback, text and state types that case 1
   * casts them to.
   */
  public TripleArgFunction1(l0_2 third, String second, Function1 first) {
    this.kind = 1;
    this.first = first;
    this.second = second;
    this.third = third;
  }

  /**
   * Parameters arrive in the order third, first, second, unlike the field declarations; kind is
   * taken as given.
   */
  public TripleArgFunction1(Object third, Object first, Object second, int kind) {
    this.kind = kind;
    this.third = third;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke(Object p1) {
    int k = kind;
    switch (k) {
      case 0: return MockNetworkDetailKt$EditableJsonDisplay$2$1.EditableJsonDisplay$lambda$8$lambda$7$lambda$6$lambda$5$lambda$3((l0_2) third, (l0_2) first, (l0_2) second, (String) p1);
      case 1: Function1 callback = (Function1) first;
        String text = (String) second;
        l0_2 state = (l0_2) third;
        return MockNetworkDetailKt$EditableJsonDisplay$2$1.EditableJsonDisplay$lambda$8$lambda$7$lambda$6$lambda$3(callback, text, state, (Integer) p1);
      default: E_2 receiver = (E_2) p1;
        return MockNetworkListKt.MockItemList$lambda$3((c_2) third, (Function1) first, (Function1) second, receiver);
    }
  }
}
