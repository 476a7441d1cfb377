/*
 * Displays one search hit in a multi-level list. The constructor inflates the row, binds its name
 * view and forwards whole-row taps. bind turns the entity's JSON path into one line of segments
 * separated by " / " and tints matches of the search text. The Gson instance is created once per
 * holder and reused on every bind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.worksheet.WorksheetRecordListEntity;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.util.ArrayList;

import rx.functions.Action1;

public class MultipleLevelSearchDataViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;

    private final Gson mGson;

    public MultipleLevelSearchDataViewHolder(ViewGroup parent, final OnRecyclerItemClickListener onRecyclerItemClickListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_level_search_data, parent, false));
        ButterKnife.bind(this, itemView);
        mGson = new Gson();
        // The tap handler is attached once per holder and reads the position when the tap happens,
        // so a recycled holder reports its current row; taps are ignored when no listener was
        // given.
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (onRecyclerItemClickListener != null) {
                    onRecyclerItemClickListener.onItemClick(itemView, getLayoutPosition());
                }
            }
        });
    }

    /**
     * Builds the path text as segments joined by " / ", tinting every occurrence of input in each
     * segment. If mPath is empty or parses to no segments, the view's text is cleared.
     */
    public void bind(WorksheetRecordListEntity entity, String input) {
        // Clearing first keeps a recycled holder from showing the previous row's text when this
        // path is empty or unreadable.
        mTvName.setText("");
        if (!TextUtils.isEmpty(entity.mPath)) {
            ArrayList<String> strings = new ArrayList<>();
            try {
                // mPath must hold a JSON array of strings such as ["A","B"]; if parsing throws,
                // strings stays the empty list created above.
                strings = mGson.fromJson(entity.mPath, new TypeToken<ArrayList<String>>() { }.getType());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (strings != null && strings.size() > 0) {
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                int index = -1;
                for (String string : strings) {
                    // Position of the current segment, counted per element so duplicate
                    // segments each get their own position.
                    index++;
                    if (!TextUtils.isEmpty(input)) {
                        // If anything in this block throws, the segment's text is left out while
                        // the separator below is still appended.
                        try {
                            //全黑色
                            SpannableString styledContent = new SpannableString(string);
                            //黑色中的蓝色字体
                            int lastIndex = 0;

                            for (int i = 0; i < string.length(); i++) {
                                // Each search starts at lastIndex, so matches never overlap, and
                                // indexOf makes them case-sensitive; for "abab" with input "ab",
                                // the first pass tints 0–2 and moves lastIndex to 2, the second
                                // tints 2–4, and later passes find nothing.
                                int keyIndex = string.substring(lastIndex, string.length()).indexOf(input);
                                if (keyIndex >= 0) {
                                    keyIndex += lastIndex;
                                    styledContent.setSpan(new ForegroundColorSpan(ResUtil.getColorRes(R.color.blue_lorbedor)), keyIndex, keyIndex + input.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    lastIndex = keyIndex + input.length();
                                } else {
                                    lastIndex = string.length() - 1;
                                }
                            }
                            spannableStringBuilder.append(styledContent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        spannableStringBuilder.append(string);
                    }
                    // Adds the separator only between segments, so ["A","B","C"] shows as "A / B /
                    // C".
                    if (index < strings.size() - 1) {
                        spannableStringBuilder.append(" / ");
                    }
                }
                mTvName.setText(spannableStringBuilder);
            }
        }
    }
}
