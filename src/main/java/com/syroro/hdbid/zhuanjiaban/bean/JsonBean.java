/*
 * Models one entry in a two-level picker: a named item holding a list of cities, each with its own
 * list of area names. getPickerViewText supplies the label the picker shows.
 */
package com.syroro.hdbid.zhuanjiaban.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean implements IPickerViewData {

	private String name;
	private List<CityBean> city;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * The accessor pair is named CityList while the field is city, so anything binding by property
	 * name sees cityList, not city.
	 */
	public List<CityBean> getCityList() {
		return city;
	}

	public void setCityList(List<CityBean> city) {
		this.city = city;
	}

	public static class CityBean {
		private String name;
		private List<String> area;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public List<String> getArea() {
			return area;
		}

		public void setArea(List<String> area) {
			this.area = area;
		}

	}

	//选择器中显示的条目文字
	@Override
	public String getPickerViewText() {
		// Returns the raw name, so an unset name shows as null.
		return this.name;
	}
}
