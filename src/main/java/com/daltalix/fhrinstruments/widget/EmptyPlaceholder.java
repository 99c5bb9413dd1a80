/*
 * Package-private class with no fields and no behavior beyond its constructor.
 */
package com.daltalix.fhrinstruments.widget;

class EmptyPlaceholder {
    EmptyPlaceholder() {
    }
}
