/*
 * Empty interface with no members; SearchThisArea implements it as a label item.
 */
package app.provider;

public interface LabelItem {
}
