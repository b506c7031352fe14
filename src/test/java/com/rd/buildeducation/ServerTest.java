package com.rd.buildeducation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.baseline.framework.logic.InfoResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.rd.buildeducation.model.ChildInfo;
import com.rd.buildeducation.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

/** Points the app at a MockWebServer, signs a user in, and collects the answers a logic hands over. */
public abstract class ServerTest {
    protected static final Gson GSON = new Gson();
    protected final MockWebServer server = new MockWebServer();
    protected final Context app = RuntimeEnvironment.getApplication();
    /** Messages handed to the tag of a logic built with this test's tag. */
    protected final List<Message> answers = new ArrayList<>();
    protected final Handler.Callback tag = msg -> answers.add(Message.obtain(msg));

    @Before
    public void startServer() throws Exception {
        server.start();
        app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("server_url", server.url("/").toString()).commit();
        signIn();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected void signIn() {
        MyDroid.getsInstance().setUserInfo(GSON.fromJson(
                "{userID:'u1',uRole:'2',userPhone:'13800000000',potential:'1',schoolMallColumnId:'m7',currentChild:{childID:'c1'}}",
                UserInfo.class));
        MyDroid.getsInstance().setCurrentSchoolChildInfo(GSON.fromJson(
                "{childID:'c1',school:{schoolID:'s1'},childClass:{classID:'k1'}}", ChildInfo.class));
    }

    /** A successful answer carrying data, written as lenient JSON. */
    protected static MockResponse ok(String data) {
        return answer("{success:true,desc:'',data:" + data + "}");
    }

    protected static MockResponse answer(String lenientJson) {
        return new MockResponse().setBody(GSON.toJson(GSON.fromJson(lenientJson, JsonElement.class)));
    }

    protected RecordedRequest take() throws InterruptedException {
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertTrue("no request reached the server", request != null);
        return request;
    }

    protected static JsonObject body(RecordedRequest request) {
        return GSON.fromJson(request.getBody().readUtf8(), JsonObject.class);
    }

    /**
     * Makes the call against a good answer and checks that it posted to path and that the answer
     * reached the tag under id. Returns the request's body.
     */
    protected String sent(String path, int id, Runnable call) throws InterruptedException {
        int before = answers.size();
        server.enqueue(ok("null"));
        call.run();
        RecordedRequest request = take();
        assertEquals("POST", request.getMethod());
        assertEquals("/" + path, request.getPath());
        Message message = answer(before + 1);
        assertEquals(id, message.what);
        assertTrue(((InfoResult<?>) message.obj).isSuccess());
        return request.getBody().readUtf8();
    }

    /** Checks a JSON body's values, given as key, value pairs; a null value must be absent. */
    protected static void has(String json, String... keyValues) {
        JsonObject body = GSON.fromJson(json, JsonObject.class);
        for (int i = 0; i < keyValues.length; i += 2) {
            String value = body.has(keyValues[i]) ? body.get(keyValues[i]).getAsString() : null;
            assertEquals(keyValues[i], keyValues[i + 1], value);
        }
    }

    /** Checks that nothing reached the server before the next call, which must send. */
    protected void nothingSentBefore(String path, int id, Runnable next) throws InterruptedException {
        sent(path, id, next);
        Thread.sleep(100);
        assertEquals(1, server.getRequestCount());
    }

    /** Lays a list out on a tall screen, so that every row is bound, and returns the rows. */
    public static List<View> layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /** Runs the main looper until the condition holds, for at most five seconds. */
    protected static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Waits for the n-th answer handed to this test's tag and returns it. */
    protected Message answer(int n) throws InterruptedException {
        await(() -> answers.size() >= n);
        return answers.get(n - 1);
    }
}
