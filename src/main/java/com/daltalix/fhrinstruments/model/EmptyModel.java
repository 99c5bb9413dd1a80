/*
 * Declares a public model class that has no fields or methods.
 */
package com.daltalix.fhrinstruments.model;

public class EmptyModel
{
}
