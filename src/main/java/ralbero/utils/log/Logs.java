/*
 * Factory handing out a new Log instance on every call, with no caching.
 */
package ralbero.utils.log;

public class Logs {

    public static Log getLog() {
        return new Log();
    }
}
