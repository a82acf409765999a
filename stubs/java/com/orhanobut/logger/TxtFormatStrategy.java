// Stand-in for the text-file format strategy of a Logger build that is not on Maven Central
// (Logger 2.2.0 has only CsvFormatStrategy): appends one plain line a log to <folder>/<name>.txt.
package com.orhanobut.logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TxtFormatStrategy implements FormatStrategy {

    private static final String[] LEVELS = {"", "", "V", "D", "I", "W", "E", "A"};

    private final int methodOffset;
    private final int methodCount;
    private final boolean showThreadInfo;
    private final File file;
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    private TxtFormatStrategy(Builder builder) {
        methodOffset = builder.methodOffset;
        methodCount = builder.methodCount;
        showThreadInfo = builder.showThreadInfo;
        file = new File(builder.folder, builder.name + ".txt");
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public File getFile() {
        return file;
    }

    @Override
    public synchronized void log(int priority, String tag, String message) {
        StringBuilder line = new StringBuilder();
        line.append(dateFormat.format(new Date())).append(' ')
                .append(priority >= 0 && priority < LEVELS.length ? LEVELS[priority] : String.valueOf(priority))
                .append('/').append(tag).append(": ");
        if (showThreadInfo) {
            line.append('[').append(Thread.currentThread().getName()).append("] ");
        }
        if (methodCount > 0) {
            line.append(caller()).append(' ');
        }
        line.append(message).append('\n');
        File folder = file.getParentFile();
        if (folder != null && !folder.exists()) {
            folder.mkdirs();
        }
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file, true), StandardCharsets.UTF_8)) {
            writer.write(line.toString());
        } catch (IOException e) {
            // a log line that cannot be written is dropped
        }
    }

    /** The first stack frame outside the logger, moved on by methodOffset frames. */
    private String caller() {
        StackTraceElement[] trace = new Throwable().getStackTrace();
        for (int i = 0; i < trace.length; i++) {
            if (!trace[i].getClassName().startsWith("com.orhanobut.logger.")) {
                StackTraceElement e = trace[Math.min(i + methodOffset, trace.length - 1)];
                return e.getClassName().substring(e.getClassName().lastIndexOf('.') + 1) + "." + e.getMethodName()
                        + "(" + e.getFileName() + ":" + e.getLineNumber() + ")";
            }
        }
        return "";
    }

    public static final class Builder {
        int methodOffset;
        int methodCount = 2;
        boolean showThreadInfo = true;
        String folder;
        String name = "logs";

        private Builder() {
        }

        public Builder methodOffset(int offset) {
            methodOffset = offset;
            return this;
        }

        public Builder methodCount(int count) {
            methodCount = count;
            return this;
        }

        public Builder showThreadInfo(boolean show) {
            showThreadInfo = show;
            return this;
        }

        public Builder folder(String folder) {
            this.folder = folder;
            return this;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public TxtFormatStrategy build() {
            return new TxtFormatStrategy(this);
        }
    }
}
