/*
 * List adapter for the mom-plan screen, which has two modes. With tag 0 it lists the week's tasks
 * (led by a fixed heading entry), then diary entries, then a final "see all" row. With tag 1 it
 * lists diary entries only, each bound with its predecessor. Row index math relies on task always
 * coming before diary: position p maps to task[p] while p < task.size(), and to diary[p -
 * task.size()] after that. updata loads both lists from a MomPlan; updata2, delSuccess and
 * getDiaryAtPosition work on diary indexes, not row positions.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.daltalix.fhrinstruments.bean.response.DiaryInfo;
import com.daltalix.fhrinstruments.bean.MomPlan;
import com.daltalix.fhrinstruments.bean.TaskInfo;
import com.daltalix.fhrinstruments.clazz.activity.SeeAllDiaryActivity_;
import com.daltalix.fhrinstruments.tools.L;
import com.daltalix.fhrinstruments.widget.ItemMomDiary;
import com.daltalix.fhrinstruments.widget.ItemMomDiary_;
import com.daltalix.fhrinstruments.widget.ItemMomTask;
import com.daltalix.fhrinstruments.widget.ItemMomTask_;
import com.daltalix.fhrinstruments.widget.ItemMomplanSeeall;
import com.daltalix.fhrinstruments.widget.ItemMomplanSeeall_;

import java.util.ArrayList;
import java.util.List;

public class BabyMomPlanAdapter extends BaseAdapter {
	private Context context;
	private View.OnClickListener taskFinishClick, deleteClick, shareClick;

	private List<MomPlan> momPlans;
	private List<TaskInfo> task;
	private List<DiaryInfo> diary;
	/**
	 * Fixed leading task entry with id "-1", prepended by updata whenever real tasks exist, so
	 * task is either empty or holds this entry plus at least one task.
	 */
	private TaskInfo taskTop = new TaskInfo("-1", "本周任务", true);
	/**
	 * 1 selects diary-only mode; any other value selects the task, diary and see-all layout.
	 */
	private int tag;

	public BabyMomPlanAdapter(Context context, List<MomPlan> momPlans, int tag,
			View.OnClickListener clickTaskFinish,
			View.OnClickListener clickDelete, View.OnClickListener clickShare) {
		this.context = context;
		this.tag = tag;
		this.momPlans = momPlans;
		this.taskFinishClick = clickTaskFinish;
		this.deleteClick = clickDelete;
		this.shareClick = clickShare;
		if (this.momPlans == null) {
			this.momPlans = new ArrayList<MomPlan>();
		}
		task = new ArrayList<TaskInfo>();
		diary = new ArrayList<DiaryInfo>();
	}

	@Override
	public int getCount() {
		if (tag == 1) {
			return diary.size();

		} else {
			// Sizes are never negative, so this gives diary+1 when task holds at most one entry
			// and task+diary+1 otherwise. For example, a heading plus 3 tasks and 2 diaries gives
			// 7 rows; the extra row is the see-all row.
			return (diary.size() < 0 || task.size() <= 1) ? diary.size() < 0 ? task
					.size() : diary.size() + 1 : task.size() + diary.size() + 1;
		}
	}

	@Override
	public Object getItem(int position) {
		if (task.size() > 0 && position < task.size()) {
			return task.get(position);
		} else if (diary.size() > 0 && position >= task.size()) {
			return diary.get(position - task.size());
		} else {
			// The see-all position lies past both lists and gets a placeholder object.
			return new Object();
		}

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With no real tasks, every row is a diary row or the see-all row, even at positions below
		// task.size().
		if (task.size() <= 1 || position >= task.size()) {
			// 加载日记
			if (diary.size() > 0 && position >= task.size()
					&& position < task.size() + diary.size()) {
				L.d("=================V 2====================");
				ItemMomDiary itemMomDiary;
				// getViewTypeCount is not overridden, so all row classes share one recycle pool; a
				// convertView of the wrong class is replaced rather than cast.
				if (convertView == null || !(convertView instanceof ItemMomDiary)) {
					itemMomDiary = ItemMomDiary_.build(context);
					convertView = itemMomDiary;
				} else {
					itemMomDiary = (ItemMomDiary) convertView;
				}
				DiaryInfo diaryInfo = (DiaryInfo) getItem(position);
				DiaryInfo diaryInfoLast = null;
				if (tag == 1) {
					// In diary mode each entry is bound with the one before it. For example,
					// position 3 is compared with position 2; position 0 gets null.
					if (position >= 1) {
						diaryInfoLast = (DiaryInfo) getItem(position - 1);
					}
					itemMomDiary.bindWithPrevious(diaryInfo, diaryInfoLast, position
							- task.size());
				} else
					itemMomDiary.bind(diaryInfo, position - task.size());
				itemMomDiary.setDelClcik(deleteClick);
				itemMomDiary.setShareClcik(shareClick);
			} else if (diary.size() >= 0 && tag == 0) {
				// 查看全部日记
				L.d("=================V 3====================");
				// The see-all row is built fresh each time instead of being reused, and it opens
				// the full diary list.
				ItemMomplanSeeall itemMomplanSeeall = ItemMomplanSeeall_
						.build(context);
				convertView = itemMomplanSeeall;
				itemMomplanSeeall.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						context.startActivity(new Intent(context,
								SeeAllDiaryActivity_.class));

					}
				});
			}

		} else {
			// 加载任务
			L.d("=================V 1====================");
			ItemMomTask itemMomTask;
			if (convertView == null || !(convertView instanceof ItemMomTask)) {
				itemMomTask = ItemMomTask_.build(context);
				convertView = itemMomTask;
			} else {
				itemMomTask = (ItemMomTask) convertView;
			}
			// bindTask receives the row position and the task count including the heading entry,
			// so position 0 is the heading.
			itemMomTask.bindTask(getItem(position), position, task.size());
			itemMomTask.setMyOnClick(taskFinishClick);
		}
		return convertView;
	}

	// 更新任务
	public void updata(List<MomPlan> infos, TextView tv) {
		// Null or empty input leaves the lists unchanged and skips the refresh; only the first
		// MomPlan is read.
		if (infos != null && infos.size() > 0) {
			task.clear();
			diary.clear();
			if (infos.get(0) != null) {
				if (infos.get(0).pregnantTaskList.isEmpty()
						&& infos.get(0).voPregnantPlan.isEmpty()) {

				} else {
					if (!infos.get(0).pregnantTaskList.isEmpty()) {
						task.add(taskTop);
						task.addAll(infos.get(0).pregnantTaskList);
					}
					// diary now refers to the plan's own voPregnantPlan list, so updata2 and
					// delSuccess change that list as well.
					diary = infos.get(0).voPregnantPlan;

				}
			}
			// The passed view is shown only when there are tasks but no diary entries; otherwise
			// it is hidden.
			if (diary != null && diary.size() <= 0 && task != null
					&& task.size() > 0) {
				tv.setVisibility(View.VISIBLE);
			} else {
				tv.setVisibility(View.GONE);
			}

			notifyDataSetChanged();
		}

	}

	// 更新日记
	public void updata2(List<DiaryInfo> infos, boolean b) {
		// b true replaces the diary entries; false appends them after the existing ones.
		if (b) {
			diary.clear();
		}
		diary.addAll(infos);

		notifyDataSetChanged();
	}

	public void delSuccess(int location) {
		// location is a diary index. In task mode, a row position must first be reduced by
		// task.size().
		diary.remove(location);
		L.d("diary---------->" + diary.size());
		notifyDataSetChanged();
	}

	public DiaryInfo getDiaryAtPosition(int position) {
		return diary.get(position);

	}
}
