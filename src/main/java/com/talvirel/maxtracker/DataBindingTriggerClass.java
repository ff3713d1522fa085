/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.talvirel.maxtracker;

public class DataBindingTriggerClass {
}
