/*
 * Reads and writes Object[] slots by raw byte offset through Unsafe. indexOffset turns an index
 * into such an offset, and the three access methods take that offset directly, so a raw element
 * index must never be passed to them.
 */
package unsafe;

import sun.misc.Unsafe;

/**
 * 用途：
 *  通过sun.misc.Unsafe直接读写Object[]数组元素
 * 几个参数：
 *  indexShift (元素大小的位移量：4字节为2，8字节为3)
 *  baseOffset (element0所在的偏移量)
 */
public abstract class ObjectArrays {
    public static int indexShift;
    public static final long baseOffset;
    static {
        final Unsafe unsafe = UnsafeAccess.UNSAFE;
        final int scale = unsafe.arrayIndexScale(Object[].class);
        // Only 4- or 8-byte references are accepted; any other scale stops class loading with
        // IllegalStateException.
        if (4 == scale){
            indexShift = 2;
        } else if (8 == scale){
            indexShift = 3;
        } else {
            throw new IllegalStateException("Unknown pointer size: " + scale);
        }
        baseOffset = unsafe.arrayBaseOffset(Object[].class);
    }

    /**
     * 根据index与mask计算元素在Object[]中的偏移量
     */
    public static long indexOffset(final long index, final long mask)
    {
        // Example: with mask 7 and 4-byte references, index 10 gives 10 & 7 = 2, shifted by 2 to
        // 8, so the slot lies 8 bytes past baseOffset.
        return baseOffset + (((index & mask) << indexShift));
    }

    // 获取volatile变量的值
    public static Object getVolatile(final long indexOffset, final Object[] elements) {
        return UnsafeAccess.UNSAFE.getObjectVolatile(elements, indexOffset);
    }

    // 有序写入（延迟可见）
    public static void putOrdered(final Object[] elements, final long index, final Object value) {
        UnsafeAccess.UNSAFE.putOrderedObject(elements, index, value);
    }

    // 清除底层某位置的值
    public static void clearElement(final long index, final Object[] elements)
    {
        UnsafeAccess.UNSAFE.putObject(elements, index, null);
    }
}
