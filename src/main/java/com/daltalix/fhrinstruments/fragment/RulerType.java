/*
 * Plain enum of three constants with no fields or behaviour.
 */
package com.daltalix.fhrinstruments.fragment;

public enum RulerType {
    RULER_SG, RULER_PH, NOTRULER
}
