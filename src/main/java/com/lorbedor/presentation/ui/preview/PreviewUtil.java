/*
 * Opens the image, file and web previews from lists of models or knowledge nodes. Each image entry
 * point wraps its input into PreviewImage objects, often after filtering. It then works out which
 * entry to show first, stores the list in WeakDataHolder under "preview_image" and starts the
 * image preview through Bundler with that index and a type code. File entry points do the same
 * with one PreviewFile under "preview_file". Each method saves to the holder before it starts the
 * activity.
 */
package com.lorbedor.presentation.ui.preview;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lorbedor.data.model.IPreviewModel;
import com.lorbedor.data.model.net.knowledge.Node;
import com.lorbedor.data.model.net.post.PostAttachmentFolder;
import com.lorbedor.data.model.net.worksheet.EditFileNameParam;
import com.lorbedor.data.model.net.worksheet.WorksheetTemplateControl;
import com.lorbedor.presentation.ui.preview.model.PreviewFile;
import com.lorbedor.presentation.ui.preview.model.PreviewImage;
import com.lorbedor.presentation.ui.reactnative.model.AttachmentUploadInfo;
import com.dalteza.utils.FileUtil;
import com.dalteza.utils.StringUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

public class PreviewUtil {
    /**
     * Passes any non-null model; it checks no file type on its own.
     */
    private static final Func1<IPreviewModel, Boolean> MODEL_ORIGIN_FILTER = new Func1<IPreviewModel, Boolean>() {

        @Override
        public Boolean call(IPreviewModel model) {
            return model != null;
        }
    };

    /**
     * Accepts a node only when it is non-null, has type 2 and its name is a picture per
     * FileUtil.isPicture; other node types are dropped whatever their name.
     */
    public static final Func1<Node, Boolean> KC_NODE_IMAGE_FILTER = new Func1<Node, Boolean>() {
        @Override
        public Boolean call(Node node) {
            return node != null && node.type == 2 && FileUtil.isPicture(node.node_name);
        }
    };

    /**
     * Shows only pictures and videos from models, so the tapped position index must be translated
     * into a position within that filtered list before launching with type code 1.
     */
    public static void previewNormalImages(Context context, List<? extends IPreviewModel> models, int index,int typeFrom,String sourceId,String sourceName) {
        ArrayList<PreviewImage> images = new ArrayList<>();
        // Only entries strictly before index are counted, so the tapped entry itself never adds to
        // it.
        int filteredIndex = 0;
        for (int i = 0; i < models.size(); i++) {
            IPreviewModel model = models.get(i);
            if (FileUtil.isPicOrVideo(model.getFileName())) {
                if (i < index) {
                    filteredIndex++;
                }
                images.add(PreviewImage.from(model, 1));
            }
        }
        // The original position is kept in tapped because index is overwritten with the filtered
        // position next, and the loop below still needs the tapped model.
        int tapped = index;
        index = filteredIndex;
        int position = 0;
        for (PreviewImage image : images) {
            // Looks the target up by file id. When the target has no id, or no image matches, the
            // count of images before it in models is used. Example:
            // in [doc, img1, img2], index 2 maps to 1.
            if (!TextUtils.isEmpty(image.getFileId()) && TextUtils.equals(image.getFileId(), models.get(tapped).getFileId())) {
                index = position;
                break;
            }
            position++;
        }
        // The list is handed over through WeakDataHolder; the intent carries only the start index,
        // type code and source details.
        WeakDataHolder.getInstance().saveData("preview_image", images);
        Bundler.imagePreviewActivity(null,index,1).mTypeFrom(typeFrom).mSourceId(sourceId).mSourceName(sourceName)
                .start(context);
    }

    /**
     * Like the plain image preview but with type code 8 and extra worksheet context. The start
     * index is remapped inside the loop: when a kept model's first position in models, found with
     * indexOf and equals, equals index, index becomes that model's position in the filtered list.
     */
    public static void previewWorkSheetCanDeleteImages(Context context, List<? extends IPreviewModel> models, int index,int typeFrom,String sourceId,String sourceName,List<AttachmentUploadInfo> originFiles, boolean mHasDeleteWorkSheetPermission, String eventBusOfHasDeleteFileId, boolean canNotDownload, EditFileNameParam editFileNameParam,String projectId, String rowId, String worksheetId, WorksheetTemplateControl control, final ArrayList<WorksheetTemplateControl> controls) {
        ArrayList<PreviewImage> images = new ArrayList<>();

        for (IPreviewModel model : models) {
            if (MODEL_ORIGIN_FILTER.call(model) && (FileUtil.isPicture(model.getFileName()) || FileUtil.isVideo(model.getFileName()))) {
                if (!TextUtils.isEmpty(model.getFileId())) {
                }
                images.add(PreviewImage.from(model, 8));
                if (models.indexOf(model) == index) {
                    index = images.size() - 1;
                }
            }
        }

        // Three holder entries are written: the filtered images, originFiles, and the unfiltered
        // models list.
        WeakDataHolder.getInstance().saveData("preview_image", images);
        WeakDataHolder.getInstance().saveData("preview_all_files", originFiles);
        WeakDataHolder.getInstance().saveData("PREVIEW_ATTACHMENT_IMAGE_ID", models);//可删除文件

        Bundler.imagePreviewActivity(null,index,8).mTypeFrom(typeFrom).mSourceId(sourceId).mSourceName(sourceName)
                .mEventBusId(eventBusOfHasDeleteFileId).mHasDeleteWorkSheetPermission(mHasDeleteWorkSheetPermission)
                .mCanNotDownload(!canNotDownload).editFileNameParam(editFileNameParam)
                .mProjectId(projectId).mRowId(rowId).mWorkSheetId(worksheetId)
                .start(context);
    }

    /**
     * Keeps every non-null model without a type check and passes index through unchanged, so index
     * addresses the filtered list. With no nulls in models the two positions coincide.
     */
    public static void previewNormalExtendsidImages(Context context, List<? extends IPreviewModel> models, int index,int typeFrom,String sourceId,String sourceName,String extendsId,String workSheetId,String rowId) {
        ArrayList<PreviewImage> images = new ArrayList<>();
        for (IPreviewModel model : models) {
            if (MODEL_ORIGIN_FILTER.call(model)) {
                images.add(PreviewImage.from(model, 1));
            }
        }
        WeakDataHolder.getInstance().saveData("preview_image", images);
        Bundler.imagePreviewActivity(null,index,1).mTypeFrom(typeFrom).mSourceId(sourceId).mExtendsId(extendsId).mSourceName(sourceName)
                .mWorkSheetId(workSheetId).mRowId(rowId)
                .start(context);
    }

    /**
     * Same list building as the extends-id variant, but with no worksheet details and with the
     * page_scale_in and page_scale_out transitions.
     */
    public static void previewNormalImages(Context context, List<? extends IPreviewModel> models, int index,int typeFrom,String sourceId,String sourceName,View view) {
        ArrayList<PreviewImage> images = new ArrayList<>();
        for (IPreviewModel model : models) {
            if (MODEL_ORIGIN_FILTER.call(model)) {
                images.add(PreviewImage.from(model, 1));
            }
        }
        WeakDataHolder.getInstance().saveData("preview_image", images);
        Bundler.imagePreviewActivity(null,index,1).mTypeFrom(typeFrom).mSourceId(sourceId).mSourceName(sourceName)
                .enterAnimRes(com.lorbedor.R.anim.page_scale_in).exitAnimRes(com.lorbedor.R.anim.page_scale_out)
                .start(context);
    }

    public static void previewNormalImages(Context context, List<? extends IPreviewModel> models, IPreviewModel model) {
        ArrayList<PreviewImage> images = new ArrayList<>();
        // indexOf compares with equals. If model is not in models, tapped is -1, no entry counts
        // as before it, and the fallback index is 0.
        int tapped = models.indexOf(model);
        int index = 0;
        for (int i = 0; i < models.size(); i++) {
            IPreviewModel m = models.get(i);
            if (FileUtil.isPicOrVideo(m.getFileName())) {
                if (i < tapped) {
                    index++;
                }
                images.add(PreviewImage.from(m, 1));
            }
        }
        // Starts from the count of images before model in the unfiltered list. This is used only
        // when no image matches model's file id.
        int position = 0;
        for (PreviewImage image : images) {
            if (!TextUtils.isEmpty(image.getFileId()) && TextUtils.equals(image.getFileId(), model.getFileId())) {
                index = position;
                break;
            }
            position++;
        }
        WeakDataHolder.getInstance().saveData("preview_image", images);
        Bundler.imagePreviewActivity(null,index,1).start(context);
    }

    /**
     * Wraps every model, including non-images, with type code 6, so positions match models one to
     * one. The fallback index is model's position in models, which is -1 when model is absent and
     * no file id matches.
     */
    public static void previewImagesNoBottomBar(Context context, List<? extends IPreviewModel> models, IPreviewModel model) {
        ArrayList<PreviewImage> images = new ArrayList<>();
        for (IPreviewModel m : models) {
            images.add(PreviewImage.from(m, 6));
        }
        int index = models.indexOf(model);
        int position = 0;
        for (PreviewImage image : images) {
            if (!TextUtils.isEmpty(image.getFileId()) && TextUtils.equals(image.getFileId(), model.getFileId())) {
                index = position;
                break;
            }
            position++;
        }
        WeakDataHolder.getInstance().saveData("preview_image", images);
        Bundler.imagePreviewActivity(null,index,6).start(context);
    }

    /**
     * Delegates to the filtering overload with typeFrom 9 and empty source strings. If model is
     * not a picture or video, the stored list is empty and the start index is 0.
     */
    public static void previewNormalImage(Context context, IPreviewModel model) {
        List<IPreviewModel> list = new ArrayList<>();
        list.add(model);
        previewNormalImages(context, list, 0,9,"","");
    }

    /**
     * The same type value is used both for the PreviewImage entries and for the launch type code;
     * a null model yields an empty list.
     */
    public static void previewNormalImage(Context context, IPreviewModel model, int type) {
        List<IPreviewModel> list = new ArrayList<>();
        list.add(model);
        ArrayList<PreviewImage> images = new ArrayList<>();
        for (IPreviewModel m : list) {
            if (MODEL_ORIGIN_FILTER.call(m)) {
                images.add(PreviewImage.from(m, type));
            }
        }
        WeakDataHolder.getInstance().saveData("preview_image", images);
        Bundler.imagePreviewActivity(null,0,type).mTypeFrom(9).start(context);
    }

    public static void previewNormalImage(Context context, Node node) {
        ArrayList<PreviewImage> list = new ArrayList<>();
        list.add(PreviewImage.from(node, 1));
        WeakDataHolder.getInstance().saveData("preview_image", list);
        Bundler.imagePreviewActivity(null,0,1).start(context);
    }

    /**
     * fileToken is sent as the source id with typeFrom 8; the node is wrapped without the image
     * filter.
     */
    public static void previewMessageNodeImage(Context context, Node node,String fileToken) {
        ArrayList<PreviewImage> list = new ArrayList<>();
        list.add(PreviewImage.from(node, 1));
        WeakDataHolder.getInstance().saveData("preview_image", list);
        Bundler.imagePreviewActivity(null,0,1).mTypeFrom(8).mSourceId(fileToken).start(context);
    }

    /**
     * Launches with the filtered image nodes under type code 2 and typeFrom 7. The name, root id
     * and parent id come from the tapped node at position in the unfiltered list, even when that
     * node is not an image.
     */
    public static void previewImagesForKC(Context context, List<Node> nodes, int position) {
        int index = getFilterKcNodesIndex(nodes, 2, position);
        WeakDataHolder.getInstance().saveData("preview_image", filterKCNodes(nodes, 2));
        Bundler.imagePreviewActivity(null,index,2).mTypeFrom(7).mSourceName(nodes.get(position).node_name)
                .mRootId(nodes.get(position).root_id).mParentId(nodes.get(position).parent_id)
                .start(context);
    }

    public static void previewImagesOnlyForKC(Context context, List<Node> nodes, int position,String des,String id,String sourceName) {
        int index = getFilterKcNodesIndex(nodes, 2, position);
        WeakDataHolder.getInstance().saveData("preview_image", filterKCNodes(nodes, 2));
        Bundler.imagePreviewActivity(null,index,2).start(context);
    }

    /**
     * Pictures and videos go to the single-image preview with type code 1; anything else opens the
     * file preview with type code 2.
     */
    public static void previewNode(Context context, Node node) {
        if (FileUtil.isPicOrVideo(node.node_name)) {
            previewNormalImage(context, node);
        } else {
            previewFileForKC(context, node);
        }
    }

    public static void previewNodeFrom(Context context, Node node,int typeFrom,String sourceId,String sourceName) {
        if (FileUtil.isPicOrVideo(node.node_name)) {
            ArrayList<PreviewImage> list = new ArrayList<>();
            list.add(PreviewImage.from(node, 1));
            WeakDataHolder.getInstance().saveData("preview_image", list);
            Bundler.imagePreviewActivity(null,0,1).mTypeFrom(typeFrom).mSourceId(sourceId).mSourceName(sourceName).start(context);
        } else {
            previewFileForKC(context, node);
        }
    }

    /**
     * A single node that fails KC_NODE_IMAGE_FILTER leaves an empty list, which is launched with
     * index 0.
     */
    public static void previewImageForKC(Context context, Node node) {
        List<Node> list = new ArrayList<>();
        list.add(node);
        previewImagesForKC(context, list, 0);
    }

    /**
     * Uses type code 3 for both the filtered entries and the launch; a non-image node gives an
     * empty list.
     */
    public static void previewImageOfDownload(Context context, Node node) {
        List<Node> list = new ArrayList<>();
        list.add(node);
        WeakDataHolder.getInstance().saveData("preview_image", filterKCNodes(list, 3));
        Bundler.imagePreviewActivity(null,0,3).start(context);
    }

    /**
     * No filtering here: every model becomes an entry of type 4, so index addresses models
     * directly.
     */
    public static void previewEditingImage(Context context, List<? extends IPreviewModel> models, int index) {
        List<PreviewImage> images = new ArrayList<>();
        for (IPreviewModel model : models) {
            images.add(PreviewImage.from(model, 4));
        }
        WeakDataHolder.getInstance().saveData("preview_image", images);
        Bundler.imagePreviewActivity(null,index,4).start(context);
    }

    private static ArrayList<PreviewImage> filterKCNodes(List<Node> nodes, int type) {
        ArrayList<PreviewImage> images = new ArrayList<>();
        for (Node node : nodes) {
            if (KC_NODE_IMAGE_FILTER.call(node)) {
                images.add(PreviewImage.from(node, type));
            }
        }
        return images;
    }

    /**
     * Returns the tapped node's position among the nodes kept by filterKCNodes, matched by node
     * id; when none matches, the original index is returned. Example: nodes [a non-image node,
     * a.png, b.png] with position 2 give images [a, b] and a result of 1.
     */
    private static int getFilterKcNodesIndex(List<Node> nodes, int type, int index) {
        ArrayList<PreviewImage> images = filterKCNodes(nodes, type);
        for (PreviewImage image : images) {
            if (image.getNodeId().equals(nodes.get(index).node_id)) {
                index = images.indexOf(image);
                break;
            }
        }
        return index;
    }

    /**
     * url不带类型的时候
     *
     * @param context
     * @param url
     */
    public static void justPreview(Context context, String url) {
        // The raw URL is the origin, while the display name is taken from the URL after
        // StringUtil.removeQueryParams.
        PreviewImage previewImage = new PreviewImage();
        previewImage.setOrigin(url);
        previewImage.setName(FileUtil.getFileName(StringUtil.removeQueryParams(url)));
        List<PreviewImage> list = new ArrayList<>();
        list.add(previewImage);
        WeakDataHolder.getInstance().saveData("preview_image", list);
        Bundler.imagePreviewActivity(null,0,4).start(context);
    }

    /**
     * File previews store a single PreviewFile under "preview_file" and differ in the type code.
     * The codes are 1 here, 10 for print, 9 for chat and plain nodes, 8 for deletable worksheet
     * files, 2 for knowledge nodes and 3 for downloads.
     */
    public static void previewFile(Context context, IPreviewModel previewModel) {
        WeakDataHolder.getInstance().saveData("preview_file", PreviewFile.from(previewModel));
        Bundler.filePreviewActivity(null,1).start(context);
    }

    public static void previewRowFile(Context context, IPreviewModel previewModel,String mWorkSheetId,String mRowId) {
        WeakDataHolder.getInstance().saveData("preview_file", PreviewFile.from(previewModel));
        Bundler.filePreviewActivity(null,1).mWorkSheetId(mWorkSheetId).mRowId(mRowId).start(context);
    }

    public static void previewPrintFile(Context context, IPreviewModel previewModel) {
        WeakDataHolder.getInstance().saveData("preview_file", PreviewFile.from(previewModel));
        Bundler.filePreviewActivity(null,10).start(context);
    }

    /**
     * canDownload is inverted because the launcher takes the opposite flag, mCanNotDownload.
     */
    public static void previewFile(Context context, IPreviewModel previewModel, boolean canDownload) {
        WeakDataHolder.getInstance().saveData("preview_file", PreviewFile.from(previewModel));
        Bundler.filePreviewActivity(null,1).mCanNotDownload(!canDownload).start(context);
    }

    public static void previewChatFile(Context context, IPreviewModel previewModel) {
        WeakDataHolder.getInstance().saveData("preview_file", PreviewFile.from(previewModel));
        Bundler.filePreviewActivity(null,9).start(context);
    }

    /**
     * originFiles are stored under "OriginFilesKey", not the "preview_all_files" key used by the
     * image variant.
     */
    public static void previewWorkSheetCanDeleteFile(Context context, IPreviewModel previewModel, boolean mHasDeleteWorkSheetPermission, String eventBusOfHasDeleteFileId, int mDeletePosition, boolean canNotDownload, List<AttachmentUploadInfo> originFiles, EditFileNameParam editFileNameParam, String projectId, String rowId, String worksheetId) {
        WeakDataHolder.getInstance().saveData("OriginFilesKey", originFiles);
        WeakDataHolder.getInstance().saveData("preview_file", PreviewFile.from(previewModel));
        Bundler.filePreviewActivity(null,8).mEventBusId(eventBusOfHasDeleteFileId).mDeletePosition(mDeletePosition).mHasDeleteWorkSheetPermission(mHasDeleteWorkSheetPermission)
                .mCanNotDownload(!canNotDownload).editFileNameParam(editFileNameParam)
                .mProjectId(projectId).mRowId(rowId).mWorkSheetId(worksheetId)
                .start(context);
    }

    /**
     * Lets the caller choose the type code directly.
     */
    public static void previewFile(Context context, int tpye, IPreviewModel previewModel) {
        WeakDataHolder.getInstance().saveData("preview_file", PreviewFile.from(previewModel));
        Bundler.filePreviewActivity(null,tpye).start(context);
    }

    public static void previewFile(Context context, Node node) {
        WeakDataHolder.getInstance().saveData("preview_file", PreviewFile.from(node));
        Bundler.filePreviewActivity(null,9).start(context);
    }

    public static void previewFileForKC(Context context, Node node) {
        WeakDataHolder.getInstance().saveData("preview_file", PreviewFile.from(node));
        Bundler.filePreviewActivity(null,2).start(context);
    }

    /**
     * Folders open in the web view using the folder's share URL; nothing is stored in
     * WeakDataHolder.
     */
    public static void previewFolder(Context context, PostAttachmentFolder postAttachmentFolder) {
        Bundler.webViewActivity(postAttachmentFolder.shareFolderUrl,null,null).start(context);
    }

    public static void previewFolder(Context context, String attchmentFolderUrl) {
        Bundler.webViewActivity(attchmentFolderUrl,null,null).start(context);
    }

    /**
     * The local path is set on the PreviewFile before it is stored, and the launch uses type code
     * 3.
     */
    public static void previewFileOfDownload(Context context, Node node, String filePath) {
        PreviewFile file = PreviewFile.from(node);
        file.setFilePath(filePath);
        WeakDataHolder.getInstance().saveData("preview_file", file);
        Bundler.filePreviewActivity(null,3).start(context);
    }

    //判断此类是否是图片动态效果预览
    public static boolean isPreviewWithAnimation(String childClass) {
        // True only for the exact fully qualified name of ImagePreviewActivity; a simple name, a
        // subclass name or null gives false.
        return ImagePreviewActivity.class.getName().equals(childClass);
    }

}
