/*
 * Mention span for a group, carrying its id and label.
 */
package com.lorbedor.presentation.util.view.span;

public class GroupColorSpan extends BaseAtSpan {

	public final String mGroupId;

	public GroupColorSpan(String groupId, String text) {
		super(text);
		mGroupId = groupId;
	}
}
