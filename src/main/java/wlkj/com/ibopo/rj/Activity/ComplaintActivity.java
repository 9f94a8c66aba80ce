/*
 * Shows the details of one complaint or report record stored in the local greenDAO database,
 * looked up by the "id" string passed in the launching Intent. onCreate binds the views through
 * ButterKnife, sets up the title bar, then runs initData, which fills the bound views from the
 * record. The HTML body is built by getWebViewBody and shown in the WebView, and a comma-separated
 * list of file ids is handed to the nine-grid image layout. If no record matches the id, every
 * view keeps its layout defaults.
 */
package wlkj.com.ibopo.rj.Activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;
import wlkj.com.iboposdk.bean.entity.rjapp.SupervisionReportBean;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.SupervisionReportBeanDao;

public class ComplaintActivity extends BaseActivity implements TitleBar.BtnClickListener{

    TitleBar titlebar;
    SimpleDraweeView itemAvator;
    TextView itemName;
    TextView itemStatus;
    TextView itemTime;
    TextView itemAppellee;
    TextView itemType;
    WebView webview;
    NineGridTestLayout layoutNineGrid;
    TextView itemTitle;

    String recordId;

    SupervisionReportBean supervisionReportBean;

    String member_id;
    String wsdl;
    String domain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint);
        ButterKnife.bind(this);

        // The id must be read before initData, because the database query filters on it; a missing
        // extra gives null and so no match.
        recordId = getIntent().getStringExtra("id");

        // Binding must already have run, since initData writes straight into the bound fields and
        // would fail on null views otherwise.
        initview();

        initData();
    }

    private void initview(){
        TitleBar titleBar = (TitleBar) findViewById(R.id.titlebar);
        titleBar.setTitleBarListener(this);
        titleBar.settitle(getResources().getString(R.string.complaint));
    }

    private void initData(){
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");

        // limit(1) with unique() yields at most one row, and null when no row has this ID.
        SupervisionReportBean supervisionReportBean_ = DaoManagerSingleton.getDaoSession().getSupervisionReportBeanDao().queryBuilder().where(SupervisionReportBeanDao.Properties.ID.eq(recordId)).limit(1).unique();

        if(supervisionReportBean_ != null) {
            supervisionReportBean = supervisionReportBean_;
            itemName.setText(supervisionReportBean.getMEMBERNAME());
            // Only the exact string "0" means unprocessed; any other status value is shown as
            // processed.
            if (supervisionReportBean.getSTATUS().equals("0"))
                itemStatus.setText("未处理");
            else
                itemStatus.setText("已处理");
            // Likewise "0" selects the anonymous label and every other value the real-name label.
            if (supervisionReportBean.getISREAL().equals("0"))
                itemType.setText("举报类型：匿名举报");
            else
                itemType.setText("举报类型：实名举报");
            itemTitle.setText(supervisionReportBean.getPROBLEM_CAPTION());
            String time = StringUtils.friendly_time(supervisionReportBean.getCREATE_TIME());
            itemTime.setText(time);
            itemAvator.setImageURI(supervisionReportBean.getHEAD_URL());
            itemAppellee.setText("投诉对象：" + supervisionReportBean.getAPPELLEE());
            // The content is loaded as inline HTML with an empty base URL, so relative links
            // inside it have no base to resolve against.
            webview.loadDataWithBaseURL("", getWebViewBody(supervisionReportBean), "text/html", "UTF-8", "");

            String picture = supervisionReportBean.getRECORD_FILES_ID();

            List<String> pictureList = new ArrayList<String>();
            // With no file ids the grid still receives an empty list rather than null; for example
            // "a,b" becomes the two entries "a" and "b".
            if (picture != null && !picture.equals("")) {
                // Arrays.asList returns a fixed-size view of the split array, so the grid must not
                // add to or remove from this list.
                pictureList = Arrays.asList(picture.split(","));
            }

            layoutNineGrid.setUrlList(pictureList);
        }
    }

    /**
     * Wraps the record's HTML content in a body and div, with an inline style that stretches every
     * image to the full width and puts it on its own line.
     */
    protected String getWebViewBody(SupervisionReportBean partyNewsDetailBean) {
        StringBuffer sb = new StringBuffer();
        sb.append("<body class='night' style='width:100%;display:block;text-indent:nomal;'>"
                + "<div class='contentstyle' id='article_body'  >");
        sb.append("<style>"
                + "img{width:100%;display:block;text-indent:nomal;} "
                + "</style>");
        sb.append(partyNewsDetailBean.getPROBLEM_CONTENT()); // 正文内容
        sb.append("</div>"
                + "</body>");
        return sb.toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is destroyed explicitly so its native resources are released along with the
        // screen.
        webview.destroy();
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }
}
