/*
 * Empty package-private class with no fields, methods or behavior of its own.
 */
package com.daltalix.fhrinstruments.service;

class EmptyHolder {
}
