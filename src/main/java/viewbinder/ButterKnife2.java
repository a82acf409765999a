package viewbinder;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * ButterKnife under this name: binds the committed *_ViewBinding of the target.
 */
public final class ButterKnife2 {

    public static Unbinder bind(Activity target) {
        return ButterKnife.bind(target);
    }

    public static Unbinder bind(Dialog target) {
        return ButterKnife.bind(target);
    }

    public static Unbinder bind(View target) {
        return ButterKnife.bind(target);
    }

    public static Unbinder bind(Object target, View source) {
        return ButterKnife.bind(target, source);
    }

    public static Unbinder bind(Object target, Dialog source) {
        return ButterKnife.bind(target, source);
    }

    public static Unbinder bind(Object target, Activity source) {
        return ButterKnife.bind(target, source);
    }
}
