/*
 * Maps week-day numbers to string resources that are resolved once, when the class initializes,
 * and shifts a day number by the week's first day.
 */
package com.lorbedor.app.views.utils;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;

public class DayStyle {
	private static final String[] vecStrWeekDayNames = getWeekDayNames();

	private static String[] getWeekDayNames() {
		// Eight slots let names be indexed 1 to 7 directly. Slot 0 stays null, so getWeekDayName
		// returns null for 0 and throws for anything outside 0 to 7.
		String[] arrays = new String[8];
		arrays[1] = ResUtil.getStringRes(R.string.sun);
		arrays[2] = ResUtil.getStringRes(R.string.one);
		arrays[3] = ResUtil.getStringRes(R.string.two);
		arrays[4] = ResUtil.getStringRes(R.string.three);
		arrays[5] = ResUtil.getStringRes(R.string.four);
		arrays[6] = ResUtil.getStringRes(R.string.five);
		arrays[7] = ResUtil.getStringRes(R.string.six);

		return arrays;
	}

	public static String getWeekDayName(int day) {
		return vecStrWeekDayNames[day];
	}

	// 返回星期的id
	public static int getWeekDay(int dayOfWeek, int firstDayOfWeek) {
		// Only first days 1 and 2 are handled; any other value yields -1. With first day 2,
		// dayOfWeek 5 gives 7, and 6 gives 8, which wraps to 1.
		int weekdayId = -1;
		if (firstDayOfWeek == 2) {
			weekdayId = dayOfWeek + 2;
			if (weekdayId > 7)
				weekdayId = 1;
		}
		if (firstDayOfWeek == 1)
			weekdayId = dayOfWeek + 1;
		return weekdayId;
	}
}
