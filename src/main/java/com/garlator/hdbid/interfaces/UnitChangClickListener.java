/*
 * Listener pair with one call for a unit-change click at a position and one for hiding the
 * keyboard.
 */
package com.garlator.hdbid.interfaces;

public interface UnitChangClickListener {
    public void onUnitChangeClick(int position);

    public void onUnitChangeHideKeyBoard();
}
