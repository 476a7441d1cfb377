/*
 * Non-scrolling three-column grid of media thumbnails built on RecyclerView. setImagesData copies
 * the list. setManager then works out whether all items fit under the maximum count, installs a
 * fresh layout manager and adapter, and adds the spacing decoration once. The inner adapter turns
 * each item into a cell. The cell's type, image, duration label and overflow badge depend on the
 * item's class and on whether it is the last visible cell of a cut-off list. Taps go to the
 * listener with the position and the whole stored list.
 */
package com.lorbedor.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessageAttachment;
import com.lorbedor.data.model.net.post.PostAttachment;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.dalteza.assist.L;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.QiNiuUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 图片 NineGrid 布局
 */
public class NineGridLayout<T> extends RecyclerView {
    public static final int STYLE_GRID = 0;//图片宫格样式
    public static final int STYLE_FILL = 1;//图片全屏填充样式
    private static final int STYLE_PUZZLE = 2;//九宫格样式
    private static final int DEFAULT_MAX_IMG_COUNT = 6;

    /**
     * Items backing the grid, replaced as a whole by setImagesData; adapter positions index
     * straight into it.
     */
    private ArrayList<T> mPreviewImageList = new ArrayList<>();
    private int mMaxImgCount = DEFAULT_MAX_IMG_COUNT;
    private OnImageItemClickListener mOnImageItemClickListener;
    private int mSingleImgSize;
    private int mShowStyle;
    /**
     * True when the list fits within mMaxImgCount; when false the grid shows exactly mMaxImgCount
     * cells and the last one is the overflow cell.
     */
    private boolean showAll = true;
    private NineAdapter mNineAdapter;
    private ItemDecorationAlbumColumns itemDecorationAlbumColumns;

    public void setAdapter(NineGridLayoutAdapter<T> adapter) {

    }

    public interface OnImageItemClickListener<T> {
        void onImageItemClick(int position, ArrayList<T> list);
    }

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The size defaults to -1 and the style to grid when the attributes are absent; the puzzle
        // style fixes the maximum at three and ignores the configured count.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        mSingleImgSize = array.getDimensionPixelSize(3, -1);
        mShowStyle = array.getInt(2, STYLE_GRID);
        if (mShowStyle == STYLE_PUZZLE) {
            mMaxImgCount = 3;
        } else {
            mMaxImgCount = array.getInt(1, DEFAULT_MAX_IMG_COUNT);
        }
        array.recycle();
    }

    public void setImagesData(List<T> list) {
        // A null or empty list is ignored, so the previous images stay on screen and the grid is
        // not cleared.
        if (list == null || list.isEmpty()) {
            return;
        }
        mPreviewImageList.clear();
        mPreviewImageList.addAll(list);
        setManager();
    }

    private void setManager() {
        // E.g. with a maximum of 6, 8 items give false and 6 cells show, while 4 items give true
        // and all 4 show.
        showAll = mMaxImgCount >= mPreviewImageList.size();
        L.d("mMaxImgCount: " + mMaxImgCount);
        L.d("mPreviewImageList: " + mPreviewImageList.size());
        // A new pool and a new adapter are installed on every call, so no cell views from an
        // earlier data set are reused.
        setRecycledViewPool(new RecycledViewPool());
        setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        // The 4dp three-column spacing is added only once; adding it on every rebuild would stack
        // the gaps.
        if (itemDecorationAlbumColumns == null) {
            itemDecorationAlbumColumns = new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(getContext(), 4), 3);
            addItemDecoration(itemDecorationAlbumColumns);
        }
        setAdapter(mNineAdapter = new NineAdapter());
    }

    public void setMaxImgCount(int maxImgCount) {
        mMaxImgCount = maxImgCount;
        setManager();
    }

    /**
     * Both touch hooks return false, so the grid neither scrolls nor claims gestures; touches
     * reach the cells, and unconsumed ones go back to the parent.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }

    public void setOnImageItemClickListener(OnImageItemClickListener onImageItemClickListener) {
        mOnImageItemClickListener = onImageItemClickListener;
    }

    public void setSingleImgSize(int singleImgSize) {
        mSingleImgSize = singleImgSize;
    }

    class NineAdapter extends RecyclerView.Adapter<ViewHolder> {
        final int TYPE_IMAGE = 0;
        final int TYPE_VIDEO = 1;
        final int TYPE_MORE = 2;
        final int TYPE__VIDEO_MORE = 3;

        @Override
        public NineGridLayout.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            L.d("viewType: " + viewType);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_nine_grid, parent, false);
            switch (viewType) {
                case TYPE_IMAGE:
                    return new ViewHolder(view, false, false);
                case TYPE_VIDEO:
                    return new ViewHolder(view, true, false);
                case TYPE_MORE:
                    return new ViewHolder(view, false, true);
                case TYPE__VIDEO_MORE:
                    return new ViewHolder(view, true, true);
            }

            return null;
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // Each supported item class supplies its own image source. Video attachments use their
            // thumbnail and fill the duration label, other attachments and preview models load a
            // thumbnail URL derived from the preview URL, and a File loads its absolute path.
            T entity = mPreviewImageList.get(position);
            if (entity instanceof PostAttachment) {
                PostAttachment entityNet = (PostAttachment) entity;
                if (FileUtil.isVideo(entityNet.fileName)) {
                    ImageLoader.displayImageWithGlideResize(getContext(), entityNet.thumbnailPic, R.drawable.ic_default, holder.image);
                    // The duration is multiplied by 1000 and truncated to int before formatting,
                    // e.g. 12.5 becomes 12500.
                    holder.videoDuration.setText(DateUtil.durationToTime((int) (entityNet.duration * 1000)));
                } else {
                    ImageLoader.displayImageWithGlideResize(getContext(), QiNiuUtil.getThumbUrl(entityNet.getPreview_url()), R.drawable.ic_default, holder.image);
                }
            } else if (entity instanceof MessageAttachment) {
                MessageAttachment entityLocal = (MessageAttachment) entity;
                if (FileUtil.isVideo(entityLocal.original_file_name)) {
                    ImageLoader.displayImageWithGlide(getContext(), entityLocal.thumbnail_path, R.drawable.ic_default, holder.image);
                    holder.videoDuration.setText(DateUtil.durationToTime((int) (entityLocal.duration * 1000)));
                } else {
                    ImageLoader.displayImageWithGlideResize(getContext(), QiNiuUtil.getThumbUrl(entityLocal.getPreview_url()), R.drawable.ic_default, holder.image);
                }
            } else if (entity instanceof IPreviewModel) {
                IPreviewModel entityLocal = (IPreviewModel) entity;
                ImageLoader.displayImageWithGlideResize(getContext(), QiNiuUtil.getThumbUrl(entityLocal.getPreview_url()), R.drawable.ic_default, holder.image);
            } else if (entity instanceof File) {
                File entityLocal = (File) entity;
                ImageLoader.displayImageWithGlideResize(getContext(), entityLocal.getAbsolutePath(), R.drawable.ic_default, holder.image);
            }

            // The badge counts the hidden items; e.g. 9 items with a maximum of 6 read "+  3". It
            // is set on every cell but visible only on the overflow cell.
            holder.moreCount.setText("+  " + (mPreviewImageList.size() - mMaxImgCount));

            //处理点击事件
            RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mOnImageItemClickListener != null) {
                        mOnImageItemClickListener.onImageItemClick(position, mPreviewImageList);
                    }
                }
            });
        }


        @Override
        public int getItemCount() {
            // A cut-off list reports exactly mMaxImgCount cells, so when showAll is false every
            // position stays inside the stored list.
            return showAll ? mPreviewImageList.size() : mMaxImgCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Only IPreviewModel items can get a video type, decided by file name. The last
            // visible cell of a cut-off list gets the overflow variant, e.g. position 5 with a
            // maximum of 6 and 8 items.
            T t = mPreviewImageList.get(position);
            if (t instanceof IPreviewModel) {
                if (FileUtil.isVideo(((IPreviewModel) t).getFileName())) {
                    if (position == getItemCount() - 1 && !showAll)
                        return TYPE__VIDEO_MORE;
                    return TYPE_VIDEO;
                } else {
                    if (position == getItemCount() - 1 && !showAll)
                        return TYPE_MORE;
                    return TYPE_IMAGE;
                }
            }

            if (position == getItemCount() - 1 && !showAll)
                return TYPE_MORE;
            return TYPE_IMAGE;
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.tv_duration)
        public DrawableBoundsTextView videoDuration;
        @BindView(R.id.tv_count)
        public TextView moreCount;

        /**
         * The two flags set, once at creation, whether the duration label and overflow badge are
         * visible; this is why each combination is its own view type.
         */
        public ViewHolder(View itemView, boolean isVideo, boolean isMore) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            if (isVideo) {
                videoDuration.setVisibility(VISIBLE);
            } else {
                videoDuration.setVisibility(GONE);
            }
            if (isMore) {
                moreCount.setVisibility(VISIBLE);
            } else {
                moreCount.setVisibility(GONE);
            }
        }

    }
}
