/*
 * Shows one delegation entry in a RecyclerView row. The constructor inflates the row and binds its
 * views, and bind fills them again from a DelegationListEntity each time the row is reused.
 * Whether a start date exists and how it compares with the current minute decide the label and
 * time text, and getDateTime cuts timestamps down to minute precision. The trustee avatar loads
 * asynchronously, and mAvatarUrl guards it against the row being recycled. A tap on the finish
 * button passes the bound entity to the adapter's listener.
 */
package com.lorbedor.presentation.ui.workflow.adapter.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.data.model.net.workflow.DelegationListEntity;
import com.lorbedor.presentation.ui.workflow.adapter.DelegateListAdapter;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DelegateListViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.item_title)
    TextView tvTitle;
    @Bind(R.id.item_head_img)
    RoundedImageView cvHeadImage;
    @Bind(R.id.item_name)
    TextView tvName;
    @Bind(R.id.item_deletagiontime)
    TextView tvDelegationTime;
    @Bind(R.id.tv_dead_line)
    TextView tvDeadLine;
    @Bind(R.id.btn_finish)
    Button btnFinish;

    /**
     * May be null; the click handler checks it before every call.
     */
    private DelegateListAdapter.OnItemClickListener mListener;
    private Context context;
    /**
     * Avatar URL requested by the most recent bind. The async callbacks compare their own URL with
     * it so a recycled row never shows the previous entity's picture.
     */
    private String mAvatarUrl;

    public DelegateListViewHolder(ViewGroup parent, DelegateListAdapter.OnItemClickListener listener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delegate_list, parent, false));
        // Must come after super() has inflated itemView, because the views are looked up inside
        // it; the bound fields stay null until this line runs.
        ButterKnife.bind(this, itemView);
        context = parent.getContext();
        mListener = listener;
    }

    public void bind(DelegationListEntity entity) {
        tvTitle.setText(entity.getCompanyName());
        // getTrustee() is dereferenced with no null check, here and again for the avatar below.
        tvName.setText(entity.getTrustee().getFullName());
        // Both sides are compared in the "yyyy-MM-dd HH:mm" pattern, with the current time
        // formatted to the minute. Only a non-empty start date for which compareTime returns a
        // positive value leads to the range branch.
        if (!TextUtils.isEmpty(entity.getStartDate()) && DateUtil.compareTime(entity.getStartDate(), DateUtil.getStrCurrentTime("yyyy-MM-dd HH:mm"), "yyyy-MM-dd HH:mm") > 0) {
            // The label means "delegation time", and the text shows start ~ end, each trimmed by
            // getDateTime.
            tvDeadLine.setText("委托时间");
            tvDelegationTime.setText(getDateTime(entity.getStartDate()) + " ~ " + getDateTime(entity.getEndDate()));
        } else {
            // Any other case, including an empty or null start date, gets the "deadline" label and
            // the end time alone.
            tvDeadLine.setText("截止时间");
            tvDelegationTime.setText(getDateTime(entity.getEndDate()));
        }
        // Glide loads asynchronously; results are applied only if they belong to the current bind.
        // The image is cleared first and stays cleared on failure.
        final String avatar = entity.getTrustee().getAvatar();
        mAvatarUrl = avatar;
        cvHeadImage.setImageDrawable(null);
        ImageLoader.displayImageWithGlide(context, avatar, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (TextUtils.equals(avatar, mAvatarUrl)) {
                    cvHeadImage.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onFailed() {
                if (TextUtils.equals(avatar, mAvatarUrl)) {
                    cvHeadImage.setImageDrawable(null);
                }
            }
        });
        // The lambda captures this bind's entity, so a tap reports the item currently shown. When
        // mListener is null the tap is ignored.
        RxViewUtil.clicks(btnFinish).subscribe(aVoid -> {
           if(mListener != null) {
               mListener.onFinishBtnListener(entity);
           }
        });
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" and formats the result as "yyyy-MM-dd HH:mm", dropping the
     * seconds. Empty or null input comes back unchanged. So does any text the parser rejects, such
     * as a value already lacking seconds, because the pattern requires ":ss".
     */
    private String getDateTime(String datetime) {
        if (!TextUtils.isEmpty(datetime)) {
            try {
                SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = parser.parse(datetime);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                return formatter.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return datetime;
    }
}
