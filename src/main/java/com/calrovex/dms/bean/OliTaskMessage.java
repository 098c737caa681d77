/*
 * Declares an empty public class that has no fields or methods.
 */
package com.calrovex.dms.bean;

public class OliTaskMessage {
}
