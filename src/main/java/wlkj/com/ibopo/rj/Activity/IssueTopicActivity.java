/*
 * Builds the form for publishing a topic discussion. The user picks participation ranges from a
 * list fetched from the server at creation, picks an end date, types a subject and body, and may
 * attach up to nine images. The image grid is backed by selectMultiPhoto, which keeps a trailing
 * placeholder entry with path "default" whenever fewer than nine images are chosen. Tapping the
 * placeholder opens the multi-image selector after a storage-read permission check, tapping a real
 * image opens a pager that can delete images, and both results rebuild the list. Publishing
 * validates the form, sends the topic with a fresh file id and, on success, starts the image
 * upload under that same id, posts an update event and closes.
 */
package wlkj.com.ibopo.rj.Activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.bean.TieBean;
import com.dou361.dialogui.listener.DialogUIListener;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import org.greenrobot.eventbus.EventBus;

import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.ImageGridView;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.ibopo.rj.Widget.multiImage.GdAdapter;
import wlkj.com.ibopo.rj.Widget.multiImage.PhotoModel;
import wlkj.com.ibopo.rj.Widget.photoBrowser.ImagePagerDeleteActivity;
import wlkj.com.ibopo.rj.service.UploadService;
import wlkj.com.iboposdk.api.rjapi.Common;
import wlkj.com.iboposdk.api.rjapi.TopicDiscussion;
import wlkj.com.iboposdk.bean.entity.rjapp.TopicRangeBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class IssueTopicActivity extends BaseActivity implements TitleBar.BtnClickListener, AdapterView.OnItemClickListener, OnDateSetListener {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.layout_type)
    LinearLayout layoutType;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.layout_time)
    LinearLayout layoutTime;
    @BindView(R.id.edtitle)
    EditText edtitle;
    @BindView(R.id.edittext_content)
    EditText edittextContent;
    @BindView(R.id.multiGridView)
    ImageGridView multiGridView;
    @BindView(R.id.button_add)
    Button buttonAdd;

    // 图片选择器
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    /**
     * Links the topic record to its uploaded images: set in setIssueAdd, sent by addIssue as
     * record_files_id, then reused by uploadImageData.
     */
    String fileuuid = "";

    /**
     * These three session values are read from preferences in initData and are sent with every
     * request this screen makes.
     */
    String member_id;
    String wsdl;
    String domain;
    /**
     * True from the moment a submit starts until its callback reports success or failure, so
     * repeated publish taps in between are ignored.
     */
    private boolean isAddLoading = false;

    List<TopicRangeBean> orgTypeBeanList = new ArrayList<>();
    List<TieBean> orgTypeList = new ArrayList<>();
    /**
     * Formats the chosen end date as year-month-day; the result is what is sent as close_time.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Stays empty until a date is picked, which is what the end-date validation checks.
     */
    String end_date = "";
    private TimePickerDialog mDialogYearMonthDay;
    /**
     * Set to 10 by a tap on the time row; onDateSet only accepts a date while it holds 10.
     */
    private int TIME;
    private CustomProgress customProgress;

    /**
     * Comma-joined role ids and descriptions of the chosen ranges, rebuilt from scratch on each
     * confirm of the range dialog; the ids are sent as discussion_group.
     */
    private String selectOrgParticipantIds = "";
    private String selectOrgParticipantStrs = "";
    private List<TopicRangeBean> selectOrgParticipants = new ArrayList<>();
    /**
     * The three arrays below are parallel to this list: index i in names, ids and choseDefault all
     * refer to partyMemberList.get(i).
     */
    private List<TopicRangeBean> partyMemberList = new ArrayList<>();
    private String[] partyMemberNames;
    private String[] partyMemberIds;
    /**
     * Passed to the multi-choose dialog and read back when it is confirmed to learn which ranges
     * are checked.
     */
    boolean[] choseDefault;

    private GdAdapter multiAdapter;
    /**
     * At most nine real image paths, followed by the "default" placeholder whenever there are
     * fewer than nine.
     */
    private List<PhotoModel> selectMultiPhoto;
    private ArrayList<String> mSelectPath;

    Context context;
    //发起专题讨论时参加范围动态获取
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_topic);
        ButterKnife.bind(this);
        context = IssueTopicActivity.this;
        // initView must run first because it creates customProgress, which the range request
        // started by initData shows in its onStart callback.
        initView();
        initData();
    }

    private void initView() {
        TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getString(R.string.issue_topic));
        titlebar.setrighttext("发布");
        titlebar.setRightBtnVisable(true);
        customProgress = new CustomProgress(this);

        // The minimum is the current time, so no day before today can be picked as the end date.
        mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(this)
                .setTitleStringId("选择结束时间")
                .setMinMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.theme))
                .build();

        multiGridView = (ImageGridView) findViewById(R.id.multiGridView);
        selectMultiPhoto = new ArrayList<>();
        // The list was just created, so this always adds the single placeholder that appears as
        // the add tile.
        if (selectMultiPhoto.size() < 9) {
            PhotoModel model = new PhotoModel();
            model.setOriginalPath("default");
            selectMultiPhoto.add(model);
        }
        multiAdapter = new GdAdapter(this, selectMultiPhoto);
        multiGridView.setAdapter(multiAdapter);
        multiGridView.setOnItemClickListener(this);
    }

    public void initData() {
        // Each value falls back to an empty string when it was never stored.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        getTopicRangeList();
    }

    private void getTopicRangeList() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        new Common().getTopicRangeList(map, new OnCallback<List<TopicRangeBean>>() {
            @Override
            public void onSuccessful(List<TopicRangeBean> result) {
                partyMemberList = result;
                // An empty result leaves the name array null, and the range row's click handler
                // then does nothing, so no empty dialog can open.
                if (partyMemberList.size() > 0) {
                    try {
                        partyMemberNames = new String[result.size()];
                        partyMemberIds = new String[result.size()];
                        choseDefault = new boolean[result.size()];
                        // For example, two ranges with role ids r1 and r2 and descriptions d1 and
                        // d2 give names [d1, d2], ids [r1, r2] and two unchecked flags.
                        for (int i = 0; i < result.size(); i++) {
                            partyMemberNames[i] = result.get(i).getDescription();
                            partyMemberIds[i] = result.get(i).getRole_id();
                            choseDefault[i] = false;
                        }
                    } catch (Exception e) {
                        // An error while building the arrays is only printed; the progress dialog
                        // is still dismissed below.
                        e.printStackTrace();
                    }
                }
                customProgress.dismissWithAnimation();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String error) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(IssueTopicActivity.this, error);
            }
        });
    }

    private void setIssueAdd() {
        // Checks run in the order range, end date, title, body; the first one that fails shows its
        // message and stops. Only exactly empty text is rejected, so whitespace alone passes.
        if (selectOrgParticipantIds.equals("")) {
            ToastUtils.showErrorMsg(this, "请选择讨论范围");
            return;
        }
        if (end_date.equals("")) {
            ToastUtils.showErrorMsg(this, "请选择结束时间");
            return;
        }
        if (edtitle.getText().toString().equals("")) {
            ToastUtils.showErrorMsg(this, "请输入讨论题目");
            return;
        }
        if (edittextContent.getText().toString().equals("")) {
            ToastUtils.showErrorMsg(this, "请输入讨论正文");
            return;
        }
        // A new id is made on each press that passes validation and starts a submit; the one sent
        // with addIssue is used for the upload.
        if (!isAddLoading) {
            fileuuid = StringUtils.getUUID();
            isAddLoading = true;
            addIssue();
        }
    }

    /**
     * Sends the topic with the selected range ids, end date, subject, body and the file id
     * generated just before.
     */
    private void addIssue() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("discussion_group", selectOrgParticipantIds);
        map.put("close_time", end_date);
        map.put("subject", edtitle.getText().toString());
        map.put("content", edittextContent.getText().toString());
        map.put("record_files_id", fileuuid);
        new TopicDiscussion().addTopicDiscussion(map, new OnCallback<String>() {
            @Override
            public void onSuccessful(String s) {
                // On success the flag is cleared, the upload is started with the same fileuuid,
                // listeners are told through EventBus to refresh topic data, and the screen
                // closes.
                isAddLoading = false;
                uploadImageData();
                customProgress.dismissWithAnimation();
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.topic.update"));
                finish();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String error) {
                // Clearing the flag lets the user retry; a retry generates a new fileuuid before
                // sending again.
                isAddLoading = false;
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(IssueTopicActivity.this, error);
            }
        });
    }
    private void uploadImageData() {
        ArrayList<String> pathList = new ArrayList<>();
        // Collects every entry's path, including the placeholder if it is present.
        for (PhotoModel model : selectMultiPhoto) {
            pathList.add(model.getOriginalPath());
        }
        // Every update to the list keeps it at nine entries or fewer, so this passes; removing by
        // value drops the first "default" entry, and at most one is ever present.
        if (pathList.size() <= 9) {
            // 去掉占位的添加按钮后上传
            pathList.remove("default");
            UploadService.startUploadMoreFile(this, fileuuid, "supervison", pathList);
        }
    }

    private void setOrgLifeType() {

        // The same choseDefault array is passed on every opening of the dialog.
        DialogUIUtils.showMdMultiChoose(this, "选择讨论范围", partyMemberNames, choseDefault, new DialogUIListener() {
            @Override
            public void onPositive() {
                // Confirming rebuilds the selection from scratch; cancelling leaves the previous
                // selection and label untouched.
                selectOrgParticipantIds = "";
                selectOrgParticipantStrs = "";
                selectOrgParticipants = new ArrayList<>();
                for (int i = 0; i < choseDefault.length; i++) {
                    if (choseDefault[i]) {
                        selectOrgParticipants.add(partyMemberList.get(i));
                    }
                }
                for (int i1 = 0; i1 < selectOrgParticipants.size(); i1++) {
                    // Only the last chosen entry gets no trailing comma. For example, flags [true,
                    // false, true] with ids r1, r2, r3 give the id string "r1,r3".
                    if (i1 == selectOrgParticipants.size() - 1) {
                        selectOrgParticipantIds += selectOrgParticipants.get(i1).getRole_id();
                        selectOrgParticipantStrs += selectOrgParticipants.get(i1).getDescription();
                    } else {
                        selectOrgParticipantIds += (selectOrgParticipants.get(i1).getRole_id() + ",");
                        selectOrgParticipantStrs += (selectOrgParticipants.get(i1).getDescription() + ",");
                    }
                }
                textType.setText(selectOrgParticipantStrs);
            }

            @Override
            public void onNegative() {

            }
        }).show();
    }


    /**
     * Formats the milliseconds with sf in the device's default time zone.
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // A date that arrives while TIME is not 10 is ignored.
        if (TIME == 10) {
            end_date = getDateToString(millseconds);
            if (!end_date.isEmpty()) {
                time.setText(end_date);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the storage-read request is handled; if the user denies it, nothing happens.
        switch (requestCode) {
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showPhotoView();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Gathers the real image paths, leaving out the placeholder.
        ArrayList<String> originalImg = new ArrayList<>();
        for (PhotoModel model : selectMultiPhoto) {
            if (!model.getOriginalPath().equals("default")) {
                originalImg.add(model.getOriginalPath());
            }
        }
        // The tap is on the add tile when it hits the last entry of a list that is not full, or
        // the index just past the real images. For example, with three images plus the
        // placeholder, position 3 opens the selector and position 1 opens the preview. With nine
        // real images neither test holds, so every tap previews.
        if ((position == selectMultiPhoto.size() - 1 && selectMultiPhoto.size() != 9) || originalImg.size() == position) {
            // The runtime check is limited to API 16 and above; when the permission is missing,
            // the request is made and onRequestPermissionsResult reopens the selector if it is
            // granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string
                                .mis_permission_rationale),
                        REQUEST_STORAGE_READ_ACCESS_PERMISSION);
                return;
            }
            showPhotoView();
        } else {
            ArrayList<String> list = new ArrayList<>();
            // Counts the real images: size minus the placeholder, or with nine entries, 8 if the
            // last is the placeholder and 9 if it is a real image.
            int itemCount = selectMultiPhoto.size() - 1;
            if (selectMultiPhoto.size() == 9) {
                itemCount = selectMultiPhoto.get(8).getOriginalPath().equals("default") ? 8 : 9;
            }
            for (int i = 0; i < itemCount; i++) {
                list.add(selectMultiPhoto.get(i).getOriginalPath());
            }
            Intent intent = new Intent(this, ImagePagerDeleteActivity.class);
            intent.putStringArrayListExtra("image_urls", list);
            // The tapped position is used as the start index, which matches the image list because
            // the placeholder always comes last.
            intent.putExtra("image_index", position);
            startActivityForResult(intent, REQUEST_DELETE_IMAGE);
        }
    }

    private void requestPermission(final String permission, String rationale, final int
            requestCode) {
        // If a rationale should be shown, a dialog explains it first and only its positive button
        // makes the request; cancelling drops it. Otherwise the request is made directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this).setTitle(R.string
                    .mis_permission_dialog_title).setMessage(rationale).setPositiveButton(R.string
                    .mis_permission_dialog_ok, new DialogInterface.OnClickListener
                    () {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityCompat.requestPermissions(IssueTopicActivity.this, new
                            String[]{permission}, requestCode);
                }
            }).setNegativeButton(R.string.mis_permission_dialog_cancel, null).create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    /**
     * The two result codes tell onActivityResult whether the selector or the delete pager
     * returned.
     */
    private static final int REQUEST_IMAGE = 2;
    private static final int REQUEST_DELETE_IMAGE = 1;

    private void showPhotoView() {
        ArrayList<String> list = new ArrayList<>();
        for (PhotoModel model : selectMultiPhoto) {
            list.add(model.getOriginalPath());
        }
        // The list includes the placeholder, so this is nine minus the real images. For example,
        // three images plus the placeholder give 9 - 4 + 1 = 6 more allowed.
        int itemCount = 9 - list.size() + 1;
        MultiImageSelector mis = MultiImageSelector.create(this);
        mis.showCamera(true);
        mis.count(itemCount);
        mis.multi();
        if (mSelectPath != null && mSelectPath.size() > 0) {
            mis.origin(mSelectPath);
        }
        mis.start(this, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Replaces the whole list with the paths the delete pager returns, then adds back the
        // placeholder if fewer than nine remain.
        if (requestCode == REQUEST_DELETE_IMAGE) {
            ArrayList<String> select = (ArrayList<String>) data.getExtras().getSerializable("select_result");
            selectMultiPhoto.clear();
            for (int i = 0; i < select.size(); i++) {
                PhotoModel model = new PhotoModel();
                model.setOriginalPath(select.get(i));
                selectMultiPhoto.add(model);
            }
            if (select.size() < 9) {
                PhotoModel model = new PhotoModel();
                model.setOriginalPath("default");
                selectMultiPhoto.add(model);
            }
            multiAdapter.notifyDataSetChanged();
        }
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> select = (ArrayList<String>) data.getExtras().getSerializable("select_result");
                ArrayList<String> originalImg = new ArrayList<>();
                for (PhotoModel model : selectMultiPhoto) {
                    originalImg.add(model.getOriginalPath());
                }
                // The placeholder is always the last entry when present, so it is removed before
                // the new picks are appended and re-added afterwards. For example, three images,
                // the placeholder and two new picks give five images plus the placeholder.
                if (originalImg.contains("default")) {
                    selectMultiPhoto.remove(selectMultiPhoto.size() - 1);
                }
                for (int i = 0; i < select.size(); i++) {
                    PhotoModel model = new PhotoModel();
                    model.setOriginalPath(select.get(i));
                    selectMultiPhoto.add(model);
                }
                if (selectMultiPhoto.size() < 9) {
                    PhotoModel model = new PhotoModel();
                    model.setOriginalPath("default");
                    selectMultiPhoto.add(model);
                }
                multiAdapter.notifyDataSetChanged();
            }
        }
    }
    //点击左侧按钮
    @Override
    public void leftClick() {
        // The title bar's left button closes the screen without saving.
        finish();
    }
    //点击右侧按钮
    @Override
    public void rightClick() {
        // The title bar's publish button runs the same validation and submit as the add button.
        setIssueAdd();
    }

    @OnClick({R.id.button_add, R.id.layout_time, R.id.layout_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_add:
                setIssueAdd();
                break;
            case R.id.layout_time:
                // Marks the coming date pick as the end date for onDateSet.
                TIME = 10;
                // Skips showing the picker when it is already resumed on screen.
                if (!mDialogYearMonthDay.isResumed()) {
                    mDialogYearMonthDay.show(getSupportFragmentManager(), "1");
                }
                break;
            case R.id.layout_type:
                // The range chooser opens only once the range list has loaded with at least one
                // entry; before that the tap is ignored.
                if(partyMemberNames != null && partyMemberNames.length>0){
                    setOrgLifeType();
                }
                break;
        }
    }
}
