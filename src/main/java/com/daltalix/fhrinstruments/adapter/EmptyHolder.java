/*
 * Declares an empty package-private holder class that has no members.
 */
package com.daltalix.fhrinstruments.adapter;

class EmptyHolder {
}
