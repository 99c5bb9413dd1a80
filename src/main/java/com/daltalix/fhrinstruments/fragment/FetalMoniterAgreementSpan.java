/*
 * Clickable span in the agreement text: tapping it opens ZXBookActivity_, and it is drawn
 * underlined in the highlight_clickable_text color.
 */
package com.daltalix.fhrinstruments.fragment;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.daltalix.fhrinstruments.R;
import com.daltalix.fhrinstruments.RemoteMonitor.activity.ZXBookActivity_;

class FetalMoniterAgreementSpan extends ClickableSpan {
    final FetalMoniterTip3Fragment fragment;

    /* package-private */ FetalMoniterAgreementSpan(FetalMoniterTip3Fragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View view) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), ZXBookActivity_.class));
    }

    public void updateDrawState(TextPaint paint) {
        // The superclass applies the default link color first, which the next line overrides.
        super.updateDrawState(paint);
        paint.setColor(this.fragment.getResources().getColor(R.color.highlight_clickable_text));
        paint.setUnderlineText(true);
    }
}
