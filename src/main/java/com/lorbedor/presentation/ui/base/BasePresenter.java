/*
 * Holds one view and feeds presenter lifecycle events into a BehaviorSubject that RxLifecycle
 * transformers watch, so subscriptions end at a chosen event. setView must come first, because
 * component, util and string lookups all go through the stored view and depend on which of the
 * accepted base screen types it is. The current user is read from the view's application
 * component, then from a freshly built GlobalEntity, and falls back to the CurUser.NULL sentinel.
 * getCurUserStrictly has no fallback: it sends the view to login, finishes it, and returns null.
 */
package com.lorbedor.presentation.ui.base;

import android.text.TextUtils;

import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.CurUser;
import com.lorbedor.presentation.common.di.componet.ApplicationComponent;
import com.lorbedor.presentation.common.di.componet.UtilComponent;
import com.lorbedor.presentation.rxlifecycle.PresenterEvent;
import com.lorbedor.presentation.rxlifecycle.PresenterLifecycleProvider;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetWrapHeightDialogFragment;
import com.lorbedor.presentation.util.view.bottomsheet.BaseToolbarDownBottomSheetDialogFragment;
import com.trello.rxlifecycle.RxLifecycle;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class BasePresenter<T extends IBaseView> implements PresenterLifecycleProvider, IPresenter {

    /**
     * Set only through setView; subclasses call methods on it directly, so it must be set before
     * any lookup below runs.
     */
    protected T mView;
    /**
     * A BehaviorSubject replays the latest event, so a transformer bound after CREATE still knows
     * the current stage.
     */
    private final BehaviorSubject<PresenterEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * The field is assigned before the checks, so when an exception is thrown here mView still
     * holds the rejected argument.
     */
    public void setView(T view) {
        mView = view;
        if (mView == null) {
            throw new RuntimeException("mView cant be null");
        }
        // Only these base screen types are accepted; getAppComponent and util below handle the
        // same set.
        if (!(mView instanceof BaseActivityV2
                || mView instanceof BaseFragmentV2
                || mView instanceof BaseFragmentNoShdow
                || mView instanceof BaseActivity3V2
                || mView instanceof BaseActivityNoShadowV2
                || mView instanceof BaseV4DialogFragment
                || mView instanceof BaseToolbarDownBottomSheetDialogFragment
                || mView instanceof BaseEditImageActivityV2
                || mView instanceof BaseBottomSheetWrapHeightDialogFragment
                || mView instanceof BaseDialogFragment)) {
            throw new RuntimeException("mView must be extends BaseActivityV2 or BaseFragmentV2 or BaseV4DialogFragment");
        }
    }

    /**
     * Each lifecycle method emits one event, which ends any stream bound with bindUntilEvent for
     * that event.
     */
    public void create() {
        lifecycleSubject.onNext(PresenterEvent.CREATE);
    }

    public void start() {
        lifecycleSubject.onNext(PresenterEvent.START);
    }

    public void resume() {
        lifecycleSubject.onNext(PresenterEvent.RESUME);
    }

    public void pause() {
        lifecycleSubject.onNext(PresenterEvent.PAUSE);
    }

    public void stop() {
        lifecycleSubject.onNext(PresenterEvent.STOP);
    }

    public void destroy() {
        lifecycleSubject.onNext(PresenterEvent.DESTROY);
    }

    /**
     * Returns null when the view is of a type not listed here.
     */
    public ApplicationComponent getAppComponent() {
        // Activity types expose getApplicationComponent and fragment types expose getAppComponent,
        // so each type needs its own cast.
        if (mView != null && mView instanceof BaseActivityV2) {
            return ((BaseActivityV2) mView).getApplicationComponent();
        } else if (mView != null && mView instanceof BaseFragmentV2) {
            return ((BaseFragmentV2) mView).getAppComponent();
        } else if (mView != null && mView instanceof BaseFragmentNoShdow) {
            return ((BaseFragmentNoShdow) mView).getAppComponent();
        } else if (mView != null && mView instanceof BaseActivity3V2) {
            return ((BaseActivity3V2) mView).getApplicationComponent();
        } else if (mView != null && mView instanceof BaseActivityNoShadowV2) {
            return ((BaseActivityNoShadowV2) mView).getApplicationComponent();
        } else if (mView != null && mView instanceof BaseEditImageActivityV2) {
            return ((BaseEditImageActivityV2) mView).getApplicationComponent();
        } else if (mView != null && mView instanceof BaseToolbarDownBottomSheetDialogFragment) {
            return ((BaseToolbarDownBottomSheetDialogFragment) mView).getApplicationComponent();
        } else if (mView != null && mView instanceof BaseBottomSheetWrapHeightDialogFragment) {
            return ((BaseBottomSheetWrapHeightDialogFragment) mView).getApplicationComponent();
        } else if (mView != null && mView instanceof BaseV4DialogFragment) {
            return ((BaseV4DialogFragment) mView).getAppComponent();
        } else if (mView != null && mView instanceof BaseDialogFragment) {
            return ((BaseDialogFragment) mView).getAppComponent();
        }
        // Also reached when mView is still null because setView was never called.
        return null;
    }

    /**
     * Returns null for view types not listed here.
     */
    public UtilComponent util() {
        // Every branch makes the same call, so the checks only decide which view types get a
        // result instead of null.
        if (mView != null && mView instanceof BaseActivityV2) {
            return mView.util();
        } else if (mView != null && mView instanceof BaseFragmentV2) {
            return mView.util();
        } else if (mView != null && mView instanceof BaseFragmentNoShdow) {
            return mView.util();
        } else if (mView != null && mView instanceof BaseActivity3V2) {
            return mView.util();
        } else if (mView != null && mView instanceof BaseActivityNoShadowV2) {
            return mView.util();
        } else if (mView != null && mView instanceof BaseEditImageActivityV2) {
            return mView.util();
        } else if (mView != null && mView instanceof BaseBottomSheetWrapHeightDialogFragment) {
            return mView.util();
        } else if (mView != null && (mView instanceof BaseToolbarDownBottomSheetDialogFragment
                || mView instanceof BaseV4DialogFragment
                || mView instanceof BaseDialogFragment)) {
            return mView.util();
        }
        return null;
    }

    /**
     * util() is dereferenced without a check, so this needs a view of an accepted type to be set
     * first.
     */
    public String getString(int id) {
        return util().res().getString(id);
    }

    public String getString(int id, Object... formatArgs) {
        return util().res().getString(id, formatArgs);
    }

    @Override
    public CurUser getCurUser() {
        // Builds the user only when an auth entity is present; otherwise it tries a freshly
        // constructed GlobalEntity.
        if (getAppComponent() != null && getAppComponent().globalEntity() != null && getAppComponent().globalEntity().getAuthEntity() != null) {
            return getAppComponent().globalEntity().getCurUser();
        } else {
            //无法从组件获取时，从新的GlobalEntity读取curuser
            if (new GlobalEntity().getAuthEntity() != null) {
                return new GlobalEntity().getCurUser();
            } else {
                // A sentinel rather than null, so callers such as getCurUserAccountId can read
                // fields without a null check.
                return CurUser.NULL;
            }
        }
    }

    public String getCurUserAccountId() {
        CurUser user = getCurUser();
        String contactId = null;
        // An empty or null contactId both give null, never an empty string.
        if (!TextUtils.isEmpty(user.contactId)) {
            contactId = user.contactId;
        }
        return contactId;
    }

    public CurUser getCurUserStrictly() {
        // Uses the isNull sentinel check instead of the auth-entity check, and has no GlobalEntity
        // fallback.
        if (getAppComponent() != null && getAppComponent().globalEntity() != null && !getAppComponent().globalEntity().getCurUser().isNull()) {
            return getAppComponent().globalEntity().getCurUser();
        } else {
            // Navigates away and closes the view; callers must handle the null return and stop
            // their work.
            mView.gotoLoginPage();
            mView.finishView();
            return null;
        }
    }

    @Override
    public final Observable<PresenterEvent> lifecycle() {
        // asObservable hides the subject, so outside code can observe events but cannot emit them.
        return this.lifecycleSubject.asObservable();
    }

    @Override
    public final <F> Observable.Transformer<F, F> bindUntilEvent(PresenterEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    public final <F> Observable.Transformer<F, F> bindToDestroyEvent() {
        return bindUntilEvent(PresenterEvent.DESTROY);
    }

    @Override
    public <F> Observable.Transformer<F, F> bindToLifecycle() {
        // RxLifecycle.bind uses PRESENTER_LIFECYCLE to map the latest emitted event to the event
        // that ends the stream, so a stream bound after RESUME ends at that matching later event.
        return RxLifecycle.bind(this.lifecycleSubject, PRESENTER_LIFECYCLE);
    }

    public T getView() {
        return mView;
    }
}
