/*
 * Gson type token for List<MusicInfo>, used when removeMusicInfo parses the saved list.
 */
package com.daltalix.fhrinstruments.util;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;

import java.util.List;

final class MusicListDeleteType extends TypeToken<List<MusicInfo>> {}
