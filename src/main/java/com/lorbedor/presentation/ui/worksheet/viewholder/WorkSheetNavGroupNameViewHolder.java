/*
 * Renders one row of the worksheet navigation group list: a name, or the group's full path with
 * search matches coloured, a colour swatch, an arrow into the next level and a count. The
 * constructor inflates the row, binds its views and wires two click streams that report the row's
 * layout position to the adapter's listener. bind refills every view from a
 * WorkSheetNavGroupShowName on each reuse, and each of its branches sets the name, arrow, swatch
 * and count, so a recycled row never keeps values from its previous group.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetNavGroupShowName;
import com.lorbedor.presentation.ui.worksheet.adapter.WorkSheetNavGroupNameAdapter;
import com.lorbedor.presentation.util.imageloader.ImageUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Holds the views of one navigation group row; the click wiring is done once per holder, while the
 * content changes with every bind call.
 */
public class WorkSheetNavGroupNameViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.ll_right_arrow)
    LinearLayout mLlRightArrow;
    @BindView(R.id.rl_bg)
    RelativeLayout mRlBg;
    @BindView(R.id.tv_count)
    TextView mTvCount;
    @BindView(R.id.view_option_color)
    View mViewOptionColor;
    /**
     * Supplied by the caller and used only to parse the JSON path list in bind.
     */
    private final Gson mGson;

    /**
     * The listener may be null; both click handlers check it before calling.
     */
    public WorkSheetNavGroupNameViewHolder(
            ViewGroup parent,
            final WorkSheetNavGroupNameAdapter.OnGroupItemClickListenter onRecyclerItemClickListener,
            Gson gson
    ) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_worksheet_view_nav_group, parent, false));
        ButterKnife.bind(this, itemView);
        mGson = gson;
        // The position is read with getLayoutPosition at click time rather than captured here, so
        // the callback stays correct after the holder is rebound to another row.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemDetailClick(itemView, getLayoutPosition());
                }
            }
        });
        // A tap on the arrow goes to onItemNextLevelClick, apart from the whole-row tap that goes
        // to onItemDetailClick.
        RxViewUtil.clicks(mLlRightArrow).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemNextLevelClick(mLlRightArrow, getLayoutPosition());
                }
            }
        });
    }

    /**
     * A group with a non-empty path, stored as a JSON array of strings, is shown as its segments
     * joined by " / "; otherwise, or when the path parses to nothing, the plain name is shown.
     */
    public void bind(WorkSheetNavGroupShowName group, String searchKey) {
        if (!TextUtils.isEmpty(group.path)) {
            ArrayList<String> paths = new ArrayList<>();
            try {
                Type type = new TypeToken<ArrayList<String>>() {
                }.getType();
                // A malformed path is logged and leaves paths as the empty list, and a JSON null
                // yields null; both fall through to showing group.name.
                paths = mGson.fromJson(group.path, type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (paths != null && paths.size() > 0) {
                SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
                int pathIndex = 0;
                for (String path : paths) {
                    // The index decides whether a " / " separator follows this segment; for
                    // ["A","B","C"] the text becomes "A / B / C".
                    int index = pathIndex++;
                    // With a search key, every case-insensitive match in the segment is coloured
                    // blue_lorbedor; without one the segment is appended as plain text.
                    if (!TextUtils.isEmpty(searchKey)) {
                        try {
                            SpannableString spannableString = new SpannableString(path);
                            // start marks where the next search begins, so matches never overlap
                            // and each is found once.
                            int start = 0;
                            // The loop runs at most path.length() times. For path "abab" and key
                            // "ab": pass one finds 0 and colours 0..2, pass two searches from 2
                            // and colours 2..4, later passes search the empty or short rest and
                            // find nothing.
                            for (int i = 0; i < path.length(); i++) {
                                int findIndex = path.toLowerCase().substring(start, path.length()).indexOf(searchKey.toLowerCase());
                                if (findIndex >= 0) {
                                    // findIndex is relative to the substring, so adding start
                                    // turns it back into a position within the whole segment.
                                    int endIndex = findIndex + start;
                                    spannableString.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), endIndex, endIndex + searchKey.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    start = endIndex + searchKey.length();
                                } else {
                                    start = path.length() - 1;
                                }
                            }
                            stringBuilder.append(spannableString);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        stringBuilder.append(path);
                    }
                    if (index < paths.size() - 1) {
                        stringBuilder.append(" / ");
                    }
                }
                mTvName.setText(stringBuilder);
            } else {
                mTvName.setText(group.name);
            }
        } else {
            mTvName.setText(group.name);
        }
        // The arrow, and with it the next-level click, is shown only for groups that have
        // children.
        mLlRightArrow.setVisibility(group.hasChildren ? View.VISIBLE : View.GONE);
        // An unparseable colour string is logged and the swatch keeps whatever colour it had
        // before.
        if (!TextUtils.isEmpty(group.optionColor)) {
            try {
                ImageUtil.changeDrawableColor(mViewOptionColor.getBackground(), Color.parseColor(group.optionColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Without an option colour the swatch is painted white, which also clears a colour
            // left from an earlier bind.
            ImageUtil.changeDrawableColor(mViewOptionColor.getBackground(), ResUtil.getColorRes(R.color.white));
        }
        mTvCount.setText(group.count);
    }
}
