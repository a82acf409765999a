/*
 * Prints one message to Android's Log at the matching level, splitting text longer than 4000
 * characters into consecutive chunks at the same level and tag.
 */
package logging;

import android.util.Log;

public final class AndroidLogPrinter implements log.LogPrinter {

  @Override
  public final void printLog(log.LogLevel level, String tag, String msg) {
    String remaining = null;
    // Example: a 9000-character message prints characters 0 to 3999, then recurses on the 5000
    // left, which prints 4000 more and recurses on the last 1000.
    if (msg.length() > 4000) {
      remaining = msg.substring(4000);
      msg = msg.substring(0, 4000);
    }

    switch (level) {
      case WARN:
        Log.w(tag, msg);
        break;
      case INFO:
        Log.i(tag, msg);
        break;
      case DEBUG:
        Log.d(tag, msg);
        break;
      case ERROR:
        Log.e(tag, msg);
        break;
    }

    if (remaining != null) {
      printLog(level, tag, remaining);
    }
  }
}
