/*
 * ButterKnife binding for StudyActivity. The constructor finds each required view by id in source,
 * casts it and stores it in the activity's fields. For the marker image and the two bygone text
 * views it also installs a debouncing click listener that forwards to target.onClick, which then
 * switches on the view id. The numbered view fields keep those three clickable views so unbind can
 * detach their listeners. unbind also nulls every bound field and the target, and throws if called
 * a second time.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.TitleBar;

public class StudyActivity_ViewBinding<T extends StudyActivity> implements Unbinder {
    protected T target;

    /**
     * These three fields hold the views that got click listeners; they are set in the constructor
     * and cleared in unbind.
     */
    private View view2131296550;

    private View view2131296371;

    private View view2131296370;

    public StudyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", TitleBar.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.whetherStudy = Utils.findRequiredViewAsType(source, R.id.whether_study, "field 'whetherStudy'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        // Found and cast in two steps because the same view serves both as the field value and as
        // the host of the click listener.
        view = Utils.findRequiredView(source, R.id.imageicon, "field 'imageicon' and method 'onClick'");
        target.imageicon = Utils.castView(view, R.id.imageicon, "field 'imageicon'", ImageView.class);
        view2131296550 = view;
        // ButterKnife's debouncing listener filters rapid repeated clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bygone_study, "field 'bygoneStudy' and method 'onClick'");
        target.bygoneStudy = Utils.castView(view, R.id.bygone_study, "field 'bygoneStudy'", TextView.class);
        view2131296371 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bygone_none_study, "field 'bygoneNoneStudy' and method 'onClick'");
        target.bygoneNoneStudy = Utils.castView(view, R.id.bygone_none_study, "field 'bygoneNoneStudy'", TextView.class);
        view2131296370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.bottomview = Utils.findRequiredViewAsType(source, R.id.bottomview, "field 'bottomview'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titlebar = null;
        target.time = null;
        target.whetherStudy = null;
        target.title = null;
        target.webview = null;
        target.imageicon = null;
        target.bygoneStudy = null;
        target.bygoneNoneStudy = null;
        target.bottomview = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        view2131296550.setOnClickListener(null);
        view2131296550 = null;
        view2131296371.setOnClickListener(null);
        view2131296371 = null;
        view2131296370.setOnClickListener(null);
        view2131296370 = null;

        this.target = null;
    }
}
