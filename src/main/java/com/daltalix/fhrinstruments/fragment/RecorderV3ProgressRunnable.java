/*
 * Runnable that captures an int at construction and, when run, hands it with the fragment to
 * RecoderFragmentV3_.callSuperShowResult.
 */
package com.daltalix.fhrinstruments.fragment;

class RecorderV3ProgressRunnable
    implements Runnable
{
    final int index;
    final RecoderFragmentV3_ fragment;

    RecorderV3ProgressRunnable(RecoderFragmentV3_ recoderFragmentV3_, int value)
    {
        fragment = recoderFragmentV3_;
        index = value;
    }

    @Override
    public void run()
    {
        RecoderFragmentV3_.callSuperShowResult(fragment, index);
    }
}
