/*
 * Shows the signed-in user's examination reports, grouped by type in an always-expanded list,
 * above a horizontal one-row strip of report types. initViews sets the title and list listeners,
 * shows a loading view and requests the types. onResume requests the records. Responses come back
 * through onResult, because isNeedEventBus returns true, and are dispatched on result.method.
 * Deletion uses selectedGroup and selectedChild: onPositiveButtonClicked sends the delete for that
 * record, and a successful delete result removes the same position from the adapter.
 */
package com.daltalix.fhrinstruments.hospital.activity;

import com.daltalix.fhrinstruments.R;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.adapter.ElectronicRecordAdapter;
import com.daltalix.fhrinstruments.base.ErrorFragmentActivity;
import com.daltalix.fhrinstruments.bean.response.EletronicTypeList;
import com.daltalix.fhrinstruments.bean.response.NationInfo;
import com.daltalix.fhrinstruments.bean.response.Result;
import com.daltalix.fhrinstruments.service.ApiService;
import com.daltalix.fhrinstruments.util.Logger;
import com.daltalix.fhrinstruments.widget.ErrorType;

import eu.inmite.android.lib.dialogs.ISimpleDialogListener;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity
public class EletronicActivity extends ErrorFragmentActivity
  implements ISimpleDialogListener
{

  @Bean
  ApiService eletronicService;

  @ViewById
  ExpandableListView expandableList;

  @ViewById
  LinearLayout typeContainer;
  ElectronicRecordAdapter adapter;
  protected DialogFragment dialog;

  @ViewById
  FrameLayout container6;
  /**
   * Group and child position of the record a delete acts on; a child of -1 stops the delete result
   * from removing anything.
   */
  int selectedGroup;
  int selectedChild;

  @ViewById
  HorizontalScrollView typeScroll;

  @ViewById
  GridView typeGrid;
  List<NationInfo> typeList = new ArrayList<>();

  @AfterViews
  void initViews()
  {
    setupTitle();

    setupListeners();
    addLoadingView();
    loadTypes();
  }

  @Click
  void onAddClicked()
  {
  }

  private void setupTitle()
  {
    setBackgroundColorRes(R.color.white_color);
    setTopTitle("检查报告");
    setBackOn();
  }

  private void setupListeners()
  {
    this.expandableList.setOnChildClickListener(new EletronicChildClickListener(this));

    this.expandableList.setOnItemLongClickListener(new EletronicItemLongClickListener(this));

    this.expandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener()
    {
      @Override
      public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
      {
        // Toggles the group by hand and returns true, so the default handler does not toggle it a
        // second time.
        if (!parent.isGroupExpanded(groupPosition)) {
          parent.expandGroup(groupPosition);
        }
        else {
          parent.collapseGroup(groupPosition);
        }

        return true;
      }
    });
  }

  public void loadRecords()
  {
    // The response arrives in onResult under "eletronic_geteletronichomepage".
    this.eletronicService.getEletronicHomepage(MyApp_.getInstance().getUserInfo().id);
  }

  @Override
  protected void onResume()
  {
    super.onResume();
    // Runs on every resume, so the list is rebuilt after returning from another screen.
    loadRecords();
  }

  @Override
  public void onResult(Result<?> result)
  {
    // Any result whose msg is not 1 is ignored for every method.
    if (result.msg != 1) {
      return;
    }

    if ("user_eletronic_deleteEletronic".equals(result.method)) {
      // Updates the adapter in place instead of reloading the records.
      if (this.selectedChild != -1)
        this.adapter.removeRecord(this.selectedGroup, this.selectedChild);
    }
    else if ("eletronic.getType".equals(result.method)) {
      ArrayList<NationInfo> infos = (ArrayList<NationInfo>) result.data;
      this.typeList.clear();
      this.typeList.addAll(infos);

      // Each type cell takes a quarter of the screen width; the grid scrolls horizontally
      DisplayMetrics dm = new DisplayMetrics();
      getWindowManager().getDefaultDisplay().getMetrics(dm);
      // For example, a 1080 px wide screen gives 270 px cells; 5 types give a 1350 px grid, wider
      // than the screen, so typeScroll scrolls it. The -2 is WRAP_CONTENT for the height.
      int itemWidth = dm.widthPixels / 4;
      int gridWidth = itemWidth * infos.size();

      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        gridWidth, -2);
      this.typeGrid.setLayoutParams(params);
      this.typeGrid.setColumnWidth(itemWidth);
      this.typeGrid.setHorizontalSpacing(0);
      this.typeGrid.setStretchMode(GridView.NO_STRETCH);
      // One column per type keeps all types in a single row.
      this.typeGrid.setNumColumns(infos.size());

      // This local adapter shadows the field adapter, which holds the record list.
      NationListAdapter adapter = new NationListAdapter(this);
      this.typeGrid.setAdapter(adapter);
    } else if ("eletronic_geteletronichomepage".equals(result.method)) {
      // The no-data view is shown, but the empty adapter is still installed below.
      if (result.data.isEmpty()) {
        showErrorView(ErrorType.NoData);
      }
      this.adapter = new ElectronicRecordAdapter(this, (List<EletronicTypeList>) result.data);
      this.expandableList.setAdapter(this.adapter);

      // Expands every group so all records are visible without tapping.
      for (int i = 0; i < this.adapter.getGroupCount(); i++)
        this.expandableList.expandGroup(i);
    }
  }

  @Override
  public boolean isNeedEventBus()
  {
    return true;
  }

  @Override
  public boolean isNeedInPut()
  {
    return false;
  }

  @Override
  public void onPositiveButtonClicked(int requestCode)
  {
    // Requires adapter to be set and selectedGroup/selectedChild to be valid positions; otherwise
    // these lookups throw.
    Logger.error("getGroupCount = " + this.adapter.getGroupCount() + "   getChildCount= " + 
      this.adapter.getTypeGroup(this.selectedGroup).recordList.size());
    Logger.error("groupPosition= " + this.selectedGroup + "   childPosition= " + 
      this.selectedChild);
    // The record id is read from the adapter at the selected positions; success comes back as
    // "user_eletronic_deleteEletronic".
    deleteRecord(this.adapter.getTypeGroup(this.selectedGroup).recordList.get(this.selectedChild).id);
    this.dialog.dismiss();
  }

  private void deleteRecord(int id)
  {
    this.eletronicService.deleteEletronic(id);
  }

  private void loadTypes()
  {
    this.eletronicService.getEletronicTypes();
  }

  @Override
  public void onNegativeButtonClicked(int requestCode)
  {
  }

  @Override
  public void onNeutralButtonClicked(int requestCode) {
    this.dialog.dismiss();
  }

  @Override
  public void reloadData()
  {
    // Retry from the error view reloads only the records, not the types.
    loadRecords();
  }

  @Override
  public ViewGroup getContainer()
  {
    // Container in which the base class places the loading and error views.
    return this.container6;
  }
}
