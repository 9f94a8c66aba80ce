/*
 * Robolectric tests walk the branch-management screens through the UI against a stub API server,
 * checking both what the screens show and what the stub's store recorded. Tests log in as a
 * manager or a member with personage and move between screens with open and next, each of which
 * clicks a view and takes the activity started next. StandIn.waitFor waits for asynchronous
 * replies. Form helpers fill AddMemberActivity's rows: field opens a text editor screen, choose
 * picks from a list dialog, date sets a picker dialog fragment, and back hands a child's result to
 * its parent. Validation tests check each refusal toast and that the store's tables kept their
 * sizes.
 */
package wlkj.com.ibopo.rj.jobs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import com.google.gson.JsonObject;

import apistub.ApiServer;
import wlkj.com.ibopo.rj.App;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.Activity.AddMemberActivity;
import wlkj.com.ibopo.rj.Activity.MemberActivity;
import wlkj.com.ibopo.rj.Activity.MyPartyBranchActivity;
import wlkj.com.ibopo.rj.Activity.TailAfterActivity;
import wlkj.com.ibopo.rj.Fragment.Fragment_connection_out;
import wlkj.com.ibopo.rj.Fragment.Fragment_connection_to;
import wlkj.com.ibopo.rj.Utils.PreferenceUtils;
import wlkj.com.iboposdk.StandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My branch's members, adding and removing members, branch notices, committee info, transfers. */
@RunWith(RobolectricTestRunner.class)
public class BranchJobsTest {
    /**
     * Started fresh for each test and stopped after it; tests read and seed data through
     * api.store.
     */
    private ApiServer api;

    @Before
    public void setUp() throws Exception {
        api = StandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    @Test
    public void membersOfMyBranch() throws Exception {
        // 13800000004 is a plain member, so the branch screen opens without the manager panel.
        Activity branch = open(personage("13800000004", "444444"), R.id.mybranch);
        Activity members = open(branch, R.id.layout_member);
        assertTrue(members instanceof MemberActivity);
        View root = members.getWindow().getDecorView();
        StandIn.waitFor(() -> App.texts(root).contains("孙党员"));
        assertTrue(App.texts(root).containsAll(Arrays.asList("张支书", "王监督", "赵党员")));
        // 钱党员 joins this branch only through the transfer-in flow in another test, so it must be
        // absent here.
        assertFalse(App.texts(root).contains("钱党员"));
        // The manager's part of the branch screen is for managers only.
        assertEquals(View.GONE, branch.findViewById(R.id.layout_manager).getVisibility());
    }

    @Test
    public void managerAddsAMember() throws Exception {
        Activity branch = open(personage("13800000001", "111111"), R.id.mybranch);
        Activity form = open(branch, R.id.add_member);
        assertTrue(form instanceof AddMemberActivity);
        // Each field call opens the row's editor screen, types, saves and brings the value back to
        // the form.
        field(form, R.id.layout_tel, "13800000099");
        field(form, R.id.layout_name, "周党员");
        field(form, R.id.layout_cardid, "110101199003070011");
        field(form, R.id.layout_post, "会计");
        // Positions are zero-based within each dialog's list.
        choose(form, R.id.layout_sex, 1);
        choose(form, R.id.layout_role, 2);
        choose(form, R.id.layout_status, 0);
        choose(form, R.id.layout_reason, 1);
        // Months count from 0, so 2 is March, shown as 1990-03-07; "1" and "2" are the fragment
        // tags of the birthday and join-date pickers.
        date(form, R.id.layout_birthday_date, "1", 1990, 2, 7);
        date(form, R.id.layout_join_time, "2", 2015, 6, 1);
        assertTrue(App.texts(form.getWindow().getDecorView()).containsAll(Arrays.asList(
                "13800000099", "周党员", "110101199003070011", "会计", "女", "普通党员", "正常", "新发展",
                "1990-03-07", "2015-07-01")));
        App.click(form.findViewById(R.id.present));
        // The form finishes only once the server accepts the new member.
        StandIn.waitFor(form::isFinishing);

        // The stub store row written by the add request, looked up by phone number.
        JsonObject added = api.store.first("members", "TEL", "13800000099");
        // The new member lands in the manager's own branch, o01.
        assertEquals("o01", added.get("ORG_ID").getAsString());
        // The stored codes differ from the dialog positions: sex position 1, shown as 女, is stored
        // as 0; role position 2 is stored as 1; reason position 1 is stored as 2.
        assertEquals("0", added.get("SEX").getAsString());
        assertEquals("1", added.get("ROLE_ID").getAsString());
        assertEquals("2", added.get("REASON").getAsString());
        // Reopening the members screen fetches the list again, now including 周党员.
        Activity members = open(branch, R.id.layout_member);
        StandIn.waitFor(() -> App.texts(members.getWindow().getDecorView()).contains("周党员"));
    }

    @Test
    public void managerRemovesAMemberWithAReason() throws Exception {
        Activity branch = open(personage("13800000001", "111111"), R.id.mybranch);
        Activity remove = open(branch, R.id.delete_member);
        ListView list = remove.findViewById(R.id.mlv);
        StandIn.waitFor(() -> App.texts(list).contains("孙党员"));
        // Each row has its own delete view; row finds the one whose texts include the name.
        App.click(row(list, "孙党员").findViewById(R.id.delete));
        // Picks reason position 1 in the dialog that opens, then 确定 confirms the removal.
        choose(1);
        tap(App.dialog().getWindow().getDecorView(), "确定");
        StandIn.waitFor(() -> !App.texts(list).contains("孙党员"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Reason position 1 is stored as REASON 4; m22 is the removed member's id in the stub
        // store.
        assertEquals("4", api.store.first("removed_members", "MEMBER_ID", "m22").get("REASON").getAsString());
        assertTrue(App.texts(list).contains("赵党员"));
        // Removing the branch's last member empties the list and shows the empty view.
        for (JsonObject member : api.store.where("members", "ORG_ID", "o01")) {
            if (!"赵党员".equals(member.get("MEMBER_NAME").getAsString())) {
                // Deleting straight from the stub table means the next list reply holds only 赵党员,
                // so removing 赵党员 empties it.
                api.store.table("members").remove(member);
            }
        }
        App.click(row(list, "赵党员").findViewById(R.id.delete));
        choose(1);
        tap(App.dialog().getWindow().getDecorView(), "确定");
        // Once the list reloads empty, the nulldata view becomes visible.
        StandIn.waitFor(() -> remove.findViewById(R.id.nulldata).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void managerSendsANoticeThatShowsInTheNoticeList() throws Exception {
        Activity home = App.loginAs("13800000001", "111111");
        ListView news = home.findViewById(R.id.mlv);
        // The first news page, loaded at start, would replace the notices if it came after them.
        StandIn.waitFor(() -> news.getCount() == 10);
        // Goes home, then personal centre, then branch, then the send screen.
        Activity send = open(open(open(home, R.id.personage), R.id.mybranch), R.id.send);
        // The send screen names the branch the notice goes to.
        assertTrue(App.texts(send.getWindow().getDecorView()).contains("第一党支部"));
        ((EditText) send.findViewById(R.id.edittext_title)).setText("周五支部学习");
        ((EditText) send.findViewById(R.id.edittext_content)).setText("下午三点在会议室学习。");
        App.click(send.findViewById(R.id.present));
        StandIn.waitFor(send::isFinishing);

        // The inform control switches the home list to notices, where the new title must show up.
        App.click(home.findViewById(R.id.inform));
        StandIn.waitFor(() -> App.texts(home.getWindow().getDecorView()).contains("周五支部学习"));
    }

    @Test
    public void myCommitteeDistrictAndGeneralBranch() throws Exception {
        Activity personage = personage("13800000004", "444444");
        Activity committee = open(personage, R.id.committee);
        // The committee screen loads asynchronously; once 第一党委 is shown, the other fields are
        // checked.
        StandIn.waitFor(() -> App.texts(committee.getWindow().getDecorView()).contains("第一党委"));
        assertTrue(App.texts(committee.getWindow().getDecorView()).containsAll(Arrays.asList("李书记", "3个", "6人")));
        Activity district = open(personage, R.id.district);
        StandIn.waitFor(() -> App.texts(district.getWindow().getDecorView()).contains("市委"));
        // MyPartyBranchActivity is started by an explicit Intent rather than through a click.
        Activity general = App.open(new Intent(personage, MyPartyBranchActivity.class));
        StandIn.waitFor(() -> App.texts(general.getWindow().getDecorView()).contains("第一党总支"));
    }

    @Test
    public void memberAppliesToTransferAndTracksIt() throws Exception {
        Activity apply = open(personage("13800000004", "444444"), R.id.partyapply);
        Activity shift = open(apply, R.id.shift);
        // The domain picker screen, opened from the transfer form.
        Activity domain = open(shift, R.id.layout_select_domain);
        View domains = domain.findViewById(R.id.xRecyclerView);
        StandIn.waitFor(() -> App.texts(domains).contains("新区"));
        App.click(row((ViewGroup) domains, "市辖区"));
        // Choosing a domain asks for confirmation; viewaffirm accepts it.
        App.click(App.dialog().findViewById(R.id.viewaffirm));
        // Delivers the picked domain to the transfer form, which then shows 市辖区.
        back(shift, domain);
        assertTrue(App.texts(shift.getWindow().getDecorView()).contains("市辖区"));

        EditText search = shift.findViewById(R.id.editSearch);
        search.requestFocus();
        // Focus is set on the view and also recorded on the shadow activity, so code reading the
        // activity's current focus finds the search box.
        Shadows.shadowOf(shift).setCurrentFocus(search);
        search.setText("党支部");
        // Fires the keyboard's search action, as pressing search on the soft keyboard would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewGroup branches = shift.findViewById(R.id.recyclerView);
        // 新区's branch is left out of 市辖区's search.
        StandIn.waitFor(() -> App.texts(branches).equals(Arrays.asList("第一党支部", "第二党支部")));
        App.click(row(branches, "第二党支部"));
        App.click(App.dialog().findViewById(R.id.viewaffirm));
        // Hands the chosen branch back to the apply screen.
        back(apply, shift);
        assertTrue(App.texts(apply.getWindow().getDecorView()).contains("已选择支部：第二党支部"));

        App.click(apply.findViewById(R.id.apply));
        // Applying opens the tracking screen for the new request.
        Activity track = App.next(apply);
        View root = track.getWindow().getDecorView();
        StandIn.waitFor(() -> App.texts(root).contains("待审批"));
        // The tracking screen also shows the branch the member is leaving, 第一党支部.
        assertTrue(App.texts(root).contains("第一党支部"));
    }

    @Test
    public void managerHandlesTransfersOutAndIn() throws Exception {
        Activity branch = open(personage("13800000001", "111111"), R.id.mybranch);
        Activity connection = open(branch, R.id.join);
        // The transfer-out tab's list; page finds it through the tab's fragment.
        ViewGroup out = page(connection, Fragment_connection_out.class);
        StandIn.waitFor(() -> App.texts(out).contains("孙党员"));
        // Clicking a row opens that request's detail screen.
        Activity rollOut = next(connection, row(out, "孙党员"));
        View outRoot = rollOut.getWindow().getDecorView();
        StandIn.waitFor(() -> App.texts(outRoot).contains("待审批"));
        App.click(rollOut.findViewById(R.id.button_agree));
        StandIn.waitFor(() -> App.texts(outRoot).contains("已同意转出"));
        // Once decided, the agree and refuse buttons are hidden.
        assertEquals(View.GONE, rollOut.findViewById(R.id.layout_button).getVisibility());
        // The out list row updates its status after the agree.
        StandIn.waitFor(() -> App.texts(row(out, "孙党员")).contains("待转入审批"));

        ViewGroup in = page(connection, Fragment_connection_to.class);
        StandIn.waitFor(() -> App.texts(in).contains("钱党员"));
        Activity shiftTo = next(connection, row(in, "钱党员"));
        View inRoot = shiftTo.getWindow().getDecorView();
        StandIn.waitFor(() -> App.texts(inRoot).contains("待审批"));
        App.click(shiftTo.findViewById(R.id.button_agree));
        StandIn.waitFor(() -> App.texts(inRoot).contains("已同意转入"));
        // Agreeing to the transfer-in completes it, and the new member then shows among the
        // branch's members.
        StandIn.waitFor(() -> App.texts(row(in, "钱党员")).contains("转接成功"));
        Activity members = open(branch, R.id.layout_member);
        StandIn.waitFor(() -> App.texts(members.getWindow().getDecorView()).contains("钱党员"));

        // The applicant sees the outcome where the app tracks it (loginAs waits for org_id again).
        PreferenceUtils.getInstance().put("org_id", "");
        // Logs in as the applicant after the accepted transfer.
        Activity home = App.loginAs("13800000021", "123456");
        // The accepted transfer moved this account into o01.
        assertEquals("o01", PreferenceUtils.getInstance().get("org_id", ""));
        Activity track = App.open(new Intent(home, TailAfterActivity.class));
        StandIn.waitFor(() -> App.texts(track.getWindow().getDecorView()).contains("组织关系转接成功"));
    }

    @Test
    public void failedOrRefusedTransfersShowAsSuch() throws Exception {
        Activity connection = open(open(personage("13800000001", "111111"), R.id.mybranch), R.id.join);
        ViewGroup out = page(connection, Fragment_connection_out.class);
        StandIn.waitFor(() -> App.texts(out).contains("孙党员"));
        Activity rollOut = next(connection, row(out, "孙党员"));
        View root = rollOut.getWindow().getDecorView();
        StandIn.waitFor(() -> App.texts(root).contains("待审批"));
        // Handled elsewhere meanwhile: the agree fails and says why.
        api.store.first("relationships", "MATERIAL_ID", "r1").addProperty("OUT_STATUS", 2);
        App.click(rollOut.findViewById(R.id.button_agree));
        StandIn.waitFor(() -> "该申请已处理".equals(ShadowToast.getTextOfLatestToast()));
        // A failed agree leaves the screen showing 待审批.
        assertTrue(App.texts(root).contains("待审批"));
        // The buttons stay visible, so the request can still be handled.
        assertEquals(View.VISIBLE, rollOut.findViewById(R.id.layout_button).getVisibility());

        // Refused by the branch it was to move into: the applicant sees the refusal.
        ViewGroup in = page(connection, Fragment_connection_to.class);
        StandIn.waitFor(() -> App.texts(in).contains("钱党员"));
        Activity shiftTo = next(connection, row(in, "钱党员"));
        StandIn.waitFor(() -> App.texts(shiftTo.getWindow().getDecorView()).contains("待审批"));
        // The transfer-in side refuses instead of agreeing.
        App.click(shiftTo.findViewById(R.id.button_refuse));
        StandIn.waitFor(() -> App.texts(shiftTo.getWindow().getDecorView()).contains("已拒绝转入"));
        // Cleared so loginAs waits for the org id of the new login.
        PreferenceUtils.getInstance().put("org_id", "");
        Activity track = App.open(new Intent(App.loginAs("13800000021", "123456"), TailAfterActivity.class));
        StandIn.waitFor(() -> App.texts(track.getWindow().getDecorView()).contains("已拒绝组织关系转接"));
        // A refusal leaves the applicant in o02.
        assertEquals("o02", api.store.first("members", "MEMBER_ID", "m21").get("ORG_ID").getAsString());
    }

    @Test
    public void addMemberChecksEachFieldAndTheServersAnswer() throws Exception {
        Activity form = open(open(personage("13800000001", "111111"), R.id.mybranch), R.id.add_member);
        // With every field empty, the phone number is checked first.
        App.click(form.findViewById(R.id.present));
        assertEquals("请输入手机账号", ShadowToast.getTextOfLatestToast());

        // A single space counts as no number; the editor stays open and is returned so the test
        // can type again.
        Activity tel = field(form, R.id.layout_tel, " ");
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) tel.findViewById(R.id.edittext_field)).setText("12800000099");
        App.click(tel.findViewById(R.id.title_right));
        // 12800000099 has eleven digits but is still rejected for its format.
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) tel.findViewById(R.id.edittext_field)).setText("138000000041");
        // Twelve digits were typed but eleven remain, so the field holds at most 11 characters.
        assertEquals("13800000004", ((EditText) tel.findViewById(R.id.edittext_field)).getText().toString());
        App.click(tel.findViewById(R.id.title_right));
        // Returns the saved 13800000004, a number the stub already has, which the final submit
        // relies on.
        back(form, tel);
        App.click(form.findViewById(R.id.present));
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        field(form, R.id.layout_name, "周党员");

        // A 19-character id number is refused and the editor stays open.
        Activity card = field(form, R.id.layout_cardid, "1101011990030700129");
        assertEquals("请输入正确身份证号", ShadowToast.getTextOfLatestToast());
        assertFalse(card.isFinishing());
        // An 18-character id ending in a lowercase x is accepted.
        field(form, R.id.layout_cardid, "11010119900307002x");
        App.click(form.findViewById(R.id.present));
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        choose(form, R.id.layout_sex, 0);
        date(form, R.id.layout_birthday_date, "1", 1990, 2, 7);
        App.click(form.findViewById(R.id.present));
        assertEquals("请选择入党时间", ShadowToast.getTextOfLatestToast());
        date(form, R.id.layout_join_time, "2", 2015, 6, 1);
        choose(form, R.id.layout_role, 0);
        choose(form, R.id.layout_status, 2);
        App.click(form.findViewById(R.id.present));
        assertEquals("请选择增加原因", ShadowToast.getTextOfLatestToast());
        choose(form, R.id.layout_reason, 0);

        // No post is needed; the phone number is taken already.
        App.click(form.findViewById(R.id.present));
        StandIn.waitFor(() -> "该手机号已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        // The refused add left the members table at its six rows.
        assertEquals(6, api.store.table("members").size());
    }

    @Test
    public void sendNoticeNeedsTitleAndContent() throws Exception {
        Activity send = open(open(personage("13800000001", "111111"), R.id.mybranch), R.id.send);
        // The count before submitting, to show below that nothing was added.
        int notices = api.store.table("notices").size();
        App.click(send.findViewById(R.id.present));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) send.findViewById(R.id.edittext_title)).setText("周五支部学习");
        // The title bar's right view is used here and present above; each submit stops at a
        // missing field with a toast.
        App.click(send.findViewById(R.id.title_right));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Idle lets any pending work run before checking that the screen is still open.
        App.idle();
        assertFalse(send.isFinishing());
        assertEquals(notices, api.store.table("notices").size());
    }

    @Test
    public void applyNeedsATargetAndNoPendingRequest() throws Exception {
        // 13800000022 already has a pending request, r1, which the second apply hits.
        Activity personage = personage("13800000022", "123456");
        Activity apply = open(personage, R.id.partyapply);
        App.click(apply.findViewById(R.id.apply));
        assertEquals("请选择待转入支部", ShadowToast.getTextOfLatestToast());
        // Without a chosen branch, no screen is started.
        assertNull(Shadows.shadowOf(apply).getNextStartedActivity());

        // A branch chosen earlier is kept; r1 of this member still waits.
        PreferenceUtils.getInstance().put("apply_to_org_id", "o02");
        PreferenceUtils.getInstance().put("apply_to_org_name", "第二党支部");
        // Reopened so the apply screen reads the branch stored in preferences.
        apply = open(personage, R.id.partyapply);
        assertTrue(App.texts(apply.getWindow().getDecorView()).contains("已选择支部：第二党支部"));
        App.click(apply.findViewById(R.id.apply));
        StandIn.waitFor(() -> "已有待审批的组织关系转接申请".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(apply.isFinishing());
        // The refused apply left the relationships table at four rows.
        assertEquals(4, api.store.table("relationships").size());
    }

    // ---------------------------------------------------------------- helpers

    /** The personal centre, opened from home as tel. */
    private static Activity personage(String tel, String password) throws Exception {
        return open(App.loginAs(tel, password), R.id.personage);
    }

    /** Clicks the view id of from and returns the screen that opens. */
    private static Activity open(Activity from, int id) throws Exception {
        // Throws NullPointerException from App.click's view use if id is not on from's screen.
        return next(from, from.findViewById(id));
    }

    /** Clicks view and returns the screen from opens. */
    private static Activity next(Activity from, View view) throws Exception {
        // App.next(from) takes the activity that from started after the click.
        App.click(view);
        return App.next(from);
    }

    /** Hands what child (the latest start) finished with to parent, as Android does: only if started for a result. */
    private static void back(Activity parent, Activity child) {
        // Takes the latest start recorded on parent and checks it was child.
        ShadowActivity.IntentForResult started = Shadows.shadowOf(parent).getNextStartedActivityForResult();
        assertEquals(child.getComponentName(), started.intent.getComponent());
        // Only a start with a non-negative request code expects a result; a plain start hands
        // nothing back.
        if (started.requestCode >= 0) {
            ShadowActivity shadow = Shadows.shadowOf(child);
            // Delivers child's result code and intent to parent's onActivityResult, then idle runs
            // the UI work that follows.
            Shadows.shadowOf(parent).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
            App.idle();
        }
    }

    /** Types value into the field editor the row opens and saves it; returns the editor. */
    private static Activity field(Activity form, int row, String value) throws Exception {
        // The editor for this row, opened by clicking it on the form.
        Activity editor = open(form, row);
        ((EditText) editor.findViewById(R.id.edittext_field)).setText(value);
        App.click(editor.findViewById(R.id.title_right));
        // A rejected value keeps the editor open, so back is skipped and the caller can retry on
        // the returned editor.
        if (editor.isFinishing()) {
            back(form, editor);
        }
        return editor;
    }

    /** Picks item position of the list dialog the row opens. */
    private static void choose(Activity form, int row, int position) {
        App.click(form.findViewById(row));
        choose(position);
    }

    /** Picks item position of the list dialog showing. */
    private static void choose(int position) {
        // Takes the first ListView in the dialog's view tree.
        ListView list = find(App.dialog().getWindow().getDecorView(), ListView.class);
        // Passes a null view and id 0, so the dialog's listener must act on position alone.
        list.performItemClick(null, position, 0);
        App.idle();
    }

    /** Sets the date picker the row opens (fragment tag) to y-m-d (month from 0) and confirms. */
    private static void date(Activity form, int row, String tag, int y, int m, int d) {
        App.click(form.findViewById(row));
        // Assumes an AppCompatActivity form; if no fragment has the tag, picker is null and
        // getDialog throws.
        DialogFragment picker = (DialogFragment) ((AppCompatActivity) form).getSupportFragmentManager().findFragmentByTag(tag);
        Dialog dialog = picker.getDialog();
        find(dialog.getWindow().getDecorView(), DatePicker.class).updateDate(y, m, d);
        // Confirms the picked date with the dialog's 确定 button.
        tap(dialog.getWindow().getDecorView(), "确定");
    }

    /** The list of the ConnectionActivity tab the fragment type shows. */
    private static ViewGroup page(Activity connection, Class<?> type) {
        // The tabs are fragments of the connection screen; the first fragment of the given type
        // supplies its list.
        for (Fragment f : ((AppCompatActivity) connection).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // Each tab's list has the id xRecyclerView inside the fragment's own view.
                return f.getView().findViewById(R.id.xRecyclerView);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** The row of list that shows text. */
    private static View row(ViewGroup list, String text) {
        // Searches only rows that exist as child views, so a row scrolled out of view is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (App.texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Clicks the shown view under root whose text is text. */
    private static void tap(View root, String text) {
        // Every matching TextView under root gets clicked, not only the first.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            App.click(root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                tap(((ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first, pre-order search: root itself first, then each child in order; returns null
        // if nothing matches.
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
