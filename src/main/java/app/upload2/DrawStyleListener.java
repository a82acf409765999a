/*
 * Callback interface receiving a spread visibility value and a paint color, both as ints.
 */
package app.upload2;

public interface DrawStyleListener {
    void setVisibilitySpread(int visibilitySpread);

    void setPaintColor(int color);
}
