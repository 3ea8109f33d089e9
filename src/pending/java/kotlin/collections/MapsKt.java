/*
 * Provides a final class with no public constructor whose static methods each forward their
 * arguments and result to the method of the same name in MapsKt__MapsJVMKt or MapsKt__MapsKt.
 */
package kotlin.collections;

import java.util.Map;
import java.util.SortedMap;

import kotlin.Pair;

public final class MapsKt extends MapsKt___MapsKt {
    /**
     * Private, so the class is used only through its static methods.
     */
    private MapsKt() {
    }

    public static Map b(Map map) {
        return MapsKt__MapsJVMKt.b(map);
    }

    public static Map c() {
        return MapsKt__MapsJVMKt.c();
    }

    public static int d(int i) {
        return MapsKt__MapsJVMKt.d(i);
    }

    public static Map e(Pair pair) {
        return MapsKt__MapsJVMKt.e(pair);
    }

    public static SortedMap g(Map map) {
        return MapsKt__MapsJVMKt.g(map);
    }

    public static Map h() {
        return MapsKt__MapsKt.h();
    }

    public static Object i(Map map, Object obj) {
        return MapsKt__MapsKt.i(map, obj);
    }

    public static Map k(Map map, Pair pair) {
        return MapsKt__MapsKt.k(map, pair);
    }

    public static Map m(Iterable iterable) {
        return MapsKt__MapsKt.m(iterable);
    }

    public static Map o(Map map) {
        return MapsKt__MapsKt.o(map);
    }

    public static Map p(Map map) {
        return MapsKt__MapsKt.p(map);
    }
}
