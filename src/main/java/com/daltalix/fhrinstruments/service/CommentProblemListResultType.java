/*
 * Subclassing Gson's TypeToken captures Result<CommentProblemList> as a full generic type for
 * deserialization; the constructor only stores the given DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.CommentProblemList;
import com.daltalix.fhrinstruments.bean.response.Result;

class CommentProblemListResultType extends TypeToken<Result<CommentProblemList>> {
    final DataService service;

    CommentProblemListResultType(DataService service) {
        this.service = service;
    }
}
