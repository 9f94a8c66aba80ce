/*
 * Robolectric tests that drive the complaint form, the supervisor's report list and the task
 * screens through their views, then check both what the screens show and the records the ApiServer
 * stores. Screens are reached by clicks through open, item and tab, each of which returns the next
 * activity or list. Photos go through pickPhoto, which feeds the image selector's result back into
 * the activity, and upload, which runs the UploadService the activity started and waits for the
 * server to record the file. upload must therefore come after the submit that started the service.
 */
package wlkj.com.ibopo.rj.jobs;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import apistub.ApiServer;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;
import wlkj.com.ibopo.rj.Activity.AcceptDetailsActivity;
import wlkj.com.ibopo.rj.Activity.AcceptSupervisionActivity;
import wlkj.com.ibopo.rj.Activity.ComplaintActivity;
import wlkj.com.ibopo.rj.Activity.MyTaskActivity;
import wlkj.com.ibopo.rj.Activity.PersonageActivity;
import wlkj.com.ibopo.rj.Activity.SupervisionActivity;
import wlkj.com.ibopo.rj.Activity.TabActivity;
import wlkj.com.ibopo.rj.Activity.TaskDetailsActivity;
import wlkj.com.ibopo.rj.App;
import wlkj.com.ibopo.rj.R;
import wlkj.com.ibopo.rj.service.UploadService;
import wlkj.com.iboposdk.StandIn;
import wlkj.com.iboposdk.bean.entity.rjapp.TaskBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static wlkj.com.ibopo.rj.App.open;

/** Complaints, the supervisor's handling of reports, tasks and their stages. */
@RunWith(RobolectricTestRunner.class)
public class SupervisionJobsTest {
    /**
     * upload and the store checks read this server, which is why upload is an instance method.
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

    // ---- complaints ----

    @Test
    public void complaintWithPhotoKeepsDraftThenShowsInMyComplaints() throws Exception {
        // This user's personage screen opens the complaint form from its crowd entry.
        TabActivity home = App.loginAs("13800000004", "444444");
        Activity personage = open(home, R.id.personage);
        assertTrue(personage instanceof PersonageActivity);
        SupervisionActivity form = (SupervisionActivity) open(personage, R.id.crowd);
        type(form, R.id.edittext_object, "某窗口");
        type(form, R.id.edittext_title, "态度生硬");
        // Leaving through title_left finishes the form but keeps the typed text as a draft, which
        // is restored when the form opens again.
        App.click(form.findViewById(R.id.title_left));
        assertTrue(form.isFinishing());

        form = (SupervisionActivity) open(personage, R.id.crowd);
        assertEquals("某窗口", ((EditText) form.findViewById(R.id.edittext_object)).getText().toString());
        assertEquals("态度生硬", ((EditText) form.findViewById(R.id.edittext_title)).getText().toString());
        // A submit without content is refused with a toast, and the draft stays.
        App.click(form.findViewById(R.id.button_add));
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());

        type(form, R.id.edittext_content, "窗口人员推诿。");
        // radio_anonymous makes the stored ISREAL "0" and makes the details show the anonymous
        // report type.
        App.click(form.findViewById(R.id.radio_anonymous));
        pickPhoto(form, (AbsListView) form.findViewById(R.id.multiGridView));
        App.click(form.findViewById(R.id.button_add));
        // The form finishes only once the submit succeeds, so the test polls isFinishing.
        StandIn.waitFor(form::isFinishing);
        JsonObject added = api.store.first("supervisions", "PROBLEM_CAPTION", "态度生硬");
        assertEquals("0", added.get("ISREAL").getAsString());
        // RECORD_FILES_ID of the new record is the uuid the photo is uploaded under.
        upload(form, added.get("RECORD_FILES_ID").getAsString());

        form = (SupervisionActivity) open(personage, R.id.crowd);
        // After a successful submit the draft is cleared, and the my-complaints list shows three
        // entries, with the new one at row 0.
        assertEquals("", ((EditText) form.findViewById(R.id.edittext_object)).getText().toString());
        AbsListView mine = form.findViewById(R.id.mlv);
        StandIn.waitFor(() -> mine.getAdapter().getCount() == 3);
        ComplaintActivity complaint = (ComplaintActivity) item(form, mine, 0);
        View root = complaint.getWindow().getDecorView();
        assertTrue(App.texts(root).contains("态度生硬"));
        assertTrue(App.texts(root).contains("举报类型：匿名举报"));
        // The one uploaded photo gives one cell in the nine-grid.
        assertEquals(1, ((ViewGroup) complaint.findViewById(R.id.layout_nine_grid)).getChildCount());
    }

    // ---- the supervisor's handling of reports ----

    @Test
    public void supervisorOpensAReportAndMarksItHandled() throws Exception {
        TabActivity home = App.loginAs("13800000003", "333333");
        Activity all = open(open(home, R.id.personage), R.id.crowd);
        assertTrue(all instanceof AcceptSupervisionActivity);
        AbsListView reports = all.findViewById(R.id.mlv);
        // This supervisor sees four reports, listed newest first.
        StandIn.waitFor(() -> reports.getAdapter().getCount() == 4);
        // Newest first: s3 (real name, not handled), then s2 (anonymous).
        AcceptDetailsActivity details = (AcceptDetailsActivity) item(all, reports, 0);
        View root = details.getWindow().getDecorView();
        assertTrue(App.texts(root).contains("举报人：张支书"));
        assertTrue(App.texts(root).contains("未处理"));
        // btn_guide_enter marks the report handled. The screen then shows the handled status, the
        // button is hidden, and the server record's STATUS becomes "1".
        App.click(details.findViewById(R.id.btn_guide_enter));
        StandIn.waitFor(() -> App.texts(root).contains("已处理"));
        assertEquals(View.GONE, details.findViewById(R.id.btn_guide_enter).getVisibility());
        assertEquals("1", api.store.first("supervisions", "ID", "s3").get("STATUS").getAsString());

        // Row 1 is an anonymous report, so neither a reporter label nor the member's name appears.
        details = (AcceptDetailsActivity) item(all, reports, 1);
        List<String> anonymous = App.texts(details.getWindow().getDecorView());
        assertTrue(anonymous.contains("未处理"));
        assertFalse(anonymous.toString().contains("举报人"));
        assertFalse(anonymous.contains("赵党员"));
    }

    // ---- tasks and their stages ----

    @Test
    public void taskStageReportWithPhotoMovesTaskToAwaitingReview() throws Exception {
        TabActivity home = App.loginAs("13800000001", "111111");
        Activity personage = open(home, R.id.personage);
        // This user's personage screen shows the task entry, which leads to MyTaskActivity.
        assertEquals(View.VISIBLE, personage.findViewById(R.id.layout_my_task).getVisibility());
        MyTaskActivity tasks = (MyTaskActivity) open(personage, R.id.layout_my_task);
        // Tab 0 lists tasks to do and tab 1 tasks awaiting review; tabs 2 and 3 each hold one task
        // at the start.
        AbsListView toDo = tab(tasks, 0);
        StandIn.waitFor(() -> toDo.getAdapter().getCount() == 2);
        AbsListView awaiting = tab(tasks, 1);
        StandIn.waitFor(() -> awaiting.getAdapter().getCount() == 1);
        // Each tab's list loads on its own, so every count is waited for separately.
        StandIn.waitFor(() -> tab(tasks, 2).getAdapter().getCount() == 1 && tab(tasks, 3).getAdapter().getCount() == 1);

        // The two to-do rows have no fixed order, so the index of t1 is worked out from the first
        // row.
        int t1 = ((TaskBean) toDo.getAdapter().getItem(0)).getTASK_ID().equals("t1") ? 0 : 1;
        TaskDetailsActivity details = (TaskDetailsActivity) item(tasks, toDo, t1);
        RecyclerView stages = details.findViewById(R.id.recyclerView);
        // The task has two stages, and the photo layout is visible because a stage is open for a
        // report.
        StandIn.waitFor(() -> stages.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, details.findViewById(R.id.layout_photo).getVisibility());
        // The content field is looked up inside layout_photo rather than the whole window.
        type(details.findViewById(R.id.layout_photo), R.id.et_submit_task_content, "已组织全体党员开展活动。");
        pickPhoto(details, (AbsListView) details.findViewById(R.id.multiGridView));
        App.click(details.findViewById(R.id.bt_submit_task_content));
        StandIn.waitFor(details::isFinishing);
        // After the report, the second stage of t1 has STAGE_STATUS "2", and its
        // OPERATOR_FILEDS_ID is the uuid the photo uploads under.
        JsonObject stage = api.store.first("tasks", "TASK_ID", "t1").getAsJsonArray("stages").get(1).getAsJsonObject();
        assertEquals("2", stage.get("STAGE_STATUS").getAsString());
        upload(details, stage.get("OPERATOR_FILEDS_ID").getAsString());

        MyTaskActivity again = (MyTaskActivity) open(personage, R.id.layout_my_task);
        // The reopened screen shows t1 moved out of to-do: two tasks await review and one is left
        // to do.
        StandIn.waitFor(() -> tab(again, 1).getAdapter().getCount() == 2);
        assertEquals(1, tab(again, 0).getAdapter().getCount());
    }

    @Test
    public void finishedTaskShowsTotalsAndAReportNeedsContent() throws Exception {
        App.loginAs("13800000001", "111111");
        // Status "4" opens the finished view, with the task totals shown and the report form
        // hidden.
        TaskDetailsActivity done = (TaskDetailsActivity) App.open(task("t4", "4"));
        StandIn.waitFor(() -> done.findViewById(R.id.layout_finish).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, done.findViewById(R.id.layout_photo).getVisibility());
        assertTrue(App.texts(done.findViewById(R.id.layout_finish)).contains("任务总赋分15"));

        // Status "3" shows the report form again. Content of only spaces is refused with a toast,
        // and the screen stays open.
        TaskDetailsActivity failed = (TaskDetailsActivity) App.open(task("t3", "3"));
        StandIn.waitFor(() -> failed.findViewById(R.id.layout_photo).getVisibility() == View.VISIBLE);
        type(failed.findViewById(R.id.layout_photo), R.id.et_submit_task_content, "  ");
        App.click(failed.findViewById(R.id.bt_submit_task_content));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(failed.isFinishing());
    }

    // ---- helpers ----

    /** The list of MyTaskActivity's tab. */
    static AbsListView tab(MyTaskActivity tasks, int index) {
        // Finds the mlv list in the view of the fragment that getItem returns for index. getView()
        // is null until that fragment has created its view.
        ViewPager pager = tasks.findViewById(R.id.vPager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.mlv);
    }

    /** The intent a task row starts TaskDetailsActivity with. */
    static Intent task(String id, String status) {
        // Uses the same extras a task row passes: the task id and its status string.
        return new Intent(RuntimeEnvironment.getApplication(), TaskDetailsActivity.class)
                .putExtra("id", id).putExtra("status", status);
    }

    static void type(Activity activity, int id, String text) {
        type(activity.getWindow().getDecorView(), id, text);
    }

    /**
     * Only calls setText, with no focus or key events. root must contain an EditText with that id,
     * or the cast fails.
     */
    static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
    }

    /** Clicks row position of list and returns the activity the row started. */
    static Activity item(Activity from, AbsListView list, int position) throws Exception {
        ListAdapter adapter = list.getAdapter();
        // The row view is built from the adapter and passed to performItemClick, so the list's
        // listener gets the same view, position and id a tap would give.
        list.performItemClick(adapter.getView(position, null, list), position, adapter.getItemId(position));
        // Returns the activity that the row click started, as seen by App.next.
        return App.next(from);
    }

    /** Taps the add cell of the photo grid and picks one new image file in the image selector. */
    static void pickPhoto(Activity activity, AbsListView grid) throws Exception {
        // The storage read permission is granted before the add cell is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The add cell is the grid's last cell; with no photo picked yet it is the only one, so
        // add is 0.
        int add = grid.getAdapter().getCount() - 1;
        grid.performItemClick(grid.getAdapter().getView(add, null, grid), add, 0);
        // The started picker intent is kept so that receiveResult can match the result to the
        // request the activity made.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        // An empty temp file in the activity's cache directory is created and a few bytes are
        // written to it; only its path is handed back as the picked image.
        File photo = File.createTempFile("photo", ".png", activity.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // Delivers RESULT_OK with the single path under EXTRA_RESULT, the key the selector returns
        // its choices under.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT, paths));
    }

    /** Runs the upload service the activity started, as Android would, until uuid's photo is stored. */
    void upload(Activity activity, String uuid) throws Exception {
        // Takes the next service the activity started, which must be UploadService.
        Intent intent = shadowOf(activity).getNextStartedService();
        assertEquals(UploadService.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records the startService call, so the service is built, created and
        // started by hand with the same intent.
        Service service = Robolectric.buildService(UploadService.class, intent).create().get();
        service.onStartCommand(intent, 0, 1);
        // Returns once the server holds exactly one upload for uuid.
        StandIn.waitFor(() -> api.store.where("uploads", "uuid", uuid).size() == 1);
    }
}
