/*
 * Stand-in for a platform interface that Fresco 1.5 uses and that the SDK 35 android-all jar under
 * Robolectric no longer holds.
 */
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
