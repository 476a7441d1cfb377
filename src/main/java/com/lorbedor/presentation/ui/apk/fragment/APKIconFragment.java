/*
 * Shows an APK's application icons in a fixed, non-scrolling horizontal row and turns clicks into
 * navigation. initInjector injects the arguments and registers on the event bus. setView builds
 * the list from mApkInfo.applications, and two bus subscribers keep mApkInfo in step with
 * deletions until onDestroy unregisters. A click on a deleted APK, on position 4 or beyond, or on
 * the surrounding container posts EventOpenApk. Any other click opens a screen chosen by the app's
 * type.
 */
package com.lorbedor.presentation.ui.apk.fragment;

import android.text.TextUtils;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.apk.ApkApplication;
import com.lorbedor.data.model.net.apk.ApkInfo;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.apk.adapter.APKIconAdapter;
import com.lorbedor.presentation.ui.apk.event.EventOpenApk;
import com.lorbedor.presentation.ui.apk.event.EventUpdateApplicationDeletedStatus;
import com.lorbedor.presentation.ui.apk.event.EventUpdateDeletedStatus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.LazyBaseFragment;
import com.lorbedor.presentation.ui.base.adapter.BaseRecyclerViewAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class APKIconFragment extends LazyBaseFragment {

    @Arg
    ApkInfo mApkInfo;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.ll_container)
    LinearLayout mLinearLayout;

    /**
     * Created in setView; the removal handler uses it to report a removed app.
     */
    private APKIconAdapter mAPKIconAdapter;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        // Registering twice on the same bus throws, so registration is skipped if an earlier call
        // already did it.
        if (!MDEventBus.getBus().isRegistered(this)) {
            MDEventBus.getBus().register(this);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_apk_icon;
    }

    @Override
    protected void initLazyData() {

    }

    @Override
    protected void setView() {
        // Both scroll directions are disabled, so items that do not fit cannot be reached by
        // swiping.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false){
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        mAPKIconAdapter = new APKIconAdapter(mApkInfo.applications);
        mRecyclerView.setAdapter(mAPKIconAdapter);
        mAPKIconAdapter.setItemClickListener(new BaseRecyclerViewAdapter.ItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder itemHolder, int position) {
                // The deleted flag is read at click time, so an EventUpdateDeletedStatus received
                // earlier redirects every later click.
                if (mApkInfo.isDeleted || position >= 4) {
                    //如果应用包已经被删除了，那么点击任何一个item，都应该进入应用包主页
                    MDEventBus.getBus().post(new EventOpenApk());
                    return;
                }

                ApkApplication apkApplication = mApkInfo.applications.get(position);
                // App types 3, 4 and 5 each open their own list screen; the last two also pass the
                // project id, and any other type does nothing.
                switch (apkApplication.appType) {
                    case 3:

                        Bundler.appEntityWorkSheetListActivity(apkApplication, mApkInfo.apkName)
                                .start(getActivity());
                        break;
                    case 4:
                        Bundler.appEntityFilesListActivity(apkApplication, mApkInfo.apkName, mApkInfo.projectId)
                                .start(getActivity());
                        break;
                    case 5:
                        Bundler.appEntityProjectListActivity(apkApplication, mApkInfo.apkName, mApkInfo.projectId)
                                .start(getActivity());
                        break;
                }
            }
        });

        RxViewUtil.clicks(mLinearLayout).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                MDEventBus.getBus().post(new EventOpenApk());
            }
        });
    }

    @Subscribe
    public void eventUpdateAPKDeletedStatus(EventUpdateDeletedStatus event){
        // Only sets the flag; nothing is redrawn, and the effect shows on the next click.
        if (TextUtils.equals(mApkInfo.apkId, event.mAPKId)){
            mApkInfo.isDeleted = true;
        }
    }

    @Subscribe
    public void eventUpdateAppDeletedStatus(EventUpdateApplicationDeletedStatus event){
        if (TextUtils.equals(mApkInfo.apkId, event.mAPKId)){
            int i = 0;
            // Removes the first app whose id matches and notifies the adapter at its index; for
            // example, with ids [a, b, c] and appId b, b is removed with i = 1.
            Iterator<ApkApplication> iterator = mApkInfo.applications.iterator();
            while (iterator.hasNext()){
                ApkApplication application = iterator.next();
                if (TextUtils.equals(application.appId, event.mAppId)){
                    iterator.remove();
                    mAPKIconAdapter.notifyItemRemoved(i);
                    break;
                }
                i++;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initInjector; until this point the subscribers keep
        // receiving events.
        MDEventBus.getBus().unregister(this);
    }
}
