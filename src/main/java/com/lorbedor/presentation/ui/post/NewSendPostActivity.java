/*
 * Runs the compose screen for new posts, votes, and replies to posts, tasks, projects, schedules
 * and worksheet records. The title, toolbar buttons and @ choices are all picked from mSendType.
 * Text, tags and mentions live as spans inside mEtContent. Pictures, videos, uploaded documents,
 * links and knowledge-base files are held in parallel lists that the adapters show and the
 * presenter uploads one item at a time. Pickers started from here reply through event-bus events,
 * and each handler filters them by this class and mSourceId. Sending waits for uploads, may go
 * through the range picker whose result event does the actual send, and ends in finish(), which
 * also writes or clears the saved draft.
 */
package com.lorbedor.presentation.ui.post;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appeaser.sublimepickerlibrary.datepicker.SelectedDate;
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions;
import com.appeaser.sublimepickerlibrary.recurrencepicker.SublimeRecurrencePicker;
import com.bigfat.library.DotsView;
import com.cocosw.bottomsheet.BottomSheet;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kyleduo.switchbutton.SwitchButton;
import com.lorbedor.R;
import com.lorbedor.app.entity.ImageFile;
import com.lorbedor.app.utils.KeyBoardUtils;
import com.lorbedor.app.utils.emoji.SmileyParser;
import com.lorbedor.app.views.gifview.MyEditTextEx;
import com.lorbedor.data.model.local.Company;
import com.lorbedor.data.model.local.Contact;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.Post;
import com.lorbedor.data.model.net.post.PostVote;
import com.lorbedor.data.model.net.worksheet.WorkSheetMemberControl;
import com.lorbedor.data.model.net.worksheet.WorkSheetModularIds;
import com.lorbedor.domain.viewdata.discussion.DiscussionVM;
import com.lorbedor.domain.viewdata.post.vm.PostGroupVM;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.addressbook.event.ContactSelectResultEvent;
import com.lorbedor.presentation.ui.addressbook.event.GroupSelectResultEvent;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.camera2.event.EventOnlyGetCamera2PicList;
import com.lorbedor.presentation.ui.dispatch.event.EventFileDispatch;
import com.lorbedor.presentation.ui.dispatch.model.FileDispatchConvertFactory;
import com.lorbedor.presentation.ui.dispatch.model.IUploadInfo;
import com.lorbedor.presentation.ui.file.event.FileSelectResultEvent;
import com.lorbedor.presentation.ui.image.event.ImageSelectResultEvent;
import com.lorbedor.presentation.ui.knowledge.event.LinkFileEvent;
import com.lorbedor.presentation.ui.knowledge.event.NodeSelectResultEvent;
import com.lorbedor.presentation.ui.map.Location;
import com.lorbedor.data.model.net.post.UpLoadLocation;
import com.lorbedor.presentation.ui.other.event.EventVideoRecordEnd;
import com.lorbedor.presentation.ui.post.adapter.SendPostDocumentAdapter;
import com.lorbedor.presentation.ui.post.adapter.SendPostPictureAdapter;
import com.lorbedor.presentation.ui.post.adapter.SendVoteAdapter;
import com.lorbedor.presentation.ui.post.component.DaggerPostComponent;
import com.lorbedor.presentation.ui.post.event.EventCloseNewSend;
import com.lorbedor.presentation.ui.post.event.EventSelectPostAddress;
import com.lorbedor.presentation.ui.post.event.EventSelectRangeCancel;
import com.lorbedor.presentation.ui.post.event.PostReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.ProjectReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectKnowledgeAndImageEvent;
import com.lorbedor.presentation.ui.post.event.SelectRangeResultEvent;
import com.lorbedor.presentation.ui.post.event.SelectTagResultEvent;
import com.lorbedor.presentation.ui.post.event.SendPostResultEvent;
import com.lorbedor.presentation.ui.post.event.SendScheduleReplyResultEvent;
import com.lorbedor.presentation.ui.post.event.TaskReplyResultEvent;
import com.lorbedor.presentation.ui.post.ipresenter.ISendPostPresenter;
import com.lorbedor.presentation.ui.post.model.IPostDoc;
import com.lorbedor.presentation.ui.post.model.PostDocFromKnowledge;
import com.lorbedor.presentation.ui.post.model.PostUploadDocInfo;
import com.lorbedor.presentation.ui.post.model.PostUploadPicInfo;
import com.lorbedor.presentation.ui.post.view.INewSendPostView;
import com.lorbedor.presentation.ui.preview.PreviewUtil;
import com.lorbedor.presentation.ui.share.event.ShareSuccessEvent;
import com.lorbedor.presentation.ui.worksheet.event.EventWorkSheetCommentAdd;
import com.lorbedor.presentation.util.error.CustomException;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.DialogBuilder;
import com.lorbedor.presentation.util.view.DrawableBoundsTextView;
import com.lorbedor.presentation.util.view.SublimePickerFragment;
import com.lorbedor.presentation.util.view.input.ChatEmoji;
import com.lorbedor.presentation.util.view.input.FaceAdapter;
import com.lorbedor.presentation.util.view.input.ViewPagerAdapter;
import com.lorbedor.presentation.util.view.span.AtAllColorSpan;
import com.lorbedor.presentation.util.view.span.AtAllSpannable;
import com.lorbedor.presentation.util.view.span.AtUserSpannable;
import com.lorbedor.presentation.util.view.span.GroupColorSpan;
import com.lorbedor.presentation.util.view.span.GroupSpannable;
import com.lorbedor.presentation.util.view.span.SpanUtil;
import com.lorbedor.presentation.util.view.span.TagColorSpan;
import com.lorbedor.presentation.util.view.span.TagSpannable;
import com.lorbedor.presentation.util.view.span.UserColorSpan;
import com.lorbedor.presentation.util.worksheet.WorkSheetControlUtils;
import com.dalteza.assist.L;
import com.dalteza.assist.Toastor;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.DisplayUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSendPostActivity extends BaseActivityV2 implements INewSendPostView {

    private static final String TAG = NewSendPostActivity.class.getSimpleName();

    /**
     * Shared cap on all attachments. calculateSelectableCount subtracts both the picture count and
     * the document count from it, and initData trims each incoming batch of launch files to this
     * size.
     */
    private static final int MAX_COUNT = 100;

    /**
     * App ids passed to sendReply and addComment2Post. sendReplyResult switches on these together
     * with the two worksheet SendType values. The cases stay distinct because these run from 1 to
     * 5 and the worksheet send types are 7 and 8.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PostAppId {
        int TASK = 1;//任务
        int PROJECT = 2;//项目
        int SCHEDULE = 3;//日程
        int WORKSHEET = 4;//工作表
        int WORKSHEETROW = 5;//工作记录
    }

    /**
     * Mode of the screen, read by setView, send, showAtDialog, onSelectRangeResult and the upload
     * rules. A value not listed here falls into the SEND_POST branch of setView but matches no
     * branch of send, so the send button then does nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SendType {
        int SEND_POST = 1;//发动态
        int SEND_VOTE = 5;//发投票
        int REPLY_POST = 2;//回复动态
        int REPLY_TASK = 3;//回复任务
        int REPLY_PROJECT = 4;//回复项目
        int REPLY_SCHEDULE = 6;//回复日程
        int REPLY_WORK_SHEET = 7;//发表工作表评论
        int REPLY_WORK_SHEET_ROW = 8;//发表工作表评论
    }

    /**
     * Each constant is a string resource id with two jobs. getString turns it into a dialog label,
     * and getAtStringType maps the chosen label back to the same id so that handleAtAction can
     * switch on it.
     */
    @Retention(RetentionPolicy.SOURCE)
    private @interface AtString {
        int AT_FROM_CONTACT = R.string.at_from_address_book;
        int AT_GROUP = R.string.at_group;
        int INPUT_AT = R.string.input_at;
        int AT_ALL_POST_MEMBERS = R.string.at_post_participate_member;
        int AT_ALL_TASK_MEMBERS = R.string.at_task_all_member;
        int AT_ALL_PROJECT_MEMBERS = R.string.at_project_all_member;
        int AT_ALL_SCHEDULE_MEMBERS = R.string.at_schedule_all_member;
        int AT_ALL_WORKSHEET_MEMBERS = R.string.at_worksheet_all_member;
        int AT_ALL_WORKSHEET_ROW_MEMBERS = R.string.at_all_worksheet_row_member;
        int AT_FROM_TASK_MEMBERS = R.string.at_from_task_members;
        int AT_FROM_PROJECT_MEMBERS = R.string.at_from_project_members;
        int AT_FROM_SCHEDULE_MEMBERS = R.string.at_from_schedule_members;
        int AT_FROM_WORKSHEET_MEMBERS = R.string.at_from_worksheet_members;
    }

    /**
     * Injected in initInjector and handed to the base class by bindPresenter. Every upload, size
     * check and send in this screen goes through it.
     */
    @Inject
    ISendPostPresenter mSendPostPresenter;
    int mSendType;
    String mSourceId;
    String mReplyId;
    String mSourceName;
    String mReply2UserId;
    String mReply2UserName;
    /**
     * Sent along with mSourceId in every result event this screen posts after a successful send.
     */
    Class mClass;

    /**
     * Member-type controls of a worksheet record. In REPLY_WORK_SHEET_ROW mode each one becomes an
     * @ choice built as "controlId|controlName". When that choice is picked, the control's value
     * is parsed as a JSON list of Contact.
     */
    ArrayList<WorkSheetMemberControl> mMemberJson;
    ArrayList<Node> mSelectNodeList;

    String mDefaultShareGroupId;
    String mExtendsId; // 应用ID|视图ID，发送前转为 WorkSheetModularIds 的 json

    /**
     * In worksheet modes a non-empty value sends uploads through the presenter's size check for
     * this id instead of starting them directly.
     */
    public String mProjectId;

    //分享
    String mShareLinkTitle;
    String mShareLinkURL;
    String mShareText;

    /**
     * When set, a successful post opens the home screen and posts a sticky ShareSuccessEvent
     * instead of the normal result event. A successful task reply does both.
     */
    boolean isShare;

    /**
     * Files handed in at launch. initData cuts the list to MAX_COUNT and sorts each file by its
     * path into the video, picture or document list.
     */
    ArrayList<File> mShareFileList;
    /**
     * Launch selection of images and videos. In initData each entry's isVideo flag picks the
     * PostUploadPicInfo constructor, and isTakePhoto is copied across.
     */
    ArrayList<ImageFile> mSelectedImageFileList;

    @Bind(R.id.tv_deadline)
    TextView mTvDeadLine;

    @Bind(R.id.et_content)
    MyEditTextEx mEtContent;
    @Bind(R.id.iv_tag)
    ImageView mIvTag;
    @Bind(R.id.iv_at)
    ImageView mIvAt;
    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.iv_doc)
    ImageView mIvDoc;
    @Bind(R.id.iv_location)
    ImageView mIvLocation;
    @Bind(R.id.tv_selected_group)
    DrawableBoundsTextView mTvSelectedGroup;
    @Bind(R.id.tv_location)
    DrawableBoundsTextView mTvLocation;

    @Bind(R.id.chb_repost)
    CheckBox mChbRepost;
    @Bind(R.id.rv_picture)
    RecyclerView mRvPicture;
    @Bind(R.id.rv_document)
    RecyclerView mRvDocument;
    @Bind(R.id.rl_transmit_to_post)
    RelativeLayout mRlTransmitToPost;
    @Bind(R.id.iv_link_thumb)
    ImageView mIvLinkThumb;
    @Bind(R.id.tv_link_title)
    TextView mTvLinkTitle;
    @Bind(R.id.ll_post_link)
    LinearLayout mLlPostLink;

    @Bind(R.id.ll_bottom_operate)
    LinearLayout mLlBottomOperate;

    @Bind(R.id.vp_expression)
    ViewPager mVpExpression;
    @Bind(R.id.dv_expression)
    DotsView mDvExpression;
    @Bind(R.id.ll_expression)
    LinearLayout mLlExpression;
    @Bind(R.id.iv_face)
    ImageView mIvFace;

    @Bind(R.id.rv_vote_options)
    RecyclerView mRvVoteOptions;
    @Bind(R.id.v_divider)
    View mVDivider;
    @Bind(R.id.tv_add_option)
    TextView mRlAddOption;

    @Bind(R.id.vote_view)
    View mVoteView;

    @Bind(R.id.layout_option_count)
    RelativeLayout mLayoutOptionCount;
    @Bind(R.id.layout_dead_line)
    RelativeLayout mLayoutDeadLine;
    @Bind(R.id.tv_option_count)
    TextView mTvOptionCount;

    @Bind(R.id.sw_anonymous)
    SwitchButton mSwAnonymous;

    private MaterialDialog mSendingDialog;
    private List<List<ChatEmoji>> mEmojiList;
    private ArrayList<View> mExpressionViewList;

    private SendPostPictureAdapter mSendPostPictureAdapter;
    private SendPostDocumentAdapter mSendPostDocumentAdapter;
    private SendVoteAdapter mSendVoteAdapter;

    /**
     * Pictures and videos in display order for SendPostPictureAdapter. doUploadPictureTask starts
     * entries with status 0. send is refused until every entry has status 1.
     */
    private final ArrayList<PostUploadPicInfo> mPostUploadPicInfoList = new ArrayList<>();
    /**
     * Local files and links that need uploading. Every add site in this class also appends the
     * same object to mIPostDocList, which is the list the adapter shows.
     */
    private final ArrayList<PostUploadDocInfo> mPostUploadDocInfoList = new ArrayList<>();
    /**
     * Knowledge-base documents, also mirrored in mIPostDocList. checkUploadFinish does not look at
     * them.
     */
    private final ArrayList<PostDocFromKnowledge> mPostDocFromKnowledgeList = new ArrayList<>();

    ArrayList<Contact> mMembers = new ArrayList<>();

    /**
     * Preference key for unsent text. finish() writes the text or an empty string under it, and
     * initData restores a non-empty value.
     */
    private static final String SAVE_POST_DRAFT_KEY = "SAVE_POST_DRAFT";

    private List<FaceAdapter> faceAdapterList;

    /**
     * Set two days after setVoteView runs. From then on its minutes are kept at zero, which
     * matches the hour-level text shown by setVoteDeadLineText.
     */
    private Calendar mVoteDeadLine;

    /**
     * Read only by finish(). Only the save button of the draft dialog sets it to true.
     */
    private boolean mSaveDraft = false;
    /**
     * Combined document list shown by SendPostDocumentAdapter, mixing PostUploadDocInfo and
     * PostDocFromKnowledge entries. A deletion must also remove the entry from whichever typed
     * list holds it, as onDelDocClick does.
     */
    private ArrayList<IPostDoc> mIPostDocList = new ArrayList<>();
    /**
     * Vote options in display order. setVoteView seeds two empty ones. checkVoteOptions requires
     * each to have a name and, if it has a thumbnail, an uploaded original.
     */
    private ArrayList<PostVote.Option> mVoteOptionList = new ArrayList<>();
    private int currentExpressionPage = 0;
    /**
     * Option whose picture is being picked. -1 means no option has asked yet, and
     * onSelectImagesResult then drops a vote-mode image result.
     */
    private int mCurrentVotePosition = -1;
    //投票可选择项
    private int mCanVoteOptionCount = 1;
    /**
     * Whether the last range result included the user. It is passed back to the range picker, and
     * it stops onSelectRangeCancel from unchecking the repost box.
     */
    private boolean mIsSelectMySelf;

    /**
     * Replaced as a whole by onSelectRangeResult and cleared when the repost box is unchecked.
     * Together with mProjectIdList it goes to every send call that takes a range.
     */
    private ArrayList<String> mGroupIdList = new ArrayList<>();
    private ArrayList<String> mProjectIdList = new ArrayList<>();

    private MaterialDialog mCompressDialog;
    //位置
    private Location mCurrentLocation;
    String mRecurTime;

    @Override
    protected void initInjector() {
        DaggerPostComponent.builder()
                .applicationComponent(getApplicationComponent())
                .build()
                .inject(this);
        Bundler.inject(this);
        MDEventBus.getBus().register(this);
    }

    /**
     * The send item is enabled only when the content has non-blank text. afterTextChanged calls
     * invalidateOptionsMenu, so this check runs again after every edit.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_only_finish, menu);
        MenuItem sendItem = menu.findItem(R.id.menu_finish);
        sendItem.setEnabled(!StringUtil.isBlank(mEtContent.getText().toString()));
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The finish item starts send(). The call still falls through to super, so the base class also
     * sees the item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_finish) {
            send();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected IPresenter bindPresenter() {
        return mSendPostPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_post;
    }

    /**
     * Wires every control once: range and repost controls, the mode-specific title and buttons,
     * text listeners for @, # and span deletion, toolbar buttons, the picture and document lists,
     * the vote panel in vote mode, and the emoji pager.
     */
    @Override
    protected void setView() {
        showKeyBoard();
        int size = mMemberJson != null ? mMemberJson.size() : 0;

        // When replying to a named user, the hint is formatted with that name.
        if (!TextUtils.isEmpty(mReply2UserName)) {
            mEtContent.setHint(getString(R.string.reply_to_user_format, mReply2UserName));
        }
        //选择分享的圈子
        RxViewUtil.clicks(mTvSelectedGroup)
                .subscribe(aVoid -> {
                    // Only modes that allow commenting to a post (see canComment2Post) may pick a
                    // range here. In any other mode the click does nothing.
                    if (!canComment2Post()) {
                        return;
                    }
                    gotoSelectRangePage();
                });

        //选择是否分享
        mChbRepost.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!canComment2Post()) {
                return;
            }
            // Checking opens the range picker. Unchecking drops every chosen group and project and
            // hides the label. The setChecked(false) from onSelectRangeCancel also arrives here.
            if (isChecked) {
                gotoSelectRangePage();
            } else {
                mGroupIdList.clear();
                mProjectIdList.clear();
                mTvSelectedGroup.setText("");
                mTvSelectedGroup.setVisibility(View.GONE);
            }
        });
        // SEND_POST and any unlisted value share the default branch, which also handles share
        // links or share text through dealShareLinkView.
        switch (mSendType) {
            case SendType.SEND_POST:
            default:
                setTitle(R.string.send_post);
                mIvTag.setVisibility(View.VISIBLE);
                dealShareLinkView();
                break;
            case SendType.REPLY_POST:
                setTitle(R.string.reply_trend);
                mIvTag.setVisibility(View.VISIBLE);
                mRlTransmitToPost.setVisibility(View.VISIBLE);
                break;
            case SendType.REPLY_TASK:
                setTitle(R.string.reply_task);
                showComment2Post();
                mIvTag.setVisibility(View.GONE);
                // Task and worksheet replies start from the handed-in share text plus a newline,
                // with the cursor placed after it. Project and schedule replies skip this.
                if (!TextUtils.isEmpty(mShareText)) {
                    mEtContent.setText(mShareText);
                    mEtContent.append("\n");
                    mEtContent.setSelection(mEtContent.getText().length());
                }
                break;
            case SendType.REPLY_PROJECT:
                setTitle(R.string.reply_project);
                showComment2Post();
                mIvTag.setVisibility(View.GONE);
                break;
            case SendType.REPLY_WORK_SHEET:
                setTitle(R.string.reply_work_sheet);
                showComment2Post();
                mIvTag.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mShareText)) {
                    mEtContent.setText(mShareText);
                    mEtContent.append("\n");
                    mEtContent.setSelection(mEtContent.getText().length());
                }
                break;
            case SendType.REPLY_WORK_SHEET_ROW:
                setTitle(R.string.reply_work_sheet_row);
                showComment2Post();
                mIvTag.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mShareText)) {
                    mEtContent.setText(mShareText);
                    mEtContent.append("\n");
                    mEtContent.setSelection(mEtContent.getText().length());
                }
                break;
            case SendType.REPLY_SCHEDULE:
                setTitle(R.string.reply_schedule);
                showComment2Post();
                mIvTag.setVisibility(View.GONE);
                break;
            case SendType.SEND_VOTE:
                setTitle(R.string.send_vote);
                mVoteView.setVisibility(View.VISIBLE);
                mIvTag.setVisibility(View.VISIBLE);
                mIvPic.setVisibility(View.GONE);
                mIvDoc.setVisibility(View.GONE);
                break;
        }

        // Only vote mode ties the bottom toolbar to the content's focus. Losing focus also closes
        // the emoji panel.
        mEtContent.setOnFocusChangeListener((view, hasFocus) -> {
            if (mSendType == SendType.SEND_VOTE) {
                if (hasFocus) {
                    mLlBottomOperate.setVisibility(View.VISIBLE);
                } else {
                    hideExpressionView();
                    mLlBottomOperate.setVisibility(View.GONE);
                }
            }
        });

        //输入框删除键监听，当删除的为@的话，就将整个@从编辑框内删除
        mEtContent.setOnKeyListener((v, keyCode, event) -> {
            boolean isDeleted = false;
            //获取光标的位置
            int selection = mEtContent.getSelectionStart();
            // Only the key-down of DEL is handled. Key-up and every other key return false, so
            // they keep their default behaviour.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                // With the cursor at the very start there is nothing to delete, so the key goes on
                // to default handling.
                if (selection <= 0) {
                    return false;
                } else {
                    // Each call tries one span class, and the first one that removes a whole span
                    // ends the chain. Returning true then consumes the key, so the default
                    // one-character delete does not also run.
                    if (SpanUtil.deleteWholeColorSpan(mEtContent, UserColorSpan.class)
                            || SpanUtil.deleteWholeColorSpan(mEtContent, GroupColorSpan.class)
                            || SpanUtil.deleteWholeColorSpan(mEtContent, AtAllColorSpan.class)) {
                        isDeleted = true;
                    }
                }
            } //end of keycode
            return isDeleted;
        });

        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Editable edt = mEtContent.getText();
                int selection = mEtContent.getSelectionStart();
                //如果before大于0，表明是删除事件
                if (before <= 0) {
                    // Only the text before the cursor is checked, so the @ or # must be the
                    // character just before it. Deletions skip this block entirely.
                    String inputString = s.subSequence(0, selection).toString();
                    if (inputString.endsWith("@")) {
                        //判断@之前一位是不是字母
                        if (((s.length() >= 2) && (selection != 1) && StringUtil.isLetter(s.charAt(selection - 2)))) {
                            //e.g. 123@123
                        } else {
                            // An @ at the start of the text, or after a non-letter, opens the @
                            // choices with the extra manual-input entry. An @ right after a
                            // letter, as in the example above, stays plain text.
                            showAtDialog(true);
                        }
                    } else if (inputString.endsWith("#")) {
                        // A # opens the tag dialog only in the modes that show the tag button.
                        switch (mSendType) {
                            case SendType.SEND_POST:
                            case SendType.REPLY_POST:
                            case SendType.SEND_VOTE:
                                TagColorSpan[] tagColorSpans = edt.getSpans(0, selection, TagColorSpan.class);
                                // The dialog is skipped when the newest tag span before the cursor
                                // ends exactly at the cursor, so that # counts as part of that
                                // span. With no tag spans, or a last span ending earlier, the
                                // dialog opens.
                                if (tagColorSpans.length == 0 || (tagColorSpans.length > 0 && edt.getSpanEnd(tagColorSpans[tagColorSpans.length - 1]) != selection)) {
                                    showTagDialog();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                // Runs after every text change, deletions included. It covers the same three
                // mention span classes that the delete-key handler treats as whole units.
                SpanUtil.removeColorSpan(mEtContent, UserColorSpan.class);
                SpanUtil.removeColorSpan(mEtContent, GroupColorSpan.class);
                SpanUtil.removeColorSpan(mEtContent, AtAllColorSpan.class);
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidateOptionsMenu();
            }
        });
        // Tapping the text field closes the emoji panel so that the keyboard and panel are not
        // both shown.
        RxViewUtil.clicks(mEtContent)
                .compose(this.bindToDestroyEvent())
                .subscribe(aVoid -> hideExpressionView());

        // Closes the emoji panel and keyboard before opening the tag picker. Its result comes back
        // through onSelectTagResult.
        RxViewUtil.clicks(mIvTag)
                .compose(this.bindToDestroyEvent())
                .subscribe(aVoid -> {
                    hideExpressionView();
                    KeyBoardUtils.hideKeyboard(mIvTag);
                    gotoSelectTagPage();
                });

        RxViewUtil.clicks(mIvAt)
                .compose(this.bindToDestroyEvent())
                .subscribe(aVoid -> {
                    hideExpressionView();
                    // With false, showAtDialog adds no manual-input entry. A mode that offers a
                    // single choice therefore acts on it at once instead of showing a sheet.
                    KeyBoardUtils.hideKeyboard(mIvTag);
                    showAtDialog(false);
                });

        // Toggles the emoji panel. When opening it, the keyboard is hidden so the two do not
        // overlap.
        RxViewUtil.clicks(mIvFace)
                .compose(this.bindToDestroyEvent())
                .subscribe(aVoid -> {
                    if (mLlExpression.getVisibility() == View.VISIBLE) {
                        mLlExpression.setVisibility(View.GONE);
                    } else {
                        mLlExpression.setVisibility(View.VISIBLE);
                        KeyBoardUtils.hideKeyboard(mLlExpression);
                    }
                });

        RxViewUtil.clicks(mIvPic)
                .compose(this.bindToDestroyEvent())
                .subscribe(aVoid -> {
                    hideExpressionView();
                    KeyBoardUtils.hideKeyboard(mIvPic);
                    // The camera is allowed only as many files as remain under MAX_COUNT. At zero
                    // or below, the limit error is shown instead. The other arguments to
                    // camera2RecordActivity are passed through as given.
                    int selectableCount = calculateSelectableCount();
                    if (selectableCount > 0) {
                        Bundler.camera2RecordActivity(0, NewSendPostActivity.class, mSourceId, 2)
                                .mMaxFileCount(selectableCount)
                                .start(this);
                    } else {
                        showError(new CustomException(getString(R.string.post_max_file_count)));
                    }
                });

        RxViewUtil.clicks(mIvDoc)
                .compose(this.bindToDestroyEvent())
                .subscribe(aVoid -> {
                    hideExpressionView();
                    // The document button opens the same combined picker as the add tile of the
                    // picture grid (gotoSelectImagePage), not gotoSelectDocPage.
                    KeyBoardUtils.hideKeyboard(mIvPic);
                    gotoSelectImagePage();
                });

        //选择位置
        RxViewUtil.clicks(mIvLocation)
                .compose(this.bindToDestroyEvent())
                .subscribe(aVoid -> Bundler.selectPostAddressActivity()
                        .start(this));

        // Three-column grid over mPostUploadPicInfoList itself, so notifyDataSetChanged after any
        // list change keeps the grid current.
        mSendPostPictureAdapter = new SendPostPictureAdapter(this, mPostUploadPicInfoList);
        mRvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        mRvPicture.setAdapter(mSendPostPictureAdapter);
        mSendPostPictureAdapter.setPictureItemClickListener(new SendPostPictureAdapter.OnPictureItemClickListener() {
            @Override
            public void onPictureItemClick(int position, PostUploadPicInfo postPicInfo) {
                gotoViewPicturePage(position);
            }

            @Override
            public void onDelClick(int position) {
                PostUploadPicInfo postUploadPicInfo = mPostUploadPicInfoList.get(position);
                // An item with status 2 is flagged isCanceled before it leaves the list. Items
                // with other statuses are simply removed.
                if (postUploadPicInfo.status == 2) {
                    postUploadPicInfo.isCanceled = true;
                }
                mPostUploadPicInfoList.remove(postUploadPicInfo);
                mSendPostPictureAdapter.notifyDataSetChanged();

            }

            @Override
            public void onAddPictureClick() {
                gotoSelectImagePage();
            }
        });

        // Single-column list over the combined mIPostDocList, so uploads and knowledge documents
        // appear together.
        mSendPostDocumentAdapter = new SendPostDocumentAdapter(this, mIPostDocList);
        mRvDocument.setLayoutManager(new LinearLayoutManager(this));
        mRvDocument.setAdapter(mSendPostDocumentAdapter);
        mSendPostDocumentAdapter.setOnDocumentItemClickListener(new SendPostDocumentAdapter.OnDocumentItemClickListener() {
            @Override
            public void onDelDocClick(int position) {
                IPostDoc postUploadDocInfo = mIPostDocList.get(position);
                // The entry is removed from its typed list as well as from mIPostDocList.
                // Otherwise it would still be sent, or still block checkUploadFinish, after
                // disappearing from the screen.
                if (postUploadDocInfo instanceof PostUploadDocInfo) {
                    PostUploadDocInfo docInfo = (PostUploadDocInfo) postUploadDocInfo;
                    if (docInfo.status == 2) {
                        docInfo.isCanceled = true;
                    }
                    if (mPostUploadDocInfoList.contains(docInfo)) {
                        mPostUploadDocInfoList.remove(docInfo);
                    }
                } else if (postUploadDocInfo instanceof PostDocFromKnowledge) {
                    if (mPostDocFromKnowledgeList.contains(postUploadDocInfo)) {
                        mPostDocFromKnowledgeList.remove(postUploadDocInfo);
                    }
                }
                mIPostDocList.remove(postUploadDocInfo);
                mSendPostDocumentAdapter.notifyDataSetChanged();
            }

            @Override
            public void docFileClick(int position) {
                IPostDoc iPostDoc = mIPostDocList.get(position);
                // Only uploaded documents whose file name marks them as link files open a preview.
                // The mode value 4 is passed through as given.
                if (iPostDoc instanceof PostUploadDocInfo && FileUtil.isLinkFile(iPostDoc.getFileName())) {
                    PreviewUtil.previewFile(NewSendPostActivity.this, 4, iPostDoc);
                }
            }
        });

        // The vote panel is set up only in vote mode, so mSendVoteAdapter stays null in every
        // other mode.
        if (mSendType == SendType.SEND_VOTE) {
            setVoteView();
        }
        // Builds the emoji pages first, because the pager adapter and the dot count both read
        // mExpressionViewList.
        initExpressionView();
        mVpExpression.setAdapter(new ViewPagerAdapter(mExpressionViewList));
        mDvExpression.setCount(mVpExpression.getAdapter().getCount());
        currentExpressionPage = 0;
        mVpExpression.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The emoji click handler uses this page index to choose which FaceAdapter the
                // tapped cell belongs to, so it must follow every page change.
                currentExpressionPage = position;
                mDvExpression.setCurrent(mVpExpression.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Shows the repost-to-post row used by the task, project, schedule and worksheet reply modes.
     */
    private void showComment2Post() {
        mRlTransmitToPost.setVisibility(View.VISIBLE);
    }

    /**
     * A share link hides the picture and document buttons and shows a link card. Without a link,
     * any share text is placed in the content instead.
     */
    private void dealShareLinkView() {
        if (!TextUtils.isEmpty(mShareLinkURL)) {
            mIvDoc.setVisibility(View.GONE);
            mIvPic.setVisibility(View.GONE);
            mLlPostLink.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(mShareLinkTitle)) {
                // A link without a title shows its URL as the title, and that same value is later
                // passed to the send calls.
                mShareLinkTitle = mShareLinkURL;
            }
            // The content is replaced by the share_link resource text, with the cursor placed
            // after it.
            mEtContent.setText(R.string.share_link);
            mEtContent.setSelection(mEtContent.getText().length());
            mTvLinkTitle.setText(mShareLinkTitle);
        } else {
            if (!TextUtils.isEmpty(mShareText)) {
                mEtContent.setText(mShareText);
                mEtContent.append("\n");
                mEtContent.setSelection(mEtContent.getText().length());
            }
        }
    }

    /**
     * Refuses when no slot is left under MAX_COUNT. Otherwise it asks whether to take documents
     * from local storage or from the knowledge base.
     */
    @Override
    public void gotoSelectDocPage() {
        int selectableCount = calculateSelectableCount();
        if (selectableCount <= 0) {
            showError(new CustomException(getString(R.string.post_max_file_count)));
            return;
        }
        // SEND_VOTE has no case here, so in vote mode this method shows nothing once the count
        // check passes.
        switch (mSendType) {
            case SendType.SEND_POST:
            case SendType.REPLY_POST:
            case SendType.REPLY_TASK:
            case SendType.REPLY_PROJECT:
            case SendType.REPLY_SCHEDULE:
            case SendType.REPLY_WORK_SHEET:
            case SendType.REPLY_WORK_SHEET_ROW:
                new MaterialDialog.Builder(this)
                        .items(R.array.document_sources)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Position 0 opens the local picker. Position 1 opens the
                                // knowledge picker capped at the slots computed before the dialog
                                // opened.
                                switch (position) {
                                    case 0:
                                        gotoSelectDocFromLocalPage();
                                        break;
                                    case 1:
                                        gotoSelectDocFromKnowledgePage(selectableCount);
                                        break;
                                }
                            }
                        })
                        .build()
                        .show();
                break;
        }
    }

    /**
     * Seeds two empty options and wires the option list, the add-option row, the allowed-count row
     * and the deadline row. It also sets the deadline and the count text to their starting values.
     */
    @Override
    public void setVoteView() {
        mVoteOptionList.add(new PostVote.Option());
        mVoteOptionList.add(new PostVote.Option());
        mSendVoteAdapter = new SendVoteAdapter(this, mVoteOptionList);
        // Vertical scrolling is switched off for this layout manager, so the option list does not
        // scroll on its own.
        mRvVoteOptions.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvVoteOptions.setAdapter(mSendVoteAdapter);
        mSendVoteAdapter.setVoteOptionClickListener(new SendVoteAdapter.OnVoteOptionClickListener() {
            @Override
            public void onOptionPicClick(int position) {
                mCurrentVotePosition = position;
                gotoSelectVoteOptionPicPage();
            }

            @Override
            public void onOptionDelClick(int position) {
                // If the allowed count now exceeds the number of options, it resets to 1 rather
                // than to the new size. With 3 options and a count of 3, deleting one leaves 2
                // options and a count of 1.
                mVoteOptionList.remove(position);
                mSendVoteAdapter.notifyDataSetChanged();
                if (mCanVoteOptionCount > mVoteOptionList.size()) {
                    mCanVoteOptionCount = 1;
                }
                mTvOptionCount.setText(String.valueOf(mCanVoteOptionCount));
            }
        });
        RxViewUtil.clicks(mRlAddOption)
                .compose(this.bindToDestroyEvent())
                .subscribe(aVoid -> {
                    // Each new option is empty. Only the inserted row is redrawn, so the existing
                    // rows keep their state.
                    mVoteOptionList.add(new PostVote.Option());
                    mSendVoteAdapter.notifyItemInserted(mVoteOptionList.size() - 1);
                });

        RxViewUtil.clicks(mLayoutOptionCount)
                .compose(this.bindToDestroyEvent())
                .subscribe(aVoid -> selectVoteCount());

        mVoteDeadLine = Calendar.getInstance();
        mVoteDeadLine.add(Calendar.DAY_OF_YEAR, 2);
        setVoteDeadLineText();
        RxViewUtil.clicks(mLayoutDeadLine)
                .compose(this.bindToDestroyEvent())
                .subscribe(aVoid -> selectVoteDeadline());

        mTvOptionCount.setText(String.valueOf(mCanVoteOptionCount));
    }

    /**
     * Opens the date picker starting at the current deadline. The chosen date and hour become the
     * new deadline, with minutes fixed at zero.
     */
    @Override
    public void selectVoteDeadline() {
        SublimePickerFragment pickerFragment = new SublimePickerFragment();
        pickerFragment.setCallback(new SublimePickerFragment.Callback() {
            @Override
            public void onCancelled() {
            }

            @Override
            public void onDateTimeRecurrenceSet(SelectedDate selectedDate, int hourOfDay, int minute, SublimeRecurrencePicker.RecurrenceOption recurrenceOption, String recurrenceRule) {
                // The picker's start date replaces the Calendar object. The hour comes from the
                // callback and the minute is forced to 0, so the deadline is always on a whole
                // hour.
                mVoteDeadLine = selectedDate.getStartDate();
                mVoteDeadLine.set(Calendar.HOUR_OF_DAY, hourOfDay);
                mVoteDeadLine.set(Calendar.MINUTE, 0);
                setVoteDeadLineText();
            }
        });

        // The minute is cleared before the picker reads the value, so the time handed to it is
        // already a whole hour.
        mVoteDeadLine.set(Calendar.MINUTE, 0);
        SublimeOptions options = new SublimeOptions();
        options.setPickerToShow(SublimeOptions.Picker.DATE_PICKER);
        options.setDisplayOptions(3);
        options.setDateParams(mVoteDeadLine);
        options.setTimeParams(mVoteDeadLine.get(Calendar.HOUR_OF_DAY), mVoteDeadLine.get(Calendar.MINUTE), false);
        Pair<Boolean, SublimeOptions> optionsPair = new Pair<>(true, options);

        Bundle bundle = new Bundle();
        // The fragment gets its options through its arguments under this key. The first element of
        // the pair is not used.
        bundle.putParcelable("SUBLIME_OPTIONS", optionsPair.second);
        pickerFragment.setArguments(bundle);

        pickerFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        pickerFragment.show(getSupportFragmentManager(), SublimePickerFragment.TAG);
    }

    /**
     * The deadline is formatted as "yyyy-MM-dd HH", so minutes are never shown.
     */
    @Override
    public void setVoteDeadLineText() {
        mTvDeadLine.setText(getString(R.string.vote_dead_line_format, DateUtil.getStr(mVoteDeadLine.getTime(), "yyyy-MM-dd HH")));
    }

    /**
     * Offers the counts 1 to the number of options, with the current count preselected. With 4
     * options and a count of 2, the items are "1" to "4" and index 1 starts out selected.
     */
    @Override
    public void selectVoteCount() {
        int length = mVoteOptionList.size();
        String[] items = new String[length];
        for (int i = 0; i < length; i++) {
            items[i] = String.valueOf(i + 1);
        }
        new MaterialDialog.Builder(this)
                .title(R.string.allow_vote_numbers)
                .titleGravity(GravityEnum.START)
                .autoDismiss(true)
                .items(items)
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(mCanVoteOptionCount - 1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // The dialog index is zero-based, so tapping index 2 allows 3 options.
                        mCanVoteOptionCount = which + 1;
                        mTvOptionCount.setText(String.valueOf(mCanVoteOptionCount));
                        dialog.dismiss();
                        // alwaysCallSingleChoiceCallback runs this on every tap, and the dialog is
                        // dismissed here by hand.
                        return false;
                    }
                })
                .show();
    }

    /**
     * Picker limited to one image, with no video, link, local-file or knowledge entries. Its
     * result reaches onSelectImagesResult, which applies it to mCurrentVotePosition.
     */
    @Override
    public void gotoSelectVoteOptionPicPage() {
        selectFragment =
                new SelectFileV4Fragment.Builder(getSupportFragmentManager(), NewSendPostActivity.class, mSourceId)
                        .setShowVideoFile(false)
                        .setMaxSelectCount(1)
                        .setShowLinkFile(false)
                        .setShowLocalFile(false)
                        .setShowChooseKnowledge(false)
                        .create();
        selectFragment.show();
    }

    /**
     * Refuses while any picture or uploaded document is not yet finished. After that, each mode
     * sends in its own way.
     */
    @Override
    public void send() {
        if (!checkUploadFinish()) {
            showError(new CustomException(getString(R.string.post_img_or_doc_holding)));
            return;
        }
        switch (mSendType) {
            case SendType.SEND_POST:
                // A new post first needs a range. The actual send happens in onSelectRangeResult.
                gotoSelectRangePage();
                break;
            case SendType.REPLY_POST:
                sendPostReply();
                break;
            case SendType.REPLY_TASK:
                sendReply(PostAppId.TASK);
                break;
            case SendType.REPLY_PROJECT:
                sendReply(PostAppId.PROJECT);
                break;
            case SendType.SEND_VOTE:
                sendVote();
                break;
            case SendType.REPLY_SCHEDULE:
                sendReply(PostAppId.SCHEDULE);
                break;
            case SendType.REPLY_WORK_SHEET://工作表发评论
                // Worksheet replies pass their SendType value as the type, plus the raw extends
                // id. This is why sendReplyResult also lists these two constants.
                sendReply(SendType.REPLY_WORK_SHEET, mExtendsId);
                break;
            case SendType.REPLY_WORK_SHEET_ROW://工作表发评论
                sendReply(SendType.REPLY_WORK_SHEET_ROW, mExtendsId);
                break;
        }

    }

    /**
     * Sends the content as a new post that comments on a task, project, schedule or worksheet
     * item, with the chosen range and all attachments.
     */
    @Override
    public void addComment2Post(int appId) {
        // A worksheet record without a name is sent with the unnamed label, so the post always
        // carries a source name.
        if (appId == PostAppId.WORKSHEETROW && TextUtils.isEmpty(mSourceName)) {
            mSourceName = getString(R.string.unnamed);
        }
        // An extends id of the form "appId|viewId" is replaced by a JSON WorkSheetModularIds. With
        // mExtendsId "a1|v1" and mSourceId "s1|r1", the fields become appId a1, viewId v1, sheetId
        // s1 and recordId r1.
        if (!TextUtils.isEmpty(mExtendsId) && mExtendsId.contains("|")) {
            WorkSheetModularIds mWorkSheetModularIds = new WorkSheetModularIds();
            mWorkSheetModularIds.appId = mExtendsId.split("\\|")[0];
            mWorkSheetModularIds.viewId = mExtendsId.split("\\|")[1];
            if (!TextUtils.isEmpty(mSourceId) && mSourceId.contains("|")) {
                mWorkSheetModularIds.sheetId = mSourceId.split("\\|")[0];
                mWorkSheetModularIds.recordId = mSourceId.split("\\|")[1];
            } else {
                // A source id with no "|" becomes the sheet id as a whole, and recordId stays
                // unset.
                mWorkSheetModularIds.sheetId = mSourceId;
            }
            mExtendsId = new Gson().toJson(mWorkSheetModularIds);
        }
        // When mExtendsId is empty, the source id is sent in its place.
        mSendPostPresenter.comment2Post(mEtContent.getText(), this.mGroupIdList, mProjectIdList, mPostUploadPicInfoList, mPostUploadDocInfoList, mPostDocFromKnowledgeList, mShareLinkTitle, mShareLinkURL, changeLocationToJson(), appId, TextUtils.isEmpty(mExtendsId) ? mSourceId : mExtendsId, mSourceName);
    }

    /**
     * The sending dialog is built once and then reused. It ignores taps outside it and is closed
     * by hideLoading or finish().
     */
    @Override
    public void showLoading() {
        if (mSendingDialog == null) {
            mSendingDialog = new MaterialDialog.Builder(this)
                    .content(R.string.sending_dot)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0).autoDismiss(false).build();
            mSendingDialog.setCanceledOnTouchOutside(false);
            mSendingDialog.show();
        } else {
            mSendingDialog.show();
        }
    }

    /**
     * Same lazy, reused, non-cancelable pattern as showLoading, with the video-compressing text.
     */
    @Override
    public void showCompressing() {
        if (mCompressDialog == null) {
            mCompressDialog = new MaterialDialog.Builder(this)
                    .content(R.string.compressing_video)
                    .contentGravity(GravityEnum.CENTER)
                    .progress(true, 0).autoDismiss(false).build();
            mCompressDialog.setCanceledOnTouchOutside(false);
            mCompressDialog.show();
        } else {
            mCompressDialog.show();
        }
    }

    /**
     * Returns true only when every picture and every uploaded document has status 1, and also when
     * both lists are empty. Knowledge documents and vote pictures are not checked.
     */
    private boolean checkUploadFinish() {
        for (PostUploadPicInfo picInfo : mPostUploadPicInfoList) {
            if (picInfo.status != 1) {
                return false;
            }
        }
        for (PostUploadDocInfo docInfo : mPostUploadDocInfoList) {
            if (docInfo.status != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Sends a reply to a task, project or schedule. The repost checkbox state tells the presenter
     * whether to also post it.
     */
    @Override
    public void sendReply(int type) {
        mSendPostPresenter.sendReply(type, mReplyId, mSourceId, mEtContent.getText(), mPostUploadPicInfoList, mPostUploadDocInfoList, mPostDocFromKnowledgeList, changeLocationToJson(), mChbRepost.isChecked());
    }

    /**
     * Worksheet variant that also passes the extends id to the presenter.
     */
    public void sendReply(int type, String extendsId) {
        mSendPostPresenter.sendReply(type, mReplyId, mSourceId, mEtContent.getText(), mPostUploadPicInfoList, mPostUploadDocInfoList, mPostDocFromKnowledgeList, changeLocationToJson(), mChbRepost.isChecked(), extendsId);
    }

    /**
     * Posts the result event that fits the type and then closes the screen. A type with no case
     * posts nothing and does not close.
     */
    @Override
    public void sendReplyResult(int type, DiscussionVM discussionVM) {
        switch (type) {
            case PostAppId.TASK:
                // A task reply started from a share also goes home and posts a sticky
                // share-success event. The task result event is still posted after that.
                if (isShare) {
                    Bundler.newHomeActivity().start(this);
                    MDEventBus.getBus().postSticky(new ShareSuccessEvent(1, mSourceId, null));
                }
                MDEventBus.getBus().post(new TaskReplyResultEvent(discussionVM, mClass, mSourceId));
                finish();
                break;
            case PostAppId.PROJECT:
                MDEventBus.getBus().post(new ProjectReplyResultEvent(discussionVM, mClass, mSourceId));
                finish();
                break;
            // Both worksheet types post the same event, and the type is passed along so listeners
            // can tell them apart.
            case SendType.REPLY_WORK_SHEET:
            case SendType.REPLY_WORK_SHEET_ROW:
                MDEventBus.getBus().post(new EventWorkSheetCommentAdd(mClass, mSourceId, discussionVM, type));
                finish();
                break;
            case PostAppId.SCHEDULE:
                MDEventBus.getBus().post(new SendScheduleReplyResultEvent(mClass, mSourceId, discussionVM));
                finish();
                break;
        }
    }

    /**
     * Builds the @ choices for the current mode and shows them in a bottom sheet, or acts at once
     * when only one choice exists.
     */
    @Override
    public void showAtDialog(boolean inputAt) {
        final ArrayList<String> dialogItemStrList = new ArrayList<>();
        switch (mSendType) {
            case SendType.SEND_POST:
                dialogItemStrList.add(getString(AtString.AT_FROM_CONTACT));
                dialogItemStrList.add(getString(AtString.AT_GROUP));
                break;
            case SendType.SEND_VOTE:
                dialogItemStrList.add(getString(AtString.AT_FROM_CONTACT));
                dialogItemStrList.add(getString(AtString.AT_GROUP));
                break;
            case SendType.REPLY_POST:
                dialogItemStrList.add(getString(AtString.AT_ALL_POST_MEMBERS));
                dialogItemStrList.add(getString(AtString.AT_FROM_CONTACT));
                dialogItemStrList.add(getString(AtString.AT_GROUP));
                break;
            case SendType.REPLY_TASK:
                dialogItemStrList.add(getString(AtString.AT_ALL_TASK_MEMBERS));
                dialogItemStrList.add(getString(AtString.AT_FROM_TASK_MEMBERS));
                dialogItemStrList.add(getString(AtString.AT_FROM_CONTACT));
                break;
            case SendType.REPLY_PROJECT:
                dialogItemStrList.add(getString(AtString.AT_ALL_PROJECT_MEMBERS));
                dialogItemStrList.add(getString(AtString.AT_FROM_PROJECT_MEMBERS));
                dialogItemStrList.add(getString(AtString.AT_FROM_CONTACT));
                break;
            case SendType.REPLY_SCHEDULE:
                dialogItemStrList.add(getString(AtString.AT_ALL_SCHEDULE_MEMBERS));
                dialogItemStrList.add(getString(AtString.AT_FROM_SCHEDULE_MEMBERS));
                dialogItemStrList.add(getString(AtString.AT_FROM_CONTACT));
                break;
            case SendType.REPLY_WORK_SHEET:
                dialogItemStrList.add(getString(AtString.AT_FROM_CONTACT));
                break;
            case SendType.REPLY_WORK_SHEET_ROW:
                dialogItemStrList.add(getString(AtString.AT_ALL_WORKSHEET_ROW_MEMBERS));
                // Each worksheet member control adds an item "controlId|controlName". Its name is
                // shown in the sheet and its id is used to find the control again.
                if (mMemberJson != null && mMemberJson.size() > 0) {
                    for (WorkSheetMemberControl mWorkSheetMemberControl : mMemberJson) {
                        dialogItemStrList.add(mWorkSheetMemberControl.controlId + "|" + mWorkSheetMemberControl.controlName);
                    }
                }
                dialogItemStrList.add(getString(AtString.AT_FROM_CONTACT));
                break;
            default:
                return;
        }
        // The manual-input entry is offered only when the dialog was opened by typing @.
        if (inputAt) {
            dialogItemStrList.add(getString(AtString.INPUT_AT));
        }
        //只有一项时，无需显示dialog
        if (!inputAt && dialogItemStrList.size() == 1) {
            // REPLY_WORK_SHEET, for example, offers only the contact choice, so tapping the @
            // button goes straight to the contact picker.
            handleAtAction(dialogItemStrList.get(0));
            return;
        }
        BottomSheet.Builder atDialog = new BottomSheet.Builder(this);
        for (int i = 0; i < dialogItemStrList.size(); i++) {
            // Plain items use their list index as the sheet id. Member-control items use
            // controlId.hashCode(), so which is not always a list index.
            if (dialogItemStrList.get(i).contains("|")) {
                String mTemp[] = dialogItemStrList.get(i).split("\\|");
                atDialog.sheet(mTemp[0].hashCode(), mTemp[1]);
            } else {
                atDialog.sheet(i, dialogItemStrList.get(i));
            }
        }
        atDialog.title(getString(R.string.at_user))
                .listener((dialog, which) -> {
                    try {
                        // For a plain item, which is its index. A hash value outside the list
                        // range makes get throw, and the catch then searches by hash.
                        String atString = dialogItemStrList.get(which);
                        handleAtAction(atString);
                    } catch (Exception e) {
                        // Looks for the member-control entry whose controlId hash equals which.
                        // Plain entries are skipped because they contain no "|".
                        for (String atString : dialogItemStrList) {
                            if (!atString.contains("|")) {
                                continue;
                            }
                            String[] mTempStr = atString.split("\\|");
                            String controlId = mTempStr[0];
                            String controlName = mTempStr[1];
                            if (controlId.hashCode() == which) {
                                handleAtAction(atString);
                                break;
                            }
                        }
                        e.printStackTrace();
                    }
                })
                .show();
    }

    /**
     * Removes the @ just before the cursor, if there is one, so that a mention or @-all span
     * inserted next takes its place.
     */
    private void deleteAt() {
        Editable edt = mEtContent.getText();
        int selection = mEtContent.getSelectionStart();
        if (selection > 0) {
            String inputString = edt.toString();
            if (inputString.substring(selection - 1, selection).equals("@")) {
                edt.replace(selection - 1, selection, "");
            }
        }
    }

    /**
     * The app id is passed to AtAllSpannable as given, and the span is inserted at the cursor
     * where the typed @ was.
     */
    private void insertAtAll(int appId) {
        deleteAt();
        AtAllSpannable atAllSpannabel = AtAllSpannable.newInstance(appId);
        int selection = mEtContent.getSelectionStart();
        mEtContent.getText().replace(selection, selection, atAllSpannabel);
    }

    /**
     * Handles a chosen @ item. Member-control items insert their contacts directly. Every other
     * item goes through getAtStringType to insert an @-all span or open a picker.
     */
    private void handleAtAction(String atString) {
        deleteAt();
        try {
            //判断工作表动态也单独抽出来只@了部分人
            if (atString.contains("|")) {
                // Searches mMemberJson for the control whose id matches the chosen item.
                if (mMemberJson != null && mMemberJson.size() > 0) {
                    String mTempStr[] = atString.split("\\|");
                    String controlId = mTempStr[0];
                    String controlName = mTempStr[1];
                    for (WorkSheetMemberControl workSheetMemberControl : mMemberJson) {
                        if (workSheetMemberControl.controlId.equals(controlId)) {
                            try {
                                // The control's value is a JSON array of Contact. Each contact is
                                // inserted as a mention at the cursor.
                                List<Contact> memberList = new Gson().fromJson(workSheetMemberControl.value, new TypeToken<List<Contact>>() {
                                }.getType());
                                if (memberList != null) {
                                    for (Contact contact : memberList) {
                                        AtUserSpannable atColorSpannable = new AtUserSpannable(contact.contactId, contact.fullName);
                                        int selection = mEtContent.getSelectionStart();
                                        mEtContent.getText().replace(selection, selection, atColorSpannable);
                                    }
                                    showKeyBoard();
                                }
                                // Returns after a successful parse, even if the parsed list was
                                // null. A parse failure is printed and the code falls through to
                                // the switch, where a "|" item maps to -1 and matches no case.
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (getAtStringType(atString)) {
            case AtString.AT_FROM_CONTACT:
                deleteAt();
                // The picker template values 9 and 10 are passed through unchanged to gotoAtPage.
                gotoAtPage(9);
                break;
            case AtString.AT_GROUP:
                deleteAt();
                gotoAtPage(10);
                break;
            case AtString.AT_ALL_POST_MEMBERS:
                // Each @-all choice passes its own number to insertAtAll as given.
                insertAtAll(1);
                break;
            case AtString.AT_ALL_TASK_MEMBERS:
                insertAtAll(2);
                break;
            case AtString.AT_ALL_PROJECT_MEMBERS:
                insertAtAll(3);
                break;
            case AtString.AT_ALL_SCHEDULE_MEMBERS:
                insertAtAll(4);
                break;
            case AtString.AT_ALL_WORKSHEET_MEMBERS:
                insertAtAll(5);
                break;
            case AtString.AT_ALL_WORKSHEET_ROW_MEMBERS:
                insertAtAll(6);
                break;
            case AtString.AT_FROM_TASK_MEMBERS:
                deleteAt();
                // Member pickers get mMembers and this screen's class and source id, so the result
                // can be matched back here.
                Bundler.selectAtMembersActivity(0, mMembers, NewSendPostActivity.class, mSourceId).start(this);
                break;
            case AtString.AT_FROM_PROJECT_MEMBERS:
                deleteAt();
                Bundler.selectAtMembersActivity(1, mMembers, NewSendPostActivity.class, mSourceId).start(this);
                break;
            case AtString.AT_FROM_SCHEDULE_MEMBERS:
                deleteAt();
                Bundler.selectAtMembersActivity(2, mMembers, NewSendPostActivity.class, mSourceId).start(this);
                break;
            case AtString.AT_FROM_WORKSHEET_MEMBERS:
                deleteAt();
                Bundler.selectAtMembersActivity(3, mMembers, NewSendPostActivity.class, mSourceId).start(this);
                break;
        }
    }

    /**
     * Shows the tag choices after a # is typed. Only the second item acts: it removes the typed #
     * and opens the tag picker.
     */
    @Override
    public void showTagDialog() {
        new MaterialDialog.Builder(this)
                .items(R.array.post_tag_dialog)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView,
                                            int position, CharSequence text) {
                        if (position == 1) {
                            deleteSharp();
                            gotoSelectTagPage();

                        }
                    }

                    // Works like deleteAt but for #, so the tag span from the picker replaces the
                    // typed character.
                    public void deleteSharp() {
                        Editable edt = mEtContent.getText();
                        int selection = mEtContent.getSelectionStart();
                        if (selection > 0) {
                            String inputString = edt.toString();
                            if (inputString.substring(selection - 1, selection).equals("#")) {
                                edt.replace(selection - 1, selection, "");
                            }
                        }
                    }
                }).build().show();

    }

    /**
     * The picker gets this class and mSourceId, which onSelectContactResult and
     * onSelectGroupResult check when the result returns.
     */
    @Override
    public void gotoAtPage(int tplId) {
        Bundler.addressBookSelectActivity(tplId, getClass(), mSourceId).start(this);
    }

    /**
     * Opens the image viewer on the live picture list at the tapped position.
     */
    @Override
    public void gotoViewPicturePage(int position) {
        PreviewUtil.previewEditingImage(this, mPostUploadPicInfoList, position);
    }

    /**
     * The knowledge picker is capped at fileLimit and tagged with this class and source id for the
     * result check.
     */
    @Override
    public void gotoSelectDocFromKnowledgePage(int fileLimit) {
        Bundler.selectFileActivity(fileLimit).mClass(getClass()).mId(mSourceId).start(this);
    }

    /**
     * Opens the local file picker. Its choice reaches onSelectFileResult.
     */
    @Override
    public void gotoSelectDocFromLocalPage() {
        Bundler.selectFileWayActivity(null, NewSendPostActivity.class, mSourceId).start(this);
    }

    /**
     * The tag picker's result reaches onSelectTagResult, which accepts it without any class or id
     * check.
     */
    @Override
    public void gotoSelectTagPage() {
        Bundler.selectPostTagActivity().start(this);
    }

    @Override
    public void hideExpressionView() {
        if (mLlExpression.getVisibility() == View.VISIBLE) {
            mLlExpression.setVisibility(View.GONE);
        }
    }

    /**
     * Loads launch attachments into the lists, starts uploads for local files, and then restores
     * any saved draft text.
     */
    @Override
    protected void initData() {
        if (mSelectedImageFileList != null && mSelectedImageFileList.size() > 0) {
            // Anything beyond MAX_COUNT is cut from the end with a toast. For example, 130 images
            // leave the first 100.
            if (mSelectedImageFileList.size() > MAX_COUNT) {
                mSelectedImageFileList = new ArrayList<>(mSelectedImageFileList.subList(0, MAX_COUNT));
                Toastor.showLongToast(this, R.string.post_max_file_count);
            }
            // Videos use the longer constructor with their duration. Both kinds keep the
            // isTakePhoto flag.
            for (ImageFile file : mSelectedImageFileList) {
                if (!file.isVideo) {
                    PostUploadPicInfo picInfo = new PostUploadPicInfo(file.path, file.isOriginFile);
                    picInfo.isTakePhoto = file.isTakePhoto;
                    mPostUploadPicInfoList.add(picInfo);
                } else {
                    PostUploadPicInfo picInfo = new PostUploadPicInfo(file.path, 1, file.isOriginFile, file.isVideo, file.duration);
                    picInfo.isTakePhoto = file.isTakePhoto;
                    mPostUploadPicInfoList.add(picInfo);
                }
            }
            mSendPostPictureAdapter.notifyDataSetChanged();
            doUploadPictureTask();
        }
        // Shared files are sorted by path: videos get their duration read, pictures go to the
        // picture list, and anything else becomes an uploaded document.
        if (mShareFileList != null && mShareFileList.size() != 0) {
            if (mShareFileList.size() > MAX_COUNT) {
                mShareFileList = new ArrayList<>(mShareFileList.subList(0, MAX_COUNT));
                Toastor.showLongToast(this, R.string.post_max_file_count);
            }
            for (File file : mShareFileList) {
                if (FileUtil.isVideo(file.getAbsolutePath())) {
                    mPostUploadPicInfoList.add(new PostUploadPicInfo(file.getAbsolutePath(), 1, true, true, (int) FileUtil.getVideoDuration(this, file)));
                } else if (FileUtil.isPicture(file.getAbsolutePath())) {
                    mPostUploadPicInfoList.add(new PostUploadPicInfo(file.getAbsolutePath(), true));
                } else {
                    PostUploadDocInfo docInfo = new PostUploadDocInfo(file.getPath());
                    mPostUploadDocInfoList.add(docInfo);
                    mIPostDocList.add(docInfo);
                }
            }
            mSendPostDocumentAdapter.notifyDataSetChanged();
            mSendPostPictureAdapter.notifyDataSetChanged();
            // Both uploaders are started, since a share batch may fill both lists.
            doUploadDocumentTask();
            doUploadPictureTask();
        }
        // Knowledge nodes are sorted by name into picture, video or document entries. No upload is
        // started for them.
        if (mSelectNodeList != null && mSelectNodeList.size() > 0 ) {
            for (Node node : mSelectNodeList) {
                if (FileUtil.isPicture(node.node_name)) {
                    PostUploadPicInfo picInfo = new PostUploadPicInfo(node);
                    mPostUploadPicInfoList.add(picInfo);
                } else if(FileUtil.isVideo(node.node_name)){
                    PostUploadPicInfo picInfo = new PostUploadPicInfo(node, true);
                    mPostUploadPicInfoList.add(picInfo);
                } else {
                    PostDocFromKnowledge postDocFromKnowledge = new PostDocFromKnowledge(node);
                    this.mPostDocFromKnowledgeList.add(postDocFromKnowledge);
                    mIPostDocList.add(postDocFromKnowledge);
                }
            }
            mSendPostPictureAdapter.notifyDataSetChanged();
            mSendPostDocumentAdapter.notifyDataSetChanged();
        }

        // A non-empty saved draft replaces whatever text the field holds at this point, and the
        // cursor is moved to its end.
        String strDraft = util().preferenceManager().uGet(SAVE_POST_DRAFT_KEY, "");
        if (!TextUtils.isEmpty(strDraft)) {
            mEtContent.setText(strDraft);
            mEtContent.setSelection(mEtContent.getText().length());
        }

    }

    /**
     * The picker opens with the current selection and the self flag. Its answer arrives as
     * SelectRangeResultEvent, or EventSelectRangeCancel if it is cancelled.
     */
    @Override
    public void gotoSelectRangePage() {
        Bundler.selectPostRangeActivity()
                .mDefaultSharGroupId(mDefaultShareGroupId)
                .mSelectGroupIdList(mGroupIdList)
                .mSelectProjectIdList(mProjectIdList)
                .mIsSelectMySelf(mIsSelectMySelf)
                .start(this);
    }

    /**
     * The range picker opens only when every option has a name and its picture has finished
     * uploading.
     */
    @Override
    public void sendVote() {
        if (checkVoteOptions()) {
            gotoSelectRangePage();
        }
    }

    /**
     * Without repost, the reply goes out at once with no range. With repost, the range picker runs
     * first and onSelectRangeResult sends it with the chosen range.
     */
    @Override
    public void sendPostReply() {
        if (!mChbRepost.isChecked()) {
            mSendPostPresenter.sendPostReply(mSourceId, mReplyId, mEtContent.getText(), false, null, null,
                    mPostUploadPicInfoList, mPostUploadDocInfoList, changeLocationToJson(), mPostDocFromKnowledgeList);
        } else {
            gotoSelectRangePage();
        }
    }

    /**
     * In worksheet modes with a project id, the total size goes to the presenter's limit check.
     * Otherwise only the first item with status 0 is started, and the others wait for a later call
     * to this method.
     */
    @Override
    public void doUploadPictureTask() {
        if (isWorkSheetUpload() && !TextUtils.isEmpty(mProjectId)) {
            long mAllFileSize = WorkSheetControlUtils.formaluateAllFileSize(mPostUploadPicInfoList, (ArrayList<PostUploadDocInfo>) null);
            mSendPostPresenter.checkSelectFileOver(mAllFileSize, mProjectId, mPostUploadPicInfoList, null);
        } else {
            // Synchronized on the list itself, so another block locking the same list cannot
            // change it during the scan.
            synchronized (mPostUploadPicInfoList) {
                for (PostUploadPicInfo picInfo : mPostUploadPicInfoList) {
                    if (picInfo.status == 0) {
                        mSendPostPresenter.uploadSinglePicture(picInfo);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Asks the presenter for the company of the given network id.
     * showAttachmentOverDialogByCompany receives it.
     */
    @Override
    public void showAttachmentOverDialog(String networkId) {
        mSendPostPresenter.getCompayAndShowAttachmentDialog(networkId);
    }

    /**
     * After the over-limit dialog, every item still at status 0 is dropped from both upload lists,
     * so nothing waits to upload past the limit.
     */
    @Override
    public void showAttachmentOverDialogByCompany(Company data) {
        WorkSheetControlUtils.showAttachmentOverDialog(data, this);
        if (mPostUploadPicInfoList != null) {
            // Removing through the Iterator avoids the ConcurrentModificationException that a
            // plain for-each removal would raise.
            Iterator<PostUploadPicInfo> it = mPostUploadPicInfoList.iterator();
            while (it.hasNext()) {
                PostUploadPicInfo mDealTaskResourceInfo = it.next();
                if (mDealTaskResourceInfo.status == 0) {
                    it.remove();
                }
            }
            mSendPostPictureAdapter.notifyDataSetChanged();
        }
        if (mPostUploadDocInfoList != null) {
            Iterator<PostUploadDocInfo> it = mPostUploadDocInfoList.iterator();
            while (it.hasNext()) {
                PostUploadDocInfo mDealTaskResourceInfo = it.next();
                if (mDealTaskResourceInfo.status == 0) {
                    it.remove();
                    mIPostDocList.remove(mDealTaskResourceInfo);
                }
            }
            mSendPostDocumentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Document counterpart of doUploadPictureTask: a worksheet size check, or else a start of the
     * first document with status 0.
     */
    @Override
    public void doUploadDocumentTask() {
        if (isWorkSheetUpload() && !TextUtils.isEmpty(mProjectId)) {
            long mAllFileSize = WorkSheetControlUtils.formaluateAllFileSize(null, mPostUploadDocInfoList);
            mSendPostPresenter.checkSelectFileOver(mAllFileSize, mProjectId, null, mPostUploadDocInfoList);
        } else {
            synchronized (mPostUploadDocInfoList) {
                for (PostUploadDocInfo docInfo : mPostUploadDocInfoList) {
                    if (docInfo.status == 0) {
                        mSendPostPresenter.uploadSingleDocument(docInfo);
                        return;
                    }
                }
            }
        }
    }

    @Override
    public void updatePictureView() {
        mSendPostPictureAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateDocumentView() {
        mSendPostDocumentAdapter.notifyDataSetChanged();
    }

    /**
     * Slots left under MAX_COUNT. With 30 pictures and 5 documents it returns 65. Callers treat 0
     * or less as full.
     */
    @Override
    public int calculateSelectableCount() {
        return MAX_COUNT - mPostUploadPicInfoList.size() - mIPostDocList.size();
    }

    @Override
    public void gotoSelectImagePage() {
        int selectableCount = calculateSelectableCount();
        if (selectableCount > 0) {
            // Link files are offered only in the task, project and worksheet reply modes. The
            // picker is capped at the free slot count.
            selectFragment =
                    new SelectFileV4Fragment.Builder(getSupportFragmentManager(), NewSendPostActivity.class, mSourceId)
                            .setShowVideoFile(true)
                            .setShowLinkFile(mSendType == SendType.REPLY_TASK || mSendType == SendType.REPLY_PROJECT ||
                                    mSendType == SendType.REPLY_WORK_SHEET || mSendType == SendType.REPLY_WORK_SHEET_ROW)
                            .setMaxSelectCount(selectableCount)
                            .create();
            selectFragment.show();
        } else {
            showError(new CustomException(getString(R.string.post_max_file_count)));
        }
    }

    /**
     * Posts the reply result. When the reply was also reposted, it posts a post result with no
     * post attached before closing.
     */
    @Override
    public void sendPostReplySuccess() {
        MDEventBus.getBus().post(new PostReplyResultEvent(mClass, mSourceId));
        if (mChbRepost.isChecked()) {
            MDEventBus.getBus().post(new SendPostResultEvent(null, mClass, null));
        }
        finish();
    }

    /**
     * A share-started post goes home with a sticky share-success event carrying the new post id.
     * Otherwise the post result event goes to listeners with mClass and mSourceId.
     */
    @Override
    public void sendPostSuccess(Post post) {
        if (isShare) {
            Bundler.newHomeActivity().start(this);
            MDEventBus.getBus().postSticky(new ShareSuccessEvent(0, post.postId, null));
        } else {
            MDEventBus.getBus().post(new SendPostResultEvent(post, mClass, mSourceId));
        }
        finish();
    }

    /**
     * Shows the failure message with one button. Confirming closes this screen through finishView.
     */
    @Override
    public void showComment2PostError(Throwable e) {
        new DialogBuilder(this)
                .showNegativeButton(false)
                .showPositiveButton(true)
                .title(R.string.comment_to_post_failed)
                .content(res().getString(R.string.comment_to_post_failed_reason, e.getMessage()))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                        finishView();
                    }
                })
                .show();
    }

    @Override
    public void sendWorkSheetSuccess(Boolean result) {
    }

    /**
     * Matches the uploaded file to its option by thumbnail path and stores the returned URL.
     * checkVoteOptions waits for this before a vote can go out.
     */
    @Override
    public void uploadVotePicSuccess(PostUploadPicInfo picInfo) {
        for (PostVote.Option option : mVoteOptionList) {
            if (TextUtils.equals(option.thumbnailPic, picInfo.filePath)) {
                option.originalPic = picInfo.getUrl();
            }
        }
    }

    /**
     * Sticky, so an event posted before this screen registered is still delivered once it does.
     * Only new posts and task replies accept dispatched files.
     */
    @Subscribe(sticky = true)
    @Override
    public void onHandleFileDispatch(EventFileDispatch event) {
        // The factory turns the dispatched entity into a picture, an uploaded document or a
        // knowledge document. Each kind goes into the list that matches it.
        if (mSendType == SendType.SEND_POST || mSendType == SendType.REPLY_TASK) {
            IUploadInfo uploadInfo = new FileDispatchConvertFactory.Builder().mDispatchEntity(event.mDispatchEntity)
                    .mDispatchModuleType(event.mDispatchModuleType).build()
                    .getUploadInfo();
            if (uploadInfo instanceof PostUploadPicInfo) {
                mPostUploadPicInfoList.add((PostUploadPicInfo) uploadInfo);
            } else if (uploadInfo instanceof PostUploadDocInfo) {
                mPostUploadDocInfoList.add((PostUploadDocInfo) uploadInfo);
                mIPostDocList.add((PostUploadDocInfo) uploadInfo);
            } else if (uploadInfo instanceof PostDocFromKnowledge) {
                mPostDocFromKnowledgeList.add((PostDocFromKnowledge) uploadInfo);
                mIPostDocList.add((PostDocFromKnowledge) uploadInfo);
            }
        }
    }


    @Override
    public void hideLoading() {
        if (mSendingDialog != null && mSendingDialog.isShowing()) {
            mSendingDialog.dismiss();
        }
    }


    @Override
    public void hideCompressing() {
        if (mCompressDialog != null && mCompressDialog.isShowing()) {
            mCompressDialog.dismiss();
        }
    }


    /**
     * Stops at the first bad option with a toast: first for a blank name, then for a picture whose
     * upload has not returned a URL.
     */
    @Override
    public boolean checkVoteOptions() {
        for (PostVote.Option option : mVoteOptionList) {
            if (StringUtil.isBlank(option.optionName)) {
                Toastor.showToast(this, R.string.option_content_empty);
                return false;
            } else if (!TextUtils.isEmpty(option.thumbnailPic) && TextUtils.isEmpty(option.originalPic)) {
                Toastor.showToast(this, R.string.wait_pic_upload_finish);
                return false;
            }
        }
        return true;
    }

    /**
     * Results meant for another screen fail the check and are ignored. Each chosen group is
     * inserted as a group span at the cursor.
     */
    @Override
    @Subscribe
    public void onSelectGroupResult(GroupSelectResultEvent event) {
        if (event.check(getClass(), mSourceId)) {
            for (Group group : event.mSelectedGroupList) {
                GroupSpannable tspaGroup = new GroupSpannable(group.groupId, group.groupName);
                int selection = mEtContent.getSelectionStart();
                mEtContent.getText().replace(selection, selection, tspaGroup);
            }
            showKeyBoard();
        }
    }

    /**
     * Inserts the chosen tag as a span at the cursor and brings the keyboard back.
     */
    @Override
    @Subscribe
    public void onSelectTagResult(SelectTagResultEvent event) {
        L.d(event.mTagName);
        TagSpannable tspaTag = new TagSpannable(event.mTagName);
        int selection = mEtContent.getSelectionStart();
        mEtContent.getText().replace(selection, selection, tspaTag);
        showKeyBoard();
    }

    /**
     * Each chosen contact becomes an @ span at the cursor. Results for other screens fail the
     * check.
     */
    @Override
    @Subscribe
    public void onSelectContactResult(ContactSelectResultEvent event) {
        if (event.check(getClass(), mSourceId)) {
            for (Contact contact : event.mSelectedContactList) {
                AtUserSpannable atColorSpannable = new AtUserSpannable(contact.contactId, contact.fullName);
                int selection = mEtContent.getSelectionStart();
                mEtContent.getText().replace(selection, selection, atColorSpannable);
            }
            showKeyBoard();
        }
    }

    /**
     * Focus and keyboard requests run 100 ms later, not immediately. It is called at setup and
     * after each picker returns text to insert.
     */
    private void showKeyBoard() {
        mEtContent.postDelayed(() -> {
            mEtContent.setFocusable(true);
            mEtContent.setFocusableInTouchMode(true);
            mEtContent.requestFocus();
            KeyBoardUtils.showKeyboard(mEtContent);
        }, 100);
    }

    /**
     * Stores the chosen range, then sends according to the mode. Reply modes only update the label
     * here, and their range is used later by the send calls that read the lists.
     */
    @Override
    @Subscribe
    public void onSelectRangeResult(SelectRangeResultEvent event) {
        mGroupIdList = event.mSelectedGroupIdList;
        mProjectIdList = event.mSelectedProjectIdList;
        mIsSelectMySelf = event.isSelectMySelf;
        switch (mSendType) {
            case SendType.SEND_POST:
                // This is where a new post is actually sent, once send() has collected a range.
                mSendPostPresenter.sendPost(mEtContent.getText(), mGroupIdList, mProjectIdList,
                        mPostUploadPicInfoList, mPostUploadDocInfoList, mPostDocFromKnowledgeList, mShareLinkTitle, mShareLinkURL, changeLocationToJson());
                break;

            case SendType.REPLY_POST:
                mSendPostPresenter.sendPostReply(mSourceId, mReplyId, mEtContent.getText(), true, mGroupIdList, mProjectIdList,
                        mPostUploadPicInfoList, mPostUploadDocInfoList, changeLocationToJson(), mPostDocFromKnowledgeList);
                break;

            case SendType.REPLY_TASK:
            case SendType.REPLY_PROJECT:
            case SendType.REPLY_SCHEDULE:
            case SendType.REPLY_WORK_SHEET:
            case SendType.REPLY_WORK_SHEET_ROW:
                // Task, project, schedule and worksheet replies show the picked range next to the
                // repost box.
                updateSelectComment2PostGroup(event.mSelectedGroupVmList, event.mSelectedProjectVmList);
                break;
            case SendType.SEND_VOTE:
                mSendPostPresenter.sendVotePost(mEtContent.getText(), mGroupIdList, mProjectIdList, mVoteOptionList, mSwAnonymous.isChecked(), mVoteDeadLine, mCanVoteOptionCount, changeLocationToJson());
                break;
        }
    }

    /**
     * When the range picker is cancelled without choosing the user, the repost box is unchecked.
     * Its listener then clears the range.
     */
    @Subscribe
    public void onSelectRangeCancel(EventSelectRangeCancel event) {
        if (canComment2Post() && !mIsSelectMySelf) {
            mChbRepost.setChecked(false);
        }
    }

    /**
     * True for the reply modes that can also post the reply as a new post: project, task, schedule
     * and both worksheet modes.
     */
    private boolean canComment2Post() {
        return mSendType == SendType.REPLY_PROJECT ||
                mSendType == SendType.REPLY_TASK ||
                mSendType == SendType.REPLY_WORK_SHEET_ROW ||
                mSendType == SendType.REPLY_WORK_SHEET ||
                mSendType == SendType.REPLY_SCHEDULE;
    }

    /**
     * Worksheet modes are the only ones whose uploads pass the size-limit check.
     */
    private boolean isWorkSheetUpload() {
        return mSendType == SendType.REPLY_WORK_SHEET ||
                mSendType == SendType.REPLY_WORK_SHEET_ROW;
    }

    //更新选择的评论
    private void updateSelectComment2PostGroup(ArrayList<PostGroupVM> mGroupList, ArrayList<PostGroupVM> mProjectList) {
        // One pick shows its name. Several picks show a count, so 2 groups plus 1 project give the
        // count 3. No pick shows the "myself" label.
        if (!mGroupList.isEmpty() || !mProjectList.isEmpty()) {
            mTvSelectedGroup.setVisibility(View.VISIBLE);
            if (mGroupList.size() + mProjectList.size() == 1) {
                if (!mGroupList.isEmpty()) {
                    mTvSelectedGroup.setText(mGroupList.get(0).getData().groupName);
                } else if (!mProjectList.isEmpty()) {
                    mTvSelectedGroup.setText(mProjectList.get(0).getData().groupName);
                }
            } else {
                String groupName = res().getString(R.string.selected_group_name, mGroupList.size() + mProjectList.size());
                mTvSelectedGroup.setText(groupName);
            }
        } else {
            mTvSelectedGroup.setVisibility(View.VISIBLE);
            mTvSelectedGroup.setText(getString(R.string.myself));
        }
    }

    @Override
    @Subscribe
    public void onSelectImagesResult(ImageSelectResultEvent event) {
        // The picker is closed before the check, so it closes even when the result belongs to
        // another screen.
        dimissSelectFragment();
        if (!event.check(getClass(), mSourceId)) {
            return;
        }
        //投票的添加图片方式
        if (mSendType == SendType.SEND_VOTE) {
            // In vote mode a single image becomes the thumbnail of the option being edited and is
            // uploaded. uploadVotePicSuccess later fills in its URL.
            if (mCurrentVotePosition != -1) {
                String imgPath = event.getSingleSelectedImagePath();
                mVoteOptionList.get(mCurrentVotePosition).thumbnailPic = imgPath;
                mSendPostPresenter.uploadVotePicture(new PostUploadPicInfo(imgPath, true));
                mSendVoteAdapter.notifyDataSetChanged();
            }
        } else {
            // In other modes every image or video is appended, and the upload chain is started.
            for (ImageFile file : event.getSelectedImages()) {
                if (!file.isVideo) {
                    mPostUploadPicInfoList.add(new PostUploadPicInfo(file.path, file.isOriginFile));
                } else {
                    mPostUploadPicInfoList.add(new PostUploadPicInfo(file.path, 1, file.isOriginFile, file.isVideo, file.duration));
                }
            }
            mSendPostPictureAdapter.notifyDataSetChanged();
            doUploadPictureTask();
        }
    }


    @Subscribe
    @Override
    public void onSelectFileResult(FileSelectResultEvent event) {
        dimissSelectFragment();
        if (!event.check(getClass(), mSourceId)) {
            return;
        }
        String strFilePath = event.getSelectedFilePath();
        if (!TextUtils.isEmpty(strFilePath)) {
            // A path without a dot is rejected with an extension error. A zero-size file is
            // rejected before anything is added.
            if (strFilePath.contains(".")) {
                if (FileUtil.getFileSize(strFilePath) == 0) {
                    showError(new CustomException(getString(R.string.file_size_is_zero)));
                    return;
                }
                File resultFile = new File(event.getSelectedFilePath());
                if (FileUtil.isVideo(resultFile.getAbsolutePath())) {
                    mPostUploadPicInfoList.add(new PostUploadPicInfo(resultFile.getAbsolutePath(), 1, true, true, (int) FileUtil.getVideoDuration(this, resultFile)));
                } else if (FileUtil.isPicture(resultFile.getAbsolutePath())) {
                    mPostUploadPicInfoList.add(new PostUploadPicInfo(resultFile.getAbsolutePath(), true));
                } else {
                    PostUploadDocInfo docInfo = new PostUploadDocInfo(resultFile.getAbsolutePath());
                    mPostUploadDocInfoList.add(docInfo);
                    mIPostDocList.add(docInfo);
                    mSendPostDocumentAdapter.notifyDataSetChanged();
                }
                // Both uploaders are started, because the file may have gone to either list.
                doUploadPictureTask();
                doUploadDocumentTask();
            } else {
                showError(new CustomException(getString(R.string.extension_error)));
            }
        }

    }

    /**
     * A link becomes an uploaded-document entry with a title and URL, shown in the document list.
     * No upload is started for it here.
     */
    @Subscribe
    public void onLinkFileEvent(LinkFileEvent event) {
        if (event.check(NewSendPostActivity.class, mSourceId)) {
            PostUploadDocInfo linkInfo = new PostUploadDocInfo(event.title, event.linkUrl);
            mPostUploadDocInfoList.add(linkInfo);
            mIPostDocList.add(linkInfo);
            mSendPostDocumentAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    @Override
    public void onSelectKnowledgeFileResult(NodeSelectResultEvent event) {
        dimissSelectFragment();
        if (!event.check(getClass(), mSourceId)) {
            return;
        }

        // A null node list ends the handler after the picker has been closed.
        if (event.mSelectedNodeList == null)
            return;
        // Non-picture, non-video nodes become knowledge documents. Pictures and videos become
        // picture entries built from the node, and no upload is started for them.
        for (Node knowledge : event.mSelectedNodeList) {
            if (!FileUtil.isPicture(knowledge.node_name)) {
                if (FileUtil.isVideo(knowledge.node_name)) {
                    PostUploadPicInfo picInfo = new PostUploadPicInfo(knowledge, true);
                    mPostUploadPicInfoList.add(picInfo);
                } else {
                    PostDocFromKnowledge postDocFromKnowledge = new PostDocFromKnowledge(knowledge);
                    mPostDocFromKnowledgeList.add(postDocFromKnowledge);
                    mIPostDocList.add(postDocFromKnowledge);
                }
            } else {
                PostUploadPicInfo picInfo = new PostUploadPicInfo(knowledge);
                mPostUploadPicInfoList.add(picInfo);
            }
        }
        mSendPostDocumentAdapter.notifyDataSetChanged();
        mSendPostPictureAdapter.notifyDataSetChanged();
    }

    /**
     * A combined result is unpacked and handed to the image and knowledge handlers. Each of them
     * runs its own check and closes the picker again.
     */
    @Override
    @Subscribe
    public void onSelectImageAndKnowledgeResult(SelectKnowledgeAndImageEvent event) {
        if (!event.check(NewSendPostActivity.class, mSourceId)) {
            return;
        }
        dimissSelectFragment();
        if (event.imageSelectResultEvent != null) {
            onSelectImagesResult(event.imageSelectResultEvent);
        }
        if (event.nodeSelectResultEvent != null) {
            onSelectKnowledgeFileResult(event.nodeSelectResultEvent);
        }
    }

    /**
     * A recorded video is added with its duration and the upload chain is started.
     */
    @Subscribe
    public void onEventRecordVideo(EventVideoRecordEnd event) {
        if (!event.check(getClass(), mSourceId))
            return;
        dimissSelectFragment();
        mPostUploadPicInfoList.add(new PostUploadPicInfo(event.filePath, 1, true, true, event.duration));
        mSendPostPictureAdapter.notifyDataSetChanged();
        doUploadPictureTask();
    }

    /**
     * Priority 50 runs this before lower-priority subscribers. cancelEventDelivery then keeps them
     * from seeing the event, and EventBus only allows that in POSTING mode.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 50)
    public void onEventOnlyGetCamera2PicList(EventOnlyGetCamera2PicList event) {
        if (!event.check(getClass(), mSourceId))
            return;
        MDEventBus.getBus().cancelEventDelivery(event);
        try {
            if (null != selectFragment) {
                selectFragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the picker still shows after the dismiss attempt, it is closed again and the photos
        // are not added.
        if (null != selectFragment && selectFragment.getDialog() != null
                && selectFragment.getDialog().isShowing()) {
            dimissSelectFragment();
            return;
        }
        if (event.piclist == null || event.piclist.isEmpty()) {
            return;
        }
        // Every path is treated as a taken photo. Its video flag comes from the path, and its
        // duration is read even for pictures. A file that throws is skipped and the rest are still
        // added.
        for (String filePath : event.piclist) {
            try {
                File videoFile = new File(filePath);
                long duration = FileUtil.getVideoDuration(this, videoFile);
                PostUploadPicInfo picInfo = new PostUploadPicInfo(filePath, 1, true, FileUtil.isVideo(filePath), duration);
                picInfo.isTakePhoto = true;
                mPostUploadPicInfoList.add(picInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mSendPostPictureAdapter.notifyDataSetChanged();
        doUploadPictureTask();
    }

    /**
     * The open picture or file picker. Picker results close it, and onDestroy releases it.
     */
    private SelectFileV4Fragment selectFragment;

    /**
     * Any exception from dismissing is printed and ignored, so a result handler always goes on
     * after calling this.
     */
    private void dimissSelectFragment() {
        try {
            if (null != selectFragment && selectFragment.getDialog() != null) {
                selectFragment.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blank text closes at once, and finish() then clears the saved draft. Otherwise the user
     * chooses whether finish() keeps the text as a draft.
     */
    @Override
    public void checkSaveDraft() {
        if (StringUtil.isBlank(mEtContent.getText().toString())) {
            finish();
        } else {
            new MaterialDialog.Builder(this)
                    .content(R.string.whether_save_draft)
                    .contentGravity(GravityEnum.CENTER)
                    .positiveText(R.string.save)
                    .neutralText(R.string.not_save)
                    .callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            mSaveDraft = true;
                            finish();
                        }

                        @Override
                        public void onNeutral(MaterialDialog dialog) {
                            super.onNeutral(dialog);
                            mSaveDraft = false;
                            finish();
                        }
                    })
                    .show();
        }
    }

    /**
     * Unregisters from the event bus, tells listeners this screen closed, and drops the picker
     * reference.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MDEventBus.getBus().unregister(this);
        MDEventBus.getBus().post(new EventCloseNewSend());
        selectFragment = null;
    }

    /**
     * Splits the default smileys into pages of 20, each followed by a delete key. Each page gets
     * its own 7-column grid.
     */
    @Override
    public void initExpressionView() {
        List<ChatEmoji> emojis = new ArrayList<>();
        for (String key : SmileyParser.SMILEY_TEXT_DEFAULT) {
            ChatEmoji emoji = new ChatEmoji();
            emoji.setId(SmileyParser.SMILEY_TEXT_TO_RES_MAP.get(key));
            emoji.setCharacter(key);
            emojis.add(emoji);
        }
        int pageSize = 20;
        int gridChildCount = 20;
        int faceSize = emojis.size();
        // One page more than the full pages. 45 smileys give 3 pages of 20, 20 and 5. 40 smileys
        // also give 3 pages, the last holding only the delete key.
        int pageCount = faceSize / pageSize + 1;
        mEmojiList = new ArrayList<>();
        List<ChatEmoji> list;
        for (int i = 0; i < pageCount; i++) {
            list = new ArrayList<>();
            // Indexes past the end of the smiley list add nothing, so the last page is shorter.
            for (int j = i * pageSize; j < i * pageSize + gridChildCount; j++) {
                if (j > emojis.size() - 1) {
                    ChatEmoji emoji = new ChatEmoji();
                    emoji.setCharacter("");
                } else {
                    ChatEmoji emoji = emojis.get(j);
                    list.add(emoji);
                }
            }
            // Every page ends with the delete key, so a full page holds 21 cells, which is 3 rows
            // of 7.
            ChatEmoji emoji = getDeleteEmoji();
            list.add(emoji);
            mEmojiList.add(list);
        }
        mExpressionViewList = new ArrayList<>();
        faceAdapterList = new ArrayList<>();
        int padding = DisplayUtil.dp2Px(getApplicationContext(), 16);
        for (int i = 0; i < mEmojiList.size(); i++) {
            GridView gridView = new GridView(this);
            FaceAdapter adapter = new FaceAdapter(this, mEmojiList.get(i), 1);
            gridView.setAdapter(adapter);
            faceAdapterList.add(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                    // The adapter is looked up by the current page index. A tap on the delete key
                    // deletes text, and any other non-empty smiley is inserted at the cursor.
                    ChatEmoji emoji = (ChatEmoji) faceAdapterList.get(currentExpressionPage).getItem(position);
                    if (emoji.equals(getDeleteEmoji())) {
                        int selection = mEtContent.getSelectionStart();
                        String text = mEtContent.getText().toString();
                        if (selection > 0) {
                            // text2 is everything from one character before the cursor to the end.
                            // It equals "]" only when the cursor is at the end and the last
                            // character is "]". In that case the text from the last "[" up to the
                            // cursor is deleted as one smiley.
                            String text2 = text.substring(selection - 1);
                            if ("]".equals(text2) && text.lastIndexOf("[") >= 0) {
                                int start = text.lastIndexOf("[");
                                int end = selection;
                                mEtContent.getText().delete(start, end);
                                return;
                            }
                            mEtContent.getText().delete(selection - 1, selection);
                        }
                    } else if (!TextUtils.isEmpty(emoji.getCharacter())) {
                        mEtContent.insertGif(new SpannableString(emoji.getCharacter()));
                    }
                }
            });
            // Seven columns with transparent backgrounds and selector. Sizing matches the width
            // and wraps the height.
            gridView.setNumColumns(7);
            gridView.setBackgroundColor(Color.TRANSPARENT);
            gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            gridView.setCacheColorHint(0x00000000);
            gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            gridView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            gridView.setPadding(0, padding, 0, padding);
            gridView.setGravity(Gravity.CENTER);
            gridView.setScrollBarSize(0);
            mExpressionViewList.add(gridView);
        }
    }

    /**
     * Builds a new delete-key emoji on each call, so the check in the click handler depends on
     * ChatEmoji.equals.
     */
    public static ChatEmoji getDeleteEmoji() {
        ChatEmoji emoji = new ChatEmoji();
        emoji.setCharacter("[" + "deleteSession" + "]");
        emoji.setId(R.drawable.ic_chat_emoji_delete);
        return emoji;
    }

    /**
     * Compares the chosen label with each AtString resource text and returns that resource id.
     * Member-control items and unknown labels return -1.
     */
    private int getAtStringType(String atString) {
        if (atString.equals(getString(AtString.AT_FROM_CONTACT))) {
            return AtString.AT_FROM_CONTACT;
        } else if (atString.equals(getString(AtString.AT_GROUP))) {
            return AtString.AT_GROUP;
        } else if (atString.equals(getString(AtString.INPUT_AT))) {
            return AtString.INPUT_AT;
        } else if (atString.equals(getString(AtString.AT_ALL_POST_MEMBERS))) {
            return AtString.AT_ALL_POST_MEMBERS;
        } else if (atString.equals(getString(AtString.AT_ALL_TASK_MEMBERS))) {
            return AtString.AT_ALL_TASK_MEMBERS;
        } else if (atString.equals(getString(AtString.AT_ALL_PROJECT_MEMBERS))) {
            return AtString.AT_ALL_PROJECT_MEMBERS;
        } else if (atString.equals(getString(AtString.AT_ALL_SCHEDULE_MEMBERS))) {
            return AtString.AT_ALL_SCHEDULE_MEMBERS;
        } else if (atString.equals(getString(AtString.AT_ALL_WORKSHEET_MEMBERS))) {
            return AtString.AT_ALL_WORKSHEET_MEMBERS;
        } else if (atString.equals(getString(AtString.AT_FROM_TASK_MEMBERS))) {
            return AtString.AT_FROM_TASK_MEMBERS;
        } else if (atString.equals(getString(AtString.AT_FROM_PROJECT_MEMBERS))) {
            return AtString.AT_FROM_PROJECT_MEMBERS;
        } else if (atString.equals(getString(AtString.AT_FROM_SCHEDULE_MEMBERS))) {
            return AtString.AT_FROM_SCHEDULE_MEMBERS;
        } else if (atString.equals(getString(AtString.AT_FROM_WORKSHEET_MEMBERS))) {
            return AtString.AT_FROM_WORKSHEET_MEMBERS;
        } else if (atString.equals(getString(AtString.AT_ALL_WORKSHEET_ROW_MEMBERS))) {
            return AtString.AT_ALL_WORKSHEET_ROW_MEMBERS;
        }
        return -1;
    }

    /**
     * Back closes the emoji panel and then leaves through the draft check. super is not called, so
     * finishing always goes through checkSaveDraft.
     */
    @Override
    public void onBackPressed() {
        if (mLlExpression.getVisibility() == View.VISIBLE) {
            mLlExpression.setVisibility(View.GONE);
        }
        checkSaveDraft();
        KeyBoardUtils.hideKeyboard(mRootView);
    }

    /**
     * Every way out writes the draft key, so a successful send, which also calls finish(), clears
     * any saved draft.
     */
    @Override
    public void finish() {
        // The text is kept only when the draft dialog's save button set mSaveDraft. Every other
        // path stores an empty string.
        if (mSaveDraft) {
            util().preferenceManager().uPut(SAVE_POST_DRAFT_KEY, mEtContent.getText().toString());
        } else {
            util().preferenceManager().uPut(SAVE_POST_DRAFT_KEY, "");
        }
        if (mSendingDialog != null && mSendingDialog.isShowing()) {
            mSendingDialog.dismiss();
        }
        super.finish();
    }

    /**
     * 选择定位后回调
     */
    @Subscribe
    public void onEventSelectPostAddress(EventSelectPostAddress event) {
        // The picked place replaces the current one, and the location button and text are
        // refreshed.
        this.mCurrentLocation = event.mLocation;
        updateLocationViews();
    }

    /**
     * A location turns the button blue and shows its text. Null restores the plain button and
     * hides the text.
     */
    private void updateLocationViews() {
        if (mCurrentLocation == null) {
            mIvLocation.setImageResource(R.drawable.btn_location);
            mTvLocation.setVisibility(View.GONE);
        } else {
            mIvLocation.setImageResource(R.drawable.btn_location_blue);
            mTvLocation.setVisibility(View.VISIBLE);
            mTvLocation.setText(getLocationShow());
        }
    }

    private String getLocationShow() {
        StringBuilder locationShow = new StringBuilder();
        //当前城市|替换
        if (mCurrentLocation.isCurrentCity()) {
            // In the current city only the title is shown. Elsewhere the city is added in front,
            // as in "City·Title".
            locationShow.append(mCurrentLocation.getTitle());
        } else {
            locationShow.append(mCurrentLocation.getCity()).append("·").append(mCurrentLocation.getTitle());
        }
        return locationShow.toString();
    }

    /**
     * Packs address, name and coordinates into JSON for every send call. Without a location it
     * returns an empty string.
     */
    public String changeLocationToJson() {
        UpLoadLocation uploadLL;
        String strLL = "";
        if (mCurrentLocation != null) {
            uploadLL = new UpLoadLocation();
            uploadLL.address = mCurrentLocation.getPosition();
            uploadLL.name = mCurrentLocation.getLocationShow();
            uploadLL.longitude = mCurrentLocation.getLongitude();
            uploadLL.latitude = mCurrentLocation.getLatitude();
            strLL = new Gson().toJson(uploadLL);
        }
        return strLL;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
