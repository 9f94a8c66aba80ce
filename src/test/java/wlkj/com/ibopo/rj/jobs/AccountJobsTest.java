/*
 * Drives the app's account flows under Robolectric against an ApiServer that StandIn.start creates
 * before each test and stop closes after it. The flows are the update offer at launch, remembered
 * and typed login, password reset by SMS code, changing the bound phone, profile edits, avatar
 * upload and settings. Each test steers the server by editing api.store rows or the version file
 * in place, acts through App's launch, click and next helpers, then checks screens, toasts,
 * preferences and store rows. Input checks the app makes itself are asserted right after the
 * click, while anything that waits on a server reply is polled with StandIn.waitFor.
 */
package wlkj.com.ibopo.rj.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;

import apistub.ApiServer;
import wlkj.com.ibopo.rj.Activity.ChangePhoneActivity;
import wlkj.com.ibopo.rj.Activity.ChangeVerificationActivity;
import wlkj.com.ibopo.rj.Activity.InformationActivity;
import wlkj.com.ibopo.rj.Activity.LoginActivity;
import wlkj.com.ibopo.rj.Activity.ModificationActivity;
import wlkj.com.ibopo.rj.Activity.PasswordActivity;
import wlkj.com.ibopo.rj.Activity.PersonageActivity;
import wlkj.com.ibopo.rj.Activity.PrivacyAgreementActivity;
import wlkj.com.ibopo.rj.Activity.RegardActivity;
import wlkj.com.ibopo.rj.Activity.SettingsActivity;
import wlkj.com.ibopo.rj.Activity.SettingsPasswordActivity;
import wlkj.com.ibopo.rj.Activity.TabActivity;
import wlkj.com.ibopo.rj.Activity.TransitionActivity;
import wlkj.com.ibopo.rj.Activity.UpdatePartyNameActivity;
import wlkj.com.ibopo.rj.Activity.UpdatePartyPositionActivity;
import wlkj.com.ibopo.rj.Activity.UserAgreementActivity;
import wlkj.com.ibopo.rj.Activity.VerificationActivity;
import wlkj.com.ibopo.rj.App;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.ibopo.rj.Widget.photo.ClipImageActivity;
import wlkj.com.iboposdk.StandIn;
import wlkj.com.iboposdk.api.user.User;
import wlkj.com.iboposdk.bean.entity.UserBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wlkj.com.ibopo.rj.App.text;

/** The update check, login, password and phone, the profile, settings. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * MIME type the install intent must carry; both update tests compare the started intent's type
     * with it.
     */
    private static final String APK = "application/vnd.android.package-archive";
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // Each test edits rows and files of api.store, so every test gets its own server.
        api = StandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    // ---- the update check ----

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // 1.1 is newer than the app's 1.0.0, though it has fewer parts.
        JsonObject version = version("1.1", "true", "false");
        // With is_update_all "false", only phones listed in update_user get the download; listing
        // this tel makes the remembered member eligible.
        version.getAsJsonArray("update_user").add(tel("13800000004"));
        // Remembered as that phone, so the launcher has a tel to match against update_user and the
        // start is not a fresh install.
        App.remember("13800000004", "444444");
        TransitionActivity launcher = App.launch();
        StandIn.waitFor(() -> App.dialog() != null);
        View offer = decor(App.dialog());
        assertTrue(App.texts(offer).contains("有新版本发布,是否立即下载！"));
        tap(offer, "确定");
        // started waits until the launcher fires its next intent, which here comes only after the
        // download is written.
        Intent install = started(launcher);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(APK, install.getType());
        // The download lands at the external cache dir under sps_v/updatezhdw.apk; a non-zero
        // length shows the body was written.
        File apk = new File(launcher.getExternalCacheDir(), "sps_v/updatezhdw.apk");
        assertTrue(apk.length() > 0);
        // The progress layout is hidden again once the download ends.
        assertEquals(View.GONE, launcher.findViewById(R.id.downloadlayout).getVisibility());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void updateRefusedUnlessForcedAndOfferedOnlyToListedPhones() throws Exception {
        // Forced: declining shows the notice, whose only button downloads anyway.
        version("1.0.1", "true", "true");
        // Forced and offered to all phones; no remember, so this launch is a fresh install.
        TransitionActivity forced = App.launch();
        StandIn.waitFor(() -> App.dialog() != null);
        tap(decor(App.dialog()), "取消");
        View notice = decor(App.dialog());
        // startsWith, because the notice text goes on past its fixed opening.
        assertTrue(App.texts(notice).stream().anyMatch(text -> text.startsWith("请更新最新版本")));
        tap(notice, "确认");
        assertEquals(APK, started(forced).getType());

        // Not forced: declining goes on to the start (a fresh install: the consent).
        version("1.0.1", "false", "true");
        // version() rewrites the same file object in place, so this launch reads the non-forced
        // values.
        App.launch();
        StandIn.waitFor(() -> App.dialog() != null);
        tap(decor(App.dialog()), "取消");
        assertTrue(App.texts(decor(App.dialog())).contains("同意"));

        // Offered to listed phones only: accepting on another goes on without a download.
        JsonObject partial = version("1.0.1", "false", "false");
        partial.getAsJsonArray("update_user").add(tel("13800000001"));
        App.remember("13800000004", "444444");
        TransitionActivity other = App.launch();
        // App.dialog alone could still return the consent dialog the previous launch left showing,
        // so the wait also requires the offer's text.
        StandIn.waitFor(() -> App.dialog() != null && App.texts(decor(App.dialog())).contains("有新版本发布,是否立即下载！"));
        tap(decor(App.dialog()), "确定");
        // Accepting on an unlisted phone starts no installer; the remembered login goes on to
        // TabActivity.
        assertTrue(App.next(other) instanceof TabActivity);
    }

    // ---- remembered login ----

    @Test
    public void rememberedLoginRefreshesTheStoredUser() throws Exception {
        App.loginAs("13800000004", "444444");
        // Waits until the user stored by this login holds the title seeded on the server for m04.
        StandIn.waitFor(() -> "党员".equals(storedUser().getWORK_NICK_NAME()));
        // Changes only the server row, so the next stored value can only come from a new fetch.
        api.store.first("members", "MEMBER_ID", "m04").addProperty("WORK_NICK_NAME", "宣传委员");
        // The remembered preferences are still set, so this second launch logs in again without
        // typing.
        assertTrue(App.next(App.launch()) instanceof TabActivity);
        // The stored user picks up the server's new title, showing the remembered login refetches
        // it.
        StandIn.waitFor(() -> "宣传委员".equals(storedUser().getWORK_NICK_NAME()));
    }

    // ---- login ----

    @Test
    public void loginStoresTheSessionAndOpensHome() throws Exception {
        LoginActivity login = loginScreen();
        // name and password are the EditTexts login reads; type sets their text directly, with no
        // key events.
        type(login, R.id.name, "13800000001");
        type(login, R.id.password, "111111");
        App.click(login.findViewById(R.id.login));
        assertTrue(App.next(login) instanceof TabActivity);
        // member_id, RememberLogin and is_org_manager are written to PreferenceUtils by a
        // successful login; is_org_manager is kept as the string "true".
        assertEquals("m01", pref("member_id"));
        assertEquals(true, PreferenceUtils.getInstance().get("RememberLogin", false));
        assertEquals("true", pref("is_org_manager"));
        // The phone is also kept in a separate SharedPreferences file named LOGIN_NAME, under key
        // tel.
        assertEquals("13800000001", login.getSharedPreferences("LOGIN_NAME", 0).getString("tel", ""));
        assertEquals("张支书", storedUser().getMEMBER_NAME());
    }

    @Test
    public void loginRefusesEmptyFieldsBadPhonesAndWrongPasswords() throws Exception {
        LoginActivity login = loginScreen();
        type(login, R.id.name, "13800000001");
        // Password is still empty, so the empty-field toast comes at once, before any request.
        App.click(login.findViewById(R.id.login));
        assertEquals("用户名或密码不能为空！", ShadowToast.getTextOfLatestToast());
        // Ten digits: the phone format check refuses it locally.
        type(login, R.id.name, "1380000000");
        type(login, R.id.password, "111111");
        App.click(login.findViewById(R.id.login));
        assertEquals("手机号码格式错误！", ShadowToast.getTextOfLatestToast());
        type(login, R.id.name, "13800000001");
        // A well-formed phone with a wrong password reaches the server, so its error toast is
        // awaited.
        type(login, R.id.password, "222222");
        App.click(login.findViewById(R.id.login));
        StandIn.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A refused login starts no screen and stores no member_id; pref returns "" when the key
        // is unset.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertEquals("", pref("member_id"));
    }

    // ---- forgotten password ----

    @Test
    public void forgottenPasswordIsResetBySmsCode() throws Exception {
        LoginActivity login = loginScreen();
        App.click(login.findViewById(R.id.forget));
        PasswordActivity password = (PasswordActivity) App.next(login);
        type(password, R.id.phone, "13800000004");
        App.click(password.findViewById(R.id.next));
        VerificationActivity verify = (VerificationActivity) App.next(password);
        // smsCode reads the code the server stored for this phone with purpose "password", the
        // reset flow's purpose.
        enterCode(verify, smsCode("13800000004", "password"));
        App.click(verify.findViewById(R.id.next));
        SettingsPasswordActivity reset = (SettingsPasswordActivity) App.next(verify);
        type(reset, R.id.edit_password, "654321");
        type(reset, R.id.edit_password_again, "654321");
        App.click(reset.findViewById(R.id.submit));
        // After a reset the app returns to LoginActivity, where the new password is tried.
        LoginActivity again = (LoginActivity) App.next(reset);
        type(again, R.id.name, "13800000004");
        type(again, R.id.password, "654321");
        App.click(again.findViewById(R.id.login));
        assertTrue(App.next(again) instanceof TabActivity);
    }

    @Test
    public void passwordResetChecksPhoneCodeResendAndRepeat() throws Exception {
        LoginActivity login = loginScreen();
        App.click(login.findViewById(R.id.forget));
        PasswordActivity password = (PasswordActivity) App.next(login);
        // The phone check here is local: ten digits give a toast with no request.
        type(password, R.id.phone, "1380000000");
        App.click(password.findViewById(R.id.next));
        assertEquals("手机号错误！", ShadowToast.getTextOfLatestToast());
        // Well formed but not a member, so the server's refusal is awaited.
        type(password, R.id.phone, "13900000009");
        App.click(password.findViewById(R.id.next));
        StandIn.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
        type(password, R.id.phone, "13800000004");
        App.click(password.findViewById(R.id.next));
        VerificationActivity verify = (VerificationActivity) App.next(password);

        // Two digits fail the local code format check.
        enterCode(verify, "12");
        App.click(verify.findViewById(R.id.next));
        assertEquals("验证码格式错误！", ShadowToast.getTextOfLatestToast());
        String first = smsCode("13800000004", "password");
        // Enters a four-digit code that surely differs from the real one: if the stored code is
        // 1111 it types 2222, otherwise 1111.
        enterCode(verify, first.equals("1111") ? "2222" : "1111");
        App.click(verify.findViewById(R.id.next));
        StandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // Resend shows only after the 60 s countdown; it sends a new code and restarts it.
        assertEquals(View.GONE, verify.findViewById(R.id.anew).getVisibility());
        // Advances the main looper's clock by 61 seconds, one past the 60-second countdown, so the
        // resend view appears without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(View.VISIBLE, verify.findViewById(R.id.anew).getVisibility());
        // Sets row 0 of sms_codes to 0000, so a code read after the resend can only differ from it
        // if the resend stored a new code.
        api.store.table("sms_codes").get(0).getAsJsonObject().addProperty("CODE", "0000");
        App.click(verify.findViewById(R.id.again));
        // The resend hides the anew view again, once the new countdown starts.
        StandIn.waitFor(() -> verify.findViewById(R.id.anew).getVisibility() == View.GONE);
        assertFalse("0000".equals(smsCode("13800000004", "password")));
        // The countdown text restarts after the resend.
        assertTrue(text(verify, R.id.tvcount).startsWith("重新获取验证码（"));
        enterCode(verify, smsCode("13800000004", "password"));
        App.click(verify.findViewById(R.id.next));
        SettingsPasswordActivity reset = (SettingsPasswordActivity) App.next(verify);

        // Both fields are empty, so the local empty check answers.
        App.click(reset.findViewById(R.id.submit));
        assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.edit_password, "654321");
        // The two entries differ in the last digit, so the mismatch toast is expected.
        type(reset, R.id.edit_password_again, "654320");
        App.click(reset.findViewById(R.id.submit));
        assertEquals("两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());
        // After only refused attempts, m04's password in the store is still the seeded 444444.
        assertEquals("444444", api.store.first("members", "MEMBER_ID", "m04").get("password").getAsString());
    }

    // ---- change the bound phone ----

    @Test
    public void phoneNumberIsChangedAndTheNextLoginUsesIt() throws Exception {
        InformationActivity info = information("13800000004", "444444");
        App.click(info.findViewById(R.id.layout_account));
        ModificationActivity modify = (ModificationActivity) App.next(info);
        assertEquals("13800000004", text(modify, R.id.text_tel));
        App.click(modify.findViewById(R.id.present));
        // Tapping present opens a dialog asking for the current password before the phone may be
        // changed.
        Dialog confirm = App.dialog();
        ((EditText) confirm.findViewById(R.id.password)).setText("444444");
        App.click(confirm.findViewById(R.id.affirm));
        ChangePhoneActivity change = (ChangePhoneActivity) App.next(modify);
        type(change, R.id.phone, "13900000004");
        App.click(change.findViewById(R.id.next));
        // The number is first checked with the server, so the confirm dialog is awaited rather
        // than read at once.
        StandIn.waitFor(() -> App.dialog() != null && App.texts(decor(App.dialog())).contains("确认手机号码！"));
        tap(decor(App.dialog()), "确定");
        ChangeVerificationActivity verify = (ChangeVerificationActivity) App.next(change);
        // Codes for a new bound phone are kept under purpose "tel" and sent to the new number.
        enterCode(verify, smsCode("13900000004", "tel"));
        App.click(verify.findViewById(R.id.next));
        LoginActivity login = (LoginActivity) App.next(verify);
        // A successful change ends on LoginActivity with the new phone already in the name field.
        assertEquals("13900000004", text(login, R.id.name));
        type(login, R.id.password, "444444");
        App.click(login.findViewById(R.id.login));
        assertTrue(App.next(login) instanceof TabActivity);
        // The new phone logs into the same member, m04.
        assertEquals("m04", pref("member_id"));
    }

    @Test
    public void phoneChangeChecksPasswordNumberAndCode() throws Exception {
        InformationActivity info = information("13800000004", "444444");
        App.click(info.findViewById(R.id.layout_account));
        ModificationActivity modify = (ModificationActivity) App.next(info);
        App.click(modify.findViewById(R.id.present));
        Dialog confirm = App.dialog();
        // No password typed, so the dialog refuses locally.
        App.click(confirm.findViewById(R.id.affirm));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) confirm.findViewById(R.id.password)).setText("111111");
        App.click(confirm.findViewById(R.id.affirm));
        StandIn.waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) confirm.findViewById(R.id.password)).setText("444444");
        App.click(confirm.findViewById(R.id.affirm));
        ChangePhoneActivity change = (ChangePhoneActivity) App.next(modify);

        // An empty phone field is refused locally.
        App.click(change.findViewById(R.id.next));
        assertEquals("请输入手机号码！", ShadowToast.getTextOfLatestToast());
        type(change, R.id.phone, "1390000000");
        App.click(change.findViewById(R.id.next));
        assertEquals("手机号码格式不正确！", ShadowToast.getTextOfLatestToast());
        // A number already bound to a member is refused by the server.
        type(change, R.id.phone, "13800000001");
        App.click(change.findViewById(R.id.next));
        StandIn.waitFor(() -> "该党员已注册".equals(ShadowToast.getTextOfLatestToast()));
        type(change, R.id.phone, "13900000004");
        App.click(change.findViewById(R.id.next));
        StandIn.waitFor(() -> App.dialog() != null && App.texts(decor(App.dialog())).contains("确认手机号码！"));
        tap(decor(App.dialog()), "确定");
        ChangeVerificationActivity verify = (ChangeVerificationActivity) App.next(change);

        // An empty code is refused locally.
        App.click(verify.findViewById(R.id.next));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        String code = smsCode("13900000004", "tel");
        // Enters a four-digit code sure to differ from the real one, as in the reset test.
        enterCode(verify, code.equals("1111") ? "2222" : "1111");
        App.click(verify.findViewById(R.id.next));
        StandIn.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After the refused code, m04's TEL in the store keeps the old number.
        assertEquals("13800000004", api.store.first("members", "MEMBER_ID", "m04").get("TEL").getAsString());
    }

    // ---- my profile ----

    @Test
    public void profileShowsTheMember() throws Exception {
        InformationActivity info = information("13800000002", "222222");
        // Each field shows member 13800000002's seeded record as text; the dates read as
        // yyyy-MM-dd.
        assertEquals("李书记", text(info, R.id.text_party_name));
        assertEquals("女", text(info, R.id.text_party_sex));
        assertEquals("1975-05-12", text(info, R.id.text_birthday_date));
        assertEquals("1999-07-01", text(info, R.id.text_join_time));
        assertEquals("党委书记", text(info, R.id.text_party_position));
        assertEquals("13800000002", text(info, R.id.text_account));
    }

    // ---- avatar ----

    @Test
    public void avatarFromTheGalleryIsClippedAndUploaded() throws Exception {
        InformationActivity info = information("13800000004", "444444");
        // Granted first, since the gallery option reads external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        App.click(info.findViewById(R.id.portrait));
        // Item 1 of the dialog's list is the gallery and item 0 the camera.
        pick(App.dialog(), 1);
        ShadowActivity.IntentForResult chooser = shadowOf(info).getNextStartedActivityForResult();
        // The started intent is a chooser whose EXTRA_INTENT holds the ACTION_PICK request.
        assertEquals(Intent.ACTION_PICK, ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File picture = png(new File(info.getCacheDir(), "gallery.png"));
        // Hands the screen a picked file URI, as a gallery app would return it.
        shadowOf(info).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        String url = clipAndUpload(info);
        // The uploaded file name carries the member id, m04.
        assertTrue(url.contains("head_m04_"));
        // The portrait now loads the new address, where the stand-in serves the clipped square.
        assertTrue(((SimpleDraweeView) info.findViewById(R.id.portrait)).getController().toString().contains("uri=" + url));
        // Fetches the avatar over HTTP from the server, checking the uploaded image itself and not
        // only its address.
        BufferedImage served = ImageIO.read(new URL(url));
        assertEquals(200, served.getWidth());
        assertEquals(200, served.getHeight());
    }

    @Test
    public void avatarFromTheCameraGoesToTheClipper() throws Exception {
        InformationActivity info = information("13800000004", "444444");
        // The camera option needs write access for the file it hands the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        App.click(info.findViewById(R.id.portrait));
        pick(App.dialog(), 0);
        ShadowActivity.IntentForResult camera = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI belongs to the app's FileProvider authority.
        assertEquals("wlkj.com.ibopo.rj.provider", output.getAuthority());
        // The camera writes the picture to the file behind that URI (FileProvider root "image").
        png(new File(Environment.getExternalStorageDirectory(), "image/" + output.getLastPathSegment()));
        // No result data, as a camera that wrote to EXTRA_OUTPUT returns; the app must read the
        // file behind that URI.
        shadowOf(info).receiveResult(camera.intent, Activity.RESULT_OK, null);
        clipAndUpload(info);
    }

    // ---- sex, birthday, joining date ----

    @Test
    public void sexAndDatesAreEditedWithinThePickersBounds() throws Exception {
        InformationActivity info = information("13800000004", "444444");
        // The same JsonObject the server keeps for m04, so later reads see what the app saved.
        JsonObject member = api.store.first("members", "MEMBER_ID", "m04");
        App.click(info.findViewById(R.id.layout_sex));
        pick(App.dialog(), 0);
        StandIn.waitFor(() -> "男".equals(text(info, R.id.text_party_sex)));
        // The server keeps sex as the code "1" where the screen shows the text for male.
        assertEquals("1", member.get("SEX").getAsString());
        assertEquals("1", storedUser().getSEX());

        // The birthday can't pass the joining date; the joining date can't precede the birthday
        // nor pass today.
        App.click(info.findViewById(R.id.layout_birthday_date));
        // Tag "1" is the birthday picker and "2" the joining-date picker; month is zero-based, so
        // 2020, 0, 1 is 1 January 2020, past m04's joining date, and the birthday shows as that
        // date, 2016-07-01.
        choose(info, "1", 2020, 0, 1);
        StandIn.waitFor(() -> "2016-07-01".equals(text(info, R.id.text_birthday_date)));
        App.click(info.findViewById(R.id.layout_birthday_date));
        // Month 4 is May, so this sets 1990-05-05, which is accepted.
        choose(info, "1", 1990, 4, 5);
        StandIn.waitFor(() -> "1990-05-05".equals(text(info, R.id.text_birthday_date)));
        App.click(info.findViewById(R.id.layout_join_time));
        // 1980 precedes the new birthday, so the joining date shows as the birthday, 1990-05-05.
        choose(info, "2", 1980, 0, 1);
        StandIn.waitFor(() -> "1990-05-05".equals(text(info, R.id.text_join_time)));
        App.click(info.findViewById(R.id.layout_join_time));
        // A date in 2100 is after today, so the joining date shows as today.
        choose(info, "2", 2100, 0, 1);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        StandIn.waitFor(() -> today.equals(text(info, R.id.text_join_time)));
        // Server and stored user both end with the accepted values.
        assertEquals("1990-05-05", member.get("BIRTHDAY").getAsString());
        assertEquals(today, member.get("JOIN_PARTY_TIME").getAsString());
        assertEquals(today, storedUser().getJOIN_PARTY_TIME());
    }

    // ---- job title and name ----

    @Test
    public void jobTitleAndNameAreSaved() throws Exception {
        InformationActivity info = information("13800000004", "444444");
        App.click(info.findViewById(R.id.layout_party_position));
        UpdatePartyPositionActivity position = (UpdatePartyPositionActivity) App.next(info);
        assertEquals("党员", text(position, R.id.edittext_party_position));
        // Whitespace only counts as empty for the title.
        type(position, R.id.edittext_party_position, "  ");
        App.click(position.findViewById(R.id.title_right));
        assertEquals("请输入党员名称", ShadowToast.getTextOfLatestToast());
        type(position, R.id.edittext_party_position, "宣传委员");
        App.click(position.findViewById(R.id.title_right));
        // Saving finishes the edit screen; the profile shows the new title after that.
        StandIn.waitFor(position::isFinishing);
        assertEquals("宣传委员", text(info, R.id.text_party_position));
        assertEquals("宣传委员", api.store.first("members", "MEMBER_ID", "m04").get("WORK_NICK_NAME").getAsString());

        App.click(info.findViewById(R.id.layout_name));
        UpdatePartyNameActivity name = (UpdatePartyNameActivity) App.next(info);
        // The name screen starts with the current name.
        assertEquals("赵党员", text(name, R.id.edittext_party_name));
        type(name, R.id.edittext_party_name, "赵明");
        App.click(name.findViewById(R.id.title_right));
        StandIn.waitFor(name::isFinishing);
        assertEquals("赵明", text(info, R.id.text_party_name));
        assertEquals("赵明", api.store.first("members", "MEMBER_ID", "m04").get("MEMBER_NAME").getAsString());
    }

    // ---- settings ----

    @Test
    public void settingsShowAgreementsAboutAndLogOut() throws Exception {
        TabActivity home = App.loginAs("13800000004", "444444");
        App.click(home.findViewById(R.id.personage));
        PersonageActivity me = (PersonageActivity) App.next(home);
        App.click(me.findViewById(R.id.set));
        SettingsActivity settings = (SettingsActivity) App.next(me);
        App.click(settings.findViewById(R.id.layout_user_agreement));
        Activity agreement = App.next(settings);
        assertTrue(agreement instanceof UserAgreementActivity);
        assertTrue(App.texts(agreement.getWindow().getDecorView()).contains(agreement.getString(R.string.user_agreement_text)));
        App.click(settings.findViewById(R.id.layout_privacy_agreement));
        Activity privacy = App.next(settings);
        assertTrue(privacy instanceof PrivacyAgreementActivity);
        assertTrue(App.texts(privacy.getWindow().getDecorView()).contains(privacy.getString(R.string.privacy_agreement_text)));
        App.click(settings.findViewById(R.id.layout_regard));
        Activity about = App.next(settings);
        assertTrue(about instanceof RegardActivity);
        assertTrue(App.texts(about.getWindow().getDecorView()).contains("关于瑞金智慧党建"));

        // Logging out opens LoginActivity and finishes settings.
        App.click(settings.findViewById(R.id.logout));
        assertTrue(App.next(settings) instanceof LoginActivity);
        assertTrue(settings.isFinishing());
        // A later launch lands on LoginActivity, so the remembered login was cleared.
        assertTrue(App.next(App.launch()) instanceof LoginActivity);
    }

    // ---- helpers ----

    /** The login screen of an installed app nobody is logged in on. */
    private LoginActivity loginScreen() throws Exception {
        // welcome false makes launch skip a fresh install's consent and guide, so the launcher
        // goes to LoginActivity.
        PreferenceUtils.getInstance().put("welcome", false);
        return (LoginActivity) App.next(App.launch());
    }

    /** Logged in as tel: home, 个人中心, 个人信息. */
    private static InformationActivity information(String tel, String password) throws Exception {
        // loginAs returns once org_id is stored; each next waits for the screen the click starts.
        TabActivity home = App.loginAs(tel, password);
        App.click(home.findViewById(R.id.personage));
        PersonageActivity me = (PersonageActivity) App.next(home);
        App.click(me.findViewById(R.id.info));
        return (InformationActivity) App.next(me);
    }

    /** Clips the picture the screen handed to ClipImageActivity; returns the uploaded avatar's URL. */
    private String clipAndUpload(InformationActivity info) throws Exception {
        // The next started-for-result intent is the clip request the screen made for the picked or
        // taken picture.
        ShadowActivity.IntentForResult clip = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(ClipImageActivity.class.getName(), clip.intent.getComponent().getClassName());
        Activity clipper = App.open(clip.intent);
        // The clipper stays open only if it accepted the image the intent names.
        assertFalse(clipper.isFinishing());
        // title_right confirms the clip and sets RESULT_OK with the clipped picture.
        App.click(clipper.findViewById(R.id.title_right));
        assertEquals(Activity.RESULT_OK, shadowOf(clipper).getResultCode());
        // Read before the result is delivered, so the wait below ends once the upload stores a new
        // head URL.
        String before = storedUser().getURL_HEAD();
        shadowOf(info).receiveResult(clip.intent, Activity.RESULT_OK, shadowOf(clipper).getResultIntent());
        StandIn.waitFor(() -> !before.equals(storedUser().getURL_HEAD()));
        String url = storedUser().getURL_HEAD();
        // The stored URL and the server's row for the logged-in member must agree.
        assertEquals(url, api.store.first("members", "MEMBER_ID", pref("member_id")).get("URL_HEAD").getAsString());
        return url;
    }

    private JsonObject version(String name, String force, String all) {
        // The test edits the object store.file returns in place; the app reads it when the
        // launcher checks for updates.
        JsonObject version = (JsonObject) api.store.file("product/version_rj.json");
        version.addProperty("vName", name);
        // Flags are string properties, "true" or "false".
        version.addProperty("is_force_update", force);
        version.addProperty("is_update_all", all);
        // Replaces update_user each call, so earlier listed phones never carry over.
        version.add("update_user", new JsonArray());
        return version;
    }

    private static JsonObject tel(String tel) {
        JsonObject user = new JsonObject();
        user.addProperty("tel", tel);
        return user;
    }

    /** The intent the activity starts next (waits for it). */
    private static Intent started(Activity from) throws Exception {
        // A one-slot array lets the lambda keep the intent it took, since getNextStartedActivity
        // removes it from the queue.
        Intent[] next = new Intent[1];
        StandIn.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The latest SMS code the stand-in keeps for tel and purpose. */
    private String smsCode(String tel, String purpose) {
        // Returns the first row matching purpose in where's order; a missing code fails the test
        // with an AssertionError.
        for (JsonObject code : api.store.where("sms_codes", "TEL", tel)) {
            if (code.get("PURPOSE").getAsString().equals(purpose)) {
                return code.get("CODE").getAsString();
            }
        }
        throw new AssertionError("no code for " + tel);
    }

    private static UserBean storedUser() {
        // The user record the app holds locally, as the SDK's User returns it, compared against
        // server changes.
        return new User().getUserInfo("");
    }

    private static String pref(String key) {
        // Casts the stored value to String; missing keys read as "".
        return (String) PreferenceUtils.getInstance().get(key, "");
    }

    private static View decor(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void enterCode(Activity activity, String code) {
        // The code view holds an EditText; setting its text enters all digits at once.
        find(activity.findViewById(R.id.gpv_passwordType), EditText.class).setText(code);
    }

    /** Clicks the shown view under root whose text is text. */
    private static void tap(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        App.click(view);
    }

    /**
     * Depth-first, first match wins; a hidden view and its whole subtree are skipped, so only
     * shown text is tapped.
     */
    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Unlike the text search, this does not check visibility, so a hidden view of the type can be
     * returned.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks item i of the list the dialog shows. */
    private static void pick(Dialog dialog, int i) {
        ListView list = find(decor(dialog), ListView.class);
        // Clicks position i with id i, using a fresh view from the adapter, then runs what the
        // click posted.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        App.idle();
    }

    /** Sets the date picker shown under tag and confirms it. */
    private static void choose(InformationActivity info, String tag, int year, int month, int day) {
        // Runs the pending fragment transaction first; until then findFragmentByTag may not find
        // the picker the click asked to show.
        App.idle();
        DialogFragment picker = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag(tag);
        View root = decor(picker.getDialog());
        // updateDate takes a zero-based month, as DatePicker does.
        find(root, DatePicker.class).updateDate(year, month, day);
        tap(root, "确定");
    }

    private static Bitmap bitmap() {
        // A 300 by 200 picture, not square, so the 200 by 200 avatar the gallery test reads back
        // differs from the source in shape.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFCC3333);
        return bitmap;
    }

    private static File png(File file) throws Exception {
        // Written as PNG to the given file; the camera test relies on this filling the path behind
        // the output URI.
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
