/*
 * Subclasses supply the layout id and the two init hooks, and onCreate runs them in a fixed order.
 * A logic built with the screen as its tag posts answers to the main thread. handleMessage passes
 * each answer to onResponse, where a subclass usually calls checkResponse first. One
 * ProgressDialog is reused across calls and is dismissed on destroy.
 */
package com.rd.buildeducation.basic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.widget.Toast;

import com.android.baseline.framework.logic.InfoResult;
import com.android.baseline.framework.ui.activity.annotations.ViewInject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 页面基类: sets the layout, fills the @ViewInject fields, registers the screen on EventBus, then
 * calls initView and initData. Answers of the registered logics arrive in onResponse.
 */
public abstract class AppBasicActivity extends Activity implements Handler.Callback {
    private final List<MyBaseLogic> logics = new ArrayList<>();
    private ProgressDialog progressDialog;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the loop below, or every findViewById would return null.
        setContentView(getLayoutId());
        try {
            // getDeclaredFields covers only the concrete subclass's own fields, so @ViewInject
            // fields in an intermediate base class stay unset.
            for (Field field : getClass().getDeclaredFields()) {
                ViewInject viewInject = field.getAnnotation(ViewInject.class);
                if (viewInject != null) {
                    field.setAccessible(true);
                    // An id missing from the layout sets the field to null. A field whose type
                    // does not match the view makes set throw an unchecked
                    // IllegalArgumentException, which this catch does not handle.
                    field.set(this, findViewById(viewInject.value()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        // Registering before initView and initData lets events posted during setup reach the
        // screen. EventBus throws if the class has no @Subscribe method.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Dismissing before super.onDestroy keeps the dialog's window from outliving the activity.
        hideProgress();
        super.onDestroy();
    }

    protected void setTitleBar(boolean showBack, String title, boolean showLine) {
        setTitle(title);
        // The theme must provide an action bar; otherwise getActionBar returns null.
        getActionBar().setDisplayHomeAsUpEnabled(showBack);
        // setElevation takes pixels, so the shadow is 4 px at any screen density.
        getActionBar().setElevation(showLine ? 4 : 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Keeps the screen's logic, whose answers come to onResponse. */
    protected MyBaseLogic registLogic(MyBaseLogic logic) {
        logics.add(logic);
        return logic;
    }

    protected void showProgress(String message) {
        // The dialog is created lazily and reused, so repeated calls only replace the message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    protected void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning true marks the message handled, so the Handler does not pass it on further.
        onResponse(msg);
        return true;
    }

    public void onResponse(Message msg) {
    }

    /** True for an answer that succeeded; otherwise toasts the reason. */
    protected boolean checkResponse(Message msg) {
        if (msg.obj instanceof InfoResult && ((InfoResult<?>) msg.obj).isSuccess()) {
            return true;
        }
        // obj is either an InfoResult whose desc is shown, or a failure string from MyBaseLogic
        // such as "HTTP 500 Server Error"; a null obj shows "null".
        String reason = msg.obj instanceof InfoResult ? ((InfoResult<?>) msg.obj).getDesc() : String.valueOf(msg.obj);
        Toast.makeText(this, reason, Toast.LENGTH_SHORT).show();
        return false;
    }
}
