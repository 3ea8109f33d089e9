/*
 * Label passes its string straight to LabelBase and adds no members.
 */
package app.label;

public final class Label extends LabelBase {
  public Label(String str) {
    super(str);
  }
}
