/*
 * Shows the files shared in one chat session as a paged list that can be refreshed. initInjector
 * runs in a fixed order: Dagger fills mPresenter, Bundler.inject fills mSessionId from the
 * arguments, and only then is the session handed to the presenter. setView wires up the click
 * routing, the item decorations and event-bus registration, then starts the first load. A
 * ChatFileRefresh event on the bus reloads the list until onDestroyView unregisters the fragment.
 */
package com.lorbedor.presentation.ui.chat;

import android.util.Log;

import com.lorbedor.R;
import com.lorbedor.app.views.DividerItemDecoration;
import com.lorbedor.app.views.RecyclerViewDivider;
import com.lorbedor.app.views.StickyItemDecoration;
import com.lorbedor.data.model.local.chat.ChatFileEntity;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.viewdata.chat.vm.ChatFileEntityVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseLoadMoreFragment;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.base.adapteritem.BaseAdapterItem;
import com.lorbedor.presentation.ui.base.listener.OnItemClickListener;
import com.lorbedor.presentation.ui.chat.adapteritem.ChatFileAdapterItem;
import com.lorbedor.presentation.ui.chat.component.DaggerChatComponent;
import com.lorbedor.presentation.ui.chat.event.ChatFileRefresh;
import com.lorbedor.presentation.ui.chat.presenter.IChatFilePresenter;
import com.lorbedor.presentation.ui.chat.view.IChatFileView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;

import in.workarounds.bundler.Bundler;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.Observable;
import rx.functions.Func1;

public class ChatFileFragment extends BaseLoadMoreFragment<ChatFileEntityVM>
        implements IChatFileView {

    @Inject
    IChatFilePresenter mPresenter;
    /**
     * Package-private so ChatFileFragmentBundler.Parser.into can write it; it stays null when the
     * arguments carry no session id.
     */
    String mSessionId;

    /**
     * Kept in a field so the host can reach it through getStickyItemDecoration.
     */
    private StickyItemDecoration mDecoration;

    @Override
    protected void onBeforeLoadData() {

    }

    @Override
    protected void initInjector() {
        // Must come first, because the setSession call below dereferences the mPresenter assigned
        // here.
        DaggerChatComponent.builder()
                .applicationComponent(getAppComponent())
                .build()
                .inject(this);

        // Must come before setSession; otherwise the presenter would receive a null session id.
        Bundler.inject(this);

        mPresenter.setSession(mSessionId);
    }

    @Override
    protected void setView() {
        super.setView();

        // Paired with the unregister in onDestroyView, so refresh events only arrive while the
        // view exists.
        MDEventBus.getBus().register(this);

        mAdapter.setOnItemClickListener(new OnItemClickListener<ChatFileEntityVM>() {
            @Override
            public void onItemClick(final ChatFileEntityVM vm, int position) {
                final ChatFileEntityVM currentVM = mList.get(position);
                // The entity type picks the preview: type 4 opens a single file, types 2 and 7
                // open a gallery, and any other type does nothing.
                switch (currentVM.getData().type) {
                    case 4:
                        PreviewUtil.previewChatFile(getActivity(), currentVM.getData());
                        break;
                    case 2:
                    case 7:
                        // preview all entities of types 2 and 7 as an image gallery
                        Observable.from(mList)
                                .map(new Func1<ChatFileEntityVM, ChatFileEntity>() {
                                    @Override
                                    public ChatFileEntity call(ChatFileEntityVM vm) {
                                        return vm.getData();
                                    }
                                })
                                .filter(new Func1<ChatFileEntity, Boolean>() {
                                    @Override
                                    public Boolean call(ChatFileEntity data) {
                                        // Keeps exactly the types of the case labels, so the
                                        // clicked entity is always in the resulting list.
                                        return data.type == 2 || data.type == 7;
                                    }
                                })
                                .toList()
                                .subscribe(new SimpleSubscriber<List<ChatFileEntity>>() {
                                    @Override
                                    public void onNext(List<ChatFileEntity> chatFileEntities) {
                                        // toList emits once, after all of mList is read, and the
                                        // clicked entity's index in that filtered list becomes the
                                        // start position. For example, in [A type 2, B type 4, C
                                        // type 7], clicking C gives the list [A, C] and start
                                        // index 1.
                                        PreviewUtil.previewNormalImages
                                                (
                                                        getActivity(),
                                                        chatFileEntities,
                                                        chatFileEntities.indexOf(currentVM.getData()),
                                                        8,
                                                        mSessionId,
                                                        ""
                                                );

                                    }
                                });
                        break;
                }
            }
        });

        // Three decorations are stacked in order: a default divider, the sticky header drawn from
        // mAdapter, and a second divider.
        mRecyclerView.addItemDecoration(RecyclerViewDivider.getDefaultDivider(getActivity()));

        mDecoration = new StickyItemDecoration(mAdapter);
        mRecyclerView.addItemDecoration(mDecoration);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));

        // The first load runs only after the listeners and decorations are in place.
        refresh();
    }

    @Override
    public BaseAdapterItem createItem(int type) {
        // The same item class is returned whatever type is requested.
        ChatFileAdapterItem chatFileAdapterItem = new ChatFileAdapterItem();
        chatFileAdapterItem.setActionListener(new ChatFileAdapterItem.ActionListener() {
            @Override
            public void onCreatorClick(ChatFileEntityVM vm) {
                ChatFileEntity chatFileEntity = vm.getData();
                // Tapping the creator opens that account's contact detail, using its contactId.
                Bundler.contactDetailActivity(chatFileEntity.createAccount.contactId)
                        .start(getActivity());
            }
        });
        return chatFileAdapterItem;
    }

    @Override
    protected CommonEmptyLayout.EmptyOption getEmptyOption() {
        return new CommonEmptyLayout.EmptyOption()
                .mIconDrawableId(R.drawable.ic_task_file_null)
                .mTitle(util().res().getString(R.string.empty_file));
    }

    @Subscribe
    public void onEventChatFileRefreh(ChatFileRefresh event) {
        Log.i("refresh", "refresh");
        // Reloads from the start in the same way as the initial load in setView.
        refresh();
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super tears the view down, mirroring the registration in setView.
        MDEventBus.getBus().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected IPresenter bindLoadMorePresenter() {
        // The same injected presenter that received the session id drives paging.
        return mPresenter;
    }

    public StickyItemDecoration getStickyItemDecoration() {
        return mDecoration;
    }
}
