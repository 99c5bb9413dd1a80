/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.daltalix.fhrinstruments.adapter;

class Placeholder {
}
