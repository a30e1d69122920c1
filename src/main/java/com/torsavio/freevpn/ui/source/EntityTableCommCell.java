/*
 * Holds two display strings and a color for one table cell; getShowStr joins the strings on a
 * newline for display.
 */
package com.torsavio.freevpn.ui.source;

import android.graphics.Color;

// 通用表格用的Cell
public class EntityTableCommCell {
	// 用于显示的2个基本字符串
	public String str1 = "";
	public String str2 = "";

	// 该Cell显示时的颜色
	public int showColorResId = Color.BLACK;

	public EntityTableCommCell() {
		str1 = "";
		str2 = "";
		showColorResId = Color.BLACK;
	}

	/**
	 * str2 keeps its empty-string initializer here, so the display text never shows null for it.
	 */
	public EntityTableCommCell(String str1) {
		this.str1 = str1;
		showColorResId = Color.BLACK;
	}

	public EntityTableCommCell(String str1, String str2) {
		this.str1 = str1;
		this.str2 = str2;
		showColorResId = Color.BLACK;
	}

	public int getShowColorResId() {
		return showColorResId;
	}

	public String getShowStr() {
		// With str1 "A" and str2 "" this returns "A\n", leaving a trailing empty line.
		return str1 + "\n" + str2;
	}

	public String getStr1() {
		return str1;
	}

	public String getStr2() {
		return str2;
	}

	public void setShowColorResId(int showColorResId) {
		this.showColorResId = showColorResId;
	}

};
