/*
 * Shows a bottom sheet where the user enters an opinion for one workflow node, or for a batch of
 * nodes, and can also pick a return node, target users, a handwritten signature, a password and
 * attachments. Builder.show creates the fragment and copies its settings straight into fields.
 * init, run from onActivityCreated, reads those fields, wires the click handlers and calls
 * setStatus to lay out the sheet for mMoreActionType. Child screens report back over the event bus
 * and update shared fields such as mAccountId, mSignatureInfo and mSelectAnxxInfoList. The submit
 * handler reads those fields and passes them to SubmitClickListener, after an optional captcha or
 * safety-password step.
 */
package com.lorbedor.presentation.ui.workflow.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cocosw.bottomsheet.BottomSheet;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lorbedor.R;
import com.lorbedor.app.common.LorbedorApp;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.interfaces.OnRecyclerItemClickListener;
import com.lorbedor.app.interfaces.OnRecyclerItemLongClickListener;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.ResUtil;
import com.lorbedor.app.views.ItemDecorationAlbumColumns;
import com.lorbedor.data.model.global.GlobalEntity;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.worksheet.WorkflowTransUser;
import com.lorbedor.data.model.net.workflow.BtnMap;
import com.lorbedor.data.model.net.workflow.NewWorkflowDetailInfoEntity;
import com.lorbedor.data.model.net.workflow.WorkflowFlowNodeEntity;
import com.lorbedor.data.model.net.worksheet.SignImage;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.domain.interactor.qiniu.QiNiuUploadResult;
import com.lorbedor.presentation.biz.OemTypeEnumBiz;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.login.MyTencentCodeDialog;
import com.lorbedor.presentation.ui.post.SelectFileV4Fragment;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.lorbedor.presentation.ui.workflow.adapter.OpinionAnxxAdapter;
import com.lorbedor.presentation.ui.workflow.adapter.WorkFlowTransUsersListAdapter;
import com.lorbedor.presentation.ui.workflow.event.EventOpinionTemplateFreeInput;
import com.lorbedor.presentation.ui.workflow.event.EventSelectApprovalBackNode;
import com.lorbedor.presentation.ui.workflow.event.EventSelectOpinionTemplate;
import com.lorbedor.presentation.ui.workflow.presenter.IOpinionBottomDialogPresenter;
import com.lorbedor.presentation.ui.workflow.view.IOpinionBottomDialogView;
import com.lorbedor.presentation.ui.worksheet.component.DaggerWorkSheetComponent;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetSignatureEnd;
import com.lorbedor.presentation.ui.worksheet.fragment.SelectFlowNodeFragment;
import com.lorbedor.presentation.util.app.SafetyCertifyUtils;
import com.lorbedor.presentation.util.handler.WeakReferenceHandler;
import com.lorbedor.presentation.util.imageloader.ImageLoader;
import com.lorbedor.presentation.util.rx.RxUtil;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DisplayUtil;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.bottomsheet.BaseBottomSheetWrapHeightDialogFragment;
import com.lorbedor.presentation.util.worksheet.WorkFlowUtils;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.qiniu.android.storage.UpCancellationSignal;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

/**
 * This is a bottom sheet for entering an approval opinion. mMoreActionType selects the action, and
 * the dialog gates submit on the required feedback, signature, password, user choice and finished
 * attachment uploads. It registers on the event bus in initInjector and unregisters in dismiss
 * and onDestroy.
 * Results from child screens are matched by class, and where they carry an id, by mEventBusId.
 */
public class OpinionBottomDialog extends BaseBottomSheetWrapHeightDialogFragment implements IOpinionBottomDialogView {


    /**
     * Injected in initInjector. checkAccount is called after the captcha and getListByPrincipals
     * after a contact pick; their results come back through checkAccountResult and
     * renderSelectContact.
     */
    @Inject
    IOpinionBottomDialogPresenter mPresenter;

    @BindView(R.id.tv_plus_name)
    TextView mTvTransName;

    @BindView(R.id.tv_opinion_option)
    TextView mTvOption;

    @BindView(R.id.et_feedback)
    EditText mEtContent;

    /**
     * Tapping this overlay on the feedback field opens the template picker. refreshTemplateView
     * shows it only on first render, when templates exist, hand input is enabled and no default
     * text was filled.
     */
    @BindView(R.id.tv_feedback_hovel)
    TextView mTvContentHover;

    @BindView(R.id.ll_approval_sign_container)
    LinearLayout mLlSignatureContainer;


    @BindView(R.id.ll_approval_back_to)
    LinearLayout mLlApprovalBackTo;

    @BindView(R.id.tv_add_siganature_icon)
    DrawableBoundsTextView mTvAddSignature;

    @BindView(R.id.rl_opinion_signature)
    RelativeLayout mRlSignature;

    @BindView(R.id.iv_addsignatur_grey_icon)
    ImageView mIvSignature;

    @BindView(R.id.tv_changer_icon)
    ImageView mIvDeleteSignature;

    @BindView(R.id.tv_approve_back_name)
    DrawableBoundsTextView mTvBackName;

    @BindView(R.id.tv_cancel)
    DrawableBoundsTextView mTvCancel;

    @BindView(R.id.tv_opinion_submit)
    DrawableBoundsTextView mTvSubmit;

    @BindView(R.id.tv_uploading_text)
    TextView mTvUploadingText;

    @BindView(R.id.iv_plus)
    ImageView mIvAddUser;

    @BindView(R.id.ll_approval_sign)
    LinearLayout mLlSignature;

    /**
     * Single-user row used by actions 1, 2, 3 and 4. Action 16 uses mRecyclerViewTransUsers
     * instead.
     */
    @BindView(R.id.ll_add_or_trans_user)
    ConstraintLayout mLayoutTransContainer;


    @BindView(R.id.layout_edit_contents)
    ConstraintLayout mLayoutEditContent;

    @BindView(R.id.iv_has_delegate)
    ImageView mIvHasDelegation;

    @BindView(R.id.tv_use_template)
    TextView mTvUseTemplate;

    @BindView(R.id.tv_sgin_right_red_point)
    TextView mTvSignatureMust;

    @BindView(R.id.layout_add_or_transfer_top)
    ConstraintLayout mLayoutAddOrTransTop;

    @BindView(R.id.layout_add_or_transfer_user)
    ConstraintLayout mLayoutAddOrTransContainer;

    @BindView(R.id.tv_plus_action_name)
    TextView mTvAddOrTransActionName;

    @BindView(R.id.rl_anxx)
    RelativeLayout mRlAnxx;

    /**
     * Batch summary text. refreshSignatureTopTip fills it with how many nodes need a signature or
     * a password.
     */
    @BindView(R.id.tv_batch_desc)
    TextView mTvBatchDesc;

    /**
     * Inline password block. refreshPwdShow makes it visible only when
     * isPrivateAndVersionLowVersion holds for "4.2.0" and a password is needed. The submit checks
     * read its visibility.
     */
    @BindView(R.id.layout_pwd)
    ConstraintLayout mLayoutPwd;

    @BindView(R.id.et_inputpwd)
    EditText mEtPwd;

    @BindView(R.id.tv_inputpwd_right)
    TextView mPwdName;

    @BindView(R.id.iv_clear_btn)
    ImageView mIvClear;

    @BindView(R.id.cl_root)
    ConstraintLayout mClRoot;

    @BindView(R.id.cl_top_container)
    ConstraintLayout mTopContainer;

    @BindView(R.id.recyclerview_trans_users)
    RecyclerView mRecyclerViewTransUsers;

    @BindView(R.id.guideline)
    Guideline mGuideline;

    @BindView(R.id.iv_user_avatar)
    RoundedImageView mIvTransUser;

    @BindView(R.id.tv_opinion_desc_must)
    TextView mTvDescMust;

    @BindView(R.id.cl_feedback_container)
    ConstraintLayout mClFeedBackContainer;

    @BindView(R.id.rv_anxx_image)
    RecyclerView mAnxxRecycleview;

    @BindView(R.id.tv_inputpwd_required)
    TextView mTvPwdRequired;


    /**
     * Action code that picks hints, the submit label, the required checks and which rows appear.
     * setStatus handles 0, 1, 2, 3, 4, 5, 6, 7, 16, 17 and 19; any other value gets only the
     * shared steps after the switch.
     */
    private int mMoreActionType = 0;
    /**
     * Created in refreshAddTransOrSignShow only in multi-select mode (action 16). Only the
     * multi-select paths use it.
     */
    private WorkFlowTransUsersListAdapter mAdapter;

    /**
     * Gates the return-node row in setStatus and the EventSelectApprovalBackNode handler.
     */
    private boolean mCanBack;
    /**
     * Return targets offered by the node picker. Builder.show makes the first one the default
     * selection.
     */
    private ArrayList<WorkflowFlowNodeEntity> mBackFlowNodes = new ArrayList<>();
    /**
     * Context handed to Builder(Context). It is used to start child screens and image loads, and
     * is cast to Activity for the signature BottomSheet.
     */
    private Context mContext;
    /**
     * Current return target, passed to the listener as backNode. It starts as the first back node
     * and refreshBackView replaces it.
     */
    private WorkflowFlowNodeEntity mSelectedBackToEntity;
    private WorkflowFlowNodeEntity mWorkflowFlowNodeEntity;
    /**
     * A non-empty list puts the sheet in batch mode. The signature, feedback and password checks
     * then read every node in it and ignore mWorkflowFlowNodeEntity.
     */
    private List<WorkflowFlowNodeEntity> mWorkflowFlowNodeEntityList;
    private BtnMap mBtnMap;
    /**
     * Supplies the templates per action and the hand-input flag. refreshTemplateView does nothing
     * while it is null.
     */
    private NewWorkflowDetailInfoEntity mDetailInfoEntity;
    /**
     * Random per instance, so results from screens this sheet opened reach only this sheet and not
     * another open one.
     */
    private String mEventBusId = UUID.randomUUID().toString();
    /**
     * Users chosen in multi-select mode. The list adapter is given this list, and
     * renderSelectContact and long-press deletion change it before notifying the adapter.
     */
    private List<WorkflowTransUser> mMultipleAccounts = new ArrayList<>();
    private String mProjectId;
    private ArrayList<String> mWorkFlowUserRangeIds;
    /**
     * A single contact id, or ids joined with commas in multi-select mode, passed as accountId.
     * Submit refuses when an add or transfer action leaves it empty.
     */
    private String mAccountId;
    /**
     * Current signature, or null for none. Its status selects what the upload text shows: 2 while
     * uploading, 1 after success, 3 after a failure.
     */
    private AttachmentUploadInfo mSignatureInfo;
    /**
     * True after a new signature is drawn and false when the last one is reused. It is passed to
     * the listener as needUpload.
     */
    private boolean mNeedUploadSign;
    /**
     * Stays true until a template is picked or free input is chosen. While true,
     * refreshTemplateView may fill the default template text.
     */
    private boolean mIsFirstRender = true;
    private OpinionAnxxAdapter mAnxxAdapter;
    /**
     * Attachments in the order they were selected. Submit waits until each one has result set.
     */
    private List<AttachmentUploadInfo> mSelectAnxxInfoList = new ArrayList<>();
    /**
     * Previously saved signature, offered by the "use last" sheet option.
     */
    private SignImage mSignImage;
    private SelectFileV4Fragment mSelectFragment;
    private WorkflowTransUser mWorkflowTransUser;
    private boolean mIsShowPassword;
    private SubmitClickListener mSubmitClickListener;

    /**
     * init reads bound views and the fields Builder.show assigned, so it runs from this callback
     * rather than at construction.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    public void onClick() {
    }


    /**
     * Accepts only picks addressed to this class and mEventBusId, and a null template clears the
     * text. mIsFirstRender is cleared before refreshing so the default template text cannot
     * overwrite the pick.
     */
    @Subscribe
    public void onEventSelectOpinionTemplate(EventSelectOpinionTemplate event) {
        if (event.check(OpinionBottomDialog.class, mEventBusId)) {
            mEtContent.setText(event.opinionTemplate != null ? event.opinionTemplate.value : "");
            mIsFirstRender = false;
            refreshTemplateView();
        }
    }

    /**
     * Keeps the current text. With mIsFirstRender false, refreshTemplateView shows the
     * use-template link and hides the overlay whenever templates exist and hand input is enabled.
     */
    @Subscribe
    public void onEventOpinionTemplateFreeInput(EventOpinionTemplateFreeInput event) {
        if (event.check(OpinionBottomDialog.class, mEventBusId)) {
            mIsFirstRender = false;
            refreshTemplateView();
        }
    }


    private void init() {
        // The attachment grid and mAnxxAdapter are set up only when the version check for "5.2.0"
        // is false. Otherwise mAnxxAdapter stays null.
        if (!OemTypeEnumBiz.isPrivateAndVersionLowVersion(context(), "5.2.0")) {
            mRlAnxx.setVisibility(View.VISIBLE);
            // getGalleryColCountV2 is given 3. The same count feeds the grid and the spacing
            // decoration, so the gaps match the columns.
            int galleryColCount = WorkSheetControlUtils.getGalleryColCountV2(context(), 3);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context(), galleryColCount);
            mAnxxAdapter = new OpinionAnxxAdapter();
            mAnxxRecycleview.addItemDecoration(new ItemDecorationAlbumColumns(DisplayUtil.dp2Px(8), galleryColCount));
            mAnxxRecycleview.setLayoutManager(gridLayoutManager);
            mAnxxRecycleview.setAdapter(mAnxxAdapter);
            // Removing from both mSelectAnxxInfoList and the adapter keeps submit's upload check
            // in step with the visible grid.
            mAnxxAdapter.setOnCloseClickListenr(new OpinionAnxxAdapter.OnCloseClickListener() {
                @Override
                public void onCloseClickListener(AttachmentUploadInfo uploadInfo, int position) {
                    mSelectAnxxInfoList.remove(uploadInfo);
                    mAnxxAdapter.removeItem(uploadInfo, position);
                }
            });
        } else {
            mRlAnxx.setVisibility(View.GONE);
        }
        // The overlay and the use-template link open the same picker with this action's templates
        // and the hand-input flag. The result returns as EventSelectOpinionTemplate or
        // EventOpinionTemplateFreeInput tagged with mEventBusId.
        RxViewUtil.clicks(mTvContentHover).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.workFlowSelectTemplateActivity(
                        mDetailInfoEntity.getTemplatesByAction(mMoreActionType),
                        OpinionBottomDialog.class, mEventBusId, mDetailInfoEntity.isHandlInputEnabled()).start(mContext);
            }
        });
        RxViewUtil.clicks(mTvUseTemplate).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                Bundler.workFlowSelectTemplateActivity(
                        mDetailInfoEntity.getTemplatesByAction(mMoreActionType),
                        OpinionBottomDialog.class, mEventBusId,
                        mDetailInfoEntity.isHandlInputEnabled()).start(mContext);
            }
        });
        // Shows the trustee details of the single selected user. There is nothing to show before a
        // user is chosen.
        RxViewUtil.clicks(mIvHasDelegation).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mWorkflowTransUser != null) {
                    showTrustUserDialog(mWorkflowTransUser);
                }
            }
        });
        // Opens the contact picker using the select type from getSelectTypeByActionType. Action 16
        // uses select mode 2 and passes the current users back as preselected contacts. Other
        // actions use mode 1 with an empty list. Results return through
        // onContactSelectResultEvent.
        RxViewUtil.clicks(mIvAddUser).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                int type = getSelectTypeByActionType(mMoreActionType);
                ArrayList<Contact> list = new ArrayList<>();
                if (isMultiSelect() && mMultipleAccounts != null) {
                    for (WorkflowTransUser user : mMultipleAccounts) {
                        Contact contact = new Contact();
                        contact.fullName = user.fullName;
                        contact.avatar = user.avatar;
                        contact.contactId = user.getContactId();
                        list.add(contact);
                    }
                }
                Bundler.addressBookSelectActivity(type, OpinionBottomDialog.class, mEventBusId)
                        .mKnowledgeCompanyId(mProjectId)
                        .mProjectId(mProjectId)
                        .mSelectMode(isMultiSelect() ? 2 : 1)
                        .mWorkFlowUserRangeIds(mWorkFlowUserRangeIds)
                        .mSelectedContactList(list)
                        .start(mContext);
            }
        });
        // Toggles between plain text and password input and swaps the eye icon. The caret is then
        // moved to the end of the text, and any failure there is only logged.
        RxViewUtil.clicks(mIvClear).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mIsShowPassword = !mIsShowPassword;
                if (mIsShowPassword) {
                    mIvClear.setImageResource(R.drawable.ic_eye_open_gray);
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT);
                } else {
                    mIvClear.setImageResource(R.drawable.ic_eye_closed_gray);
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                try {
                    mEtPwd.setSelection(mEtPwd.getText().length());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A tap retries only a failed signature upload (status 3). doSignatureUpload sets status 2
        // first, so the refresh that follows shows progress.
        RxViewUtil.clicks(mTvUploadingText).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (mSignatureInfo != null && mSignatureInfo.status == 3) {
                    doSignatureUpload(mSignatureInfo);
                    refreshSignatureView();
                }
            }
        });
        // With mSignatureInfo null the add button returns. An action that requires a signature
        // then blocks submit with the null-signature toast.
        RxViewUtil.clicks(mIvDeleteSignature).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                mSignatureInfo = null;
                refreshSignatureView();
            }
        });
        RxViewUtil.clicks(mTvAddSignature).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Reuse builds an AttachmentUploadInfo that already counts as uploaded (status 1),
                // using mSignImage's URL, key and server, so no upload runs and mNeedUploadSign is
                // false. A new drawing opens the signature board tagged with mEventBusId and
                // returns through onEventWorkSheetSignatureEnd.
                new BottomSheet.Builder((Activity) mContext).title(R.string.signature_hand)
                        .sheet(R.string.signature_use_last, R.string.signature_use_last)
                        .sheet(R.string.signature_use_new, R.string.signature_use_new)
                        .listener(new MenuItem.OnMenuItemClickListener() {
                            public boolean onMenuItemClick(MenuItem item) {
                                if (item.getItemId() == R.string.signature_use_last) {
                                    if (mSignImage != null && !TextUtils.isEmpty(mSignImage.getUrl())) {
                                        mNeedUploadSign = false;
                                        AttachmentUploadInfo uploadInfo = new AttachmentUploadInfo(mSignImage.getUrl());
                                        uploadInfo.status = 1;
                                        uploadInfo.thumbnailFullPath = mSignImage.getUrl();
                                        uploadInfo.filePath = mSignImage.getUrl();
                                        uploadInfo.originalFileFullPath = mSignImage.getUrl();
                                        uploadInfo.allowView = true;
                                        uploadInfo.allowDown = true;
                                        uploadInfo.isOriginFile = true;
                                        uploadInfo.key = mSignImage.getKey();
                                        uploadInfo.server = mSignImage.getServer();
                                        mSignatureInfo = uploadInfo;
                                        // status was just set to 1 and the URL was checked
                                        // non-empty above, so the preview is loaded on every
                                        // reuse.
                                        if (!TextUtils.isEmpty(mSignatureInfo.originalFileFullPath) && mSignatureInfo.status != 2) {
                                            ImageLoader.displayImageWithGlide(mContext, mSignatureInfo.originalFileFullPath, R.drawable.ic_default, mIvSignature);
                                        }
                                        refreshSignatureView();
                                    } else {
                                        Toastor.showToast(mContext, R.string.no_signature_history);
                                    }
                                } else if (item.getItemId() == R.string.signature_use_new) {
                                    Bundler.workSheetSignatureBoardActivity(mEventBusId, null).start(mContext);
                                }
                                return false;
                            }
                        }).show();
            }
        });
        RxViewUtil.clicks(mTvSubmit).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

                // Checks run in this order and stop at the first failure with a toast: required
                // opinion text (skipped in batch mode), signature present and uploaded, inline
                // password entered, user chosen for add or transfer actions, then every attachment
                // uploaded.
                if (!mIsPiliangAction() && isMustInputFeedback() && TextUtils.isEmpty(mEtContent.getText().toString())) {
                    Toastor.showToast(getContext(), R.string.approval_hint_not_empty);
                    return;
                }

                // A required signature must exist and have status 1. Any other status, such as 2
                // while uploading or 3 after a failure, gets the uploading toast.
                if (isMustCanSignature() && (mSignatureInfo == null || mSignatureInfo.status != 1)) {
                    if (mSignatureInfo == null) {
                        Toastor.showToast(getContext(), R.string.signature_cannot_be_null);
                        return;
                    } else {
                        Toastor.showToast(getContext(), R.string.workflow_signature_uploading);
                        return;
                    }
                }

                if (isNeedValidatePwd() && mLayoutPwd.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(mEtPwd.getText().toString())) {
                        Toastor.showToast(getContext(), ResUtil.getStringRes(R.string.remark_not_empty, ResUtil.getStringRes(R.string.prompt_password)));
                        return;
                    }
                }

                // Actions 1, 2, 3, 4 and 16 need a chosen user. mAccountId comes from the Builder,
                // from renderSelectContact or from the long-press delete.
                if (canAddTransOrSign() && TextUtils.isEmpty(mAccountId)) {
                    Toastor.showToast(getContext(), ResUtil.getStringRes(R.string.must_select_user));
                    return;
                }
                // result is the same flag the upload's onCompleted uses to choose status 1 or 3. A
                // pending or failed attachment blocks submit.
                for (AttachmentUploadInfo info : mSelectAnxxInfoList) {
                    if (!info.result) {
                        Toastor.showToast(getContext(), ResUtil.getStringRes(R.string.post_img_or_doc_holding));
                        return;
                    }
                }

                // With the inline password shown, a captcha dialog runs first. Its ticket, random
                // value and sign go to checkAccount together with the password, and
                // checkAccountResult calls submit only on true.
                if (isNeedValidatePwd() && mLayoutPwd.getVisibility() == View.VISIBLE) {
                    MyTencentCodeDialog myTencentCodeDialog = new MyTencentCodeDialog(getActivity(), new MyTencentCodeDialog.OnTencentCodeDialogListener() {

                        @Override
                        public void onValueResult(String ticket, String ran, String captchaSign) {
                            mPresenter.checkAccount(ticket, ran, captchaSign, getPwd());
                        }
                    });
                    myTencentCodeDialog.show();
                } else {
                    submit();
                }

            }
        });
        RxViewUtil.clicks(mTvCancel).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                dismiss();
            }
        });
        RxViewUtil.clicks(mLlApprovalBackTo).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Opens the node picker with the current target preselected by id. This row is
                // shown only when mBackFlowNodes is non-empty, which is also the case in which
                // Builder.show sets mSelectedBackToEntity.
                SelectFlowNodeFragment fragment = Bundler.selectFlowNodeFragment(mBackFlowNodes, mSelectedBackToEntity.mId).create();
                fragment.setOnSelectNodeListener(new SelectFlowNodeFragment.OnSelectNodeListener() {
                    @Override
                    public void onSelectNodeListener(WorkflowFlowNodeEntity workflowFlowNodeEntity) {
                        refreshBackView(workflowFlowNodeEntity);
                    }
                });
                fragment.show(getActivity().getSupportFragmentManager(), "");
            }
        });

        RxViewUtil.clicks(mRlAnxx).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The chooser is tagged with this class and no id. Its results reach
                // onEventSelectOpinionAnxx and onEventSelectOpinionAnxxFile, which match on class
                // alone.
                mSelectFragment = new SelectFileV4Fragment.Builder(getActivity().getSupportFragmentManager(), OpinionBottomDialog.class, null).setShowChooseKnowledge(false).create();
                mSelectFragment.show();
            }
        });
        // Runs after every handler is subscribed. For action 6, refreshPwdShow inside setStatus
        // clicks the submit button, which needs its handler already in place.
        setStatus();
    }

    /**
     * Shows the trustee's avatar and name and the delegation end date in a dialog with one button,
     * titled with the delegating user's name.
     */
    private void showTrustUserDialog(WorkflowTransUser workflowTransUser) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_trust_user_view, null, false);
        RoundedImageView ivAvatar = (RoundedImageView) rootView.findViewById(R.id.iv_delegate_user_avatar);
        TextView tvName = (TextView) rootView.findViewById(R.id.tv_delegate_name);
        TextView tvDate = (TextView) rootView.findViewById(R.id.tv_end_date);
        ImageLoader.displayAvatar(mContext, workflowTransUser.trustee.avatar, ivAvatar);
        tvName.setText(workflowTransUser.trustee.fullName);
        String date = workflowTransUser.endDate;
        try {
            // Reformats the API date as "yyyy-MM-dd HH:mm". If parsing fails, the raw endDate
            // string stays in place.
            date = DateUtil.getStr(DateUtil.getDateFromAPI(workflowTransUser.endDate), "yyyy-MM-dd HH:mm");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvDate.setText(date);
        DialogBuilder dialogBuilder = new DialogBuilder(mContext)
                .showNegativeButton(false)
                .title(res().getString(R.string.trust_dialog_title, workflowTransUser.fullName))
                .customView(rootView, true)
                .positiveColor(res().getColor(R.color.blue_lorbedor));

        dialogBuilder.show();
    }

    @Override
    public void checkAccountResult(Boolean status) {
        if (status) {
            submit();
        }
    }

    /**
     * Hands the collected values to mSubmitClickListener and dismisses. The signature is passed
     * only when isMustCanSignature holds, so an optional signature is dropped, and the text is
     * trimmed. When a password is needed and the version check for "4.2.0" is false, the
     * safety-password dialog must return status 1 before the handoff and dismiss happen.
     */
    private void submit() {
        if (isNeedValidatePwd() && !OemTypeEnumBiz.isPrivateAndVersionLowVersion(mContext, "4.2.0")) {
            // Arguments are 2, a batch flag that is true for a non-empty node list, and a company
            // id taken from mDetailInfoEntity, else mProjectId, else an empty string.
            SafetyCertifyUtils.getInstance().showApprovalSignDialog(getActivity(),
                    2,
                    mWorkflowFlowNodeEntityList != null && mWorkflowFlowNodeEntityList.size() != 0,
                    mDetailInfoEntity != null ? mDetailInfoEntity.mCompanyId : !TextUtils.isEmpty(mProjectId) ? mProjectId : "", new SafetyCertifyUtils.OnSafetyPwdValidateListener() {
                        @Override
                        public void validateResult(int status, String detailMessage) {
                            if (status == 1) {
                                if (mSubmitClickListener != null)
                                    mSubmitClickListener.onSubmitClick(
                                            mMoreActionType,
                                            mAccountId,
                                            mEtContent.getText().toString().trim(),
                                            mSelectedBackToEntity,
                                            isMustCanSignature() ? mSignatureInfo : null,
                                            mNeedUploadSign,
                                            mSelectAnxxInfoList);
                                dismiss();
                            }
                        }
                    }, new SafetyCertifyUtils.OnSafetyPwdValidateCloseListener() {
                        @Override
                        public void closeListener() {
                            // Closing the safety dialog dismisses this sheet only under
                            // isNeesShowOpinion's condition minus its add-or-transfer check:
                            // version not low for "5.2.0", batch mode or code 101, and no required
                            // signature.
                            if (!OemTypeEnumBiz.isPrivateAndVersionLowVersion(context(), "5.2.0") && (mIsPiliangAction() || isNeedShowFeedback()) && !isMustCanSignature()) {
                                dismiss();
                            }
                        }
                    });
        } else {
            // Without the safety step the handoff is direct. dismiss runs whether or not a
            // listener was set.
            if (mSubmitClickListener != null) {
                mSubmitClickListener.onSubmitClick(
                        mMoreActionType,
                        mAccountId,
                        mEtContent.getText().toString().trim(),
                        mSelectedBackToEntity,
                        isMustCanSignature() ? mSignatureInfo : null,
                        mNeedUploadSign,
                        mSelectAnxxInfoList);
            }
            dismiss();
        }
    }

    private String getPwd() {
        // Gives an empty string for null text, so checkAccount always receives a string.
        return mEtPwd.getText() != null ? mEtPwd.getText().toString() : "";
    }


    /**
     * Lays out the sheet for mMoreActionType: hints, submit label and colour, and which
     * return-node, signature, password, template and user rows appear. After the switch,
     * refreshView handles the feedback block. In batch mode the text field is hidden and filled
     * with the batch label, which the listener then receives as content. Called from init and from
     * setMoreActionType.
     */
    private void setStatus() {

        // Action 4 has no attachment row, so the text field and the overlay get a 16dp end margin.
        if (mMoreActionType == 4) {
            mRlAnxx.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) mEtContent.getLayoutParams()).setMarginEnd(DisplayUtil.dp2Px(16));
            ((ViewGroup.MarginLayoutParams) mTvContentHover.getLayoutParams()).setMarginEnd(DisplayUtil.dp2Px(16));
        }
        // Every action except 4 shows the attachment row from here on.
        mRlAnxx.setVisibility((mMoreActionType == 4) ? View.GONE : View.VISIBLE);
        switch (mMoreActionType) {
            case 0:
                mEtContent.setHint(R.string.approve_opinion_hint);
                mTvContentHover.setHint(R.string.approve_opinion_hint);
                mTvSubmit.setText(WorkFlowUtils.getPassName(mBtnMap));
                mTvSubmit.setBackgroundColor(Color.parseColor("#04af50"));

                // In single-node mode, isNeesShowOpinion may submit at once when nothing needs
                // input, and the signature row shows only for a required signature. In batch mode
                // the signature container always shows and refreshSignatureTopTip, through
                // refreshSignatureView, decides the rest.
                if (mWorkflowFlowNodeEntityList == null || mWorkflowFlowNodeEntityList.size() == 0) {
                    isNeesShowOpinion();
                    if (isMustCanSignature()) {
                        mLlSignature.setVisibility(View.VISIBLE);
                        mTvSignatureMust.setVisibility(View.VISIBLE);
                        mLlSignatureContainer.setVisibility(View.VISIBLE);
                        refreshSignatureView();
                    }
                } else {
                    mLlSignatureContainer.setVisibility(View.VISIBLE);
                    refreshSignatureView();
                }

                refreshPwdShow();
                refreshTemplateView();
                break;
            // The submit label comes from getReturnName. The return-node row and a required
            // signature are handled as in case 5, but there is no single-versus-batch split here.
            case 17:
                mEtContent.setHint(R.string.return_approve_hint);
                mTvSubmit.setText(WorkFlowUtils.getReturnName(mBtnMap));
                mTvSubmit.setBackgroundColor(getResources().getColor(R.color.blue_lorbedor));
                // Cases 17 and 5 both require a non-empty node list, so mSelectedBackToEntity
                // has been set.
                if (mCanBack && !mBackFlowNodes.isEmpty()) {
                    mLlApprovalBackTo.setVisibility(View.VISIBLE);
                    refreshBackView(null);
                }
                if (isMustCanSignature()) {
                    mLlSignature.setVisibility(View.VISIBLE);
                    mTvSignatureMust.setVisibility(View.VISIBLE);
                    mLlSignatureContainer.setVisibility(View.VISIBLE);
                    refreshSignatureView();
                }

                refreshPwdShow();
                refreshTemplateView();
                break;
            // Actions 7 and 19 hide the required marker and set no signature, password or template
            // handling.
            case 7:
            case 19:
                mTvDescMust.setVisibility(View.GONE);
                mEtContent.setHint(R.string.please_enter);
                mTvSubmit.setText(R.string.revoke);
                mTvSubmit.setBackgroundResource(R.color.btn_orange_revoke);

                break;
            // Action 1 shows the user picker through refreshAddTransOrSignShow, without signature
            // or password rows.
            case 1:
                mEtContent.setHint(R.string.transfer_remark_hint);
                mTvSubmit.setText(R.string.transfer);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                refreshAddTransOrSignShow();

                break;
            case 4:
                mEtContent.setHint(R.string.review_remark_hint);
                mTvSubmit.setText(R.string.review);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                refreshAddTransOrSignShow();
                break;
            // The label comes from getRefuseName. The return-node row, then the same
            // single-versus-batch signature logic as case 0.
            case 5:
                mEtContent.setHint(R.string.vote_hint);
                mTvContentHover.setHint(R.string.vote_hint);
                mTvSubmit.setText(WorkFlowUtils.getRefuseName(mBtnMap));
                mTvSubmit.setBackgroundColor(Color.parseColor("#ff0000"));
                if (mCanBack && !mBackFlowNodes.isEmpty()) {
                    mLlApprovalBackTo.setVisibility(View.VISIBLE);
                    refreshBackView(null);
                }

                if (mWorkflowFlowNodeEntityList == null || mWorkflowFlowNodeEntityList.size() == 0) {
                    isNeesShowOpinion();
                    if (isMustCanSignature()) {
                        mLlSignatureContainer.setVisibility(View.VISIBLE);
                        mLlSignature.setVisibility(View.VISIBLE);
                        mTvSignatureMust.setVisibility(View.VISIBLE);
                        refreshSignatureView();
                    }
                } else {
                    mLlSignatureContainer.setVisibility(View.VISIBLE);
                    refreshSignatureView();
                }
                refreshPwdShow();
                refreshTemplateView();
                break;
            // Action 6 hides the text field and the option label. Where the version check for
            // "4.2.0" is false, refreshPwdShow presses submit at once, so the sheet can finish
            // with no input.
            case 6:
                mEtContent.setVisibility(View.GONE);
                mTvOption.setVisibility(View.GONE);
                mTvSubmit.setText(R.string.confirm);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                mTvDescMust.setVisibility(View.GONE);
                refreshPwdShow();
                break;
            case 16:
                mEtContent.setHint(R.string.add_approval_user_tips);
                mTvSubmit.setText(R.string.add);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                refreshAddTransOrSignShow();

                break;
            // Signature and password rules as in case 2, plus the user picker, but no template
            // refresh.
            case 3:
                mEtContent.setHint(R.string.sign_opinion_hint);
                mTvSubmit.setText(R.string.add_before_signing);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);
                if (isMustCanSignature()) {
                    mLlSignature.setVisibility(View.VISIBLE);
                    mTvSignatureMust.setVisibility(View.VISIBLE);
                    mLlSignatureContainer.setVisibility(View.VISIBLE);
                    refreshSignatureView();
                }
                refreshPwdShow();
                refreshAddTransOrSignShow();

                break;
            case 2:
                mEtContent.setHint(R.string.sign_opinion_hint);
                mTvSubmit.setText(R.string.by_applying_and_signing);
                mTvSubmit.setBackgroundResource(R.color.blue_lorbedor);

                if (isMustCanSignature()) {
                    mLlSignature.setVisibility(View.VISIBLE);
                    mTvSignatureMust.setVisibility(View.VISIBLE);
                    mLlSignatureContainer.setVisibility(View.VISIBLE);
                    refreshSignatureView();
                }
                refreshPwdShow();
                refreshAddTransOrSignShow();
                refreshTemplateView();
                break;
        }
        // Runs for every action, including values the switch does not handle.
        refreshView();
        // Batch mode overrides the per-action layout. The required-text check is already skipped
        // for batch mode in the submit handler.
        if (mIsPiliangAction()) {
            mTvDescMust.setVisibility(View.GONE);
            mEtContent.setVisibility(View.GONE);
            mTvOption.setVisibility(View.GONE);
            mEtContent.setText(R.string.batch_handle);
        }
        resetLp(mClRoot);
    }

    /**
     * Starts the submit path at once when the sheet has nothing to ask: version not low for
     * "5.2.0", batch mode or code 101, no required signature and no user to pick. With the inline
     * password visible it begins at the captcha; otherwise it calls submit directly.
     */
    private void isNeesShowOpinion() {
        if (!OemTypeEnumBiz.isPrivateAndVersionLowVersion(context(), "5.2.0") && (mIsPiliangAction() || isNeedShowFeedback()) && !isMustCanSignature() && !canAddTransOrSign()) {
            if (isNeedValidatePwd() && mLayoutPwd.getVisibility() == View.VISIBLE) {
                MyTencentCodeDialog myTencentCodeDialog = new MyTencentCodeDialog(getActivity(), new MyTencentCodeDialog.OnTencentCodeDialogListener() {

                    @Override
                    public void onValueResult(String ticket, String ran, String captchaSign) {
                        mPresenter.checkAccount(ticket, ran, captchaSign, getPwd());
                    }
                });
                myTencentCodeDialog.show();
            } else {
                submit();
            }
        }
    }

    /**
     * Applies the template rules for the current action. With templates and hand input enabled on
     * first render: an empty default gives overlay shown and link hidden, while a non-empty
     * default gives link shown and overlay hidden. After a pick: link shown, overlay hidden. With
     * hand input disabled both are hidden. Nothing happens while mDetailInfoEntity is null.
     */
    private void refreshTemplateView() {
        if (mDetailInfoEntity != null) {
            boolean hasTemplate = mDetailInfoEntity.hasTemplateByAction(mMoreActionType);
            boolean isHandlInputEnabled = mDetailInfoEntity.isHandlInputEnabled();
            // With hand input disabled the field cannot take focus and shows a right arrow as a
            // cue to pick from templates.
            mEtContent.setFocusable(isHandlInputEnabled);
            mEtContent.setFocusableInTouchMode(isHandlInputEnabled);
            Drawable drawable = getResources().getDrawable(R.drawable.ic_arrow_right);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mEtContent.setCompoundDrawables(null, null, isHandlInputEnabled ? null : drawable, null);

            if (!isHandlInputEnabled) {
                // A tap on the field that cannot be edited is forwarded to the use-template link's
                // click handler.
                RxViewUtil.clicks(mEtContent).subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        mTvUseTemplate.performClick();

                    }
                });
            }
            boolean isSet = false;
            if (mIsFirstRender && hasTemplate) {
                String templateDafaultValueByAction = mDetailInfoEntity.getTemplatesDefaultValueByAction(mMoreActionType);
                mEtContent.setText(templateDafaultValueByAction);
                isSet = !TextUtils.isEmpty(templateDafaultValueByAction);
            }
            // && binds tighter than ||, so this reads as (first render and nothing filled) or no
            // templates or hand input disabled.
            if (mIsFirstRender && !isSet || !hasTemplate || !isHandlInputEnabled) {
                mTvUseTemplate.setVisibility(View.GONE);
            } else {
                mTvUseTemplate.setVisibility(View.VISIBLE);
            }
            if (hasTemplate && mIsFirstRender && isHandlInputEnabled && !isSet) {
                mTvContentHover.setVisibility(View.VISIBLE);
            } else {
                mTvContentHover.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing when the version check for "4.2.0" holds. Otherwise it shows the user area,
     * with the list for action 16 or the single-user row for others, and sets the header to the
     * action's name.
     */
    private void refreshAddTransOrSignShow() {
        if (!OemTypeEnumBiz.isPrivateAndVersionLowVersion(mContext, "4.2.0")) {
            mLayoutAddOrTransContainer.setVisibility(View.VISIBLE);
            mRecyclerViewTransUsers.setVisibility(isMultiSelect() ? View.VISIBLE : View.GONE);
            mLayoutTransContainer.setVisibility(isMultiSelect() ? View.GONE : View.VISIBLE);
            if (isMultiSelect()) {
                mRecyclerViewTransUsers.setLayoutManager(new LinearLayoutManager(mContext));
                mAdapter = new WorkFlowTransUsersListAdapter((ArrayList<WorkflowTransUser>) mMultipleAccounts);
                mRecyclerViewTransUsers.setAdapter(mAdapter);
                mAdapter.setOnRecyclerLongClickListener(new OnRecyclerItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(View view, final int position) {
                        // Long-press asks for delete confirmation before the user is removed.
                        DialogBuilder dialog = new DialogBuilder(mContext);

                        dialog.title(R.string.ask_delete_confirm)
                                .positiveColor(res().getColor(R.color.red))
                                .positiveText(R.string.delete)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // Removes the user by the position captured at long-press.
                                        // mAccountId is rebuilt from the remaining users.
                                        mMultipleAccounts.remove(position);
                                        // Rebuilds the ids from the users that remain. For
                                        // example, users a, b and c with b removed give "a,c".
                                        // Removing the last user leaves mAccountId empty, which
                                        // blocks submit.
                                        StringBuilder ids = new StringBuilder();
                                        for (WorkflowTransUser u : mMultipleAccounts) {
                                            if (ids.length() > 0) {
                                                ids.append(",");
                                            }
                                            ids.append(u.getApiContactId());
                                        }
                                        mAccountId = ids.toString();
                                        refreshAddApprovalText();
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }).show();
                        return false;
                    }
                });

                mAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // A tap shows that user's trustee dialog. Exceptions, such as a position
                        // that is no longer in the list, are only logged.
                        try {
                            showTrustUserDialog(mMultipleAccounts.get(position));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // Action 16 later switches this header to a user count in refreshAddApprovalText.
            if (mMoreActionType == 1) {
                mTvAddOrTransActionName.setText(R.string.transfer);
            } else if (mMoreActionType == 4) {
                mTvAddOrTransActionName.setText(R.string.review);
            } else if (mMoreActionType == 3) {
                mTvAddOrTransActionName.setText(R.string.add_before_signing);
            } else if (mMoreActionType == 2) {
                mTvAddOrTransActionName.setText(R.string.by_applying_and_signing);
            } else if (mMoreActionType == 16) {
                mTvAddOrTransActionName.setText(R.string.add);
            }

        }

    }

    /**
     * A null or empty list means single-node mode, which uses mWorkflowFlowNodeEntity.
     */
    private boolean mIsPiliangAction() {
        return mWorkflowFlowNodeEntityList != null && !mWorkflowFlowNodeEntityList.isEmpty();
    }

    private void refreshPwdShow() {
        // Only when the version check for "4.2.0" holds is the inline password field shown.
        // Otherwise it stays hidden and submit uses the safety dialog, and action 6 presses submit
        // at once.
        if (OemTypeEnumBiz.isPrivateAndVersionLowVersion(mContext, "4.2.0")) {
            mLayoutPwd.setVisibility(isNeedValidatePwd() ? View.VISIBLE : View.GONE);
        } else {
            mLayoutPwd.setVisibility(View.GONE);
            if (mMoreActionType == 6) {
                mTvSubmit.performClick();
            }
        }
        try {
            // The hint includes the current user's full name. Any failure to look it up is only
            // logged.
            mEtPwd.setHint(ResUtil.getStringRes(R.string.safety_pswd_hint, new GlobalEntity().getCurUser().fullName));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when the relevant list contains code 1. In single mode, actions 0, 2 and 3 read
     * passTypeList and actions 5 and 17 read overruleTypeList. Another action, or a missing node,
     * mAuth or list, gives false. In batch mode any node with code 1 for action 0 or 5 gives true.
     * Example: action 5 with overruleTypeList [1, 100] gives true.
     */
    public boolean isMustCanSignature() {
        if (mWorkflowFlowNodeEntityList == null) {
            if (mWorkflowFlowNodeEntity != null && mWorkflowFlowNodeEntity.mAuth != null) {
                if (mMoreActionType == 0) {
                    if (mWorkflowFlowNodeEntity.mAuth.passTypeList != null) {
                        return mWorkflowFlowNodeEntity.mAuth.passTypeList.contains(1);
                    }
                } else if (mMoreActionType == 5) {
                    if (mWorkflowFlowNodeEntity.mAuth.overruleTypeList != null) {
                        return mWorkflowFlowNodeEntity.mAuth.overruleTypeList.contains(1);
                    }
                } else if (mMoreActionType == 17) {
                    if (mWorkflowFlowNodeEntity.mAuth.overruleTypeList != null) {
                        return mWorkflowFlowNodeEntity.mAuth.overruleTypeList.contains(1);
                    }
                } else if (mMoreActionType == 3 || mMoreActionType == 2) {
                    if (mWorkflowFlowNodeEntity.mAuth.passTypeList != null) {
                        return mWorkflowFlowNodeEntity.mAuth.passTypeList.contains(1);
                    }
                }
            }
        } else {
            for (WorkflowFlowNodeEntity flowNodeEntity : mWorkflowFlowNodeEntityList) {
                if ((mMoreActionType == 0 && flowNodeEntity.mAuth.passTypeList.contains(1)) ||
                        (mMoreActionType == 5 && flowNodeEntity.mAuth.overruleTypeList.contains(1))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Code 100 marks a required opinion. For actions 3 and 2 this reads code 100 in
     * passTypeList. Batch mode has the same non-null assumption as above.
     */
    public boolean isMustInputFeedback() {
        // Same lookup with code 100. Example: single mode, action 17, overruleTypeList [100]
        // returns true, so submit demands text unless the sheet is in batch mode.
        if (mWorkflowFlowNodeEntityList == null) {
            if (mWorkflowFlowNodeEntity != null && mWorkflowFlowNodeEntity.mAuth != null) {
                if (mMoreActionType == 0) {
                    if (mWorkflowFlowNodeEntity.mAuth.passTypeList != null) {
                        return mWorkflowFlowNodeEntity.mAuth.passTypeList.contains(100);
                    }
                } else if (mMoreActionType == 5) {
                    if (mWorkflowFlowNodeEntity.mAuth.overruleTypeList != null) {
                        return mWorkflowFlowNodeEntity.mAuth.overruleTypeList.contains(100);
                    }
                } else if (mMoreActionType == 17) {
                    if (mWorkflowFlowNodeEntity.mAuth.overruleTypeList != null) {
                        return mWorkflowFlowNodeEntity.mAuth.overruleTypeList.contains(100);
                    }
                } else if (mMoreActionType == 3 || mMoreActionType == 2) {
                    if (mWorkflowFlowNodeEntity.mAuth.passTypeList != null) {
                        return mWorkflowFlowNodeEntity.mAuth.passTypeList.contains(100);
                    }
                }
            }
        } else {
            for (WorkflowFlowNodeEntity flowNodeEntity : mWorkflowFlowNodeEntityList) {
                if ((mMoreActionType == 0 && flowNodeEntity.mAuth.passTypeList.contains(100)) ||
                        (mMoreActionType == 5 && flowNodeEntity.mAuth.overruleTypeList.contains(100))) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same lookup with code 101. refreshView treats true as hiding the feedback block, and
     * isNeesShowOpinion treats it as a reason to submit without asking.
     */
    public boolean isNeedShowFeedback() {
        if (mWorkflowFlowNodeEntityList == null) {
            if (mWorkflowFlowNodeEntity != null && mWorkflowFlowNodeEntity.mAuth != null) {
                if (mMoreActionType == 0) {
                    if (mWorkflowFlowNodeEntity.mAuth.passTypeList != null) {
                        return mWorkflowFlowNodeEntity.mAuth.passTypeList.contains(101);
                    }
                } else if (mMoreActionType == 5) {
                    if (mWorkflowFlowNodeEntity.mAuth.overruleTypeList != null) {
                        return mWorkflowFlowNodeEntity.mAuth.overruleTypeList.contains(101);
                    }
                } else if (mMoreActionType == 17) {
                    if (mWorkflowFlowNodeEntity.mAuth.overruleTypeList != null) {
                        return mWorkflowFlowNodeEntity.mAuth.overruleTypeList.contains(101);
                    }
                } else if (mMoreActionType == 3 || mMoreActionType == 2) {
                    if (mWorkflowFlowNodeEntity.mAuth.passTypeList != null) {
                        return mWorkflowFlowNodeEntity.mAuth.passTypeList.contains(101);
                    }
                }
            }
        } else {
            for (WorkflowFlowNodeEntity flowNodeEntity : mWorkflowFlowNodeEntityList) {
                if ((mMoreActionType == 0 && flowNodeEntity.mAuth.passTypeList.contains(101)) ||
                        (mMoreActionType == 5 && flowNodeEntity.mAuth.overruleTypeList.contains(101))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void refreshSignatureView() {
        // Without a signature the add button shows; with one, the preview shows. Status 2 shows
        // the percent, status 3 a reupload label.
        mTvAddSignature.setVisibility(mSignatureInfo == null ? View.VISIBLE : View.GONE);
        mRlSignature.setVisibility(mSignatureInfo == null ? View.GONE : View.VISIBLE);
        // Runs on every call, including each progress update from doSignatureUpload, so its batch
        // branch is re-evaluated each time.
        refreshSignatureTopTip();
        if (mSignatureInfo != null) {
            mTvUploadingText.setVisibility(View.VISIBLE);
            if (mSignatureInfo.status == 2) {
                mTvUploadingText.setText(mSignatureInfo.getPercent());
            } else if (mSignatureInfo.status == 3) {
                mTvUploadingText.setText(R.string.file_reupload);
            } else {
                // At status 1 the upload text is hidden until a later upload starts or fails.
                mTvUploadingText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 签名tip
     */
    private void refreshSignatureTopTip() {
        // Single mode hides the summary. Batch mode counts nodes that need a signature (code 1
        // under action 0 or 5) and nodes with mEncrypt. Example: 2 and 1 give the prefix, the
        // signature text with 2, a comma, then the password text with 1. A non-zero signature
        // count also shows the required signature row.
        if (mWorkflowFlowNodeEntityList == null || mWorkflowFlowNodeEntityList.size() == 0) {
            mTvBatchDesc.setVisibility(View.GONE);
        } else {
            int needSignCount = 0;
            int needPwdCount = 0;
            for (WorkflowFlowNodeEntity flowNodeEntity : mWorkflowFlowNodeEntityList) {
                if ((mMoreActionType == 0 && flowNodeEntity.mAuth.passTypeList != null && flowNodeEntity.mAuth.passTypeList.contains(1)) ||
                        (mMoreActionType == 5 && flowNodeEntity.mAuth.overruleTypeList != null && flowNodeEntity.mAuth.overruleTypeList.contains(1)))
                    needSignCount++;
                if (flowNodeEntity.mEncrypt)
                    needPwdCount++;
            }
            // With both counts at zero the batch needs no signature or password, so the summary is
            // hidden and submit runs.
            if (needSignCount == 0 && needPwdCount == 0) {
                mTvBatchDesc.setVisibility(View.GONE);
                submit();
            } else {
                StringBuilder builder = new StringBuilder();
                builder.append(getString(R.string.opinion_batch_desc_wherein));
                if (needSignCount != 0) {
                    builder.append(String.format(getString(R.string.opinion_batch_desc_need_signature), needSignCount));
                    mLlSignature.setVisibility(View.VISIBLE);
                    mTvSignatureMust.setVisibility(View.VISIBLE);
                } else {
                    mLlSignature.setVisibility(View.GONE);
                }
                if (needPwdCount != 0) {
                    if (needSignCount != 0) {
                        builder.append(",");
                    }
                    builder.append(String.format(getString(R.string.opinion_batch_desc_need_passsword), needPwdCount));
                }
                mTvBatchDesc.setText(builder.toString());
                mTvBatchDesc.setVisibility(View.VISIBLE);
            }
        }
    }


    @Subscribe
    public void onEventWorkSheetSignatureEnd(EventWorkSheetSignatureEnd event) {
        // Accepts only signatures tagged with this mEventBusId. The drawn image becomes
        // mSignatureInfo, is previewed unless its status is 2, starts uploading and sets
        // mNeedUploadSign. Focus and the keyboard return to the text field after 500 ms.
        if (!TextUtils.isEmpty(mEventBusId) && mEventBusId.equals(event.mId)) {
            mEtContent.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEtContent.requestFocus();
                    KeyBoardUtils.showKeyboard(mEtContent);
                }
            }, 500);
            AttachmentUploadInfo image = event.mImage;
            // Copies the control id from the event onto the image before it is stored.
            image.controlId = event.mControlId;
            mSignatureInfo = image;
            if (!TextUtils.isEmpty(mSignatureInfo.originalFileFullPath) && mSignatureInfo.status != 2) {
                ImageLoader.displayImageWithGlide(mContext, mSignatureInfo.originalFileFullPath, R.drawable.ic_default, mIvSignature);
            }
            refreshSignatureView();
            doSignatureUpload(image);
            mNeedUploadSign = true;
        }
    }


    @Subscribe
    public void onEventSelectOpinionAnxx(SelectKnowledgeAndImageEvent event) {
        // Matches on class only. Each selected image becomes an AttachmentUploadInfo added to
        // mSelectAnxxInfoList and to the adapter. The value addData returns is used as the
        // position of the first new item, so if it returns 2, three new images upload at positions
        // 2, 3 and 4.
        if (event.mClass == OpinionBottomDialog.class) {
            List<AttachmentUploadInfo> uploadInfoList = new ArrayList<>();
            if (event.imageSelectResultEvent != null && event.imageSelectResultEvent.getSelectedImages() != null && event.imageSelectResultEvent.getSelectedImages().size() != 0) {
                ImageFile imageFile;
                for (int i = 0; i < event.imageSelectResultEvent.getSelectedImages().size(); i++) {
                    imageFile = event.imageSelectResultEvent.getSelectedImages().get(i);
                    AttachmentUploadInfo uploadInfo = new AttachmentUploadInfo(imageFile.path);
                    uploadInfo.thumbnailPath = imageFile.path;
                    uploadInfo.filePath = imageFile.path;
                    uploadInfo.originalFileName = FileUtil.getFileNameWithoutExtension(imageFile.path);
                    uploadInfo.originalFileFullPath = imageFile.path;
                    uploadInfo.allowView = true;
                    uploadInfo.allowDown = true;
                    uploadInfo.isOriginFile = true;
                    uploadInfo.duration = imageFile.duration;
                    uploadInfoList.add(uploadInfo);
                    mSelectAnxxInfoList.add(uploadInfo);
                }
            }
            int firstIndex = mAnxxAdapter.addData(uploadInfoList);
            for (int i = 0; i < uploadInfoList.size(); i++) {
                doAnxxUpload(uploadInfoList.get(i), i + firstIndex);
            }
        }
    }

    @Subscribe
    public void onEventSelectOpinionAnxxFile(FileSelectResultEvent event) {
        // A single chosen file. The chooser sheet is closed first if it is still showing. Unlike
        // images, the file gets no allowView, allowDown or isOriginFile flags here.
        if (event.mClass == OpinionBottomDialog.class) {
            if (mSelectFragment != null) {
                if (mSelectFragment.getDialog() != null && mSelectFragment.getDialog().isShowing()) {
                    mSelectFragment.dismiss();
                }
            }
            AttachmentUploadInfo uploadInfo = new AttachmentUploadInfo(event.mSelectedFilePath);
            uploadInfo.thumbnailPath = event.mSelectedFilePath;
            uploadInfo.filePath = event.mSelectedFilePath;
            uploadInfo.originalFileName = FileUtil.getFileNameWithoutExtension(event.mSelectedFilePath);
            uploadInfo.originalFileFullPath = event.mSelectedFilePath;
            mSelectAnxxInfoList.add(uploadInfo);
            int index =  mAnxxAdapter.addData(uploadInfo);
            doAnxxUpload(uploadInfo, index);

        }
    }

    /**
     * Uploads the signature through the upload manager. Status is 2 while uploading, and setting
     * status 4 cancels through the cancellation signal. Each progress event refreshes the view.
     * Completion sets 1 or 3 according to image.result, and an error sets 3 and zeroes the
     * percent.
     */
    private void doSignatureUpload(AttachmentUploadInfo image) {
        image.status = 2;
        LorbedorApp.getInstance().getApplicationComponent().qiNiuUploadManage().upload(image, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return image.status == 4;
            }
        }).compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers()).subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
            @Override
            public void onNext(QiNiuUploadResult result) {
                // uploadTime is recorded once, at the first progress event.
                if (image.uploadTime == 0) {
                    image.uploadTime = System.currentTimeMillis();
                }
                image.setPercent(result.percent);
                L.d(String.format("Attachment: %s => %f", image.filename, image.percent));
                refreshSignatureView();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                if (image.result) {
                    image.status = 1;
                } else {
                    image.status = 3;
                }
                // The signature's extension is stored without a leading dot, unlike attachments.
                image.ext = FileUtil.getFileExtension(image.key);
                try {
                    // The local signature file is deleted after upload, and the path is replaced
                    // with the server URL. A slash is inserted only when server is non-null and
                    // does not end with one. For example, "host" and "k.png" give "host/k.png". A
                    // null server yields "nullk.png".
                    new File(image.originalFileFullPath).delete();
                    image.originalFileFullPath = image.server + (image.server == null
                            || image.server.endsWith("/") ? "" : "/") + image.key;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                refreshSignatureView();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                image.status = 3;
                image.percent = 0f;
                refreshSignatureView();
            }
        });
    }

    /**
     * Same upload flow for an attachment. The position captured when the upload starts is passed
     * to every adapter update.
     */
    private void doAnxxUpload(AttachmentUploadInfo image, int index) {
        image.status = 2;
        LorbedorApp.getInstance().getApplicationComponent().qiNiuUploadManage().upload(image, new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                return image.status == 4;
            }
        }).compose(RxUtil.<QiNiuUploadResult>applyAsySchedulers()).subscribe(new SimpleSubscriber<QiNiuUploadResult>() {
            @Override
            public void onNext(QiNiuUploadResult result) {
                // uploadTime is recorded once, at the first progress event.
                if (image.uploadTime == 0) {
                    image.uploadTime = System.currentTimeMillis();
                }
                image.setPercent(result.percent);
                L.d(String.format("Attachment: %s => %f", image.filename, image.percent));
                mAnxxAdapter.updateItem(image, index);
            }

            @Override
            public void onCompleted() {

                super.onCompleted();
                if (image.result) {
                    image.status = 1;
                } else {
                    image.status = 3;
                }
                // The extension gets a leading dot here, and the local file is kept. The path is
                // rebuilt from server and key with the same slash rule as the signature.
                image.ext = "." + FileUtil.getFileExtension(image.key);
                image.originalFileFullPath = image.server + (image.server == null
                        || image.server.endsWith("/") ? "" : "/") + image.key;
                // Copies previewUrl into preview_url only when it is set, so an earlier
                // preview_url is not cleared.
                if(image.previewUrl != null){
                    image.preview_url = image.previewUrl;
                }
                mAnxxAdapter.updateItem(image, index);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                image.status = 3;
                image.percent = 0f;
                mAnxxAdapter.updateItem(image, index);
            }
        });
    }

    /**
     * Changes the action after creation and lays the sheet out again. setStatus touches bound
     * views, so this must run after init.
     */
    public void setMoreActionType(int moreActionType) {
        this.mMoreActionType = moreActionType;
        setStatus();
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected void initInjector() {
        // Registration happens here and is undone in dismiss and onDestroy.
        MDEventBus.getBus().register(this);
        // The Dagger component then injects mPresenter.
        Bundler.inject(this);
        //noinspection deprecation
        DaggerWorkSheetComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build().inject(this);
    }


    public void resetLp(View view) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bottom_dialog_opinio;
    }

    private void refreshView() {
        // The feedback block shows when code 101 is absent. This method only turns the required
        // marker on, when code 100 is present; it never turns it off.
        if (!isNeedShowFeedback()) {
            mClFeedBackContainer.setVisibility(View.VISIBLE);
            if (isMustInputFeedback()) {
                mTvDescMust.setVisibility(View.VISIBLE);
            }
        } else {
            mClFeedBackContainer.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEventSelectApprovalBackNode(EventSelectApprovalBackNode event) {
        // Ignored unless mCanBack is true. There is no id check, so any sender of this event can
        // change the target.
        if (mCanBack) {
            refreshBackView(event.mWorkflowFlowNodeEntity);
        }
    }

    private void refreshBackView(WorkflowFlowNodeEntity workflowFlowNodeEntity) {
        // null keeps the current target and just redraws its name. A blank name leaves the
        // previous text.
        if (workflowFlowNodeEntity != null) {
            mSelectedBackToEntity = workflowFlowNodeEntity;
        }
        if (!TextUtils.isEmpty(mSelectedBackToEntity.mName)) {
            mTvBackName.setText(mSelectedBackToEntity.mName);
        }
    }


    @Override
    public void dismiss() {
        // The keyboard is hidden and the bus unregistered before the fragment is dismissed, so
        // late results no longer reach this sheet.
        KeyBoardUtils.hideKeyboard(mEtContent);
        MDEventBus.getBus().unregister(this);
        super.dismiss();
    }

    @Override
    public void onDestroy() {
        // Also unregisters here for destruction paths that do not go through dismiss.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }

    /**
     * 判断是否需要密码
     */
    private boolean isNeedValidatePwd() {
        // Batch mode is true if any node has mEncrypt. Single mode uses the node's own flag. With
        // no node at all the result is false.
        if (mWorkflowFlowNodeEntityList != null && !mWorkflowFlowNodeEntityList.isEmpty()) {
            for (WorkflowFlowNodeEntity entity : mWorkflowFlowNodeEntityList) {
                if (entity.mEncrypt) {
                    return true;
                }
            }
        } else if (mWorkflowFlowNodeEntity != null) {
            return mWorkflowFlowNodeEntity.mEncrypt;
        }
        return false;
    }


    /**
     * 通讯录选择返回结果event
     */
    @Subscribe
    public void onContactSelectResultEvent(ContactSelectResultEvent event) {
        // Matches class and mEventBusId, and only add or transfer actions use the result. The list
        // is cast to ArrayList, and any exception is logged and ignored.
        if (event.check(OpinionBottomDialog.class, mEventBusId)) {
            try {
                if (canAddTransOrSign()) {
                    //选中联系人
                    if (event.mSelectedContactList != null) {
                        ArrayList<Contact> contacts = (ArrayList<Contact>) event.mSelectedContactList;
                        renderTransUser(contacts);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    private void renderTransUser(ArrayList<Contact> contacts) {
        // The presenter resolves the contacts into WorkflowTransUser entries and returns them
        // through renderSelectContact.
        if (contacts != null && contacts.size() > 0 && canAddTransOrSign()) {
            mLayoutTransContainer.setVisibility(View.VISIBLE);
            mPresenter.getListByPrincipals(mProjectId, contacts);
        }
    }

    @Override
    public void renderSelectContact(List<WorkflowTransUser> workflowTransUsers) {
        if (canAddTransOrSign()) {
            WorkflowTransUser user = workflowTransUsers.get(0);
            if (isMultiSelect()) {
                mMultipleAccounts.clear();
                mMultipleAccounts.addAll(workflowTransUsers);
                mAdapter.notifyDataSetChanged();
                StringBuilder stringBuilder = new StringBuilder();
                if (workflowTransUsers != null && workflowTransUsers.size() > 0) {
                    for (WorkflowTransUser workflowTransUser : workflowTransUsers) {
                        stringBuilder.append(workflowTransUser.getApiContactId()).append(",");
                    }
                    stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                }
                mAccountId = stringBuilder.toString();
            } else {
                mAccountId = user.getApiContactId();
                mWorkflowTransUser = user;
                ImageLoader.displayAvatar(mContext, user.avatar, mIvTransUser);
                mTvTransName.setText(user.fullName);
                mIvHasDelegation.setVisibility(user.hasTrustee ? View.VISIBLE : View.GONE);

                mIvAddUser.setImageResource(R.drawable.ic_change_trans_grey_9e);

            }
            refreshAddApprovalText();
        }
    }

    private void refreshAddApprovalText() {
        // Only action 16 changes the header: three users, for example, format add_approval_d_users
        // with 3, and an empty list restores the add label.
        if (mMoreActionType == 16) {
            if (mMultipleAccounts != null && mMultipleAccounts.size() > 0) {
                mTvAddOrTransActionName.setText(res().getString(R.string.add_approval_d_users, mMultipleAccounts.size()));
            } else {
                mTvAddOrTransActionName.setText(R.string.add);
            }
        }
    }


    private boolean canAddTransOrSign() {
        // Actions that need a chosen user before submit: 1, 2, 3, 4 and 16.
        return mMoreActionType == 4 || mMoreActionType == 1 || mMoreActionType == 2 || mMoreActionType == 3 || mMoreActionType == 16;
    }

    private int getSelectTypeByActionType(int mMoreActionType) {
        // Maps actions to contact-picker select types: 4 gives 33, 2 and 3 give 32, 1 gives 34, 16
        // gives 32, and any other action keeps 17.
        int type = 17;
        switch (mMoreActionType) {
            case 4:
                type = 33;
                break;
            case 2:
            case 3:
                type = 32;
                break;
            case 1:
                type = 34;
                break;
            case 16:
                type = 32;
                break;
        }
        return type;
    }

    private boolean isMultiSelect() {
        // Only action 16 allows several users.
        return mMoreActionType == 16;
    }

    public void setSubmitClickListener(SubmitClickListener submitClickListener) {
        this.mSubmitClickListener = submitClickListener;
    }

    /**
     * Receives the action, the chosen user ids, the trimmed text, the return node, the signature
     * only when it is required, whether the signature was newly drawn, and the attachment list
     * field itself.
     */
    public interface SubmitClickListener {
        void onSubmitClick(int actionType, String accountId, String content, WorkflowFlowNodeEntity backNode, AttachmentUploadInfo signature, boolean needUpload, List<AttachmentUploadInfo> anxx);
    }

    /**
     * Collects settings and applies them in show. Builder(Context) is the only constructor that
     * sets the context the sheet uses to start screens, and it casts the context to Activity.
     * Builder(int) sets only the action.
     */
    public static class Builder {
        private String mAccountId;
        private boolean mCanBack;
        private WorkflowFlowNodeEntity mWorkflowFlowNodeEntity;
        private ArrayList<WorkflowFlowNodeEntity> mBackFlowNodes = new ArrayList<>();
        private int mMoreActionType;
        private Context context;
        private WeakReferenceHandler mHandler;
        private BtnMap mBtnMap;
        private List<WorkflowFlowNodeEntity> mWorkflowFlowNodeList;
        private NewWorkflowDetailInfoEntity mDetailInfoEntity;
        private String mProjectId;
        private ArrayList<String> mWorkFlowUserRangeIds;
        private SubmitClickListener mSubmitClickListener;
        private SignImage mSignImage;

        public Builder(int moreActionType) {
            this.mMoreActionType = moreActionType;
        }

        public Builder(Context context) {
            this.context = context;
            this.mHandler = new WeakReferenceHandler<>((Activity) context, null);
        }

        public Builder setAccountId(String accountId) {
            this.mAccountId = accountId;
            return this;
        }

        public Builder setCanBack(boolean canBack) {
            this.mCanBack = canBack;
            return this;
        }

        public Builder setFlowNode(WorkflowFlowNodeEntity flowNode) {
            this.mWorkflowFlowNodeEntity = flowNode;
            return this;
        }

        public Builder setEntityList(List<WorkflowFlowNodeEntity> workflowFlowNodeList) {
            this.mWorkflowFlowNodeList = workflowFlowNodeList;
            return this;
        }


        public Builder setMoreActionType(int moreActionType) {
            this.mMoreActionType = moreActionType;
            return this;
        }

        public Builder setBackFlowNodes(ArrayList<WorkflowFlowNodeEntity> backFlowNodes) {
            this.mBackFlowNodes = backFlowNodes;
            return this;
        }

        public Builder setBtnNames(BtnMap btnMap) {
            this.mBtnMap = btnMap;
            return this;
        }

        public Builder setDetailInfoEntity(NewWorkflowDetailInfoEntity detailInfoEntity) {
            this.mDetailInfoEntity = detailInfoEntity;
            return this;
        }

        public Builder setProjectId(String mProjectId) {
            this.mProjectId = mProjectId;
            return this;
        }

        public Builder setWorkFlowUserRangeIds(ArrayList<String> mWorkFlowUserRangeIds) {
            this.mWorkFlowUserRangeIds = mWorkFlowUserRangeIds;
            return this;
        }

        public Builder setSubmitClickListener(SubmitClickListener submitClickListener) {
            this.mSubmitClickListener = submitClickListener;
            return this;
        }

        public Builder setSignImage(SignImage signImage) {
            this.mSignImage = signImage;
            return this;
        }

        public void show(FragmentActivity activity) {
            // Creates and shows the fragment, then assigns its fields directly. init reads them
            // later, from onActivityCreated.
            OpinionBottomDialog opinionBottomDialog = Bundler.opinionBottomDialog().create();
            opinionBottomDialog.show(activity.getSupportFragmentManager(), "");
            opinionBottomDialog.mAccountId = this.mAccountId;
            opinionBottomDialog.mCanBack = this.mCanBack;
            opinionBottomDialog.mBackFlowNodes = this.mBackFlowNodes;
            opinionBottomDialog.mWorkflowFlowNodeEntity = this.mWorkflowFlowNodeEntity;
            opinionBottomDialog.mWorkflowFlowNodeEntityList = this.mWorkflowFlowNodeList;
            opinionBottomDialog.mSignImage = this.mSignImage;
            opinionBottomDialog.mMoreActionType = this.mMoreActionType;
            opinionBottomDialog.mContext = this.context;
            opinionBottomDialog.mProjectId = this.mProjectId;
            opinionBottomDialog.mWorkFlowUserRangeIds = this.mWorkFlowUserRangeIds;
            // A non-empty back list makes its first node the default return target, which
            // refreshBackView and the node picker rely on.
            if (this.mBackFlowNodes != null && this.mBackFlowNodes.size() > 0) {
                opinionBottomDialog.mSelectedBackToEntity = this.mBackFlowNodes.get(0);
            }
            opinionBottomDialog.mBtnMap = this.mBtnMap;
            opinionBottomDialog.mDetailInfoEntity = this.mDetailInfoEntity;
            opinionBottomDialog.setSubmitClickListener(mSubmitClickListener);
        }
    }


}
