/*
 * Shows the details and sharing permissions of one knowledge node, fetched by id through an
 * injected presenter, and sends the permission changes the user makes back to that presenter.
 * Injection fills in the presenter and the node id; initData hands the id to the presenter and
 * requests the detail. renderDetail takes the result and falls back to showEmptyView when it is
 * null. It fills the text fields and sets the radio buttons to the node's current permissions, and
 * only then subscribes to the three radio groups, so the initial state is not reported back as a
 * change.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxRadioGroup;
import com.lorbedor.R;
import com.lorbedor.app.utils.AppUtil;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.util.rx.SimpleSubscriber;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.knowledge.component.DaggerKnowledgeComponent;
import com.lorbedor.presentation.ui.knowledge.presenter.INodeDetailPresenter;
import com.lorbedor.presentation.ui.knowledge.view.INodeDetailView;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.lorbedor.presentation.util.view.CommonEmptyLayout;
import com.dalteza.utils.DateUtil;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.PatternUtil;

import butterknife.BindView;
import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @Description 共享文件详情
 */
public class NodeDetailActivity extends BaseActivityV2 implements INodeDetailView {

    /**
     * Quiet period in milliseconds for the radio group streams: a change is forwarded only after
     * 500 ms with no further change in that group, so tapping Allow then Disallow within half a
     * second sends only Disallow.
     */
    public static final int RADIO_BUTTON_DEBOUNCE = 500;
    @Inject
    INodeDetailPresenter mPresenter;

    /**
     * The builder in NodeDetailActivityBundler puts this under the node_id extra; it stays null
     * when that key is missing.
     */
    @Arg
    String nodeId;

    @BindView(R.id.tv_file_pre_name)
    TextView tvPreName;
    @BindView(R.id.tv_file_detail_name)
    TextView tvName;
    @BindView(R.id.tv_file_detail_create_user)
    TextView tvCreateUser;
    @BindView(R.id.tv_file_detail_type)
    TextView tvType;
    @BindView(R.id.tv_file_detail_path)
    TextView tvPath;
    @BindView(R.id.tv_file_detail_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_file_detail_last_modified)
    TextView tvLastModified;
    @BindView(R.id.tv_file_detail_from)
    TextView tvFrom;
    @BindView(R.id.ll_file_detail_from)
    LinearLayout llFrom;
    @BindView(R.id.tv_file_detail_share_link)
    TextView tvShareLink;
    @BindView(R.id.tv_file_detail_share_link_copy)
    TextView tvShareLinkCopy;

    @BindView(R.id.rb_file_detail_download_allow)
    RadioButton rbDownloadAllow;
    @BindView(R.id.rb_file_detail_download_disallow)
    RadioButton rbDownloadDisallow;

    @BindView(R.id.rb_file_detail_modified_allow)
    RadioButton rbModifiedAllow;
    @BindView(R.id.rb_file_detail_modified_disallow)
    RadioButton rbModifiedDisallow;

    @BindView(R.id.rb_file_detail_preview_limit_none)
    RadioButton rbPreviewLimitClose;
    @BindView(R.id.rb_file_detail_preview_limit_company)
    RadioButton rbPreviewLimitCompany;
    @BindView(R.id.rb_file_detail_preview_limit_all)
    RadioButton rbPreviewLimitAll;

    @BindView(R.id.ll_file_detail)
    LinearLayout llFileDetail;
    @BindView(R.id.layout_no_data)
    CommonEmptyLayout mEmptyView;
    @BindView(R.id.sv_content)
    ScrollView mSvContent;

    /**
     * The checked ids of these three groups are matched against the download, edit and
     * preview-limit buttons in the listeners that renderDetail registers.
     */
    @BindView(R.id.rg_allow_download)
    RadioGroup mRgAllowDownload;
    @BindView(R.id.rg_allow_edit)
    RadioGroup mRgAllowEdit;
    @BindView(R.id.rg_allow_share)
    RadioGroup mRgAllowShare;
    @BindView(R.id.v_divider)
    View mVDivider;
    @BindView(R.id.ll_allow_download)
    LinearLayout mLlAllowDownload;

    @Override
    protected void initInjector() {
        // mPresenter stays null until this injection runs, and every handler and callback below
        // dereferences it.
        DaggerKnowledgeComponent.builder().applicationComponent(getApplicationComponent()).build().inject(this);
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        setTitle(getString(R.string.file_detail));
        RxViewUtil.clicks(tvShareLinkCopy).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Taps while the presenter holds no node are ignored instead of copying a missing
                // link.
                if (mPresenter.getNode() == null) {
                    return;
                }
                AppUtil.copy(mPresenter.getNode().share_url);
                util().toastor().showToast(R.string.copy_success);
            }
        });

        RxViewUtil.clicks(mEmptyView).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Tapping the empty view, which showEmptyView reveals after a failed load, repeats
                // the same detail request.
                mPresenter.getNodeDetail();
            }
        });
    }

    @Override
    protected void initData() {
        // getNodeDetail takes no argument and relies on the id stored here, so init must come
        // first.
        mPresenter.init(nodeId);
        mPresenter.getNodeDetail();
    }

    @Override
    public void renderDetail(Node node) {
        if (node == null) {
            showEmptyView();
            return;
        }

        // Reverses a previous showEmptyView, so a successful retry shows the content again.
        mEmptyView.setVisibility(View.GONE);
        mSvContent.setVisibility(View.VISIBLE);

        tvCreateUser.setText(node.getCreator().fullName);
        tvPath.setText(getReadableNodePosition(node));

        tvCreateTime.setText(DateUtil.getDateStrFromAPI(node.create_time, "yyyy/MM/dd HH:mm:ss"));
        tvLastModified.setText(DateUtil.getDateStrFromAPI(node.update_time, "yyyy/MM/dd HH:mm:ss"));

        // Only types 1 and 2 are handled; any other type leaves the name, type and prefix texts as
        // they were.
        if (node.type == 1) {
            // folder
            tvName.setText(node.node_name);
            tvType.setText(R.string.folder);
            tvPreName.setText(R.string.folder_colon);
            // Hiding the company option means a folder can be set only to closed or public here.
            rbPreviewLimitCompany.setVisibility(View.GONE);
        } else if (node.type == 2) {
            // file
            String nodeNameWithoutExt = FileUtil.getFileName(node.node_name);
            String extension = FileUtil.getFileExtension(node.node_name);
            tvName.setText(nodeNameWithoutExt);
            // An empty extension shows the unknown-type label instead of a blank.
            tvType.setText(TextUtils.isEmpty(extension) ? getString(R.string.file_type_unknown) : extension);
            tvPreName.setText(R.string.file_detail_name);
            rbPreviewLimitCompany.setVisibility(View.VISIBLE);
        }

        llFileDetail.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(node.source)) {
            tvFrom.setText(node.source);
        } else {
            // A node without a source hides the whole source row instead of showing an empty
            // value.
            llFrom.setVisibility(View.GONE);
        }

        tvShareLink.setText(node.share_url);

        // RadioGroup unchecks the partner button when one is checked; these calls run before the
        // group streams are subscribed, so they are not sent to the presenter.
        if (node.is_downloadable) {
            rbDownloadAllow.setChecked(true);
        } else {
            rbDownloadDisallow.setChecked(true);
        }

        if (node.is_editable) {
            rbModifiedAllow.setChecked(true);
        } else {
            rbModifiedDisallow.setChecked(true);
        }

        // visible_type: 1: 无公开  2: 内部可见  4: 公网可见
        switch (node.visible_type) {
            // A visible_type other than 1, 2 or 4 leaves every preview button as it was.
            case 2:
                rbPreviewLimitCompany.setChecked(true);
                break;
            case 4:
                rbPreviewLimitAll.setChecked(true);
                break;
            case 1:
                rbPreviewLimitClose.setChecked(true);
                break;
        }

        // The download row is shown for type 2, hidden for type 1 and left unchanged for other
        // types.
        if (node.type == 2) {
            mLlAllowDownload.setVisibility(View.VISIBLE);
        } else if (node.type == 1) {
            mLlAllowDownload.setVisibility(View.GONE);
        }

        // The can_change flags enable or disable whole groups, so a permission the node marks as
        // fixed is still shown but cannot be toggled.
        RxViewUtil.setRadioGroupEnable(mRgAllowEdit, node.can_change_editable);
        RxViewUtil.setRadioGroupEnable(mRgAllowDownload, node.can_change_downloadable);
        RxViewUtil.setRadioGroupEnable(mRgAllowShare, node.can_change_sharable);

        // Without a project id the company option gets the personal-company label, otherwise the
        // plain company label.
        rbPreviewLimitCompany.setText(getString(TextUtils.isEmpty(node.project_id) ?
                R.string.file_detail_share_preview_limit_personal_company :
                R.string.file_detail_share_preview_limit_company));


        // The checked id becomes the boolean the presenter expects: true only when the allow
        // button is checked.
        registerRadioGroup(mRgAllowDownload, new SimpleSubscriber<Integer>() {
            @Override
            public void onNext(Integer checkedId) {
                mPresenter.updateDownloadPermission(checkedId == R.id.rb_file_detail_download_allow);
            }
        });

        registerRadioGroup(mRgAllowEdit, new SimpleSubscriber<Integer>() {
            @Override
            public void onNext(Integer checkedId) {
                mPresenter.updateEditPermission(checkedId == R.id.rb_file_detail_modified_allow);
            }
        });

        registerRadioGroup(mRgAllowShare, new SimpleSubscriber<Integer>() {
            @Override
            public void onNext(Integer checkedId) {
                // Maps the checked button back to the visible_type codes read in the switch above:
                // all gives 4, company gives 2, and any other id, the closed button included,
                // gives 1.
                int visibleType;
                if (checkedId == R.id.rb_file_detail_preview_limit_all) {
                    visibleType = 4;
                } else if (checkedId == R.id.rb_file_detail_preview_limit_company) {
                    visibleType = 2;
                } else {
                    visibleType = 1;
                }
                mPresenter.updatePreviewPermission(visibleType);
            }
        });
    }

    private void registerRadioGroup(RadioGroup radioGroup, SimpleSubscriber<Integer> subscriber) {
        // checkedChanges emits the group's current checked id on subscribe, and skip(1) drops it
        // so the state just set from the node is not sent back. Timed debounce delivers on a
        // background scheduler in RxJava, so observeOn moves delivery to the main thread before
        // the subscriber calls the presenter.
        RxRadioGroup.checkedChanges(radioGroup)
                // skip initial value
                .skip(1)
                // prevent rapid click
                .debounce(RADIO_BUTTON_DEBOUNCE, TimeUnit.MILLISECONDS)
                .compose(bindToDestroyEvent())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    @Override
    public void showEmptyView() {
        // Mirrors the visibility switch at the top of renderDetail and sets the failure title.
        mEmptyView.setVisibility(View.VISIBLE);
        mSvContent.setVisibility(View.GONE);
        mEmptyView.setTitle(res().getString(R.string.file_detail_get_fail));
    }

    public String getReadableNodePosition(Node node) {
        // A null or empty position gives an empty path.
        if (TextUtils.isEmpty(node.position)) {
            return "";
        }
        String nodeName = PatternUtil.getPatternStr(node.position, "/[^/]+/", 1, 1);

        // When no segment is found, the path is the position minus its first character; the check
        // above guarantees there is one.
        if (TextUtils.isEmpty(nodeName)) {
            // root folder
            return node.position.substring(1);
        } else {
            // A node with no root id is shown under the localized my_file label, otherwise under
            // root_name.
            String rootNodeName = TextUtils.isEmpty(node.root_id) ? res().getString(R.string.my_file) : node
                    .root_name;
            // Only the first occurrence of the segment is swapped, keeping its slashes, then the
            // leading "/" is dropped.
            int start = node.position.indexOf(nodeName);
            // For example, if the match is "/a/" in position "/a/b/", start is 0 and the joined
            // string is "/" + root + "/b/", which becomes root + "/b/" once its first character is
            // dropped.
            return (node.position.substring(0, start) + "/" + rootNodeName + "/"
                    + node.position.substring(start + nodeName.length())).substring(1);
        }
    }

    @Override
    protected IPresenter bindPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_node_detail;
    }
}
