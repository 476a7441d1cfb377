/*
 * Edits a capital-amount field that is linked to one money field of the same template, whose id is
 * kept in mTemplateControl.mDataSource. initData finds the linked field's name in
 * mControlArrayList and shows it. Tapping the link row opens the relate-money activity with the
 * candidate list, the current link and this control's id. A selection comes back as a
 * SelectRelateMoneyFiledEvent, which sets the link and writes it into mDataSource. A money field
 * newly created there comes back as an AddWorksheetFiledEvent. Both handlers accept only events
 * for which check(WorksheetCapitalMoneyFiledFragment.class, null) holds.
 */
package com.lorbedor.presentation.ui.worksheet.fragment.filed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.worksheet.event.filed.AddWorksheetFiledEvent;
import com.lorbedor.presentation.ui.worksheet.event.filed.SelectRelateMoneyFiledEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

@RequireBundler
public class WorksheetCapitalMoneyFiledFragment extends BaseFiledFragment {
    @BindView(R.id.tv_relate)
    DrawableBoundsTextView mTvRelate;
    @BindView(R.id.ll_related)
    RelativeLayout mLlRelated;
    @BindView(R.id.rl_input_must)
    RelativeLayout mRlInputMust;
    @BindView(R.id.ll_not_allow_same)
    LinearLayout mLlNotAllowSame;
    @Arg
    String mId;
    @Arg
    Class mClass;
    @Arg
    WorksheetTemplateControl mTemplateControl;
    @Arg
    ArrayList<WorksheetTemplateControl> mControlArrayList;

    Unbinder unbinder;
    /**
     * The id of the linked field as shown on screen; it reaches mTemplateControl only through
     * eventSelectMoneyFiled.
     */
    private String mRelateFiledId;
    @Override
    public String getDefaultFiledTitle() {
        return getString(R.string.capital_amount);
    }

    @Override
    public String getDefaultFiledValue() {
        return "";
    }

    @Override
    public WorksheetTemplateControl getTemplateControl() {
        return mTemplateControl;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_worksheet_filed_capital_money;
    }

    @Override
    protected void setView() {
        super.setView();
        // The value row, the unique switch and the required switch do not apply to this field
        // type.
        mLlValue.setVisibility(View.GONE);
        mLlNotAllowSame.setVisibility(View.GONE);
        mRlInputMust.setVisibility(View.GONE);

        RxViewUtil.clicks(mLlRelated)
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The class and null passed first are the same pair the handlers below
                        // test with check(...). The trailing arguments are the candidates, the
                        // current link and this control's id.
                        Bundler.worksheetRelateMoneyActivity(WorksheetCapitalMoneyFiledFragment.class,
                                null, mControlArrayList, mRelateFiledId, mTemplateControl.mControlId).start(getContext());
                    }
                });
    }

    @Override
    protected void initData() {
        super.initData();
        // A stored link is looked up by control id. The loop stops at the first match. If no
        // control has that id, mRelateFiledId is still set but the label keeps the text from the
        // layout.
        if (!TextUtils.isEmpty(mTemplateControl.mDataSource)) {
            mRelateFiledId = mTemplateControl.mDataSource;
            for (WorksheetTemplateControl control : mControlArrayList) {
                if (TextUtils.equals(control.mControlId, mRelateFiledId)) {
                    mTvRelate.setText(control.mControlName);
                    return;
                }
            }
        } else {
            // Shown only when no link is stored yet.
            mTvRelate.setText(getString(R.string.please_select));
        }
    }

    @Subscribe
    public void eventAddMoneyFiled(AddWorksheetFiledEvent event) {
        // A newly added money field joins the list and becomes the linked one at once, but
        // mDataSource is not written here: the selection event that follows writes it. The field
        // is passed on to the field list this editor came from (mClass, mId), so the template
        // saves the field the link names; events addressed elsewhere, that one too, are ignored.
        if (!event.check(WorksheetCapitalMoneyFiledFragment.class, null)) {
            return;
        }
        // The new field is added to the list that the link row passes to the picker on its next
        // tap.
        mControlArrayList.add(event.mControl);
        mRelateFiledId = event.mControl.mControlId;
        mTvRelate.setText(event.mControl.mControlName);
        MDEventBus.getBus().post(new AddWorksheetFiledEvent(mClass, mId, event.mControl));
    }

    @Subscribe
    public void eventSelectMoneyFiled(SelectRelateMoneyFiledEvent event) {
        // Sets the id, the label and mDataSource together, so getTemplateControl carries the
        // chosen link.
        if (event.check(WorksheetCapitalMoneyFiledFragment.class, null)) {
            mRelateFiledId = event.mControl.mControlId;
            mTvRelate.setText(event.mControl.mControlName);
            mTemplateControl.mDataSource = mRelateFiledId;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The generated binder fills the base fields and this subclass's fields on the inflated
        // view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound view, base fields included, once the base view teardown has run.
        unbinder.unbind();
    }

    @Override
    protected IPresenter bindPresenter() {
        // No presenter; the editor's logic runs in the fragment.
        return null;
    }
}
