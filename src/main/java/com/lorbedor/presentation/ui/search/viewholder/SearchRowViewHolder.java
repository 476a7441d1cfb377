/*
 * Displays one worksheet row found by search: its icon, a highlighted title, the sheet and app
 * names, and a highlighted matching value. bind records the row in mBoundRow before starting the
 * asynchronous icon load. The load callbacks compare against that field, so a result that arrives
 * after the holder has been rebound to another row is dropped. Clicks on the whole item go to the
 * listener with the holder's current position.
 */
package com.lorbedor.presentation.ui.search.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.data.model.net.search.SearchRow;
import com.lorbedor.presentation.util.app.HomeAppUtils;
import com.lorbedor.presentation.util.imageloader.ImageLoadGlideCallBack;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.StringUtil;

import rx.functions.Action1;

public class SearchRowViewHolder extends RecyclerView.ViewHolder {
    private final Context mContext;

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_row_name)
    TextView mTvRowName;
    @BindView(R.id.tv_sheet_app_name)
    TextView mTvSheetAppName;
    @BindView(R.id.tv_value)
    TextView mTvValue;
    /**
     * The row most recently passed to bind, compared by identity in the icon callbacks to tell
     * whether a result still belongs to the row on screen.
     */
    private SearchRow mBoundRow;

    public SearchRowViewHolder(ViewGroup viewGroup, final ActionListener mActionListenerImpl) {
        super(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_row, viewGroup, false));
        ButterKnife.bind(this, itemView);
        mContext = viewGroup.getContext();
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListenerImpl != null) {
                    mActionListenerImpl.onItemClick(getLayoutPosition());
                }
            }
        });
    }

    public void bind(final SearchRow searchRow, String key) {
        // Must be set before the load starts so the callbacks, whenever they run, see this row as
        // the current one.
        mBoundRow = searchRow;
        ImageLoader.displayImageWithGlide(mContext, searchRow.getIconUrl(), R.drawable.ic_default, new ImageLoadGlideCallBack() {
            @Override
            public void onSuccess(Bitmap resource) {
                if (mBoundRow != searchRow) {
                    return;
                }
                mIvIcon.setImageBitmap(resource);
                // The icon is tinted only when the row has a color and its icon is not a custom
                // one; for example, color "#FF0000" tints a standard icon red, while an empty
                // color leaves it as loaded. Color.parseColor throws on a malformed color string.
                if (!TextUtils.isEmpty(searchRow.getColor()) && !HomeAppUtils.isCustomIcon(searchRow.getIconUrl())) {
                    ImageUtil.changeImageColor(mIvIcon, Color.parseColor(searchRow.getColor()));
                }
            }

            // On failure the default icon is shown, so a recycled holder does not keep the previous
            // row's icon. A late result for a row the holder no longer shows is ignored.
            @Override
            public void onFailed() {
                if (mBoundRow == searchRow) {
                    mIvIcon.setImageResource(R.drawable.ic_default);
                }
            }
        });
        // formatSmartSearchResult gets the search key with the title, the same way as with the
        // value below.
        mTvRowName.setText(StringUtil.formatSmartSearchResult(searchRow.getFormatTitle(), key));
        // Joined with a middle dot, so a row shows as "name · appName".
        mTvSheetAppName.setText(searchRow.getName() + " \u00b7 " + searchRow.getAppName());
        mTvValue.setText(StringUtil.formatSmartSearchResult(searchRow.getValue(), key));
    }
}
