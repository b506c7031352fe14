/*
 * Builds Retrofit services from a base URL read once in the constructor. Subclasses fill a map,
 * turn it into a JSON body and pass the Call to sendRequest or sendRequestCache. Both routes go
 * through send, which enqueues the call, optionally stores a successful reply in the request_cache
 * preferences, and posts the outcome to the main-thread Handler. The tag's Handler.Callback
 * therefore receives every answer under the request id.
 */
package com.rd.buildeducation.basic;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.android.baseline.framework.logic.InfoResult;
import com.google.gson.Gson;
import com.rd.buildeducation.MyDroid;
import com.rd.buildeducation.R;
import com.rd.buildeducation.api.HighWayNewApi;
import com.rd.buildeducation.api.HighwayApi;
import com.rd.buildeducation.model.UserInfo;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 数据操作基类. Requests go to the server named by the "server_url" setting (R.string.server_url
 * by default); each answer reaches the tag, a Handler.Callback such as AppBasicActivity, as a
 * Message on the main thread: what = the request id, obj = the InfoResult, or the reason of a
 * failure as a String.
 */
public class MyBaseLogic {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final Gson GSON = new Gson();

    protected final HighWayNewApi highWayNewApi;
    protected final HighwayApi highwayApi;
    private final Handler handler;
    private final SharedPreferences cache;

    public MyBaseLogic(Object tag, Context context) {
        // A tag that is not a Handler.Callback gives a Handler with no callback, and deliver's
        // messages are then dropped. The main looper puts every delivery on the UI thread.
        handler = new Handler(Looper.getMainLooper(), tag instanceof Handler.Callback ? (Handler.Callback) tag : null);
        SharedPreferences settings = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(settings.getString("server_url", context.getString(R.string.server_url)))
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .build();
        highWayNewApi = retrofit.create(HighWayNewApi.class);
        highwayApi = retrofit.create(HighwayApi.class);
        cache = context.getSharedPreferences("request_cache", Context.MODE_PRIVATE);
    }

    protected HashMap<String, String> getHashMap() {
        return new HashMap<>();
    }

    /** A map with the signed-in user's userID and uRole. */
    protected HashMap<String, String> getHashMapWithUser() {
        // When no one is signed in, userID and uRole are empty strings rather than absent keys.
        HashMap<String, String> map = getHashMap();
        map.put("userID", getUserId());
        map.put("uRole", getUserRole());
        return map;
    }

    protected String getUserId() {
        UserInfo userInfo = MyDroid.getsInstance().getUserInfo();
        return userInfo == null ? "" : userInfo.getUserID();
    }

    protected String getUserRole() {
        UserInfo userInfo = MyDroid.getsInstance().getUserInfo();
        return userInfo == null ? "" : userInfo.getuRole();
    }

    protected RequestBody getBodyWithHashMap(Map<String, String> map) {
        // Gson leaves out entries with null values, so map.put("childID", null) sends no childID
        // key at all.
        return getBodyWithHashMap(GSON.toJson(map));
    }

    protected RequestBody getBodyWithHashMap(String json) {
        return RequestBody.create(json, JSON);
    }

    protected void sendRequest(Call<?> call, int id) {
        send(call, id, null);
    }

    /**
     * As sendRequest, keeping the last good answer for the path and parameters. Unless isRefresh,
     * a kept answer, parsed with type, is handed over before the fresh one.
     */
    protected void sendRequestCache(Call<?> call, int id, String path, Map<String, String> map, Type type, boolean isRefresh) {
        // TreeMap sorts the keys, so the key does not depend on insertion order. For example, path
        // "a/b" with pageNum 1 and childID c1 gives a/b{"childID":"c1","pageNum":"1"}. A null map
        // or null key throws here.
        String key = path + GSON.toJson(new TreeMap<>(map));
        String kept = cache.getString(key, null);
        // The kept answer is posted before the call is enqueued, so it reaches the tag first. The
        // tag then gets two messages under the same id. With isRefresh, the kept answer is
        // skipped, but the fresh one is still stored.
        if (!isRefresh && kept != null) {
            deliver(id, GSON.fromJson(kept, type));
        }
        send(call, id, key);
    }

    @SuppressWarnings("unchecked")
    private void send(Call<?> call, final int id, final String cacheKey) {
        ((Call<Object>) call).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Retrofit returns a null body for non-2xx replies, and for 204 and 205, so those
                // arrive as an "HTTP code message" string.
                Object result = response.body();
                if (result == null) {
                    deliver(id, "HTTP " + response.code() + " " + response.message());
                    return;
                }
                // The cast assumes every endpoint answers InfoResult, as both interfaces declare.
                // Only successful answers replace the stored copy.
                if (cacheKey != null && ((InfoResult<?>) result).isSuccess()) {
                    // apply writes asynchronously, so a logic built right after this may not yet
                    // see the stored answer.
                    cache.edit().putString(cacheKey, GSON.toJson(result)).apply();
                }
                deliver(id, result);
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // Network and parsing errors arrive as the exception text, for example
                // "java.net.SocketTimeoutException: timeout".
                deliver(id, t.toString());
            }
        });
    }

    private void deliver(int id, Object result) {
        handler.obtainMessage(id, result).sendToTarget();
    }
}
