/*
 * Supplies RankTitleContract's model interface by extending BaseModel, and it declares no members
 * of its own.
 */
package com.syroro.hdbid.zhuanjiaban.model;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseModel;
import com.syroro.hdbid.zhuanjiaban.contract.RankTitleContract;

public class RankTitleModel extends BaseModel implements RankTitleContract.IRankTitleModel {
}
