/*
 * Orders Map entries by their String keys, null keys first; other elements throw
 * ClassCastException.
 */
package jp.co.valvilio.travel.andro.network.core

import java.util.Comparator

class BaseNetworkServiceBuildCacheKeySortedBy1<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues((o1 as Map.Entry<*, *>).key as String?, (o2 as Map.Entry<*, *>).key as String?)
}
