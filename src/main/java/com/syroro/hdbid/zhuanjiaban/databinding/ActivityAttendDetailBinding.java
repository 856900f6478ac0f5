/*
 * Collects typed references to the 31 views of the attendance-detail layout, so each one is looked
 * up once per inflation. inflate produces the layout and hands its root to bind. bind walks the
 * IDs in a fixed order and stops at the first one not found under the root, throwing with its
 * resource name; otherwise it calls the private constructor with every view. A successful bind
 * therefore leaves no field null. The root view must be a LinearLayout, because bind casts it.
 */
package com.syroro.hdbid.zhuanjiaban.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syroro.hdbid.zhuanjiaban.R;

/**
 * Binding for R.layout.activity_attend_detail: project times and place, the contact rows (project
 * manager or extractor), attendance state, the join/decline row, lodging, assessment and appeal,
 * and the expense file upload list. The title bar comes from an included fragment_title.
 */
public final class ActivityAttendDetailBinding implements ViewBinding {
    /**
     * Root of the inflated layout, reachable only through getRoot; it is the view that callers add
     * to the screen, since the binding itself is not a View.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Eight LinearLayout fields come first; each is typed by the class the layout declares for its
     * ID, and a mismatch shows up as ClassCastException inside bind, not at compile time.
     */
    @NonNull
    public final LinearLayout llAttendAction;

    @NonNull
    public final LinearLayout llAttendCqrMobile;

    @NonNull
    public final LinearLayout llAttendCqrName;

    @NonNull
    public final LinearLayout llAttendFileUpload;

    @NonNull
    public final LinearLayout llAttendKhpj;

    @NonNull
    public final LinearLayout llAttendPmMobile;

    @NonNull
    public final LinearLayout llAttendPmName;

    @NonNull
    public final LinearLayout llAttendStayApply;

    /**
     * The only RelativeLayout field; if the XML tag for rl_joinOrNot changes to another layout
     * class, this type and the local in bind must change with it.
     */
    @NonNull
    public final RelativeLayout rlJoinOrNot;

    /**
     * Bound but not configured: no adapter or layout manager is set here, so the list shows
     * nothing until the caller provides them.
     */
    @NonNull
    public final RecyclerView rvAttendFileUpload;

    /**
     * The remaining 21 fields are TextViews; renaming an ID in the layout means renaming the
     * field, the local in bind and the constructor argument together.
     */
    @NonNull
    public final TextView tvAttendAppeal;

    @NonNull
    public final TextView tvAttendCheckTime;

    @NonNull
    public final TextView tvAttendCqrMobile;

    @NonNull
    public final TextView tvAttendCqrName;

    @NonNull
    public final TextView tvAttendDetailTitle;

    @NonNull
    public final TextView tvAttendFileSubmit;

    @NonNull
    public final TextView tvAttendFileSubmitFlag;

    @NonNull
    public final TextView tvAttendFileUpload;

    @NonNull
    public final TextView tvAttendInvitation;

    @NonNull
    public final TextView tvAttendJoinNo;

    @NonNull
    public final TextView tvAttendJoinYes;

    @NonNull
    public final TextView tvAttendKbTime;

    @NonNull
    public final TextView tvAttendPbEndTime;

    @NonNull
    public final TextView tvAttendPbPlace;

    @NonNull
    public final TextView tvAttendPbStartTime;

    @NonNull
    public final TextView tvAttendPmMobile;

    @NonNull
    public final TextView tvAttendPmName;

    @NonNull
    public final TextView tvAttendScore;

    @NonNull
    public final TextView tvAttendState;

    @NonNull
    public final TextView tvAttendStayApply;

    @NonNull
    public final TextView tvAttendTips;

    /**
     * Private and called only by bind, which passes the views in parameter order; because 21
     * parameters share the TextView type, swapping two arguments still compiles but binds the
     * wrong views.
     */
    private ActivityAttendDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llAttendAction, @NonNull LinearLayout llAttendCqrMobile,
            @NonNull LinearLayout llAttendCqrName, @NonNull LinearLayout llAttendFileUpload,
            @NonNull LinearLayout llAttendKhpj, @NonNull LinearLayout llAttendPmMobile,
            @NonNull LinearLayout llAttendPmName, @NonNull LinearLayout llAttendStayApply,
            @NonNull RelativeLayout rlJoinOrNot, @NonNull RecyclerView rvAttendFileUpload,
            @NonNull TextView tvAttendAppeal, @NonNull TextView tvAttendCheckTime,
            @NonNull TextView tvAttendCqrMobile, @NonNull TextView tvAttendCqrName,
            @NonNull TextView tvAttendDetailTitle, @NonNull TextView tvAttendFileSubmit,
            @NonNull TextView tvAttendFileSubmitFlag, @NonNull TextView tvAttendFileUpload,
            @NonNull TextView tvAttendInvitation, @NonNull TextView tvAttendJoinNo,
            @NonNull TextView tvAttendJoinYes, @NonNull TextView tvAttendKbTime,
            @NonNull TextView tvAttendPbEndTime, @NonNull TextView tvAttendPbPlace,
            @NonNull TextView tvAttendPbStartTime, @NonNull TextView tvAttendPmMobile,
            @NonNull TextView tvAttendPmName, @NonNull TextView tvAttendScore,
            @NonNull TextView tvAttendState, @NonNull TextView tvAttendStayApply,
            @NonNull TextView tvAttendTips) {
        // Plain field copies; the binding never reads the hierarchy again, so views added or
        // replaced later are not reflected.
        this.rootView = rootView;
        this.llAttendAction = llAttendAction;
        this.llAttendCqrMobile = llAttendCqrMobile;
        this.llAttendCqrName = llAttendCqrName;
        this.llAttendFileUpload = llAttendFileUpload;
        this.llAttendKhpj = llAttendKhpj;
        this.llAttendPmMobile = llAttendPmMobile;
        this.llAttendPmName = llAttendPmName;
        this.llAttendStayApply = llAttendStayApply;
        this.rlJoinOrNot = rlJoinOrNot;
        this.rvAttendFileUpload = rvAttendFileUpload;
        this.tvAttendAppeal = tvAttendAppeal;
        this.tvAttendCheckTime = tvAttendCheckTime;
        this.tvAttendCqrMobile = tvAttendCqrMobile;
        this.tvAttendCqrName = tvAttendCqrName;
        this.tvAttendDetailTitle = tvAttendDetailTitle;
        this.tvAttendFileSubmit = tvAttendFileSubmit;
        this.tvAttendFileSubmitFlag = tvAttendFileSubmitFlag;
        this.tvAttendFileUpload = tvAttendFileUpload;
        this.tvAttendInvitation = tvAttendInvitation;
        this.tvAttendJoinNo = tvAttendJoinNo;
        this.tvAttendJoinYes = tvAttendJoinYes;
        this.tvAttendKbTime = tvAttendKbTime;
        this.tvAttendPbEndTime = tvAttendPbEndTime;
        this.tvAttendPbPlace = tvAttendPbPlace;
        this.tvAttendPbStartTime = tvAttendPbStartTime;
        this.tvAttendPmMobile = tvAttendPmMobile;
        this.tvAttendPmName = tvAttendPmName;
        this.tvAttendScore = tvAttendScore;
        this.tvAttendState = tvAttendState;
        this.tvAttendStayApply = tvAttendStayApply;
        this.tvAttendTips = tvAttendTips;
    }

    /**
     * Covariant return, so callers get the LinearLayout type without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the root is inflated detached, so its own layout_ attributes are
     * not turned into layout params.
     */
    @NonNull
    public static ActivityAttendDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAttendDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root rather than
        // parent; a non-null parent still supplies layout params for the root, and attachToParent
        // true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_attend_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so if a view is missing, the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Also usable on a root inflated elsewhere, as long as it is this layout's LinearLayout root.
     */
    @NonNull
    public static ActivityAttendDetailBinding bind(@NonNull View rootView) {
        // Every view is required; the first missing one is reported by its ID.
        int id;
        // Labeled block instead of nested ifs: every failed lookup breaks out with id still
        // holding the ID just tried, and only reaching the end of the block leads to the
        // constructor.
        missingId: {
            // Lookups follow field order, so when several views are missing, only the first in
            // this order is named; findViewById searches the whole subtree, and with duplicate IDs
            // the first match it finds is used.
            id = R.id.ll_attend_action;
            LinearLayout llAttendAction = rootView.findViewById(id);
            if (llAttendAction == null) {
                break missingId;
            }

            id = R.id.ll_attend_cqrMobile;
            LinearLayout llAttendCqrMobile = rootView.findViewById(id);
            if (llAttendCqrMobile == null) {
                break missingId;
            }

            id = R.id.ll_attend_cqrName;
            LinearLayout llAttendCqrName = rootView.findViewById(id);
            if (llAttendCqrName == null) {
                break missingId;
            }

            id = R.id.ll_attend_fileUpload;
            LinearLayout llAttendFileUpload = rootView.findViewById(id);
            if (llAttendFileUpload == null) {
                break missingId;
            }

            id = R.id.ll_attend_khpj;
            LinearLayout llAttendKhpj = rootView.findViewById(id);
            if (llAttendKhpj == null) {
                break missingId;
            }

            id = R.id.ll_attend_pmMobile;
            LinearLayout llAttendPmMobile = rootView.findViewById(id);
            if (llAttendPmMobile == null) {
                break missingId;
            }

            id = R.id.ll_attend_pmName;
            LinearLayout llAttendPmName = rootView.findViewById(id);
            if (llAttendPmName == null) {
                break missingId;
            }

            id = R.id.ll_attend_stayApply;
            LinearLayout llAttendStayApply = rootView.findViewById(id);
            if (llAttendStayApply == null) {
                break missingId;
            }

            // Assigned to a RelativeLayout local, so the type check happens here; a view of
            // another class throws ClassCastException instead of reaching the null check.
            id = R.id.rl_joinOrNot;
            RelativeLayout rlJoinOrNot = rootView.findViewById(id);
            if (rlJoinOrNot == null) {
                break missingId;
            }

            // The layout must use the androidx RecyclerView class for this ID, or the assignment
            // throws ClassCastException.
            id = R.id.rv_attend_fileUpload;
            RecyclerView rvAttendFileUpload = rootView.findViewById(id);
            if (rvAttendFileUpload == null) {
                break missingId;
            }

            id = R.id.tv_attend_appeal;
            TextView tvAttendAppeal = rootView.findViewById(id);
            if (tvAttendAppeal == null) {
                break missingId;
            }

            id = R.id.tv_attend_checkTime;
            TextView tvAttendCheckTime = rootView.findViewById(id);
            if (tvAttendCheckTime == null) {
                break missingId;
            }

            id = R.id.tv_attend_cqrMobile;
            TextView tvAttendCqrMobile = rootView.findViewById(id);
            if (tvAttendCqrMobile == null) {
                break missingId;
            }

            id = R.id.tv_attend_cqrName;
            TextView tvAttendCqrName = rootView.findViewById(id);
            if (tvAttendCqrName == null) {
                break missingId;
            }

            id = R.id.tv_attend_detailTitle;
            TextView tvAttendDetailTitle = rootView.findViewById(id);
            if (tvAttendDetailTitle == null) {
                break missingId;
            }

            id = R.id.tv_attend_fileSubmit;
            TextView tvAttendFileSubmit = rootView.findViewById(id);
            if (tvAttendFileSubmit == null) {
                break missingId;
            }

            id = R.id.tv_attend_fileSubmitFlag;
            TextView tvAttendFileSubmitFlag = rootView.findViewById(id);
            if (tvAttendFileSubmitFlag == null) {
                break missingId;
            }

            id = R.id.tv_attend_fileUpload;
            TextView tvAttendFileUpload = rootView.findViewById(id);
            if (tvAttendFileUpload == null) {
                break missingId;
            }

            id = R.id.tv_attend_invitation;
            TextView tvAttendInvitation = rootView.findViewById(id);
            if (tvAttendInvitation == null) {
                break missingId;
            }

            // IDs mix underscore and camel-case segments (tv_attend_join_no, tv_attend_pbEndTime);
            // each field name drops the underscores and capitalises the letter that follows.
            id = R.id.tv_attend_join_no;
            TextView tvAttendJoinNo = rootView.findViewById(id);
            if (tvAttendJoinNo == null) {
                break missingId;
            }

            id = R.id.tv_attend_join_yes;
            TextView tvAttendJoinYes = rootView.findViewById(id);
            if (tvAttendJoinYes == null) {
                break missingId;
            }

            id = R.id.tv_attend_kbTime;
            TextView tvAttendKbTime = rootView.findViewById(id);
            if (tvAttendKbTime == null) {
                break missingId;
            }

            id = R.id.tv_attend_pbEndTime;
            TextView tvAttendPbEndTime = rootView.findViewById(id);
            if (tvAttendPbEndTime == null) {
                break missingId;
            }

            id = R.id.tv_attend_pbPlace;
            TextView tvAttendPbPlace = rootView.findViewById(id);
            if (tvAttendPbPlace == null) {
                break missingId;
            }

            id = R.id.tv_attend_pbStartTime;
            TextView tvAttendPbStartTime = rootView.findViewById(id);
            if (tvAttendPbStartTime == null) {
                break missingId;
            }

            id = R.id.tv_attend_pmMobile;
            TextView tvAttendPmMobile = rootView.findViewById(id);
            if (tvAttendPmMobile == null) {
                break missingId;
            }

            id = R.id.tv_attend_pmName;
            TextView tvAttendPmName = rootView.findViewById(id);
            if (tvAttendPmName == null) {
                break missingId;
            }

            id = R.id.tv_attend_score;
            TextView tvAttendScore = rootView.findViewById(id);
            if (tvAttendScore == null) {
                break missingId;
            }

            id = R.id.tv_attend_state;
            TextView tvAttendState = rootView.findViewById(id);
            if (tvAttendState == null) {
                break missingId;
            }

            id = R.id.tv_attend_stayApply;
            TextView tvAttendStayApply = rootView.findViewById(id);
            if (tvAttendStayApply == null) {
                break missingId;
            }

            // Last of the 31 lookups; reaching the return below means every one was found.
            id = R.id.tv_attend_tips;
            TextView tvAttendTips = rootView.findViewById(id);
            if (tvAttendTips == null) {
                break missingId;
            }

            // rootView is cast only here, after all lookups succeeded, so a wrong root type that
            // also lacks views reports the missing ID rather than a ClassCastException.
            return new ActivityAttendDetailBinding((LinearLayout) rootView, llAttendAction,
                    llAttendCqrMobile, llAttendCqrName, llAttendFileUpload, llAttendKhpj,
                    llAttendPmMobile, llAttendPmName, llAttendStayApply, rlJoinOrNot,
                    rvAttendFileUpload, tvAttendAppeal, tvAttendCheckTime, tvAttendCqrMobile,
                    tvAttendCqrName, tvAttendDetailTitle, tvAttendFileSubmit,
                    tvAttendFileSubmitFlag, tvAttendFileUpload, tvAttendInvitation, tvAttendJoinNo,
                    tvAttendJoinYes, tvAttendKbTime, tvAttendPbEndTime, tvAttendPbPlace,
                    tvAttendPbStartTime, tvAttendPmMobile, tvAttendPmName, tvAttendScore,
                    tvAttendState, tvAttendStayApply, tvAttendTips);
        }
        // id still holds the value from the failed lookup; getResourceName turns it into the full
        // package:id/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown before the constructor runs, so no partial binding ever exists.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
