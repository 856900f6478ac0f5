/*
 * Yearly evaluation model that declares no members, only extending BaseModel and naming the
 * contract interface.
 */
package com.syroro.hdbid.zhuanjiaban.model;

import com.syroro.hdbid.zhuanjiaban.basemvp.BaseModel;
import com.syroro.hdbid.zhuanjiaban.contract.YearlyEvaluationContract;

public class YearlyEvaluationModel extends BaseModel implements YearlyEvaluationContract.IYearlyEvaluationModel {

}
