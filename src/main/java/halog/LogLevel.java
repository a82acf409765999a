package halog;

/**
 * Log levels of the TLog stand-in, from the most to the least detailed.
 */
public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR
}
