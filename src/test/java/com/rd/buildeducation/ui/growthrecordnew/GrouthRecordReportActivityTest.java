/*
 * Drives GrouthRecordReportActivity under Robolectric against the mock server and checks what it
 * requests and what it shows. Helpers open the screen with a newsType and a title in the intent,
 * wait for requests to be answered, read the row texts from the list and fake finger drags on the
 * refresh layout. The cases cover the first page and opening a report in PureWebViewActivity, an
 * empty page that turns off load more, failed answers shown as toasts, paging by pulling up and
 * refreshing by pulling down, and a refresh started by a GrowthRecordEven event.
 */
package com.rd.buildeducation.ui.growthrecordnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.rd.buildeducation.R;
import com.rd.buildeducation.ServerTest;
import com.rd.buildeducation.api.even.GrowthRecordEven;
import com.rd.buildeducation.ui.main.activity.PureWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GrouthRecordReportActivityTest extends ServerTest {
    /**
     * Two report rows written as lenient JSON; the open-report case expects the second row's URL
     * to be loaded.
     */
    private static final String TWO = "[{reportName:'Spring report',grouthDetailUrl:'http://r/1'},{reportName:'Summer report',grouthDetailUrl:'http://r/2'}]";

    private GrouthRecordReportActivity activity;

    private void open() throws InterruptedException {
        // newsType is sent as a request field, and newsTypeName becomes the screen title.
        Intent intent = new Intent(app, GrouthRecordReportActivity.class)
                .putExtra("newsType", "5").putExtra("newsTypeName", "Term reports");
        activity = Robolectric.buildActivity(GrouthRecordReportActivity.class, intent).setup().get();
        // open waits for the first request to be answered, so each test must enqueue a response
        // before calling it.
        awaitAnswer(1);
    }

    /** Waits until the server got n requests and the screen has taken the last answer. */
    private void awaitAnswer(int n) throws InterruptedException {
        await(() -> server.getRequestCount() >= n && !ShadowDialog.getLatestDialog().isShowing());
    }

    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (View row : layOut(activity.findViewById(R.id.rv_message_moment))) {
            // Each row's text is read from its tv_content view, in list order.
            rows.add(((TextView) row.findViewById(R.id.tv_content)).getText().toString());
        }
        return rows;
    }

    /** A finger drag on the refresh layout, from one height to another. */
    private void drag(float fromY, float toY) {
        ViewGroup layout = activity.findViewById(R.id.smartRefreshLayout);
        long t = SystemClock.uptimeMillis();
        // Down, move and up events 50 ms apart at x 100; the tests drag from a larger y to a
        // smaller one to load more, and the other way round to refresh.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void listsTheChildsReportsAndOpensOne() throws Exception {
        server.enqueue(ok(TWO));
        open();
        assertEquals("Term reports", activity.getTitle().toString());
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // childID c1 is not in the intent, so it comes from state outside the screen; the first
        // request asks for page 1 with a page size of 10.
        JsonObject sent = body(take());
        assertEquals("c1", sent.get("childID").getAsString());
        assertEquals("5", sent.get("newsType").getAsString());
        assertEquals("1", sent.get("pageNum").getAsString());
        assertEquals("10", sent.get("pageSize").getAsString());
        assertEquals(List.of("Spring report", "Summer report"), rows());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view_rl).getVisibility());

        ((RecyclerView) activity.findViewById(R.id.rv_message_moment)).getChildAt(1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PureWebViewActivity.class.getName(), next.getComponent().getClassName());
        PureWebViewActivity page = Robolectric.buildActivity(PureWebViewActivity.class, next).setup().get();
        assertEquals("Summer report", page.getTitle().toString());
        // The web view is read as the first child of the content view.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://r/2", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyViewAndStopsLoadMore() throws Exception {
        server.enqueue(ok("[]"));
        open();
        assertTrue(rows().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_view_rl).getVisibility());
        // After an empty first page an upward drag sends no second request; the sleep gives any
        // stray request time to arrive before the count is checked.
        drag(400, 100);
        Thread.sleep(100);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void aFailedAnswerStopsTheDialogAndSaysWhy() throws Exception {
        // A 500 status still closes the dialog, and the toast text includes the status code.
        server.enqueue(new MockResponse().setResponseCode(500));
        open();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("500"));
        // A well-formed reply with success false shows its desc in the toast and leaves the list
        // empty.
        server.enqueue(answer("{success:false,desc:'no such child'}"));
        drag(100, 400);
        awaitAnswer(2);
        assertEquals("no such child", ShadowToast.getTextOfLatestToast());
        assertTrue(rows().isEmpty());
    }

    @Test
    public void pullingUpAppendsTheNextPageAndPullingDownStartsOver() throws Exception {
        server.enqueue(ok(TWO));
        open();
        // Taking the first request here means the next take returns the load-more request.
        take();
        server.enqueue(ok("[{reportName:'Autumn report'}]"));
        // Pulling up asks for page 2 and appends its one row after the existing two.
        drag(400, 100);
        awaitAnswer(2);
        assertEquals("2", body(take()).get("pageNum").getAsString());
        assertEquals(List.of("Spring report", "Summer report", "Autumn report"), rows());

        server.enqueue(ok("[{reportName:'Winter report'}]"));
        // Pulling down asks for page 1 again and replaces the whole list with the new answer.
        drag(100, 400);
        awaitAnswer(3);
        assertEquals("1", body(take()).get("pageNum").getAsString());
        assertEquals(List.of("Winter report"), rows());
    }

    @Test
    public void aGrowthRecordEventOf999Refreshes() throws Exception {
        server.enqueue(ok("[]"));
        open();
        take();
        // Code 998 is not expected to refresh; the 999 event leads to a page-1 request whose two
        // rows replace the empty list and hide the empty view.
        EventBus.getDefault().post(new GrowthRecordEven(998));
        server.enqueue(ok(TWO));
        EventBus.getDefault().post(new GrowthRecordEven(999));
        awaitAnswer(2);
        assertEquals("1", body(take()).get("pageNum").getAsString());
        assertEquals(2, rows().size());
        assertEquals(View.GONE, activity.findViewById(R.id.empty_view_rl).getVisibility());
    }
}
