/*
 * Runnable whose run calls RecoderMp3Fragment_.callSuperOnTick for the captured fragment, so that
 * call can be scheduled elsewhere.
 */
package com.daltalix.fhrinstruments.fragment;

class RecorderMp3ResetRunnable
    implements Runnable
{
    final RecoderMp3Fragment_ fragment;

    RecorderMp3ResetRunnable(RecoderMp3Fragment_ fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        RecoderMp3Fragment_.callSuperOnTick(fragment);
    }
}
