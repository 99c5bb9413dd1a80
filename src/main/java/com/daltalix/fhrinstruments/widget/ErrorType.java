package com.daltalix.fhrinstruments.widget;

/**
 * What ErrorView shows: the network-failure page or the empty-data page.
 */
public enum ErrorType {
    NoData,
    NetWork
}
