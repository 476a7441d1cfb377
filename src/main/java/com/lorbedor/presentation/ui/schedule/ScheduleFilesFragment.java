/*
 * Shows a schedule's files in a vertical list and opens the tapped one in a preview. Arguments
 * arrive through the @Arg fields, and setView builds the adapter from mFileList. The click
 * listener routes each file by type: folders and generic files go straight to PreviewUtil. An
 * image opens an image preview over only the image entries of the list, positioned on the tapped
 * one.
 */
package com.lorbedor.presentation.ui.schedule;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.schedule.ScheduleFile;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.schedule.adapter.ScheduleFilesAdapter;
import com.lorbedor.presentation.util.rx.RxUtil;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class ScheduleFilesFragment extends BaseFragmentV2 {
    @BindView(R.id.rv_schedule_files)
    RecyclerView mRecyclerView;

    @Arg
    ArrayList<ScheduleFile> mFileList;

    @Arg
    String mScheduleId;

    @Arg
    String mScheduleName;

    private ScheduleFilesAdapter mScheduleFilesAdapter;

    @Override
    protected void initInjector() {
        // Fills the @Arg fields from the fragment arguments; they must be set before setView
        // builds the adapter from mFileList.
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter is bound for this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_files;
    }

    @Override
    protected void setView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter receives the same list object that the click handler reads, so click
        // positions map straight into mFileList.
        mScheduleFilesAdapter = new ScheduleFilesAdapter(getActivity(), mFileList);
        mRecyclerView.setAdapter(mScheduleFilesAdapter);
        // Must run after the adapter exists, because the listener is attached to it.
        setListener();
    }

    @Override
    public void initData() {
        // Depends on setView having created the adapter; when the list is null, nothing is
        // refreshed.
        if (mFileList != null) {
            mScheduleFilesAdapter.notifyDataSetChanged();
        }
    }

    public void setListener() {
        mScheduleFilesAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Drops clicks whose position falls outside the list, such as -1.
                if (position < 0 || position >= mFileList.size()) {
                    return;
                }
                final ScheduleFile file = mFileList.get(position);
                // 5: shared folder, 1: image, anything else is previewed as a file
                switch (file.fileType) {
                    case 5:
                        PreviewUtil.previewFolder(getActivity(), file.shareFolderUrl);
                        break;
                    case 1:
                        // The predicate keeps image entries. The subscriber gets the resulting
                        // list, and indexOf gives the tapped file's place within it. For example,
                        // tapping position 2 in [document, image A, image B] yields [image A,
                        // image B] and index 1.
                        Observable.just(mFileList)
                                .compose(RxUtil.filter(new Func1<ScheduleFile, Boolean>() {
                                    @Override
                                    public Boolean call(ScheduleFile scheduleFile) {
                                        return scheduleFile.fileType == 1;
                                    }
                                }))
                                .subscribe(new Action1<List<ScheduleFile>>() {
                                    @Override
                                    public void call(List<ScheduleFile> fileList) {
                                        PreviewUtil.previewNormalImages(getActivity(), fileList, fileList.indexOf(file), 2, mScheduleId, mScheduleName);
                                    }
                                });
                        break;
                    default:
                        PreviewUtil.previewFile(getActivity(), file);
                        break;
                }
            }
        });
    }
}
