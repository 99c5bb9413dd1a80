package com.daltalix.fhrinstruments.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.FetalRecord;

import java.util.ArrayList;

/**
 * Gson TypeToken subclass that captures ArrayList<FetalRecord>, so getType() keeps the element
 * type when a list is parsed.
 */
class PlayRecorderRecordListType extends TypeToken<ArrayList<FetalRecord>> {
	final PlayRecorderWavActivity activity;
	PlayRecorderRecordListType(final PlayRecorderWavActivity activity) {
		super();
		this.activity = activity;
	}

}
