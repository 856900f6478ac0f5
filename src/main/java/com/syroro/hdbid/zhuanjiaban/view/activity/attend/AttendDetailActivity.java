/*
 * Shows one expert's attendance record for a bid evaluation and lets them answer the invitation,
 * request a stay over chosen dates, appeal their score, open the invitation and upload expense
 * images. initData reads presentPeopleId from the Intent and asks AttendPresenter for the detail.
 * attendDetailQuerySuccess then fills the binding and derives the evaluation and allowed date
 * windows that showCalendarSelect later needs. Clicks in onClick become presenter requests, and
 * the presenter's success callbacks update the labels; the texts of the stay and appeal labels
 * also serve as the state that blocks a second request. Uploaded files are kept in fileData for
 * the list and their URLs in checkSubmitFlag, which both the back icon and the back key check
 * before leaving.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.attend;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syroro.hdbid.zhuanjiaban.R;
import com.syroro.hdbid.zhuanjiaban.adapter.SimpleItemAdapter;
import com.syroro.hdbid.zhuanjiaban.adapter.ViewHolder;
import com.syroro.hdbid.zhuanjiaban.basemvp.BaseActivity;
import com.syroro.hdbid.zhuanjiaban.bean.AttendDetailBean;
import com.syroro.hdbid.zhuanjiaban.bean.AttendListBean;
import com.syroro.hdbid.zhuanjiaban.bean.CommonFileUploadBean;
import com.syroro.hdbid.zhuanjiaban.contract.AttendContract;
import com.syroro.hdbid.zhuanjiaban.databinding.ActivityAttendDetailBinding;
import com.syroro.hdbid.zhuanjiaban.inject.InjectPresenter;
import com.syroro.hdbid.zhuanjiaban.presenter.AttendPresenter;
import com.syroro.hdbid.zhuanjiaban.utils.DateUtil;
import com.syroro.hdbid.zhuanjiaban.utils.GlideEngine;
import com.syroro.hdbid.zhuanjiaban.utils.L;
import com.syroro.hdbid.zhuanjiaban.utils.ScreenUtil;
import com.syroro.hdbid.zhuanjiaban.utils.T;
import com.syroro.hdbid.zhuanjiaban.widget.AlertDialog;
import com.syroro.hdbid.zhuanjiaban.widget.CustomPopWindow;
import com.syroro.hdbid.zhuanjiaban.widget.LoadDialog;
import com.syroro.hdbid.zhuanjiaban.widget.MyMenuDialog;
import com.syroro.hdbid.zhuanjiaban.widget.calendar.CalendarView;
import com.syroro.hdbid.zhuanjiaban.widget.calendar.MonthTitleViewCallBack;
import com.syroro.hdbid.zhuanjiaban.widget.calendar.model.CalendarDay;
import com.syroro.hdbid.zhuanjiaban.widget.calendar.model.CalendarSelectDay;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @ClassName AttendDetailActivity
 * @Description 出席情况详情活动界面
 */
public class AttendDetailActivity extends BaseActivity implements AttendContract.IAttendView, View.OnClickListener {

    /**
     * Set in initLayout and used by every UI update in the callbacks below.
     */
    public ActivityAttendDetailBinding binding;
    private ImageView iv_back;//返回按钮图标
    private TextView title;  //模板文本标题

    /**
     * Answer last sent from onClick (2 accept, 3 refuse), which attendJoinActionSuccess reads to
     * decide whether to hide the action row. attendDetailQuerySuccess declares its own local with
     * the same name, so server data never lands in this field.
     */
    private int attendStatus;//出席状态
    /**
     * Record key taken from the Intent in initData and passed with every presenter request made by
     * this screen.
     */
    private String presentPeopleId;//主键ID
    /**
     * Last detail from the server, null until a query returns. The adapter binding, the invitation
     * click and expensesFileSuccess all read it.
     */
    private AttendDetailBean.AttendDetailData mAttendDetailData = null;

    /**
     * Evaluation range parsed as yyyy-MM-dd by attendDetailQuerySuccess; showCalendarSelect needs
     * both before it can build the popup.
     */
    private Date pbStartDate, pbEndDate;//评标起始日期
    /**
     * Window a stay may cover without a warning: one calendar day before pbStartDate up to 24
     * hours after pbEndDate.
     */
    private Date allowStartDate, allowEndDate;//允许起始日期
    /**
     * Range picked in the calendar popup, where null means that end was not picked. Both values
     * stay set after the popup closes, so attendStayApplySuccess can show them.
     */
    private Date selectStartDate, selectEndDate;//申请选择的入住起止日期

    /**
     * Calendar popup, built anew on each showCalendarSelect call and dismissed once a stay request
     * has been sent.
     */
    private CustomPopWindow customPopWindow;

    //绑定生命周期与P层
    @InjectPresenter
    private AttendPresenter attendPresenter;
    /**
     * Loading dialog driven by the presenter through showDialog and dismissDialog.
     */
    private LoadDialog mLoadDlg;

    //列表适配器
    private SimpleItemAdapter<CommonFileUploadBean.FileUploadBean> adapter;
    /**
     * Vertical list layout for the upload list.
     */
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Backing list of the upload adapter. fileUploadSuccess fills it with fresh uploads, and
     * attendDetailQuerySuccess fills it with the names of files already submitted. The upload
     * button refuses to add a sixth item.
     */
    private ArrayList<CommonFileUploadBean.FileUploadBean> fileData;

    //文件选择
    public String[] selectList = {"拍照", "相册选择"};

    //文件上传提交检测
    private List<String> checkSubmitFlag = new ArrayList<>();

    /**
     * @Description 文件选择
     */
    private void fileSelect() {

        //从下方弹出菜单(底部正常)
        MyMenuDialog menuSelectDialog = new MyMenuDialog(this, getString(R.string.app_cancel), selectList, true);
        // The menu position maps to the pick mode in selectList order: 0 opens the camera, 1 the
        // gallery.
        menuSelectDialog.setOnMyPopClickListener(new MyMenuDialog.MenuClickListener() {
            @Override
            public void onItemClick(int position, String item) {
                switch (position) {
                    case 0:
                        openCameraOrGallery("camera");
                        break;
                    case 1:
                        openCameraOrGallery("gallery");
                        break;
                }
            }

            // Cancelling the menu takes no action.
            @Override
            public void onCancelClick(String cancelText) {
            }
        });

    }

    /**
     * @Description 调用相机或者本地相册图片
     * @param pickMode "camera"相机 其他为相册
     */
    private void openCameraOrGallery(String pickMode) {

        PictureSelectionModel pictureSelectionModel;
        // Any mode other than "camera" opens the gallery.
        if ("camera".equals(pickMode)) {
            pictureSelectionModel = PictureSelector.create(this).openCamera(PictureMimeType.ofImage());
        } else {
            pictureSelectionModel = PictureSelector.create(this).openGallery(PictureMimeType.ofImage());
        }

        // Single-image pick with editing and compression. The result returns through
        // onActivityResult, which checks only resultCode and not the request code 1 set here.
        pictureSelectionModel
                .imageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
                .setCaptureLoadingColor(ContextCompat.getColor(getContext(), R.color.font_main)) // 设置在相机中录制视频时稍等片刻界面显示色Color
                .selectionMode(PictureConfig.SINGLE) // 单选
                .isEditorImage(true)//是否开启图片编辑
                .isCompress(true)//是否需要压缩
                .freeStyleCropMode(0)//自由裁剪模式
                .minimumCompressSize(300)// 小于300kb的图片不压缩
                .forResult(1);//结果回调onActivityResult code
    }

    /**
     * @Description 日期选择
     */

    private void showCalendarSelect() {

        //初始化日期
        CalendarSelectDay rangeSelectDay = new CalendarSelectDay();
        // The popup opens with the whole evaluation range preselected, so confirming without
        // touching the calendar covers pbStartDate to pbEndDate.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(pbStartDate);
        // Calendar.MONTH is zero-based and is passed to CalendarDay unchanged.
        CalendarDay firstCalendarDay = new CalendarDay(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        calendar.setTime(pbEndDate);
        CalendarDay lastCalendarDay = new CalendarDay(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        rangeSelectDay.setFirstSelectDay(firstCalendarDay);
        rangeSelectDay.setLastSelectDay(lastCalendarDay);

        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_range_calendar, null);
        TextView tvFirstSelectDate = contentView.findViewById(R.id.tv_first_select_date);
        TextView tvLastSelectDate = contentView.findViewById(R.id.tv_last_select_date);
        CalendarView calendar_view = contentView.findViewById(R.id.calendar_view);
        Button btn_confirm = contentView.findViewById(R.id.btn_confirm);

        // The two labels show yyyy-MM-dd. A confirmed request with both ends picked sends these
        // label texts, not the Date fields.
        String firstDay = DateUtil.dateToString(((CalendarDay) rangeSelectDay.getFirstSelectDay()).toDate(), "yyyy-MM-dd");
        String lastDay = DateUtil.dateToString(((CalendarDay) rangeSelectDay.getLastSelectDay()).toDate(), "yyyy-MM-dd");
        tvFirstSelectDate.setText(firstDay);
        tvLastSelectDate.setText(lastDay);

        calendar_view.setCalendarSelectDay(rangeSelectDay);
        calendar_view.setMonthTitleViewCallBack(new MonthTitleViewCallBack() {
            @Override
            public View getMonthTitleView(int month, Date monthDate) {
                View rootView = View.inflate(AttendDetailActivity.this, R.layout.layout_month_title, null);
                TextView tvMonthTitle = rootView.findViewById(R.id.tv_month_title);
                tvMonthTitle.setText(DateUtil.dateToString(monthDate, "yyyy年MM月"));
                return rootView;
            }
        });
        // Runs after each tap in the calendar. A missing end clears both its label and its Date
        // field, and the confirm button relies on those nulls to tell the cases apart.
        calendar_view.setOnCalendarSelectDayListener(new CalendarView.OnCalendarSelectDayListener<CalendarDay>() {
            @Override
            public void onCalendarSelectDay(CalendarSelectDay<CalendarDay> rangeSelectDay) {

                CalendarDay firstSelectDay = rangeSelectDay.getFirstSelectDay();
                CalendarDay lastSelectDay = rangeSelectDay.getLastSelectDay();
                if (null != firstSelectDay) {
                    selectStartDate = firstSelectDay.toDate();
                    String selectFirstDay = DateUtil.dateToString(firstSelectDay.toDate(), "yyyy-MM-dd");
                    tvFirstSelectDate.setText(selectFirstDay);
                } else {
                    tvFirstSelectDate.setText("");
                    selectStartDate = null;
                }
                if (null != lastSelectDay) {
                    selectEndDate = lastSelectDay.toDate();
                    String selectLastDay = DateUtil.dateToString(lastSelectDay.toDate(), "yyyy-MM-dd");
                    tvLastSelectDate.setText(selectLastDay);
                } else {
                    tvLastSelectDate.setText("");
                    selectEndDate = null;
                }
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // There are three cases. Both ends picked is checked against the allowed window. A
                // start without an end is refused. Nothing picked, which also covers an end
                // without a start, sends the full evaluation range.
                if (null != selectStartDate && null != selectEndDate) {

                    // Example: an evaluation on days D to D+2 allows D-1 up to midnight after D+2,
                    // so a check-in of D-2 raises the warning. Confirming the warning still sends
                    // the picked dates. Choosing re-select only closes the dialog and leaves the
                    // popup open.
                    if (selectStartDate.before(allowStartDate) || selectEndDate.after(allowEndDate)) {

                        new AlertDialog(AttendDetailActivity.this).builder()
                                .setTitle(getString(R.string.app_tipsTitle))
                                .setMessage(getString(R.string.attend_tips2))
                                .setPositiveButton(getString(R.string.app_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        attendPresenter.attendStayApply(presentPeopleId, tvFirstSelectDate.getText().toString(), tvLastSelectDate.getText().toString());
                                        customPopWindow.dismiss();
                                    }
                                }).setNegativeButton(getString(R.string.attend_re_select), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();

                        return;
                    }

                    attendPresenter.attendStayApply(presentPeopleId, tvFirstSelectDate.getText().toString(), tvLastSelectDate.getText().toString());
                    customPopWindow.dismiss();

                } else {
                    //未选择日期的情况
                    if (null != selectStartDate && null == selectEndDate) {
                        // A start without an end blocks the request with a toast, and the popup
                        // stays open.
                        T.showShortNormal(getString(R.string.attend_checkIn_checkOut_null));
                        return;
                    }

                    // With nothing picked, the evaluation range itself is requested.
                    attendPresenter.attendStayApply(presentPeopleId, DateUtil.dateToString(pbStartDate, "yyyy-MM-dd"), DateUtil.dateToString(pbEndDate, "yyyy-MM-dd"));
                    customPopWindow.dismiss();
                }

            }
        });

        // The popup is two thirds of the screen height using integer math. For example, 1920 px
        // gives 1920 / 3 * 2 = 1280, and 1000 px gives 333 * 2 = 666.
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setFocusable(true)//是否获取焦点
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.getScreenHeight(this) / 3 * 2)
                .setOutsideTouchable(true)//是否PopupWindow 以外触摸dismiss
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setAnimationStyle(R.style.menu_window_anim_style)
                .setBgDarkAlpha(0.5f) //调整透明度
                .create();
        customPopWindow.showAtLocation(contentView, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 提示是否上传文件
     */
    private void showFileUploadTips() {

        // Shown only while checkSubmitFlag holds uploaded but unsubmitted files. Confirming leaves
        // without submitting them; cancelling stays on the screen.
        new AlertDialog(this).builder()
                .setTitle("温馨提示")
                .setMessage("当前还有未提交的报销文件,确定退出?")
                .setPositiveButton(getString(R.string.app_ok), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).setNegativeButton(getString(R.string.app_cancel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();

    }

    /**
     * Changes the label text to the done state, and onClick reads that text to refuse a second
     * appeal.
     */
    @Override
    public void attendAppealSuccess() {
        T.showShortNormal("提交成功");
        binding.tvAttendAppeal.setText("已申诉");
    }

    @Override
    public void attendDetailQuerySuccess(AttendDetailBean.AttendDetailData attendDetailData) {

        mAttendDetailData = attendDetailData;
        // A null payload closes the screen rather than leaving it half filled.
        if (null == mAttendDetailData) {
            T.showShortNormal("查询异常");
            finish();
            return;
        }

        //出席状态
        if (mAttendDetailData.getBidStartStatus() == 1) {
            //投标项目管理
            binding.tvAttendDetailTitle.setText("【项目名称】:" + mAttendDetailData.getBidProject().getName());
            //申请项
            binding.llAttendStayApply.setVisibility(View.GONE);
            //专家考核
            binding.llAttendKhpj.setVisibility(View.VISIBLE);
            //评标参与结果
            binding.rlJoinOrNot.setVisibility(View.GONE);
            //文件上传
            binding.llAttendFileUpload.setVisibility(View.VISIBLE);
            //项目经理姓名(投标项目 and 抽取废标)
            binding.llAttendPmName.setVisibility(View.VISIBLE);
            //项目经理手机号(投标项目 and 抽取废标)
            binding.llAttendPmMobile.setVisibility(View.VISIBLE);
            //抽取人姓名(投标项目 and 抽取废标)
            binding.llAttendCqrName.setVisibility(View.GONE);
            //抽取人手机号(and 抽取废标)
            binding.llAttendCqrMobile.setVisibility(View.GONE);

            // The tip with the project manager's name and phone appears only once expense files
            // exist on the server.
            if (null != mAttendDetailData.getBidPresentExpensesFileList() && mAttendDetailData.getBidPresentExpensesFileList().size() > 0) {

                String pmName = "\n 联系人：" + mAttendDetailData.getBidProject().getPmName();
                String pmPhone = "\n 电话：" + mAttendDetailData.getBidProject().getPmPhoneNumber();
                binding.tvAttendTips.setText("【温馨提示】\n 凡乘坐火车的专家请将纸质报销凭证邮寄到（顺丰邮寄到付）：示例市示例区示例大街1号示例大厦A座1层示例招标有限公司。" + pmName + pmPhone);
            }

            // Shows the evaluation start and end and the bid opening time from the project record.
            binding.tvAttendPbStartTime.setText(mAttendDetailData.getBidProject().getBidEvaluationStartDate());
            binding.tvAttendPbEndTime.setText(mAttendDetailData.getBidProject().getBidEvaluationEndDate());
            binding.tvAttendKbTime.setText(mAttendDetailData.getBidProject().getBidStartDate());

            // Both dates parse with yyyy-MM-dd and feed the calendar popup and the allowed window
            // below.
            pbStartDate = DateUtil.stringToDate(mAttendDetailData.getBidProject().getBidEvaluationStartDate(), "yyyy-MM-dd");
            pbEndDate = DateUtil.stringToDate(mAttendDetailData.getBidProject().getBidEvaluationEndDate(), "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(pbStartDate);
            // allowStartDate is one calendar day before the evaluation start.
            calendar.add(Calendar.DATE, -1);
            allowStartDate = calendar.getTime();
            // allowEndDate is pbEndDate plus 86,400,000 ms, which is midnight after the last
            // evaluation day; that product fits in an int.
            allowEndDate = new Date(pbEndDate.getTime() + 3600 * 1000 * 24);

        } else {
            //抽取管理废标
            binding.tvAttendDetailTitle.setText("【抽取编号】:" + mAttendDetailData.getBidProjectCqfa().getExtractNo());

            //是否有申请
            if (mAttendDetailData.getBidPresentPeople().getAttendStatus() == 2) {
                // The stay row is made visible only for attendStatus 2 (attended); otherwise its
                // visibility is left as the layout sets it.
                binding.llAttendStayApply.setVisibility(View.VISIBLE);
                Integer checkAuditStatus = mAttendDetailData.getBidPresentPeople().getCheckAuditStatus();

                // Audit status 0 shows pending and 1 shows approved. Any other value leaves the
                // row as a fresh apply button.
                if (checkAuditStatus == 0 || checkAuditStatus == 1) {
                    binding.tvAttendStayApply.setText(checkAuditStatus == 0 ? "审核中" : "审核通过");

                    String checkInDate = mAttendDetailData.getBidPresentPeople().getCheckInDate();
                    String checkOutDate = mAttendDetailData.getBidPresentPeople().getCheckOutDate();
                    // Stored check-in and check-out dates are shown only when both are non-empty.
                    if (!TextUtils.isEmpty(checkInDate) && !TextUtils.isEmpty(checkOutDate)) {
                        binding.tvAttendCheckTime.setVisibility(View.VISIBLE);
                        binding.tvAttendCheckTime.setText(DateUtil.formatDateString(checkInDate,"yyyy-MM-dd") + "\n" + DateUtil.formatDateString(checkOutDate,"yyyy-MM-dd"));
                    }

                } else {
                    binding.tvAttendStayApply.setText("申请");
                }

            }

            //专家考核
            binding.llAttendKhpj.setVisibility(View.GONE);

            // The join and refuse buttons show only while the expert has not answered, that is,
            // when the status is neither 2 nor 3.
            if (mAttendDetailData.getBidPresentPeople().getAttendStatus() == 2 || mAttendDetailData.getBidPresentPeople().getAttendStatus() == 3) {
                //评标参与结果
                binding.rlJoinOrNot.setVisibility(View.GONE);
            } else {
                binding.rlJoinOrNot.setVisibility(View.VISIBLE);
            }
            //项目经理姓名(投标项目 and 抽取废标)
            binding.llAttendPmName.setVisibility(View.GONE);
            //项目经理手机号(投标项目 and 抽取废标)
            binding.llAttendPmMobile.setVisibility(View.GONE);
            //抽取人姓名(投标项目 and 抽取废标)
            binding.llAttendCqrName.setVisibility(View.VISIBLE);
            //抽取人手机号(and 抽取废标)
            binding.llAttendCqrMobile.setVisibility(View.VISIBLE);
            //文件上传
            binding.llAttendFileUpload.setVisibility(View.GONE);

            // Same fields as the project branch, taken from the extraction record instead.
            binding.tvAttendPbStartTime.setText(mAttendDetailData.getBidProjectCqfa().getCqfaBidEvaluationStartDate());
            binding.tvAttendPbEndTime.setText(mAttendDetailData.getBidProjectCqfa().getCqfaBidEvaluationEndDate());
            binding.tvAttendKbTime.setText(mAttendDetailData.getBidProjectCqfa().getCqfaBidStartDate());

            // Same window derivation as the project branch: one day before the start, and midnight
            // after the end.
            pbStartDate = DateUtil.stringToDate(mAttendDetailData.getBidProjectCqfa().getCqfaBidEvaluationStartDate(), "yyyy-MM-dd");
            pbEndDate = DateUtil.stringToDate(mAttendDetailData.getBidProjectCqfa().getCqfaBidEvaluationEndDate(), "yyyy-MM-dd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(pbStartDate);
            calendar.add(Calendar.DATE, -1);
            allowStartDate = calendar.getTime();
            allowEndDate = new Date(pbEndDate.getTime() + 3600 * 1000 * 24);
        }

        //专家出席状态(1已邀请 2已参加 3已拒绝)
        Integer attendStatus = mAttendDetailData.getBidPresentPeople().getAttendStatus();

        // This local shadows the field. Status 1 shows invited, 2 shows attended, and any other
        // value shows refused and hides the whole action row.
        if (attendStatus == 1) {
            binding.tvAttendState.setText("已邀请");
        } else if (attendStatus == 2) {
            binding.tvAttendState.setText("已参加");
        } else {
            //已拒绝
            binding.tvAttendState.setText("已拒绝(专家拒绝/满员)");
            binding.llAttendAction.setVisibility(View.GONE);
        }

        // These lines read both getBidProjectCqfa and getBidProject, whichever branch above was
        // taken.
        binding.tvAttendCqrName.setText(mAttendDetailData.getBidProjectCqfa().getExtractor());
        binding.tvAttendCqrMobile.setText(mAttendDetailData.getBidProjectCqfa().getExtractorPhonenumber());

        binding.tvAttendPmName.setText(mAttendDetailData.getBidProject().getPmName());
        binding.tvAttendPmMobile.setText(mAttendDetailData.getBidProject().getPmPhoneNumber());
        binding.tvAttendPbPlace.setText(mAttendDetailData.getBidProject().getBidAddress());
        binding.tvAttendScore.setText(mAttendDetailData.getBidPresentPeople().getScore());
        // isAppeal 0 shows the appeal button text; any other value shows the appeal as done.
        binding.tvAttendAppeal.setText(mAttendDetailData.getBidPresentPeople().getIsAppeal() == 0 ? "申诉" : "已申诉");

        // Files already on the server make the section read-only. Upload and submit are hidden,
        // and the list is rebuilt from the files' original names.
        if (null != mAttendDetailData.getBidPresentExpensesFileList() && mAttendDetailData.getBidPresentExpensesFileList().size() > 0) {

            binding.tvAttendFileUpload.setVisibility(View.GONE);
            binding.tvAttendFileSubmit.setVisibility(View.GONE);
            // Values outside 0 to 3 fall back to a generic submitted label.
            int expensesState = mAttendDetailData.getBidPresentPeople().getExpensesState();//费用上传状态 0 未报销 1已上传 2项目经理已接收 3已启动报销流程
            if (expensesState == 0) {
                binding.tvAttendFileSubmitFlag.setText("未报销");
            } else if (1 == expensesState) {
                binding.tvAttendFileSubmitFlag.setText("已上传");
            } else if (2 == expensesState) {
                binding.tvAttendFileSubmitFlag.setText("项目经理已接收");
            } else if (3 == expensesState) {
                binding.tvAttendFileSubmitFlag.setText("已启动报销流程");
            } else {
                binding.tvAttendFileSubmitFlag.setText("已提交");
            }

            // Only names are copied, so these rebuilt items carry no upload URL.
            fileData.clear();
            for (AttendDetailBean.BidPresentExpensesFile bidPresentExpensesFile : mAttendDetailData.getBidPresentExpensesFileList()) {
                CommonFileUploadBean.FileUploadBean fileUploadBean = new CommonFileUploadBean.FileUploadBean();
                fileUploadBean.setFileName(bidPresentExpensesFile.getExpensesFileOriginalName());
                fileData.add(fileUploadBean);
            }
            // The adapter shares fileData, so the list must be notified after each change to it.
            adapter.notifyDataSetChanged();

        } else {
            binding.tvAttendFileUpload.setVisibility(View.VISIBLE);
            binding.tvAttendFileSubmit.setVisibility(View.VISIBLE);
            binding.tvAttendFileSubmitFlag.setText("未提交");
        }

    }

    @Override
    public void attendJoinActionSuccess() {
        T.showShortNormal("提交成功");
        binding.rlJoinOrNot.setVisibility(View.GONE);
        // attendStatus holds the value onClick set before sending. A refusal also hides the whole
        // action row.
        if (attendStatus == 3) {
            binding.llAttendAction.setVisibility(View.GONE);
        }
    }

    @Override
    public void attendStayApplySuccess() {
        T.showShortNormal("提交成功");
        binding.tvAttendStayApply.setText("审核中");
        binding.tvAttendCheckTime.setVisibility(View.VISIBLE);
        // Shows the picked range, or the evaluation range when no complete range was picked. This
        // matches what the confirm button sent in those cases.
        if (null != selectStartDate && null != selectEndDate) {
            binding.tvAttendCheckTime.setText(DateUtil.dateToString(selectStartDate, "yyyy-MM-dd") + "\n" + DateUtil.dateToString(selectEndDate, "yyyy-MM-dd"));
        } else {
            binding.tvAttendCheckTime.setText(DateUtil.dateToString(pbStartDate, "yyyy-MM-dd") + "\n" + DateUtil.dateToString(pbEndDate, "yyyy-MM-dd"));
        }

    }

    @Override
    public void dismissDialog() {
        // Guarded so that a dismiss call with no dialog showing does nothing.
        if (mLoadDlg != null && mLoadDlg.isShowing()) {
            mLoadDlg.dismiss();
        }
    }

    /**
     * @Description 报销文件提交成功
     */
    @Override
    public void expensesFileSuccess() {

        // Clearing checkSubmitFlag lets the user leave without the unsent-files prompt. The
        // re-query then refills the list from the server.
        fileData.clear();
        checkSubmitFlag.clear();
        //刷新
        attendPresenter.attendDetailQuery(presentPeopleId);

        //温馨提示
        String pmName = "\n 联系人：" + mAttendDetailData.getBidProject().getPmName();
        // The tip is built from the detail loaded before this refresh.
        String pmPhone = "\n 电话：" + mAttendDetailData.getBidProject().getPmPhoneNumber();
        binding.tvAttendTips.setText("【温馨提示】" + "凡乘坐火车的专家请将纸质报销凭证邮寄到（顺丰邮寄到付）：示例市示例区示例大街1号示例大厦A座1层示例招标有限公司。" + pmName + pmPhone);
    }

    @Override
    public void fileDeleteSuccess(CommonFileUploadBean.FileUploadBean fileUploadBean) {

        // Removes the item from the list by equals and its URL from checkSubmitFlag, first match
        // only in each case.
        if (null != fileUploadBean) {
            fileData.remove(fileUploadBean);
            checkSubmitFlag.remove(fileUploadBean.getFileUrl());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void fileUploadSuccess(CommonFileUploadBean.FileUploadBean fileUploadBean) {
        T.showShortNormal("上传成功");
        // Each new upload is also tracked by URL in checkSubmitFlag until it is submitted or
        // deleted.
        if (null != fileUploadBean) {
            fileData.add(fileUploadBean);
            checkSubmitFlag.add(fileUploadBean.getFileUrl());
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * List results do not apply to this screen.
     */
    @Override
    public void attendListQuerySuccess(List<AttendListBean.AttendBean> list, int type) {
    }

    @Override
    public void initData() {

        // Without an id there is nothing to query, so the screen closes at once.
        presentPeopleId = getIntent().getStringExtra("presentPeopleId");
        if (!TextUtils.isEmpty(presentPeopleId)) {
            attendPresenter.attendDetailQuery(presentPeopleId);
        } else {
            T.showShortNormal(getString(R.string.app_no_data));
            finish();
        }

    }

    @Override
    public void initLayout(@Nullable Bundle savedInstanceState) {
        // The root view comes from view binding and replaces a layout id in setContentView.
        binding = ActivityAttendDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void initViews() {

        mLoadDlg = new LoadDialog(this, R.style.CustomDialog);
        // The header views are looked up by id under the binding root, not through binding fields.
        iv_back = binding.getRoot().findViewById(R.id.iv_back);
        title = binding.getRoot().findViewById(R.id.fragment_name);

        title.setText("出席情况");
        iv_back.setVisibility(View.VISIBLE);
        iv_back.setOnClickListener(this);

        fileData = new ArrayList<>();
        // The adapter shares the fileData list, so changes to fileData show up after
        // notifyDataSetChanged.
        adapter = new SimpleItemAdapter<>(fileData, R.layout.item_file_upload, new SimpleItemAdapter.OnBindViewListener<CommonFileUploadBean.FileUploadBean>() {
            @Override
            public void onBindView(ViewHolder holder, final List<CommonFileUploadBean.FileUploadBean> items, final int position) {
                holder.setText(R.id.item_tv_file_name, items.get(position).getFileName());

                // The delete control on each row is hidden once server-side files exist, so
                // submitted files cannot be removed from here.
                if (null != mAttendDetailData.getBidPresentExpensesFileList() && mAttendDetailData.getBidPresentExpensesFileList().size() > 0) {
                    holder.getView(R.id.item_tv_file_states).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.item_tv_file_states).setVisibility(View.VISIBLE);
                }

                holder.getView(R.id.item_tv_file_states).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletion goes through the presenter, and the row leaves the list only in
                        // fileDeleteSuccess.
                        attendPresenter.commonFileDeleted(items.get(position));
                    }
                });
            }
        });

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        binding.rvAttendFileUpload.setLayoutManager(layoutManager);
        binding.rvAttendFileUpload.setAdapter(adapter);

        binding.tvAttendJoinNo.setOnClickListener(this);
        binding.tvAttendJoinYes.setOnClickListener(this);
        binding.tvAttendStayApply.setOnClickListener(this);
        binding.tvAttendAppeal.setOnClickListener(this);
        binding.tvAttendInvitation.setOnClickListener(this);
        binding.tvAttendFileUpload.setOnClickListener(this);
        binding.tvAttendFileSubmit.setOnClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is treated as an image pick, and only the first selected item is used.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调,只上传压缩后的图片
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) return;
            LocalMedia media = selectList.get(0);

            L.d("是否压缩: " + media.isCompressed());
            L.d("压缩: " + media.getCompressPath());
            L.d("原图: " + media.getPath());
            L.d("绝对路径: " + media.getRealPath());
            L.d("是否裁剪: " + media.isCut());
            L.d("裁剪: " + media.getCutPath());
            L.d("是否开启原图: " + media.isOriginal());
            L.d("原图路径: " + media.getOriginalPath());
            L.d("Android Q 特有Path: " + media.getAndroidQToPath());
            L.d("宽高: " + media.getWidth() + "x" + media.getHeight());
            L.d("Size: " + media.getSize());

            // Only a compressed copy is uploaded. An item the picker did not compress is refused
            // with a toast and nothing is sent.
            if (!media.isCompressed()) {
                T.showShort("获取图片失败");
                return;
            }

            if (null != media && media.isCompressed()) {
                //上传图片
                attendPresenter.commonFileUpload(media.getCompressPath());
            }

        }

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_attend_join_no:
                // The answer is stored before the request so that the success callback knows
                // whether it was a refusal.
                attendStatus = 3;
                attendPresenter.attendJoinAction(presentPeopleId, 3,"");
                break;
            case R.id.tv_attend_join_yes:
                attendStatus = 2;
                attendPresenter.attendJoinAction(presentPeopleId, 2,"");
                break;
            case R.id.tv_attend_stayApply:

                // The label text is the stay state: pending or approved blocks a second request
                // before the popup opens.
                final String stayApplyFlag = binding.tvAttendStayApply.getText().toString().trim();

                if ("审核中".equals(stayApplyFlag) || "审核通过".equals(stayApplyFlag)) {
                    T.showShortNormal("请勿重复提交");
                    return;
                }

                showCalendarSelect();

                break;
            case R.id.tv_attend_appeal:

                final String appealFlag = binding.tvAttendAppeal.getText().toString();
                // The appeal label text serves as the done flag.
                if (appealFlag.equals("已申诉")) {
                    T.showShortNormal("请勿重复提交");
                    return;
                }

                // The appeal is sent with the fixed type 1 and a fixed reason text.
                attendPresenter.attendAppeal(presentPeopleId, 1, "考核申诉");
                break;
            case R.id.tv_attend_invitation://有邀请函时显示
                // Refused when the detail has not loaded or carries no invitation; otherwise the
                // invitation string goes to the invitation screen as an extra.
                if (null == mAttendDetailData || TextUtils.isEmpty(mAttendDetailData.getInvitation())) {
                    T.showShortNormal("暂无邀请函");
                    return;
                }

                Intent intent = new Intent(this, AttendInvitationActivity.class);
                intent.putExtra("invitation", mAttendDetailData.getInvitation());
                startActivity(intent);
                break;
            case R.id.tv_attend_fileUpload://文件上传
                // Caps the list at five items: with five or more, picking is refused.
                if (fileData.size() >= 5) {
                    T.showShortNormal("附件上传数量已达上限");
                    return;
                }
                fileSelect();
                break;
            case R.id.tv_attend_fileSubmit://文件提交
                if (fileData.size() > 0) {

                    // Collects the URL of each listed item and submits them all in one request.
                    // With nothing listed, only a toast is shown.
                    List<String> fileUrlList = new ArrayList<>();

                    for (CommonFileUploadBean.FileUploadBean fileUploadBean : fileData) {
                        fileUrlList.add(fileUploadBean.getFileUrl());
                    }

                    attendPresenter.expensesFileUpload(presentPeopleId, fileUrlList);

                } else {
                    T.showShortNormal("请先进行报销文件的上传");
                }

                break;
            case R.id.iv_back://返回

                // Unsubmitted uploads require confirmation before leaving.
                if (checkSubmitFlag.size() > 0) {
                    showFileUploadTips();
                    return;
                }
                finish();
                break;
        }

    }

    //重写返回键监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key mirrors the back icon. It is consumed in both cases and prompts first when
        // uploads are unsubmitted.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkSubmitFlag.size() > 0) {
                showFileUploadTips();
                return true;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void operateFailure(String operateType, String errorMsg) {
        // Every branch shows errorMsg as a short toast, whatever the operation type.
        if ("attend".equals(operateType)) {
            T.showShortNormal(errorMsg);
        } else if ("stay".equals(operateType)) {
            T.showShortNormal(errorMsg);
        } else {
            T.showShortNormal(errorMsg);
        }
    }

    @Override
    public void showDialog() {
        // Guarded so that a second show call while the dialog is showing does nothing.
        if (mLoadDlg != null && !mLoadDlg.isShowing()) {
            mLoadDlg.show();
        }

    }
}
