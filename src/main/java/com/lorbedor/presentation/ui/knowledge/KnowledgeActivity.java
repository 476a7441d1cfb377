/*
 * Hosts the knowledge screen. It shows a two-page ViewPager of recent and all items, and the
 * selected page is remembered in preferences. A guide offers creating a first shared folder, and
 * floating buttons launch the picture picker, the save-link screen and folder creation. Results
 * come back over the event bus: a file-selection event turns picked paths into upload entries for
 * the upload service, and a folder-created event leaves the guide and shows the second page.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.lorbedor.R;
import com.lorbedor.app.utils.NetworkUtil;
import com.lorbedor.data.cache.file.UploadInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseModuleActivity;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.adapter.KnowledgePagerAdapter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.event.CreateFolderEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent;
import com.lorbedor.presentation.ui.knowledge.presenter.IKnowledgePresenter;
import com.lorbedor.presentation.ui.knowledge.view.IKnowledgeView;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.LoadUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action0;

public class KnowledgeActivity extends BaseModuleActivity implements IKnowledgeView {
  @Inject
  IKnowledgePresenter mPresenter;

  ViewPager mViewPager;

  public static final String SHARE_FOLDER_ID_FLAG = "share_folder_id_flag";
  public static final String FILE_NODE_MINE_ID = "file_node_mine_id";
  public static final String FILE_NODE_RECENTLY_ID = "file_node_recently_id";

  /**
   * Passed to the picker as its mImageCount when the upload-picture button is used.
   */
  public static final int MAX_IMAGE_UPLOAD_COUNT = 9;

  private static final String TAB_RECENTLY_LIST = "tab_recently_list";
  private static final String TAB_FILE_LIST = "tab_file_list";

  private KnowledgePagerAdapter mAdapter;

  @Override
  public int getMajorColor() {
    return res().getColor(R.color.cooperation_kc);
  }

  @Override
  public int getMajorPressedColor() {
    return res().getColor(R.color.cooperation_kc_pressed);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Depends on mToolbarLayout existing once super.onCreate returns; the 112 dp height is
    // converted to pixels first.
    mToolbarLayout.getLayoutParams().height = DisplayUtil.dp2Px(112F);
  }

  @Override
  public String getModuleName() {
    return res().getString(R.string.knowledge);
  }

  @Override
  protected void initInjector() {
    DaggerKnowledgeComponent.builder()
                            .applicationComponent(getApplicationComponent())
                            .build()
                            .inject(this);
    // Dagger fills mPresenter before Bundler.inject applies the launch extras. The bus
    // registration made here is paired with the unregister in onDestroy, which runs before
    // super.onDestroy.
    Bundler.inject(this);
    MDEventBus.getBus().register(this);
  }

  @Override
  protected void onLoadContent() {
    mAdapter = new KnowledgePagerAdapter(this, getSupportFragmentManager());
    mViewPager.setAdapter(mAdapter);
    mTabLayout.setupWithViewPager(mViewPager);
    // The saved tab name picks the starting page and defaults to the recent list on first run; any
    // other stored value leaves the pager where it is. The listener below writes the name back
    // whenever page 0 or 1 is selected.
    String strTab = util().preferenceManager().uGet("task_knowledge", TAB_RECENTLY_LIST);
    if (strTab.equals(TAB_RECENTLY_LIST)) {
      mViewPager.setCurrentItem(0);
    }
    else if (strTab.equals(TAB_FILE_LIST)) {
      mViewPager.setCurrentItem(1);
    }
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        if(position == 0){
          util().preferenceManager().uPut("task_knowledge", TAB_RECENTLY_LIST);
        }else if(position == 1){
          util().preferenceManager().uPut("task_knowledge", TAB_FILE_LIST);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override
  protected void onGuideCreate() {
    Bundler.createShareFolderActivity(KnowledgeActivity.class).start(this);
  }

  @Override
  protected void initGuideViews() {
    mTvContentGuideTitle.setText(R.string.cooperation_kc_guide_title);
    mTvContentGuideSubtitle.setText(R.string.cooperation_kc_guide_subtitle);
    mBtnContentGuideCreate.setText(R.string.create_root_folder);
  }

  @Override
  public void initTabs() {
    mTabLayout.addTab(mTabLayout.newTab().setText(R.string.use_recently), true);
    mTabLayout.addTab(mTabLayout.newTab().setText(R.string.all));
  }

  @Override
  public void initFAB() {
    makeFAB(R.drawable.btn_upload_pictures, R.string.upload_picture, new Action0() {
      @Override
      public void call() {
        // The picker is given this class and a null id as its origin; onFileSelectedToUpload
        // checks events against the same pair.
        Bundler.kcSelectPicActivity(KnowledgeActivity.class, null)
               .isFromHome(false)
               .mImageCount(MAX_IMAGE_UPLOAD_COUNT)
               .mIsShowCamera(true)
               .selectMode(1)
               .start(KnowledgeActivity.this);
      }
    });
    makeFAB(R.drawable.btn_knowledge_link_gray, R.string.save_link, new Action0() {
      @Override
      public void call() {
        Bundler.saveLinkActivity(true).start(KnowledgeActivity.this);
      }
    });
    makeFAB(R.drawable.btn_upload_folder, R.string.create_root_folder, new Action0() {
      @Override
      public void call() {
        Bundler.createShareFolderActivity(KnowledgeActivity.class)
               .start(KnowledgeActivity.this);
      }
    });
  }

  @Override
  protected void initContentView() {
    setTitle(R.string.knowledge);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_kc, menu);
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_search:
        Bundler.searchActivity(5).start(this);
        break;
      case R.id.action_transition:
        Bundler.transmissionCenterActivity().start(this);
        break;
      case R.id.action_setting:
        Bundler.knowledgeSettingActivity().start(this);
        break;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onDestroy() {
    MDEventBus.getBus().unregister(this);
    super.onDestroy();
  }

  @Subscribe
  public void onFileSelectedToUpload(KcFileSelectEvent event) {
    // Ignores selection events that don't match the origin passed to the picker in initFAB, so
    // picks made for other screens are not uploaded here.
    if (!event.check(KnowledgeActivity.class, null)) {
      return;
    }
    boolean onlyWiFi = util().preferenceManager().get("knowledge_center_only_wifi", false);
    boolean isOnWifi = NetworkUtil.isActiveWifiConnected(this);
    boolean toFinish = false;
    // With the Wi-Fi-only setting on and no Wi-Fi connection, the files are still queued, but each
    // entry is marked with status 5 and the user sees a message.
    if (onlyWiFi && !isOnWifi) {
      toFinish = true;
      showMsg(R.string.transform_only_on_wifi);
    }
    ArrayList<UploadInfo> list = new ArrayList<>();
    for (String path : event.fileList) {
      // Pictures get biz type 1 and every other file gets 2. Entries whose file length is not
      // above zero are dropped.
      int bizType = FileUtil.isPicture(path) ? 1 : 2;
      UploadInfo info = new UploadInfo(FileUtil.getFileName(path), path, bizType);
      if (info.fileLength > 0) {
        info.size = LoadUtil.formatSize(info.fileLength);
        info.parentId = event.uploadLocation.node_id;
        info.rootId = event.uploadLocation.root_id;
        // The target defaults to the event's node and root. With the shared-folder flag as root
        // id, the node becomes both parent and root: node "n1" gives parentId = rootId = "n1". The
        // my-files check runs next and wins, clearing both ids.
        if (event.uploadLocation.node_id != null && TextUtils.equals(event.uploadLocation.root_id, SHARE_FOLDER_ID_FLAG)) {//上传的是共享文件夹
          info.parentId = event.uploadLocation.node_id;
          info.rootId = event.uploadLocation.node_id;
        }
        if (event.uploadLocation.node_id != null && TextUtils.equals(event.uploadLocation.node_id, FILE_NODE_MINE_ID)) {//上传的是我的文件
          info.parentId = null;
          info.rootId = null;
        }
        if (toFinish) {
          info.loadStatus = 5;
        }
        list.add(info);
      }
    }
    // When every path was dropped or the event had none, no toast is shown and the service is not
    // started.
    if (list.size() == 0) {
      return;
    }
    util().toastor().showToast(getString(R.string.added_upload_list));
    Bundler.downloadUploadService().toUploadInfos(list).start(this);
  }

  @Subscribe
  public void onShareFolderCreated(CreateFolderEvent event) {
    exitGuide();
    // Jumps to the all-items page without animation once a shared folder exists.
    mViewPager.setCurrentItem(1, false);
  }

  @Override
  protected IPresenter bindPresenter() {
    return mPresenter;
  }

  @Override
  public int getCardType() {
    return 0;
  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_knowledge;
  }

  @Override
  public int getHeaderImage() {
    return R.drawable.cooperation_card_knowledge;
  }

  @Override
  public String getSPKey() {
    return "onboard_share_folder_created";
  }

  @Override
  public boolean hasTabLayout() {
    return true;
  }

  @Override
  public boolean needDrawer() {
    return false;
  }
}
