/*
 * Callbacks the two pager pages use to set the host's button labels and flags.
 */
package com.syroro.hdbid.zhuanjiaban.view.activity.major;

public interface ToMajorStarActivityInterface {
    void majorToActivity(Boolean toActivity);
    void starToActivity(Boolean toActivity);
}
