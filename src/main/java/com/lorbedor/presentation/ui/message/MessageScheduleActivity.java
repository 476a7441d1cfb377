/*
 * Shows the schedule message list with a filter drawer, and sends each row action either to
 * another screen or to the presenter. The injected presenter and the adapter built here reach the
 * base activity through bindAdapter and bindMessagePresenter. setView gives the adapter a listener
 * whose callbacks look up the row by position and branch on its inboxType or eventType. It also
 * subscribes to the filter radio group, so each new choice sets favorite and load type on the
 * presenter, closes the drawer and reloads.
 */
package com.lorbedor.presentation.ui.message;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RadioGroup;

import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.local.message.MessageAttachment;
import com.lorbedor.data.model.local.message.MessageSchedule;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageScheduleAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageSchedulePresenter;
import com.lorbedor.presentation.ui.message.view.IMessageScheduleView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.ui.message.viewholder.MessageScheduleViewHolder;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.utils.DateUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import javax.inject.Inject;

import rx.functions.Action1;

public class MessageScheduleActivity extends MessageBaseActivity<MessageSchedule> implements IMessageScheduleView {

    /**
     * Set by the Dagger component in initInjector; the click and filter callbacks read it only
     * when they fire.
     */
    @Inject
    IMessageSchedulePresenter mPresenter;

    RadioGroup mRgFilter;

    /**
     * Created with the activity and reused; bindAdapter returns this same instance, so the rows
     * the callbacks read by position are the rows the base class shows.
     */
    private final MessageScheduleAdapter mAdapter = new MessageScheduleAdapter();

    @Override
    protected void setEmptyView(CommonEmptyLayout emptyLayout) {
        emptyLayout.setIconDrawableId(R.drawable.ic_schedule_message_null);
        emptyLayout.setTitle(util().res().getString(R.string.message_schedule_empty));
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.schedule_message);
        mAdapter.setActionListener(new MessageScheduleViewHolder.ActionListener() {
            @Override
            public void onReplyClick(int pos) {
                // An empty unitedId ends the reply with a long Snackbar and no navigation.
                final MessageSchedule schedule = mAdapter.getItem(pos);
                if (TextUtils.isEmpty(schedule.unitedId)) {
                    Snackbar.make(mRootView, R.string.schedule_not_exist_or_deleted, Snackbar.LENGTH_LONG).show();
                    return;
                }
                // Only inboxType 26, 27 and 28 open the compose screen; any other value matches no
                // case and the click does nothing. Each case passes 6 and this activity's class,
                // plus the row's recurrence time, creator name and source name.
                switch (schedule.inboxType) {
                    case 26:
                    case 27:
                        Bundler.newSendPostActivity(6, schedule.unitedId, schedule.discussionId, MessageScheduleActivity.class)
                                .mRecurTime(schedule.recurTime)
                                .mReply2UserName(schedule.create_user.fullName)
                                .mSourceName(schedule.unitedName)
                                .start(MessageScheduleActivity.this);
                        break;
                    case 28:
                        Bundler.newSendPostActivity(6, schedule.unitedId, schedule.discussionId, MessageScheduleActivity.class)
                                .mRecurTime(schedule.recurTime)
                                .mReply2UserName(schedule.create_user.fullName)
                                .mSourceName(schedule.unitedName)
                                .start(MessageScheduleActivity.this);
                        break;
                }
            }

            @Override
            public void onImageClick(int idx, ArrayList<? extends IPreviewModel> previewImageList, int pos) {
                MessageSchedule schedule = mAdapter.getItem(pos);
                // Forwards the tapped image index, the whole preview list, the fixed 2, and the
                // row's unitedId and unitedName to the previewer.
                PreviewUtil.previewNormalImages(MessageScheduleActivity.this, previewImageList, idx, 2, schedule.unitedId, schedule.unitedName);
            }

            @Override
            public void onFileClick(MessageAttachment attachment) {
                PreviewUtil.previewFile(MessageScheduleActivity.this, attachment);
            }

            @Override
            public void onItemClick(int position) {
                MessageSchedule schedule = mAdapter.getItem(position);
                switch (schedule.inboxType) {
                    case 3:
                        // inboxType 3 needs an event info array with at least two entries and a
                        // non-empty first entry; otherwise the click returns silently. For
                        // example, a one-entry array stops here even if that entry is filled.
                        String eventIn[] = schedule.getEventInfo();
                        if (eventIn.length < 2 || TextUtils.isEmpty(eventIn[0])) return;
                        // Only eventType 1 and 4 are handled, and both use the first entry as the
                        // schedule id; other types show the unsupported hint.
                        switch (schedule.eventType) {
                            case 1:
                                Bundler.scheduleUnconfirmedActivity()
                                        .mScheduleId(eventIn[0])
                                        .start(MessageScheduleActivity.this);
                                break;
                            case 4:
                                Bundler.scheduleDetailActivity()
                                        .scheduleId(eventIn[0])
                                        .start(MessageScheduleActivity.this);
                                break;
                            default:
                                showMsg(R.string.operation_not_supported_in_current_version);
                                break;
                        }
                        break;
                    case 26:
                    case 27:
                    case 28:
                        // An empty unitedId skips navigation with no message, unlike the reply
                        // path. The stored recurTime goes through DateUtil before it is passed on.
                        if (!TextUtils.isEmpty(schedule.unitedId)) {
                            Bundler.scheduleDetailActivity()
                                    .scheduleId(schedule.unitedId)
                                    .recurTime(DateUtil.getScheduleRcurTime(schedule.recurTime))
                                    .start(MessageScheduleActivity.this);
                        }

                        break;
                    default:
                        showMsg(R.string.operation_not_supported_in_current_version);
                        break;
                }
            }

            @Override
            public void onStarClick(int position) {
                mPresenter.toggleStar(mAdapter.getItem(position));
            }

            @Override
            public void onItemLongClick(int position, String content) {
                mPresenter.copyContent(mAdapter.getItem(position), content);
            }
        });

        // checkedChanges emits the current selection as soon as it subscribes; skip(1) drops that
        // first value, so setup neither reloads the list nor closes the drawer.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer checkId) {
                        // Any choice other than rb_all_message passes true, marking the filter
                        // icon as active.
                        updateFilterIconColor(checkId != R.id.rb_all_message);
                        // Every branch sets favorite before load type. The star filter uses the
                        // same load type 17 as the all filter and differs only in favorite being
                        // true. An unmatched id leaves both values as they were, but the list
                        // still reloads.
                        switch (checkId) {
                            case R.id.rb_all_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(17);
                                break;
                            case R.id.rb_system_message:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(10);
                                break;
                            case R.id.rb_mention_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(15);
                                break;
                            case R.id.rb_reply_me:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(16);
                                break;
                            case R.id.rb_ordinary_comment:
                                mPresenter.setFavorite(false);
                                mPresenter.setLoadType(30);
                                break;
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                mPresenter.setLoadType(17);
                                break;
                        }
                        // Runs after the presenter has been updated for every selection, so
                        // initData loads with the new settings.
                        mDl.closeDrawer(Gravity.RIGHT);
                        initData();
                    }
                });
    }

    @Override
    protected void initInjector() {
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
    }

    @Override
    protected MessageBaseAdapter<MessageSchedule, MessageBaseViewHolder<MessageSchedule>> bindAdapter() {
        return mAdapter;
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected int getFilterLayoutId() {
        return R.layout.layout_filter_message_schedule;
    }
}
