/*
 * Runnable that captures an int at construction and, when run, hands it with the fragment to
 * RecoderMp3Fragment_.callSuperOnResultReceived.
 */
package com.daltalix.fhrinstruments.fragment;

class RecorderMp3ProgressRunnable
    implements Runnable
{
    final int index;
    final RecoderMp3Fragment_ fragment;

    RecorderMp3ProgressRunnable(RecoderMp3Fragment_ fragment, int value)
    {
        this.fragment = fragment;
        index = value;
    }

    @Override
    public void run()
    {
        RecoderMp3Fragment_.callSuperOnResultReceived(fragment, index);
    }
}
