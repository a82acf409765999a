// Stand-in for the text-file log adapter of a Logger build that is not on Maven Central (Logger
// 2.2.0 has only DiskLogAdapter): hands every log to a TxtFormatStrategy.
package com.orhanobut.logger;

public class DiskTxtLogAdapter implements LogAdapter {

    private final FormatStrategy formatStrategy;

    public DiskTxtLogAdapter(FormatStrategy formatStrategy) {
        if (formatStrategy == null) {
            throw new NullPointerException("formatStrategy");
        }
        this.formatStrategy = formatStrategy;
    }

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public void log(int priority, String tag, String message) {
        formatStrategy.log(priority, tag, message);
    }
}
