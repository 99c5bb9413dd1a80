/*
 * Builds a default PregnantUserBookFirst, serializes it with getJson and logs the text; it asserts
 * nothing, so it fails only on an exception.
 */
package com.daltalix.fhrinstruments.test;

import android.test.AndroidTestCase;

import com.daltalix.fhrinstruments.bean.request.PregnantUserBookFirst;
import com.daltalix.fhrinstruments.tools.L;

public class MyTest extends AndroidTestCase {


    public void testCreateGson() throws Exception {
        PregnantUserBookFirst bookServer = new PregnantUserBookFirst();
        String temp = bookServer.getJson();
        L.d(temp);
    }
}
