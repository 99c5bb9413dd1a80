/*
 * Binder that keeps the UpLoadHeartRateService it was built with in a package-visible field and
 * has no accessor method.
 */
package com.daltalix.fhrinstruments.service;

import android.os.Binder;

public class UploadHeartRateBinder extends Binder
{
  final UpLoadHeartRateService service;

  public UploadHeartRateBinder(UpLoadHeartRateService upLoadHeartRateService)
  {
    this.service = upLoadHeartRateService;
  }


}
