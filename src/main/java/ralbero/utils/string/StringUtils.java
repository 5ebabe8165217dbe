/*
 * Treats only null and the empty string as empty; a string of spaces is not.
 */
package ralbero.utils.string;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || "".equals(str);
    }
}
