/*
 * Forwards a log call to the descriptor's emit only when the dispatcher would print that level
 * somewhere. It first asks about the default Android printer, and only if that refuses does it
 * scan the dispatcher's printer list. A single emit follows if any printer accepts.
 */
package logging;

import java.util.ArrayList;
import java.util.Iterator;

public final class GatedLogAdapter implements logger.LogGate {

  public final LogDispatcher dispatcher;

  public GatedLogAdapter(LogDispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }

  @Override
  public final void logFiltered(
      logger.Descriptor descriptor, int callOffset, log.LogLevel level, String message, Object[] args) {
    LogDispatcher dispatcher = this.dispatcher;

    boolean loggable = dispatcher.isLoggable(LogDispatcher.DEFAULT_PRINTER, level);
    if (!loggable) {
      boolean flag;
      // Any throwable during the scan, such as the list changing while it is iterated, counts as
      // not loggable instead of reaching the caller.
      try {
        ArrayList<log.LogPrinter> printers = dispatcher.printers;
        Iterator<log.LogPrinter> iterator = printers.iterator();
        // Stops at the first printer that accepts the level; an empty list leaves the call
        // unlogged.
        for (; ; ) {
          if (!iterator.hasNext()) {
            flag = false;
            break;
          }
          log.LogPrinter printer = iterator.next();
          if (dispatcher.isLoggable(printer, level)) {
            flag = true;
            break;
          }
        }
      } catch (Throwable e) {
        flag = false;
      }

      loggable = flag;
    }

    if (loggable) {
      descriptor.emit(callOffset, level, message, args);
    }
  }
}
