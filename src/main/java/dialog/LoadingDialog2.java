package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small loading dialog: a spinner (icon type 1) over an optional message, on a dark rounded
 * panel. Made through {@link LoadingDialogBuilder}.
 */
public class LoadingDialog2 extends Dialog {
    public final String message;
    public final int type;
    public TextView messageView;

    public LoadingDialog2(Context context, String message, int type) {
        super(context);
        this.message = message;
        this.type = type;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (20 * density);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(padding, padding, padding, padding);
        panel.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        panel.setBackground(background);
        if (type == 1) {
            panel.addView(new ProgressBar(context));
        }
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        if (TextUtils.isEmpty(message)) {
            messageView.setVisibility(android.view.View.GONE);
        } else {
            messageView.setText(message);
        }
        panel.addView(messageView);
        setContentView(panel);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
        }
    }

    public static class LoadingDialogBuilder {
        public final Context context;
        /**
         * 1 shows the spinner; style, iconType and mode are the same setting under other names.
         */
        public int type;
        public int style;
        public int iconType;
        public int mode;
        public String message;
        /**
         * The message under other names; used when message is not set.
         */
        public String content;
        public String loadTip;

        public LoadingDialogBuilder(Context context) {
            this.context = context;
        }

        public final int iconType() {
            return (type == 1 || style == 1 || iconType == 1 || mode == 1) ? 1 : 0;
        }

        public final String text() {
            return message != null ? message : content != null ? content : loadTip;
        }

        public LoadingDialog2 build() {
            return new LoadingDialog2(context, text(), iconType());
        }

        public LoadingDialog2 create() {
            return build();
        }
    }

    public static class Builder extends LoadingDialogBuilder {
        public Builder(Context context) {
            super(context);
        }
    }
}
