/*
 * Declares a package-private class with no fields or methods.
 */
package com.daltalix.fhrinstruments.music.service;

class EmptyHolder {
}
