/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.daltalix.fhrinstruments.music.activity;

class UnusedPlaceholder {
}
