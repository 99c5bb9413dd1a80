/*
 * Declares no fields or methods, so its instances differ only by their class.
 */
package com.daltalix.fhrinstruments.event;

public class DownloadFinishedEvent {
}
