/*
 * Shows one task fetched with the ids from the launching Intent, lists its stages, and lets the
 * user send a text report with up to nine photos for the latest stage. onCreate reads the Intent
 * extras and the stored member_id, wsdl and domain values, then getTaskDetail calls the Task API,
 * and its success callback fills the header and stage list and picks which panel to show from the
 * last stage's status. Picking, previewing and uploading photos all share selectMultiPhoto, whose
 * last entry is a "default" marker for the add tile while fewer than nine photos are picked.
 * Submitting sends the text with a fresh UUID as the file-group id, and only after the server
 * accepts the report are the photos uploaded under that same UUID.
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
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.nereo.multi_image_selector.MultiImageSelector;

import wlkj.com.ibopo.rj.Adapter.TaskStageAdapter;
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
import wlkj.com.ibopo.rj.photoView.NineGridTestLayout;
import wlkj.com.ibopo.rj.service.UploadService;
import wlkj.com.iboposdk.api.rjapi.Task;
import wlkj.com.iboposdk.bean.entity.rjapp.TaskBean;
import wlkj.com.iboposdk.bean.entity.rjapp.TaskDetailBean;
import wlkj.com.iboposdk.callback.OnCallback;

public class TaskDetailsActivity extends BaseActivity implements TitleBar.BtnClickListener ,AdapterView.OnItemClickListener{

    /**
     * These views are filled in by ButterKnife.bind in onCreate, so none of them may be used
     * before that call; the submit button also gets its click routed to onViewClicked.
     */
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tv_tasktitle)
    TextView tvTasktitle;
    @BindView(R.id.tv_author_leader)
    TextView tvAuthorLeader;
    @BindView(R.id.tv_authorizationpicture)
    TextView tvAuthorizationpicture;
    @BindView(R.id.layout_nine_grid)
    NineGridTestLayout layoutNineGrid;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.refresh)
    MaterialRefreshLayout refresh;
    @BindView(R.id.multiGridView)
    ImageGridView multiGridView;
    @BindView(R.id.layout_photo)
    LinearLayout layoutPhoto;
    @BindView(R.id.bt_submit_task_content)
    Button btSubmitTaskContent;
    @BindView(R.id.tv_line2)
    TextView tvLine2;
    @BindView(R.id.et_submit_task_content)
    EditText etSubmitTaskContent;
    @BindView(R.id.text_orgScoreNum)
    TextView textOrgScoreNum;
    @BindView(R.id.text_stageNum)
    TextView textStageNum;
    @BindView(R.id.text_endTime)
    TextView textEndTime;
    @BindView(R.id.text_totalDay)
    TextView textTotalDay;
    @BindView(R.id.layout_finish)
    LinearLayout layoutFinish;

    private TaskStageAdapter mAdapter;

    /**
     * Request codes for startActivityForResult: REQUEST_DELETE_IMAGE for the preview screen and
     * REQUEST_IMAGE for the image selector, both told apart in onActivityResult.
     */
    private final static int REQUEST_DELETE_IMAGE = 1;
    private final static int REQUEST_IMAGE = 2;
    /**
     * The read code is the one passed to requestPermission from onItemClick and matched in
     * onRequestPermissionsResult.
     */
    protected static final int REQUEST_STORAGE_READ_ACCESS_PERMISSION = 101;
    protected static final int REQUEST_STORAGE_WRITE_ACCESS_PERMISSION = 102;
    /**************************多图**********************/
    private GdAdapter multiAdapter;

    /**
     * Grid model: picked paths in order, then one "default" marker entry while fewer than nine are
     * picked; for example three photos give four entries, nine photos give nine with no marker.
     */
    private List<PhotoModel> selectMultiPhoto;

    /**
     * Passed to the selector as its already-chosen paths, but only when it is non-null and
     * non-empty.
     */
    private ArrayList<String> mSelectPath;

    /**
     * Read from PreferenceUtils in onCreate with "" as the fallback and sent with every Task
     * request.
     */
    String wsdl, member_id, domain;

    TaskBean taskBean;
    /**
     * Taken from the Intent extra "id" and sent as task_id in both requests.
     */
    String recordId;   //id
    Context context;
    /**
     * Taken from the Intent extra "status" and sent as task_status.
     */
    String status;
    private CustomProgress customProgress;
    private String taskContentText;
    /**
     * Replaced by a new UUID on each accepted submit tap; it is sent as operator_fileds_id and
     * used again as the upload key, which ties the files to the report.
     */
    String fileuuid = "";
    /**
     * Set only when the last stage's status is "1" or "3"; it is the stage the report is sent for.
     */
    private String stage_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskdetails);
        context = this;
        ButterKnife.bind(this);
        recordId = getIntent().getStringExtra("id");
        status = getIntent().getStringExtra("status");
        initView();
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        // Must stay after the preference reads, because the request map is built from member_id,
        // domain and wsdl.
        getTaskDetail();
    }

    private void initView() {
        titlebar.setTitleBarListener(this);
        titlebar.settitle("任务详情");
        customProgress = new CustomProgress(this);
        mAdapter = new TaskStageAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(mAdapter);
        // Pulling down only closes the indicator at once; no new request is made, and load-more is
        // turned off.
        refresh.setLoadMore(false);
        refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                refresh.finishRefresh();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                refresh.finishRefreshLoadMore();
            }
        });
        multiGridView = findViewById(R.id.multiGridView);
        selectMultiPhoto = new ArrayList<>();
        // The list was just created empty, so this check always passes and the grid starts with
        // the single "default" add tile.
        if (selectMultiPhoto.size() < 9) {
            PhotoModel photoModel;
            photoModel = new PhotoModel();
            photoModel.setOriginalPath("default");
            selectMultiPhoto.add(photoModel);
        }

        multiAdapter = new GdAdapter(this, selectMultiPhoto);
        multiGridView.setAdapter(multiAdapter);
        multiGridView.setOnItemClickListener(this);
    }

    /**
     * Needs taskBean to be set. TASK_FILEDS_ID is split on commas, so "a,b" gives two entries,
     * while null or "" gives an empty list and the nine-grid shows no images.
     */
    private void initData() {
        tvTasktitle.setText(taskBean.getTASK_NAME());
        tvAuthorLeader.setText(taskBean.getAUTHORIZED_LEADERSHIP());
        List<String> imagesIds;
        String task_FILEDS_ID = taskBean.getTASK_FILEDS_ID();
        if (task_FILEDS_ID != null && !task_FILEDS_ID.equals("")) {
            imagesIds = Arrays.asList(task_FILEDS_ID.split(","));
        } else {
            imagesIds = new ArrayList<>();
        }
        layoutNineGrid.setUrlList(imagesIds);
    }

    private void getTaskDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("task_id", recordId);
        map.put("task_status", status);
        Task task = new Task();
        task.getTaskDetail(map, new OnCallback<TaskBean>() {

            @Override
            public void onSuccessful(TaskBean taskBean) {
                customProgress.dismissWithAnimation();
                TaskDetailsActivity.this.taskBean = taskBean;
                initData();
                mAdapter.clearListData();
                // The stage list is replaced, not appended to, so a second load does not duplicate
                // rows.
                mAdapter.addListData(TaskDetailsActivity.this.taskBean.getStages());
                mAdapter.notifyDataSetChanged();

                List<TaskDetailBean> stages = TaskDetailsActivity.this.taskBean.getStages();
                // Only the last stage decides the panels: both start hidden, then "1" or "3" shows
                // the report area and records its stage id, "4" shows the finish summary built
                // from the task totals, and "2" or any other value leaves both hidden; an empty
                // stage list leaves them as the layout set them.
                if (stages.size()> 0) {

                    layoutPhoto.setVisibility(View.GONE);
                    layoutFinish.setVisibility(View.GONE);
                    if (stages.get(stages.size() - 1).getSTAGE_STATUS().equals("1") ||
                            stages.get(stages.size() - 1).getSTAGE_STATUS().equals("3")){
                        layoutPhoto.setVisibility(View.VISIBLE);
                        stage_id = stages.get(stages.size()-1).getSTAGE_ID();
                    }else if (stages.get(stages.size() - 1).getSTAGE_STATUS().equals("2")){
                    }else if (stages.get(stages.size() - 1).getSTAGE_STATUS().equals("4")){
                        layoutFinish.setVisibility(View.VISIBLE);
                        textOrgScoreNum.setText("任务总赋分"+TaskDetailsActivity.this.taskBean.getORG_SCORE_SUM());
                        textStageNum.setText("任务阶段数"+TaskDetailsActivity.this.taskBean.getSTAGE_NUM());
                        textEndTime.setText("任务结束时间"+TaskDetailsActivity.this.taskBean.getEND_TIME());
                        textTotalDay.setText("任务总时长"+TaskDetailsActivity.this.taskBean.getTOTAL_DAYS());
                    }
                }
            }

            @Override
            public void onStart() {
                // The progress shown here is dismissed in both onSuccessful and onFaild.
                customProgress.show();
            }

            @Override
            public void onFaild(String s) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(TaskDetailsActivity.this, s);
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the read-storage code is handled, and the selector opens only when the first result
        // is granted, so a denial does nothing.
        switch (requestCode) {
            case REQUEST_STORAGE_READ_ACCESS_PERMISSION:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    showPhotoView();
                }
                break;
        }
    }

    private void showPhotoView() {
        ArrayList<String> url = new ArrayList<>();
        for (PhotoModel model : selectMultiPhoto) {
            url.add(model.getOriginalPath());
        }
        // The count includes the marker entry, so this gives the free slots: three photos plus the
        // marker is four entries, and 9 - 4 + 1 = 6 more may be picked.
        int count = 9 - url.size() + 1;
        MultiImageSelector selector = MultiImageSelector.create(this);
        selector.showCamera(true);
        selector.count(count);
        selector.multi();
        if (mSelectPath != null && mSelectPath.size() > 0) {
            selector.origin(mSelectPath);
        }
        selector.start(this, REQUEST_IMAGE);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // url holds only real photos, so its size equals the marker's position when there is one.
        ArrayList<String> url = new ArrayList<>();
        for (PhotoModel model : selectMultiPhoto) {
            if (!model.getOriginalPath().equals("default")) {
                url.add(model.getOriginalPath());
            }
        }
        // A tap counts as add when it is the last cell of a list under nine entries, or the cell
        // whose position equals the real photo count; for example eight photos plus the marker
        // make nine entries, the first test fails, but position 8 equals url size 8. Any other tap
        // opens the preview.
        if ((position == selectMultiPhoto.size() - 1 && selectMultiPhoto.size() != 9) || url.size() == position) {
            //添加
            if(Build.VERSION.SDK_INT >= 16) {
                //检查读取SD卡的权限
                if(ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED){
                    //后面的常量是定义的请求权限码，结果会在onRequestPermissionsResult中返回
                    requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            getString(R.string.mis_permission_rationale), REQUEST_STORAGE_READ_ACCESS_PERMISSION);
                }else{
                    showPhotoView();
                }
            } else{
                showPhotoView();
            }
        } else {
            // Builds the real photo paths for the preview: with nine entries it drops index 8 only
            // when that is the marker, and with fewer entries it drops the last one, which is then
            // the marker. The tapped position still indexes this list because the marker is always
            // last.
            ArrayList<String> strings = new ArrayList<>();
            if (selectMultiPhoto.size() == 9) {
                if (selectMultiPhoto.get(8).getOriginalPath().equals("default")) {
                    for (int i = 0; i < 8; i++) {
                        strings.add(selectMultiPhoto.get(i).getOriginalPath());
                    }
                } else {
                    for (int i = 0; i < 9; i++) {
                        strings.add(selectMultiPhoto.get(i).getOriginalPath());
                    }
                }
            } else {
                for (int i = 0; i < selectMultiPhoto.size() - 1; i++) {
                    strings.add(selectMultiPhoto.get(i).getOriginalPath());
                }
            }

            // The preview returns the remaining paths as "select_result", handled under
            // REQUEST_DELETE_IMAGE.
            Intent intent = new Intent(this, ImagePagerDeleteActivity.class);
            intent.putStringArrayListExtra("image_urls", strings);
            intent.putExtra("image_index", position);
            startActivityForResult(intent, REQUEST_DELETE_IMAGE);

        }
    }

    @Override
    public void rightClick() {

    }

    @Override
    public void leftClick() {
        finish();
    }

    /**
     * 请求权限
     */
    private void requestPermission(final String permission, String rationale, final int requestCode) {
        // When the user has denied before, a dialog explains first and only its OK button asks the
        // system; Cancel makes no request, so onRequestPermissionsResult is not called.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.mis_permission_dialog_title)
                    .setMessage(rationale)
                    .setPositiveButton(R.string.mis_permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(TaskDetailsActivity.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(R.string.mis_permission_dialog_cancel, null)
                    .create().show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The grid is rebuilt from the paths the preview returns, whatever the resultCode, and the
        // marker is added back when fewer than nine remain.
        if (requestCode == REQUEST_DELETE_IMAGE) { // 识别是否是从onActivity激活的本activity
            Bundle extras = data.getExtras();
            ArrayList<String> select_result = (ArrayList<String>) extras.getSerializable("select_result");
            selectMultiPhoto.clear();
            for (int i = 0; i < select_result.size(); i++) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setOriginalPath(select_result.get(i));
                selectMultiPhoto.add(photoModel);
            }
            if (select_result.size() < 9) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setOriginalPath("default");
                selectMultiPhoto.add(photoModel);
            }

            multiAdapter.notifyDataSetChanged();
        }
        // New picks are appended after the marker, which is always last, is removed, and the
        // marker is added back while under nine; for example two photos plus the marker, then
        // three picks, gives two, then five, then six entries with the marker.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            ArrayList<String> select_result = (ArrayList<String>) extras.getSerializable("select_result");
            List<String> original = new ArrayList<>();
            for (PhotoModel model : selectMultiPhoto) {
                original.add(model.getOriginalPath());
            }
            if (original.contains("default")) {
                selectMultiPhoto.remove(selectMultiPhoto.size() - 1);
            }
            for (int i = 0; i < select_result.size(); i++) {
                PhotoModel photoModel = new PhotoModel();
                photoModel.setOriginalPath(select_result.get(i));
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

    /**
     * Reached through the binding's click listener on the submit button.
     */
    @OnClick({R.id.bt_submit_task_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_submit_task_content:
                submitCheckTasksReport();
                break;
        }
    }

    /**
     * Guards against a second submit while one is in flight; set before the request and reset in
     * both callbacks, so taps in between are ignored without a message.
     */
    private boolean isAddLoading = false;
    private void submitCheckTasksReport() {
        taskContentText = etSubmitTaskContent.getText().toString().trim();
        // Text is trimmed first, so input of only spaces counts as empty and nothing is sent.
        if (taskContentText.equals("")) {
            ToastUtils.showErrorMsg(this, "请输入内容");
            return;
        }

        if (!isAddLoading) {
            // A new UUID is made on each attempt, so a retry after failure uses a different
            // file-group id.
            fileuuid = StringUtils.getUUID();
            isAddLoading = true;
            addTaskOperatorDetail();
        }

    }


    private void uploadImageData() {
        ArrayList<String> url = new ArrayList<>();
        for (PhotoModel model : selectMultiPhoto) {
            url.add(model.getOriginalPath());
        }
        // The list has at most nine entries while the grid keeps its nine-entry limit, so this
        // check passes; remove("default") drops the marker, leaving only real paths, which may be
        // none.
        if (url.size() <= 9) {
            //不包括添加按钮图标
            url.remove("default");
            //多张图片上传
            UploadService.startUploadMoreFile(this, fileuuid, "party", url);
        }
    }


    private void addTaskOperatorDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("member_id", member_id);
        map.put("domain", domain);
        map.put("wsdl", wsdl);
        map.put("stage_id", stage_id);
        map.put("task_id", recordId);
        map.put("operator_content", taskContentText);
        map.put("operator_fileds_id", fileuuid);
        Task task = new Task();
        task.addTaskOperatorDetail(map, new OnCallback<String>() {
            @Override
            public void onSuccessful(String s) {
                isAddLoading = false;
                customProgress.dismissWithAnimation();
                // Photos are uploaded only after the report is accepted, so a failed report
                // uploads nothing; the screen then closes.
                uploadImageData();
                TaskDetailsActivity.this.finish();
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String s) {
                // Resetting the flag lets the user tap submit again after the error toast.
                isAddLoading = false;
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(TaskDetailsActivity.this, s);
            }
        });
    }


}
