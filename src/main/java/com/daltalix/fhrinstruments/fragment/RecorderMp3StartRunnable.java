/*
 * Runnable whose run calls RecoderMp3Fragment_.callSuperResetThriftSession for the captured
 * fragment, so the reset can be posted.
 */
package com.daltalix.fhrinstruments.fragment;

class RecorderMp3StartRunnable
    implements Runnable
{
    final RecoderMp3Fragment_ fragment;

    RecorderMp3StartRunnable(RecoderMp3Fragment_ fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void run()
    {
        RecoderMp3Fragment_.callSuperResetThriftSession(fragment);
    }
}
