/*
 * Click handler that opens one detail screen for a group, contact, tag, task, folder or project.
 * Each static factory builds a listener with one target set (the tag factory sets both id and
 * name) plus a weak reference to the context. onClick checks the ids in a fixed order and starts
 * the matching screen through Bundler.
 */
package com.lorbedor.app.interfaces;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import in.workarounds.bundler.Bundler;

import java.lang.ref.WeakReference;

public class MyIntentSpanOnClickListener implements View.OnClickListener {

    private String groupId;//打开群聊详情
    private String userId;//打开联系人详情
    private String tagId; //分类聊天
    private String tagName;//分类聊天
    private String taskId; //任务详情
    private String folderId;//文件夹和文件详情
    private String projectId;//项目详情
    /**
     * Held weakly so the listener does not keep the context from being garbage collected; once it
     * has been collected, clicks do nothing.
     */
    private WeakReference<Context> mContextWeakReference;

    /**
     * The fields are private and have no setters, so these factories are the only way to fill
     * them; a null or empty id leaves a listener that opens nothing.
     */
    public static MyIntentSpanOnClickListener getUserListener(Context context, String userId) {
        MyIntentSpanOnClickListener intentSpanOnClickListener = new MyIntentSpanOnClickListener();
        intentSpanOnClickListener.userId = userId;
        intentSpanOnClickListener.mContextWeakReference = new WeakReference<>(context);
        return intentSpanOnClickListener;
    }

    public static MyIntentSpanOnClickListener getGroupListener(Context context, String groupId) {
        MyIntentSpanOnClickListener intentSpanOnClickListener = new MyIntentSpanOnClickListener();
        intentSpanOnClickListener.groupId = groupId;
        intentSpanOnClickListener.mContextWeakReference = new WeakReference<>(context);
        return intentSpanOnClickListener;
    }

    public static MyIntentSpanOnClickListener getTagListener(Context context, String tagId, String tagName) {
        MyIntentSpanOnClickListener intentSpanOnClickListener = new MyIntentSpanOnClickListener();
        intentSpanOnClickListener.tagId = tagId;
        intentSpanOnClickListener.tagName = tagName;
        intentSpanOnClickListener.mContextWeakReference = new WeakReference<>(context);
        return intentSpanOnClickListener;
    }

    public static MyIntentSpanOnClickListener getTaskListener(Context context, String taskId) {
        MyIntentSpanOnClickListener intentSpanOnClickListener = new MyIntentSpanOnClickListener();
        intentSpanOnClickListener.taskId = taskId;
        intentSpanOnClickListener.mContextWeakReference = new WeakReference<>(context);
        return intentSpanOnClickListener;
    }

    public static MyIntentSpanOnClickListener getFolderListener(Context context, String folderId) {
        MyIntentSpanOnClickListener intentSpanOnClickListener = new MyIntentSpanOnClickListener();
        intentSpanOnClickListener.folderId = folderId;
        intentSpanOnClickListener.mContextWeakReference = new WeakReference<>(context);
        return intentSpanOnClickListener;
    }

    public static MyIntentSpanOnClickListener getProjectListener(Context context, String projectId) {
        MyIntentSpanOnClickListener intentSpanOnClickListener = new MyIntentSpanOnClickListener();
        intentSpanOnClickListener.projectId = projectId;
        intentSpanOnClickListener.mContextWeakReference = new WeakReference<>(context);
        return intentSpanOnClickListener;
    }

    @Override
    public void onClick(View view) {
        // This also covers a listener made with the implicit constructor, which has no reference
        // at all.
        if (mContextWeakReference == null || mContextWeakReference.get() == null) {
            return;
        }
        Context context = mContextWeakReference.get();
        // Only the first non-empty target runs, checked in this order: group, user, tag, task,
        // folder, project.
        if (!TextUtils.isEmpty(groupId)) {
            Bundler.groupDetailActivity(groupId).start(context);
        } else if (!TextUtils.isEmpty(userId)) {
            Bundler.contactDetailActivity(userId).start(context);
        } else if (!TextUtils.isEmpty(tagId) && !TextUtils.isEmpty(tagName)) {
            // The tag name is passed to the opened screen as its source title.
            Bundler.postActivity(4, tagId).mSourceTitle(tagName).start(context);
        } else if (!TextUtils.isEmpty(taskId)) {
            Bundler.newTaskDetailCheckListActivity(taskId).start(context);
        } else if (!TextUtils.isEmpty(folderId)) {
            Bundler.projectTaskListActivity(folderId).start(context);
        } else if (!TextUtils.isEmpty(projectId)) {
            Bundler.projectDetailInfoActivity(projectId).start(context);
        }
    }
}
