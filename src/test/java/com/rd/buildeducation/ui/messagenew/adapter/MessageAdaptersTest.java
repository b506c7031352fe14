/*
 * Robolectric tests that feed JSON, shaped as the server would send it, into the message list
 * adapters, lay the rows out in a RecyclerView, and check each row's texts, visibility, select box
 * and click callback; the last test does the same for the message edit dialog's items. The
 * activity, the clicked list and the list field are per-instance state. JUnit builds a new
 * instance for each test, so each test starts from an empty clicked list. A test must call rows()
 * before layOut(list), because rows() is what creates the RecyclerView that later re-layouts
 * reuse.
 */
package com.rd.buildeducation.ui.messagenew.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.rd.buildeducation.ServerTest.layOut;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rd.buildeducation.R;
import com.rd.buildeducation.model.ActivityInfo;
import com.rd.buildeducation.model.NotifyInfo;
import com.rd.buildeducation.model.SystemNotifyInfo;
import com.rd.buildeducation.ui.message.dialog.RongMessageMoreEditDialog;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Collects adapter positions from item-click listeners, and the item codes from the dialog
     * callback; the tests compare it to exact lists, so any stray or doubled click fails.
     */
    private final List<Integer> clicked = new ArrayList<>();
    /**
     * Replaced on every rows() call; tests that change adapter state afterwards re-run layOut on
     * this same view to see rebound rows.
     */
    private RecyclerView list;

    /** Parses a lenient JSON array as the server would send it. */
    private static <T> List<T> parse(String json, Class<T> type) {
        // TypeToken.getParameterized builds the List<type> type, so Gson creates typed elements
        // instead of maps; Gson's String parsing is lenient, which is why unquoted keys and
        // single-quoted values are accepted.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, type).getType());
    }

    private List<View> rows(RecyclerView.Adapter<?> adapter) {
        list = new RecyclerView(activity);
        // Without a layout manager RecyclerView lays out no children, and the returned row list
        // would be empty.
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        return layOut(list);
    }

    private static String text(View row, int id) {
        // The cast assumes the id names a TextView in that row; any other view type throws
        // ClassCastException.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static void assertSelectBox(View row, boolean visible, boolean selected) {
        View box = row.findViewById(R.id.iv_select);
        // Hidden is expected to be GONE, not INVISIBLE.
        assertEquals(visible ? View.VISIBLE : View.GONE, box.getVisibility());
        assertEquals(selected, box.isSelected());
    }

    @Test
    public void systemAllAdapterMixesNotificationsAndApprovals() {
        MessageSystemAllAdapter adapter = new MessageSystemAllAdapter(activity, parse("["
                + "{systemNotiftyType:'1',systemNotifyTitle:'Sports day',notifyTime:'2026-12-01',selected:true},"
                + "{systemNotiftyType:'9',notifyTime:'2026-12-02',extInfor:{studentName:'Xiao Ming',approveStatus:'1',leaveDate:'12-03'}}]",
                SystemNotifyInfo.class));
        // Edit mode is what shows the select boxes; their selected state comes from each item's
        // selected field.
        adapter.setEditStatus(true);
        adapter.setOnItemClickListener((view, position) -> clicked.add(position));
        List<View> rows = rows(adapter);
        assertEquals("通知消息", text(rows.get(0), R.id.tv_title));
        assertEquals("Sports day", text(rows.get(0), R.id.tv_content));
        assertEquals("2026-12-01", text(rows.get(0), R.id.tv_date));
        assertSelectBox(rows.get(0), true, true);
        assertEquals("请假审批", text(rows.get(1), R.id.tv_title));
        assertEquals("Xiao Ming", text(rows.get(1), R.id.tv_person_name));
        assertEquals("同意", text(rows.get(1), R.id.tv_status));
        assertEquals("2026-12-02", text(rows.get(1), R.id.tv_date));
        assertEquals("请假时间：12-03", text(rows.get(1), R.id.tv_content));
        // The approval row hides its image, unlike a notification row.
        assertEquals(View.GONE, rows.get(1).findViewById(R.id.img_view).getVisibility());
        assertSelectBox(rows.get(1), true, false);
        rows.get(1).performClick();
        assertEquals(List.of(1), clicked);
    }

    @Test
    public void systemAllHeadingsFollowTheTypeAndExtInfor() {
        List<View> rows = rows(new MessageSystemAllAdapter(activity, parse("["
                + "{systemNotiftyType:'5',systemNotifyTitle:'Leave approved',extInfor:{notifyContent:'See you Monday'}},"
                + "{systemNotiftyType:'10',systemNotifyTitle:'Leave approved'},"
                + "{systemNotiftyType:'11',extInfor:{title:'Book fair'}},"
                + "{systemNotiftyType:'12',systemNotifyTitle:'',content:'Arrived 8:02'},"
                + "{systemNotiftyType:'13',systemNotifyTitle:'Reply'},"
                + "{systemNotiftyType:'17',systemNotifyTitle:'Unknown'}]", SystemNotifyInfo.class)));
        assertEquals("Leave approved", text(rows.get(0), R.id.tv_title));
        assertEquals("See you Monday", text(rows.get(0), R.id.tv_content));
        assertEquals("审核消息", text(rows.get(1), R.id.tv_title));
        assertEquals("Leave approved", text(rows.get(1), R.id.tv_content));
        assertEquals("广告消息", text(rows.get(2), R.id.tv_title));
        assertEquals("Book fair", text(rows.get(2), R.id.tv_content));
        assertEquals("考勤消息", text(rows.get(3), R.id.tv_title));
        assertEquals("Arrived 8:02", text(rows.get(3), R.id.tv_content));
        assertEquals("校长信箱", text(rows.get(4), R.id.tv_title));
        // An unmapped type (17) gets an empty heading even though a title is present.
        assertEquals("", text(rows.get(5), R.id.tv_title));
        // Edit mode is never turned on in this test, so the box is GONE.
        assertSelectBox(rows.get(5), false, false);
    }

    @Test
    public void approvalAdapterDatesByStatus() {
        // Status '0' is dated by extInfor.createDate, while status '2' falls back to notifyTime.
        // The third item has no extInfor at all.
        MessageSystemApprovalAdapter adapter = new MessageSystemApprovalAdapter(activity, parse("["
                + "{notifyTime:'2026-12-02',extInfor:{studentName:'A',approveStatus:'0',createDate:'2026-11-30'}},"
                + "{notifyTime:'2026-12-02',selected:true,extInfor:{studentName:'B',approveStatus:'2',leaveDate:'12-05'}},"
                + "{notifyTime:'2026-12-02'}]", SystemNotifyInfo.class),
                R.layout.adapter_message_system_approval);
        adapter.setEditStatus(true);
        adapter.setOnItemClickListener((view, position) -> clicked.add(position));
        List<View> rows = rows(adapter);
        assertEquals("请假审批", text(rows.get(0), R.id.tv_title));
        assertEquals("请假人：", text(rows.get(0), R.id.tv_person));
        assertEquals("待审批", text(rows.get(0), R.id.tv_status));
        assertEquals("2026-11-30", text(rows.get(0), R.id.tv_date));
        // Without a leaveDate only the label prefix remains.
        assertEquals("请假时间：", text(rows.get(0), R.id.tv_content));
        assertEquals("不同意", text(rows.get(1), R.id.tv_status));
        assertEquals("2026-12-02", text(rows.get(1), R.id.tv_date));
        assertEquals("请假时间：12-05", text(rows.get(1), R.id.tv_content));
        assertSelectBox(rows.get(1), true, true);
        // With no extInfor, the name and status are blank, but the row still binds and stays
        // clickable.
        assertEquals("", text(rows.get(2), R.id.tv_person_name));
        assertEquals("", text(rows.get(2), R.id.tv_status));
        rows.get(2).performClick();
        assertEquals(List.of(2), clicked);

        // Rows recycled for items without an approve status keep none of the old items' data.
        adapter.setDataSource(parse("[{},{},{}]", SystemNotifyInfo.class));
        // This rebinds the holders already showing the old rows, so leftover text from those rows
        // would show up in the loop below.
        adapter.notifyDataSetChanged();
        for (View row : layOut(list)) {
            // The three fields are joined, so any non-empty one fails the check.
            assertEquals("", text(row, R.id.tv_status) + text(row, R.id.tv_date) + text(row, R.id.tv_content));
        }
    }

    @Test
    public void classAdapterShowsNoticesWithLevelIconsAndUnreadTag() {
        // The first item shows three rules. Its pushTime '2026-12-17 09:30' loses the time and
        // becomes '2026年12月17日'. notifyStatus '0' adds the unread tag. The HTML content is shown
        // with its tags stripped.
        MessageClassAdapter adapter = new MessageClassAdapter(activity, parse("["
                + "{notifyTitle:'Holiday',pushTime:'2026-12-17 09:30',level:'1',notifyStatus:'0',notifyContent:'<b>No school</b>'},"
                + "{notifyTitle:'Trip',pushTime:'2026-12-18',level:'2',notifyStatus:'1',notifyContent:'Bring lunch',checked:true},"
                + "{notifyTitle:'Choir',pushTime:'2026-12-19',notifyStatus:'1',notifyContent:'Sing'}]", NotifyInfo.class),
                R.layout.adapter_message_class);
        adapter.setEditStatus(true);
        adapter.setOnItemClickListener((view, position) -> clicked.add(position));
        List<View> rows = rows(adapter);
        assertEquals("Holiday", text(rows.get(0), R.id.tv_title));
        assertEquals("2026年12月17日", text(rows.get(0), R.id.tv_date));
        assertEquals("[未读]No school", text(rows.get(0), R.id.tv_content));
        assertEquals("Bring lunch", text(rows.get(1), R.id.tv_content));
        // Icons in the order of the items' levels: '1', '2', then no level at all.
        int[] icons = {R.mipmap.icon_school, R.mipmap.icon_class, R.mipmap.icon_group};
        for (int i = 0; i < 3; i++) {
            ImageView icon = rows.get(i).findViewById(R.id.iv_notice_type);
            // Robolectric's drawable shadow reports which resource id the drawable was loaded
            // from.
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
        }
        assertSelectBox(rows.get(1), true, true);
        rows.get(0).performClick();
        assertEquals(List.of(0), clicked);
    }

    @Test
    public void questionAdapterTagsReadFilledAndExpired() {
        // notifyWriteStatus picks the filled or unfilled tag. notifyStatus '0' puts the unread tag
        // in front of it. The first item has no expire field.
        String json = "[{notifyTitle:'Lunch survey',pushTime:'2026-12-17',notifyStatus:'1',notifyWriteStatus:'1'},"
                + "{notifyTitle:'Bus survey',pushTime:'2026-12-17',notifyStatus:'0',notifyWriteStatus:'0',expire:'1'},"
                + "{notifyTitle:'Club survey',pushTime:'2026-12-17',notifyStatus:'1',notifyWriteStatus:'0',expire:'1'}]";
        MessageQuestionAdapter adapter = new MessageQuestionAdapter(activity, parse(json, NotifyInfo.class),
                R.layout.adapter_message_question);
        List<View> rows = rows(adapter);
        assertEquals("Lunch survey", text(rows.get(0), R.id.tv_title));
        assertEquals("2026年12月17日", text(rows.get(0), R.id.tv_date));
        assertEquals("[已填]", text(rows.get(0), R.id.tv_content));
        // Expire is '1' here but the tag is missing, because showing expiry is off by default.
        assertEquals("[未读][未填]", text(rows.get(1), R.id.tv_content));
        assertEquals("[未填]", text(rows.get(2), R.id.tv_content));
        // Edit mode is off, so the select box is GONE.
        assertSelectBox(rows.get(0), false, false);

        // A fresh adapter, so the expiry setting is in place before the first bind.
        adapter = new MessageQuestionAdapter(activity, parse(json, NotifyInfo.class), R.layout.adapter_message_question);
        adapter.setShowExpire(true);
        rows = rows(adapter);
        assertEquals("[已填]", text(rows.get(0), R.id.tv_content));
        // The expired tag comes first, ahead of the unread and filled tags.
        assertEquals("[已过期][未读][未填]", text(rows.get(1), R.id.tv_content));
        assertEquals("[已过期][未填]", text(rows.get(2), R.id.tv_content));
    }

    @Test
    public void activityAdapterShowsTitleDatePlaceAndSelectBoxInEditMode() {
        MessageActivityAdapter adapter = new MessageActivityAdapter(activity, parse(
                "[{title:'Open day',activityTime:'2026-12-20 10:00',activityPlace:'Hall',isSelecteModel:true}]", ActivityInfo.class),
                R.layout.adapter_message_activity);
        adapter.setOnItemClickListener((view, position) -> clicked.add(position));
        View row = rows(adapter).get(0);
        assertEquals("Open day", text(row, R.id.tv_title));
        assertEquals("2026-12-20 10:00", text(row, R.id.tv_activity_date));
        assertEquals("Hall", text(row, R.id.tv_activity_location));
        // isSelecteModel marks the item selected even while its box is hidden outside edit mode.
        assertSelectBox(row, false, true);
        adapter.setEditStatus(true);
        // notifyDataSetChanged is not called here, so the test relies on setEditStatus itself
        // causing the rows to rebind.
        row = layOut(list).get(0);
        assertSelectBox(row, true, true);
        row.performClick();
        assertEquals(List.of(0), clicked);
    }

    @Test
    public void moreEditDialogReportsEachItemAndCloses() {
        // Item ids paired by index with their expected labels; clicking them in this order should
        // report codes 1 to 4.
        int[] items = {R.id.transpond_tv, R.id.collection_tv, R.id.delete_tv, R.id.more_tv};
        String[] words = {"转发", "收藏", "删除", "更多"};
        for (int i = 0; i < items.length; i++) {
            // A new dialog on each pass, because every item click closes the one that was shown.
            RongMessageMoreEditDialog dialog = new RongMessageMoreEditDialog(activity);
            dialog.setRongMessageItemCallback(clicked::add);
            dialog.show();
            TextView item = dialog.findViewById(items[i]);
            assertEquals(words[i], item.getText().toString());
            item.performClick();
            assertFalse(dialog.isShowing());
        }
        // Each item reported exactly once, in the order clicked.
        assertEquals(List.of(1, 2, 3, 4), clicked);
        RongMessageMoreEditDialog dialog = new RongMessageMoreEditDialog(activity);
        dialog.show();
        // A view with no item id still closes the dialog. This dialog has no callback, so clicked
        // must stay at four entries.
        dialog.onClick(new View(activity));
        assertFalse(dialog.isShowing());
        assertEquals(4, clicked.size());
    }
}
