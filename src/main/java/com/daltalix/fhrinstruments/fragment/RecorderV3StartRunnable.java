/*
 * Runnable whose run calls RecoderFragmentV3_.updateUi for the captured fragment, so the update
 * can be posted.
 */
package com.daltalix.fhrinstruments.fragment;

class RecorderV3StartRunnable
    implements Runnable
{
    final RecoderFragmentV3_ fragment;

    RecorderV3StartRunnable(RecoderFragmentV3_ recoderFragmentV3_)
    {
        fragment = recoderFragmentV3_;
    }

    @Override
    public void run()
    {
        RecoderFragmentV3_.updateUi(fragment);
    }
}
