/*
 * Shows the signed-in member's profile and lets the user change the avatar, sex, birthday and
 * party join date; name, position and account open other screens. Profile data comes from a
 * locally stored UserBean looked up by the member_id saved in preferences. A new avatar comes from
 * the camera or the gallery, is cropped, Base64-encoded and uploaded. Other field edits go through
 * Person.updatePartyInfo. After a successful edit the local UserBean is saved and an InnerEvent is
 * posted on EventBus; the party_info_update event comes back to this activity, which reloads its
 * views and passes a center_info_update event on.
 */
package wlkj.com.ibopo.rj.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalListDialog;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import wlkj.com.ibopo.rj.Event.InnerEvent;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Utils.StringUtils;
import wlkj.com.ibopo.rj.Utils.ToastUtils;
import wlkj.com.ibopo.rj.Widget.BaseActivity;
import wlkj.com.ibopo.rj.Widget.CustomProgress;
import wlkj.com.ibopo.rj.Widget.TitleBar;
import wlkj.com.ibopo.rj.Widget.photo.ClipImageActivity;
import wlkj.com.iboposdk.api.person.Person;
import wlkj.com.iboposdk.api.user.User;
import wlkj.com.iboposdk.bean.PartyAvatorBean;
import wlkj.com.iboposdk.bean.entity.UserBean;
import wlkj.com.iboposdk.callback.OnCallback;

/**
 * description : 个人信息
 */

public class InformationActivity extends BaseActivity implements OnDateSetListener,TitleBar.BtnClickListener {
    /**
     * Request codes for startActivityForResult; onActivityResult tells the camera, gallery and
     * crop results apart by these values, so they must stay distinct.
     */
    private static final int REQUEST_CAPTURE = 100;
    private static final int REQUEST_PICK = 101;
    private static final int REQUEST_CROP_PHOTO = 102;

    /**
     * Permission request codes; onRequestPermissionsResult uses them to decide whether to resume
     * the gallery (103) or the camera (104).
     */
    private static final int READ_EXTERNAL_STORAGE_REQUEST_CODE = 103;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Target file the camera app writes into; it is kept in the saved-instance bundle so the
     * capture result can still find it if the activity is recreated while the camera is open.
     */
    private File tempFile;
    private SimpleDraweeView portrait;
    private Bitmap mBitmapTemp;
    /**
     * Base64 text of the cropped avatar; an empty value means decoding failed and no upload is
     * made.
     */
    private String bitmapString;//base64图片
    private Context context;
    CustomProgress customProgress;

    LinearLayout layoutName, layoutSex
            , layoutPartyPosition, layoutAccount;
    TextView textAvator, textPartyName
            , textPartySex, textBirthdayDate
            , textJoinTime, textPartyPosition
            , textAccount;
    TitleBar titlebar;

    String member_id, wsdl, domain, org_id, file_upload_api;
    /**
     * Sex code sent to the server and stored in UserBean: "1" for 男 and "0" for 女, as set by the
     * sex dialog and read back in initData.
     */
    String sexStr = "0";
    UserBean userBean;
    String birthdayDate = "";
    String joinTime = "";
    int selectSexInt = 0;
    private TimePickerDialog mDialogYearMonthDayBrithday, mDialogYearMonthDayJoinTime;//选择时间控件
    /**
     * Marks which date picker is open (10 = birthday, 20 = join date), because both pickers share
     * this activity as their single onDateSet callback.
     */
    private int TIME;

    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Millisecond values used as the pickers' starting positions.
     */
    long birthdayLong = 0, joinTimeLong = 0;
    /**
     * Millisecond values of the known or last chosen dates; they bound the other picker so the
     * birthday cannot fall after the join date. A value of 0 means no date has been loaded or
     * chosen.
     */
    long selectBirthdayLong = 0, selectJointimeLong = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The temp file is created or restored before anything else, so that a camera result
        // delivered after recreation still finds its file.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        createCameraTempFile(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        // Views must exist before initData fills them, and the EventBus subscription is made last,
        // once the views are ready for refreshView.
        initview();
        initData();
        EventBus.getDefault().register(this);
    }

    private void initview() {
        TitleBar  titlebar = (TitleBar) findViewById(R.id.titlebar);
        titlebar.setTitleBarListener(this);
        titlebar.settitle("个人信息");
        portrait = (SimpleDraweeView) findViewById(R.id.portrait);
        // The progress dialog is shown in each server call's onStart and closed on success or
        // failure.
        customProgress = new CustomProgress(context);
    }

    private void initData() {
        // Connection settings and the member id come from preferences. Each read defaults to an
        // empty string, and every server request below includes them.
        member_id = (String) PreferenceUtils.getInstance().get("member_id", "");
        wsdl = (String) PreferenceUtils.getInstance().get("wsdl", "");
        domain = (String) PreferenceUtils.getInstance().get("domain", "");
        org_id = (String) PreferenceUtils.getInstance().get("org_id", "");
        file_upload_api = (String) PreferenceUtils.getInstance().get("file_upload_api", "");
        // The profile is read from local user storage, not from the server; the server-side edits
        // below write their changes back into this same object.
        userBean = new User().getUserInfo(member_id);
        portrait.setImageURI(userBean.getURL_HEAD());
        textPartyName.setText(userBean.getMEMBER_NAME());
        // Any SEX value other than "0" is shown as 男.
        if (userBean.getSEX().equals("0")) {
            textPartySex.setText("女");
            selectSexInt = 1;
        } else {
            textPartySex.setText("男");
            selectSexInt = 0;
        }

        textBirthdayDate.setText(userBean.getBIRTHDAY());
        textJoinTime.setText(userBean.getJOIN_PARTY_TIME());
        textPartyPosition.setText(userBean.getWORK_NICK_NAME());
        textAccount.setText(userBean.getTEL());
        initTimeData();
    }

    /**
     * Converts the stored "yyyy-MM-dd" dates into milliseconds for the pickers. For "1990-05-01",
     * birthdayLong and selectBirthdayLong both get that day's midnight in milliseconds. A null
     * date starts the picker at the current time but leaves the select value unchanged, so no
     * bound is applied.
     */
    private void initTimeData() {
        //出生日期初始时间
        String birthday = userBean.getBIRTHDAY();
        // A parse failure is ignored and the fields keep their earlier values, which are 0 on
        // first load.
        try {
            if (birthday != null) {
                Date date = StringUtils.stringToDate(birthday, "yyyy-MM-dd");
                if (date != null) {
                    birthdayLong = StringUtils.dateToLong(date);
                    selectBirthdayLong = birthdayLong;
                }
            } else {
                birthdayLong = System.currentTimeMillis();
            }
        } catch (ParseException e) {
        }
        //入党日期初始时间
        String joinPartyTime = userBean.getJOIN_PARTY_TIME();
        // The join date is handled like the birthday, and its select value becomes the upper bound
        // of the birthday picker.
        try {
            if (joinPartyTime != null) {
                Date date = StringUtils.stringToDate(joinPartyTime, "yyyy-MM-dd");
                if (date != null) {
                    joinTimeLong = StringUtils.dateToLong(date);
                    selectJointimeLong = joinTimeLong;
                }
            } else {
                joinTimeLong = System.currentTimeMillis();
            }
        } catch (ParseException e) {
        }
    }

    /**
     * Restores the saved File when the bundle has one. Otherwise it names a new file "<current
     * millis>.jpg" in an "image" folder on external storage and creates that folder if needed.
     */
    private void createCameraTempFile(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey("tempFile")) {
            tempFile = (File) savedInstanceState.getSerializable("tempFile");
        } else {
            tempFile = new File(checkDirPath(Environment.getExternalStorageDirectory().getPath() + "/image/"),
                    System.currentTimeMillis() + ".jpg");
        }
    }

    /**
     * Creates the folder if it does not exist and returns the same path; an empty path returns ""
     * without touching the file system.
     */
    private static String checkDirPath(String dirPath) {
        if (TextUtils.isEmpty(dirPath)) {
            return "";
        }
        File fileDir = new File(dirPath);
        if (!fileDir.exists()) {
            fileDir.mkdirs();
        }
        return dirPath;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with createCameraTempFile: without this, a recreated activity would make a new
        // file name and lose the photo the camera saved.
        outState.putSerializable("tempFile", tempFile);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes the action that triggered the request once the permission is granted; a denial
        // or an empty result array does nothing.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoCarema();
            }
        } else if (requestCode == READ_EXTERNAL_STORAGE_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                gotoPhoto();
            }
        }
    }

    // 调用系统相册，选中后的地址交给裁剪界面
    private void gotoPhoto() {
        // ACTION_PICK on the external image store returns a content URI in the result intent's
        // data, which onActivityResult passes to the crop screen.
        Intent i = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(Intent.createChooser(i, "请选择图片"), REQUEST_PICK);
    }

    private void gotoCarema() {
        // Makes sure the parent folder still exists before the camera tries to write into it.
        checkDirPath(tempFile.getParent());
        //判断sdk版本，7.0及以上需通过FileProvider获取uri
        if (Build.VERSION.SDK_INT >= 24){
            //7.0 和 7.0以上
            //获取uri这里第二个参数要注意，必须要配置
            Uri uri = FileProvider.getUriForFile(InformationActivity.this, "wlkj.com.ibopo.rj.provider", tempFile);
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            //写入输出地址，并授予读写权限
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The grant flags let the camera app write through the content URI it was given.
            getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(getImageByCamera, REQUEST_CAPTURE);

        }else{
            //7.0以下
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            // Below API 24 a plain file URI is accepted.
            getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
            startActivityForResult(getImageByCamera, REQUEST_CAPTURE);

        }

    }

    /**
     * 显示底部列表对话框
     */
    private void ActionSheetDialogNoTitle() {
        // Item index 0 is the camera and index 1 is the gallery. Each checks its own storage
        // permission first and, if missing, requests it instead of opening the picker.
        final String[] stringItems = {"相机", "相册"};
        final ActionSheetDialog dialog = new ActionSheetDialog(context, stringItems, null);
        dialog.isTitleShow(false).show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {// 启动相机：
                    // The camera path needs write access because the photo is saved to tempFile on
                    // external storage.
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                    } else {
                        gotoCarema();
                    }
                }
                if (i == 1) {// 启动相册：
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, READ_EXTERNAL_STORAGE_REQUEST_CODE);
                    } else {
                        gotoPhoto();
                    }
                }
                // The sheet closes after any choice, including while a permission prompt is
                // pending.
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case REQUEST_CAPTURE: //调用系统相机返回
                if (resultCode == RESULT_OK) {
                    // The camera returns its image in tempFile rather than in the result intent,
                    // so the URI is rebuilt from that file.
                    gotoClipActivity(Uri.fromFile(tempFile));
                }
                break;
            case REQUEST_PICK:  //调用系统相册返回
                if (resultCode == RESULT_OK) {
                    // The gallery result carries the picked image as the intent's data URI.
                    Uri uri = intent.getData();
                    gotoClipActivity(uri);
                }
                break;
            case REQUEST_CROP_PHOTO:  //剪切图片返回
                if (resultCode == RESULT_OK) {
                    // The crop screen returns the cropped image's URI. A null URI ends handling
                    // here, before any decoding or upload.
                    final Uri uri = intent.getData();
                    if (uri == null) {
                        return;
                    }
                    portrait.setImageURI(uri);
                    // The URI is resolved to a file path, decoded to a Bitmap and encoded as
                    // Base64. If decoding fails the Bitmap is null, the string is empty and the
                    // upload is skipped.
                    mBitmapTemp = BitmapFactory.decodeFile(InformationActivity.getRealFilePathFromUri(getApplicationContext(), uri));
                    bitmapString = sendGetBase64(mBitmapTemp);
                    if (!TextUtils.isEmpty(bitmapString)) {
                        uploadPartyAvator();
                    }
                }
                break;
        }
    }

    /**
     * Resolves a URI to a file path. A URI with no scheme or a file scheme returns its path. A
     * content URI is looked up through the MediaStore DATA column, and null is returned if there
     * is no row or column. Other schemes also return null.
     */
    public static String getRealFilePathFromUri(Context context, Uri contentUri) {
        if (null == contentUri) {
            return null;
        }
        String filePath = null;
        String uriScheme = contentUri.getScheme();
        if (null == uriScheme) {
            filePath = contentUri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(uriScheme)) {
            filePath = contentUri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(uriScheme)) {
            Cursor cursor = context.getContentResolver().query(contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (index > -1) {
                        filePath = cursor.getString(index);
                    }
                }
                // The cursor is closed whether or not a row was found.
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * 开启编辑界面
     */
    public void gotoClipActivity(Uri uri) {
        if (uri == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this, ClipImageActivity.class);
        intent.setData(uri);
        startActivityForResult(intent, REQUEST_CROP_PHOTO);
    }

    /**
     * 返回图片的二进制数组
     */
    private byte[] Bitmap2Bytes(Bitmap bm) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect; the whole bitmap is written
        // to memory.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    /**
     * 将Bitmap转为base64字符串
     */
    private String sendGetBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        // A null bitmap gives "". NO_PADDING leaves off the trailing '=' characters, so a 4-byte
        // input becomes 6 characters instead of 8.
        return Base64.encodeToString(Bitmap2Bytes(bitmap), Base64.NO_PADDING);
    }

    /**
     * Sends the Base64 avatar with the connection settings. On success the returned avatar URL
     * replaces URL_HEAD, is saved locally and shown, and center_info_update is posted so other
     * screens refresh.
     */
    private void uploadPartyAvator() {
        final Map<String, String> strings = new HashMap<>();
        strings.put("domain", domain);
        strings.put("wsdl", wsdl);
        strings.put("member_id", member_id);
        strings.put("avator", bitmapString);
        strings.put("file_upload_api", file_upload_api);
        new Person().uploadPartyAvator(strings, new OnCallback<PartyAvatorBean>() {
            @Override
            public void onSuccessful(PartyAvatorBean result) {
                customProgress.dismissWithAnimation();
                userBean.setURL_HEAD(result.getAvator());
                new User().updateUserInfo(userBean);
                portrait.setImageURI(result.getAvator());
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.center_info_update"));
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String msg) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(InformationActivity.this, msg);
            }
        });
    }

    //修改性别
    private void updatePartySex() {
        final Map<String, String> strings = new HashMap<>();
        strings.put("domain", domain);
        strings.put("wsdl", wsdl);
        strings.put("member_id", member_id);
        strings.put("org_id", org_id);
        strings.put("property_name", "member_sex");
        strings.put("value", sexStr);
        new Person().updatePartyInfo(strings, new OnCallback<String>() {
            @Override
            public void onSuccessful(String result) {
                Log.i("updatePartyInfo", "");
                customProgress.dismissWithAnimation();
                userBean.setSEX(sexStr);
                new User().updateUserInfo(userBean);
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.party_info_update"));
                ToastUtils.showInfoMsg(context, "修改成功！");
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String msg) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(InformationActivity.this, msg);
            }
        });
    }

    //修改出生日期
    private void updatePartyBirthday() {
        final Map<String, String> strings = new HashMap<>();
        strings.put("domain", domain);
        strings.put("wsdl", wsdl);
        strings.put("member_id", member_id);
        strings.put("org_id", org_id);
        strings.put("property_name", "member_birthday");
        strings.put("value", birthdayDate);
        new Person().updatePartyInfo(strings, new OnCallback<String>() {
            @Override
            public void onSuccessful(String result) {
                Log.i("updatePartyInfo", "");
                customProgress.dismissWithAnimation();
                textBirthdayDate.setText(birthdayDate);
                userBean.setBIRTHDAY(birthdayDate);
                new User().updateUserInfo(userBean);
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.party_info_update"));
                ToastUtils.showInfoMsg(context, "修改成功！");
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String msg) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(InformationActivity.this, msg);
            }
        });
    }

    //修改入党日期
    private void updatePartyJoinTime() {
        final Map<String, String> strings = new HashMap<>();
        strings.put("domain", domain);
        strings.put("wsdl", wsdl);
        strings.put("member_id", member_id);
        strings.put("org_id", org_id);
        strings.put("property_name", "member_join_time");
        strings.put("value", joinTime);
        new Person().updatePartyInfo(strings, new OnCallback<String>() {
            @Override
            public void onSuccessful(String result) {
                Log.i("updatePartyInfo", "");
                customProgress.dismissWithAnimation();
                textJoinTime.setText(joinTime);
                userBean.setJOIN_PARTY_TIME(joinTime);
                new User().updateUserInfo(userBean);
                EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.party_info_update"));
                ToastUtils.showInfoMsg(context, "修改成功！");
            }

            @Override
            public void onStart() {
                customProgress.show();
            }

            @Override
            public void onFaild(String msg) {
                customProgress.dismissWithAnimation();
                ToastUtils.showErrorMsg(InformationActivity.this, msg);
            }
        });
    }

    @Override
    public void leftClick() {
        finish();
    }

    @Override
    public void rightClick() {

    }

    /**
     * ButterKnife sends clicks on these view ids here, so the binding in onCreate must happen
     * before any click.
     */
    @OnClick({R.id.portrait, R.id.layout_sex, R.id.layout_name
            , R.id.layout_party_position, R.id.layout_account
            ,R.id.layout_birthday_date, R.id.layout_join_time
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.portrait:
                ActionSheetDialogNoTitle();
                break;
            case R.id.layout_sex:
                NormalListDialogNoTitle();
                break;
            case R.id.layout_name:
                // transfer is inherited from BaseActivity.
                transfer(UpdatePartyNameActivity.class);
                break;
            case R.id.layout_party_position:
                transfer(UpdatePartyPositionActivity.class);
                break;
            case R.id.layout_account:
                startActivity(new Intent(context, ModificationActivity.class));
                break;
            case R.id.layout_birthday_date:
                //选择出生日期
                TIME = 10;
                mDialogYearMonthDayBrithday = new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setTitleStringId("选择时间")
                        .setCurrentMillseconds(birthdayLong)
                        .setMaxMillseconds(selectJointimeLong)
                        .setThemeColor(getResources().getColor(R.color.theme))
                        .build();
                // Showing only when the dialog is not resumed avoids adding the same fragment
                // twice under tag "1".
                if (!mDialogYearMonthDayBrithday.isResumed()) {
                    mDialogYearMonthDayBrithday.show(getSupportFragmentManager(), "1");
                }
                break;

            case R.id.layout_join_time:
                //选择入党日期
                TIME = 20;
                mDialogYearMonthDayJoinTime =  new TimePickerDialog.Builder()
                        .setType(Type.YEAR_MONTH_DAY)
                        .setCallBack(this)
                        .setTitleStringId("选择时间")
                        .setCurrentMillseconds(joinTimeLong)
                        .setMinMillseconds(selectBirthdayLong)
                        .setMaxMillseconds(System.currentTimeMillis())
                        .setThemeColor(getResources().getColor(R.color.theme))
                        .build();
                if (!mDialogYearMonthDayJoinTime.isResumed()) {
                    mDialogYearMonthDayJoinTime.show(getSupportFragmentManager(), "2");
                }
                break;
        }
    }

    //列表对话框
    private void NormalListDialogNoTitle() {
        // Position 0 (男) maps to sexStr "1" and position 1 (女) to "0"; each choice is sent to the
        // server at once.
        final String[] stringItems = {"男", "女"};
        final NormalListDialog dialog = new NormalListDialog(context, stringItems);
        dialog.title("请选择性别")
                .titleBgColor(Color.parseColor("#DC483A"))
                .itemPressColor(Color.parseColor("#bdbdbd"))
                .itemTextColor(Color.parseColor("#424242"))
                .itemTextSize(15)
                .cornerRadius(2)
                .widthScale(0.75f)
                .show();
        dialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    sexStr = "1";
                    selectSexInt = 1;

                    updatePartySex();
                } else {
                    sexStr = "0";
                    selectSexInt = 0;
                    updatePartySex();
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * Reloads every label and the date bounds from the locally saved UserBean.
     */
    public void refreshView() {
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events are not delivered to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InnerEvent event) {
        //收到党员信息更新事件，刷新界面
        if ("wlkj.com.ibopo.rj.action.message.party_info_update".equals(event.getEvent())) {
            refreshView();
            EventBus.getDefault().post(new InnerEvent("wlkj.com.ibopo.rj.action.message.center_info_update"));
        }
    }

    /**
     * Formats milliseconds as "yyyy-MM-dd" in the device time zone; the millis for midnight on 1
     * May 1990 give "1990-05-01".
     */
    public String getDateToString(long milSecond) {
        Date date = new Date(milSecond);
        return sf.format(date);
    }
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long selectBirthdayLong) {

        if (TIME == 10) {//选择出生日期
            birthdayDate = getDateToString(selectBirthdayLong);
            this.selectBirthdayLong = selectBirthdayLong;
            if (!birthdayDate.isEmpty()) {
                updatePartyBirthday();
            }
        }
        if (TIME == 20) {//选择入党日期
            joinTime = getDateToString(selectBirthdayLong);
            selectJointimeLong = selectBirthdayLong;
            if (!joinTime.isEmpty()) {
                updatePartyJoinTime();
            }
        }
    }
}
