/*
 * Screen for publishing a party organisation life record. On create it reads member_id, org_id,
 * domain and wsdl from preferences and loads two lists in the background: activity types, shown in
 * one or two action sheets, and the organisation's members, which later turn participant
 * selections back into member objects. The user fills in the fields and picks the host, the
 * participants and the images through other activities, whose results arrive in onActivityResult.
 * setOrgLifeAdd validates everything, addOrgLife posts the record under a fresh fileuuid, and only
 * after the server accepts it are the chosen images handed to UploadService under that same key.
 */
package wlkj.com.ibopo.rj.Activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.dialogui.bean.TieBean;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import wlkj.com.ibopo.rj.Adapter.OrgPartyMembersGridAdapter;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.ImageGridView;
import wlkj.com.ibopo.rj.Widget.LatticeGridView;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.ibopo.rj.Widget.multiImage.GdAdapter;
import wlkj.com.ibopo.rj.Widget.multiImage.PhotoModel;
import wlkj.com.ibopo.rj.Widget.photoBrowser.ImagePagerDeleteActivity;
import wlkj.com.ibopo.rj.service.UploadService;
import wlkj.com.iboposdk.api.orglife.OrgLife;
import wlkj.com.iboposdk.bean.PartyLifeTypeItemBean;
import wlkj.com.iboposdk.bean.entity.PartyLifeTypeBean;
import wlkj.com.iboposdk.bean.entity.PartyMemberBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.task.TaskCallback;

/**
 * 党组织生活-发布
 */
public class ReleaseActivity extends BaseActivity implements OnDateSetListener,TitleBar.BtnClickListener,AdapterView.OnItemClickListener {
    /**
     * Request code for READ_EXTERNAL_STORAGE. onRequestPermissionsResult matches on it, and when
     * access is granted it opens the image picker.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    /**
     * Declared next to the read code, but onRequestPermissionsResult handles only the read code.
     */
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    private CustomProgress customProgress;
    private Context context;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.multi_gridview)
    ImageGridView multiGridView;
    @BindView(R.id.edittext_content)
    EditText edittextContent;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.layout_type)
    LinearLayout layoutType;
    @BindView(R.id.text_org_time)
    TextView textOrgTime;
    @BindView(R.id.layout_org_time)
    LinearLayout layoutOrgTime;
    @BindView(R.id.text_org_address)
    EditText textOrgAddress;
    @BindView(R.id.layout_org_address)
    LinearLayout layoutOrgAddress;
    @BindView(R.id.image_person)
    SimpleDraweeView imagePerson;
    @BindView(R.id.text_person)
    TextView textPerson;
    @BindView(R.id.layout_org_host)
    LinearLayout layoutOrgHost;
    @BindView(R.id.gridview_org_memeber)
    LatticeGridView gridviewOrgMemeber;
    @BindView(R.id.layout_org_participant)
    LinearLayout layoutOrgParticipant;
    @BindView(R.id.button_add)
    Button buttonAdd;
    @BindView(R.id.text_org_subject)
    EditText textOrgSubject;
    @BindView(R.id.layout_org_title)
    LinearLayout layoutOrgTitle;
    @BindView(R.id.check_open)
    CheckBox checkOpen;

    private GdAdapter multiAdapter;
    /**
     * onActivityResult tests the literal 1, which has the same value, to take the list of images
     * that are left after the preview screen has deleted some.
     */
    private static final int REQUEST_DELETE_IMAGE = 1;
    /**
     * Request code for MultiImageSelectorActivity. Its result is added to selectMultiPhoto only
     * when resultCode is RESULT_OK.
     */
    private static final int REQUEST_IMAGE = 2;
    private ArrayList<String> mSelectPath;

    //列表元素
    private ArrayList<DialogMenuItem> mMenuItems = new ArrayList<>();

    /**
     * Holds the chosen image paths. While there are fewer than 9 real images, the list ends with
     * one entry whose path is "default", and that entry is the add-photo cell. So 3 images give
     * size 4, and 9 images give size 9 with no placeholder. Every handler below keeps this shape.
     */
    private List<PhotoModel> selectMultiPhoto;

    /**
     * Loaded from PreferenceUtils in initData and sent with every server request from this screen.
     * Empty strings are used when nothing is stored.
     */
    String org_id, member_id,domain, wsdl;

    /**
     * Guards against a double submit. It is set before addOrgLife and cleared in both the success
     * and the failure callback, so a second tap while a request is running does nothing.
     */
    private boolean isAddLoading = false;
    /**
     * Formats the picked time as yyyy-MM-dd HH:mm:ss in the device's default time zone. That text
     * is sent as the time parameter exactly as it is shown.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Key that ties the record to its images. addOrgLife sends it as media_files_id, and
     * uploadImageData passes the same value to UploadService.
     */
    String fileuuid = "";

    /**
     * Top-level activity types as (name, id) pairs, rebuilt from the server list. While it is
     * empty, tapping the type row does nothing.
     */
    List<TieBean> orgTypeList = new ArrayList<>();
    /**
     * Child types of the top-level type that was picked last. It is rebuilt each time a type with
     * children is chosen.
     */
    List<TieBean> orgTypeChildList = new ArrayList<>();

    /**
     * Empty until a type is picked. setOrgLifeAdd refuses to submit while it is empty.
     */
    private String typeId = "";
    /**
     * Reset to empty every time a top-level type is picked, so an older child choice never
     * survives a change of type.
     */
    private String typeChildId = "";

    /**
     * "1" when the open check box is ticked, otherwise "0". It is refreshed right before each
     * submit.
     */
    String isOpen = "0";

    List<PartyLifeTypeBean> orgTypeBeanList = new ArrayList<>();


    /**
     * Becomes false in onDestroy, so that a late member-list error shows no toast on a screen that
     * is already gone.
     */
    boolean lifeCycleStatus = true;

    /**
     * 时间选择器
     */
    private TimePickerDialog mDialogAll;

    /**
     * Member id returned by PickContactActivity. It must not be empty when submitting.
     */
    private String selectOrgHostId = "";
    /**
     * Comma-joined ids of the chosen participants, for example "11,13", sent as member_ids.
     */
    private String selectOrgParticipantIds = "";
    /**
     * Participant objects shown in the member grid. The n-th entry comes from the n-th true flag
     * returned by AddSenatorActivity.
     */
    private List<PartyMemberBean> selectOrgParticipants = new ArrayList<>();

    OrgPartyMembersGridAdapter orgMembersGridAdapter;

    /**
     * Organisation members in server order. The boolean array returned for participant selection
     * is read by the same index, so this list has to be loaded before that result arrives.
     */
    private List<PartyMemberBean> partyMemberList = new ArrayList<>();
    boolean[] choseDefault;
    private boolean[] selectPartyIds;
    private String[] partyMemberIds, partyMemberNames, partyMemberHeadUrls;


    /**
     * ButterKnife must bind before initview, because initview uses the bound grids. initData runs
     * last, because its callbacks use customProgress, which initview creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release);
        ButterKnife.bind(this);
        context = this;
        initview();
        initData();
    }

    private void initview() {
        TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
        // The right title-bar button reaches rightClick, which runs the same validation and submit
        // as the add button.
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getString(R.string.release));
        titlebar.setrighttext("发布");
        titlebar.setRightBtnVisable(true);

        //时间选择器
        mDialogAll = new TimePickerDialog.Builder()
                .setWheelItemTextSize(14)
                .setThemeColor(getResources().getColor(R.color.theme))
                .setTitleStringId("选择时间")
                .setCallBack(this)
                .build();

        // Starts with only the "default" placeholder, so the grid first shows a single add-photo
        // cell.
        selectMultiPhoto = new ArrayList<>();

        if (selectMultiPhoto.size() < 9) {
            PhotoModel photoModel = new PhotoModel();
            photoModel.setOriginalPath("default");
            selectMultiPhoto.add(photoModel);
        }

        //加载相册数据
        multiAdapter = new GdAdapter(this, selectMultiPhoto);
        // GdAdapter is given the selectMultiPhoto list itself, so changes to that list appear
        // after notifyDataSetChanged.
        multiGridView.setAdapter(multiAdapter);
        // Taps on the image grid go to this activity's onItemClick, which either opens the picker
        // or previews the images.
        multiGridView.setOnItemClickListener(this);

        //加载参与人列表
        orgMembersGridAdapter = new OrgPartyMembersGridAdapter(this);

        gridviewOrgMemeber.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        gridviewOrgMemeber.setAdapter(orgMembersGridAdapter);

        // Created here before initData runs, because the type-list request shows this dialog in
        // onStart.
        customProgress = new CustomProgress(this);
    }


    /**
     * Reads the session values first, because both requests started here include them as
     * parameters.
     */
    public void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
        //获取活动类型
        getOrgLifeTypeList();
        //获取参与人列表
        getPartyMemberByOrglist();
    }


    /***
     * 获取活动类型
     */
    private void getOrgLifeTypeList() {
        // Asks OrgLife for the activity types. The dialog is shown on start and dismissed on both
        // completion and error.
        Map<String, String> params = new HashMap<>();
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("type", "1");
        try {
            new OrgLife().getOrgLifeTypelist(params, new TaskCallback<List<PartyLifeTypeBean>>() {
                @Override
                public void onStart(String info) {
                    customProgress.show();
                }

                @Override
                public void onComplete(String info, List<PartyLifeTypeBean> democraticLifeTypeList) {
                    customProgress.dismissWithAnimation();
                    try {
                        // The raw beans are kept, because setOrgLifeType needs their child lists.
                        // orgTypeList keeps only (TYPE_NAME, TYPE_ID) pairs for the action sheet.
                        orgTypeBeanList = democraticLifeTypeList;
                        orgTypeList = new ArrayList<TieBean>();
                        for (int i = 0; i < democraticLifeTypeList.size(); i++) {
                            orgTypeList.add(new TieBean(orgTypeBeanList.get(i).getTYPE_NAME(), orgTypeBeanList.get(i).getTYPE_ID()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String error_code, String error_msg) {
                    customProgress.dismissWithAnimation();
                    // When an error arrives, orgTypeList keeps its previous contents, so the type
                    // row may stay inactive.
                    ToastUtils.showErrorMsg(ReleaseActivity.this, error_msg);
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Shows the top-level types in an action sheet without a title. Entries match orgTypeList by
     * position, so the tapped position indexes that list directly.
     */
    private void setOrgLifeType() {
        String[] strTypeVlues = new String[orgTypeList.size()];
        String[] strTypeKeys = new String[orgTypeList.size()];

        for (int i = 0; i < orgTypeList.size(); i++) {
            strTypeVlues[i] = orgTypeList.get(i).getTitle();
            strTypeKeys[i] = orgTypeList.get(i).getId();
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(this, strTypeVlues, null);
        dialog.isTitleShow(false).itemTextSize(15.0f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the chosen name and id at once. If the type turns out to have children,
                // the text is cleared again and the child sheet decides what is shown.
                textType.setText(orgTypeList.get(position).getTitle());
                typeId = orgTypeList.get(position).getId();
                typeChildId = "";
                for (int i = 0; i < orgTypeBeanList.size(); i++) {
                    PartyLifeTypeBean itemType = orgTypeBeanList.get(i);
                    // Finds the bean with the chosen id. Only a non-empty child list leads to the
                    // second sheet.
                    if (typeId.equals(itemType.getTYPE_ID())) {
                        if (itemType.getChild() != null) {
                            if (itemType.getChild().size() > 0) {
                                orgTypeChildList = new ArrayList<TieBean>();
                                textType.setText("");
                                for (int m = 0; m < itemType.getChild().size(); m++) {
                                    // Each child item is cast to PartyLifeTypeItemBean and turned
                                    // into a (NAME, TYPE_ID) pair.
                                    orgTypeChildList.add(new TieBean(((PartyLifeTypeItemBean) itemType.getChild().get(m)).getNAME(), ((PartyLifeTypeItemBean) itemType.getChild().get(m)).getTYPE_ID()));
                                }
                                ActionSheetDialogNoTitle();
                            }
                        }
                    }
                }
                // The first sheet is dismissed after the child sheet may already have opened, so
                // the child sheet stays on screen.
                dialog.dismiss();
            }
        });
    }

    /**
     * Second-level sheet. Picking an entry sets the shown text and typeChildId, and leaves typeId
     * as it is.
     */
    private void ActionSheetDialogNoTitle() {
        String[] strTypeVlues2 = new String[orgTypeChildList.size()];
        String[] strTypeKeys2 = new String[orgTypeChildList.size()];
        for (int i = 0; i < orgTypeChildList.size(); i++) {
            strTypeVlues2[i] = orgTypeChildList.get(i).getTitle();
            strTypeKeys2[i] = orgTypeChildList.get(i).getId();
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(this, strTypeVlues2, null);
        dialog.isTitleShow(false).itemTextSize(15.0f).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                textType.setText(orgTypeChildList.get(position).getTitle());
                typeChildId = orgTypeChildList.get(position).getId();
                dialog.dismiss();
            }
        });
    }

    /**
     * Loads the organisation's members, which later resolve the participant flags by index. No
     * progress dialog is shown for this request.
     */
    private void getPartyMemberByOrglist() {
        Map<String, String> params = new HashMap<>();
        params.put("org_id", org_id);
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        try {
            new OrgLife().getPartyMemberByOrglist(params, new TaskCallback<List<PartyMemberBean>>() {
                @Override
                public void onComplete(String info, List<PartyMemberBean> partyMemberBeans) {
                    // A null result leaves partyMemberList as it was. The name, id and avatar
                    // arrays are filled only when the list has members.
                    if (partyMemberBeans != null) {
                        partyMemberList = partyMemberBeans;
                        if (partyMemberList.size() > 0) {
                            try {
                                partyMemberNames = new String[partyMemberBeans.size()];
                                partyMemberIds = new String[partyMemberBeans.size()];
                                partyMemberHeadUrls = new String[partyMemberBeans.size()];
                                choseDefault = new boolean[partyMemberBeans.size()];
                                for (int i = 0; i < partyMemberBeans.size(); i++) {
                                    partyMemberNames[i] = partyMemberBeans.get(i).getMEMBER_NAME();
                                    partyMemberIds[i] = partyMemberBeans.get(i).getMEMBER_ID();
                                    partyMemberHeadUrls[i] = partyMemberBeans.get(i).getURL_HEAD();
                                    choseDefault[i] = false;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                @Override
                public void onError(String error_code, String error_msg) {
                    // Shows the toast only while the activity has not been destroyed.
                    if (lifeCycleStatus) {
                        ToastUtils.showErrorMsg(ReleaseActivity.this, error_msg);
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Checks run in on-screen order, and the first failure shows its message and stops. Only input
     * that passes every check reaches addOrgLife.
     */
    private void setOrgLifeAdd() {
        if (typeId.equals("")) {
            ToastUtils.showInfoMsg(context, "请选择活动类型");
            return;
        }
        // For the type with id "100100", a child type is also required. All other types may have
        // an empty child id.
        if (typeId.equals("100100")) {
            if (typeChildId.equals("")) {
                ToastUtils.showInfoMsg(context, "请选择三会一课子类型");
                return;
            }
        }
        if (textOrgSubject.getText().toString().equals("")) {
            ToastUtils.showInfoMsg(context, "请输入活动标题");
            return;
        }
        if (edittextContent.getText().toString().equals("")) {
            ToastUtils.showInfoMsg(context, "请输入纪实内容");
            return;
        }

        // Runs after the empty check and trims first, so "   abcdefg  " counts as 7 characters and
        // is rejected.
        if (edittextContent.getText().toString().trim().length() < 10) {
            ToastUtils.showInfoMsg(this, getResources().getString(R.string.content_min_length));
            return;
        }

        if (textOrgTime.getText().toString().equals("")) {
            ToastUtils.showInfoMsg(context, "请选择活动时间");
            return;
        }
        if (textOrgAddress.getText().toString().equals("")) {
            ToastUtils.showInfoMsg(context, "请输入活动地址");
            return;
        }

        if (selectOrgHostId.equals("")) {
            ToastUtils.showInfoMsg(context, "请选择主持人");
            return;
        }
        if (selectOrgParticipantIds.equals("")) {
            ToastUtils.showInfoMsg(context, "请选择参与人");
            return;
        }
        // A selection result with no true flag leaves the id string empty, so the earlier check
        // usually stops first. This check also catches an empty object list.
        if (selectOrgParticipants.size() < 1) {
            ToastUtils.showInfoMsg(context, "选择参与人不能少于1人");
            return;
        }

        // Because of the trailing placeholder, size 1 means no real image and size 2 means at
        // least one.
        if (selectMultiPhoto.size() < 2) {
            ToastUtils.showErrorMsg(this,"至少上传一张图片");
            return;
        }

        // A new key is made on each tap that passes validation and starts a submit.
        if (!isAddLoading) {
            // A new key is made only when no submit is running, so the key sent with the record
            // matches the one used for the upload.
            fileuuid = StringUtils.getUUID();
            isAddLoading = true;
            addOrgLife();
        }

    }

    /**
     * Builds the request from the current form state and posts it. The images are not part of this
     * request: they are uploaded afterwards under fileuuid.
     */
    private void addOrgLife() {
        if (checkOpen.isChecked()) {
            isOpen = "1";
        } else {
            isOpen = "0";
        }

        Map<String, String> params = new HashMap<>();
        params.put("u_member_id", member_id);
        params.put("domain", domain);
        params.put("wsdl", wsdl);
        params.put("acty_type", typeId);
        // Sent empty for types that have no child types.
        params.put("child_type_id", typeChildId);
        params.put("org_id", org_id);
        params.put("subject", textOrgSubject.getText().toString());
        params.put("content", edittextContent.getText().toString());
        params.put("time", textOrgTime.getText().toString());
        params.put("address", textOrgAddress.getText().toString());
        params.put("compere_id", selectOrgHostId);
        params.put("member_ids", selectOrgParticipantIds);
        params.put("media_files_id", fileuuid);
        params.put("isopen", isOpen);

        // The dialog is shown here, not in onStart, and it is dismissed in both outcomes.
        customProgress.show();
        new OrgLife().addOrgLife(params, new OnCallback<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccessful(String content) {
                isAddLoading = false;
                customProgress.dismissWithAnimation();
                // The upload starts only after the record has been accepted, and then the screen
                // closes. The service gets the Context and the list before finish runs.
                uploadImageData();
                finish();
            }

            @Override
            public void onFaild(String content) {
                isAddLoading = false;
                customProgress.dismissWithAnimation();
                // The form stays filled and isAddLoading is cleared, so the user can tap submit
                // again, which creates a new fileuuid.
                ToastUtils.showErrorMsg(ReleaseActivity.this,content);
            }
        });
    }


    /**
     * Copies every path, including the placeholder. More than 9 entries uploads nothing.
     */
    private void uploadImageData() {
        ArrayList<String> multiPicLst = new ArrayList<>();
        for (PhotoModel itemMulti : selectMultiPhoto) multiPicLst.add(itemMulti.getOriginalPath());
        if (multiPicLst.size() > 9) {
            return;
        }
        // Removes the first "default" entry, so only real file paths reach the service.
        multiPicLst.remove("default");

        // Runs the upload in the background service under the record's fileuuid, with "org" as the
        // category argument.
        UploadService.startUploadMoreFile(this, fileuuid, "org", multiPicLst);
    }

    /***
     * 保存草稿
     */
    private void setSaveDraft() {
        // Stores the current subject, content, type, time and address under fixed keys in a
        // private preferences file. It sets the status key to "true" and closes the screen. Host,
        // participants and images are not stored.
        SharedPreferences sharedAddOrgLifeDraft = getSharedPreferences("add_org_life_draft", Context.MODE_PRIVATE);
        sharedAddOrgLifeDraft.edit()
                .putString("add_org_life_draft_status", "true")
                .putString("add_org_life_draft_subject", textOrgSubject.getText().toString())
                .putString("add_org_life_draft_content", edittextContent.getText().toString())
                .putString("add_org_life_draft_type_id", typeId)
                .putString("add_org_life_draft_type_name", textType.getText().toString())
                .putString("add_org_life_draft_time", textOrgTime.getText().toString())
                .putString("add_org_life_draft_address", textOrgAddress.getText().toString())
                .commit();
        finish();
    }

    /***
     * 清空草稿
     */
    private void cleanSaveDraft() {
        // Writes empty strings to the same keys instead of removing them. A reader therefore sees
        // an empty status instead of "true".
        SharedPreferences sharedAddOrgLifeDraft = getSharedPreferences("add_org_life_draft", Context.MODE_PRIVATE);
        sharedAddOrgLifeDraft.edit()
                .putString("add_org_life_draft_status", "")
                .putString("add_org_life_draft_subject", "")
                .putString("add_org_life_draft_content", "")
                .putString("add_org_life_draft_type_id", "")
                .putString("add_org_life_draft_type_name", "")
                .putString("add_org_life_draft_time", "")
                .putString("add_org_life_draft_address", "")
                .commit();
    }

    /**
     * One ButterKnife handler for the form rows. The host and participant rows open their pickers
     * for a result, and those results come back in onActivityResult.
     */
    @OnClick({R.id.button_add, R.id.layout_type, R.id.layout_org_time, R.id.layout_org_host, R.id.layout_org_participant, R.id.member})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_add:
                setOrgLifeAdd();
                break;
            case R.id.layout_type:
                // Does nothing until the type list has loaded, so an empty sheet is never shown.
                if (orgTypeList.size() > 0) setOrgLifeType();
                break;
            case R.id.layout_org_time:
                // Skips show while the picker fragment is already resumed, so it is not added a
                // second time.
                if (!mDialogAll.isResumed())
                    mDialogAll.show(getSupportFragmentManager(), "all");
                break;
            case R.id.layout_org_host://主持人
                Intent intent = new Intent(context, PickContactActivity.class);
                // Request code 1010 leads onActivityResult to read url, name and memberid as the
                // host.
                startActivityForResult(intent,1010);
                break;
            case R.id.layout_org_participant://参与人
                Intent intent2 = new Intent(this, AddSenatorActivity.class);
                // Request code 10 comes back with resultCode 100001 and a boolean array under
                // "param".
                startActivityForResult(intent2, 10);
                break;

            case R.id.member:
                // Opens the same member screen without expecting a result, so nothing is copied
                // back into the form from this path.
                startActivity(new Intent(context, AddSenatorActivity.class));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                // When read access is refused and the system still offers a rationale, the
                // request is made again through the rationale dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showPhotoView();
                } else if (grantResults.length > 0 && ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.mis_permission_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        /***
         * 图片选择
         */
        ArrayList<String> imagesUrl = new ArrayList<>();
        for (PhotoModel itemImages : selectMultiPhoto) {
            if (!itemImages.getOriginalPath().equals("default")) {
                imagesUrl.add(itemImages.getOriginalPath());
            }
        }

        // The first test matches the trailing placeholder when the list is not full. The second
        // test matches the cell right after the real images, which covers 8 images plus the
        // placeholder (size 9). With 9 real images neither test holds for positions 0 to 8.
        if ((position == selectMultiPhoto.size() - 1 && selectMultiPhoto.size() != 9) || imagesUrl.size() == position) {
            if (Build.VERSION.SDK_INT >= 16) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.mis_permission_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
                    return;
                }
            }
            showPhotoView();
        } else {
            ArrayList<String> imageUrls = new ArrayList<String>();
            // Leaves out the trailing placeholder. At size 9 it looks at index 8: 8 images plus
            // the placeholder give maxIndex 8, and 9 real images give 9.
            int maxIndex = selectMultiPhoto.size() - 1;
            if (selectMultiPhoto.size() == 9) {
                if (selectMultiPhoto.get(8).getOriginalPath().equals("default")) {
                    maxIndex = 8;
                } else {
                    maxIndex = 9;
                }
            }

            for (int i = 0; i < maxIndex; i++) {
                imageUrls.add(selectMultiPhoto.get(i).getOriginalPath());
            }

            Intent intent = new Intent(this, ImagePagerDeleteActivity.class);

            intent.putStringArrayListExtra("image_urls", imageUrls);
            // The tapped position is used as the start index. It is valid because the first branch
            // catches the placeholder's position.
            intent.putExtra("image_index", position);

            startActivityForResult(intent, REQUEST_DELETE_IMAGE);

        }
    }


    /**
     * If the system says a rationale should be shown, a dialog explains why first, and only its
     * positive button makes the request. Cancel does nothing. Otherwise the request is made at
     * once.
     */
    private void requestPermission(final String permisssionName, String rationale, final int requestCode) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permisssionName)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(ReleaseActivity.this, new String[]{permisssionName}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permisssionName}, requestCode);
        }
    }

    private void showPhotoView() {
        ArrayList<String> imageNumbers = new ArrayList<>();
        for (PhotoModel itemMulti : selectMultiPhoto) imageNumbers.add(itemMulti.getOriginalPath());
        // With the placeholder in the list, 10 minus the list size is the number of free slots.
        // For example, 3 images plus the placeholder give 9 - 4 + 1 = 6.
        int maxImages = 9 - imageNumbers.size() + 1;

        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra("show_camera", true);
        // 最大图片选择数量
        intent.putExtra("max_select_count", maxImages);
        // 设置模式：多选
        intent.putExtra("select_count_mode", 1);

        // Passes earlier selections as preselected items when mSelectPath holds any.
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && data != null) {
            //删除图片
            ArrayList<String> listResult = (ArrayList<String>) data.getExtras().getSerializable("select_result");
            selectMultiPhoto.clear();

            for (int i = 0; i < listResult.size(); i++) {
                PhotoModel model = new PhotoModel();
                model.setOriginalPath(listResult.get(i));
                selectMultiPhoto.add(model);
            }

            // Puts the placeholder back only when fewer than 9 images remain.
            if (listResult.size() < 9) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setOriginalPath("default");
                selectMultiPhoto.add(photoModel);
            }
            multiAdapter.notifyDataSetChanged();
        }

        if (requestCode == REQUEST_IMAGE && data != null) {
            if (resultCode == RESULT_OK) {
                ArrayList<String> listResult = (ArrayList<String>) data.getExtras().getSerializable("select_result");

                ArrayList<String> multiPicLst = new ArrayList<>();
                for (PhotoModel itemMulti : selectMultiPhoto) multiPicLst.add(itemMulti.getOriginalPath());

                // Takes the placeholder off the end before appending. The placeholder only ever
                // sits last, so removing the last index removes it.
                if (multiPicLst.contains("default")) selectMultiPhoto.remove(selectMultiPhoto.size() - 1);

                for (int i = 0; i < listResult.size(); i++) {
                    PhotoModel model = new PhotoModel();
                    model.setOriginalPath(listResult.get(i));
                    selectMultiPhoto.add(model);
                }
                // Adds the placeholder again while fewer than 9 entries exist. Eight images give
                // size 9 with the placeholder, and nine give size 9 without it.
                if (selectMultiPhoto.size() < 9) {
                    PhotoModel photoModel = new PhotoModel();
                    photoModel.setOriginalPath("default");
                    selectMultiPhoto.add(photoModel);
                }
                multiAdapter.notifyDataSetChanged();
            }
        }

        if (resultCode == 100001 && data != null) {
            // 列表选择项
            if (requestCode == 10) {
                // One flag per member, in partyMemberList order. For flags [true, false, true] and
                // ids 11, 12, 13 the loops below give two participants and "11,13".
                selectPartyIds = data.getExtras().getBooleanArray("param");
                if (partyMemberList.size() > 0) {
                    selectOrgParticipantIds = "";
                    selectOrgParticipants = new ArrayList<>();
                    for (int i = 0; i < selectPartyIds.length; i++) {
                        if (selectPartyIds[i]) selectOrgParticipants.add( partyMemberList.get(i));
                    }
                    // The grid adapter gets the new list, and the next notify shows the chosen
                    // participants.
                    orgMembersGridAdapter.userBeanList = selectOrgParticipants;
                    orgMembersGridAdapter.notifyDataSetChanged();

                    for (int i=0;i<selectOrgParticipants.size();i++){
                        // The last id gets no trailing comma, so the string is a plain
                        // comma-separated list.
                        if(i==selectOrgParticipants.size()-1) {
                            selectOrgParticipantIds += selectOrgParticipants.get(i).getMEMBER_ID() + "";
                        }else{
                            selectOrgParticipantIds += selectOrgParticipants.get(i).getMEMBER_ID()+ "" + ",";
                        }
                    }
                }

            }

        }


        // Request code 1010 comes from the host row. The avatar, the name and the submitted
        // compere_id all come from the returned extras.
        if(requestCode==1010 && data!=null){
            imagePerson.setImageURI(data.getStringExtra("url"));
            textPerson.setText(data.getStringExtra("name"));
            selectOrgHostId = data.getStringExtra("memberid");

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the member-list error toast after destruction. Requests that are still running are
        // not cancelled.
        lifeCycleStatus = false;
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        // Same path as the add button, so both are guarded by isAddLoading.
        setOrgLifeAdd();
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The chosen time is shown in sf's format, and that text is both the value checked for
        // emptiness and the value sent to the server.
        textOrgTime.setText(getDateToString(millseconds));
    }

    public String getDateToString(long time) {
        Date d = new Date(time);
        // Converts epoch milliseconds to text through the shared sf instance.
        return sf.format(d);
    }



}
