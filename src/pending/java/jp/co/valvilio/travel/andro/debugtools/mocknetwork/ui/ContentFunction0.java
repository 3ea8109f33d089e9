/*
 * Captures a title string and a Function2 content. When invoked with no arguments, it passes both
 * to one of three handlers chosen by kind: 0 for the collapsible request body card, 1 and 2 for
 * EditableJsonDisplay lambdas.
 */
package jp.co.valvilio.travel.andro.debugtools.mocknetwork.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// No-argument lambda over a title and content, selected by kind.
public final class ContentFunction0 implements Function0 {
  public final int kind;

  public final Function2 content;

  public final String title;

  public ContentFunction0(Function2 content, String title, int kind) {
    this.kind = kind;
    this.content = content;
    this.title = title;
  }

  @Override
  public final Object invoke() {
    int k = kind;
    switch (k) {
      case 0: return MockNetworkDetailKt$CollapsibleRequestBodyCard$2.CollapsibleRequestBodyCard$lambda$1(title, content);
      case 1: return MockNetworkDetailKt.EditableJsonDisplay$lambda$4(title, content);
      // Any kind other than 0 or 1, including values above 2, lands here.
      default: return MockNetworkDetailKt.EditableJsonDisplay$lambda$8$lambda$0(title, content);
    }
  }
}
