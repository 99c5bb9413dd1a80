/*
 * Gson type token that captures ArrayList<Integer>, so a JSON array can be deserialised into a
 * typed integer list for the oximeter chart.
 */
package com.daltalix.fhrinstruments.angle.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class OximeterIntListTypeToken extends TypeToken<ArrayList<Integer>> {
  final OximeterChartActivity activity;

  OximeterIntListTypeToken(OximeterChartActivity activity) {
    this.activity = activity;
  }
}
