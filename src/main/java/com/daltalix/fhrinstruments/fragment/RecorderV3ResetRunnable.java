/*
 * Runnable whose run calls RecoderFragmentV3_.callSuperClearDisplay for the captured fragment, so
 * the clearing can be posted.
 */
package com.daltalix.fhrinstruments.fragment;

class RecorderV3ResetRunnable
    implements Runnable
{
    final RecoderFragmentV3_ fragment;

    RecorderV3ResetRunnable(RecoderFragmentV3_ recoderFragmentV3_)
    {
        fragment = recoderFragmentV3_;
    }

    @Override
    public void run()
    {
        RecoderFragmentV3_.callSuperClearDisplay(fragment);
    }
}
