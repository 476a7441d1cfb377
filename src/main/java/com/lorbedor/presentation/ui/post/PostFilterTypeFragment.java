/*
 * Single-choice post-type filter: six check boxes each stand for an integer type code. A click
 * stores that code through the inherited setPostType, re-syncs the boxes and returns.
 * initCheckBoxes reads the stored type back from mPostFilterListener and checks only the matching
 * box. The code-to-box mapping appears twice, in the click handlers and in the switch, and the two
 * must stay in step.
 */
package com.lorbedor.presentation.ui.post;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lorbedor.R;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.post.view.IPostFilterTypeView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import rx.functions.Action1;

public class PostFilterTypeFragment extends BasePostFilterFragment implements IPostFilterTypeView {

    FrameLayout mFlHeader;
    CheckBox mChbTypeVote;
    CheckBox mChbTypeDocument;
    CheckBox mChbTypePicture;
    CheckBox mChbTypeLink;
    CheckBox mChbTypeQuestion;
    CheckBox mChbTypeVideo;
    ImageView mIvBack;

    /**
     * Built in setView and iterated by initCheckBoxes, so setView has to run before
     * initCheckBoxes, or the loop hits a null array.
     */
    private CheckBox[] mPostTypeCheckBoxes;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_post_filter_type;
    }

    @Override
    protected void setView() {
        // Holds all six type boxes. Order doesn't matter, because the loop compares each one
        // against the chosen box.
        mPostTypeCheckBoxes = new CheckBox[]{
                mChbTypeVote,
                mChbTypeDocument,
                mChbTypePicture,
                mChbTypeLink,
                mChbTypeQuestion,
                mChbTypeVideo
        };

        // Each check box selects its post type code
        RxViewUtil.clicks(mChbTypeVote).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Codes used here are vote 7, document 3, picture 2, link 1, question 4
                        // and video 8. They match the cases in initCheckBoxes.
                        selectPostType(7);
                    }
                });

        RxViewUtil.clicks(mChbTypeDocument).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        selectPostType(3);
                    }
                });

        RxViewUtil.clicks(mChbTypePicture).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        selectPostType(2);
                    }
                });

        RxViewUtil.clicks(mChbTypeLink).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        selectPostType(1);
                    }
                });

        RxViewUtil.clicks(mChbTypeQuestion).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        selectPostType(4);
                    }
                });

        RxViewUtil.clicks(mChbTypeVideo).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        selectPostType(8);
                    }
                });

        RxViewUtil.clicks(mIvBack).compose(this.<Void>bindToDestroyEvent())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        goBack();
                    }
                });
    }

    @Override
    protected void initData() {
        initCheckBoxes();
    }

    @Override
    public void initCheckBoxes() {
        // Without a listener there is no stored type, so the boxes keep whatever state they have.
        if (mPostFilterListener == null) {
            return;
        }
        int postType = mPostFilterListener.getType();
        CheckBox typeCheckBox;
        // Any code outside the six cases, for example 0, 5 or 6, leaves typeCheckBox null. Then
        // the loop unchecks every box. For example, type 3 checks only the document box, and the
        // other five are unchecked.
        switch (postType) {
            case 7:
                typeCheckBox = mChbTypeVote;
                break;
            case 3:
                typeCheckBox = mChbTypeDocument;
                break;
            case 2:
                typeCheckBox = mChbTypePicture;
                break;
            case 1:
                typeCheckBox = mChbTypeLink;
                break;
            case 4:
                typeCheckBox = mChbTypeQuestion;
                break;
            case 8:
                typeCheckBox = mChbTypeVideo;
                break;
            default:
                typeCheckBox = null;
                break;
        }
        for (CheckBox checkBox : mPostTypeCheckBoxes) {
            // checkBox.equals(null) is false, so a null choice unchecks all. Otherwise exactly one
            // box ends up checked.
            if (checkBox.equals(typeCheckBox)) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
        }
    }

    @Override
    public void selectPostType(int postType) {
        // The type is stored before the re-sync so initCheckBoxes reads the new value. A click
        // also toggles the tapped box itself, so the re-sync is what enforces a single selection.
        // For example, clicking the picture box while vote is checked stores 2, checks picture and
        // unchecks vote.
        setPostType(postType);
        initCheckBoxes();
        goBack();
    }

}
