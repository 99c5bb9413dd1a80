package com.daltalix.fhrinstruments.monitor.activity;

/**
 * 无内容的place holder。
 */
class EmptyMonitorPlaceholder {
}
