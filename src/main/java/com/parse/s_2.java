package com.parse;

import java.util.concurrent.Callable;

// Callable whose body is picked by a; b is cast to the type that body expects.
public final class s_2 implements Callable<Object> {
  public final int a; public final Object b;
  public s_2(Object argument, int selector){this.a = selector;this.b = argument;}
  @Override
  public Object call() {
    // Every selector other than 0 and 1 casts b to ParseCurrentConfigController, throwing
    // ClassCastException if it is anything else.
    switch (a) {case 0: return FileObjectStore.c((FileObjectStore) b);case 1: return ParseAuthenticationManager.a((AuthenticationCallback) b);default:return ParseCurrentConfigController.a((ParseCurrentConfigController) b);}
  }
}
