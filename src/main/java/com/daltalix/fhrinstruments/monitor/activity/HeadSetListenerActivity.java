/*
 * Abstract FragmentBaseActivity subclass that adds no members of its own.
 */
package com.daltalix.fhrinstruments.monitor.activity;

import com.daltalix.fhrinstruments.base.FragmentBaseActivity;

public abstract class HeadSetListenerActivity extends FragmentBaseActivity {

}
