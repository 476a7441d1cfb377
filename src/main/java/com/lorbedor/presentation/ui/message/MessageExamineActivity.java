/*
 * Approval message screen that lists MessageExamine items and filters them with a radio group in
 * the drawer. Dagger injects the presenter, and the base class reaches it through
 * bindMessagePresenter; a single adapter instance answers every bindAdapter call. Tapping an item
 * checks the event type and the stored company list, then builds path and props JSON and hands
 * them to RNIntentUtil.newJumpToRN once the app checks pass. Star taps and long presses go
 * straight to the presenter. Choosing a filter sets the presenter's load type or favorite flag,
 * closes the drawer and reloads.
 */
package com.lorbedor.presentation.ui.message;

import android.view.Gravity;
import android.widget.RadioGroup;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.data.model.local.message.MessageExamine;
import com.lorbedor.presentation.ui.message.adapter.MessageBaseAdapter;
import com.lorbedor.presentation.ui.message.adapter.MessageExamineAdapter;
import com.lorbedor.presentation.ui.message.component.DaggerMessageComponent;
import com.lorbedor.presentation.ui.message.presenter.IMessageBasePresenter;
import com.lorbedor.presentation.ui.message.presenter.IMessageExaminePresenter;
import com.lorbedor.presentation.ui.message.view.IMessageExamineView;
import com.lorbedor.presentation.ui.message.viewholder.MessageBaseViewHolder;
import com.lorbedor.presentation.util.rn.CheckMdhrInstallDialog;
import com.lorbedor.presentation.util.rn.CheckMdhrVrersionDialog;
import com.lorbedor.presentation.util.rn.RNIntentUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import rx.functions.Action1;

public class MessageExamineActivity extends MessageBaseActivity<MessageExamine> implements IMessageExamineView {

    @Inject
    IMessageExaminePresenter mPresenter;
    RadioGroup mRgFilter;

    /**
     * A single final instance, so every bindAdapter call from the base class sees the same list.
     */
    private final MessageExamineAdapter mAdapter = new MessageExamineAdapter();

    @Override
    protected MessageBaseAdapter<MessageExamine, MessageBaseViewHolder<MessageExamine>> bindAdapter() {

        return mAdapter;
    }

    @Override
    protected IMessageBasePresenter bindMessagePresenter() {
        return mPresenter;
    }

    @Override
    protected void setEmptyView(CommonEmptyLayout commonEmptyLayout) {
        commonEmptyLayout.setIconDrawableId(R.drawable.ic_examine_message_null);
        commonEmptyLayout.setTitle(util().res().getString(R.string.message_hr_empty));
    }

    @Override
    protected void initInjector() {
        // Fills mPresenter through the message component built on the application component.
        DaggerMessageComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);

        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        super.setView();
        setTitle(R.string.approval_message);
        mAdapter.setActionListener(new MessageBaseViewHolder.ActionListener() {
            @Override
            public void onItemClick(int position) {
                MessageExamine data = mAdapter.getItem(position);

                // When eventType is 0 the tap opens nothing; it only shows the not-supported
                // message if inboxType is 32.
                int eventType = data.eventType;
                String ids[] = data.getEventInfo();
                if (eventType == 0) {
                    if (data.inboxType == 32) {
                        showMsg(R.string.operation_not_supported_in_current_version);
                    }
                    return;
                }
                String companyId = data.eventProjectId;
                // When the parsed company array is null or empty, no company matches and the tap
                // ends with the no-permission message.
                JSONArray companyArray = JSONArray.parseArray(util().preferenceManager().uGet("company_without_my_friends", ""));
                JSONObject companyJObject = null;
                if (companyArray == null || companyArray.size() == 0) {
                } else {
                    // A company matches if its JSON text contains companyId anywhere. When several
                    // match, the last one wins.
                    for (int i = 0; i < companyArray.size(); i++) {
                        JSONObject tempObject = companyArray.getJSONObject(i);
                        if (tempObject.toString().contains(companyId)) {
                            companyJObject = tempObject;
                        }
                    }
                }
                if (companyJObject == null) {
                    showMsg(R.string.not_permisson_to_look_examine_message);
                    return;
                }
                // props对象
                JSONObject propsJObject = new JSONObject();
                // props carries the first id from getEventInfo and, only when extras exist and
                // their date is not blank, that date.
                propsJObject.put("id", ids[0]);
                if (data.extras != null && !StringUtil.isBlank(data.extras.date)) {
                    propsJObject.put("date", data.extras.date);
                }
                // 生成paramsJObject
                JSONObject paramsJObject = new JSONObject();
                // The path defaults to Approval/FormDetail. eventType 16 switches it to Check/Home
                // and 17 to Check/History, while 15 and any other type keep Approval/FormDetail.
                paramsJObject.put("path", "Approval/FormDetail");
                paramsJObject.put("props", propsJObject);

                switch (eventType) {
                    case 15: {
                        paramsJObject.put("path", "Approval/FormDetail");
                        break;
                    }
                    case 16: {
                        paramsJObject.put("path", "Check/Home");
                        break;
                    }
                    case 17: {
                        paramsJObject.put("path", "Check/History");
                        break;
                    }
                    default:
                        break;
                }
                // When inboxType is not 32 and the app is not known, a CheckMdhrInstallDialog is
                // constructed with empty listeners. If the app is known and the package is
                // installed, checkHrVersionBelow1200 decides between constructing
                // CheckMdhrVrersionDialog and jumping through RNIntentUtil.newJumpToRN. If the
                // package is not installed, nothing further happens.
                if (data.inboxType != 32) {
                    if (!LorbedorApp.getInstance().isHRAppKnown()) {
                        new CheckMdhrInstallDialog(MessageExamineActivity.this,
                                new CheckMdhrInstallDialog.MDHRActionListener() {
                                    @Override
                                    public void onNegativeClick() {
                                    }

                                    @Override
                                    public void onPositiveClick() {
                                    }
                                });
                    } else if (util().app().checkAppInstalled(LorbedorApp.mMDHRPackageName)) {
                        // 检查版本
                        if (util().app().checkHrVersionBelow1200()) {
                            new CheckMdhrVrersionDialog(context());
                        } else {
                            // 版本通过
                            RNIntentUtil.newJumpToRN(context(), util(), companyId, companyJObject, paramsJObject);
                        }

                    }
                } else {
                    // 暂时不支持的操作
                    showMsg(R.string.operation_not_supported_in_current_version);
                }
            }

            @Override
            public void onStarClick(int position) {
                mPresenter.toggleStar(mAdapter.getItem(position));
            }

            @Override
            public void onItemLongClick(int position, String name) {
                mPresenter.copyContent(mAdapter.getItem(position), name);
            }
        });

        // skip(1) drops the current checked id that RxRadioGroup emits on subscribe, so only real
        // changes reconfigure the presenter and reload.
        RxRadioGroup.checkedChanges(mRgFilter)
                .skip(1)
                .subscribe(new Action1<Integer>() {
                    @Override
                    public void call(Integer integer) {
                        // Any choice other than all messages marks the filter as active.
                        updateFilterIconColor(integer != R.id.rb_all_message);
                        switch (integer) {
                            case R.id.rb_all_message:
                                mPresenter.setLoadType(21);
                                mPresenter.setFavorite(false);
                                break;
                            case R.id.rb_all_attendance_message:
                                mPresenter.setLoadType(26);
                                mPresenter.setFavorite(false);
                                break;
                            case R.id.rb_all_approval_message:
                                mPresenter.setLoadType(22);
                                mPresenter.setFavorite(false);
                                break;
                            case R.id.rb_hr_message:
                                mPresenter.setLoadType(31);
                                mPresenter.setFavorite(false);
                                break;
                            // The star option turns favorite on and resets the load type; every
                            // other option sets a load type and turns favorite off. An id outside
                            // these cases changes nothing but still closes the drawer and reloads.
                            case R.id.rb_star_message:
                                mPresenter.setFavorite(true);
                                mPresenter.resetLoadType();
                                break;
                        }
                        // Closing the drawer and calling initData applies the new filter.
                        mDl.closeDrawer(Gravity.RIGHT);
                        initData();
                    }
                });
    }

    @Override
    protected int getFilterLayoutId() {
        // Returns a real layout id, so the base setContentView inflates this panel into the drawer
        // stub.
        return R.layout.layout_filter_message_hr;
    }
}
