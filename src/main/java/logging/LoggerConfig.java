/*
 * Mutable holder of the dispatcher's minimum level, starting at WARN.
 */
package logging;

public final class LoggerConfig {

  public static final log.LogLevel DEFAULT_LEVEL = log.LogLevel.WARN;

  public log.LogLevel level = DEFAULT_LEVEL;
}
