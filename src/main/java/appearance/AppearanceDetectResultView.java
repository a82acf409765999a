package appearance;

import com.dortavex.userrecycle.bean.reponse.AppearanceDetectResultBean;

/**
 * The appearance result screen as its presenter sees it.
 */
public interface AppearanceDetectResultView {
    void showResult(AppearanceDetectResultBean appearanceDetectResultBean);

    void showError(String e);
}
