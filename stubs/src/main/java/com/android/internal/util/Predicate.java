/*
 * Stand-in for a piece of the host, not of a library: Fresco 0.12.0 links against the platform's
 * com.android.internal.util.Predicate, which Android 15 (SDK 35) no longer has, so
 * Fresco.initialize fails with NoClassDefFoundError without it. One method, as Fresco calls it.
 */
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
