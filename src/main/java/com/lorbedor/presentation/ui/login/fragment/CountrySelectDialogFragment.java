/*
 * Bottom-sheet dialog that hosts CountrySelectFragment as a child and closes once a country is
 * chosen. onCreateView inflates the layout and wires the back button, onViewCreated injects the
 * arguments and registers on the event bus, and onActivityCreated then adds the child fragment
 * with the injected mControl. A SelectCountryEvent posted by the child reaches eventCountSelected,
 * which dismisses the dialog; onDestroy removes the bus registration.
 */
package com.lorbedor.presentation.ui.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.login.event.SelectCountryEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;

import in.workarounds.bundler.Bundler;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class CountrySelectDialogFragment extends BaseToolbarDownBottomSheetDialogFragment {

    /**
     * Set from the arguments by Bundler.inject in onViewCreated and passed on to the child
     * fragment; stays null when no control was supplied.
     */
    WorksheetTemplateControl mControl;

    private ImageView mIvBack;
    private TextView mTvRemove;

    @Override
    protected void initInjector() {

    }

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_country_selected, container, false);
        findView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so mControl has already been injected when the child fragment
        // is built.
        initFragment();
    }

    private void initFragment() {
        CountrySelectFragment fragment = Bundler.countrySelectFragment(R.layout.fragment_countryselect)
                .mControl(mControl).create();
        getChildFragmentManager().beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void findView(View view) {
        mIvBack = (ImageView) view.findViewById(R.id.iv_back);
        mTvRemove = (TextView) view.findViewById(R.id.btn_remove);
        // Hidden because this dialog gives the remove button no action.
        mTvRemove.setVisibility(View.GONE);

        RxViewUtil.clicks(mIvBack).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });
    }

    @Subscribe
    public void eventCountSelected(SelectCountryEvent selectCountryEvent) {
        dismiss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
    }
}
