/*
 * Adds nothing to MapIterator; it only forwards the map and the iterator path.
 */
package app.collection;

import trie.MapIterator;
import trie.NodeIterator;

public final class ArrayMapIterator extends MapIterator {
    public ArrayMapIterator(TrieMap map, NodeIterator[] path) {
        super(map, path);
    }
}
