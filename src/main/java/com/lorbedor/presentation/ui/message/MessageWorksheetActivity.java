/*
 * Shows the list of worksheet messages and routes taps on them to other screens. initInjector sets
 * the presenter through the Dagger component, and setView wires adapter callbacks plus a filter
 * RadioGroup. Clicks pick a target from the item's inboxType, eventType, eventContent, sourceId
 * and extendsId, splitting '|'-separated strings into ids before launching. Filter changes update
 * the presenter's favorite flag and load type, close the drawer and call initData() again. The
 * base class is handed the same adapter and presenter through bindAdapter and
 * bindMessagePresenter.
 */
package com.lorbedor.presentation.ui.message;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioGroup;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessageAttachment;
import com.lorbedor.data.model.local.message.MessageWorksheet;
import com.lorbedor.data.model.net.apk.HomeApp;
import com.lorbedor.data.model.net.app.AppWorkSheet;
import com.lorbedor.data.model.net.worksheet.appworksheet.WorkSheetView;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageWorksheetAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.MessageWorksheetPresenter;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageWorksheetViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.assist.L;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class MessageWorksheetActivity extends MessageBaseActivity<MessageWorksheet> {

    /**
     * Set by the view binder from rg_filter, and set back to null when the binder unbinds.
     */
    RadioGroup mRgFilter;
    /**
     * Assigned by the Dagger component in initInjector. The listeners below dereference it only
     * when the user acts.
     */
    @Inject
    MessageWorksheetPresenter mPresenter;

    /**
     * Created with the activity, so bindAdapter and every listener work on the same instance and
     * positions map to the same items.
     */
    private MessageWorksheetAdapter mAdapter = new MessageWorksheetAdapter();

    @Override
    protected void setEmptyView(CommonEmptyLayout view) {
        view.setIconDrawableId(R.drawable.ic_task_message_null);
        view.setTitle(util().res().getString(R.string.message_worksheet_empty));
    }

    @Override
    protected void initInjector() {
        // The Dagger component sets mPresenter. Bundler.inject(this) then runs on the same
        // activity.
        DaggerMessageComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(getString(R.string.apk_message));
        mAdapter.setActionListener(new MessageWorksheetViewHolder.ActionListener() {
            @Override
            public void onReplyClick(int position) {
                // Inbox types 37 to 39 open the send-post screen with mode 7, and 41 to 43 with
                // mode 8, passing the same reply fields. Any other inbox type ignores the reply
                // tap.
                MessageWorksheet item = mAdapter.getItem(position);
                switch (item.inboxType){
                    case 37:
                    case 38:
                    case 39:
                        Bundler.newSendPostActivity(7, item.sourceId, item.discussionId,MessageWorksheetActivity.class)
                                .mReply2UserName(item.create_user.fullName)
                                .mSourceName(item.united_name)
                                .mExtendsId(item.extendsId)
                                .start(MessageWorksheetActivity.this);
                        break;
                    case 41:
                    case 42:
                    case 43:
                        Bundler.newSendPostActivity(8, item.sourceId, item.discussionId,MessageWorksheetActivity.class)
                                .mReply2UserName(item.create_user.fullName)
                                .mSourceName(item.united_name)
                                .mExtendsId(item.extendsId)
                                .start(MessageWorksheetActivity.this);
                        break;
                }
            }

            @Override
            public void onImageClick(int index, ArrayList<? extends IPreviewModel> iPreviews, int position) {
                MessageWorksheet item = mAdapter.getItem(position);
                // Forwards the tapped image index and list along with the item's sourceId and
                // united_name. The 5 is passed through unchanged.
                PreviewUtil.previewNormalImages(MessageWorksheetActivity.this, iPreviews, index, 5, item.sourceId, item.united_name);
            }

            @Override
            public void onFileClick(MessageAttachment messageAttachment) {
                PreviewUtil.previewFile(MessageWorksheetActivity.this, messageAttachment);
            }

            @Override
            public void worksheetClickInRow(int position) {
                try {
                    MessageWorksheet item = mAdapter.getItem(position);
                    // eventContent must split on '|' into exactly two parts with a non-empty
                    // second part. For example, "w1,r2|a,b" gives rowAndWorksheetStrs[0]="w1" and
                    // openFirstStrs=["a","b"]. Any exception here, including a null eventContent,
                    // is caught and only printed.
                    String strs[] = item.eventContent.split("\\|");

                    if (strs.length == 2 && !TextUtils.isEmpty(strs[1])) {
                        String openFirstStrs[] = strs[1].split(",");

                        String rowAndWorksheetStrs[] = strs[0].split(",");

                        // A row click needs at least two comma parts after the '|' and a non-empty
                        // extras.appId. Otherwise nothing opens.
                        if (openFirstStrs.length >= 2) {
                            if (item.extras != null && !TextUtils.isEmpty(item.extras.appId)) {
                                Bundler.newWorkSheetViewTabActivity(item.extras.appId, new AppWorkSheet(rowAndWorksheetStrs[0]), item.extras.groupId)
                                        .mGetType(3)
                                        .start(MessageWorksheetActivity.this);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void worksheetClick(int position) {
                try {
                    MessageWorksheet item = mAdapter.getItem(position);
                    String strs[] = item.eventContent.split("\\|");

                    // The same split as above, but here one comma part is enough. Because split
                    // drops trailing empty strings, "w1|" yields a single part and fails the
                    // length check, while "w1|x" opens worksheet "w1". An empty appId is passed as
                    // "".
                    if (strs.length == 2 && !TextUtils.isEmpty(strs[1])) {
                        String openFirstStrs[] = strs[1].split(",");
                        String rowAndWorksheetStrs[] = strs[0].split(",");
                        if (openFirstStrs.length >= 1) {
                            if (item.extras != null && !TextUtils.isEmpty(item.extras.worksheetId)) {
                                if ("formSet".equals(item.extras.worksheetId)){

                                }else{
                                    Bundler.newWorkSheetViewTabActivity(TextUtils.isEmpty(item.extras.appId) ? "" : item.extras.appId, new AppWorkSheet(rowAndWorksheetStrs[0]), item.extras.groupId)
                                            .mGetType(3)
                                            .start(MessageWorksheetActivity.this);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemClick(int position) {
                itemClick(mAdapter.getItem(position));
            }

            @Override
            public void onStarClick(int position) {
                MessageWorksheet item = mAdapter.getItem(position);
                mPresenter.toggleStar(item);
            }

            @Override
            public void onItemLongClick(int position, String content) {
                MessageWorksheet item = mAdapter.getItem(position);
                mPresenter.copyContent(item, content);
            }
        });
        // checkedChanges emits the currently checked id on subscribe. skip(1) drops that first
        // value, so the filter logic runs only on actual changes.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer id) {
                        // The filter icon is highlighted for every choice except "all messages".
                        updateFilterIconColor(id != R.id.rb_all_message);
                        switch (id) {
                            // Starred turns favorite on and resets the load type. Every other
                            // option turns favorite off and sets load type 35, 36, 37 or 43. An
                            // unknown id still closes the drawer and reloads.
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                mPresenter.resetLoadType();
                                break;
                            case R.id.rb_system_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(35);
                                break;
                            case R.id.rb_mention_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(36);
                                break;
                            case R.id.rb_reply_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(37);
                                break;
                            case R.id.rb_all_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(43);
                                break;
                        }
                        // The presenter is updated before initData() runs, so the reload uses the
                        // new filter.
                        mDl.closeDrawer(Gravity.RIGHT);
                        initData();
                    }
                });
    }


    /**
     * A non-zero eventType is handled on its own: 18 opens the app detail and 19 opens a worksheet
     * record, and other values do nothing. Only when eventType is 0 is inboxType consulted.
     */
    private void itemClick(MessageWorksheet item) {
        if (item.eventType != 0) {
            switch (item.eventType) {
                case 18:
                    try {
                        //open a app
                        if (item.extras != null && !TextUtils.isEmpty(item.extras.appId)) {
                            Bundler.appDetailActivity(new HomeApp(item.extras.appId))
                                    .start(MessageWorksheetActivity.this);
                        }
                    } catch (Exception e) {
                        L.e(e);
                    }
                    break;
                case 19:

                    try {
                        //open a row,which is in worksheet
                        if (item.extras != null) {
                            // The extras' worksheetId, rowId, appId and viewId are passed as they
                            // are, without emptiness checks. Only a non-null extras is required.
                            Bundler.workSheetRecordDetailFragmentActivity(item.extras.worksheetId, 1, 2)
                                    .mRowId(item.extras.rowId)
                                    .mAppId(item.extras.appId)
                                    .mWorkSheetView(new WorkSheetView(item.extras.viewId))
                                    .start(this);
                        }
                    } catch (Exception e) {
                        L.e(e);
                    }
                    break;


            }
        } else if (item.eventType == 0) {
            switch (item.inboxType) {
                case 39:
                case 38:
                case 37: {
                    // The first '|' part of extendsId is used as the app id, for example
                    // "app1|view1" gives "app1". sourceId is the worksheet and the group is empty.
                    // This branch has no try, so extendsId must be non-null.
                    Bundler.newWorkSheetViewTabActivity(item.extendsId.split("\\|")[0], new AppWorkSheet(item.sourceId), "")
                            .mGetType(3)
                            .mIntoComment(true)
                            .start(this);
                    break;
                }
                case 43:
                case 42:
                case 41:
                    jumpToRecordDetail(item);
                    break;
            }

        }
    }

    /**
     * sourceId must hold "worksheet|row": with fewer parts, source[1] throws and the exception is
     * caught and printed. extendsId is optional per part. For example, sourceId "w1|r9" with
     * extendsId "a1" opens row r9 of w1 with appId "a1" and an empty view id. Because "".split
     * gives one empty element, an empty extendsId also works.
     */
    private void jumpToRecordDetail(MessageWorksheet item){
        try{
            //jump to worksheet's record detail page
            String source[] = item.sourceId.split("\\|");
            String extend[] = item.extendsId.split("\\|");
            Bundler.workSheetRecordDetailFragmentActivity(source[0], 3, 2)
                    .mRowId(source[1])
                    .mIntoCommentActivity(true)
                    .mClass(getClass())
                    .mAppId(extend.length > 0 ? extend[0] : "")
                    .mWorkSheetView(new WorkSheetView(extend.length > 1 ? extend[1] : ""))
                    .start(this);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_task;
    }

    /**
     * Returns the field instance, so the base list and the click listeners read the same items.
     */
    @Override
    protected MessageBaseAdapter<MessageWorksheet, MessageBaseViewHolder<MessageWorksheet>> bindAdapter() {
        return mAdapter;
    }

    /**
     * The injected presenter serves both as the message presenter for the base class and for the
     * filter and star actions here.
     */
    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

}
