/*
 * Shows knowledge nodes as selectable rows, choosing one of three row layouts per node from its
 * file name: picture, video, or everything else, including folders. A full bind draws the icon or
 * thumbnail and the selected state without animation. Normal rows also get an enabled or dimmed
 * state from the OCR mode or the file-name filter. A bind with the "selection" payload only
 * animates the check mark and scale. Each tap on a row goes to the listener set through
 * setClickListener, with that row's node.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.knowledge.adapter.KCNodeAdapter;
import com.lorbedor.presentation.util.app.PatternUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.custom.CircleCheckBox;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class SelectKnowledgeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    /**
     * Stored as given; item count, view types and binds all index into it by adapter position.
     */
    private ArrayList<Node> nodes;
    private LayoutInflater inflater;
    /**
     * View type codes returned by getItemViewType and switched on when creating and binding
     * holders.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;
    private KCNodeAdapter.OnNodeClickListener clickListener;

    /**
     * When true, normal rows stay enabled only for files the OCR control accepts and are covered
     * otherwise; when false, the file-name filter decides instead.
     */
    private boolean mIsSelectOcrControl;
    private WorksheetTemplateControl mOcrControl;
    private String mFilterRegx; //文件格式过滤正则表达式

    public SelectKnowledgeAdapter(Context context, ArrayList<Node> nodes) {
        this.context = context;
        this.nodes = nodes;
        this.inflater = LayoutInflater.from(context);
    }

    public SelectKnowledgeAdapter(Context context, ArrayList<Node> nodes, String filterRegx) {
        this.context = context;
        this.nodes = nodes;
        this.mFilterRegx = filterRegx;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * With no payloads this falls back to the full bind. With the "selection" payload it only
     * animates the check and scale to the node's current isSelected, so the thumbnail is not
     * reloaded. Any other payload object is ignored.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            for (Object p : payloads) {
                if (p.equals("selection")) {
                    boolean isCheck = nodes.get(position).isSelected;
                    switch (getItemViewType(position)) {
                        case TYPE_NORMAL:
                            ViewHolder normalHolder = (ViewHolder) holder;
                            setSelectAnimator(normalHolder.layout, normalHolder.check, isCheck);
                            break;
                        case TYPE_IMAGE:
                            SelectImageAdapter.ImageHolder imageHolder = (SelectImageAdapter.ImageHolder) holder;
                            setSelectAnimator(imageHolder.image, imageHolder.check, isCheck);
                            break;
                        case TYPE_VIDEO:
                            SelectImageAdapter.VideoHolder videoHolder= (SelectImageAdapter.VideoHolder) holder;
                            setSelectAnimator(videoHolder.layout, videoHolder.check, isCheck);
                            break;
                    }
                }
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_NORMAL:
            default:
                return new ViewHolder(inflater.inflate(R.layout.item_select_knowledge, parent, false));
            case TYPE_IMAGE:
                return new SelectImageAdapter.ImageHolder(inflater.inflate(R.layout.item_select_image, parent, false));
            case TYPE_VIDEO:
                return new SelectImageAdapter.VideoHolder(inflater.inflate(R.layout.item_select_video, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final Node node = nodes.get(position);
        switch (getItemViewType(position)) {
            case TYPE_NORMAL:
                ViewHolder normalHolder = (ViewHolder) holder;
                normalHolder.bind(node, position, mIsSelectOcrControl, mOcrControl, mFilterRegx);
                break;
            case TYPE_IMAGE:
                SelectImageAdapter.ImageHolder imageHolder = (SelectImageAdapter.ImageHolder) holder;
                // Image rows are drawn by SelectImageAdapter's holder and then given the static
                // selected state.
                imageHolder.displayImage(context, node.file_path, R.drawable.ic_default, mFilterRegx, node);
                setSelectState(imageHolder.image, imageHolder.check, node.isSelected, mFilterRegx);
                break;
            case TYPE_VIDEO:
                SelectImageAdapter.VideoHolder videoHolder = (SelectImageAdapter.VideoHolder) holder;
                // duration is multiplied by 1000 and truncated to int; for example, 2.5 is passed
                // as 2500.
                videoHolder.bind(context, node.thumbnail, (int) (node.duration * 1000.0), node.isSelected, mIsSelectOcrControl, mFilterRegx, node.node_name);
                RxViewUtil.clicks(videoHolder.itemView).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        if (clickListener != null) {
                            clickListener.onClick(node);
                        }
                    }
                });
                break;
        }
        
        // Each row type forwards taps with this position's node. The listener field is read at tap
        // time, so a listener set later still reaches rows that are already bound.
        RxViewUtil.clicks(holder.itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (clickListener != null) {
                    clickListener.onClick(node);
                }
            }
        });
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Image rows pass their image view to ImageLoader.glideClear when recycled, before the
        // holder is reused for another position.
        if (holder instanceof SelectImageAdapter.ImageHolder) {
            ImageLoader.glideClear(context, ((SelectImageAdapter.ImageHolder)holder).image);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_file)
        public TextView tv_file;
        @BindView(R.id.image)
        public ImageView image;
        @BindView(R.id.check)
        public CircleCheckBox check;
        @BindView(R.id.layout)
        public RelativeLayout layout;
        @BindView(R.id.view_cover)
        public View cover;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * Draws the node's name and icon, then decides whether the row is enabled. In OCR mode
         * only pictures stay enabled, or pictures and PDFs when the control's mEnumDefault is 3,
         * and other rows are covered. Outside OCR mode the filter is matched against the name
         * without its extension, and an empty filter enables every row.
         */
        public void bind(Node node, int position, boolean isSelectOcrControl, WorksheetTemplateControl ocrControl, String filterRegx) {
            tv_file.setText(node.node_name);
            // Files show a thumbnail for pictures or a type icon chosen from the name. For
            // folders, a visible_type of 1 gets the plain folder icon and any other value gets the
            // shared-folder icon.
            if(node.isFile()) {
                if(node.isPicture()) {
                    ImageLoader.displayThumbnail(context, node.file_path, image);
                } else {
                    image.setImageResource(FileUtil.getFileTypeImgRes(node.node_name));
                }
            } else {
                if (node.visible_type == 1) {
                    image.setImageResource(R.drawable.ic_knowledge_folder);
                } else {
                    image.setImageResource(R.drawable.ic_knowledge_share_folder);
                }
            }

            setSelectState(layout, check, node.isSelected, mFilterRegx);

            if (isSelectOcrControl) {
                if (ocrControl != null && ocrControl.mEnumDefault == 3) {
                    if (node.isPicture() || node.isPdf()) {
                        itemView.setEnabled(true);
                        cover.setVisibility(View.GONE);
                    } else {
                        itemView.setEnabled(false);
                        cover.setVisibility(View.VISIBLE);
                    }
                } else if (node.isPicture()) {
                    itemView.setEnabled(true);
                    cover.setVisibility(View.GONE);
                } else {
                    itemView.setEnabled(false);
                    cover.setVisibility(View.VISIBLE);
                }
            } else {
                // Only the result of PatternUtils.patternCompile decides the enabled state here,
                // and the cover is always hidden in this branch.
                if (!TextUtils.isEmpty(filterRegx)) {
                    boolean isValid = PatternUtils.patternCompile(filterRegx, FileUtil.getFileNameWithoutExtension(node.node_name));
                    itemView.setEnabled(isValid);
                } else {
                    itemView.setEnabled(true);
                }
                cover.setVisibility(View.GONE);
            }
            // Disabled rows draw at half opacity and enabled rows at full opacity.
            if (itemView.isEnabled()) {
                itemView.setAlpha(1f);
            } else {
                itemView.setAlpha(0.5f);
            }
        }


    }

    /**
     * Applies the selected look instantly. Selected views shrink to 80% and show a checked mark;
     * unselected views return to full size and hide the mark, which keeps its space because it is
     * INVISIBLE rather than GONE.
     */
    private void setSelectState(View image, CircleCheckBox check, boolean isSelected, String filterRegx) {
        if (isSelected) {
            image.setScaleX(0.8f);
            image.setScaleY(0.8f);
            check.setChecked(true, false);
            check.setVisibility(View.VISIBLE);
        } else {
            image.setScaleX(1f);
            image.setScaleY(1f);
            check.setChecked(false, false);
            check.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Animated form of setSelectState used for payload binds: the check animates and the view
     * scales over the platform's short animation time.
     */
    private void setSelectAnimator(View image, CircleCheckBox check, boolean isSelected) {
        check.setChecked(isSelected, true);
        if (isSelected) {
            scaleView(image, 0.8f);
            check.setVisibility(View.VISIBLE);
        } else {
            scaleView(image, 1f);
            check.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return nodes != null ? nodes.size() : 0;
    }

    /**
     * Pictures are checked before videos, so a name that both helpers accept becomes an image row.
     */
    @Override
    public int getItemViewType(int position) {
        Node node = nodes.get(position);
        if (FileUtil.isPicture(node.node_name)) {
            return TYPE_IMAGE;
        } else if (FileUtil.isVideo(node.node_name)) {
            return TYPE_VIDEO;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * Animates only when either axis differs from the target, so repeating a selection update on a
     * view that is already scaled does nothing.
     */
    public void scaleView(View view, float endScaleX) {
        if (view.getScaleX() != endScaleX || view.getScaleY() != endScaleX) {
            long shortAnimTime = view.getContext().getResources().getInteger(android.R.integer.config_shortAnimTime);
            view.animate().scaleX(endScaleX).scaleY(endScaleX).setDuration(shortAnimTime).start();
        }
    }

    /**
     * Rebinds all rows, because every normal row's enabled and cover state depends on this flag.
     */
    public void setIsOcrControl(boolean isOcrControl) {
        mIsSelectOcrControl = isOcrControl;
        notifyDataSetChanged();
    }

    public void setClickListener(KCNodeAdapter.OnNodeClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Does not notify, so bound rows keep their state until they rebind; calling this before
     * setIsOcrControl applies both at once.
     */
    public void setOcrControl(WorksheetTemplateControl ocrControl) {
        mOcrControl = ocrControl;
    }
}
