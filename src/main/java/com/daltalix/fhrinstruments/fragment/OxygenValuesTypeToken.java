/*
 * Gson TypeToken subclass carrying ArrayList<Integer>, so the loader parses its first file into
 * Integer lists.
 */
package com.daltalix.fhrinstruments.fragment;

import java.util.ArrayList;

class OxygenValuesTypeToken extends com.google.gson.reflect.TypeToken<ArrayList<Integer>> {
    final OximeterDataLoader owner;

    OxygenValuesTypeToken(OximeterDataLoader oximeterDataLoader) {
        super();
        owner = oximeterDataLoader;
    }
}
