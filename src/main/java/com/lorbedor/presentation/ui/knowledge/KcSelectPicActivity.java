package com.lorbedor.presentation.ui.knowledge;

import android.os.Bundle;
import android.view.View;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.ui.image.ImageSelectorActivity;
import com.lorbedor.presentation.ui.image.ImageSelectorActivityBundler;
import com.lorbedor.presentation.ui.image.ImageSelectorFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import in.workarounds.bundler.Bundler;

/**
 * Picks pictures to upload into the knowledge folder mFolder: the picture picker of
 * ImageSelectorActivity, whose choice is posted as a KcFileSelectEvent for fromClass / fromId, or
 * as a KcFileSelectHomeEvent when opened from the home entry. selectMode 1 picks several pictures
 * (up to mImageCount) and ends with Done; any other mode ends at the first picture.
 */
public class KcSelectPicActivity extends ImageSelectorActivity {

    Class fromClass;
    String fromId;
    boolean isFromHome;
    boolean mIsShowCamera;
    Node mFolder;
    int mImageCount = 9;
    int selectMode = 1;
    ArrayList<String> defaultSelectedResult;

    @Override
    protected void onBeforeContentViewInit(Bundle savedInstanceState) {
        super.onBeforeContentViewInit(savedInstanceState);
        Bundler.inject(this);
        ArrayList<ImageFile> selected = new ArrayList<>();
        if (defaultSelectedResult != null) {
            for (String path : defaultSelectedResult) {
                selected.add(new ImageFile(new File(path)));
            }
        }
        // Files are uploaded as they are, so there is no "original picture" choice.
        ImageSelectorActivityBundler.parse(Bundler.imageSelectorActivity(selectMode != 1, mImageCount, mIsShowCamera, KcSelectPicActivity.class, fromId)
                .mSelectedPicPathList(selected)
                .mDisableOrginCheckCompress(true)
                .bundle()).into(this);
    }

    @Override
    protected void setView() {
        super.setView();
        findViewById(R.id.btn_image_selector_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postResult(((ImageSelectorFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.fl_image_selector_container)).getSelectedImages());
            }
        });
    }

    /**
     * The user's own root folder, the upload target when no folder is given.
     */
    public static Node getMineNode() {
        return new Node(KnowledgeActivity.FILE_NODE_MINE_ID, ResUtil.getStringRes(R.string.my_file));
    }

    @Override
    protected void initData() {
        super.initData();
        if (mFolder == null) {
            mFolder = getMineNode();
        }
    }

    @Override
    public void onSingleImageSelected(ImageFile imageFile) {
        postResult(Collections.singletonList(imageFile));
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
        KcSelectLocalFileActivity.postFileSelect(isFromHome, fromClass, fromId, list, mFolder);
        finish();
    }
}
