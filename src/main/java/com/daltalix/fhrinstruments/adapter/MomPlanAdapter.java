/*
 * Drives the pregnancy plan list in two modes: mode 1 shows diaries only, while mode 0 shows a
 * week-task block, then the diaries, then a closing row that opens all diaries. Tasks and diaries
 * are kept in two lists, and each adapter position maps onto them in order: tasks first, then
 * diaries, then the see-all row. loadPlans fills both lists from the first plan, and appendDiaries
 * and removeDiary change the diary list; each ends with a redraw. A row of one kind is reused only
 * when the offered view has that kind's type.
 */
package com.daltalix.fhrinstruments.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltalix.fhrinstruments.bean.response.DiaryInfo;
import com.daltalix.fhrinstruments.bean.response.MomPlan;
import com.daltalix.fhrinstruments.bean.response.TaskInfo;
import com.daltalix.fhrinstruments.widget.ItemMomDiary;
import com.daltalix.fhrinstruments.widget.ItemMomDiary_;
import com.daltalix.fhrinstruments.widget.ItemMomTask;
import com.daltalix.fhrinstruments.widget.ItemMomTask_;
import com.daltalix.fhrinstruments.widget.ItemMomplanSeeall;
import com.daltalix.fhrinstruments.widget.ItemMomplanSeeall_;

import java.util.ArrayList;
import java.util.List;

public class MomPlanAdapter extends BaseAdapter{
    Context context;
    private int mode;
    private List<MomPlan> plans;
    private List<TaskInfo> tasks;
    private List<DiaryInfo> diaries;
    private View.OnClickListener taskClickListener;
    private View.OnClickListener diaryDeleteListener;
    private View.OnClickListener diaryShareListener;
    /**
     * This header entry goes at index 0 of tasks whenever the loaded plan has tasks, so
     * tasks.size() counts the header too.
     */
    private TaskInfo weekTaskHeader=new TaskInfo("-1","本周任务",true);

    public MomPlanAdapter(Context context, List<MomPlan> plans, int mode , View.OnClickListener taskClickListener , View.OnClickListener diaryDeleteListener , View.OnClickListener diaryShareListener){
        this.context = context;
        this.mode = mode;
        this.plans =plans;
        this.taskClickListener = taskClickListener;
        this.diaryDeleteListener = diaryDeleteListener;
        this.diaryShareListener = diaryShareListener;
        if(this.plans ==null){
            this.plans = new ArrayList<MomPlan>();
        }
        // Both lists start empty, so before loadPlans a mode 0 list holds only the see-all row.
        tasks =new ArrayList<TaskInfo>();
        diaries = new ArrayList<DiaryInfo>();
    }

    @Override
    public int getCount() {
        // Mode 1 counts diaries alone. Otherwise, when tasks holds the header and at least one
        // task, the count is tasks plus diaries plus one see-all row; if not, it is diaries plus
        // one. For example, a header, 2 tasks and 4 diaries give 3+4+1 = 8 rows.
        if(mode == 1){//只加载日记
            return diaries.size();
        }else{
            // 首页需要加载日记，如果有任务，加上本周任务
            return diaries.size()>=0? (tasks.size()>1? tasks.size()+diaries.size()+1 :
                    (diaries.size()+ 1)) : tasks.size();//加上本周任务 头部
        }
    }

    @Override
    public Object getItem(int position) {
        // Positions below tasks.size() are task rows, with 0 as the header; later positions map to
        // diaries by subtracting tasks.size(), so with 3 task entries position 5 is diary 2. Past
        // both lists a plain Object is returned, as for the see-all row.
        if(tasks.size()>0 && position<tasks.size()){
            return tasks.get(position);
        }else if(diaries.size()>0 && position>= tasks.size()){
            return diaries.get(position - tasks.size());//有任务的话减去本周任务的位置
        }else{
            return new Object();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Task rows are drawn only when tasks holds the header plus at least one task; each row
        // gets its index and the task count, header included.
        if(tasks.size()>1 && position<tasks.size()){
            //本周有任务
            ItemMomTask itemMomTask;
            // A recycled view of another row kind is replaced instead of cast, since task, diary
            // and see-all rows share one list.
            if (convertView == null || (!(convertView instanceof ItemMomTask))) {
                itemMomTask= ItemMomTask_.build(context);
                convertView=itemMomTask;
            }else{
                itemMomTask = (ItemMomTask) convertView;
            }
            itemMomTask.bindTask(getItem(position),position,tasks.size());
            itemMomTask.setMyOnClick(taskClickListener);
            return itemMomTask;
        }else if(diaries.size()>0 && position >= tasks.size() && position < tasks.size() + diaries.size()){
            //本周无任务 需减去本周头部的位置  或者 本周有任务 判断日记的位置
            ItemMomDiary itemMomDiary;
            if (convertView == null || (!(convertView instanceof ItemMomDiary))) {
                itemMomDiary = ItemMomDiary_.build(context);
                convertView=itemMomDiary;
            }else{
                itemMomDiary = (ItemMomDiary) convertView;
            }

            DiaryInfo currentDiary = (DiaryInfo) getItem(position);
            // Only mode 1 looks up the previous diary, and only from position 1 on; the first row
            // gets null.
            DiaryInfo previousDiary = mode==1 && position>=1 ?
                    (DiaryInfo) getItem(position-1) : null;
            if(mode == 1){
                // The diary index passed is the adapter position minus the task rows; for example,
                // position 4 with 3 task entries is diary 1.
                itemMomDiary.bindWithPrevious(currentDiary, previousDiary, position - tasks.size());
            }else{
                itemMomDiary.bind(currentDiary, position - tasks.size());
            }

            itemMomDiary.setDelClcik(diaryDeleteListener);
            itemMomDiary.setShareClcik(diaryShareListener);
            return itemMomDiary;
        }else if(diaries.size()>= 0 && mode == 0){
            // 查看全部日记
            ItemMomplanSeeall itemMomPlansSeeall = ItemMomplanSeeall_.build(context);
            // The see-all row is built new on each call and never recycled; its listener opens the
            // full diary screen.
            itemMomPlansSeeall.setOnClickListener(new SeeAllDiaryClickListener(this));
            return itemMomPlansSeeall;
        }
        // Reached only for positions that no branch covers; the offered view is returned
        // unchanged.
        return convertView;
    }

    /**
     * 设置任务数据
     */
    public void loadPlans(List<MomPlan> newPlans){
        // A null or empty list leaves the current tasks and diaries untouched.
        if (newPlans != null && newPlans.size()>0) {
            tasks.clear();
            diaries.clear();

            // Only the first plan is read; if it is null or has neither tasks nor diaries, both
            // lists stay cleared.
            if(newPlans.get(0)!=null && (!newPlans.get(0).pregnantTaskList.isEmpty() || !newPlans.get(0).voPregnantPlan.isEmpty())){//任务 或者 日记不为空
                if(!newPlans.get(0).pregnantTaskList.isEmpty()) {
                    // The header goes in first, so tasks.size() exceeds 1 exactly when real tasks
                    // exist.
                    tasks.add(weekTaskHeader);
                    tasks.addAll(newPlans.get(0).pregnantTaskList);
                }
                // diaries now refers to the plan's own list, not a copy, so later appendDiaries
                // and removeDiary calls change that list as well.
                diaries = newPlans.get(0).voPregnantPlan;
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 追加日记数据
     * @param newList 是否清空原有数据
     */
    public void appendDiaries(List<DiaryInfo> newDiaries , boolean newList){
        // With newList true the new diaries replace the old ones; with false they are appended, as
        // for paging.
        if(newList){
            diaries.clear();
        }
        diaries.addAll(newDiaries);
        notifyDataSetChanged();
    }

    /**
     * 删除日记 更新ui
     */
    public void removeDiary(int postion){
        // The index is into the diary list, not the adapter position; in mode 0 with task rows,
        // subtract tasks.size() first.
        diaries.remove(postion);
        notifyDataSetChanged();
    }

    /**
     * Takes the same diary-list index as removeDiary.
     */
    public DiaryInfo getDiary(int position){
        return diaries.get(position);
    }

}
