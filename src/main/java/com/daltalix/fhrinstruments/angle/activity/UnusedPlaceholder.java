/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.daltalix.fhrinstruments.angle.activity;

class UnusedPlaceholder {
}
