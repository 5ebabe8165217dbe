package ralbero.utils.log;

/**
 * Placeholder log: the services hold one and call nothing on it.
 */
public class Log {
}
