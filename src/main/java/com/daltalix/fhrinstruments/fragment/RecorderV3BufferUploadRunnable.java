/*
 * Runnable that captures a ByteBuffer with the V3 fragment and, when run, passes both to
 * RecoderFragmentV3_.callSuperSendBuffer, so the send can be posted elsewhere.
 */
package com.daltalix.fhrinstruments.fragment;

import java.nio.ByteBuffer;

class RecorderV3BufferUploadRunnable
    implements Runnable
{
    final ByteBuffer buffer;
    final RecoderFragmentV3_ fragment;

    RecorderV3BufferUploadRunnable(RecoderFragmentV3_ recoderFragmentV3_, ByteBuffer buffer)
    {
        fragment = recoderFragmentV3_;
        this.buffer = buffer;
    }

    @Override
    public void run()
    {
        RecoderFragmentV3_.callSuperSendBuffer(fragment, buffer);
    }
}
