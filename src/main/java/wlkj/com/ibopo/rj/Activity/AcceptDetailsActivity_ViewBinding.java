/*
 * Connects AcceptDetailsActivity's annotated fields to views found in a source view and routes
 * taps on the enter button to onViewClicked. The constructor assigns every field and attaches the
 * click listener. unbind clears all the fields and detaches the listener, and it may run only
 * once.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;

public class AcceptDetailsActivity_ViewBinding<T extends AcceptDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the button whose listener was set, so unbind can still remove it after the target's
     * own field has been cleared.
     */
    private View view2131296364;

    public AcceptDetailsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing from the layout or
        // the view has another type.
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.layoutNineGrid = Utils.findRequiredViewAsType(source, R.id.layout_nine_grid, "field 'layoutNineGrid'", NineGridTestLayout.class);
        target.reportType = Utils.findRequiredViewAsType(source, R.id.report_type, "field 'reportType'", TextView.class);
        target.reportName = Utils.findRequiredViewAsType(source, R.id.report_name, "field 'reportName'", TextView.class);
        target.reportBranch = Utils.findRequiredViewAsType(source, R.id.report_branch, "field 'reportBranch'", TextView.class);
        target.reportIdentity = Utils.findRequiredViewAsType(source, R.id.report_identity, "field 'reportIdentity'", TextView.class);
        target.reportTel = Utils.findRequiredViewAsType(source, R.id.report_tel, "field 'reportTel'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.btn_guide_enter, "field 'btnGuideEnter' and method 'onViewClicked'");
        target.btnGuideEnter = Utils.castView(view, R.id.btn_guide_enter, "field 'btnGuideEnter'", Button.class);
        view2131296364 = view;
        // DebouncingOnClickListener drops further clicks that arrive in quick succession, so a
        // fast double tap sends one status update.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of this method, so a second call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.refresh = null;
        target.title = null;
        target.type = null;
        target.layoutNineGrid = null;
        target.reportType = null;
        target.reportName = null;
        target.reportBranch = null;
        target.reportIdentity = null;
        target.reportTel = null;
        target.btnGuideEnter = null;
        target.webview = null;

        view2131296364.setOnClickListener(null);
        view2131296364 = null;

        this.target = null;
    }
}
