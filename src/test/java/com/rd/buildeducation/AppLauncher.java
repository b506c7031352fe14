package com.rd.buildeducation;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rd.buildeducation.model.UserInfo;
import com.rd.buildeducation.ui.growthrecordnew.GrouthRecordReportActivity;

import java.io.FileReader;
import java.io.Reader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app under Robolectric as Android would, against the server of the "server_url"
 * setting, and prints what the report list shows. Sign-in is not in this project: the user of the
 * JSON file named by -Dlaunch.user (its currentChild as the current school child) is set through
 * MyDroid's setters. -Dlaunch.newsType and -Dlaunch.newsTypeName are the screen's extras;
 * -Dlaunch.server overrides the server setting. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        try (Reader reader = new FileReader(System.getProperty("launch.user", "stubs/server/user.json"))) {
            UserInfo user = new Gson().fromJson(reader, UserInfo.class);
            MyDroid.getsInstance().setUserInfo(user);
            MyDroid.getsInstance().setCurrentSchoolChildInfo(user.getCurrentChild());
        }
        if (System.getProperty("launch.server") != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                    .putString("server_url", System.getProperty("launch.server")).commit();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GrouthRecordReportActivity.class)
                .putExtra("newsType", System.getProperty("launch.newsType", "5"))
                .putExtra("newsTypeName", System.getProperty("launch.newsTypeName", "成长报告"));
        GrouthRecordReportActivity activity = Robolectric.buildActivity(GrouthRecordReportActivity.class, intent).setup().get();
        for (int i = 0; i < 1000 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        System.out.println("title: " + activity.getTitle());
        int n = 0;
        for (View row : ServerTest.layOut(activity.findViewById(R.id.rv_message_moment))) {
            System.out.println("row " + ++n + ": " + ((TextView) row.findViewById(R.id.tv_content)).getText());
        }
        System.out.println("empty view shown: " + (activity.findViewById(R.id.empty_view_rl).getVisibility() == View.VISIBLE));
    }
}
