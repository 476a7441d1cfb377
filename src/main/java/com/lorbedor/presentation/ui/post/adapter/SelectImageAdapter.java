/*
 * Backs a RecyclerView for picking images and videos: capture tiles come first, followed by either
 * a permission request tile or one tile per ImageFile. The flags showImageFile, showVideoFile and
 * hasPermission together decide the item count, the view type at each position, and the offset (1
 * or 2) from adapter position to imageFiles index. For that reason getItemCount, getItemViewType
 * and both bind methods must agree on them. Selection comes from each ImageFile's click flag: full
 * binds apply it instantly, and a "selection" payload animates it. Taps go to the optional
 * SelectImageClickListener.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.custom.CircleCheckBox;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.QiNiuUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SelectImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to be distinct.
     */
    private static final int TYPE_TAKE_CAMERA = 0;
    private static final int TYPE_TAKE_VIDEO = 1;
    private static final int TYPE_REQUEST_PERMISSION = 2;
    private static final int TYPE_IMAGE = 3;
    private static final int TYPE_VIDEO = 4;

    private Context context;
    private boolean hasPermission;
    /**
     * When both are true there are two capture tiles ahead of the files; otherwise there is one,
     * except when neither is true and permission is granted.
     */
    private boolean showImageFile, showVideoFile;
    private LayoutInflater inflater;
    /**
     * Public and also set through setClickListener. Every callback checks it for null, so taps
     * before it is set are dropped.
     */
    public SelectImageClickListener clickListener;
    /**
     * The caller's list is stored as-is, with no copy made here, and is indexed by position minus
     * the capture tile offset.
     */
    private ArrayList<ImageFile> imageFiles;

    public SelectImageAdapter(Context context, boolean hasPermission, boolean showImageFile, boolean showVideoFile, ArrayList<ImageFile> imageFiles) {
        this.context = context;
        this.hasPermission = hasPermission;
        this.imageFiles = imageFiles;
        this.showImageFile = showImageFile;
        this.showVideoFile = showVideoFile;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Views are inflated with attachToRoot false because RecyclerView attaches item views
        // itself.
        switch (viewType) {
            case TYPE_TAKE_CAMERA:
                // Both capture types share one layout; the boolean picks the icon and the callback
                // inside CameraViewHolder.
                return new CameraViewHolder(inflater.inflate(R.layout.item_select_camera, parent, false), false);
            case TYPE_TAKE_VIDEO:
                return new CameraViewHolder(inflater.inflate(R.layout.item_select_camera, parent, false), true);
            case TYPE_REQUEST_PERMISSION:
                View v = inflater.inflate(R.layout.item_slelect_requestpermission, parent, false);
                // With only one kind shown, or neither, the request tile is narrowed to screen
                // width minus 160dp. For example, a 1080 px wide screen where dp2Px(160) gives 480
                // yields 600 px.
                if (!showVideoFile || !showImageFile) { // 只显示视频或只显示图片
                    RecyclerView.LayoutParams params = ((RecyclerView.LayoutParams) v.getLayoutParams());
                    params.width = DisplayUtil.getScreenWidthPixel() - DisplayUtil.dp2Px(160.0f);
                    v.setLayoutParams(params);
                }
                return new RequestPermissionViewHolder(v);
            case TYPE_IMAGE:
                View imageView = inflater.inflate(R.layout.item_select_image, parent, false);
                return new ImageHolder(imageView);
            case TYPE_VIDEO:
                View videoView = inflater.inflate(R.layout.item_select_video, parent, false);
                return new VideoHolder(videoView);
            default:
        }
        // Any view type other than the five codes gives null.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position, List<Object> payloads) {
        // An empty payload list means a full rebind, which the base class forwards to the
        // two-argument onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object obj : payloads) {
                // Only the "selection" payload is handled. Other payloads do nothing and do not
                // trigger a full rebind.
                if (obj.equals("selection")) {
                    final int type = getItemViewType(position);
                    switch (type) {
                        case SelectImageAdapter.TYPE_IMAGE:
                            // Uses the same offset as getItemViewType: two leading tiles when both
                            // kinds are shown, one otherwise. For example, with both shown,
                            // position 4 reads imageFiles[2].
                            boolean select = imageFiles.get(showImageFile && showVideoFile ? position - 2 : position - 1).click;
                            final ImageHolder imageHolder = (ImageHolder) holder;
                            setSelectAnimator(imageHolder.image, imageHolder.check, select);
                            break;
                        case SelectImageAdapter.TYPE_VIDEO:
                            boolean videoSelect = imageFiles.get(showImageFile && showVideoFile ? position - 2 : position - 1).click;
                            final VideoHolder videoHolder = (VideoHolder) holder;
                            // Video tiles scale their whole layout rather than the thumbnail.
                            setSelectAnimator(videoHolder.layout, videoHolder.check, videoSelect);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final int type = getItemViewType(position);
        switch (type) {
            case TYPE_IMAGE:
                final ImageHolder imageHolder = (ImageHolder) holder;
                ImageFile imageFile = imageFiles.get(showImageFile && showVideoFile ? position - 2 : position - 1);
                // A null pattern and node leave the tile enabled at full alpha.
                imageHolder.displayImage(context, imageFile.path, R.drawable.ic_default, null, null);
                // Applies the stored selection without animation, so a reused holder jumps
                // straight to this file's state.
                setSelectState(imageHolder.image, imageHolder.check, imageFile.click);
                // The callback reports this bind's adapter position, which counts the leading
                // capture tiles; it is not an imageFiles index.
                RxViewUtil.clicks(imageHolder.itemView)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (clickListener != null) {
                                    clickListener.imageClick(imageHolder.image, position);
                                }
                            }
                        });
                break;
            case TYPE_VIDEO:
                final VideoHolder videoHolder = (VideoHolder) holder;
                ImageFile videoFile = imageFiles.get(showImageFile && showVideoFile ? position - 2 : position - 1);
                // Passing disable false and a null pattern keeps the tile enabled with its cover
                // hidden; the file name only matters when a pattern is given.
                videoHolder.bind(context, videoFile.path, videoFile.duration, videoFile.click, false, null, videoFile.name);
                RxViewUtil.clicks(videoHolder.itemView)
                        .subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                if (clickListener != null) {
                                    clickListener.imageClick(videoHolder.image, position);
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Hands the thumbnail to ImageLoader.glideClear before the holder is reused for another
        // file.
        if (holder instanceof ImageHolder) {
            ImageLoader.glideClear(context, ((ImageHolder) holder).image);
        } else if (holder instanceof VideoHolder) {
            ImageLoader.glideClear(context, ((VideoHolder) holder).image);
        }
    }

    /**
     * Both kinds with permission gives files + 2 (2 for a null list), and without permission gives
     * 3: two capture tiles and the request tile. Otherwise, permission gives files + 1, or 2 when
     * neither kind is shown, and no permission gives 2. For example, 10 files with both kinds and
     * permission gives 12 items.
     */
    @Override
    public int getItemCount() {
        if (showVideoFile && showImageFile) {
            // 有空间读写权限     可显示   图片  +  相机 + 视频
            if (hasPermission) {
                if (showImageFile && showVideoFile) {
                    return imageFiles != null ? imageFiles.size() + 2 : 2;
                } else {
                    return imageFiles != null ? imageFiles.size() + 1 : 1;
                }
                // 无空间读写权限    固定显示   2个图标  +  请求读写权限二级页面
            } else {
                return 3;
            }
        } else { // 能显示视频或者能显示图片
            // 有空间读写权限     可显示   图片  +  相机
            if (hasPermission) {
                if (showVideoFile || showImageFile) {
                    return imageFiles != null ? imageFiles.size() + 1 : 1;
                } else {
                    // 不显示视频也不显示图片
                    return 2;
                }
                // 无空间读写权限    固定显示   相机 + 请求读写权限二级页面
            } else {
                return 2;
            }
        }
    }

    /**
     * A permission change alters the count and the type of nearly every position, so the whole
     * data set is refreshed.
     */
    public void setHasPermission(boolean hasPermission) {
        this.hasPermission = hasPermission;
        notifyDataSetChanged();
    }


    /**
     * Must match getItemCount case by case; positions past the capture tiles read imageFiles to
     * choose between the image and video tile.
     */
    @Override
    public int getItemViewType(int position) {
        if (showImageFile && showVideoFile) {
            if (!hasPermission) {
                if (position == 0) {
                    return TYPE_TAKE_CAMERA;
                } else if (position == 1) {
                    return TYPE_TAKE_VIDEO;
                } else {
                    // Without permission, every position after the two capture tiles is the
                    // request tile; getItemCount gives exactly one.
                    return TYPE_REQUEST_PERMISSION;
                }
            } else {
                if (position == 0) {
                    return TYPE_TAKE_CAMERA;
                } else if (position == 1) {
                    return TYPE_TAKE_VIDEO;
                } else {
                    // Each file's own isVideo flag picks the tile type, so images and videos can
                    // be mixed in one list.
                    ImageFile imageFile = imageFiles.get(position - 2);
                    if (!imageFile.isVideo) {
                        return TYPE_IMAGE;
                    } else {
                        return TYPE_VIDEO;
                    }
                }
            }
        } else {
            if (!hasPermission) {
                if (position == 0) {
                    // With a single kind shown, the lone capture tile is the photo camera when
                    // images are shown and video capture otherwise.
                    return showImageFile ? TYPE_TAKE_CAMERA : TYPE_TAKE_VIDEO;
                } else {
                    return TYPE_REQUEST_PERMISSION;
                }
            } else {
                if (showVideoFile || showImageFile) {
                    if (position == 0) {
                        return showImageFile ? TYPE_TAKE_CAMERA : TYPE_TAKE_VIDEO;
                    } else {
                        ImageFile imageFile = imageFiles.get(position - 1);
                        if (!imageFile.isVideo) {
                            return TYPE_IMAGE;
                        } else {
                            return TYPE_VIDEO;
                        }
                    }
                } else {
                    // With neither kind shown, both capture tiles appear and no files are read.
                    if (position == 0) {
                        return TYPE_TAKE_CAMERA;
                    } else {
                        return TYPE_TAKE_VIDEO;
                    }
                }
            }
        }
    }

    /**
     * Animates only when either axis differs from the target, so a view already at that scale is
     * left alone. The duration is the platform's short animation time.
     */
    public void scaleView(View v, float scale) {
        // If the object is not already shrunken down, simply run the animation
        if (v.getScaleX() != scale || v.getScaleY() != scale) {
            long duration = v.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
            v.animate().scaleX(scale).scaleY(scale)
                    .setDuration(duration)
                    .start();
        }
    }

    /**
     * Animated counterpart of setSelectState, used for "selection" payloads. Selected views shrink
     * to 0.8 and show the check box; unselected views return to 1.0 and hide it as INVISIBLE,
     * which keeps its space. The check box call passes true where setSelectState passes false.
     */
    private void setSelectAnimator(View v, CircleCheckBox checkBox, boolean checked) {
        checkBox.setChecked(checked, true);
        if (checked) {
            scaleView(v, 0.8f);
            checkBox.setVisibility(View.VISIBLE);
        } else {
            scaleView(v, 1.0f);
            checkBox.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Instant version used on full binds; setting the scale directly means no animation from the
     * previous item carries over.
     */
    private static void setSelectState(View v, CircleCheckBox checkBox, boolean checked) {
        if (checked) {
            v.setScaleX(0.8f);
            v.setScaleY(0.8f);
            checkBox.setChecked(true, false);
            checkBox.setVisibility(View.VISIBLE);
        } else {
            v.setScaleX(1.0f);
            v.setScaleY(1.0f);
            checkBox.setChecked(false, false);
            checkBox.setVisibility(View.INVISIBLE);
        }
    }

    public void setClickListener(SelectImageClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callbacks the holders dispatch. imageClick serves both image and video tiles and receives
     * the tapped thumbnail view and the adapter position.
     */
    public interface SelectImageClickListener {
        void cameraClick();
        void imageClick(View v, int position);
        void videoClick();
        void requestPermissionClick();
    }

    /**
     * Static, so it cannot reach the adapter's listener; its tap is wired in onBindViewHolder
     * instead.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public CircleCheckBox check;

        public ImageHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void displayImage(Context context, String path) {
            // Loads the thumbnail URL from QiNiuUtil rather than the raw path.
            ImageLoader.displayRoundImageWithGlide(context, QiNiuUtil.getThumbUrl(path), 8, image);
        }

        public void displayImage(Context context, String path, int defaultResourceId, String pattern, Node node) {
            ImageLoader.displayRoundImageWithGlide(context, QiNiuUtil.getThumbUrl(path), defaultResourceId, 8, image);
            // The tile is enabled only when a non-empty pattern and a node are both given and the
            // node name without its extension matches the pattern. With no pattern or no node, it
            // is always enabled.
            if (!TextUtils.isEmpty(pattern) && node != null) {
                boolean validFile = PatternUtils.patternCompile(pattern, FileUtil.getFileNameWithoutExtension(node.node_name));
                itemView.setEnabled(validFile);
            } else {
                itemView.setEnabled(true);
            }
            // Alpha follows the enabled state just set, so disabled tiles are dimmed to half.
            if (itemView.isEnabled()) {
                itemView.setAlpha(1.0f);
            } else {
                itemView.setAlpha(0.5f);
            }
        }
    }

    /**
     * Static like ImageHolder; the adapter wires its tap in onBindViewHolder.
     */
    public static class VideoHolder  extends RecyclerView.ViewHolder {
        public ImageView image;
        public CircleCheckBox check;
        public DrawableBoundsTextView tv_duration;
        public ConstraintLayout layout;
        public View cover;

        public VideoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        // The flag is not used.
        public VideoHolder(View view, boolean flag) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void displayImage(Context context, String url) {
            // Passes the URL unchanged, unlike ImageHolder, which first converts the path to a
            // thumbnail URL.
            ImageLoader.displayRoundImageWithGlide(context, url, R.drawable.ic_default, 8, image);
        }

        public void displayImage(Context context, String url, int defaultResId) {
            ImageLoader.displayRoundImageWithGlide(context, url, defaultResId, 8, image);
        }

        /**
         * canSelect is the selected state. disable forces the tile off and shows the cover;
         * otherwise enablement follows the pattern match on fileName. The duration label shows
         * only durations above zero and is cleared otherwise.
         */
        public void bind(Context context, String imageUrl, long duration, boolean canSelect, boolean disable, String pattern, String fileName) {
            displayImage(context, imageUrl);
            // Zero or negative durations clear the label, so a reused holder never keeps the
            // previous video's time.
            if (duration > 0) {
                tv_duration.setText(DateUtil.durationToTime(duration));
            } else {
                tv_duration.setText("");
            }
            // Selection scales the layout, the same view the payload path animates.
            setSelectState(layout, check, canSelect);
            if (disable) { //禁止选择
                itemView.setEnabled(false);
                cover.setVisibility(View.VISIBLE);
            } else {
                // The match needs both a pattern and a file name; if either is empty, the tile
                // stays enabled.
                if (!TextUtils.isEmpty(pattern) && !TextUtils.isEmpty(fileName)) {
                    boolean validFile = PatternUtils.patternCompile(pattern, FileUtil.getFileNameWithoutExtension(fileName));
                    itemView.setEnabled(validFile);
                } else {
                    itemView.setEnabled(true);
                }
                cover.setVisibility(View.GONE);
            }
            // Runs after both branches, so a forced disable and a failed match are both dimmed to
            // half alpha.
            if (itemView.isEnabled()) {
                itemView.setAlpha(1.0f);
            } else {
                itemView.setAlpha(0.5f);
            }


        }
    }

    /**
     * Non-static, so its tap handler reads the adapter's current clickListener when tapped, not
     * when created.
     */
    public class CameraViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public CameraViewHolder(View view, boolean isVideo) {
            super(view);
            ButterKnife.bind(this, view);
            if (isVideo) {
                image.setImageResource(R.drawable.ic_take_video_src);
            } else {
                image.setImageResource(R.drawable.ic_take_photo_src);
            }
            // Subscribed once when the holder is created; isVideo decides between videoClick and
            // cameraClick.
            RxViewUtil.clicks(view)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (clickListener != null) {
                                if (isVideo) {
                                    clickListener.videoClick();
                                } else {
                                    clickListener.cameraClick();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Non-static for the same reason as CameraViewHolder. Only the label is clickable, not the
     * whole tile.
     */
    public class RequestPermissionViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_request;

        public RequestPermissionViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            RxViewUtil.clicks(tv_request)
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            if (clickListener != null) {
                                clickListener.requestPermissionClick();
                            }
                        }
                    });
        }
    }

}
