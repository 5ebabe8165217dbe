/*
 * Formats and parses dates in the yyyy-MM-dd HH:mm:ss pattern using the default time zone.
 */
package ralbero.utils.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtils {
    private static final String LONG_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getNowTime() {
        // A new SimpleDateFormat per call, since instances are not thread-safe and none is shared
        // here.
        return new SimpleDateFormat(LONG_PATTERN).format(getNow());
    }

    public static Date longStrToDate(String str) {
        try {
            return new SimpleDateFormat(LONG_PATTERN).parse(str);
        } catch (ParseException e) {
            // Turns the checked ParseException into an unchecked one whose message is the rejected
            // input.
            throw new IllegalArgumentException(str, e);
        }
    }

    public static Date getNow() {
        return new Date();
    }
}
