package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.image.ImageSelectorFragment;

import java.util.ArrayList;

import in.workarounds.bundler.Bundler;
import android.view.View;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectHomeEvent;
import java.io.File;
import java.util.List;

/**
 * Picks pictures to upload into the knowledge folder mFolder. The paths are posted as a
 * KcFileSelectEvent for fromClass / fromId, or as a KcFileSelectHomeEvent when opened from the
 * home entry. selectMode 1 picks several pictures (up to mImageCount) and ends with Done; any
 * other mode ends at the first picture.
 */
public class KcSelectPicActivity extends BaseActivityV2 implements ImageSelectorFragment.OnImageSelectListener {

    Class fromClass;
    String fromId;
    boolean isFromHome;
    boolean mIsShowCamera;
    Node mFolder;
    int mImageCount = 9;
    int selectMode = 1;
    ArrayList<String> defaultSelectedResult;

    private ImageSelectorFragment mFragment;
    private Button mBtnDone;

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_image_selector;
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void setView() {
        setTitle(R.string.select_picture);
        mBtnDone = (Button) findViewById(R.id.btn_image_selector_done);
        CheckBox cbOrigin = (CheckBox) findViewById(R.id.cb_image_selector_origin);
        // Files are uploaded as they are, so there is no "original picture" choice.
        cbOrigin.setVisibility(View.GONE);
        mBtnDone.setVisibility(isSingleSelect() ? View.GONE : View.VISIBLE);
        mBtnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postResult(mFragment.getSelectedImages());
            }
        });
        ArrayList<ImageFile> selected = new ArrayList<>();
        if (defaultSelectedResult != null) {
            for (String path : defaultSelectedResult) {
                selected.add(new ImageFile(new File(path)));
            }
        }
        mFragment = Bundler.imageSelectorFragment(KcSelectPicActivity.class, fromId, isSingleSelect(), mImageCount, mIsShowCamera)
                .mAlreadySelectedPicList(selected)
                .mDisableOrginCheckCompress(true)
                .create();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_image_selector_container, mFragment)
                .commit();
    }

    /**
     * The user's own root folder, the upload target when no folder is given.
     */
    public static Node getMineNode() {
        return new Node(KnowledgeActivity.FILE_NODE_MINE_ID, ResUtil.getStringRes(R.string.my_file));
    }

    @Override
    protected void initData() {
        if (mFolder == null) {
            mFolder = getMineNode();
        }
        renderDone(defaultSelectedResult == null ? 0 : defaultSelectedResult.size());
    }

    private boolean isSingleSelect() {
        return selectMode != 1;
    }

    private void renderDone(int count) {
        mBtnDone.setText(count > 0 ? getString(R.string.done_with_count, count, mImageCount) : getString(R.string.done));
    }

    @Override
    public void onSelectionChanged(List<ImageFile> selected) {
        renderDone(selected.size());
    }

    @Override
    public void onSingleImageSelected(ImageFile imageFile) {
        List<ImageFile> result = new ArrayList<>();
        result.add(imageFile);
        postResult(result);
    }

    private void postResult(List<ImageFile> selected) {
        if (selected == null || selected.isEmpty()) {
            showMsg(R.string.at_least_select_one);
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        for (ImageFile file : selected) {
            list.add(file.path);
        }
        if (isFromHome) {
            KcFileSelectHomeEvent event = new KcFileSelectHomeEvent();
            event.fileList = list;
            event.uploadLocation = mFolder;
            MDEventBus.getBus().post(event);
        } else {
            KcFileSelectEvent event = new KcFileSelectEvent(fromClass, fromId);
            event.fileList = list;
            event.uploadLocation = mFolder;
            MDEventBus.getBus().post(event);
        }
        finish();
    }
}
