package com.lorbedor.presentation.ui.image;

import android.Manifest;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.presentation.ui.base.BaseFragmentV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.util.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import in.workarounds.bundler.Bundler;

/**
 * The grid of the device's pictures (and videos when mHasVideoFile) newest first. Tapping a tile
 * selects it, up to mMaxSelectCount; in single-select mode the first tap is the result. The host
 * activity hears about the selection through OnImageSelectListener.
 */
public class ImageSelectorFragment extends BaseFragmentV2 {
    private static final int SPAN_COUNT = 4;

    public interface OnImageSelectListener {
        void onSelectionChanged(List<ImageFile> selected);

        void onSingleImageSelected(ImageFile imageFile);
    }

    ArrayList<ImageFile> resultList;
    Class mClass;
    String mId;
    boolean isSingleSelect;
    int mMaxSelectCount;
    boolean isShowCamera;
    boolean mHasVideoFile;
    boolean mShowTakeVideo;
    boolean mHasImageFile = true;
    ArrayList<ImageFile> mAlreadySelectedPicList;
    boolean mOrigin;
    boolean mDisableOrginCheckCompress;
    ArrayList<PreviewImage> mOldImages;

    private final List<ImageFile> mImageFiles = new ArrayList<>();
    private final ArrayList<ImageFile> mSelected = new ArrayList<>();
    private TextView mTvEmpty;
    private ImageGridAdapter mAdapter;

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_image_selector;
    }

    @Override
    protected void setView() {
        View root = getView();
        mTvEmpty = (TextView) root.findViewById(R.id.tv_image_selector_empty);
        RecyclerView recyclerView = (RecyclerView) root.findViewById(R.id.rv_image_selector);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), SPAN_COUNT));
        mAdapter = new ImageGridAdapter();
        recyclerView.setAdapter(mAdapter);
        if (resultList != null) {
            mSelected.addAll(resultList);
        } else if (mAlreadySelectedPicList != null) {
            mSelected.addAll(mAlreadySelectedPicList);
        }
    }

    @Override
    protected void initData() {
        requestPermission(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(permission -> {
            if (permission.granted) {
                loadImages();
            } else {
                showMsg(R.string.please_grant_permission);
            }
        });
    }

    private void loadImages() {
        mImageFiles.clear();
        if (mHasImageFile) {
            queryImages();
        }
        if (mHasVideoFile) {
            queryVideos();
        }
        Collections.sort(mImageFiles, (a, b) -> Long.compare(b.time, a.time));
        for (ImageFile file : mImageFiles) {
            file.click = mSelected.contains(file);
        }
        mTvEmpty.setVisibility(mImageFiles.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.notifyDataSetChanged();
    }

    private void queryImages() {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.SIZE};
        try (Cursor cursor = getActivity().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                mImageFiles.add(new ImageFile(cursor.getString(0), cursor.getString(1), cursor.getLong(2) * 1000,
                        cursor.getLong(3), mOrigin));
            }
        }
    }

    private void queryVideos() {
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
        try (Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                mImageFiles.add(new ImageFile(cursor.getString(0), cursor.getLong(1), mOrigin));
            }
        }
    }

    public ArrayList<ImageFile> getSelectedImages() {
        return mSelected;
    }

    private void onImageClick(ImageFile imageFile, int position) {
        OnImageSelectListener listener = getActivity() instanceof OnImageSelectListener ? (OnImageSelectListener) getActivity() : null;
        if (isSingleSelect) {
            if (listener != null) {
                listener.onSingleImageSelected(imageFile);
            }
            return;
        }
        if (imageFile.click) {
            imageFile.click = false;
            mSelected.remove(imageFile);
        } else {
            if (mMaxSelectCount > 0 && mSelected.size() >= mMaxSelectCount) {
                showMsg(getString(R.string.max_select_count, mMaxSelectCount));
                return;
            }
            imageFile.click = true;
            imageFile.clickSelectTime = System.currentTimeMillis();
            mSelected.add(imageFile);
        }
        mAdapter.notifyItemChanged(position);
        if (listener != null) {
            listener.onSelectionChanged(mSelected);
        }
    }

    private class ImageGridAdapter extends RecyclerView.Adapter<ImageGridAdapter.ImageViewHolder> {

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_selector, parent, false));
        }

        @Override
        public void onBindViewHolder(final ImageViewHolder holder, int position) {
            final ImageFile imageFile = mImageFiles.get(position);
            ImageLoader.displayImage(getActivity(), imageFile.path, holder.mIvImage);
            holder.mCbSelect.setVisibility(isSingleSelect ? View.GONE : View.VISIBLE);
            holder.mCbSelect.setChecked(imageFile.click);
            holder.mTvVideo.setVisibility(imageFile.isVideo ? View.VISIBLE : View.GONE);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onImageClick(imageFile, holder.getAdapterPosition());
                }
            };
            holder.itemView.setOnClickListener(listener);
            holder.mCbSelect.setOnClickListener(listener);
        }

        @Override
        public int getItemCount() {
            return mImageFiles.size();
        }

        class ImageViewHolder extends RecyclerView.ViewHolder {
            final ImageView mIvImage;
            final CheckBox mCbSelect;
            final TextView mTvVideo;

            ImageViewHolder(View itemView) {
                super(itemView);
                mIvImage = (ImageView) itemView.findViewById(R.id.iv_image_selector_item);
                mCbSelect = (CheckBox) itemView.findViewById(R.id.cb_image_selector_item);
                mTvVideo = (TextView) itemView.findViewById(R.id.tv_image_selector_video);
                mTvVideo.setText(R.string.video);
            }
        }
    }
}
