/*
 * Collects a stop-use request: a start and end date from one shared time picker, a derived day
 * count, a typed reason and, when the server requires it, one image attachment. Submitting first
 * validates the fields locally, then asks the presenter whether the dates exceed a limit; that
 * callback decides whether an attachment is required and, after a confirm dialog, sends the
 * application. Attachments come from the camera or gallery through PictureSelector, return through
 * onActivityResult, are uploaded by the presenter, and land in fileData, the list the RecyclerView
 * adapter displays and the submit step reads. Presenter callbacks for records, details, info
 * queries and revocation are left empty here.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.stop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.adapter.SimpleItemAdapter;
import com.syroro.hdbid.zhuanjiaban.adapter.ViewHolder;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.bean.CommonFileUploadBean;
import com.syroro.hdbid.zhuanjiaban.bean.StopInfoQueryBean;
import com.syroro.hdbid.zhuanjiaban.bean.StopRecordBean;
import com.syroro.hdbid.zhuanjiaban.bean.StopRecordDetailBean;
import com.syroro.hdbid.zhuanjiaban.contract.StopContract;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityStopUseApplyBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.StopPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.DateUtil;
import com.syroro.hdbid.zhuanjiaban.utils.GlideEngine;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.AlertDialog;
import com.syroro.hdbid.zhuanjiaban.widget.AlertFileDialog;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;
import com.syroro.hdbid.zhuanjiaban.widget.MyMenuDialog;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @ClassName StopUseApplyActivity
 * @Description 停用申请
 */
public class StopUseApplyActivity extends BaseActivity implements StopContract.IStopView,View.OnClickListener {

    @InjectPresenter
    private StopPresenter stopPresenter;
    private LoadDialog mLoadDlg;
    private TextView title;
    private ImageView iv_back;
    public ActivityStopUseApplyBinding binding;
    private TimePickerView timePickerView;
    /**
     * beginTime, endTime and reason are captured at submit time and reused by the confirm dialog's
     * stopApply call; duration is instead written by the time picker whenever both dates are set
     * in the same year.
     */
    private String beginTime,endTime,duration,reason;
    /**
     * Last accepted picker values; each is checked against the other so the start never falls
     * after the end and both stay in one calendar year.
     */
    private Date startDate,endDate;
    /**
     * Tells the single shared picker which date it is editing: "s" means start and anything else
     * means end. onClick sets it just before showing the picker.
     */
    private String timeFlag;
    private RecyclerView.LayoutManager layoutManager;
    private SimpleItemAdapter<CommonFileUploadBean.FileUploadBean> adapter;
    /**
     * Uploaded attachments; the adapter shows this list directly, so every change is followed by
     * notifyDataSetChanged. onClick caps it at one entry.
     */
    private ArrayList<CommonFileUploadBean.FileUploadBean> fileData = new ArrayList<>();
    public String[] selectList = new String[]{"拍照", "相册选择"};


    @Override
    public void initData() {

    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        // binding must exist before initViews runs, since every view lookup there goes through it.
        binding = ActivityStopUseApplyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void stopRecordListQuerySuccess(List<StopRecordBean.StopRecordPageBean> beanList, int code) { }

    @Override
    public void stopRecordDetailSuccess(StopRecordDetailBean.RecordDetailBean recordDetailBean) { }

    @Override
    public void stopInfoQuerySuccess(StopInfoQueryBean.StopInfoBean stopInfoBean) { }

    /**
     * Reached after the confirmed stopApply call; the attachment list is cleared before the screen
     * closes.
     */
    @Override
    public void stopApplySuccess() {
        T.showShortNormal("提交成功");
        fileData.clear();
        finish();
    }

    @Override
    public void stopRevokeSuccess() {

    }

    @Override
    public void operateFailure(String code, String msg) {
        T.showShortNormal(msg);
    }

    /**
     * Null results are ignored, so nothing is added; a real one becomes visible in the list and
     * counts toward the one-file cap.
     */
    @Override
    public void fileUploadSuccess(CommonFileUploadBean.FileUploadBean fileUploadBean) {
        if (fileUploadBean!=null){
            T.showShortNormal("上传成功");
            fileData.add(fileUploadBean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * List.remove matches by equals, so the bean handed back must equal the one stored in fileData
     * for its row to disappear.
     */
    @Override
    public void fileDeleteSuccess(CommonFileUploadBean.FileUploadBean fileUploadBean) {
        if (fileUploadBean!=null){
            fileData.remove(fileUploadBean);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Second step of submission, called after onClick's local checks. A result of 0 hides the
     * upload area and allows an empty attachment; any other value shows it and stops here if
     * nothing is uploaded yet, so the user can add a file and press submit again.
     */
    @Override
    public void checkIfDateExceedsMaxLimitSuccess(Integer result) {
        if (result==0){
            binding.llStopFileUpload.setVisibility(View.GONE);
        }else {
            binding.llStopFileUpload.setVisibility(View.VISIBLE);
            if (fileData.size()==0){
                T.showShortNormal(getString(R.string.stop_use_input_file));
                return;
            }
        }
        String attachmentUrl = "";
        // Joins every uploaded URL with commas: two files with URLs a and b give "a,b"; with no
        // files the empty string is sent.
        if (fileData.size() > 0) {
            ArrayList<String> urlList = new ArrayList<>();
            for (CommonFileUploadBean.FileUploadBean item : fileData) {
                urlList.add(item.getFileUrl());
            }
            attachmentUrl = String.join(",", urlList);
        }
        // Copied into an effectively final local because the lambda below captures it.
        String finalAttachmentUrl = attachmentUrl;
        new AlertDialog(this)
                .builder()
                .setTitle(getString(R.string.app_tipsTitle))
                .setMessage(getString(R.string.stop_use_apply_tips))
                .setPositiveButton(getString(R.string.app_ok), view -> {
                    // Runs only on confirm; the limit result is sent as text, so a result of 1
                    // goes out as "1".
                    stopPresenter.stopApply(
                            beginTime,
                            endTime,
                            duration,
                            reason,
                            ""+result,
                            finalAttachmentUrl
                    );
                })
                .setNegativeButton(getString(R.string.app_cancel), view -> {

                })
                .show();
    }

    @Override
    public void initViews() {
        mLoadDlg = new LoadDialog(this,R.style.CustomDialog);
        // The title bar views are found by id inside the inflated root rather than through binding
        // fields.
        title = binding.getRoot().findViewById(R.id.fragment_name);
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        title.setText("停用申请");
        //视图初始化
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(view -> finish());

        binding.tvStopStart.setOnClickListener(this);
        binding.tvStopEnd.setOnClickListener(this);
        binding.tvStopFileUpload.setOnClickListener(this);

        // 起止时间
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (timeFlag.equals("s")){ // 设置起始时间
                    // A start after the chosen end is rejected and nothing changes.
                    if (endDate != null && date.after(endDate)) {
                        T.showShortNormal("开始时间不能晚于结束时间");
                    } else {
                        // With no end yet there is nothing to compare years against or count days
                        // from, so only the start is stored and shown.
                        if (endDate == null){ // 用户没选结束时间，只设置开始时间
                            startDate = date;
                            binding.tvStopStart.setText(DateUtil.dateToString(date,"yyyy-MM-dd"));
                        }else if (endDate.getYear() != date.getYear()){
                            T.showShortNormal("申请的起止时间不能跨年");
                        }else {
                            startDate = date;
                            binding.tvStopStart.setText(DateUtil.dateToString(date,"yyyy-MM-dd"));
                            // Day count comes from DateUtil.getDays and is shown with the day
                            // suffix; this string is what submit later checks and sends.
                            duration = ""+DateUtil.getDays(startDate,endDate);
                            binding.etStopDays.setText(duration+"天");
                        }
                    }
                }else {
                    // Mirror of the start branch: an end before the start is rejected, and the
                    // same-year and duration rules apply in the same way.
                    if (startDate != null && date.before(startDate)) {
                        T.showShortNormal("结束时间不能早于开始时间");
                    } else {
                        if (startDate == null){
                            endDate = date;
                            binding.tvStopEnd.setText(DateUtil.dateToString(date,"yyyy-MM-dd"));
                        }else if (startDate.getYear() != date.getYear()){
                            T.showShortNormal("申请的起止时间不能跨年");
                        }else {
                            endDate = date;
                            binding.tvStopEnd.setText(DateUtil.dateToString(date,"yyyy-MM-dd"));
                            duration = ""+DateUtil.getDays(startDate,endDate);
                            binding.etStopDays.setText(duration+"天");
                        }
                    }
                }
            }
        })
                .setRangDate(Calendar.getInstance(), null)
                .build();

        // Each row shows its file name; tapping its status view asks the presenter to revoke that
        // file, and the row is removed only when fileDeleteSuccess comes back.
        adapter = new SimpleItemAdapter<>(fileData, R.layout.item_file_upload, new SimpleItemAdapter.OnBindViewListener<CommonFileUploadBean.FileUploadBean>() {
            @Override
            public void onBindView(ViewHolder holder, List<CommonFileUploadBean.FileUploadBean> list, int position) {
                //绑定数据
                holder.setText(R.id.item_tv_file_name, list.get(position).getFileName());
                holder.getView(R.id.item_tv_file_states).setOnClickListener(v->{
                    stopPresenter.fileRevoke(list.get(position));
                });
            }
        });
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        binding.rvStopFileUpload.setLayoutManager(layoutManager);
        binding.rvStopFileUpload.setAdapter(adapter);
        binding.btnStopOrUse.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_stop_start:
                timeFlag = "s";
                timePickerView.setTitleText("停用开始时间");
                timePickerView.show();
                break;
            case R.id.tv_stop_end:
                timeFlag = "e";
                timePickerView.setTitleText("停用结束时间");
                timePickerView.show();
                break;
            case R.id.tv_stop_fileUpload:
                // Only one attachment is allowed, so the upload dialog is not offered once the
                // list holds one.
                if (fileData.size()>=1){
                    T.showShortNormal("附件上传数量已达上限");
                    return;
                }
                new AlertFileDialog(this)
                        .builder()
                        .setTitle(getString(R.string.app_file_submit))
                        .setMessage(getString(R.string.app_file_tips))
                        .setPositiveButton(getString(R.string.app_upload), view -> {
                            // Hides the loading dialog, if it is showing, before the camera or
                            // gallery menu opens.
                            dismissDialog();
                            fileSelect();
                        })
                        .setNegativeButton(getString(R.string.app_cancel), view -> {
                            T.showShortNormal("取消");
                        })
                        .show();
                break;
            case R.id.btn_stop_or_use:
                // Fields are checked in the order start, end, duration, reason; the first empty
                // one shows its message and aborts the submit.
                beginTime = binding.tvStopStart.getText().toString();
                if (TextUtils.isEmpty(beginTime)){
                    T.showShortNormal(getString(R.string.stop_use_input_start));
                    return;
                }
                endTime = binding.tvStopEnd.getText().toString();
                if (TextUtils.isEmpty(endTime)){
                    T.showShortNormal(getString(R.string.stop_use_input_end));
                    return;
                }
                if (TextUtils.isEmpty(duration)){
                    T.showShortNormal(getString(R.string.stop_use_input_days));
                    return;
                }
                reason = binding.tvStopReason.getText().toString();
                if (TextUtils.isEmpty(reason)){
                    T.showShortNormal(getString(R.string.stop_use_input_reason));
                    return;
                }

                // Submission continues in checkIfDateExceedsMaxLimitSuccess once the server
                // answers.
                stopPresenter.checkIfDateExceedsMaxLimit(beginTime,endTime,duration);
                break;
        }
    }

    /**
     * Menu position 0 matches selectList[0] and opens the camera, position 1 opens the gallery;
     * cancel does nothing.
     */
    private void fileSelect(){
        new MyMenuDialog(this,getString(R.string.app_cancel),selectList, true)
                .setOnMyPopClickListener(new MyMenuDialog.MenuClickListener() {
                    @Override
                    public void onItemClick(int position, String string) {
                        switch (position) {
                            case 0:
                                openCameraOrGallery("camera");
                                break;
                            case 1:
                                //选择文件
                                openCameraOrGallery("gallery");
                                break;
                        }
                    }

                    @Override
                    public void onCancelClick(String string) {

                    }
                });
    }

    private void openCameraOrGallery(String type) {
        PictureSelectionModel pictureSelector;
        // Camera and gallery differ only in the opening call; the options below apply to both,
        // restrict selection to a single image, and use request code 1 for the result.
        pictureSelector = "camera".equals(type) ? PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage()) : PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage());

        // 参数很多，根据需要添加
        pictureSelector
                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
                .setCaptureLoadingColor(ContextCompat.getColor(getContext(), R.color.font_main))//打开相机界面进度条颜色
                .selectionMode(1) // 单选
                .isEditorImage(true)
                .isCompress(true) // 是否压缩
                .freeStyleCropMode(0)
                .minimumCompressSize(300) // 小于300kb的图片不压缩
                .forResult(1); //结果回调onActivityResult code

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, whatever their request code; an empty or missing
        // selection returns without any message.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0)
                return;

            // Single selection mode means only the first item matters.
            LocalMedia media = selectList.get(0);

            L.d( "是否压缩: " + media.isCompressed());
            L.d( "压缩: " + media.getCompressPath());
            L.d( "原图: " + media.getPath());
            L.d( "绝对路径: " + media.getRealPath());
            L.d( "是否裁剪: " + media.isCut());
            L.d( "裁剪: " + media.getCutPath());
            L.d( "是否开启原图: " + media.isOriginal());
            L.d( "原图路径: " + media.getOriginalPath());
            L.d( "Android Q 特有Path: " + media.getAndroidQToPath());
            L.d( "宽高: " + media.getWidth() + "x" + media.getHeight());
            L.d( "Size: " + media.getSize());

            // Only the compressed copy is uploaded, so a result without one is reported as a
            // failure and dropped.
            if (!media.isCompressed()){
                T.showShort("获取图片失败");
                return;
            }
            if (media != null && media.isCompressed()) {
                stopPresenter.fileUpload(media.getCompressPath());
            }
        }
    }

    @Override
    public void showDialog(){
        // The isShowing guard makes repeated calls harmless; mLoadDlg is created in initViews, so
        // calls made before that do nothing.
        if (mLoadDlg != null && !mLoadDlg.isShowing()){
            mLoadDlg.show();
        }
    }

    @Override
    public void dismissDialog(){
        // Same guard on the dismiss side, which lets the upload dialog call this even when nothing
        // is showing.
        if (mLoadDlg != null && mLoadDlg.isShowing()){
            mLoadDlg.dismiss();
        }
    }
}
