/*
 * Subclassing Gson's TypeToken captures Result<BuildAlbumStatusInfo> as a full generic type for
 * deserialization; the constructor only stores the given DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.BuildAlbumStatusInfo;
import com.daltalix.fhrinstruments.bean.response.Result;

class BuildAlbumStatusResultType extends TypeToken<Result<BuildAlbumStatusInfo>> {
    final DataService service;

    BuildAlbumStatusResultType(DataService service) {
        this.service = service;
    }
}
