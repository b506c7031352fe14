/*
 * Shows a paged list of the current child's reports for the report type passed in the launching
 * intent, and opens a tapped report's detail URL in a web view. initView reads the intent extras,
 * registers the logic object, wires the refresh and load-more listeners and builds the adapter,
 * after which initData sends the first request. Each request asks for page pageNo with 10 items,
 * and onResponse merges the result into the shared growthRecordInfoList, then moves pageNo forward
 * or turns off load-more. Pull-to-refresh and a GrowthRecordEven carrying code 999 both restart
 * from page 1.
 */
package com.rd.buildeducation.ui.growthrecordnew;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.baseline.framework.logic.InfoResult;
import com.android.baseline.framework.ui.activity.annotations.ViewInject;
import com.rd.buildeducation.MyDroid;
import com.rd.buildeducation.R;
import com.rd.buildeducation.api.even.GrowthRecordEven;
import com.rd.buildeducation.basic.AppBasicActivity;
import com.rd.buildeducation.listener.OnItemClickListener;
import com.rd.buildeducation.logic.growthrecord.GrowthRecordNewLogic;
import com.rd.buildeducation.model.GrouthRecordInfo;
import com.rd.buildeducation.ui.growthrecordnew.adapter.GrouthRecordReportAdapter;
import com.rd.buildeducation.ui.main.activity.PureWebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 成长档案-学生报告列表
 */

public class GrouthRecordReportActivity extends AppBasicActivity {


    @ViewInject(R.id.rv_message_moment)
    RecyclerView rvMessageMoment;
    @ViewInject(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @ViewInject(R.id.empty_view_rl)
    View emptyView;

    private GrouthRecordReportAdapter reportAdapter;

    private GrowthRecordNewLogic growthRecordNewLogic;
    /**
     * Holds every page loaded so far and is handed to the adapter as its data source after each
     * successful response.
     */
    private List<GrouthRecordInfo> growthRecordInfoList=new ArrayList<>();
    private String newsTypeName,newsType;
    /**
     * Next page to request, starting at 1; onResponse increments it only after a non-empty page
     * arrives.
     */
    private int pageNo=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_grouth_record_report;
    }

    @Override
    protected void initView() {
        newsType = getIntent().getStringExtra("newsType");
        newsTypeName = getIntent().getStringExtra("newsTypeName");
        setTitleBar(true,newsTypeName,true);
        // Must be assigned before initData runs, because onRequestData calls this logic object.
        growthRecordNewLogic = (GrowthRecordNewLogic) registLogic(new GrowthRecordNewLogic(this, this));
        initRefreshView();
        setReportAdapter();
    }

    @Override
    protected void initData() {
        onRequestData();
    }

    private void initRefreshView(){
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Turns load-more back on, since onResponse disables it after an empty page.
                smartRefreshLayout.setEnableLoadMore(true);
                pageNo = 1;
                onRequestData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Sends the current pageNo, which already points one past the last page that
                // returned items.
                onRequestData();
            }
        });
    }

    private void onRequestData(){
        showProgress(getString(R.string.loading_text));
        // Asks for page pageNo with a fixed page size of 10, reading the child ID from the current
        // school child on each call.
        growthRecordNewLogic.getStudentReportList("0",newsType, MyDroid.getsInstance().getCurrentSchoolChildInfo().getChildID(), String.valueOf(pageNo), String.valueOf(10));
    }

    private void setReportAdapter() {
        if (reportAdapter == null) {
            // Starts with an empty list; onResponse replaces the data source with
            // growthRecordInfoList.
            reportAdapter = new GrouthRecordReportAdapter( GrouthRecordReportActivity.this, new ArrayList<>(), R.layout.adapter_growth_record_type5);
            rvMessageMoment.setLayoutManager(new LinearLayoutManager(GrouthRecordReportActivity.this));
            rvMessageMoment.setAdapter(reportAdapter);

            reportAdapter.setItemCliclkListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Looks the item up in the adapter's data source, which after a response is
                    // growthRecordInfoList, so the position matches the bound row.
                    GrouthRecordInfo info = reportAdapter.getDataSource().get(position);
                    String grouthDetailUrl = info.getGrouthDetailUrl();
                    startActivity(new Intent(GrouthRecordReportActivity.this, PureWebViewActivity.class)
                            .putExtra("loadURL",grouthDetailUrl)
                            .putExtra("newsType", "23")
                            .putExtra("mTitle", info.getReportName()));
                }
            });
        }else{
            // Only reached when this method is called again after the adapter already exists.
            reportAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onResponse(Message msg) {
        super.onResponse(msg);
        if (msg.what == R.id.getStudentReportList) {
            // Both finish calls run whether or not the response succeeded, so the refresh and
            // load-more indicators always stop.
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            if (checkResponse(msg)) {
                InfoResult<List<GrouthRecordInfo>> results = (InfoResult<List<GrouthRecordInfo>>) msg.obj;
                List<GrouthRecordInfo> infos = results.getData();
                // pageNo is still 1 on the first load or after a refresh, so earlier items are
                // dropped; for example, after two pages pageNo is 3, a refresh sets it to 1, and
                // the list is rebuilt from scratch.
                if (pageNo==1){
                    growthRecordInfoList.clear();
                }
                if (infos != null) {
                    growthRecordInfoList.addAll(infos);
                }
                reportAdapter.setDataSource(growthRecordInfoList);
                reportAdapter.notifyDataSetChanged();
                // The empty view is shown only when nothing has accumulated across all loaded
                // pages.
                emptyView.setVisibility(growthRecordInfoList != null && growthRecordInfoList.size() >0 ? View.GONE : View.VISIBLE);

                // an empty page means there is nothing more to load
                if (infos!=null && infos.size()>0){
                    // Any non-empty page advances the counter, even a short one: after a page of 3
                    // items the next load-more asks for the following page and stops only when
                    // that page comes back empty.
                    pageNo++;
                }else{
                    smartRefreshLayout.setNoMoreData(true);
                    smartRefreshLayout.setEnableLoadMore(false);
                }
            }
            // Runs whether or not checkResponse passed, so the progress dialog shown in
            // onRequestData is always dismissed.
            hideProgress();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public  void  onDataEven( GrowthRecordEven even){
        // Events that arrive while the activity is finishing are ignored.
        if(isFinishing()){return;}
        if(even.getMsgWhat()==999){
            // Starts the refresh animation, which invokes the onRefresh listener above and so
            // resets pageNo to 1.
            smartRefreshLayout.autoRefresh();
        }
    }
}
