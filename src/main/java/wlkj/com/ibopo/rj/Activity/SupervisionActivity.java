/*
 * Shows two swipeable pages under a tab strip: a form for filing a complaint (target, title,
 * content, a real or anonymous choice and up to nine photos) and a paged list of the member's own
 * complaints. onCreate must run initMagicIndicator before initView, because initView looks up
 * widgets inside the two page views that initMagicIndicator inflates; initData then reads
 * member_id, wsdl and domain, restores any saved draft and loads page one of the list. A
 * successful submit starts a background upload of the chosen photos under a fresh id, clears the
 * draft and closes the screen. The photo list selectMultiPhoto is shared by the grid adapter, the
 * picker, the viewer and the upload, and it ends with a "default" placeholder entry while it holds
 * fewer than nine entries. The title bar's left button saves a draft to shared preferences unless
 * typeId and all three text fields are empty.
 */
package wlkj.com.ibopo.rj.Activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

import wlkj.com.ibopo.rj.Adapter.ComplaintAdapter;
import wlkj.com.ibopo.rj.Adapter.MPagerAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.ImageGridView;
import wlkj.com.ibopo.rj.Widget.MyListView;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.ibopo.rj.Widget.multiImage.GdAdapter;
import wlkj.com.ibopo.rj.Widget.multiImage.PhotoModel;
import wlkj.com.ibopo.rj.Widget.photoBrowser.ImagePagerDeleteActivity;
import wlkj.com.ibopo.rj.service.UploadService;
import wlkj.com.iboposdk.api.rjapi.SupervisionReport;
import wlkj.com.iboposdk.bean.entity.rjapp.SupervisionReportBean;
import wlkj.com.iboposdk.callback.OnCallback;

/**
 * Serves as its own listener for the title bar buttons, for taps on the photo grid cells and for
 * the submit button.
 */
public class SupervisionActivity extends BaseActivity implements TitleBar.BtnClickListener, AdapterView.OnItemClickListener, View.OnClickListener {

    /**
     * Request code for the image viewer that can delete photos; its result rebuilds
     * selectMultiPhoto.
     */
    private static final int REQUEST_DELETE_IMAGE = 1;
    /**
     * Request code for the multi-image picker; its result appends the new paths to
     * selectMultiPhoto.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * Passed to requestPermission for the storage read permission and matched again in
     * onRequestPermissionsResult.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;

    Context context;
    /**
     * The three values are read from PreferenceUtils in initData, default to empty strings, and
     * are sent with every server request.
     */
    String member_id;
    String wsdl;
    String domain;
    private CustomProgress customProgress;


    RadioGroup radio;
    EditText edittext_object;
    EditText edittext_title;
    EditText edittext_content;
    Button button_add;

    //图片加载
    ImageGridView multiGridView;
    private GdAdapter multiAdapter;
    private List<PhotoModel> selectMultiPhoto;
    /**
     * Sent as isreal: "1" when radio_real is checked, "0" for radio_anonymous, or whatever string
     * a restored draft held, which may be "".
     */
    String typeId = "1";
    /**
     * Replaced with a new UUID at the start of each submit.
     */
    String fileuuid = "";


    private View supervisionView;


    //顶部控件
    private List<String> mDataList = Arrays.asList("我要投诉", "我的投诉");
    private ViewPager mViewPager;
    //存放View的ArrayList
    private ArrayList<View> viewContainter = new ArrayList<View>();

    //我的投诉
    private MyListView myListView;
    private MaterialRefreshLayout refreshLayout;
    private ComplaintAdapter mAdapter;
    private View myComplaintView;
    private LinearLayout nulldata;
    /**
     * True from the start of a submit until its success or failure callback runs.
     */
    private boolean isAddLoading = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout provides titlebar, vPager and magic_indicator1; the form and list widgets
        // live in the page layouts inflated in initMagicIndicator.
        setContentView(R.layout.activity_notice);
        context = this;
        // Must run first, because it inflates supervisionView and myComplaintView, which initView
        // searches.
        initMagicIndicator();
        initView();
        initData();

    }

    public void initView() {
        TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getResources().getString(R.string.supervision));
        customProgress = new CustomProgress(this);


        multiGridView = (ImageGridView) supervisionView.findViewById(R.id.multiGridView);

        selectMultiPhoto = new ArrayList<>();


        // The list was just created empty, so the size test always passes and the grid starts with
        // one placeholder cell that opens the picker when tapped.
        if (selectMultiPhoto.size() < 9) {
            PhotoModel photoModel = new PhotoModel();
            photoModel.setOriginalPath("default");
            selectMultiPhoto.add(photoModel);
        }

        multiAdapter = new GdAdapter(this, selectMultiPhoto);
        multiGridView.setAdapter(multiAdapter);
        // Grid taps go to this activity's onItemClick, which decides between opening the picker
        // and opening the viewer.
        multiGridView.setOnItemClickListener(this);


        edittext_object = supervisionView.findViewById(R.id.edittext_object);
        edittext_title = supervisionView.findViewById(R.id.edittext_title);
        edittext_content = supervisionView.findViewById(R.id.edittext_content);
        button_add = supervisionView.findViewById(R.id.button_add);

        button_add.setOnClickListener(this);

        radio = supervisionView.findViewById(R.id.radio);
        // Only the two known button ids change typeId. Any other id leaves typeId unchanged,
        // including the -1 that RadioGroup reports after clearCheck.
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radio, int id) {
                switch (id) {
                    case R.id.radio_real:
                        typeId = "1";
                        break;
                    case R.id.radio_anonymous:
                        typeId = "0";
                        break;
                }
            }
        });


        myListView = (MyListView) myComplaintView.findViewById(R.id.mlv);
        nulldata = myComplaintView.findViewById(R.id.nulldata);
        TextView text = myComplaintView.findViewById(R.id.text);
        mAdapter = new ComplaintAdapter(context);
        myListView.setAdapter(mAdapter);
        // Opens the detail screen with the tapped report's id. onActivityResult ignores request
        // code 0, so nothing happens when that screen returns.
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SupervisionReportBean supervisionReportBean = mAdapter.getItem(position);
                Intent reportDetail = new Intent(SupervisionActivity.this, ComplaintActivity.class);
                reportDetail.putExtra("id", supervisionReportBean.getID());
                startActivityForResult(reportDetail, 0);
            }
        });
        refreshLayout = myComplaintView.findViewById(R.id.refresh);
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh goes back to page 1, so onSuccessful clears the adapter before
                // it adds the new rows.
                pageNumber = 1;
                getSupervisionReportMyList();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more advances the page first. onFaild steps it back, so the next attempt
                // asks for the same page again.
                pageNumber++;
                getSupervisionReportMyList();

            }
        });

    }

    public void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        // The draft flag is stored as the string "true"; a missing key or any other value means
        // there is no draft to restore.
        boolean draft_status = getSharedPreferences("add_supervision_draft", Context.MODE_PRIVATE).getString("add_supervision_draft_status", "").equals("true") ? true : false;


        if (draft_status) {
            edittext_content.setText(getSharedPreferences("add_supervision_draft", Context.MODE_PRIVATE).getString("add_supervision_draft_content", ""));
            edittext_object.setText(getSharedPreferences("add_supervision_draft", Context.MODE_PRIVATE).getString("add_supervision_draft_object", ""));
            edittext_title.setText(getSharedPreferences("add_supervision_draft", Context.MODE_PRIVATE).getString("add_supervision_draft_title", ""));
            // The restored type decides which radio button is checked. An unknown or empty value
            // clears both buttons and leaves typeId as it was read.
            typeId = getSharedPreferences("add_supervision_draft", Context.MODE_PRIVATE).getString("add_supervision_draft_type_id", "");
            if (typeId.equals("0")) {
                radio.check(R.id.radio_anonymous);
            } else if (typeId.equals("1")) {
                radio.check(R.id.radio_real);
            } else {
                radio.clearCheck();
            }

        }

        // Loads the first page, since pageNumber starts at 1.
        getSupervisionReportMyList();
    }

    @Override
    public void leftClick() {
        // typeId only becomes "" when it is restored that way from a draft. For example, opening a
        // fresh form and pressing back at once finds typeId "1", so setSaveDraft runs and stores
        // an empty draft with status "true".
        if (typeId.equals("") && edittext_object.getText().toString().equals("") && edittext_title.getText().toString().equals("") && edittext_content.getText().toString().equals("")) {
            finish();
        } else {
            setSaveDraft();

        }
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void onClick(View view) {
        // Only the submit button is handled; clicks from any other view fall through.
        switch (view.getId()) {
            case R.id.button_add:
                setSupervisonAdd();
                break;
        }
    }


    private void setSupervisonAdd() {
        // Fields are checked in order: target, title, content, then type. The first empty one
        // shows its toast and stops the submit. Text made only of spaces is not empty and passes.
        if (edittext_object.getText().toString().equals("")) {
            ToastUtils.showErrorMsg(this, "请输入投诉的机构和个人");
        } else if (edittext_title.getText().toString().equals("")) {
            ToastUtils.showErrorMsg(this, "请输入投诉标题");
        } else if (edittext_content.getText().toString().equals("")) {
            ToastUtils.showErrorMsg(this, "请输入投诉内容");
        } else if (typeId.equals("")) {
            ToastUtils.showErrorMsg(this, "请选择举报类型");
        } else {
            // This blocks a second submit while one is in flight. Both callbacks reset the flag.
            // A new id is made only when a submit starts. The same value goes to the server as
            // record_files_id and keys the image upload, which ties the photos to this report.
            if (!isAddLoading) {
                fileuuid = StringUtils.getUUID();
                isAddLoading = true;
                addSupervison();
            }

        }
    }

    private void addSupervison() {

        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String nowtime = formatter.format(curDate);
        // All values are strings; pageNumber-style numbers are not involved here, and the type is
        // passed through unchanged as isreal.
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("isreal", typeId);
        params.put("appellee", edittext_object.getText().toString());
        params.put("problem_caption", edittext_title.getText().toString());
        params.put("problem_content", edittext_content.getText().toString());
        params.put("record_files_id", fileuuid);


        // onStart shows the progress dialog, and each of the two outcome callbacks dismisses it.
        new SupervisionReport().addSupervisionReport(params, new OnCallback<String>() {
            @Override
            public void onSuccessful(String data) {
                // The upload is handed to UploadService before the activity closes, so it goes on
                // after finish. cleanSaveDraft also calls finish, so finish is reached twice on
                // this path.
                isAddLoading = false;
                uploadImageData();
                cleanSaveDraft();
                customProgress.dismissWithAnimation();
                finish();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String msg) {
                Log.i("AddPartyLife", msg);
                // Resetting the flag lets the user press submit again; the next attempt makes a
                // new fileuuid.
                isAddLoading = false;
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(SupervisionActivity.this, msg);

            }
        });

    }


    /**
     * Sends the picked photo paths to UploadService, tagged "supervison" and keyed by the fileuuid
     * that was sent with the report.
     */
    private void uploadImageData() {
        //上传图片
        ArrayList<String> iamges = new ArrayList<String>();

        for (PhotoModel photoModel : selectMultiPhoto) {
            iamges.add(photoModel.getOriginalPath());
        }

        // remove(Object) drops the first "default" entry, which is the placeholder. For example,
        // three photos plus the placeholder give four paths, and three are uploaded. With more
        // than nine entries nothing is uploaded.
        if (iamges.size() <= 9) {
            iamges.remove("default");
            UploadService.startUploadMoreFile(SupervisionActivity.this, fileuuid, "supervison", iamges);
        }


    }

    /**
     * commit writes synchronously, so the draft is on disk before finish closes the screen.
     */
    private void setSaveDraft() {
        getSharedPreferences("add_supervision_draft", Context.MODE_PRIVATE).edit()
                .putString("add_supervision_draft_status", "true")
                .putString("add_supervision_draft_object", edittext_object.getText().toString())
                .putString("add_supervision_draft_title", edittext_title.getText().toString())
                .putString("add_supervision_draft_content", edittext_content.getText().toString())
                .putString("add_supervision_draft_type_id", typeId)
                .commit();
        finish();
    }

    /**
     * Writes empty strings instead of removing the keys. An empty status reads as "no draft" in
     * initData.
     */
    private void cleanSaveDraft() {
        getSharedPreferences("add_supervision_draft", Context.MODE_PRIVATE).edit()
                .putString("add_supervision_draft_status", "")
                .putString("add_supervision_draft_object", "")
                .putString("add_supervision_draft_title", "")
                .putString("add_supervision_draft_content", "")
                .putString("add_supervision_draft_type_id", "")
                .commit();
        finish();
    }


    /**
     * Requests one page of ten reports for this member. The same callback serves the first load,
     * pull-to-refresh and load-more.
     */
    private void getSupervisionReportMyList() {
        Map<String, String> params = new HashMap<>();
        params.put("member_id", member_id);
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("pageNumber", pageNumber + "");
        params.put("pageSize", "10");


        new SupervisionReport().getSupervisionReportMyList(params, new OnCallback<List<SupervisionReportBean>>() {
            @Override
            public void onSuccessful(List<SupervisionReportBean> data) {
                // A null result leaves the adapter untouched but still stops the spinners and
                // updates the empty view.
                if (data != null) {
                    if (pageNumber == 1) {
                        mAdapter.clearListData();
                    }
                    mAdapter.addListData(data);
                    mAdapter.notifyDataSetChanged();

                }
                // Both spinners are stopped because this callback does not know which gesture
                // started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
                visibleData();

            }

            @Override
            public void onStart() {
            }

            @Override
            public void onFaild(String msg) {
                if (pageNumber > 1) {
                    pageNumber--;
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishRefreshLoadMore();
                visibleData();

            }
        });
    }

    /**
     * The current list page, 1-based; it is changed by the refresh listener and by onFaild.
     */
    int pageNumber = 1;

    /**
     * Shows the "no data" view whenever the adapter is empty, whether the list came back empty or
     * the first load failed.
     */
    private void visibleData() {
        if (mAdapter.getCount() == 0) {
            nulldata.setVisibility(View.VISIBLE);
        } else {
            nulldata.setVisibility(View.GONE);
        }
    }

    private void initMagicIndicator() {
        mViewPager = (ViewPager) findViewById(R.id.vPager);
        MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator1);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width of the indicator.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a badge view, but the badge is set to null, so no dot
                // is shown.
                final BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.grey2));
                simplePagerTitleView.setSelectedColor(Color.RED);
                // Tapping a title switches the pager to that page and clears the badge.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        mViewPager.setCurrentItem(index);
                        badgePagerTitleView.setBadgeView(null);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);

                ImageView badgeImageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null);
                badgePagerTitleView.setBadgeView(null);
                // Placement rules for a badge, should one be set: right edge of the title text,
                // and 6 dp above its top.
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_RIGHT, 7));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, UIUtil.dip2px(context, 6)));
                badgePagerTitleView.setAutoCancelBadge(false);


                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_EXACTLY draws the underline at the fixed width of 180 px instead of
                // matching the title's width.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(getResources().getColor(R.color.theme));
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(180.0f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerPadding(UIUtil.dip2px(this, 15));
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // Binds the pager and the indicator, so a swipe moves the underline and a title tap moves
        // the pager.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

        // With only two pages, this keeps both pages attached, so the form text and the list
        // survive swiping.
        mViewPager.setOffscreenPageLimit(2);

        // Inflated without a parent; the ViewPager attaches them through MPagerAdapter in the
        // order they are added below.
        supervisionView = LayoutInflater.from(this).inflate(R.layout.fragment_supervision, null);
        myComplaintView = LayoutInflater.from(this).inflate(R.layout.layout_complaint, null);

        viewContainter.add(supervisionView);
        viewContainter.add(myComplaintView);
        mViewPager.setAdapter(new MPagerAdapter(viewContainter));


    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the storage read request is handled. When it is granted the picker opens at once; a
        // denial does nothing.
        switch (requestCode) {
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showPhotoView();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Collects only the real photo paths, so its size is the index of the placeholder cell
        // when one exists.
        ArrayList<String> iamges = new ArrayList<String>();

        for (PhotoModel photoModel : selectMultiPhoto) {
            if (!photoModel.getOriginalPath().equals("default")) {
                iamges.add(photoModel.getOriginalPath());
            }
        }
        // Opens the picker on the placeholder cell. For example, two photos plus the placeholder
        // gives size 3, and tapping position 2 matches the first test. Eight photos plus the
        // placeholder gives size 9, so only the second test matches at position 8. With nine real
        // photos no position opens the picker.
        if ((i == selectMultiPhoto.size() - 1 && selectMultiPhoto.size() != 9)
                || iamges.size() == i) {
            // The storage read permission only exists from API 16, so older devices go straight to
            // the picker.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                        getString(R.string.mis_permission_rationale),
                        REQUEST_STORAGE_READ_ACCESS_PERMISSION);
            } else {
                showPhotoView();
            }
        } else {
            ArrayList<String> imageUrls = new ArrayList<String>();
            // Counts the real photos to pass to the viewer. Below nine entries the last entry is
            // the placeholder, so size - 1 is used. At nine entries it is 8 or 9, depending on
            // whether entry 8 is the placeholder.
            int maxs = selectMultiPhoto.size() - 1;
            if (selectMultiPhoto.size() == 9) {
                maxs = selectMultiPhoto.get(8).getOriginalPath().equals("default") ? 8 : 9;
            }
            for (int j = 0; j < maxs; j++) {
                imageUrls.add(selectMultiPhoto.get(j).getOriginalPath());
            }
            Intent intent = new Intent(SupervisionActivity.this, ImagePagerDeleteActivity.class);
            intent.putStringArrayListExtra("image_urls", imageUrls);
            // In this branch i always points at a real photo, so it is a valid index into
            // imageUrls.
            intent.putExtra("image_index", i);
            startActivityForResult(intent, REQUEST_DELETE_IMAGE);
        }
    }

    /**
     * Shows an explanation dialog first when the system asks for one. Pressing OK sends the
     * request, and Cancel just closes the dialog.
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(SupervisionActivity.this,
                                    new String[]{permission},
                                    requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    private void showPhotoView() {
        ArrayList<String> iamges = new ArrayList<String>();
        for (PhotoModel photoModel : selectMultiPhoto) {
            iamges.add(photoModel.getOriginalPath());
        }
        // Counts the free slots and adds back the slot the placeholder takes. For example, three
        // photos plus the placeholder give 9 - 4 + 1 = 6 more picks, and eight photos plus the
        // placeholder allow 1.
        int maxNum = 9 - iamges.size();
        maxNum++;
        // 是否显示拍摄图片
        boolean isShow = true;
        MultiImageSelector selector = MultiImageSelector.create(this);
        selector.showCamera(isShow);
        selector.count(maxNum);
        selector.multi();
        if (mSelectPath != null) {
            if (mSelectPath.size() > 0) {
                selector.origin(mSelectPath);
            }
        }
        selector.start(this, REQUEST_IMAGE);
    }


    private ArrayList<String> mSelectPath;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DELETE_IMAGE) {
            // The viewer returns the full list of remaining paths, so the photo list is rebuilt
            // from it rather than edited in place.
            List<String> photoStrs = (ArrayList<String>) data.getExtras().getSerializable("select_result");
            selectMultiPhoto.clear();
            for (int i = 0; i < photoStrs.size(); i++) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setOriginalPath(photoStrs.get(i));
                selectMultiPhoto.add(photoModel);
            }
            // Puts the placeholder back whenever there is room. For example, four remaining photos
            // give five entries.
            if (photoStrs.size() < 9) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setOriginalPath("default");
                selectMultiPhoto.add(photoModel);
            }
            multiAdapter.notifyDataSetChanged();
        }
        // The picker result is applied only when the picker returns RESULT_OK; a cancel leaves the
        // list unchanged.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> photoStrs = (ArrayList<String>) data.getExtras().getSerializable("select_result");
                ArrayList<String> imagesPaths = new ArrayList<>();

                for (PhotoModel photoModel : selectMultiPhoto) {
                    imagesPaths.add(photoModel.getOriginalPath());
                }
                // The placeholder is always the last entry when it is present, so removing the
                // last entry takes it out before the new paths are added.
                if (imagesPaths.contains("default")) {
                    selectMultiPhoto.remove(selectMultiPhoto.size() - 1);
                }
                for (int i = 0; i < photoStrs.size(); i++) {
                    PhotoModel photoModel = new PhotoModel();
                    photoModel.setOriginalPath(photoStrs.get(i));
                    selectMultiPhoto.add(photoModel);
                }
                // For example, three photos with the placeholder plus six new picks give nine
                // entries, so no placeholder is added and the grid is full.
                if (selectMultiPhoto.size() < 9) {
                    PhotoModel photoModel = new PhotoModel();
                    photoModel.setOriginalPath("default");
                    selectMultiPhoto.add(photoModel);
                }
                multiAdapter.notifyDataSetChanged();
            }
        }

    }
}
