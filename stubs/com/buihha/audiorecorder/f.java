// Stand-in for com.buihha.audiorecorder.f (the obfuscated audio recorder library, not served): receives each buffer
// read, as little-endian 16-bit PCM bytes, for streaming.
package com.buihha.audiorecorder;

import java.nio.ByteBuffer;

public interface f {
	void a(ByteBuffer buffer);
}
