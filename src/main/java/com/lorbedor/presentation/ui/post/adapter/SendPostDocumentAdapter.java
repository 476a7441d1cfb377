/*
 * Shows a list of IPostDoc items as rows with a file-type icon, the file name, an upload progress
 * label and a delete button. The adapter inflates item_send_document for each holder, gives it the
 * listener at creation, and binds the item at each position. Taps on the delete button and on the
 * row body go to OnDocumentItemClickListener with only the row's layout position.
 */
package com.lorbedor.presentation.ui.post.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.post.model.IPostDoc;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.FileUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class SendPostDocumentAdapter extends RecyclerView.Adapter<SendPostDocumentAdapter.DocumentViewHolder> {
    private LayoutInflater mInflater;
    private OnDocumentItemClickListener mOnDocumentItemClickListener;
    private ArrayList<IPostDoc> mPostDocList;
    private Context mContext;

    /**
     * Both callbacks receive only the layout position at tap time, so the listener has to map it
     * back to the item in the list it handed to the adapter.
     */
    public interface OnDocumentItemClickListener {
        void onDelDocClick(int position);

        void docFileClick(int position);
    }

    public SendPostDocumentAdapter(Context context, ArrayList<IPostDoc> list) {
        mContext = context;
        // Kept by reference; additions or removals made by the caller show after a notify call.
        mPostDocList = list;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DocumentViewHolder viewHolder = new DocumentViewHolder(mInflater.inflate(R.layout.item_send_document, parent, false));
        // The listener is copied into the holder only here, so setOnDocumentItemClickListener must
        // be called before rows are first created.
        viewHolder.setDocumentItemClickListener(mOnDocumentItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        holder.bind(mPostDocList.get(position));
    }

    @Override
    public int getItemCount() {
        return mPostDocList.size();
    }

    public void setOnDocumentItemClickListener(OnDocumentItemClickListener listener) {
        mOnDocumentItemClickListener = listener;
    }


    public static class DocumentViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        ImageView mIvDocIcon;
        TextView mTvDocName;
        TextView mTvUploadProgress;
        ImageView mIvDel;
        LinearLayout mLayout;
        private OnDocumentItemClickListener mDocumentItemClickListener;

        public DocumentViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        public void setDocumentItemClickListener(OnDocumentItemClickListener listener) {
            mDocumentItemClickListener = listener;
        }

        void bind(IPostDoc postDoc) {
            // The delete tap and the row tap are told apart only by which callback fires; neither
            // passes the bound item.
            RxViewUtil.clicks(mIvDel).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mDocumentItemClickListener != null)
                        mDocumentItemClickListener.onDelDocClick(getLayoutPosition());
                }
            });

            RxViewUtil.clicks(mLayout).subscribe(new Action1<Void>() {
                @Override
                public void call(Void aVoid) {
                    if (mDocumentItemClickListener != null)
                        mDocumentItemClickListener.docFileClick(getLayoutPosition());
                }
            });

            // Progress is hidden once the upload status is 1 or the percent reaches 1; otherwise
            // the label shows the percent times 100 cast to int, e.g. 0.456 shows 45.
            if (postDoc.getUploadStatus() == 1 || (postDoc.getPercent() >= 1)) {
                mTvUploadProgress.setVisibility(View.GONE);
            } else {
                mTvUploadProgress.setVisibility(View.VISIBLE);
                mTvUploadProgress.setText(mContext.getString(R.string.percent_format, (int) (postDoc.getPercent() * 100)));
            }

            // The name is set before the icon because the icon for most items is chosen from this
            // same file name.
            mTvDocName.setText(postDoc.getFileName());
            // Only a PostDocFromKnowledge whose mType is 1 gets the shared-folder icon; every
            // other item, from knowledge or not, gets the icon FileUtil picks from its file name.
            if (postDoc instanceof PostDocFromKnowledge) {
                if (((PostDocFromKnowledge) postDoc).mType == 1) {
                    mIvDocIcon.setImageResource(R.drawable.ic_knowledge_share_folder);
                } else {
                    mIvDocIcon.setImageResource(FileUtil.getFileTypeImgRes(postDoc.getFileName()));
                }
            } else {
                mIvDocIcon.setImageResource(FileUtil.getFileTypeImgRes(postDoc.getFileName()));
            }

        }
    }
}
