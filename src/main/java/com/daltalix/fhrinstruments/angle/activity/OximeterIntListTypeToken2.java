/*
 * A second Gson type token for ArrayList<Integer>, keeping the generic element type when the
 * oximeter chart parses integer lists.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class OximeterIntListTypeToken2 extends TypeToken<ArrayList<Integer>> {
  final OximeterChartActivity activity;

  OximeterIntListTypeToken2(OximeterChartActivity activity) {
    this.activity = activity;
  }
}
