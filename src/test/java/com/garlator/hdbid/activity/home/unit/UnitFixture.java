package com.garlator.hdbid.activity.home.unit;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garlator.hdbid.R;
import com.garlator.hdbid.StandIn;
import com.garlator.hdbid.model.UnitMgr;
import com.garlator.hdbid.widget.SuccessAlertDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Screens of the unit jobs as the app opens them, and the photo picker's answer. */
final class UnitFixture {

    private UnitFixture() {
    }

    /** My units, as HomeFragment opens it (cached list dropped first), once the list has loaded. */
    static UnitListActivity openList() {
        UnitMgr.getInstance().clearUnitList();
        UnitListActivity list = Robolectric.buildActivity(UnitListActivity.class).setup().get();
        StandIn.await(() -> list.findViewById(R.id.home_unit_loading_iv).getVisibility() == View.GONE);
        return list;
    }

    /** Taps row position of a list screen's RecyclerView. */
    static void tapRow(Activity a, int rvId, int position) {
        RecyclerView rv = a.findViewById(rvId);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        StandIn.tap(rv.findViewHolderForAdapterPosition(position).itemView);
    }

    static void tap(Activity a, int id) {
        StandIn.tap(a.findViewById(id));
    }

    /** The text of the app's success dialog, once it shows. */
    static String successMessage() {
        StandIn.await(() -> ShadowDialog.getLatestDialog() instanceof SuccessAlertDialog);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_tip_tv)).getText().toString();
    }

    /** Taps a photo slot and answers the picker with a small JPEG. */
    static void pick(Activity a, View slot) {
        StandIn.tap(slot);
        StandIn.answerPicker(a);
    }
}
