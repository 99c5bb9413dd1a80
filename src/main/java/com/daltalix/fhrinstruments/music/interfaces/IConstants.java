/*
 * Shared keys and codes for the media player: the service and broadcast names, extra keys,
 * playback state codes and play modes.
 */
package com.daltalix.fhrinstruments.music.interfaces;

public interface IConstants {
	String SERVICE_NAME = "com.daltalix.fhrinstruments.music.service.MediaService";
	String BROADCAST_NAME = "com.daltalix.fhrinstruments.music.broadcast";

	String PLAY_STATE_NAME = "PLAY_STATE_NAME";
	String PLAY_MUSIC_INDEX = "PLAY_MUSIC_INDEX";

	int MPS_INVALID = 0;
	int MPS_PREPARE = 1;
	int MPS_PLAYING = 2;
	int MPS_PAUSE = 3;
	int MPS_ERROR = 4;
	/**
	 * MPS_NOFILE is the only negative state code.
	 */
	int MPS_NOFILE = -1;

	int MPM_LIST_LOOP_PLAY = 0;
	int MPM_SINGLE_LOOP_PLAY = 3;
}
