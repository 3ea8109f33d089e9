/*
 * Walks a flat buffer in which each entry takes two slots, key at index and value at index + 1,
 * and yields whole entries, keys or values according to kind.
 */
package app.collection;

import androidx.collection.C_2;

import trie.NodeIterator;

public final class ArrayMapEntryIterator extends NodeIterator {
    // What next() yields: 0 = key/value entry, 1 = key, anything else = value.
    public final int kind;

    public ArrayMapEntryIterator(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                {
                    // Every call advances index by 2. At index 4, for example, kind 0 wraps
                    // buffer[4] and buffer[5], kind 1 returns buffer[4] and any other kind returns
                    // buffer[5].
                    int index = this.index;
                    this.index = index + 2;
                    Object[] buffer;
                    return new C_2(2, (buffer = this.buffer)[index], buffer[index + 1]);
                }
            case 1:
                {
                    int index = this.index;
                    this.index = index + 2;
                    return this.buffer[index];
                }
            default:
                {
                    int index = this.index;
                    this.index = index + 2;
                    return this.buffer[index + 1];
                }
        }
    }
}
