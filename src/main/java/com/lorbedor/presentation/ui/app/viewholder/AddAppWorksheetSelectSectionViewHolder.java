/*
 * Row holder for a section picker that inflates the section item layout, shows one AppSection's
 * name and styles the row as selected or not. bind stores the section that the click handler reads
 * later, so bind has to run before the row can be tapped. A tap sends only the row's layout
 * position to the listener, and only when the bound section is not already selected.
 */
package com.lorbedor.presentation.ui.app.viewholder;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorbedor.R;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.data.model.net.app.AppSection;
import com.lorbedor.presentation.ui.app.adapter.AddAppWorksheetSelectSectionAdapter;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import rx.functions.Action1;

public class AddAppWorksheetSelectSectionViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_name)
    TextView mTvName;
    private AppSection mAppSection;

    public AddAppWorksheetSelectSectionViewHolder(ViewGroup parent, AddAppWorksheetSelectSectionAdapter.OnSelectChangeListener onSelectChangeListener) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_app_worksheet_section, parent, false));
        ButterKnife.bind(this, itemView);
        RxViewUtil.clicks(itemView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Tapping a row that is already selected does nothing, so the listener only hears
                // about changes of selection.
                if (onSelectChangeListener != null && !mAppSection.isSelected) {
                    onSelectChangeListener.onSelectChange(getLayoutPosition());
                }
            }
        });
    }

    public void bind(AppSection appSection) {
        mAppSection = appSection;
        mTvName.setText(appSection.name);
        // Selected sections get white text on the blue shape and the rest get gray text on the
        // gray shape. Both properties are set on every bind, so a reused row never keeps the other
        // state's look.
        mTvName.setTextColor(ResUtil.getColorRes(appSection.isSelected ? R.color.white : R.color.text_gray_75));
        mTvName.setBackground(ResUtil.getDrawableRes(appSection.isSelected ? R.drawable.shape_add_app_wr_section_bg_blue : R.drawable.shape_add_app_wr_section_bg_gray));
    }
}
