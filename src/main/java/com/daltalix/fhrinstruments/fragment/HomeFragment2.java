/*
 * Empty AndroidAnnotations fragment that adds nothing to TopBaseFragment.
 */
package com.daltalix.fhrinstruments.fragment;

import com.daltalix.fhrinstruments.base.TopBaseFragment;

import org.androidannotations.annotations.EFragment;

@EFragment
public class HomeFragment2 extends TopBaseFragment{

}
