/*
 * A dialog that shows an optional title above a list of rows and is built through Builder. Builder
 * clones the entities it is given, lets the caller relabel or hide rows by id, and its show method
 * removes hidden rows, then creates and shows the dialog only if at least one row remains. The
 * dialog and its adapter read the same mEntityList, so setEntityList refills that list in place.
 * Tapping an enabled row passes the row's id and this dialog to ItemClickListener and then
 * dismisses the dialog, which empties the list.
 */
package com.lorbedor.presentation.util.view.bottomsheet;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TitleBottomSheet extends BottomSheetDialog {

    private Context mContext;
    private ViewGroup mContentView;
    private String mSheetTitle;
    /**
     * The same list object the adapter reads; it is refilled and cleared but never replaced.
     */
    private List<TitleBottomSheetEntity> mEntityList = new ArrayList<>();
    private TextView mTvTitle;
    private RecyclerView mRecyclerView;
    private TitleBottomSheetAdapter mAdapter;
    private ItemClickListener mItemClickListener;

    private TitleBottomSheet(Context context) {
        super(context);
        mContext = context;
        // Inflated without a parent; setContentView places it inside the sheet container that
        // setEntityList later reads through getParent.
        mContentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_common_sheet_title, null, false);
        setContentView(mContentView);
        // initView has to run first because initData uses mRecyclerView.
        initView();
        initData();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Empties the list the adapter reads once the dialog is gone.
        mEntityList.clear();
    }

    private void initData() {
        mAdapter = new TitleBottomSheetAdapter(mEntityList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setItemClickListener((holder, position) -> {
            if (mItemClickListener != null) {
                // The entity is read before dismiss, because dismiss clears the list that position
                // points into.
                mItemClickListener.itemClick(mEntityList.get(position).id, TitleBottomSheet.this);
            }
            dismiss();
        });
    }

    public void setSheetTitle(String parentName) {
        // A null or empty title hides the title view and leaves mSheetTitle unchanged.
        if (TextUtils.isEmpty(parentName)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mSheetTitle = parentName;
            mTvTitle.setText(mSheetTitle);
        }
    }

    public void setEntityList(List<TitleBottomSheetEntity> entityList) {
        mEntityList.clear();
        mEntityList.addAll(entityList);
        mAdapter.notifyDataSetChanged();
        // The parent is the sheet container, and BottomSheetBehavior.from throws if that view has
        // no BottomSheetBehavior.
        View parent = (View) mContentView.getParent();
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from(parent);
        // 0 is an UNSPECIFIED MeasureSpec, so the content is measured at its natural size, and the
        // peek height then shows every row at once.
        mContentView.measure(0, 0);
        //设置弹窗初始高度为View高度
        mBehavior.setPeekHeight(mContentView.getMeasuredHeight());

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        // Places the container at the top of the CoordinatorLayout, centred horizontally.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);
    }

    private void initView() {
        mTvTitle = findViewById(R.id.tv_title);
        mRecyclerView = findViewById(R.id.recycler_view);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void itemClick(int entityId, BottomSheetDialog dialog);
    }

    public static class Builder {
        private String mSheetTitle;
        /**
         * Stays null until setEntityList is called; each setBottomSheetItemStatus overload throws
         * IllegalStateException while it is null.
         */
        private List<TitleBottomSheetEntity> mEntityList = null;
        private ItemClickListener mItemClickListener;

        private Context mContext;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setSheetTitle(String sheetTitle) {
            mSheetTitle = sheetTitle;
            return this;
        }

        public Builder setEntityList(List<TitleBottomSheetEntity> entityList) {
            // Builder edits go to clones, so the caller's entities keep their values; the shallow
            // copy is enough because the fields are primitives and an immutable String.
            mEntityList = new ArrayList<>();
            for (TitleBottomSheetEntity titleBottomSheetEntity : entityList) {
                mEntityList.add(titleBottomSheetEntity.clone());
            }
            return this;
        }

        /**
         * Only the first entity whose id equals typeId is changed, and an id with no match changes
         * nothing; for example, passing id 3 with show false hides only the first row with id 3.
         */
        private Builder setBottomSheetItemStatus(int typeId, @StringRes int typeString, boolean show) {
            if (mEntityList == null) {
                throw new IllegalStateException("mEntityList can't be null");
            }
            for (TitleBottomSheetEntity entity : mEntityList) {
                if (entity.id == typeId) {
                    entity.value = mContext.getString(typeString);
                    entity.show = show;
                    break;
                }
            }
            return this;
        }

        public Builder setBottomSheetItemStatus(int typeId, @StringRes int typeString, @DrawableRes int drawableId, boolean show) {
            if (mEntityList == null) {
                throw new IllegalStateException("mEntityList can't be null");
            }
            for (TitleBottomSheetEntity entity : mEntityList) {
                if (entity.id == typeId) {
                    entity.value = mContext.getString(typeString);
                    entity.show = show;
                    entity.iconId = drawableId;
                    break;
                }
            }
            return this;
        }

        /**
         * Changes only the show flag of the first entity whose id matches; the label and icon stay
         * as they were.
         */
        public Builder setBottomSheetItemStatus(int viewId, boolean show) {
            if (mEntityList == null) {
                throw new IllegalStateException("mEntityList can't be null");
            }
            for (TitleBottomSheetEntity entity : mEntityList) {
                if (entity.id == viewId) {
                    entity.show = show;
                    break;
                }
            }
            return this;
        }


        /**
         * Only reachable through show, which removes hidden rows first.
         */
        private TitleBottomSheet create() {
            TitleBottomSheet bottomSheet = new TitleBottomSheet(mContext);
            bottomSheet.setSheetTitle(mSheetTitle);
            if (mEntityList != null) {
                bottomSheet.setEntityList(mEntityList);
            }
            bottomSheet.setItemClickListener(mItemClickListener);
            return bottomSheet;
        }

        public Builder setItemClickListener(ItemClickListener itemClickListener) {
            mItemClickListener = itemClickListener;
            return this;
        }

        public void show() {
            // The iterator removes rows with show set to false from the builder's own copy.
            Iterator<TitleBottomSheetEntity> iterator = mEntityList.iterator();
            while (iterator.hasNext()) {
                TitleBottomSheetEntity entity = iterator.next();
                if (!entity.show) {
                    iterator.remove();
                }
            }
            // When every row is hidden, no dialog is created or shown.
            if (!mEntityList.isEmpty()) {
                create().show();
            }
        }
    }
}
