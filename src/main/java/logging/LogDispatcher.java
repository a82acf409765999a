/*
 * Sends one message to the built-in Android printer and then to each printer in the list, each
 * gated by isLoggable. Printers implementing the switchable interface decide through their enabled
 * and active flags; all others are filtered by the configured minimum level. Failures are
 * swallowed, so one failing printer neither stops the rest nor reaches the caller.
 */
package logging;

import java.util.ArrayList;

public final class LogDispatcher implements log.LogPrinter {

  public static final AndroidLogPrinter DEFAULT_PRINTER = new AndroidLogPrinter();

  public final LoggerConfig config;

  public final ArrayList<log.LogPrinter> printers = new ArrayList<>();

  public LogDispatcher(LoggerConfig config) {
    this.config = config;
  }

  @Override
  public final void printLog(log.LogLevel level, String tag, String message) {
    if (isLoggable(DEFAULT_PRINTER, level)) {
      try {
        DEFAULT_PRINTER.printLog(level, tag, message);
      } catch (Throwable ignored) {
        // Ignore
      }
    }

    // The outer catch covers failures of the loop itself, for example the list changing
    // mid-iteration.
    try {
      ArrayList<log.LogPrinter> printers = this.printers;
      for (log.LogPrinter printer : printers) {
        if (isLoggable(printer, level)) {
          try {
            printer.printLog(level, tag, message);
          } catch (Throwable ignored) {
            // Ignore
          }
        }
      }
    } catch (Throwable ignored) {
      // Ignore
    }
  }

  public final boolean isLoggable(log.LogPrinter printer, log.LogLevel level) {
    boolean loggable = false;

    // A switchable printer ignores the configured level entirely, and one that throws from either
    // flag counts as not loggable.
    if (printer != null && printer instanceof log.SwitchablePrinter) {
      try {
        if (((log.SwitchablePrinter) printer).isEnabled() && ((log.SwitchablePrinter) printer).isActive()) {
          loggable = true;
        }
      } catch (Throwable ignored) {
        // Ignore
      }
    } else {
      LoggerConfig config = this.config;

      // A level passes when its enum position is at or after the configured level's position; a
      // null printer also takes this branch.
      if (level.ordinal() >= config.level.ordinal()) {
        loggable = true;
      }
    }

    return loggable;
  }
}
