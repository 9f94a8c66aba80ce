/*
 * Binds twenty views of a TabActivity layout into the activity's fields and releases them again.
 * The constructor looks up each view by resource id in the given root view and casts it to the
 * field's type, failing when a view is missing or of another type. unbind sets the same fields to
 * null and then clears its own target, so it may run only once per binding.
 */
package wlkj.com.ibopo.rj.Activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cjj.MaterialRefreshLayout;
import com.youth.banner.Banner;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Widget.MyListView;

public class TabActivity_ViewBinding<T extends TabActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  /**
   * The descriptive string passed with each lookup names the field in the error raised when that
   * id is absent from source or the view has a different type.
   */
  public TabActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.textDomainName = Utils.findRequiredViewAsType(source, R.id.text_domain_name, "field 'textDomainName'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", MaterialRefreshLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", ImageView.class);
    target.textNum = Utils.findRequiredViewAsType(source, R.id.text_num, "field 'textNum'", TextView.class);
    target.tveduction = Utils.findRequiredViewAsType(source, R.id.tveduction, "field 'tveduction'", TextView.class);
    target.orgLife = Utils.findRequiredViewAsType(source, R.id.org_life, "field 'orgLife'", TextView.class);
    target.study = Utils.findRequiredViewAsType(source, R.id.study, "field 'study'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", LinearLayout.class);
    target.tvexam = Utils.findRequiredViewAsType(source, R.id.tvexam, "field 'tvexam'", TextView.class);
    target.crowd = Utils.findRequiredViewAsType(source, R.id.crowd, "field 'crowd'", TextView.class);
    target.personage = Utils.findRequiredViewAsType(source, R.id.personage, "field 'personage'", TextView.class);
    target.news = Utils.findRequiredViewAsType(source, R.id.news, "field 'news'", RadioButton.class);
    target.life = Utils.findRequiredViewAsType(source, R.id.life, "field 'life'", RadioButton.class);
    target.inform = Utils.findRequiredViewAsType(source, R.id.inform, "field 'inform'", RadioButton.class);
    target.rdg = Utils.findRequiredViewAsType(source, R.id.rdg, "field 'rdg'", RadioGroup.class);
    target.mlv = Utils.findRequiredViewAsType(source, R.id.mlv, "field 'mlv'", MyListView.class);
    target.txtNumberPartyLife = Utils.findRequiredViewAsType(source, R.id.txt_number_party_life, "field 'txtNumberPartyLife'", TextView.class);
    target.txtNumberNotice = Utils.findRequiredViewAsType(source, R.id.txt_number_notice, "field 'txtNumberNotice'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.textDomainName = null;
    target.scrollView = null;
    target.refresh = null;
    target.search = null;
    target.textNum = null;
    target.tveduction = null;
    target.orgLife = null;
    target.study = null;
    target.view1 = null;
    target.tvexam = null;
    target.crowd = null;
    target.personage = null;
    target.news = null;
    target.life = null;
    target.inform = null;
    target.rdg = null;
    target.mlv = null;
    target.txtNumberPartyLife = null;
    target.txtNumberNotice = null;

    // Cleared last, so the binding no longer holds the activity and any later unbind hits the
    // check above.
    this.target = null;
  }
}
