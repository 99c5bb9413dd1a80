package com.daltalix.fhrinstruments.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson TypeToken subclass that captures ArrayList<Integer>, so its generic type survives for
 * parsing.
 */
class PlayRecorderIntListType extends TypeToken<ArrayList<Integer>> {
	final PlayRecorderWavActivity activity;
	PlayRecorderIntListType(final PlayRecorderWavActivity activity) {
		super();
		this.activity = activity;
	}

}
