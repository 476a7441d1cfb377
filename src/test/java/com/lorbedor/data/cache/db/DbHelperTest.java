package com.lorbedor.data.cache.db;

import android.app.Application;

import com.lorbedor.data.cache.db.app.AppDataSource;
import com.lorbedor.data.cache.db.group.GroupDataSourceDb;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.apk.HomeApp_Table;
import com.lorbedor.data.model.net.login.AuthEntity;
import com.lorbedor.data.model.net.login.AuthEntity_Table;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The local cache through DbHelper on the DBFlow stand-in: rows of per-user tables are written and
 * read for the current user only; deletes on shared tables remove just the matching rows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DbHelperTest {

    private final GlobalEntity mGlobalEntity = new GlobalEntity();
    private DbHelper mDbHelper;

    @Before
    public void setUp() {
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).build());
        mGlobalEntity.setUser(user("user-a"));
        mDbHelper = new DbHelper(mGlobalEntity);
    }

    private static CurUser user(String id) {
        CurUser user = new CurUser();
        user.contactId = id;
        return user;
    }

    @Test
    public void savedRowIsReadBackForItsUserOnly() {
        AuthEntity auth = new AuthEntity();
        auth.access_token = "token-a";
        assertTrue(mDbHelper.save(auth));

        assertEquals("token-a", mDbHelper.selectSingleNormal(AuthEntity.class, AuthEntity_Table.id.eq(1)).access_token);
        mGlobalEntity.setUser(user("user-b"));
        assertNull(mDbHelper.selectSingleNormal(AuthEntity.class, AuthEntity_Table.id.eq(1)));
    }

    @Test
    public void deleteOnASharedTableRemovesOnlyTheMatchingRows() {
        HomeApp kept = new HomeApp();
        kept.appId = "kept";
        HomeApp removed = new HomeApp();
        removed.appId = "removed";
        assertTrue(mDbHelper.save(kept, removed));

        assertTrue(mDbHelper.delete(HomeApp.class, HomeApp_Table.appId.eq("removed")));

        assertNull(mDbHelper.selectSingleNormal(HomeApp.class, HomeApp_Table.appId.eq("removed")));
        assertEquals("kept", mDbHelper.selectSingleNormal(HomeApp.class, HomeApp_Table.appId.eq("kept")).appId);
    }

    @Test
    public void joinedGroupIsFoundByTheLettersOfItsName() {
        Group group = new Group();
        group.groupId = "g1";
        group.groupName = "Launch crew";
        group.status = 1;
        GroupDataSourceDb groups = new GroupDataSourceDb(mDbHelper, mGlobalEntity);
        assertTrue(groups.updateGroups(Collections.singletonList(group)));

        List<Group> found = groups.searchJoinGroup("lcr").toBlocking().first();
        assertEquals(1, found.size());
        assertEquals("g1", found.get(0).groupId);
    }

    @Test
    public void homeAppSearchFindsAnOrdinaryName() {
        HomeApp crm = new HomeApp();
        crm.appId = "crm";
        crm.name = "crm";
        assertTrue(mDbHelper.save(crm));

        List<HomeApp> found = new AppDataSource(mDbHelper).getHomeappFromLocal("cr").toBlocking().first();
        assertEquals(1, found.size());
        assertEquals("crm", found.get(0).appId);
    }
}
