/*
 * Appends a new constant to an existing enum type at run time through reflection and returns it.
 * addToEnum delegates to addToEnumIndex. That method picks a declared constructor by its parameter
 * count and builds the constant through the runtime's reflection factory, using the next free
 * ordinal. It then replaces the enum's static array of constants with a copy one element longer,
 * written through setFinalStatic. Every literal it needs, such as field names and error messages,
 * comes from stringConstants, which the static block fills by DES-decrypting Base64 text, while
 * intConstants supplies the small integers used as indexes, sizes and masks.
 */
package ru.quateria.customaddons.common.utils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EnumUtils {
    /**
     * Four decrypted texts: a suffix for the ClassCastException message, the name of the static
     * field read as Enum[], the message for a missing constructor, and the name of the Field
     * member whose int is lowered in setFinalStatic.
     */
    private static String[] stringConstants;
    /**
     * Seven integers: slots 0 to 3 hold 0 to 3, slot 4 holds the modifier mask -17, slot 5 holds
     * the string table size 4 and slot 6 holds the DES key length 8.
     */
    private static int[] intConstants;

    static {
        // Must run first, because initStringConstants sizes its array from intConstants and
        // decryptDes reads the key length and cipher mode from it.
        initIntConstants();
        initStringConstants();
    }

    /**
     * Add an enum instance to the enum class given
     *
     * @param enumType  the enum type
     * @param enumName  the enum name
     * @param paramValues   parameter values
     * @return the newly created enum value
     */
    public static Enum<?> addToEnum(Class<? extends Enum<?>> enumType, String enumName, Object[] paramValues) throws IllegalAccessException, NoSuchFieldException, InstantiationException, InvocationTargetException, ClassNotFoundException, NoSuchMethodException {
        // intConstants[0] is 0, so the index passed along is always 0.
        return addToEnumIndex(enumType, enumName, paramValues, intConstants[0x51 ^ 0x51]);
    }

    /**
     * Add an enum instance to the enum class given
     *
     * @param enumType  the enum type
     * @param enumName  the enum name
     * @param paramValues   parameter values
     * @param index  unused
     * @return the newly created enum value
     */
    public static Enum<?> addToEnumIndex(Class<? extends Enum<?>> enumType, String enumName, Object[] paramValues,
                                    int index) throws NoSuchFieldException, InvocationTargetException, InstantiationException, IllegalAccessException, ClassNotFoundException, NoSuchMethodException {
        // Rejects any class not assignable to Enum before reflection touches it; the message is
        // the class name followed by the decrypted suffix.
        if (!Enum.class.isAssignableFrom(enumType)) {
            throw new ClassCastException(enumType.getName() + stringConstants[intConstants[0xC2 ^ 0xC2]]);
        }
        // This field is read twice below as an Enum[]: once to take the next ordinal and once as
        // the source of the enlarged copy.
        final Field values = enumType.getDeclaredField(stringConstants[intConstants[0x50 ^ 0x51]]);
        // intConstants[4] is -17, which is nonzero, so this is setAccessible(true).
        values.setAccessible(intConstants[0x6E ^ 0x6A] != 0);
        Constructor<?> bestMatch = null;
        final Constructor<?>[] constructors = enumType.getDeclaredConstructors();
        final int length = constructors.length;
        // Keeps the first constructor, in the order getDeclaredConstructors returns them, whose
        // count matches.
        int i = intConstants[0];
        while (isLessThan(i, length)) {
            final Constructor<?> constructor = constructors[i];
            // the first two constructor parameters are the constant's name and ordinal
            if (!isEqual(constructor.getParameterCount() - intConstants[2], paramValues.length)) {
                ++i;
                if (-" ".length() >= 0) {
                    return null;
                }
                continue;
            } else {
                bestMatch = constructor;
                if (((49 + 121 - 29 + 11 ^ 100 + 18 - -67 + 10) & (0xd8 ^ 0xbf ^ (0x89 ^ 0xb5) ^ -" ".length())) != 0) {
                    return null;
                }
                break;
            }
        }
        // Reached when no constructor has exactly paramValues.length + 2 parameters.
        if (isNull(bestMatch)) {
            throw new RuntimeException(stringConstants[intConstants[2]]);
        }
        bestMatch.setAccessible(intConstants[0x33 ^ 0x37] != 0);
        // Arguments are laid out as name, ordinal, then the caller's values shifted right by two.
        final Object[] parms = new Object[paramValues.length + intConstants[2]];
        parms[intConstants[0x6F ^ 0x6F]] = enumName;
        // The ordinal is the current number of constants: with three existing constants the new
        // one gets ordinal 3 and later lands at index 3 of the enlarged array, so its ordinal
        // equals its position.
        parms[intConstants[0x60 ^ 0x61]] = ((Enum[])values.get(null)).length;
        System.arraycopy(paramValues, intConstants[0], parms, intConstants[0x7E ^ 0x7C], paramValues.length);
        // Constructor.newInstance refuses enum types, so the Java 8 runtime's own constructor
        // accessor builds the constant.
        final Object factory = Class.forName("sun.reflect.ReflectionFactory").getMethod("getReflectionFactory").invoke(null);
        final Object accessor = factory.getClass().getMethod("newConstructorAccessor", Constructor.class).invoke(factory, bestMatch);
        final Enum<?> newInstance = (Enum)Class.forName("sun.reflect.ConstructorAccessor").getMethod("newInstance", Object[].class).invoke(accessor, (Object)parms);
        final Enum<?>[] original = (Enum[])values.get(null);
        // The copy keeps every existing constant at its position; only the added last slot,
        // tmp.length - 1, receives the new constant.
        final Enum<?>[] tmp = Arrays.copyOf(original, original.length + intConstants[0x6D ^ 0x6C]);
        tmp[tmp.length - intConstants[1]] = newInstance;
        // Written through setFinalStatic, which clears the final flag before setting, instead of
        // calling values.set directly.
        setFinalStatic(values, tmp);
        return newInstance;
    }
    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }
    private static boolean isNull(final Object o) {
        return o == null;
    }
    /**
     * Makes a static field writable by lowering the modifiers int stored inside the Field object,
     * then sets it with a null receiver, so field must be static.
     */
    private static void setFinalStatic(Field field, Object value) throws NoSuchFieldException, IllegalAccessException {
        field.setAccessible(true);
        Field modifiersField = Field.class.getDeclaredField(stringConstants[intConstants[0xE ^ 0xD]]);
        modifiersField.setAccessible(true);
        // -17 has every bit set except 0x10, Modifier.FINAL, so only the final flag is cleared and
        // all other modifiers are kept.
        modifiersField.setInt(field, field.getModifiers() & intConstants[4]);
        field.set(null, value);
    }
    /**
     * Each expression reduces to a small number; for example slot 5 is (131+76-48+9) ^
     * (151+122-264+163) = 168 ^ 172 = 4.
     */
    private static void initIntConstants() {
        (intConstants = new int[7])[0x6D ^ 0x6D] = (0xcf ^ 0xc4) & ~(0x99 ^ 0x92);
        intConstants[0x6A ^ 0x6B] = " ".length();
        intConstants[0xC3 ^ 0xC1] = "  ".length();
        intConstants[0x4F ^ 0x4C] = "   ".length();
        intConstants[4] = -(5 ^ 0x14);
        intConstants[0x39 ^ 0x3C] = 131 + 76 - 48 + 9 ^ 151 + 122 - 264 + 163;
        intConstants[0x11 ^ 0x17] = (0x56 ^ 0x5E);
    }
    /**
     * Fills slots 0 to 3 in order; a slot whose decryption fails is left null, because decryptDes
     * returns null.
     */
    private static void initStringConstants() {
        (stringConstants = new String[intConstants[0xB ^ 0xE]])[intConstants[0x10 ^ 0x10]] = decryptDes("5tZry2PX7B1zjNTIs3dgwjTvqpZ+BX8m", "JNsaR");
        stringConstants[intConstants[0x7 ^ 0x6]] = decryptDes("bxqCHBZplhk=", "RYIvk");
        stringConstants[intConstants[0x2 ^ 0x0]] = decryptDes("V9FtPp+rxp4OB2i5C+QfWrgLH7NXqx2Q", "evORq");
        stringConstants[intConstants[3]] = decryptDes("i781mBPPzfwMWHzkXsssNQ==", "GTowE");
    }

    /**
     * Decodes Base64, then decrypts with single DES using the provider's default transformation
     * for "DES"; the key is the first 8 bytes (intConstants[6]) of the MD5 digest of the UTF-8
     * password.
     */
    private static String decryptDes(final String data, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[6]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[0xC4 ^ 0xC6], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // Any failure is printed and turned into a null result instead of a thrown exception.
            e.printStackTrace();
            return null;
        }
    }
}
