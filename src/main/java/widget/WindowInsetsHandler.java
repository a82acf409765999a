/*
 * Callback contract for code that handles status bar and navigation bar insets.
 */
package widget;

import androidx.core.view.WindowInsetsCompat;

public interface WindowInsetsHandler {

    /**
     * 处理状态栏和虚拟导航键的状态
     * @param insets 状态栏和虚拟导航键的大小
     */
    boolean applyInsets(WindowInsetsCompat insets);
}
