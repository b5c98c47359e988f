package com.parse;

import java.util.Map;
import java.util.concurrent.Callable;

// Callable whose body is picked by a; b and c are cast to the types that body expects.
public final class q_2 implements Callable<Object> {
  public final int a; public final Object b; public final Object c;
  public q_2(int selector, Object first, Object second){this.a = selector;this.b = first;this.c = second;}
  @Override
  public Object call() {
    // Casts throw ClassCastException when b or c do not match the selector; selectors 2 and above
    // all run ParseFile.p.
    switch (a) {case 0: return FileObjectStore.b((FileObjectStore)b, (ParseObject)c);case 1: return ParseAuthenticationManager.b((AuthenticationCallback)b, (Map<String, String>)c);default:return ParseFile.p((ProgressCallback)b, (Integer)c);}
  }
}
