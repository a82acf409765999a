/*
 * Formatter that only holds a value formatter, plus a shared one-element array constant.
 */
package logging;

public final class ArgumentFormatter implements logger.Formatter {

    public static final String[] EMPTY_ARRAY = new String[] { "[]" };

    public final format.ValueFormatter formatter;

    public ArgumentFormatter(format.ValueFormatter formatter) {
        this.formatter = formatter;
    }

}
