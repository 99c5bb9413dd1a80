/*
 * Gson type token for List<MusicInfo>, used when saveMusicInfo parses the saved list.
 */
package com.daltalix.fhrinstruments.util;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.music.bean.MusicInfo;

import java.util.List;

final class MusicListSaveType extends TypeToken<List<MusicInfo>> {}
