/*
 * Subclassing Gson's TypeToken captures Result<CommentProblem> as a generic type for
 * deserialization; the constructor only stores the DataService.
 */
package com.daltalix.fhrinstruments.service;

import com.google.gson.reflect.TypeToken;
import com.daltalix.fhrinstruments.bean.response.CommentProblem;
import com.daltalix.fhrinstruments.bean.response.Result;

class CommentProblemResultType extends TypeToken<Result<CommentProblem>> {
    final DataService service;

    CommentProblemResultType(DataService service) {
        this.service = service;
    }
}
