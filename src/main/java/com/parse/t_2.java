/*
 * Holds no state; any element that is not a Lock fails the cast with ClassCastException.
 */
package com.parse;

import java.util.Comparator;
import java.util.concurrent.locks.Lock;

// Orders locks through LockSet.a.
public final class t_2 implements Comparator {
  @Override
  public int compare(Object left, Object right) {
    return LockSet.a((Lock) left, (Lock) right);
  }
}
