/*
 * Obtains the shared Unsafe instance once at class load and looks up the memory offsets of fields.
 * UNSAFE is assigned before the static block runs. The two probes in that block swallow any
 * Exception, so a missing method does not stop loading.
 */
package unsafe;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * 目的：
 *  获取 sun.misc.Unsafe 实例，并提供字段偏移量的获取方法
 */
public abstract class UnsafeAccess {
    // 获取内存中的Unsafe类
    public static final Unsafe UNSAFE = getUnsafe();

    /**
     * 探测Unsafe是否提供getAndSetObject、getAndAddLong方法，结果不保存
     */
    static {
        probeGetAndSetObject();
        probeGetAndAddLong();
    }

    public static long fieldOffset(
            final Class type,
            final String field)
    {
        try
        {
            // Only fields declared directly on type are found, not inherited ones; a missing name
            // is rethrown wrapped in RuntimeException.
            return UNSAFE.objectFieldOffset(type.getDeclaredField(field));
        }
        catch (final NoSuchFieldException ex)
        {
            throw new RuntimeException(ex);
        }
    }


    // 获取内存中的Unsafe类
    public static Unsafe getUnsafe()
    {
        try
        {
            // The static field is read with get(null) after setAccessible(true); any exception
            // here falls back to the no-argument constructor.
            final Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);

            return (Unsafe)field.get(null);
        }
        catch (final Exception ex)
        {
            try
            {
                final Constructor<Unsafe> constructor = Unsafe.class.getDeclaredConstructor();
                constructor.setAccessible(true);
                return constructor.newInstance();
            }
            catch (final Exception ex2)
            {
                // If both ways fail, only the second exception is carried in the RuntimeException,
                // and loading UnsafeAccess then fails because UNSAFE is set during class
                // initialisation.
                throw new RuntimeException(ex2);
            }
        }
    }

    public static void probeGetAndAddLong()
    {
        try
        {
            Unsafe.class.getMethod("getAndAddLong", new Class[]{Object.class, long.class, long.class});
        }
        catch (final Exception ex)
        {
            return;
        }
    }

    public static void probeGetAndSetObject()
    {
        try
        {
            Unsafe.class.getMethod("getAndSetObject", new Class[]{Object.class, long.class, Object.class});
        }
        catch (final Exception ex)
        {
            return;
        }
    }
}
