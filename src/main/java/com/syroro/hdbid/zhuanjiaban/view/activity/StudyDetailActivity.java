/*
 * Shows one course passed in the launching intent under "userCourseBean": a video card when the
 * course has a link, and a list of its attachments. Tapping the card or an attachment stores the
 * kind of tap and its URL in clickFlag and clickUrl, then asks the presenter to record the click.
 * studyClickSuccess reads those two fields back. A video URL is handed to another app to view. An
 * attachment is downloaded once storage permissions are granted, then a system file picker opens,
 * and onActivityResult opens the chosen file with a viewer picked from its extension.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.adapter.SimpleItemAdapter;
import com.syroro.hdbid.zhuanjiaban.adapter.ViewHolder;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.bean.StudyCenterBean;
import com.syroro.hdbid.zhuanjiaban.bean.StudyCenterTypeBean;
import com.syroro.hdbid.zhuanjiaban.contract.StudyContract;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityStudyDetailBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.StudyPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.AppNetUtil;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;

import com.tbruyelle.rxpermissions3.RxPermissions;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class StudyDetailActivity extends BaseActivity implements StudyContract.IStudyView, View.OnClickListener {

    @InjectPresenter
    private StudyPresenter studyPresenter;
    public ActivityStudyDetailBinding binding;

    private TextView tvVideoName,tvVideoAuth,tvVideoZan,tvVideoTime;
    private ImageView ivVideoStudy,ivVideoType,iv_back;
    private TextView fragment_name;//标题

    private LoadDialog mLoadDlg = null;
    /**
     * Course shown by this screen, read from the intent in initData; it stays null when the extra
     * is missing, and then only a toast is shown.
     */
    private StudyCenterBean.UserCourseBean userCourseBean = null;
    private RecyclerView.LayoutManager layoutManager;
    private SimpleItemAdapter<StudyCenterBean.FujianUrlBean> adapter;
    private List<StudyCenterBean.FujianUrlBean> mDataList = new ArrayList<>();
    /**
     * Both are set right before each studyClick call and read in studyClickSuccess. clickFlag is
     * "video" or "attachment", and clickUrl is the link to open or download. A second tap before
     * the first result arrives replaces both values.
     */
    private String clickFlag,clickUrl;
    private RxPermissions rxPermissions;

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        binding = ActivityStudyDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {
        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
        fragment_name = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        fragment_name.setText("课程详情");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each row reuses the stop-record item layout: the detail text is hidden, and the time
        // text shows the attachment name in the verify colour.
        adapter = new SimpleItemAdapter<StudyCenterBean.FujianUrlBean>(mDataList,
                R.layout.item_stop_record, new SimpleItemAdapter.OnBindViewListener<StudyCenterBean.FujianUrlBean>() {
            @Override
            public void onBindView(ViewHolder helper, final List<StudyCenterBean.FujianUrlBean> items, final int position) {
                helper.getView(R.id.item_tv_stop_detail).setVisibility(View.GONE);
                helper.setText(R.id.item_tv_stop_time,items.get(position).getName());
                helper.setTextColor(R.id.item_tv_stop_time,getResources().getColor(R.color.getVerify));
                // Row taps do not download anything here; they mark the click as an attachment and
                // leave the download to studyClickSuccess.
                helper.getView(R.id.item_ll_stop_record).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clickFlag = "attachment";
                        clickUrl = items.get(position).getUrl();
                        studyPresenter.studyClick(userCourseBean.getId());
                    }
                });
            }
        });
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvStudyFujian.setLayoutManager(layoutManager);
        binding.rvStudyFujian.setAdapter(adapter);
        // The video card goes through onClick below, which also records the click through
        // studyClick before anything opens.
        binding.llStudyVideo.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Must run after initViews, because the attachment branch below notifies the adapter
        // created there.
        userCourseBean = (StudyCenterBean.UserCourseBean) getIntent().getSerializableExtra("userCourseBean");
        if (userCourseBean != null) {
            // The video card is shown only when the course has a non-empty link; the title,
            // lecturer, status icons, counts and hours are bound only in that case.
            if (!TextUtils.isEmpty(userCourseBean.getLianJie())) {
                binding.llStudyVideo.setVisibility(View.VISIBLE);
                tvVideoName = binding.getRoot().findViewById(R.id.tv_video_name);
                tvVideoName.setText(userCourseBean.getTitle());
                tvVideoAuth = binding.getRoot().findViewById(R.id.tv_video_auth);
                // An empty or null lecturer shows the placeholder text instead of a bare label.
                tvVideoAuth.setText(TextUtils.isEmpty(userCourseBean.getLecturer()) ? "讲师:暂无" : "讲师:" + userCourseBean.getLecturer());
                ivVideoStudy = binding.getRoot().findViewById(R.id.iv_video_study);
                // A learning status of exactly 1 gives the studied icon; any other value gives the
                // not-studied icon.
                ivVideoStudy.setImageResource(userCourseBean.getLeaningStatus() == 1 ? R.mipmap.study_yes : R.mipmap.study_no);
                ivVideoType = binding.getRoot().findViewById(R.id.iv_video_type);
                // Only the string "0" picks the elective icon; any other value, null included,
                // picks the required icon.
                ivVideoType.setImageResource("0".equals(userCourseBean.getIsRequired()) ? R.mipmap.study_xuanxiu : R.mipmap.study_bixiu);
                tvVideoZan = binding.getRoot().findViewById(R.id.tv_video_zan);
                // Shows participants over students; for example, 3 and 40 give "3/40".
                tvVideoZan.setText(userCourseBean.getParticipantNum() + "/" + userCourseBean.getStudentNum());
                tvVideoTime = binding.getRoot().findViewById(R.id.tv_video_time);
                tvVideoTime.setText(userCourseBean.getTrainHours() + "学时");
            }else{
                binding.llStudyVideo.setVisibility(View.GONE);
            }
            List<StudyCenterBean.FujianUrlBean> fujianUrlBeans = userCourseBean.getFuJianUrlArrary();
            // A null or empty attachment list leaves mDataList untouched, so the list stays empty.
            if(fujianUrlBeans != null && fujianUrlBeans.size() > 0){
                mDataList.clear();
                mDataList.addAll(fujianUrlBeans);
                adapter.notifyDataSetChanged();
            }
        }else{
            T.showShortNormal("暂无课程详情");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // clickUrl may be empty here; studyClickSuccess checks for that before opening
            // anything.
            case R.id.ll_study_video:
                clickFlag = "video";
                clickUrl = userCourseBean.getLianJie();
                studyPresenter.studyClick(userCourseBean.getId());
                break;
        }
    }

    @Override
    public void showDialog() {
        // Guarded so that repeated calls do not show the dialog twice and do not touch it before
        // initViews has created it.
        if (mLoadDlg != null && !mLoadDlg.isShowing()) {
            mLoadDlg.show();
        }
    }

    @Override
    public void dismissDialog() {
        if (mLoadDlg != null && mLoadDlg.isShowing()) {
            mLoadDlg.dismiss();
        }
    }

    @Override
    public void operateFailure(String msg) {
        T.showShortNormal(msg);
    }

    /**
     * This screen only calls studyClick, so the course-type and list results have nothing to
     * update here.
     */
    @Override
    public void studyCourseTypeQuerySuccess(List<StudyCenterTypeBean.CourseTypeBean> results) {

    }

    @Override
    public void studyListQuerySuccess(List<StudyCenterBean.UserCourseBean> results, int pageTotal) {

    }

    @Override
    public void studyClickSuccess() {
        // Only the video branch checks clickUrl for emptiness; an empty link gives a load-failure
        // toast instead of an intent.
        if("video".equals(clickFlag)){
            if(!TextUtils.isEmpty(clickUrl)){
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(clickUrl));
                startActivity(intent);
            }else {
                T.showShortNormal("学习视频加载失败");
            }
        }else{
            String[] urlLists = clickUrl.split("/");
            final String fileName = urlLists!=null&&urlLists.length>1 ? urlLists[urlLists.length - 1] : urlLists[0];
            rxPermissions = new RxPermissions(this);
            // RxPermissions emits true only when every requested permission is granted; on false
            // nothing is downloaded and no message is shown.
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Throwable {
                    if(aBoolean){
                        AppNetUtil.commonFileDownload(StudyDetailActivity.this, clickUrl, fileName, new AppNetUtil.commonFileDownLoadCallBack(){
                            @Override
                            public void onSuccess(){
                                // After the download the user picks the file in a system picker,
                                // and the choice comes back to onActivityResult under request code
                                // 1.
                                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                startActivityForResult(intent, 1);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 获取文件名
     */
    private String getFileName(Uri uri) {
        // Returns an empty string for a null Uri or a scheme other than content or file, and
        // onActivityResult then treats that as an unsupported format.
        String result = "";
        if(uri != null){
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                String[] projection = {MediaStore.Images.Media.DISPLAY_NAME};
                // For content Uris the display-name column is read from the first row;
                // try-with-resources closes the cursor on every path.
                try (Cursor cursor = getContext().getContentResolver().query(uri, projection, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                    }
                }
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                result = new File(uri.getPath()).getName();
            }
        }
        return result;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the picker started in studyClickSuccess; cancelled picks are
        // ignored.
        if(requestCode == 1 && resultCode == Activity.RESULT_OK){
            Uri selectedFile = data.getData(); // 获取文件的Uri
            //根据uri获取文件名称
            String fileName = getFileName(selectedFile);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The extension checks are case-sensitive and run in order, so "a.PDF", or a name with
            // no known ending, falls through to the unsupported-format toast.
            if(fileName.endsWith(".pdf")){
                intent.setDataAndType(selectedFile, "application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 允许其他应用读取该文件
                startActivity(intent);
            }else if(fileName.endsWith(".png") || fileName.endsWith(".jpg")|| fileName.endsWith(".jpeg")){
                // All three image endings are sent with the same image type.
                intent.setDataAndType(selectedFile, "image/jpeg");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 允许其他应用读取该文件
                startActivity(intent);
            }else if(fileName.endsWith(".doc") || fileName.endsWith(".docx")|| fileName.endsWith(".rtf") || fileName.endsWith(".txt")){
                // Picks the type by ending: .txt gives plain text, .rtf gives RTF and .doc gives
                // msword. Anything else that reaches this branch can only be .docx, which gets the
                // Open XML word type.
                intent.setDataAndType(selectedFile, fileName.endsWith(".txt") ? "text/plain"
                        : fileName.endsWith(".rtf") ? "application/rtf"
                        : fileName.endsWith(".doc") ? "application/msword"
                        : "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 允许其他应用读取该文件
                startActivity(intent);
            }else {
                T.showShortNormal("暂不支持预览的文件格式,请在文件管理中自行打开预览");
            }
        }
    }
}
