/*
 * Shows a course-type filter grid and a paged list of study courses, both filled by the presenter
 * through the view callbacks. A refresh or a tag tap asks for page 1 of the current type, and
 * load-more asks for the next page while pages remain. Whether a result replaces or extends the
 * list depends on the operation string the listener set before the request. Tapping a course
 * either opens a detail screen or reports a click to the presenter, whose success callback then
 * opens the course's link in the browser.
 */
package com.syroro.hdbid.zhuanjiaban.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.adapter.CourseTypeSelectItemAdapter;
import com.syroro.hdbid.zhuanjiaban.adapter.SimpleItemAdapter;
import com.syroro.hdbid.zhuanjiaban.adapter.ViewHolder;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseFragment;
import com.syroro.hdbid.zhuanjiaban.bean.StudyCenterBean;
import com.syroro.hdbid.zhuanjiaban.bean.StudyCenterTypeBean;
import com.syroro.hdbid.zhuanjiaban.contract.StudyContract;
import com.syroro.hdbid.zhuanjiaban.databinding.FragmentStudyZjBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.StudyPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.view.activity.StudyDetailActivity;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZjStudyFragment extends BaseFragment<FragmentStudyZjBinding> implements StudyContract.IStudyView  {

    private TextView fragment_name;
    @InjectPresenter
    private StudyPresenter studyPresenter;

    /**
     * Filter items for the grid; index 0 is always the locally added "全部" entry, followed by the
     * types the server returned.
     */
    public List<StudyCenterTypeBean.CourseTypeBean>  tags = new ArrayList<>();
    private CourseTypeSelectItemAdapter<StudyCenterTypeBean.CourseTypeBean> adapter;
    private RecyclerView.LayoutManager layoutManager;

    public List<StudyCenterBean.UserCourseBean>  videos =  new ArrayList<>();
    private SimpleItemAdapter<StudyCenterBean.UserCourseBean> videoAdapter;
    private RecyclerView.LayoutManager videoLayoutManager;

    /**
     * Set to "refresh" or "load" just before each list request so studyListQuerySuccess knows
     * whether to clear the list or advance the page.
     */
    private String dataOperation;
    private LoadDialog mLoadDlg = null;
    /**
     * Page most recently merged into the list; reset to 1 on refresh and incremented only after a
     * load-more result arrives.
     */
    private int    pageNum;
    /**
     * Page count derived from the server total at 10 items per page, never less than 1.
     */
    private int    pageTotal;
    /**
     * Position of the last tapped course, read later by studyClickSuccess; -1 until a course is
     * tapped.
     */
    private int  studyClickPosition = -1;
    /**
     * Type value sent with each list request; empty means no filter.
     */
    private String   queryType = "";

    @Override
    public FragmentStudyZjBinding setLayout(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return FragmentStudyZjBinding.inflate(inflater, container,false);
    }

    /**
     * Wires pull-to-refresh and load-more; both request 10 items per page with the current
     * queryType.
     */
    @Override
    public void initData() {

        // refresh
        getBinding().smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                dataOperation = "refresh";
                pageNum = 1;
                studyPresenter.studyListQuery(queryType,pageNum,10);
            }
        });

        //loadmore
        getBinding().smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                dataOperation = "load";
                // Asks for pageNum + 1 but leaves pageNum unchanged until the result arrives, so a
                // failed request does not skip a page.
                if(pageNum < pageTotal){
                    studyPresenter.studyListQuery(queryType,pageNum + 1,10);

                } else {
                    // Nothing left to load, so both indicators are stopped here because no
                    // callback will arrive to stop them.
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    T.showShortNormal(getString(R.string.app_loadAll));
                }
            }
        });
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        mLoadDlg = new LoadDialog(getActivity(), R.style.CustomDialog);

        // Uses getView(), so this must run after the fragment's view exists.
        fragment_name = getView().findViewById(R.id.fragment_name);
        fragment_name.setText("学习中心");

        //初始化课程分类
        initTags();

        //刷新样式
        getBinding().smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getActivity()));
        getBinding().smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        //课程列表
        videoAdapter = new SimpleItemAdapter<>(videos, R.layout.item_videos, new SimpleItemAdapter.OnBindViewListener<StudyCenterBean.UserCourseBean>(){

            @Override
            public void onBindView(ViewHolder holder,List<StudyCenterBean.UserCourseBean>videos, final int position) {
                holder.setText(R.id.tv_video_name, videos.get(position).getTitle());
                holder.setText(R.id.tv_video_auth, TextUtils.isEmpty(videos.get(position).getLecturer())? "讲师:暂无":"讲师:" + videos.get(position).getLecturer());
                // A leaning status of 1 shows the studied icon; any other value shows not studied.
                holder.setImageResource(R.id.iv_video_study,videos.get(position).getLeaningStatus() == 1 ? R.mipmap.study_yes : R.mipmap.study_no );
                // Only the string "0" marks an elective course; every other value, including null,
                // shows the required icon.
                holder.setImageResource(R.id.iv_video_type,"0".equals(videos.get(position).getIsRequired()) ? R.mipmap.study_xuanxiu : R.mipmap.study_bixiu );
                holder.setText(R.id.tv_video_zan, videos.get(position).getParticipantNum() + "/" + videos.get(position).getStudentNum());
                holder.setText(R.id.tv_video_time, videos.get(position).getTrainHours() + "学时");
                holder.getView(R.id.item_rl_study).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stored before branching so studyClickSuccess can find this course once
                        // the presenter answers.
                        studyClickPosition = position;
                        // Courses with attachments open the detail screen; the bean must be
                        // Serializable for the cast to succeed.
                        if((videos.get(position).getFuJianUrlArrary() != null) && (videos.get(position).getFuJianUrlArrary().size()> 0)  ) {
                            Intent intent = new Intent(getActivity(), StudyDetailActivity.class);
                            intent.putExtra("userCourseBean",(Serializable)videos.get(position));
                            startActivity(intent);
                        }else{
                            // Without attachments, the click is reported first and the resource is
                            // opened only in studyClickSuccess.
                            studyPresenter.studyClick(videos.get(position).getId());
                        }
                    }
                });
            }
        });
        videoLayoutManager = new LinearLayoutManager(getActivity());
        getBinding().rlVideos.setLayoutManager(videoLayoutManager);
        getBinding().rlVideos.setAdapter(videoAdapter);
    }

    /**
     * Starts the course-type request and builds the three-column filter grid.
     */
    private void initTags() {
        studyPresenter.studyCourseType();

        adapter = new CourseTypeSelectItemAdapter<StudyCenterTypeBean.CourseTypeBean>(tags, new CourseTypeSelectItemAdapter.OnBindViewListener<StudyCenterTypeBean.CourseTypeBean>(){
            @Override
            public void onBindView(ViewHolder holder,List<StudyCenterTypeBean.CourseTypeBean>tags, final int position) {
                holder.setText(R.id.tv_tag,tags.get(position).getDictLabel());
                holder.getView(R.id.tv_tag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Position 0 is the "全部" entry, so no type is sent even though its value
                        // is "0".
                        if(position == 0){
                            queryType = "";
                        } else {
                            queryType = "" + tags.get(position).getDictValue();
                        }
                        // autoRefresh runs the refresh listener, which reloads page 1 with the new
                        // queryType.
                        adapter.setSelectedPosition(position);
                        //主动调用复位刷新
                        getBinding().smartRefreshLayout.autoRefresh();
                    }
                });
            }
        });

        layoutManager = new GridLayoutManager(getActivity(), 3);
        getBinding().recyclerView.setLayoutManager(layoutManager);
        getBinding().recyclerView.setAdapter(adapter);
    }

    /**
     * Reloads page 1 each time the fragment resumes, so returning from the detail screen shows
     * current study status.
     */
    @Override
    public void onResume() {
        super.onResume();
        //主动调用复位刷新
        getBinding().smartRefreshLayout.autoRefresh();
    }

    /**
     * Stops both indicators so the refresh layout never stays spinning after a failed request.
     */
    @Override
    public void operateFailure(String message){
        getBinding().smartRefreshLayout.finishRefresh();
        getBinding().smartRefreshLayout.finishLoadMore();
        T.showShortNormal(message);
    }

    @Override
    public void showDialog() {
        if(mLoadDlg != null && !mLoadDlg.isShowing())  mLoadDlg.show();
    }

    @Override
    public void dismissDialog() {
        if(mLoadDlg != null && mLoadDlg.isShowing())  mLoadDlg.dismiss();
    }

    @Override
    public void studyCourseTypeQuerySuccess(List<StudyCenterTypeBean.CourseTypeBean> courseTypeList) {

        // The list is rebuilt on each success, so repeated queries do not duplicate entries.
        tags.clear();
        //添加“全部”筛选条件
        StudyCenterTypeBean.CourseTypeBean allBean = new StudyCenterTypeBean.CourseTypeBean();
        allBean.setDictValue("0");
        allBean.setDictLabel("全部");
        tags.add(allBean);

        // A null or empty server list still leaves the "全部" entry, and selection is reset to it.
        if(courseTypeList != null && courseTypeList.size() > 0)  tags.addAll(courseTypeList);
        adapter.setSelectedPosition(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void studyListQuerySuccess(List<StudyCenterBean.UserCourseBean> userCourseList,int total) {
        getBinding().smartRefreshLayout.finishRefresh();
        getBinding().smartRefreshLayout.finishLoadMore();

        // Ceiling division by 10: a total of 25 gives 2 full pages plus remainder 5, so 3 pages;
        // any total under 10, including 0, gives 1.
        if(total < 10) {
            pageTotal = 1;
        }else {
            int temp = total %  10;
            pageTotal = total/10;
            if(temp != 0 ) pageTotal = pageTotal + 1;
        }

        // On a load result the page number advances here, matching the pageNum + 1 that was
        // requested.
        if("refresh".equals(dataOperation))  videos.clear();
        else pageNum ++ ;
        videos.addAll(userCourseList);
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the tapped course's resource in an external viewer once the presenter confirms the
     * click.
     */
    @Override
    public void studyClickSuccess(){
        //打开资源
        if(studyClickPosition != -1){
            StudyCenterBean.UserCourseBean temp = videos.get(studyClickPosition);
            String lianJie =  temp.getLianJie();
            String fuJianUrl = temp.getFuJianUrl();
            //启动系统浏览器
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The link is preferred; the attachment URL is used only when the link is empty.
            if(!TextUtils.isEmpty(lianJie)){
                intent.setData(Uri.parse(lianJie));
                startActivity(intent);
            }else if(!TextUtils.isEmpty(fuJianUrl)){
                intent.setData(Uri.parse(fuJianUrl));
                startActivity(intent);
            }else if( TextUtils.isEmpty(lianJie) && TextUtils.isEmpty(fuJianUrl) ){
                T.showShortNormal("学习资源加载失败");
            }
        }
    }
}
