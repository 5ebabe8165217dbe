/*
 * Treats only null and a String equal to "" as empty, so whitespace and empty collections are not.
 */
package ralbero.utils;

public class Lang {

    public static boolean isEmpty(Object obj) {
        return obj == null || "".equals(obj);
    }
}
