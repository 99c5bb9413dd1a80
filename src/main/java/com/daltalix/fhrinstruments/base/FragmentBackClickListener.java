/*
 * Click handler that acts like the back key: it forwards the click to onBackPressed() of the
 * activity hosting the given fragment.
 */
package com.daltalix.fhrinstruments.base;

import android.view.View;

class FragmentBackClickListener implements View.OnClickListener {

    final TopBaseFragment fragment;
    
    FragmentBackClickListener(TopBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }

}
