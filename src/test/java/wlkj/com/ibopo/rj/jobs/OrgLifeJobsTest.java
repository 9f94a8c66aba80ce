/*
 * Robolectric tests that drive the organisation-life screens end to end against an ApiServer that
 * is started fresh before each test and stopped after it. Each test logs in by phone number and
 * password, reaches a screen by clicking through the app, and checks list rows by record id,
 * detail text, comment validation and the release form's publish flow. It then reads back what the
 * server wrote into its api.store tables. List and detail data arrive from requests, so each check
 * on that data first waits with StandIn.waitFor. The helpers at the bottom find views by text or
 * by type, click adapter items, return activity results to the caller, and write a small file for
 * the image picker to return.
 */
package wlkj.com.ibopo.rj.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apistub.ApiServer;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import wlkj.com.ibopo.rj.Activity.AddSenatorActivity;
import wlkj.com.ibopo.rj.Activity.LifeDetailsActivity;
import wlkj.com.ibopo.rj.Activity.PickContactActivity;
import wlkj.com.ibopo.rj.Activity.ReleaseActivity;
import wlkj.com.ibopo.rj.Activity.TabActivity;
import wlkj.com.ibopo.rj.App;
import wlkj.com.ibopo.rj.Fragment.Fragment_org_life_open;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.service.UploadService;
import wlkj.com.iboposdk.StandIn;
import wlkj.com.iboposdk.bean.entity.OrgLifeBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Organisation life: my branch's list, the open list, a record's detail and comments, publishing. */
@RunWith(RobolectricTestRunner.class)
public class OrgLifeJobsTest {
    /**
     * Set by setUp for each test; tests read api.store to check the rows that a screen action
     * wrote or read.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        // A new server per test keeps comments and records added by one test out of the next
        // test's counts, such as the 3 comments and 6 rows expected below.
        api = StandIn.start();
    }

    @After
    public void tearDown() {
        // Runs after every test, including failed ones, so the next setUp can start its own
        // server.
        api.stop();
    }

    /** My branch's org-life list (互动 → 组织生活) holds the branch's records only, newest first. */
    @Test
    public void myBranchOrgLifeList() throws Exception {
        Activity list = orgLifeList("13800000004", "444444");
        ListView rows = list.findViewById(R.id.mlv);
        // The adapter fills only after the list request answers, so the count is waited for before
        // any row is read.
        StandIn.waitFor(() -> rows.getAdapter().getCount() == 5);
        assertEquals("第一党支部党员大会", rowTexts(rows, 0).get(0));
        // The branch list is compared by id order: this user's branch holds five records, and ol02
        // and ol05 are absent.
        assertEquals("[ol01, ol03, ol04, ol06, ol08]", ids(rows).toString());
    }

    /** The open tab of 互动 lists every branch's open records; a row opens its detail. */
    @Test
    public void openOrgLifeTab() throws Exception {
        Activity interaction = interaction("13800000004", "444444");
        // The list is looked up inside the open-tab fragment's own view, so the R.id.mlv lookup is
        // limited to that tab.
        ListView rows = fragment(interaction, Fragment_org_life_open.class).getView().findViewById(R.id.mlv);
        // Six rows here against five in the branch list: ol02 and ol05 from other branches appear,
        // and ol03 does not.
        StandIn.waitFor(() -> rows.getAdapter().getCount() == 6);
        assertEquals("[ol02, ol01, ol04, ol05, ol06, ol08]", ids(rows).toString());
        // Row 0 is ol02, so the detail must show that record's title, 第二党支部专题党课.
        Activity detail = clickRow(interaction, rows, 0);
        assertTrue(detail instanceof LifeDetailsActivity);
        assertTrue(App.texts(detail.getWindow().getDecorView()).contains("第二党支部专题党课"));
    }

    /** A record's host, participants, online joiners and comments; commenting adds to them. */
    @Test
    public void orgLifeDetailAndComment() throws Exception {
        Activity list = orgLifeList("13800000003", "333333");
        // Row 0 of this user's list is ol01, the record whose comments are counted in the store
        // below.
        LifeDetailsActivity detail = (LifeDetailsActivity) clickRow(list, list.findViewById(R.id.mlv), 0);
        ListView comments = detail.findViewById(R.id.mlv);
        // ol01 starts with two comments, so the later wait for 3 proves exactly one was added.
        StandIn.waitFor(() -> comments.getAdapter().getCount() == 2);
        List<String> shown = App.texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList(
                "主  持  人：张支书", "会议类型：支部党员大会", "张支书,王监督,赵党员", "李书记", "线上参加了本次会议，收获很大。")));

        EditText box = detail.findViewById(R.id.comment);
        // Three characters is under the ten-character minimum, so send only shows a toast and the
        // count stays at 2.
        box.setText("说得好");
        App.click(detail.findViewById(R.id.send));
        assertEquals("评论不能少于十个字", ShadowToast.getTextOfLatestToast());
        box.setText("会议安排周密，我会认真落实支部年度计划。");
        App.click(detail.findViewById(R.id.send));
        StandIn.waitFor(() -> comments.getAdapter().getCount() == 3);
        assertEquals("发表评论成功！", ShadowToast.getTextOfLatestToast());
        // Two comments were already stored and one was posted, which gives 3 stored comments for
        // ol01.
        assertEquals(3, api.store.where("life_comments", "SUBJECT_RECORD_ID", "ol01").size());
        assertTrue(App.texts(comments).contains("会议安排周密，我会认真落实支部年度计划。"));
    }

    /** A branch manager publishes a record with host, participants and a photo; it then lists. */
    @Test
    public void publishOrgLife() throws Exception {
        // This account can publish, because its branch screen offers the release button used
        // below.
        TabActivity home = App.loginAs("13800000001", "111111");
        App.click(home.findViewById(R.id.personage));
        Activity personage = App.next(home);
        App.click(personage.findViewById(R.id.mybranch));
        Activity branch = App.next(personage);
        App.click(branch.findViewById(R.id.release));
        ReleaseActivity release = (ReleaseActivity) App.next(branch);

        // The click is repeated inside the wait until an action sheet is showing, because one
        // click may not open it yet.
        StandIn.waitFor(() -> {
            App.click(release.findViewById(R.id.layout_type));
            return sheet() != null;
        });
        // Choosing 三会一课 brings up a second sheet for its child type, so sheet() is called again to
        // get the new one.
        choose(sheet(), "三会一课");
        choose(sheet(), "党课");
        ((EditText) release.findViewById(R.id.text_org_subject)).setText("专题党课");
        ((EditText) release.findViewById(R.id.edittext_content)).setText("支部书记讲授专题党课，全体党员参加学习。");
        App.click(release.findViewById(R.id.layout_org_time));
        // The time picker is a DialogFragment tagged "all"; pressing its 确定 button accepts the
        // time it shows.
        DialogFragment picker = (DialogFragment) release.getSupportFragmentManager().findFragmentByTag("all");
        App.click(withText(picker.getView(), "确定"));
        ((EditText) release.findViewById(R.id.text_org_address)).setText("第一党支部会议室");

        App.click(release.findViewById(R.id.layout_org_host));
        Activity pick = App.next(release);
        assertTrue(pick instanceof PickContactActivity);
        // Contacts load from a request, so the wait ends once the row for 王监督 is on screen.
        StandIn.waitFor(() -> withText(pick.getWindow().getDecorView(), "王监督") != null);
        // tap climbs from the name text to the row that has the click listener.
        tap(withText(pick.getWindow().getDecorView(), "王监督"));
        // The picker finishes itself; the form only learns the host once its result is handed
        // back.
        returnResult(release, pick);

        App.click(release.findViewById(R.id.layout_org_participant));
        Activity senators = App.next(release);
        assertTrue(senators instanceof AddSenatorActivity);
        AdapterView<?> grid = senators.findViewById(R.id.gridview);
        StandIn.waitFor(() -> grid.getAdapter().getCount() > 0);
        // Grid items 1 and 2 become the participants, later stored as member_ids "m03,m04".
        clickItem(grid, 1);
        clickItem(grid, 2);
        App.click(senators.findViewById(R.id.present));
        returnResult(release, senators);

        // Every other field is filled, so the only failure left is the missing photo.
        App.click(release.findViewById(R.id.button_add));
        assertEquals("至少上传一张图片", ShadowToast.getTextOfLatestToast());
        // The permission is granted here so that tapping the add cell starts the image selector.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        clickItem(release.findViewById(R.id.multiGridView), 0);
        Intent chooser = Shadows.shadowOf(release).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), chooser.getComponent().getClassName());
        ArrayList<String> photos = new ArrayList<>();
        photos.add(photo().getPath());
        // The selector's answer is faked with one file path under its EXTRA_RESULT key.
        Shadows.shadowOf(release).receiveResult(chooser, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, photos));

        // The new record is appended, so its index in life_org equals the size before publishing.
        int before = api.store.table("life_org").size();
        App.click(release.findViewById(R.id.button_add));
        // The form finishes once the publish request succeeds, which is the signal that the record
        // is stored.
        StandIn.waitFor(release::isFinishing);
        JsonObject record = api.store.table("life_org").get(before).getAsJsonObject();
        assertEquals("党课", record.get("TYPE_NAME").getAsString());
        // 王监督, picked as host, is member m03.
        assertEquals("m03", record.get("COMPERE_ID").getAsString());
        assertEquals("m03,m04", record.get("member_ids").getAsString());
        // The photo is sent by an UploadService intent; running it by hand stores one upload under
        // the record's files_uuid.
        Intent upload = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(UploadService.class, upload).handleIntent();
        assertEquals(1, api.store.where("uploads", "uuid", record.get("files_uuid").getAsString()).size());

        Activity list = orgLifeList(home);
        ListView rows = list.findViewById(R.id.mlv);
        // Five seeded rows plus the new record give six.
        StandIn.waitFor(() -> rows.getAdapter().getCount() == 6);
        assertTrue(rowTexts(rows, 0).contains("专题党课"));
    }

    /** The publish form's checks: type, child type, title, content length, then the rest, in that order. */
    @Test
    public void publishOrgLifeChecksItsFields() throws Exception {
        App.loginAs("13800000001", "111111");
        // After logging in, the form is built directly, so the checks run without navigating to
        // it.
        ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
        // With an empty form, the first check to fail is the activity type.
        App.click(release.findViewById(R.id.button_add));
        assertEquals("请选择活动类型", ShadowToast.getTextOfLatestToast());
        StandIn.waitFor(() -> {
            App.click(release.findViewById(R.id.layout_type));
            return sheet() != null;
        });
        choose(sheet(), "三会一课");
        // The child-type sheet is closed without a choice, so the next submit fails on the child
        // type.
        sheet().dismiss();
        App.click(release.findViewById(R.id.button_add));
        assertEquals("请选择三会一课子类型", ShadowToast.getTextOfLatestToast());
        App.click(release.findViewById(R.id.layout_type));
        // 组织生活会 needs no child type, because the next failure is the missing title.
        choose(sheet(), "组织生活会");
        App.click(release.findViewById(R.id.button_add));
        assertEquals("请输入活动标题", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.text_org_subject)).setText("组织生活会");
        ((EditText) release.findViewById(R.id.edittext_content)).setText("  开会  ");
        App.click(release.findViewById(R.id.button_add));
        // The content is two characters padded with spaces, so it fails the length check whose
        // message comes from a string resource.
        assertEquals(release.getString(R.string.content_min_length), ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.edittext_content)).setText("开展批评和自我批评，党员对照检查。");
        App.click(release.findViewById(R.id.button_add));
        // Type, title and content now pass, so the time is reported next.
        assertEquals("请选择活动时间", ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers

    /** Logs in as tel and opens 互动 from the home screen. */
    static Activity interaction(String tel, String password) throws Exception {
        return interaction(App.loginAs(tel, password));
    }

    static Activity interaction(TabActivity home) throws Exception {
        // On the home screen, R.id.study is the entry to 互动.
        App.click(home.findViewById(R.id.study));
        return App.next(home);
    }

    private static Activity orgLifeList(String tel, String password) throws Exception {
        return orgLifeList(App.loginAs(tel, password));
    }

    /** 互动 → 组织生活, waiting for the list. */
    private static Activity orgLifeList(TabActivity home) throws Exception {
        Activity interaction = interaction(home);
        // In 互动, R.id.notice opens the organisation-life list.
        App.click(interaction.findViewById(R.id.notice));
        Activity list = App.next(interaction);
        ListView rows = list.findViewById(R.id.mlv);
        // Waits for at least one row, so callers can read rows at once; an empty list would never
        // end this wait.
        StandIn.waitFor(() -> rows.getAdapter().getCount() > 0);
        return list;
    }

    /**
     * Returns the first attached fragment of the given type; it throws an AssertionError naming
     * the type when none is attached.
     */
    static <T> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static List<String> ids(ListView rows) {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Every item must be an OrgLifeBean; any other type throws ClassCastException.
            ids.add(((OrgLifeBean) rows.getAdapter().getItem(i)).getID());
        }
        return ids;
    }

    static List<String> rowTexts(AdapterView<?> rows, int position) {
        // A fresh row view is built with a null convertView, so the texts come from the adapter's
        // data and not from recycled rows.
        return App.texts(rows.getAdapter().getView(position, null, (ViewGroup) rows));
    }

    /** Taps a row and returns the activity that starts. */
    static Activity clickRow(Activity from, AdapterView<?> rows, int position) throws Exception {
        clickItem(rows, position);
        return App.next(from);
    }

    static void clickItem(AdapterView<?> rows, int position) {
        // The row is built fresh and passed to performItemClick, so a row that is not laid out can
        // still be clicked; App.idle then runs the work the click posted.
        View row = rows.getAdapter().getView(position, null, (ViewGroup) rows);
        rows.performItemClick(row, position, rows.getAdapter().getItemId(position));
        App.idle();
    }

    /** The shown view under root whose text is text, or null. */
    static View withText(View root, String text) {
        // The search is depth-first in child order and returns the first match; the root itself is
        // checked first.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks view, or the nearest parent that takes clicks (a list row). */
    static void tap(View view) {
        // Requires that view or one of its ancestors has a click listener.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        App.click(view);
    }

    /** The action sheet showing now, or null. */
    private static Dialog sheet() {
        Dialog dialog = App.dialog();
        // Any other dialog counts as null, so the waits above keep clicking until an action sheet
        // is up.
        return dialog instanceof ActionSheetDialog ? dialog : null;
    }

    /** Taps the item of the dialog's list whose text is text. */
    static void choose(Dialog dialog, String text) {
        // The first ListView in the dialog's window holds the choices.
        ListView list = first(dialog.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (rowTexts(list, i).contains(text)) {
                clickItem(list, i);
                return;
            }
        }
        // Fails the test when no row contains the text.
        throw new AssertionError("no " + text);
    }

    static <T> T first(View root, Class<T> type) {
        // The root itself can match; after it, children are searched depth-first in order.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands the finished callee's result back to the caller that started it for a result. */
    static void returnResult(Activity caller, Activity callee) {
        // Requires that the callee has already finished; its result is read from its shadow.
        assertTrue(callee.isFinishing());
        // The callee's starting intent is passed back so the caller can match the result to its
        // request.
        Shadows.shadowOf(caller).receiveResult(callee.getIntent(),
                Shadows.shadowOf(callee).getResultCode(), Shadows.shadowOf(callee).getResultIntent());
        App.idle();
    }

    /** A small PNG file, as a picked photo. */
    static File photo() throws Exception {
        // Uses a fixed name in the cache dir, so each call overwrites the same file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        return file;
    }
}
