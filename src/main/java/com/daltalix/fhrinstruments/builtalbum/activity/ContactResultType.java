/*
 * Captures Result<PregnantFourth> as a TypeToken subclass, so getType() gives Gson the full
 * generic type that erasure would drop from a plain class literal.
 */
package com.daltalix.fhrinstruments.builtalbum.activity;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.PregnantFourth;
import com.daltalix.fhrinstruments.bean.response.Result;

class ContactResultType extends TypeToken<Result<PregnantFourth>> {
	final BuiltAlbumContactActivity activity;
	ContactResultType(BuiltAlbumContactActivity activity) {
		super();
		this.activity = activity;
	}
}
