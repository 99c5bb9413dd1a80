package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.daltalix.fhrinstruments.MyApp_;
import com.daltalix.fhrinstruments.bean.response.DestationCatalogue;

class DestationCatalogueItemClickListener implements AdapterView.OnItemClickListener {
    final DestationCatalogueFragment fragment;

    DestationCatalogueItemClickListener(DestationCatalogueFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes catalogues directly, so it must match the adapter order, with no
        // header rows.
        DestationCatalogue catalogue = this.fragment.catalogues.get(position);
        // A null URL shows a cannot-load toast. An empty URL matches neither branch and does
        // nothing.
        if (catalogue.video_url == null) {
            MyApp_.getInstance().showToast("视频内容加载不了");
        } else if (!TextUtils.isEmpty(catalogue.video_url)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(Uri.parse(catalogue.video_url), "video/*");
            this.fragment.startActivity(intent);
        }

    }
}
