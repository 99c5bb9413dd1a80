/*
 * Captures Result<PregnantThrid> as a TypeToken subclass, so getType() gives Gson the full generic
 * type that erasure would drop.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.PregnantThrid;
import com.daltalix.fhrinstruments.bean.response.Result;

class PregnantThirdResultType extends TypeToken<Result<PregnantThrid>> {
	final BuiltAlbumCensusActivity activity;
	PregnantThirdResultType(BuiltAlbumCensusActivity activity) {
		super();
		this.activity = activity;
	}
}
