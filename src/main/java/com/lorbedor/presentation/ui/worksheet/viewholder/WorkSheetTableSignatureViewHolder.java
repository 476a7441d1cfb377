/*
 * Shows a signature image in a worksheet table row and opens a preview when it is tapped. bind
 * turns the control's string value into a list of attachment infos. Text containing a bracket is
 * parsed as JSON in one of two model shapes, with fallbacks, while other text is used directly as
 * the image path. Only the first attachment is displayed, and the image and click handler are
 * cleared at the start of every bind.
 */
package com.lorbedor.presentation.ui.worksheet.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.reactnative.model.TaskpreviewImagesModel;
import com.lorbedor.presentation.reactnative.util.RnModelUtil;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class WorkSheetTableSignatureViewHolder extends BaseWorkSheetTableViewControlViewHolder {

    @BindView(R.id.iv_signature)
    ImageView mIvSignature;
    @BindView(R.id.card)
    CardView mCard;
    @BindView(R.id.root_view)
    LinearLayout mRootView;

    private final Context mContext;

    public WorkSheetTableSignatureViewHolder(View itemView) {
        super(itemView, itemView.getContext());
        // The layout must be inflated into the base content container before ButterKnife.bind, so
        // that iv_signature and card can be found.
        LayoutInflater.from(itemView.getContext()).inflate(R.layout.item_worksheet_table_signature_type, mRlContent, true);
        ButterKnife.bind(this, itemView);
        mContext = itemView.getContext();
    }

    public void bind(WorksheetTemplateControl control, int position) {
        Gson gson = new Gson();
        String json = control.value;
        ArrayList<AttachmentUploadInfo> dataList = new ArrayList<>();
        // This is the list type of the alternate model, shared by the conversion branch and the
        // first fallback.
        Type type = new TypeToken<List<TaskpreviewImagesModel>>() {
        }.getType();
        // Clearing happens before any check, so a null or empty value leaves a blank image with no
        // click handler, even on a holder reused from another row.
        mIvSignature.setImageDrawable(null);
        mIvSignature.setOnClickListener(null);

        if (!TextUtils.isEmpty(control.value)) {
            // Any '[' anywhere in the value selects the JSON branch; text without one is taken as
            // a path.
            if (json.contains("[")) {
                try {
                    dataList = gson.fromJson(json, new TypeToken<List<AttachmentUploadInfo>>() {
                    }.getType());
                    // When isErrorData is true for the first parsed entry, the same JSON is
                    // reparsed as TaskpreviewImagesModel and converted with rn2Java.
                    if (dataList != null && dataList.size() > 0 && dataList.get(0).isErrorData()) {
                        ArrayList<TaskpreviewImagesModel> rnDataList = gson.fromJson(json, type);
                        dataList = RnModelUtil.rn2Java(rnDataList);
                        // The control's value is overwritten with the reserialized list, so the
                        // change stays on the control object after this bind.
                        control.value = gson.toJson(rnDataList);
                    }
                } catch (Exception e) {
                    // Falls back to the list form of the other model, then to a single object; if
                    // that last parse also throws, the list is left as it is.
                    try {
                        ArrayList<TaskpreviewImagesModel> rnDataList = gson.fromJson(json, type);
                        dataList = RnModelUtil.rn2Java(rnDataList);
                    } catch (Exception e1) {
                        try {
                            TaskpreviewImagesModel tpim = gson.fromJson(json, TaskpreviewImagesModel.class);
                            ArrayList<TaskpreviewImagesModel> list = new ArrayList<>();
                            list.add(tpim);
                            dataList = RnModelUtil.rn2Java(list);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        e1.printStackTrace();
                    }
                }
            } else {
                // The whole value becomes the single attachment's originalFileFullPath, with
                // allowView set to true.
                AttachmentUploadInfo info = new AttachmentUploadInfo(json);
                info.originalFileFullPath = json;
                info.allowView = true;
                dataList.add(info);
            }

            // An empty list leaves the image view cleared and sets no click handler.
            if (dataList != null && dataList.size() > 0) {
                // Only the first attachment is shown. It is held final so that the click callback
                // can use it.
                final AttachmentUploadInfo uploadInfo = dataList.get(0);
                ImageLoader.displayImageWithGlide(itemView.getContext(), uploadInfo.originalFileFullPath, R.drawable.ic_default, mIvSignature);
                RxViewUtil.clicks(mIvSignature).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The constant 7 is passed unchanged to previewNormalImage along with the
                        // first attachment.
                        PreviewUtil.previewNormalImage(mContext, uploadInfo, 7);
                    }
                });
            }
        }
    }
}
