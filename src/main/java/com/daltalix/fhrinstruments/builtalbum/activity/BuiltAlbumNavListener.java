/*
 * Opens one of the album's form screens when clicked. The index fixed at construction picks
 * BuiltAlbumBaseInformationActivity_ for 0, HusbandBaseInformationActivity_ for 1 and
 * FirstCheckBaseInformationActivity_ for 2.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import android.content.Intent;
import android.view.View;

class BuiltAlbumNavListener implements View.OnClickListener {
    final BuiltAlbumActivity activity;
    public int index;
   public BuiltAlbumNavListener(BuiltAlbumActivity activity,int index) {
       this.activity = activity;
       this.index = index;
   }
    @Override
    public void onClick(View v) {
        // Any other index falls to default, and the click does nothing; index is public, so it can
        // be changed after construction.
        switch(index){
            case 0:
               //建册基本信息
                activity.startActivity(new Intent(activity, BuiltAlbumBaseInformationActivity_.class));
                break;
            case 1:
                //丈夫基本信息
                activity.startActivity(new Intent(activity, HusbandBaseInformationActivity_.class));
                break;
            case 2:
                //第一次检查时的信息
                activity.startActivity(new Intent(activity, FirstCheckBaseInformationActivity_.class));
                break;
            default:
                break;


        }
    }
}
