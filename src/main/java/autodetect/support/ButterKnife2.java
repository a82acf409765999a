package autodetect.support;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * ButterKnife under this name: binds the committed *_ViewBinding of the target.
 */
public final class ButterKnife2 {

    public static Unbinder bindViews(Activity target) {
        return ButterKnife.bind(target);
    }

    public static Unbinder bindViews(Dialog target) {
        return ButterKnife.bind(target);
    }

    public static Unbinder bindViews(View target) {
        return ButterKnife.bind(target);
    }

    public static Unbinder bindViews(Object target, View source) {
        return ButterKnife.bind(target, source);
    }

    public static Unbinder bindViews(Object target, Dialog source) {
        return ButterKnife.bind(target, source);
    }

    public static Unbinder bindViews(Object target, Activity source) {
        return ButterKnife.bind(target, source);
    }

    public static Unbinder bindViewsTo(Activity target) {
        return ButterKnife.bind(target);
    }

    public static Unbinder bindViewsTo(Dialog target) {
        return ButterKnife.bind(target);
    }

    public static Unbinder bindViewsTo(View target) {
        return ButterKnife.bind(target);
    }

    public static Unbinder bindViewsTo(Object target, View source) {
        return ButterKnife.bind(target, source);
    }

    public static Unbinder bindViewsTo(Object target, Dialog source) {
        return ButterKnife.bind(target, source);
    }

    public static Unbinder bindViewsTo(Object target, Activity source) {
        return ButterKnife.bind(target, source);
    }
}
