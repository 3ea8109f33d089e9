/*
 * Forwards a MapBuilder and an iterator path to BuilderIterator, adding no behavior.
 */
package app.collection;

import trie.NodeIterator;

public final class ArrayMapKeyIterator extends BuilderIterator {
    public ArrayMapKeyIterator(MapBuilder builder, NodeIterator[] path) {
        super(builder, path);
    }
}
