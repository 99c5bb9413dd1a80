/*
 * Binder that returns, through getService, the ThriftSerVice it was constructed with, giving its
 * holder direct access.
 */
package com.daltalix.fhrinstruments.service;

import android.os.Binder;

public class ThriftBinder extends Binder
{

  final ThriftSerVice service;

  public ThriftBinder(ThriftSerVice thriftSerVice)
  {
    this.service = thriftSerVice;
  }

  public ThriftSerVice getService()
  {
    return this.service;
  }

}
