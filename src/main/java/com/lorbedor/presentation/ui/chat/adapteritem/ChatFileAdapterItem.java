/*
 * Fills one row of a chat file list from a ChatFileEntityVM: an icon chosen by the entity's type,
 * the name, a formatted size, a month-day time and the creator's full name. The binder assigns the
 * view fields first, and setViews wires a click on the creator text once. bind then runs for each
 * item shown and stores the current view model, so that click reports the row's present data to an
 * optional ActionListener.
 */
package com.lorbedor.presentation.ui.chat.adapteritem;

import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.domain.viewdata.chat.vm.ChatFileEntityVM;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;

import java.util.List;

import butterknife.BindView;
import rx.functions.Action1;

public class ChatFileAdapterItem extends BaseAdapterItem<ChatFileEntityVM> {
    /**
     * Callback for a tap on the creator name. It receives the view model most recently bound to
     * this row.
     */
    public interface ActionListener {
        void onCreatorClick(ChatFileEntityVM vm);
    }

    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_size)
    TextView mTvSize;
    @BindView(R.id.tv_creator)
    TextView mTvCreator;

    private ChatFileEntityVM mVM;
    /**
     * Overwritten on every bind with a date-stage string built from the entity's time. Nothing in
     * this class reads it.
     */
    private String dateInfo = "";
    private String lastDateInfo = "";
    private ActionListener mActionListener;

    @Override
    public void setViews() {
        // Subscribed once per item. mVM is read when the click arrives, not when subscribing, so
        // after a rebind the listener gets the new row's model. A click with no listener set does
        // nothing.
        RxViewUtil.clicks(mTvCreator).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mActionListener != null) {
                    mActionListener.onCreatorClick(mVM);
                }
            }
        });
    }

    @Override
    public void bind(List<ChatFileEntityVM> list, ChatFileEntityVM chatFileEntityVM, int position, boolean lastItem) {
        mVM = chatFileEntityVM;
        ChatFileEntity chatFileEntity = chatFileEntityVM.getData();
        // Types other than 2, 3, 4 and 7 leave the icon untouched, so it keeps whatever image the
        // view already held.
        switch (chatFileEntity.type) {
            case 2: {
                ImageLoader.displayImage(mIvIcon.getContext(), chatFileEntity.thumb_url, mIvIcon);
                break;
            }
            case 3:
            case 4: {
                // Any image load for this view is cancelled before the resource is set, so a load
                // started for an earlier row does not replace the file-type icon.
                ImageLoader.cancelRequest(mIvIcon.getContext(), mIvIcon);
                mIvIcon.setImageResource(FileUtil.getFileTypeImgRes(chatFileEntity.name));
                break;
            }
            case 7: {
                ImageLoader.displayImageWithGlide(mIvIcon.getContext(), chatFileEntity.video.thumbnail, mIvIcon);
                break;
            }
            default: {
                break;
            }
        }
        mTvName.setText(chatFileEntity.name);
        mTvSize.setText(FileUtil.getFormatSize(chatFileEntity.size));
        // The shown time and dateInfo both parse the same API time value.
        mTvTime.setText(DateUtil.getFormattedDateMonthDayStr(LorbedorApp.getContext(), DateUtil.getDateFromAPI(chatFileEntity.time)));
        dateInfo = DateUtil.getFormattedDateStage(LorbedorApp.getContext(), DateUtil.getDateFromAPI(chatFileEntity.time));
        mTvCreator.setText(chatFileEntity.createAccount.fullName);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_chat_file;
    }

    public void setActionListener(ActionListener listener) {
        mActionListener = listener;
    }
}
