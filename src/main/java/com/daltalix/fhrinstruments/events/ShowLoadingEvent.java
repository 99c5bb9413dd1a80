/*
 * Declares no constructor, so only a default one calling NamedKey's no-argument constructor
 * exists.
 */
package com.daltalix.fhrinstruments.events;

import com.daltalix.fhrinstruments.model.NamedKey;

public class ShowLoadingEvent extends NamedKey {
}
