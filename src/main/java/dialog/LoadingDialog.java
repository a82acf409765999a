package dialog;

import android.content.Context;

/**
 * The loading dialog under this package's name: the same as {@link dialog.LoadingDialog2}.
 */
public class LoadingDialog extends dialog.LoadingDialog2 {

    public LoadingDialog(Context context, String message, int type) {
        super(context, message, type);
    }

    public static class LoadingDialogBuilder extends dialog.LoadingDialog2.LoadingDialogBuilder {
        public LoadingDialogBuilder(Context context) {
            super(context);
        }

        @Override
        public LoadingDialog build() {
            return new LoadingDialog(context, text(), iconType());
        }

        @Override
        public LoadingDialog create() {
            return build();
        }
    }

    public static class Builder extends LoadingDialogBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}
