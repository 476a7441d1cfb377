/*
 * Lets the user browse external storage, tick up to MAX_CHECK files, choose an upload folder, and
 * post the ticked paths as an event. Bundler.inject fills isFromHome, mFolder, fromId and
 * fromClass. setView registers with the event bus and wires the list and buttons. initData picks a
 * default folder and, once storage permission allows it, loads the storage root. updateView fills
 * mDirs, the list the adapter shows, and taps either toggle a tick or open a folder.
 * mCheckFileList keeps its ticks as the user moves between folders. The upload folder can change
 * through KcSelectUploadFolderEvent from the folder picker, and submit posts the paths and
 * finishes.
 */
package com.lorbedor.presentation.ui.knowledge;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.lorbedor.R;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.file.FileSelectApiIntentUtils;
import com.lorbedor.presentation.ui.file.adapters.FileArrayAdapter;
import com.lorbedor.presentation.ui.file.models.FileInfo;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcFileSelectHomeEvent;
import com.lorbedor.presentation.ui.knowledge.event.KcSelectUploadFolderEvent;
import com.lorbedor.presentation.util.rx.RxViewUtil;
import com.tbruyelle.rxpermissions.Permission;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.functions.Action1;

public class KcSelectLocalFileActivity extends BaseActivityV2 {

    /**
     * Caps the ticked files and is shown as the denominator of the submit label.
     */
    private static final int MAX_CHECK = 10;

    @BindView(R.id.list_view)
    ListView mListView;

    @BindView(R.id.empty_view)
    TextView emptyView;

    @BindView(R.id.tv_folder)
    TextView mTvFolder;

    @BindView(R.id.btn_folder)
    TextView mFolderButton;

    @BindView(R.id.btn_submit)
    TextView mSubmitButton;

    /**
     * The adapter's backing list; after updateView it holds the optional parent row, then the
     * folders, then the files.
     */
    private List<FileInfo> mDirs = new ArrayList<FileInfo>();
    private List<FileInfo> mFiles = new ArrayList<FileInfo>();
    /**
     * Ticked files kept across folder changes; updateView uses it to tick matching entries again.
     */
    private List<FileInfo> mCheckFileList = new ArrayList<>();
    /**
     * Null until loading starts, so back pressed before that closes the activity.
     */
    private File currentFolder;
    private FileArrayAdapter fileArrayListAdapter;

    boolean isFromHome;

    Node mFolder;

    String fromId;

    Class fromClass;

    /**
     * Set when the storage-manager check did not pass; onResume then checks once more and clears
     * it.
     */
    private boolean mIsRuquestPermission;

    @Override
    protected IPresenter bindPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_chooser_up_path;
    }

    @Override
    protected void initInjector() {
        Bundler.inject(this);
    }

    @Override
    protected void setView() {
        MDEventBus.getBus().register(this);
        // isFromHome also decides which event type postFileSelect sends.
        setTitle(isFromHome ? R.string.upload_doc_to_file_center : R.string.file_choose);

        // The adapter wraps mDirs itself, so updateView changes that list and then notifies the
        // adapter.
        fileArrayListAdapter = new FileArrayAdapter(this, mDirs);
        fileArrayListAdapter.setShowType(FileArrayAdapter.SHOW_TYPE.PICK);
        mListView.setAdapter(fileArrayListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                handleFileSelected(position);
            }
        });
        RxViewUtil.clicks(mFolderButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                // The chosen folder comes back through onSelectUploadLocation on the event bus,
                // not as an activity result.
                Bundler.selectFolderActivity().start(KcSelectLocalFileActivity.this);
            }
        });
        RxViewUtil.clicks(mSubmitButton).subscribe(new Action1<Void>() {
            @Override
            public void call(Void unused) {
                handleSubmit();
            }
        });
    }

    private void handleSubmit() {
        // The folder is checked before the files, so with no folder the user sees the folder toast
        // even when files are ticked.
        if (mFolder == null) {
            util().toastor().showToast(R.string.choose_upload_way);
            return;
        }
        if (mCheckFileList != null && mCheckFileList.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            for (FileInfo i : mCheckFileList) {
                list.add(i.getPath());
            }
            postFileSelect(isFromHome, fromClass, fromId, list, mFolder);
            // Finishes right after posting, so the upload is left to the event's receivers.
            finish();
        } else {
            util().toastor().showToast(R.string.choose_upload_file);
        }
    }

    /**
     * Posts the picked paths for upload into folder. The event type depends on the caller: the home
     * entry gets KcFileSelectHomeEvent, others get KcFileSelectEvent tagged with fromClass and fromId.
     */
    static void postFileSelect(boolean isFromHome, Class fromClass, String fromId, ArrayList<String> list, Node folder) {
        if (isFromHome) {
            KcFileSelectHomeEvent event = new KcFileSelectHomeEvent();
            event.fileList = list;
            event.uploadLocation = folder;
            MDEventBus.getBus().post(event);
        } else {
            KcFileSelectEvent event = new KcFileSelectEvent(fromClass, fromId);
            event.fileList = list;
            event.uploadLocation = folder;
            MDEventBus.getBus().post(event);
        }
    }

    private void handleFileSelected(int position) {
        FileInfo file = fileArrayListAdapter.getItem(position);
        // The ".." row is built as a non-folder with isParent true, so this test sends it to
        // navigation with its path set to the parent directory.
        if (!file.isFolder() && !file.isParent()) {
            try {
                // The cap applies only when ticking. With 10 ticked, tapping an unticked file
                // shows the toast and changes nothing; tapping a ticked one drops the count to 9.
                if (!file.isCheck() && mCheckFileList.size() >= MAX_CHECK) {
                    util().toastor().showToast(R.string.max_choose);
                    return;
                }
                file.setCheck(!file.isCheck());
                if (file.isCheck()) {
                    mCheckFileList.add(file);
                } else {
                    mCheckFileList.remove(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (mCheckFileList.size() > 0) {
                // Example: 3 ticked files show the upload text followed by "(3/10)"; with none,
                // the plain upload text.
                mSubmitButton.setText(getString(R.string.upload) + "(" + mCheckFileList.size() + "/" + MAX_CHECK + ")");
            } else {
                mSubmitButton.setText(getString(R.string.upload));
            }
            fileArrayListAdapter.notifyDataSetChanged();
        } else {
            currentFolder = new File(file.getPath());
            updateView(currentFolder);
        }
    }

    @Override
    public void initData() {
        // When no folder was passed in, the node from KcSelectPicActivity.getMineNode becomes the
        // default, so the button always has a name to show.
        if (mFolder == null) {
            mFolder = KcSelectPicActivity.getMineNode();
        }
        mFolderButton.setText(mFolder.node_name);
        // Two checks run: the runtime storage permission, then FileSelectApiIntentUtils. When the
        // second returns false, loading waits for onResume.
        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Permission>() {
                    @Override
                    public void call(Permission permission) {
                        if (permission.granted) {
                            if (FileSelectApiIntentUtils.checkAndRequStorageManagerPermission(KcSelectLocalFileActivity.this)) {
                                startLoadData();
                                mIsRuquestPermission = false;
                            } else {
                                mIsRuquestPermission = true;
                            }
                        } else {
                            showMsg(R.string.please_grant_permission);
                        }
                    }
                });
    }

    /**
     * Always starts again at the storage root, resetting any navigation.
     */
    private void startLoadData() {
        currentFolder = Environment.getExternalStorageDirectory();
        updateView(currentFolder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared in both branches, so only the first resume after the request checks
        // again or shows the message.
        if (mIsRuquestPermission) {
            if (FileSelectApiIntentUtils.checkAPI30AllFileStorageManagerPermission(KcSelectLocalFileActivity.this)) {
                startLoadData();
                mIsRuquestPermission = false;
            } else {
                mIsRuquestPermission = false;
                showMsg(R.string.please_grant_permission);
            }
        }
    }

    @Subscribe
    public void onSelectUploadLocation(KcSelectUploadFolderEvent event) {
        // A null folder from the event clears mFolder but leaves the old button text, and submit
        // then asks for a folder.
        mFolder = event.mSelectFolder;
        if (mFolder != null) {
            mFolderButton.setText(mFolder.node_name);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back climbs one level until the storage root, matched by path, and then closes with
            // RESULT_CANCELED.
            if (currentFolder != null && !currentFolder.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getAbsolutePath()) && currentFolder.getParentFile() != null) {
                currentFolder = currentFolder.getParentFile();
                updateView(currentFolder);
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
            // super is not called for back, so the default back handling never runs.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void updateView(File parent) {
        // listFiles returns null for an unreadable path; the loop below then throws, the catch
        // leaves both lists empty, and only the optional parent row is shown.
        File[] contents = parent.listFiles();
        mDirs.clear();
        mFiles.clear();
        try {
            for (File f : contents) {
                if (f.isDirectory() && !f.isHidden()) {
                    mDirs.add(new FileInfo(f.getName(), "Folder", f.getAbsolutePath(), true, false));
                } else if (!f.isHidden()) {
                    String filename = f.getName();
                    String filesize = getString(R.string.fileSize) + ": " + bytes2kb(f.length());
                    String path = f.getAbsolutePath();
                    FileInfo fi = new FileInfo(filename, filesize, path, false, false);
                    // Matched with FileInfo.equals, so a file ticked earlier shows as ticked again
                    // when its folder is reopened.
                    for (FileInfo pos : mCheckFileList) {
                        if (fi.equals(pos)) {
                            fi.setCheck(true);
                            break;
                        }
                    }
                    mFiles.add(fi);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Folders and files are sorted separately and then joined, so every folder comes before
        // every file.
        Collections.sort(mDirs);
        Collections.sort(mFiles);
        mDirs.addAll(mFiles);
        // Uses the same root test as the back key, so the ".." row appears exactly where back
        // would move up.
        if (!parent.getAbsolutePath().equals(Environment.getExternalStorageDirectory().getAbsolutePath()) && parent.getParentFile() != null) {
            mDirs.add(0, new FileInfo(".." + parent.getPath(), getString(R.string.back_parent), parent.getParent(), false, true));
        }
        fileArrayListAdapter.notifyDataSetChanged();
    }

    /**
     * Divides by 1024*1024 to two decimals, rounding up, and shows MB only above 1; otherwise it
     * divides by 1024. For example, 1536 bytes gives 0.01 MB, so the result is "1.5KB", and
     * exactly 1048576 bytes gives 1.0, which is not above 1, so the result is "1024.0KB".
     */
    public static String bytes2kb(long bytes) {
        BigDecimal filesize = new BigDecimal(bytes);
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        if (returnValue > 1)
            return (returnValue + "MB");
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP)
                .floatValue();
        return (returnValue + "KB");
    }

    @Override
    protected void onDestroy() {
        // Matches the register call in setView, so the bus stops delivering folder events to a
        // destroyed activity.
        MDEventBus.getBus().unregister(this);
        super.onDestroy();
    }
}
