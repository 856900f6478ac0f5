/*
 * Wraps the layout_create_unit_auth layout, whose ScrollView root holds twenty-three required
 * child views: radio buttons and a radio group, text inputs, image views, section layouts, buttons
 * and labels. Both inflate overloads end in bind, which looks each child up by id in a fixed
 * order, stops at the first null and throws an exception naming that id. Otherwise bind hands
 * every view to the private constructor. Callers then reach the views only through the public
 * final fields, and the root through getRoot.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutCreateUnitAuthBinding implements ViewBinding {
  /**
   * Kept private and typed ScrollView; the final cast in bind requires the layout root to be a
   * ScrollView, else ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The three RadioButton fields are looked up by their own ids, independently of
   * createUnitAuthTypeRg; bind checks only that each exists, not that it sits inside that group.
   */
  @NonNull
  public final RadioButton createUnitAuthDgzzRb;

  @NonNull
  public final RadioButton createUnitAuthFrrzRb;

  @NonNull
  public final EditText createUnitAuthIdEt;

  @NonNull
  public final LinearLayout createUnitAuthLl;

  @NonNull
  public final EditText createUnitAuthNameEt;

  @NonNull
  public final ImageView createUnitAuthSfzfmIv;

  @NonNull
  public final ImageView createUnitAuthSfzzmIv;

  @NonNull
  public final ImageView createUnitAuthSqsIv;

  @NonNull
  public final RadioButton createUnitAuthSqsRb;

  @NonNull
  public final TextView createUnitAuthTitleTv;

  /**
   * Found by its own id like the rest; no checked state is read or set here.
   */
  @NonNull
  public final RadioGroup createUnitAuthTypeRg;

  @NonNull
  public final LinearLayout createUnitAuthUserLl;

  @NonNull
  public final LinearLayout dgzzLl;

  @NonNull
  public final LinearLayout frrzLl;

  @NonNull
  public final LinearLayout sqsLl;

  @NonNull
  public final TextView sqsTemplateUrlTv;

  @NonNull
  public final Button templateUrlCopyBtn;

  @NonNull
  public final EditText unitAuthBankAccountEt;

  @NonNull
  public final EditText unitAuthBankBranchEt;

  @NonNull
  public final EditText unitAuthBankMoneyEt;

  @NonNull
  public final Button unitAuthBankMoneyGetBtn;

  @NonNull
  public final EditText unitAuthBankNameEt;

  @NonNull
  public final TextView unitAuthBankUnitTv;

  /**
   * Private and called only from bind, which passes all twenty-three views already checked
   * non-null, in the same order as the fields.
   */
  private LayoutCreateUnitAuthBinding(@NonNull ScrollView rootView,
      @NonNull RadioButton createUnitAuthDgzzRb, @NonNull RadioButton createUnitAuthFrrzRb,
      @NonNull EditText createUnitAuthIdEt, @NonNull LinearLayout createUnitAuthLl,
      @NonNull EditText createUnitAuthNameEt, @NonNull ImageView createUnitAuthSfzfmIv,
      @NonNull ImageView createUnitAuthSfzzmIv, @NonNull ImageView createUnitAuthSqsIv,
      @NonNull RadioButton createUnitAuthSqsRb, @NonNull TextView createUnitAuthTitleTv,
      @NonNull RadioGroup createUnitAuthTypeRg, @NonNull LinearLayout createUnitAuthUserLl,
      @NonNull LinearLayout dgzzLl, @NonNull LinearLayout frrzLl, @NonNull LinearLayout sqsLl,
      @NonNull TextView sqsTemplateUrlTv, @NonNull Button templateUrlCopyBtn,
      @NonNull EditText unitAuthBankAccountEt, @NonNull EditText unitAuthBankBranchEt,
      @NonNull EditText unitAuthBankMoneyEt, @NonNull Button unitAuthBankMoneyGetBtn,
      @NonNull EditText unitAuthBankNameEt, @NonNull TextView unitAuthBankUnitTv) {
    this.rootView = rootView;
    this.createUnitAuthDgzzRb = createUnitAuthDgzzRb;
    this.createUnitAuthFrrzRb = createUnitAuthFrrzRb;
    this.createUnitAuthIdEt = createUnitAuthIdEt;
    this.createUnitAuthLl = createUnitAuthLl;
    this.createUnitAuthNameEt = createUnitAuthNameEt;
    this.createUnitAuthSfzfmIv = createUnitAuthSfzfmIv;
    this.createUnitAuthSfzzmIv = createUnitAuthSfzzmIv;
    this.createUnitAuthSqsIv = createUnitAuthSqsIv;
    this.createUnitAuthSqsRb = createUnitAuthSqsRb;
    this.createUnitAuthTitleTv = createUnitAuthTitleTv;
    this.createUnitAuthTypeRg = createUnitAuthTypeRg;
    this.createUnitAuthUserLl = createUnitAuthUserLl;
    this.dgzzLl = dgzzLl;
    this.frrzLl = frrzLl;
    this.sqsLl = sqsLl;
    this.sqsTemplateUrlTv = sqsTemplateUrlTv;
    this.templateUrlCopyBtn = templateUrlCopyBtn;
    this.unitAuthBankAccountEt = unitAuthBankAccountEt;
    this.unitAuthBankBranchEt = unitAuthBankBranchEt;
    this.unitAuthBankMoneyEt = unitAuthBankMoneyEt;
    this.unitAuthBankMoneyGetBtn = unitAuthBankMoneyGetBtn;
    this.unitAuthBankNameEt = unitAuthBankNameEt;
    this.unitAuthBankUnitTv = unitAuthBankUnitTv;
  }

  /**
   * Narrows the View return type of ViewBinding to ScrollView, matching the cast in bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root gets no layout params from a container
   * and stays detached.
   */
  @NonNull
  public static LayoutCreateUnitAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreateUnitAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the attach happens below, once, and needs a non-null
    // parent when it is requested.
    View root = inflater.inflate(R.layout.layout_create_unit_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a view is missing, the exception leaves the root already
    // attached to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutCreateUnitAuthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow this order, which decides what is reported; e.g. if both sqs_ll and
    // unit_auth_bank_name_et are absent, the break at sqs_ll comes first and only that id is
    // named.
    missingId: {
      id = R.id.create_unit_auth_dgzz_rb;
      RadioButton createUnitAuthDgzzRb = rootView.findViewById(id);
      if (createUnitAuthDgzzRb == null) {
        break missingId;
      }

      id = R.id.create_unit_auth_frrz_rb;
      RadioButton createUnitAuthFrrzRb = rootView.findViewById(id);
      if (createUnitAuthFrrzRb == null) {
        break missingId;
      }

      id = R.id.create_unit_auth_id_et;
      EditText createUnitAuthIdEt = rootView.findViewById(id);
      if (createUnitAuthIdEt == null) {
        break missingId;
      }

      id = R.id.create_unit_auth_ll;
      LinearLayout createUnitAuthLl = rootView.findViewById(id);
      if (createUnitAuthLl == null) {
        break missingId;
      }

      id = R.id.create_unit_auth_name_et;
      EditText createUnitAuthNameEt = rootView.findViewById(id);
      if (createUnitAuthNameEt == null) {
        break missingId;
      }

      id = R.id.create_unit_auth_sfzfm_iv;
      ImageView createUnitAuthSfzfmIv = rootView.findViewById(id);
      if (createUnitAuthSfzfmIv == null) {
        break missingId;
      }

      id = R.id.create_unit_auth_sfzzm_iv;
      ImageView createUnitAuthSfzzmIv = rootView.findViewById(id);
      if (createUnitAuthSfzzmIv == null) {
        break missingId;
      }

      id = R.id.create_unit_auth_sqs_iv;
      ImageView createUnitAuthSqsIv = rootView.findViewById(id);
      if (createUnitAuthSqsIv == null) {
        break missingId;
      }

      id = R.id.create_unit_auth_sqs_rb;
      RadioButton createUnitAuthSqsRb = rootView.findViewById(id);
      if (createUnitAuthSqsRb == null) {
        break missingId;
      }

      id = R.id.create_unit_auth_title_tv;
      TextView createUnitAuthTitleTv = rootView.findViewById(id);
      if (createUnitAuthTitleTv == null) {
        break missingId;
      }

      id = R.id.create_unit_auth_type_rg;
      RadioGroup createUnitAuthTypeRg = rootView.findViewById(id);
      if (createUnitAuthTypeRg == null) {
        break missingId;
      }

      // This id is spelled create_Unit_auth_user_ll, with a capital U, unlike the other
      // create_unit_auth ids; a layout whose id is spelled otherwise makes bind throw at this
      // entry.
      id = R.id.create_Unit_auth_user_ll;
      LinearLayout createUnitAuthUserLl = rootView.findViewById(id);
      if (createUnitAuthUserLl == null) {
        break missingId;
      }

      // dgzz_ll, frrz_ll and sqs_ll are each required here; bind only checks that they exist and
      // leaves their visibility as inflated.
      id = R.id.dgzz_ll;
      LinearLayout dgzzLl = rootView.findViewById(id);
      if (dgzzLl == null) {
        break missingId;
      }

      id = R.id.frrz_ll;
      LinearLayout frrzLl = rootView.findViewById(id);
      if (frrzLl == null) {
        break missingId;
      }

      id = R.id.sqs_ll;
      LinearLayout sqsLl = rootView.findViewById(id);
      if (sqsLl == null) {
        break missingId;
      }

      id = R.id.sqs_template_url_tv;
      TextView sqsTemplateUrlTv = rootView.findViewById(id);
      if (sqsTemplateUrlTv == null) {
        break missingId;
      }

      id = R.id.template_url_copy_btn;
      Button templateUrlCopyBtn = rootView.findViewById(id);
      if (templateUrlCopyBtn == null) {
        break missingId;
      }

      id = R.id.unit_auth_bank_account_et;
      EditText unitAuthBankAccountEt = rootView.findViewById(id);
      if (unitAuthBankAccountEt == null) {
        break missingId;
      }

      id = R.id.unit_auth_bank_branch_et;
      EditText unitAuthBankBranchEt = rootView.findViewById(id);
      if (unitAuthBankBranchEt == null) {
        break missingId;
      }

      id = R.id.unit_auth_bank_money_et;
      EditText unitAuthBankMoneyEt = rootView.findViewById(id);
      if (unitAuthBankMoneyEt == null) {
        break missingId;
      }

      id = R.id.unit_auth_bank_money_get_btn;
      Button unitAuthBankMoneyGetBtn = rootView.findViewById(id);
      if (unitAuthBankMoneyGetBtn == null) {
        break missingId;
      }

      id = R.id.unit_auth_bank_name_et;
      EditText unitAuthBankNameEt = rootView.findViewById(id);
      if (unitAuthBankNameEt == null) {
        break missingId;
      }

      id = R.id.unit_auth_bank_unit_tv;
      TextView unitAuthBankUnitTv = rootView.findViewById(id);
      if (unitAuthBankUnitTv == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null views.
      return new LayoutCreateUnitAuthBinding((ScrollView) rootView, createUnitAuthDgzzRb,
          createUnitAuthFrrzRb, createUnitAuthIdEt, createUnitAuthLl, createUnitAuthNameEt,
          createUnitAuthSfzfmIv, createUnitAuthSfzzmIv, createUnitAuthSqsIv, createUnitAuthSqsRb,
          createUnitAuthTitleTv, createUnitAuthTypeRg, createUnitAuthUserLl, dgzzLl, frrzLl, sqsLl,
          sqsTemplateUrlTv, templateUrlCopyBtn, unitAuthBankAccountEt, unitAuthBankBranchEt,
          unitAuthBankMoneyEt, unitAuthBankMoneyGetBtn, unitAuthBankNameEt, unitAuthBankUnitTv);
    }
    // id still holds the value set just before the failing lookup, so getResourceName turns it
    // into the package:id/entry name, e.g. one ending in id/unit_auth_bank_unit_tv when only the
    // last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing name is concatenated onto a fixed prefix and thrown as NullPointerException, so
    // no binding with a null field is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
