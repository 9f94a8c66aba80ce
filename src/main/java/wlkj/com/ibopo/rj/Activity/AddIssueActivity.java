/*
 * Lets the user compose an issue: pick an organization from a loaded list, type content, attach up
 * to nine images, and publish it. On start, the organization list is loaded into orgTypeList,
 * which feeds the action sheet that sets typeId. Publishing checks content and typeId and sends
 * the issue with a new file id. Only after the server accepts the issue does it start uploading
 * the chosen images under that same id, post an update event and close. selectMultiPhoto backs the
 * image grid and keeps a trailing "default" placeholder tile while fewer than nine images are
 * chosen, so every edit to it must add or drop that tile again.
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

import butterknife.ButterKnife;

import com.dou361.dialogui.bean.TieBean;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;

import java.util.ArrayList;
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
import wlkj.com.iboposdk.api.rjapi.AnswerQuestion;
import wlkj.com.iboposdk.api.rjapi.Common;
import wlkj.com.iboposdk.bean.entity.OrgBean;
import wlkj.com.iboposdk.callback.OnCallback;

/**
 * 添加问题
 */
public class AddIssueActivity extends BaseActivity implements TitleBar.BtnClickListener, AdapterView.OnItemClickListener {

    TitleBar titlebar;
    TextView textType;
    LinearLayout layoutType;
    EditText edtitle;
    EditText edittextContent;
    ImageGridView multiGridView;
    Button buttonAdd;

    Context context;
    private CustomProgress customProgress;
    String member_id;
    String wsdl;
    String domain;
    /**
     * Stays empty until an organization is chosen in the sheet, and setIssueAdd refuses to submit
     * while it is empty.
     */
    String typeId = "";
    String org_id;
    /**
     * Ties the issue to its images: it is sent as record_files_id and reused as the upload key.
     */
    String fileuuid = "";
    /**
     * Blocks a second submit while one is in flight; both callbacks reset it.
     */
    private boolean isAddLoading = false;
    List<OrgBean> orgTypeBeanList = new ArrayList<>();
    List<TieBean> orgTypeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_issue);
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
    }

    private void initView() {
        TitleBar titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle(getString(R.string.add_issue));
        titlebar.setrighttext("发布");
        titlebar.setRightBtnVisable(true);
        multiGridView = (ImageGridView) findViewById(R.id.multiGridView);
        customProgress = new CustomProgress(this);
        multiGridView = (ImageGridView) findViewById(R.id.multiGridView);
        selectMultiPhoto = new ArrayList<>();
        // The list was just created, so this check always passes and the grid starts with only the
        // placeholder tile.
        if (selectMultiPhoto.size() < 9) {
            PhotoModel photo = new PhotoModel();
            photo.setOriginalPath("default");
            selectMultiPhoto.add(photo);
        }
        multiAdapter = new GdAdapter(this, selectMultiPhoto);
        multiGridView.setAdapter(multiAdapter);
        multiGridView.setOnItemClickListener(this);
    }

    public void initData() {
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
        getAllCityPartyOrgList();
    }

    private void getAllCityPartyOrgList() {
        Map<String, String> map = new HashMap<>();
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("org_id", org_id);
        new Common().getAllCityPartyOrgList(map, new OnCallback<List<OrgBean>>() {
            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onSuccessful(List<OrgBean> s) {
                // If the list is null, size() throws after orgTypeList has already been replaced
                // by an empty list, so the type sheet never opens.
                try {
                    orgTypeBeanList = s;
                    orgTypeList = new ArrayList<>();
                    for (int i = 0; i < orgTypeBeanList.size(); i++) {
                        orgTypeList.add(new TieBean(orgTypeBeanList.get(i).getORG_NAME(), orgTypeBeanList.get(i).getORG_ID()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                customProgress.dismissWithAnimation();
            }

            @Override
            public void onFaild(String code) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(AddIssueActivity.this, code);
            }
        });
    }

    private void setIssueAdd() {
        // Only exactly empty text is rejected; content made only of spaces passes.
        if (edittextContent.getText().toString().equals("")) {
            ToastUtils.showErrorMsg(this, "请输入发起问题内容");
            return;
        }
        if (typeId.equals("")) {
            ToastUtils.showErrorMsg(this, "请选择结构类型");
            return;
        }
        // A fresh id is made on each press that passes validation and starts a submit.
        if (!isAddLoading) {
            fileuuid = StringUtils.getUUID();
            isAddLoading = true;
            addIssue();
        }
    }

    private void addIssue() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        // The organization picked in the sheet goes as org_id, not the stored org_id that was used
        // to load the list.
        map.put("org_id", typeId);
        map.put("content", edittextContent.getText().toString());
        map.put("record_files_id", fileuuid);
        new AnswerQuestion().addAnswerQuestion(map, new OnCallback<String>() {

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onSuccessful(String s) {
                isAddLoading = false;
                // The upload starts only once the server has accepted the issue, and it uses the
                // same fileuuid that was sent as record_files_id.
                uploadImageData();
                customProgress.dismissWithAnimation();
                // Posted on the default EventBus with this action string before the screen closes.
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.issue.update"));
                finish();
            }

            @Override
            public void onFaild(String code) {
                isAddLoading = false;
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(AddIssueActivity.this, code);
            }
        });
    }

    private void uploadImageData() {
        ArrayList<String> linls = new ArrayList<>();
        for (PhotoModel multiEntity : selectMultiPhoto) {
            linls.add(multiEntity.getOriginalPath());
        }
        // With at most nine entries, the placeholder is dropped before upload. For example, three
        // photos plus the placeholder upload as three paths.
        if (linls.size() <= 9) {
            linls.remove("default");
            UploadService.startUploadMoreFile(this, fileuuid, "supervison", linls);
        }
    }

    private void setOrgLifeType() {
        // Labels are built in orgTypeList order, so a position in the sheet maps straight back to
        // orgTypeList.
        final String[] mItems = new String[orgTypeList.size()];
        final String[] id = new String[orgTypeList.size()];
        for (int i = 0; i < orgTypeList.size(); i++) {
            mItems[i] = orgTypeList.get(i).getTitle();
            id[i] = orgTypeList.get(i).getId();
        }
        final ActionSheetDialog dialog = new ActionSheetDialog(this, mItems, null);
        dialog.isTitleShow(false).itemTextSize(15).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen title is shown in the type row, and its id becomes typeId for
                // submission.
                textType.setText(orgTypeList.get(position).getTitle());
                typeId = orgTypeList.get(position).getId();
                dialog.dismiss();
            }
        });
    }

    private ArrayList<String> mSelectPath;
    private static final int REQUEST_IMAGE = 2;
    private GdAdapter multiAdapter;
    private List<PhotoModel> selectMultiPhoto;                                       // 多图
    //读权限
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    /**
     * 九宫图删除
     */
    private static final int REQUEST_DELETE_IMAGE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                // Only the read permission is handled; if it is denied, the picker stays closed.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    showPhotoView();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
        List<String> pathStr = new ArrayList<>();
        for (PhotoModel photoModel : selectMultiPhoto) {
            if (!photoModel.getOriginalPath().equals("default")) {
                pathStr.add(photoModel.getOriginalPath());
            }
        }
        // Read as (tap on the last tile and grid not full) or (tap just past the real photos).
        // With two photos plus the placeholder, size is 3: tapping index 2 opens the picker, and
        // tapping 0 or 1 opens the preview. With eight photos plus the placeholder, size is 9, so
        // only the second test catches a tap on index 8.
        if (i == selectMultiPhoto.size() - 1 && selectMultiPhoto.size() != 9 || pathStr.size() == i) {
            // Without storage read permission, the request flow runs first, and the picker opens
            // later from onRequestPermissionsResult.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN
                    && ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE, getString(R.string.mis_permission_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
                return;
            }
            showPhotoView();
        } else {
            ArrayList<String> paths = new ArrayList<>();
            // Below nine entries, the last entry is the placeholder and is left out. At nine,
            // index 8 is checked and kept only if it is a real photo.
            int maxI = selectMultiPhoto.size() - 1;
            if (selectMultiPhoto.size() == 9) {
                maxI = selectMultiPhoto.get(8).getOriginalPath().equals("default") ? 8 : 9;
            }
            for (int n = 0; n < maxI; n++) {
                paths.add(selectMultiPhoto.get(n).getOriginalPath());
            }
            Intent intent = new Intent(this, ImagePagerDeleteActivity.class);
            intent.putStringArrayListExtra("image_urls", paths);
            // The index lines up with paths because the placeholder always sits at the end.
            intent.putExtra("image_index", i);
            startActivityForResult(intent, REQUEST_DELETE_IMAGE);
        }
    }

    /**
     * 申请权限
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // When Android reports that the user already refused once, an explanation dialog comes
        // first; cancelling it requests nothing.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //申请权限
                            ActivityCompat.requestPermissions(AddIssueActivity.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    private void showPhotoView() {
        /**
         * 多图选择器
         */
        List<String> multiLists = new ArrayList<>();
        for (PhotoModel photoModel : selectMultiPhoto) {
            multiLists.add(photoModel.getOriginalPath());
        }
        // The count includes the placeholder, which the +1 cancels out: three photos plus the
        // placeholder give 9 - 4 + 1 = 6 more picks.
        int max = 9 - multiLists.size() + 1;
        MultiImageSelector selector = MultiImageSelector.create(this);
        // 是否显示相机
        selector.showCamera(true);

        // 最大图片选择数量
        selector.count(max);
        // 多选模式
        selector.multi();

        // 已选择的图片
        if (mSelectPath != null && mSelectPath.size() > 0) {
            selector.origin(mSelectPath);
        }
        // 开始页面
        selector.start(AddIssueActivity.this, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The preview returns the full remaining list, so the grid is rebuilt from it rather than
        // edited in place.
        if (requestCode == REQUEST_DELETE_IMAGE) {
            @SuppressWarnings("unchecked")
            ArrayList<String> mux = (ArrayList<String>) data.getExtras().getSerializable("select_result");
            selectMultiPhoto.clear();
            for (int i = 0; i < mux.size(); i++) {
                PhotoModel multiPhoto = new PhotoModel();
                multiPhoto.setOriginalPath(mux.get(i));
                selectMultiPhoto.add(multiPhoto);
            }
            // The placeholder comes back only if room remains; nine returned paths leave none.
            if (mux.size() < 9) {
                PhotoModel photo = new PhotoModel();
                photo.setOriginalPath("default");
                selectMultiPhoto.add(photo);
            }
            multiAdapter.notifyDataSetChanged();
        }

        //多图
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {

            @SuppressWarnings("unchecked")
            ArrayList<String> mux = (ArrayList<String>) data.getExtras().getSerializable("select_result");
            ArrayList<String> linls = new ArrayList<>();
            for (PhotoModel multiEntity : selectMultiPhoto) {
                linls.add(multiEntity.getOriginalPath());
            }
            // When present, the placeholder is always last, so removing the last item drops it
            // before the new picks are appended.
            if (linls.contains("default")) {
                selectMultiPhoto.remove(selectMultiPhoto.size() - 1);
            }
            for (int i = 0; i < mux.size(); i++) {
                PhotoModel multiPhoto = new PhotoModel();
                multiPhoto.setOriginalPath(mux.get(i));
                selectMultiPhoto.add(multiPhoto);
            }
            // Adds the placeholder back unless the picks filled all nine slots.
            if (selectMultiPhoto.size() < 9) {
                PhotoModel photo = new PhotoModel();
                photo.setOriginalPath("default");
                selectMultiPhoto.add(photo);
            }
            multiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {
        // The title bar's publish button and button_add go through the same submit path.
        setIssueAdd();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_type:
                // The sheet opens only after organizations have loaded.
                if (orgTypeList.size() > 0) {
                    setOrgLifeType();
                }
                break;
            case R.id.button_add:
                setIssueAdd();
                break;
        }
    }
}
