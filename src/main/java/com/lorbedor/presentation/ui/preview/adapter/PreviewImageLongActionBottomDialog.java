/*
 * Shows a bottom sheet of actions for a long-pressed preview image. The sheet lists string entries
 * in a RecyclerView and maps a tapped position to the OnActionClickCallBack, dismissing itself
 * after every tap. It starts with two entries from the save_to_local and save_to_knowledge_center
 * strings. showQrCodeScan, called while the sheet is showing, adds a third for
 * decode_image_qr_code and resizes the sheet. The three fixed rows in the layout are hidden, so
 * the list alone carries the actions.
 */
package com.lorbedor.presentation.ui.preview.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorbedor.R;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.utils.ResUtil;

import java.util.ArrayList;

public class PreviewImageLongActionBottomDialog extends BottomSheetDialog {

    private final Context mContext;
    private View dialogContentView;
    private RecyclerView mRecyclerView;
    private LinearLayout mLlSaveLocal, mLlSaveKc, mLlScanQrCode;
    /**
     * The same list instance is handed to the adapter, so entries are changed here in place and
     * then announced with notifyDataSetChanged.
     */
    private ArrayList<String> mDataList = new ArrayList<>();
    private PreviewImageLongClickAdapter mAdapter;

    private OnActionClickCallBack mOnActionClickCallBack;

    /**
     * The content is built in the constructor, so the sheet is ready before the first show.
     */
    public PreviewImageLongActionBottomDialog(Context context) {
        super(context);
        this.mContext = context;
        buildDialog();
    }

    private void buildDialog() {
        dialogContentView = getLayoutInflater().inflate(R.layout.preview_image_long_click, null);
        mLlSaveLocal = (LinearLayout) dialogContentView.findViewById(R.id.ll_save_local);
        mLlSaveKc = (LinearLayout) dialogContentView.findViewById(R.id.ll_save_kc);
        mLlScanQrCode = (LinearLayout) dialogContentView.findViewById(R.id.ll_scan_qr_code);
        mRecyclerView = (RecyclerView) dialogContentView.findViewById(R.id.recycler_view);
        setContentView(dialogContentView);
        setCanceledOnTouchOutside(true);

        // After setContentView, the content's parent is the sheet container that
        // BottomSheetBehavior.from expects. Reading it earlier would return no parent.
        View parent = (View) dialogContentView.getParent();
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
        // measure(0, 0) measures with UNSPECIFIED in both directions. The full content height then
        // becomes the peek height, so the sheet opens showing every row.
        dialogContentView.measure(0, 0);
        behavior.setPeekHeight(dialogContentView.getMeasuredHeight());

        final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        parent.setLayoutParams(params);
        updateView();
        // On dismiss the sheet is reset to collapsed, so the next show starts at the peek height
        // again.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    /**
     * Adds the two starting entries without clearing the list, so it relies on being called once,
     * from buildDialog.
     */
    private void updateView() {
        mDataList.add(ResUtil.getStringRes(R.string.save_to_local));
        mDataList.add(ResUtil.getStringRes(R.string.save_to_knowledge_center));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new PreviewImageLongClickAdapter(mDataList);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mLlSaveLocal.setVisibility(View.GONE);
        mLlSaveKc.setVisibility(View.GONE);
        mLlScanQrCode.setVisibility(View.GONE);
        mAdapter.setOnRecyclerClickListener(new OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnActionClickCallBack != null) {
                    // Position 2 exists only after showQrCodeScan. Any other position calls
                    // nothing, and the dialog is dismissed whether or not a callback is set.
                    switch (position) {
                        case 0:
                            mOnActionClickCallBack.onSaveLocalClick();
                            break;
                        case 1:
                            mOnActionClickCallBack.onSaveKcClick();
                            break;
                        case 2:
                            mOnActionClickCallBack.onDecodeCodeClick();
                            break;
                    }
                }
                doDismissDialog();
            }
        });
    }

    /**
     * Does nothing unless the sheet is showing and the adapter exists. It rebuilds the list with
     * three entries, scrolls to index 2 and re-measures the peek height for the taller list.
     */
    public void showQrCodeScan() {
        if (isShowing() && mAdapter != null) {
            mDataList.clear();
            mDataList.add(ResUtil.getStringRes(R.string.save_to_local));
            mDataList.add(ResUtil.getStringRes(R.string.save_to_knowledge_center));
            mDataList.add(ResUtil.getStringRes(R.string.decode_image_qr_code));
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(mDataList.size() - 1);
            View parent = (View) dialogContentView.getParent();
            final BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);
            dialogContentView.measure(0, 0);
            behavior.setPeekHeight(dialogContentView.getMeasuredHeight());

            final CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            parent.setLayoutParams(params);
        }
    }

    public void doDismissDialog() {
        dismiss();
    }

    public void setOnActionClickCallBack(OnActionClickCallBack onActionClickCallBack) {
        this.mOnActionClickCallBack = onActionClickCallBack;
    }

    /**
     * Each method matches one list position: 0 saves locally, 1 saves to KC and 2 decodes the
     * code.
     */
    public interface OnActionClickCallBack {
        void onSaveLocalClick();

        void onSaveKcClick();

        void onDecodeCodeClick();
    }
}
