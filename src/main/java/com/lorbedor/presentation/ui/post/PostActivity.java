/*
 * Hosts a post list screen. It injects dependencies and launch arguments, puts a PostListFragment
 * built from the post type and source id into the fl_post_list container, and titles the toolbar
 * by post type. It supplies no presenter of its own, so bindPresenter returns null. setView reads
 * the @Arg fields that Bundler.inject fills in initInjector, so that hook must have run before
 * setView. Two taps on the toolbar within one second post an UpdatePostEvent on the shared event
 * bus.
 */
package com.lorbedor.presentation.ui.post;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.lorbedor.R;
import com.lorbedor.app.utils.StatusBarUtils;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.UpdatePostEvent;
import com.lorbedor.presentation.ui.post.model.PostFilter;
import com.lorbedor.presentation.ui.post.view.IPostView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PostActivity extends BaseActivityV2 implements IPostView {

  /**
   * Assigned by PostActivity$$ViewBinder and handed to the base class as mToolbar in initToolbar.
   */
  @BindView(R.id.toolbar_base)
  Toolbar mToolbarPost;

  /**
   * Post type: passed to the fragment and used by the switch in setView to choose the title.
   */
  @Arg
  int mPostTye;

  @Arg
  String mSourceId;

  /**
   * Title shown for post types 3 and 4 only.
   */
  @Arg
  String mSourceTitle;

  private PostListFragment mPostListFragment;

  @Override
  protected void setStatusBar() {
    StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
  }

  @Override
  protected IPresenter bindPresenter() {
    return null;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_post_list;
  }

  @Override
  protected void initInjector() {
    DaggerPostComponent.builder()
            .applicationComponent(getApplicationComponent())
            .build().inject(this);
    // Fills the @Arg fields above from the launching Intent's extras.
    Bundler.inject(this);
  }

  @Override
  protected boolean hasToolbar() {
    return false;
  }

  @Override
  protected void initToolbar() {
    // Set before super.initToolbar() so the base setup works on this bound toolbar.
    mToolbar = mToolbarPost;
    super.initToolbar();
  }

  @Override
  protected void setView() {
    getWindow().setBackgroundDrawableResource(R.color.bg_gray);
    mPostListFragment = Bundler.postListFragment(mPostTye, mSourceId).create();
    // replace, not add, so the container holds only this one list fragment.
    getSupportFragmentManager().beginTransaction().replace(R.id.fl_post_list, mPostListFragment, null).commit();
    // a double tap on the toolbar refreshes the post list
    RxView.clicks(mToolbarPost)
            .buffer(1, TimeUnit.SECONDS, 2, AndroidSchedulers.mainThread())
            .compose(this.<List<Void>>bindToDestroyEvent())
            .subscribe(new Action1<List<Void>>() {
              @Override
              public void call(List<Void> voids) {
                // buffer emits a list each time two clicks arrive, or when a one-second window
                // closes. Only a full list of 2 (two taps inside one window) triggers the refresh,
                // with a fresh PostFilter; a single tap yields a list of size 1 and an idle window
                // an empty list.
                if (voids.size() == 2) {
                  MDEventBus.getBus().post(new UpdatePostEvent(new PostFilter()));
                }
              }
            });
    // Type 2 gets the fixed group_trends title, while types 3 and 4 show the passed mSourceTitle.
    // Any other value leaves the title unchanged. Example: mPostTye 4 with mSourceTitle "Design"
    // titles the screen "Design".
    switch (mPostTye) {
      case 2:
        setTitle(R.string.group_trends);
        break;
      case 3:
        setTitle(mSourceTitle);
        break;
      case 4:
        setTitle(mSourceTitle);
        break;
      default:
        break;
    }
  }

  @Override
  protected void initData() {
  }
}
