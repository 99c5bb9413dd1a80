/*
 * Runnable whose run calls RecoderFragmentV3_.callSuperSyncThrift for the captured fragment, so
 * the sync can be posted.
 */
package com.daltalix.fhrinstruments.fragment;

class RecorderV3RefreshRunnable
    implements Runnable
{
    final RecoderFragmentV3_ fragment;

    RecorderV3RefreshRunnable(RecoderFragmentV3_ recoderfragmentv3_)
    {
        fragment = recoderfragmentv3_;
    }

    @Override
    public void run()
    {
        RecoderFragmentV3_.callSuperSyncThrift(fragment);
    }
}
