/*
 * Subclassing Gson's TypeToken captures Result<BuildAlbumInfo> as a generic type for
 * deserialization; the constructor only stores the DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.BuildAlbumInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class BuildAlbumResultTypeB extends TypeToken<Result<BuildAlbumInfo>> {
    final DataService service;

    BuildAlbumResultTypeB(DataService service) {
        this.service = service;
    }
}
