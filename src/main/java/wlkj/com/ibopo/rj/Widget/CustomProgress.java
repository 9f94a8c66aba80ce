package wlkj.com.ibopo.rj.Widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * Modal "loading" dialog: a spinning ProgressBar on a dark rounded square. Screens show it when a
 * request starts and dismiss it in every callback.
 */
public class CustomProgress extends Dialog {

    public CustomProgress(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int size = dp(context, 80);
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER);
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(context, 8));
        box.setBackground(background);
        box.addView(new ProgressBar(context), new LinearLayout.LayoutParams(dp(context, 40), dp(context, 40)));
        setContentView(box, new LinearLayout.LayoutParams(size, size));
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.CENTER);
        }
    }

    private static int dp(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Shows the dialog unless it is already showing or its activity is finishing.
     */
    @Override
    public void show() {
        Activity activity = activity();
        if (isShowing() || (activity != null && (activity.isFinishing() || activity.isDestroyed()))) {
            return;
        }
        super.show();
    }

    /**
     * Closes the dialog if it is showing; safe to call from a callback that arrives after the
     * screen was closed.
     */
    public void dismissWithAnimation() {
        Activity activity = activity();
        if (!isShowing() || (activity != null && activity.isDestroyed())) {
            return;
        }
        dismiss();
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }
}
