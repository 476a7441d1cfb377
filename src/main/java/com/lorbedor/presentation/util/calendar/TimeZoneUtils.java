/*
 * Builds display labels for time zones in three languages and loads, looks up and lists zones.
 * getLocalTimeZoneList parses a JSON asset into LocalTimeZone objects, and getCurrentTimeZone
 * searches that list by English zone name, falling back to the hard-coded Shanghai entry from
 * getDefaultTimeZone. getCountryCity and getCity take the last "/" segment of the
 * language-specific zone name as the city. getAllTimeZoneList and the two name helpers work on the
 * platform TimeZone ids instead. All methods are static and share no state.
 */
package com.lorbedor.presentation.util.calendar;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.data.model.local.LocalTimeZone;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class TimeZoneUtils {
    /**
     * The result is the country, followed by " - " and the city when the city differs from the
     * country and is non-empty. For example, countyEn "China" with zoneName "Asia/Shanghai" gives
     * "China - Shanghai". Any currentLangType other than 1 to 3 matches no case and returns an
     * empty string.
     */
    public static String getCountryCity(LocalTimeZone item, int currentLangType) {
        StringBuilder sb = new StringBuilder();
        switch (currentLangType) {
            case 1://简体中文
                // A name without "/" yields itself as the only piece. An empty name yields an
                // empty piece, which sends control to the last branch, where only the country is
                // written.
                String insideCity1 = item.zoneNameHans.split("/")[item.zoneNameHans.split("/").length - 1];
                if (item.countyHans.equals(insideCity1)) {
                    sb.append(item.countyHans);
                } else if (!TextUtils.isEmpty(insideCity1)) {
                    sb.append(item.countyHans);
                    sb.append(" - ");
                    sb.append(insideCity1);
                } else {
                    sb.append(item.countyHans);
                }
                break;
            // Same rule as case 1, reading the Hant fields.
            case 2://繁体中文
                String insideCity2 = item.zoneNameHant.split("/")[item.zoneNameHant.split("/").length - 1];
                if (item.countyHant.equals(insideCity2)) {
                    sb.append(item.countyHant);
                } else if (!TextUtils.isEmpty(insideCity2)) {
                    sb.append(item.countyHant);
                    sb.append(" - ");
                    sb.append(insideCity2);
                } else {
                    sb.append(item.countyHant);
                }
                break;
            // Same rule again, reading the English fields.
            case 3://英文
                String insideCity3 = item.zoneName.split("/")[item.zoneName.split("/").length - 1];
                if (item.countyEn.equals(insideCity3)) {
                    sb.append(item.countyEn);
                } else if (!TextUtils.isEmpty(insideCity3)) {
                    sb.append(item.countyEn);
                    sb.append(" - ");
                    sb.append(insideCity3);
                } else {
                    sb.append(item.countyEn);
                }
                break;
        }
        return sb.toString();
    }

    /**
     * The result is the city of item, then, unless isSingle is set, the cities of at most two sub
     * zones, each prefixed with "/". For example, "Asia/Shanghai" with sub zones Chongqing, Harbin
     * and Urumqi gives "Shanghai/Chongqing/Harbin". Unknown language types return an empty string.
     */
    public static String getCity(LocalTimeZone item, int currentLangType, boolean isSingle) {
        StringBuilder sb = new StringBuilder();
        switch (currentLangType) {
            case 1://简体中文
                sb.append(item.zoneNameHans.split("/")[item.zoneNameHans.split("/").length - 1]);
                if (!isSingle && item.mSubTimeZone != null && !item.mSubTimeZone.isEmpty()) {
                    for (LocalTimeZone i : item.mSubTimeZone) {
                        // indexOf finds the first element equal to i, so this keeps entries whose
                        // first match sits at position 0 or 1. The loop still walks the whole
                        // list.
                        if (item.mSubTimeZone.indexOf(i) < 2) {
                            String insideCity1 = i.zoneNameHans.split("/")[i.zoneNameHans.split("/").length - 1];
                            sb.append("/");
                            sb.append(insideCity1);
                        }
                    }
                }
                break;
            case 2://繁体中文
                sb.append(item.zoneNameHant.split("/")[item.zoneNameHant.split("/").length - 1]);
                if (!isSingle && item.mSubTimeZone != null && !item.mSubTimeZone.isEmpty()) {
                    for (LocalTimeZone i : item.mSubTimeZone) {
                        if (item.mSubTimeZone.indexOf(i) < 2) {
                            String insideCity2 = i.zoneNameHant.split("/")[i.zoneNameHant.split("/").length - 1];
                            sb.append("/");
                            sb.append(insideCity2);
                        }
                    }
                }
                break;
            case 3://英文
                sb.append(item.zoneName.split("/")[item.zoneName.split("/").length - 1]);
                if (!isSingle && item.mSubTimeZone != null && !item.mSubTimeZone.isEmpty()) {
                    for (LocalTimeZone i : item.mSubTimeZone) {
                        if (item.mSubTimeZone.indexOf(i) < 2) {
                            String insideCity3 = i.zoneName.split("/")[i.zoneName.split("/").length - 1];
                            sb.append("/");
                            sb.append(insideCity3);
                        }
                    }
                }
                break;
        }
        return sb.toString();
    }

    //获取时区列表
    public static ArrayList<LocalTimeZone> getLocalTimeZoneList(Context context) {
        ArrayList<LocalTimeZone> timeZoneArrayList = new ArrayList<>();
        String json = FileUtil.getJsonFromAsset(context, "TimeZoneJson.json");
        // The TypeToken subclass keeps the generic element type, so Gson builds LocalTimeZone
        // objects. This result replaces the empty list created above.
        timeZoneArrayList = new Gson().fromJson(json, new TypeToken<List<LocalTimeZone>>(){}.getType());
        return timeZoneArrayList;
    }

    //获取当前时区
    public static LocalTimeZone getCurrentTimeZone(ArrayList<LocalTimeZone> localTimeZones, String currentName) {
        // Linear, case-sensitive match on the English zoneName, and the first hit wins. No hit,
        // including an empty list, returns a newly built default entry.
        for (LocalTimeZone item : localTimeZones) {
            if (item.zoneName.equals(currentName)) {
                return item;
            }
        }
        return getDefaultTimeZone();
    }

    //默认时区 --> 上海
    public static LocalTimeZone getDefaultTimeZone() {
        LocalTimeZone localTimeZone = new LocalTimeZone();
        localTimeZone.countyHans = "中国";
        localTimeZone.GMTOffset = "GMT+8";
        localTimeZone.hantName = "中國標準時間";
        localTimeZone.hansPY = "zhongguobiaozhunshijian";
        localTimeZone.countyHant = "中國";
        localTimeZone.zoneNameHans = "亚洲/上海";
        localTimeZone.countyEn = "China";
        // 28800 is 8 × 3600, which matches the "GMT+8" offset string.
        localTimeZone.secondsFromGMT = 28800;
        localTimeZone.zoneNameHant = "亞洲/上海";
        localTimeZone.enName = "China Standard Time";
        localTimeZone.hansName = "中国标准时间";
        localTimeZone.zoneName = "Asia/Shanghai";
        return localTimeZone;
    }

    // 获取TimeZone的所有IDs(但只返回包含"/"的IDs)
    public static ArrayList<String> getAllIds() {
        String[] availableIDs = TimeZone.getAvailableIDs();
        ArrayList<String> availableIDsNew = new ArrayList<>();
        for (String id : availableIDs) {
            // Ids without a "/", such as "UTC", are dropped. Region ids like "Asia/Shanghai" are
            // kept.
            if (id.contains("/")) availableIDsNew.add(id);
        }
        return availableIDsNew;
    }

    // 获取所有TimeZone
    public static ArrayList<TimeZone> getAllTimeZoneList() {
        ArrayList<TimeZone> allTimeZoneList = new ArrayList<>();
        ArrayList<String> timeZoneIds = getAllIds();
        for (String id : timeZoneIds) {
            // Each id comes from getAvailableIDs, so getTimeZone resolves it to its own zone.
            TimeZone timeZone = TimeZone.getTimeZone(id);
            allTimeZoneList.add(timeZone);
        }
        return allTimeZoneList;
    }

    // 根据TimeZone得到Long格式化字符串
    public static String getTimeZoneLongName(TimeZone tz) {
        // false asks for the standard-time name rather than the daylight-saving one. The text
        // follows the device's default locale.
        return tz.getDisplayName(false, TimeZone.LONG);
    }

    // 根据TimeZone得到Short格式化字符串
    public static String getTimeZoneShortName(TimeZone tz) {
        // Same as the long form, but uses the short style.
        return tz.getDisplayName(false, TimeZone.SHORT);
    }
}
