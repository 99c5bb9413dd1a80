/*
 * Binder that gives its holder direct access, via getService, to the RealtimeService supplied at
 * construction.
 */
package com.daltalix.fhrinstruments.service;

import android.os.Binder;

public class RealtimeBinder
  extends Binder
{
  final RealtimeService service;

  public RealtimeBinder(RealtimeService service)
  {
    this.service = service;
  }

  public RealtimeService getService()
  {
    return this.service;
  }


}
