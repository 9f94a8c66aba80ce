/*
 * Screen for composing and publishing a party-life record: the user picks a type, writes at least
 * ten characters of content, may pick or type a label, and attaches images shown in a grid. Types
 * come from the local greenDAO table when it has rows with SORT "0"; otherwise they are fetched
 * over the network. Labels combine server-provided common labels with up to five locally cached
 * custom ones. Publishing first sends the text fields with a fresh UUID, and only on success
 * starts the background upload of the images under that same UUID, clears the draft and closes.
 * Backing out through the title bar with a type or content entered stores a draft in shared
 * preferences, and initData restores it on the next open.
 */
package wlkj.com.ibopo.rj.Activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dou361.dialogui.bean.TieBean;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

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
import wlkj.com.ibopo.rj.Widget.LabelsView;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.ibopo.rj.Widget.multiImage.GdAdapter;
import wlkj.com.ibopo.rj.Widget.multiImage.PhotoModel;
import wlkj.com.ibopo.rj.Widget.photoBrowser.ImagePagerDeleteActivity;
import wlkj.com.ibopo.rj.service.UploadService;
import wlkj.com.iboposdk.api.orglife.OrgLife;
import wlkj.com.iboposdk.api.partylife.PartyLife;
import wlkj.com.iboposdk.bean.entity.PartyLifeTypeBean;
import wlkj.com.iboposdk.callback.OnCallback;
import wlkj.com.iboposdk.db.manager.DaoManagerSingleton;
import wlkj.com.iboposdk.greendao.PartyLifeTypeBeanDao;
import wlkj.com.iboposdk.task.TaskCallback;

/**
 * Serves as its own title-bar listener, where left is back or save-draft and right is publish, and
 * as the photo grid's item-click listener.
 */
public class PartyLifeAddActivity extends BaseActivity implements TitleBar.BtnClickListener ,AdapterView.OnItemClickListener {

    /**
     * Request code for the image pager that can delete images; its result replaces the whole photo
     * list.
     */
    private static final int REQUEST_DELETE_IMAGE = 1;
    /**
     * Request code for the multi-image selector; its result is appended to the photo list.
     */
    private static final int REQUEST_IMAGE = 2;

    /**
     * Passed to requestPermission for storage read; onRequestPermissionsResult opens the picker
     * when this request is granted.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.text_type)
    TextView textType;
    @BindView(R.id.layout_type)
    LinearLayout layoutType;
    @BindView(R.id.edittext_content)
    EditText edittextContent;
    @BindView(R.id.multiGridView)
    ImageGridView multiGridView;
    @BindView(R.id.button_add)
    Button buttonAdd;
    @BindView(R.id.edittext_label)
    TextView edittextLabel;
    @BindView(R.id.labelsview)
    LabelsView labelsView;
    /**
     * Labels the user typed in earlier submissions, loaded from the partyLabelList preference
     * object, newest first and capped at five entries.
     */
    List<String> customLabelList = new ArrayList<>();
    /**
     * Common labels returned by the server; they are shown before the custom ones.
     */
    List<String> normalLabelList = new ArrayList<>();

    /**
     * Backing list for the photo grid. Real picked paths come first, and while there are fewer
     * than nine entries the last entry has the path "default" and acts as the add-image tile. When
     * the tile is present, size() - 1 is the number of real images.
     */
    private List<PhotoModel> selectMultiPhoto;

    private CustomProgress customProgress;

    private GdAdapter multiAdapter;

    String wsdl;
    String domain;
    String member_id;
    /**
     * Guard against double submission, set in setPartyLifeAdd and cleared in both addPartyLife
     * callbacks.
     */
    private boolean isAddLoading = false;
    /**
     * Id shared by the published record (media_files_id) and its uploaded images; a new one is
     * drawn for each submission attempt.
     */
    String fileuuid = "";

    List<PartyLifeTypeBean> partyTypeBeanList = new ArrayList<>();
    /**
     * Type choices as title/id pairs, filled from the database or the network. The action sheet
     * reads it back by position, so its order must match the items shown.
     */
    List<TieBean> strings = new ArrayList<>();
    /**
     * Selected type id. Empty means nothing is chosen, which blocks publishing; together with
     * empty content it also lets the back button close without saving a draft.
     */
    private String typeId = "";

    private ArrayList<String> mSelectPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_life_add);
        // Binding must happen before initView and initData, because both use the injected views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    public void initView() {
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getResources().getString(R.string.interact_home_text_party_life_add));
        titlebar.setRightBtnVisable(false);
        titlebar.setrighttext("发布");

        customProgress = new CustomProgress(this);
        //photo select
        multiGridView = (ImageGridView) findViewById(R.id.multiGridView);
        // Seeds the grid with only the add-image placeholder, so the first tap opens the picker.
        selectMultiPhoto = new ArrayList<>();
        if (selectMultiPhoto.size() < 9) {
            PhotoModel photoModel = new PhotoModel();
            photoModel.setOriginalPath("default");
            selectMultiPhoto.add(photoModel);
        }
        // The adapter is given the same list instance, so later edits to selectMultiPhoto followed
        // by notifyDataSetChanged refresh the grid.
        multiAdapter = new GdAdapter(this, selectMultiPhoto);
        multiGridView.setAdapter(multiAdapter);
        multiGridView.setOnItemClickListener(this);


    }

    @Override
    public void leftClick() {
        // Closes directly only when both type and content are empty; anything entered is kept as a
        // draft instead. Images and the label are not part of the draft.
        if (typeId.equals("") && edittextContent.getText().toString().equals("")) {
            PartyLifeAddActivity.this.finish();
        } else {
            setSaveDraft();
        }

    }

    @Override
    public void rightClick() {

        // Same publish path as button_add.
        setPartyLifeAdd();
    }

    /**
     * 数据集合初始化
     */
    public void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");

        // Restores the draft only when its status is "true", which setSaveDraft writes;
        // cleanSaveDraft resets the status to "".
        String content_status = getSharedPreferences("add_party_life_draft", MODE_PRIVATE).getString("add_party_life_draft_status", "");
        if (content_status.equals("true")) {
            edittextContent.setText(getSharedPreferences("add_party_life_draft", MODE_PRIVATE).getString("add_party_life_draft_content", ""));
            textType.setText(getSharedPreferences("add_party_life_draft", MODE_PRIVATE).getString("add_party_life_draft_type_name", ""));
            typeId = getSharedPreferences("add_party_life_draft", MODE_PRIVATE).getString("add_party_life_draft_type_id", "");

        }
        Log.v("本地储存tel:", content_status);

        // Asynchronous; the label chips are built in its callbacks, not here.
        getNormalLabelList();

        // An empty result triggers the network fetch, which fills strings only when it returns.
        // Until then the layout_type tap does nothing, because onClick requires strings to be
        // non-empty.
        partyTypeBeanList = DaoManagerSingleton.getDaoSession().getPartyLifeTypeBeanDao().queryBuilder()
                .where(PartyLifeTypeBeanDao.Properties.SORT.eq("0"))
                .build().list();
        if (partyTypeBeanList.size() == 0) {
            getPartyLifeTypeList();
        } else {
            for (int i = 0; i < partyTypeBeanList.size(); i++) {
                strings.add(new TieBean(partyTypeBeanList.get(i).getTYPE_NAME(), partyTypeBeanList.get(i).getTYPE_ID()));
            }
        }
    }

    /**
     * Rebuilds the label chips with common labels first and cached custom labels after them.
     * customLabelList is cleared before the cache is copied in, so repeated calls do not duplicate
     * entries. When there are no labels at all, the view and its click listener are left
     * untouched.
     */
    private void initLableList() {
        List<String> lableList = new ArrayList<>();
        List<String> localCach = (List<String>) PreferenceUtils.getObjectFromShare(this, "partyLabelList");
        if (localCach != null) {
            customLabelList.clear();
            customLabelList.addAll(localCach);
        }
        if (normalLabelList.size() > 0) {
            lableList.addAll(normalLabelList);
        }
        if (customLabelList.size() > 0) {
            lableList.addAll(customLabelList);
        }

        if (lableList.size() > 0) {
            labelsView.setLabels(lableList, new LabelsView.LabelTextProvider<String>() {
                @Override
                public CharSequence getLabelText(TextView label, int position, String data) {
                    return data;
                }
            });
            labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
                @Override
                public void onLabelClick(TextView label, Object data, int position) {
                    // Tapping a chip copies its text into the label field, which addPartyLife
                    // sends as label and may add to the custom cache.
                    edittextLabel.setText(data + "");
                }
            });
        }
    }

    /**
     * 获取常用标签列表
     */
    private void getNormalLabelList() {
        Map<String, String> maps = new HashMap<>();
        maps.put("domain", domain);
        try {
            OrgLife orgLife = new OrgLife();
            // Both callbacks end in initLableList, so cached custom labels still appear when the
            // request fails.
            orgLife.getNormalLabelList(maps, new TaskCallback<List<String>>() {
                @Override
                public void onComplete(String message, List<String> list) {
                    try {
                        // A null list makes addAll throw; the exception is caught, which leaves
                        // the common labels empty before the chips are built.
                        normalLabelList.clear();
                        normalLabelList.addAll(list);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    initLableList();
                }

                @Override
                public void onError(String code, String message) {
                    //首先加载本地缓存
                    initLableList();
                    ToastUtils.showErrorMsg(PartyLifeAddActivity.this, message);
                }

                @Override
                public void onStart(String message) {
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }


    /**
     * 获取组织类型列表
     */
    private void getPartyLifeTypeList() {
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("type", "0");
        try {
            OrgLife orgLife = new OrgLife();
            // The progress dialog is shown in onStart and dismissed on both success and error.
            orgLife.getOrgLifeTypelist(map, new TaskCallback<List<PartyLifeTypeBean>>() {
                @Override
                public void onComplete(String message, List<PartyLifeTypeBean> partyCircleBeans) {
                    try {
                        // The fetched list replaces partyTypeBeanList, and each entry is appended
                        // to strings in response order.
                        partyTypeBeanList = partyCircleBeans;

                        for (int i = 0; i < partyTypeBeanList.size(); i++) {
                            strings.add(new TieBean(partyTypeBeanList.get(i).getTYPE_NAME(), partyTypeBeanList.get(i).getTYPE_ID()));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    customProgress.dismissWithAnimation();
                }

                @Override
                public void onStart(String message) {
                    customProgress.show();
                }

                @Override
                public void onError(String code, String message) {
                    customProgress.dismissWithAnimation();
                    ToastUtils.showErrorMsg(PartyLifeAddActivity.this, message);
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Actionsheet 弹窗无标题
     * <p>
     * 通过ActionSheetDialog设置
     */
    private void ActionSheetDialogNoTitle() {

        // Builds title and id arrays from strings; only the titles are shown. The click handler
        // reads back from strings by position, so item i maps to strings.get(i).
        String[] stringItems = new String[strings.size()];
        String[] idItems = new String[strings.size()];

        for (int i = 0; i < strings.size(); i++) {
            stringItems[i] = strings.get(i).getTitle();
            idItems[i] = strings.get(i).getId();
        }

        final ActionSheetDialog dialog = new ActionSheetDialog(PartyLifeAddActivity.this, stringItems, null);
        dialog.isTitleShow(false).itemTextSize(15f).show();

        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                textType.setText(strings.get(position).getTitle());
                // Sets both the shown name and typeId; the draft stores both of these.
                typeId = strings.get(position).getId();
                dialog.dismiss();
            }
        });


    }

    /**
     * 发布
     */
    private void setPartyLifeAdd() {
        // Checks run in this order: type, then content, then content length, then images. Only the
        // first failure is shown.
        if (typeId.equals("")) {
            ToastUtils.showErrorMsg(PartyLifeAddActivity.this, "请选择组织类型");
            return;
        }
        if (edittextContent.getText().toString().equals("")) {
            ToastUtils.showErrorMsg(PartyLifeAddActivity.this, "请输入纪实内容");
            return;
        }

        // The trimmed length must be at least 10. For example, "   abc   " passes the empty check
        // above but fails here with length 3.
        if (edittextContent.getText().toString().trim().length() < 10) {
            ToastUtils.showErrorMsg(PartyLifeAddActivity.this, getResources().getString(R.string.content_min_length));
            return;
        }


        // Size 2 means one real image plus the placeholder. A grid holding only the placeholder
        // has size 1 and is rejected.
        if (selectMultiPhoto.size() < 2) {
            ToastUtils.showErrorMsg(PartyLifeAddActivity.this, "至少上传一张图片");
            return;
        }

        // Prevents a second submission while a request is in flight. Both the success and failure
        // callbacks clear the flag again. A new id is drawn only when a submit starts; it is sent
        // as media_files_id and handed to the upload service, which links the images to the record.
        if (!isAddLoading) {
            fileuuid = StringUtils.getUUID();
            isAddLoading = true;
            addPartyLife();
        }
    }

    /**
     * 上传图片
     */
    private void uploadImageData() {
        // Collects every grid path and drops the placeholder by value. The upload service then
        // sends the rest under fileuuid with the "party" category.
        ArrayList<String> mSelects = new ArrayList<>();
        for (PhotoModel photoModel : selectMultiPhoto) {
            mSelects.add(photoModel.getOriginalPath());
        }
        if (mSelects.size() <= 9) {
            mSelects.remove("default");
            UploadService.startUploadMoreFile(this, fileuuid, "party", mSelects);
        }

    }

    /**
     * 保存草稿
     */
    private void setSaveDraft() {
        // commit writes synchronously, so the draft is stored before finish closes the screen.
        getSharedPreferences("add_party_life_draft", MODE_PRIVATE).edit().putString("add_party_life_draft_status", "true")
                .putString("add_party_life_draft_content", edittextContent.getText().toString())
                .putString("add_party_life_draft_type_id", typeId)
                .putString("add_party_life_draft_type_name", textType.getText().toString())
                .commit();
        PartyLifeAddActivity.this.finish();
    }

    /**
     * 清除草稿
     */
    private void cleanSaveDraft() {
        // Blanks every draft key instead of removing them; the empty status makes initData skip
        // restoring. This method also finishes the activity.
        getSharedPreferences("add_party_life_draft", MODE_PRIVATE).edit().putString("add_party_life_draft_status", "")
                .putString("add_party_life_draft_content", "")
                .putString("add_party_life_draft_type_id", "")
                .putString("add_party_life_draft_type_name", "")
                .commit();
        PartyLifeAddActivity.this.finish();
    }

    /**
     * 添加纪实
     */
    private void addPartyLife() {

        // The creation time is taken from the device clock at submission and formatted as local
        // time.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String create_time = formatter.format(new Date());

        Map<String, String> map = new HashMap<>();
        map.put("u_member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        // subject is always sent empty; the user's text goes in content.
        map.put("subject", "");
        map.put("type", typeId);
        map.put("content", edittextContent.getText().toString());
        // This is the same fileuuid later passed to UploadService, which is how the uploaded
        // images are tied to this record.
        map.put("media_files_id", fileuuid);
        map.put("create_time", create_time);
        map.put("label", edittextLabel.getText().toString());

        PartyLife party = new PartyLife();
        party.addPartyLife(map, new OnCallback<String>() {

            @Override
            public void onSuccessful(String o) {
                isAddLoading = false;

                // Images are uploaded only after the record is accepted, so a failed submission
                // uploads nothing.
                uploadImageData();
                cleanSaveDraft();

                customProgress.dismissWithAnimation();
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.partylife.update"));
                PartyLifeAddActivity.this.finish();


                // The code after finish still runs, because finish only schedules teardown, so the
                // label cache below is still updated.
                String label = edittextLabel.getText().toString();
                if (label.length() > 0) {
                    // A new label goes to the front of the custom list, and past five entries the
                    // last one is dropped. For example, cached A,B,C,D,E plus new F becomes
                    // F,A,B,C,D,E and then F,A,B,C,D.
                    if (!customLabelList.contains(label) && !normalLabelList.contains(label)) {
                        customLabelList.add(0, label);
                    }
                    if (customLabelList.size() > 5) {
                        customLabelList.remove(customLabelList.size() - 1);
                    }
                    // Persisted whenever a label was entered, even if the list did not change.
                    PreferenceUtils.setObjectToShare(PartyLifeAddActivity.this, customLabelList, "partyLabelList");
                }

            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String msg) {
                Log.i("AddPartyLife", msg);

                // Clearing the flag allows a retry; the next attempt draws a new fileuuid.
                isAddLoading = false;

                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(PartyLifeAddActivity.this, msg);

            }
        });

    }


    @OnClick({R.id.layout_type, R.id.button_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_type://组织类型
                // The type sheet opens only once types have loaded.
                if (strings.size() > 0) {
                    ActionSheetDialogNoTitle();
                }
                break;
            case R.id.button_add://提交
                setPartyLifeAdd();
                break;
        }
    }


    /**
     * @param requestCode  请求码
     * @param permissions  权限
     * @param grantResults 授权结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the read-storage request is acted on. When it is denied nothing happens, and the
        // user has to tap the add tile again.
        switch (requestCode) {
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                // 如果请求被拒绝，那么通常grantResults数组为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //申请成功，进行相应操作
                    showPhotoView();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Real image paths only, excluding the placeholder.
        ArrayList<String> imgList = new ArrayList<>();
        for (PhotoModel photoModel : selectMultiPhoto) {
            if (!photoModel.getOriginalPath().equals("default")) {
                imgList.add(photoModel.getOriginalPath());
            }
        }

        // A tap counts as "add" when it hits the last cell of a grid with fewer than nine entries,
        // or when position equals the real-image count, which is the placeholder's index. Example:
        // two images plus the placeholder gives size 3, so position 2 opens the picker and
        // positions 0 or 1 open the viewer. With eight images plus the placeholder, size is 9 and
        // position 8 still matches imgList.size().
        if ((position == selectMultiPhoto.size() - 1 && selectMultiPhoto.size() != 9) || imgList.size() == position) {//添加图片
            // The runtime permission check applies only from JELLY_BEAN on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            getString(R.string.mis_permission_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
                } else {
                    showPhotoView();
                }
            } else {
                showPhotoView();
            }
        } else {//查看图片
            ArrayList<String> mPhotoList = new ArrayList<>();
            // The viewer receives only real paths. Normally that is size - 1, but at size nine the
            // last entry may itself be a real image. For example, eight images plus the
            // placeholder gives 8, and nine images gives 9.
            int countListNum = selectMultiPhoto.size() - 1;
            if (selectMultiPhoto.size() == 9) {
                String name = selectMultiPhoto.get(8).getOriginalPath();
                if (name.equals("default")) {
                    countListNum = 8;
                } else {
                    countListNum = 9;
                }
            }
            for (int i = 0; i < countListNum; i++) {
                mPhotoList.add(selectMultiPhoto.get(i).getOriginalPath());
            }

            Intent intent = new Intent(this, ImagePagerDeleteActivity.class);
            intent.putStringArrayListExtra("image_urls", mPhotoList);
            // position maps directly onto mPhotoList because real images always come before the
            // placeholder.
            intent.putExtra("image_index", position);
            startActivityForResult(intent, REQUEST_DELETE_IMAGE);
        }
    }

    /**
     * 请求权限
     *
     * @param permission 请求权限
     * @param rationale  解释
     * @param requestCode requestCode
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // When the system says a rationale is due, an explanation dialog is shown first and the
        // request is made only if the user confirms; cancel does nothing. Otherwise the permission
        // is requested at once.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(PartyLifeAddActivity.this,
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


    /**
     * 显示选择图片View
     */
    private void showPhotoView() {
        ArrayList<String> listpath = new ArrayList<>();
        for (PhotoModel photoModel : selectMultiPhoto) {
            listpath.add(photoModel.getOriginalPath());
        }
        // The +1 gives back the slot taken by the placeholder. For example, three images plus the
        // placeholder make 4 entries, so the selector may pick 9 - 4 + 1 = 6 more.
        int selMuchPhoto = 9 - listpath.size() + 1;
        MultiImageSelector selector = MultiImageSelector.create(PartyLifeAddActivity.this);
        selector.showCamera(true);
        selector.count(selMuchPhoto);
        selector.multi();
        if (mSelectPath != null && mSelectPath.size() > 0) {
            selector.origin(mSelectPath);
        }
        selector.start(PartyLifeAddActivity.this, REQUEST_IMAGE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DELETE_IMAGE) {
            // The pager's returned list replaces every grid entry. The placeholder is then
            // re-added if fewer than nine paths remain.
            List<String> mSlectTest = (ArrayList<String>) data.getExtras().getSerializable("select_result");
            selectMultiPhoto.clear();
            for (int i = 0; i < mSlectTest.size(); i++) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setOriginalPath(mSlectTest.get(i));
                selectMultiPhoto.add(photoModel);
            }
            if (mSlectTest.size() < 9) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setOriginalPath("default");
                selectMultiPhoto.add(photoModel);
            }
            multiAdapter.notifyDataSetChanged();
        }
        // Picked images are appended after the trailing placeholder is removed, and the
        // placeholder returns if there is room. For example, 2 images plus the placeholder and 3
        // picked gives 5 images plus the placeholder, 6 entries.
        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                List<String> mSlectTest = (ArrayList<String>) data.getExtras().getSerializable("select_result");
                List<String> mSlectState = new ArrayList<>();
                for (PhotoModel d : selectMultiPhoto) {
                    mSlectState.add(d.getOriginalPath());
                }

                // When present, the placeholder is the last entry, because every path that adds it
                // adds it last. Removing the last element therefore removes it.
                if (mSlectState.contains("default")) {
                    selectMultiPhoto.remove(selectMultiPhoto.size() - 1);
                }
                for (int i = 0; i < mSlectTest.size(); i++) {
                    PhotoModel photoModel = new PhotoModel();
                    photoModel.setOriginalPath(mSlectTest.get(i));
                    selectMultiPhoto.add(photoModel);
                }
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
