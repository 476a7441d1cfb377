/*
 * Lets the user set a project's visibility to private, to public for chosen groups, or to public
 * for all colleagues. initData seeds the selected group ids and the visibility code from the
 * ProjectDetail, and setView wires the private button and the public row. Tapping the public row
 * opens a dialog whose picks are written as isSelected flags on the presenter's joined-group
 * entries and mirrored in selectedGroup. The finish menu item posts an EventProjectOpenness with
 * the joined ids, visibility, label and list, then closes the screen. The presenter reads the
 * detail and the selection back through the view interface.
 */
package com.lorbedor.presentation.ui.task;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorbedor.R;
import com.lorbedor.data.model.local.Group;
import com.lorbedor.data.model.net.task.ProjectDetail;
import com.lorbedor.presentation.eventbus.MDEventBus;
import com.lorbedor.presentation.ui.base.BaseActivityV2;
import com.lorbedor.presentation.ui.base.IPresenter;
import com.lorbedor.presentation.ui.task.adapter.GroupDialogAdapter;
import com.lorbedor.presentation.ui.task.component.DaggerTaskComponent;
import com.lorbedor.presentation.ui.task.event.EventProjectOpenness;
import com.lorbedor.presentation.ui.task.presenter.IProjectOpennessPresenter;
import com.lorbedor.presentation.ui.task.view.util.IProjectOpennessView;
import com.lorbedor.presentation.util.rx.RxViewUtil;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class ProjectOpennessActivity extends BaseActivityV2
		implements IProjectOpennessView {

	@Inject
	IProjectOpennessPresenter mPresenter;

	TextView mTvFragTaskProjectVisibilityPublic;
	RadioButton rbPrivate;
	RelativeLayout rlPrivate;
	RadioButton rbPublic;
	TextView tvPublicGroup;
	RelativeLayout rlPublic;

	ProjectDetail projectDetail;
	/**
	 * Ids of the groups currently picked; the dialog's item clicks keep it in step with the
	 * isSelected flags, and getSelectedGroup returns it.
	 */
	ArrayList<String> selectedGroup = new ArrayList<>();

	private GroupDialogAdapter groupAdapter;

	/**
	 * Holds 0 while the private button is chosen, 1 after specific groups are confirmed and 2
	 * after the all-colleagues row is confirmed; initData starts it from projectDetail.visibility.
	 */
	private int visibility = 0;

	/**
	 * True while the all-colleagues row is ticked; item clicks update it only for projects that
	 * aren't with-friend projects.
	 */
	boolean isSelectAll;

	@Override
	protected void initInjector() {
		DaggerTaskComponent.builder()
				.applicationComponent(getApplicationComponent())
				.build()
				.inject(this);
		Bundler.inject(this);
	}

	@Override
	protected Integer getBackgroundColor() {
		return res().getColor(R.color.bg_gray);
	}

	@Override
	protected void setView() {
		setTitle(getString(R.string.task_project_visibility));

		// Choosing private clears the label and flips both buttons by hand; selectedGroup itself
		// is emptied only when finish is pressed.
		RxViewUtil.clicks(rbPrivate).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				tvPublicGroup.setText("");
				rbPrivate.setChecked(true);
				rbPublic.setChecked(false);
				visibility = 0;
			}
		});

		RxViewUtil.clicks(rlPublic).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				showGroupDialog();
			}
		});
	}

	@Override
	protected void initData() {
		// Appends rather than replaces, so any ids already in selectedGroup stay.
		if(projectDetail.accessible_groups != null && projectDetail.accessible_groups.size() > 0) {
			if(selectedGroup == null) {
				selectedGroup = new ArrayList<>();
			}
			selectedGroup.addAll(projectDetail.accessible_groups);
		}

		visibility = projectDetail.visibility;

		// The adapter shows the presenter's joined groups, whose isSelected flags the dialog and
		// initPublicGroupName both read.
		groupAdapter = new GroupDialogAdapter(this, mPresenter.getLocalJoinedGroup());

		if(visibility == 0) {
			rbPrivate.setChecked(true);
		} else {
			rbPublic.setChecked(true);
		}

		mPresenter.getGroupInfo(projectDetail.project_id);
	}

	/**
	 * Builds the label under the public option: the all-colleagues string for visibility 2, or the
	 * flagged group names joined by commas for 1, so picks named A and C give "A,C"; visibility 0
	 * yields an empty label.
	 */
	private void initPublicGroupName() {
		StringBuilder groupIds = new StringBuilder();

		if(visibility == 2) {
			groupIds.append(getString(R.string.all_colleague));
		} else if(visibility == 1) {
			List<Group> groupJoin = mPresenter.getLocalJoinedGroup();
			for(Group entry : groupJoin) {
				if(entry.isSelected) {
					groupIds.append(entry.groupName);
					groupIds.append(",");
				}
			}
			if(groupIds.toString().endsWith(",")) {
				groupIds.deleteCharAt(groupIds.length() - 1);
			}
		}

		tvPublicGroup.setText(groupIds.toString());
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_task_project_visibility , menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if(id == R.id.menu_task_project_visibility_finish) {
			// Private discards any group picks, so the event carries an empty list and an empty
			// label.
			if(visibility == 0) {
				selectedGroup.clear();
				tvPublicGroup.setText("");
			} else {
				initPublicGroupName();
			}

			MDEventBus.getBus().post(new EventProjectOpenness(getGroupStr(mPresenter.getLocalJoinedGroup()), visibility, tvPublicGroup.getText().toString(), selectedGroup));
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Joins the ids of flagged groups with commas and trims the last comma, so ids g1, g2 and g3
	 * with g2 unflagged give "g1,g3"; a null or empty list, or one with nothing flagged, gives an
	 * empty string.
	 */
	private String getGroupStr(List<Group> allData) {
		if(allData == null || allData.size() == 0) {
			return "";
		} else {
			StringBuilder result = new StringBuilder();
			for(int i = 0; i < allData.size(); i++) {
				if(allData.get(i).isSelected) {
					result.append(allData.get(i).groupId);
					result.append(",");
				}
			}

			if(TextUtils.isEmpty(result.toString())) {
				return "";
			}

			if(",".equals(result.substring(result.length() - 1))) {
				result.deleteCharAt(result.length() - 1);
			}

			return result.toString();
		}
	}

	@Override
	public void showGroupDialog() {
		final View content = LayoutInflater.from(this).inflate(R.layout.dialog_schedule_share_to_trend_range, null);

		final RelativeLayout rlAll = (RelativeLayout) content.findViewById(R.id.rl_dialog_schedule_share_to_trend_range_all);
		final ImageView imgShareToAll = (ImageView) content.findViewById(R.id.img_dialog_schedule_share_to_trend_range_all);
		ListView lvGroup = (ListView) content.findViewById(R.id.lv_dialog_schedule_share_to_trend_range);

		lvGroup.setAdapter(groupAdapter);
		// Toggles the tapped group's flag and adds or removes its id in selectedGroup, checking
		// contains first so the list holds no duplicates.
		lvGroup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				boolean isSelected = mPresenter.getLocalJoinedGroup().get(position).isSelected;
				String groupId = mPresenter.getLocalJoinedGroup().get(position).groupId;

				if(isSelected) {
					mPresenter.getLocalJoinedGroup().get(position).isSelected = false;
					if(selectedGroup.contains(groupId)) {selectedGroup.remove(groupId);}
				} else {
					mPresenter.getLocalJoinedGroup().get(position).isSelected = true;
					if(!selectedGroup.contains(groupId)) {selectedGroup.add(groupId);}
				}

				groupAdapter.notifyDataSetChanged();

				// Unpicking the last group ticks the all-colleagues row again, and picking any
				// group unticks it.
				if(!projectDetail.isWithFriendProject()) {
					isSelectAll = selectedGroup.size() == 0;
					imgShareToAll.setVisibility(isSelectAll ? View.VISIBLE : View.INVISIBLE);
				}

			}
		});

		// Ticking the row clears every group flag and selectedGroup; unticking it leaves the group
		// picks as they are.
		RxViewUtil.clicks(rlAll).subscribe(new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				isSelectAll = !isSelectAll;
				imgShareToAll.setVisibility(isSelectAll ? View.VISIBLE : View.INVISIBLE);

				if(isSelectAll) {
					for(Group one : mPresenter.getLocalJoinedGroup()) {
						one.isSelected = false;
					}
					selectedGroup.clear();
					groupAdapter.notifyDataSetChanged();
				}
			}
		});

		// With-friend projects hide the all-colleagues row, so for them the confirm check always
		// requires at least one group.
		if(projectDetail.isWithFriendProject()) {
			rlAll.setVisibility(View.GONE);
		} else {
			rlAll.setVisibility(View.VISIBLE);
			imgShareToAll.setVisibility(isSelectAll ? View.VISIBLE : View.INVISIBLE);
		}

		// autoDismiss(false) lets onPositive keep the dialog open when its check fails; each
		// button closes the dialog itself.
		new MaterialDialog.Builder(this)
				.title(R.string.schedule_private_select_share_range)
				.customView(content, false)
				.positiveText(R.string.confirm)
				.negativeText(R.string.cancel)
				.autoDismiss(false)
				.callback(new MaterialDialog.ButtonCallback() {
					@Override
					public void onPositive(MaterialDialog dialog) {
						// Without all colleagues, confirming with no group flagged shows a toast
						// and returns, leaving the dialog open.
						if (!isSelectAll) {
							boolean isNothingSelected = groupAdapter.checkIfNothingSelected();

							if (isNothingSelected) {
								util().toastor().showToast(R.string.at_least_select_one);
								return;
							}
						}

						// Confirming always switches to public: 2 for all colleagues, 1 for chosen
						// groups, and the label is then rebuilt from the flags.
						if (isSelectAll) {
							visibility = 2;
						} else {
							visibility = 1;
						}

						rbPrivate.setChecked(false);
						rbPublic.setChecked(true);
						initPublicGroupName();

						dialog.dismiss();

					}

					@Override
					public void onNegative(MaterialDialog dialog) {
						dialog.cancel();
					}
				})
				.cancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialogInterface) {

					}
				})
				.show();

		groupAdapter.notifyDataSetChanged();
	}

	@Override
	protected IPresenter bindPresenter() {
		return mPresenter;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_project_openness;
	}

	@Override
	public ProjectDetail getProjectDetail() {
		return projectDetail;
	}

	@Override
	public List<String> getSelectedGroup() {
		return selectedGroup;
	}
}
