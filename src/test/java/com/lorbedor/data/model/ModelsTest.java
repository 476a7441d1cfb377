package com.lorbedor.data.model;

import android.os.Parcel;

import com.google.gson.Gson;
import com.lorbedor.data.cache.file.DownloadInfo;
import com.lorbedor.data.model.net.app.LangInfoDetail;
import com.lorbedor.data.model.net.search.GlobalSearch;
import com.lorbedor.data.model.net.worksheet.WorkSheetControlUploadBean;
import com.lorbedor.data.model.net.worksheet.WorkSheetSunRowControlUploadBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Models as the app uses them: download entries sorted folders first, records passed through a
 * Parcel as an Intent or saved state does, and control values written into the upload JSON.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    private static DownloadInfo entry(String id, boolean isFolder) {
        DownloadInfo info = new DownloadInfo();
        info.id = id;
        info.isFolder = isFolder;
        return info;
    }

    @Test
    public void downloadEntriesSortFoldersFirstKeepingTheirOrder() {
        List<DownloadInfo> entries = new ArrayList<>(Arrays.asList(entry("file1", false), entry("folder1", true),
                entry("folder2", true), entry("file2", false)));

        Collections.sort(entries);

        List<String> ids = new ArrayList<>();
        for (DownloadInfo info : entries) {
            ids.add(info.id);
        }
        assertEquals(Arrays.asList("folder1", "folder2", "file1", "file2"), ids);
    }

    @Test
    public void parcelledRecordsComeBackWithTheirTexts() {
        LangInfoDetail detail = new LangInfoDetail();
        detail.curUserId = "user-a";
        detail.setId("d1");
        detail.setAppId("app1");
        detail.setAppLangId("lang1");
        detail.setLang(2);
        detail.mLangInfoDataMap = new HashMap<>();
        detail.mLangInfoDataMap.put(LangInfoDetail.NAME, "Orders");
        Parcel parcel = Parcel.obtain();
        detail.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        LangInfoDetail restored = LangInfoDetail.CREATOR.createFromParcel(parcel);
        assertEquals("Orders", restored.getName());
        assertEquals("user-a", restored.curUserId);
        assertEquals("app1", restored.getAppId());
        assertEquals("lang1", restored.getAppLangId());
        assertEquals(2, restored.getLang());
        assertEquals("d1", restored.getId());

        GlobalSearch search = new Gson().fromJson("{\"chats\":{\"count\":1,\"chats\":[{\"id\":\"m1\",\"message_type\":1,"
                + "\"message\":\"See you\",\"time\":\"2024-05-06 10:00\",\"from\":{\"id\":\"u1\",\"name\":\"Ann\"}}]}}", GlobalSearch.class);
        parcel = Parcel.obtain();
        parcel.writeParcelable(search.chats.chatMsgs.get(0), 0);
        parcel.setDataPosition(0);
        GlobalSearch.ChatWrapperEntity.SearchChatMsgEntity message = parcel.readParcelable(getClass().getClassLoader());
        assertEquals("See you", message.message);
        assertEquals("Ann", message.from.name);
    }

    @Test
    public void uploadJsonKeepsValuesWithQuotes() throws Exception {
        WorkSheetControlUploadBean bean = new WorkSheetControlUploadBean();
        bean.controlid = "c1";
        bean.type = 2;
        bean.value = "abc";
        assertEquals("{\"controlid\":\"c1\",\"type\":2,\"value\":\"abc\"}", bean.toString());
        bean.value = "Size 5\" screen\nsecond line";
        assertEquals(bean.value, new JSONObject(bean.toString()).getString("value"));

        WorkSheetSunRowControlUploadBean cell = new WorkSheetSunRowControlUploadBean();
        cell.controlid = "c2";
        cell.type = 2;
        cell.value = "abc";
        assertEquals("{\"controlid\":\"c2\",\"type\":2,\"value\":\"abc\"}", cell.toString());
        cell.value = "Size 5\" screen";
        assertEquals(cell.value, new JSONObject(cell.toString()).getString("value"));
    }
}
