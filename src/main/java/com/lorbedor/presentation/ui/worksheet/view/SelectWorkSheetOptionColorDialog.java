/*
 * Shows a color picker dialog with no positive or negative buttons. It lists the fixed colors from
 * WorkSheetControlUtils.mOptionColors in a five-column grid and passes the option's current color
 * to the adapter. Tapping a cell writes that color into the given TaskProjectOption, hands the
 * same object to the callback if one was given, and closes the dialog.
 */
package com.lorbedor.presentation.ui.worksheet.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.data.model.net.task.TaskProjectOption;
import com.lorbedor.presentation.ui.worksheet.adapter.SelectWorkSheetOptionColorAdapter;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;

import java.util.ArrayList;
import java.util.Collections;

public class SelectWorkSheetOptionColorDialog extends MaterialDialog {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private ArrayList<String> mDataList = new ArrayList<>();
    private SelectWorkSheetOptionColorAdapter mAdapter;

    public SelectWorkSheetOptionColorDialog(@NonNull Context context, TaskProjectOption mCurrentProjectOption, SelectColorCallBack callBack) {
        super(new DialogBuilder(context)
                .showNegativeButton(false)
                .showPositiveButton(false)
                .customView(LayoutInflater.from(context).inflate(R.layout.dialog_select_worksheet_option_color, null), true)
                .title(R.string.select_color));
        // Binding has to wait until super has built the dialog, because getCustomView only returns
        // the inflated layout after that; until then mRecyclerView is null.
        ButterKnife.bind(this, getCustomView());

        // The click handler indexes this same list by adapter position, so the adapter and the
        // lookup must keep the same order.
        Collections.addAll(mDataList, WorkSheetControlUtils.mOptionColors);

        // Five columns per row, so twelve colors would fill rows of 5, 5 and 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        mAdapter = new SelectWorkSheetOptionColorAdapter(mDataList, mCurrentProjectOption.getColor());
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String color = mDataList.get(position);
                // The option is changed in place, so the caller's object gets the new color even
                // when callBack is null.
                mCurrentProjectOption.setColor(color);
                if (callBack != null) {
                    callBack.onColorSelected(mCurrentProjectOption);
                }
                dismiss();
            }
        });
    }

    /**
     * Receives the same TaskProjectOption instance that was passed to the constructor, with its
     * color already replaced.
     */
    public interface SelectColorCallBack {
        void onColorSelected(TaskProjectOption option);
    }
}
