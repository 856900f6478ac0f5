/*
 * Wraps the activity_unit_bill_detail layout, exposing its RelativeLayout root and one PDFView.
 * inflate builds the tree and calls bind, which looks up the PDFView once and throws
 * NullPointerException naming bill_pdf_view if it is absent.
 */
package com.garlator.hdbid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlator.hdbid.R;
import com.github.barteksc.pdfviewer.PDFView;

import androidx.viewbinding.ViewBinding;

public final class ActivityUnitBillDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PDFView billPdfView;

  private ActivityUnitBillDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull PDFView billPdfView) {
    this.rootView = rootView;
    this.billPdfView = billPdfView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnitBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnitBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.activity_unit_bill_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnitBillDetailBinding bind(@NonNull View rootView) {
    // A single lookup is done inline, without the labeled block the other bindings use, so the id
    // is repeated in the error branch instead of being kept in a variable.
    PDFView billPdfView = rootView.findViewById(R.id.bill_pdf_view);
    if (billPdfView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.bill_pdf_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a RelativeLayout, or this cast throws ClassCastException.
    return new ActivityUnitBillDetailBinding((RelativeLayout) rootView, billPdfView);
  }
}
