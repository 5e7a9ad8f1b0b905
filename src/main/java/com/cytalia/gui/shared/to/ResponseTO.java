package com.cytalia.gui.shared.to;

import java.io.Serializable;

/**
 * Response of an admin call: its result, or requiresAuth when no administrator is signed in.
 */
public class ResponseTO<T> implements Serializable
{
  private static final long serialVersionUID = 5264728806361948921L;
  
  /**
   * Null whenever requiresAuth is true; removal uses Void, so it is always null there.
   */
  T object;
  boolean requiresAuth;
  
  public T getObject()
  {
    return object;
  }
  public void setObject(T pObject)
  {
    object = pObject;
  }
  public boolean isRequiresAuth()
  {
    return requiresAuth;
  }
  public void setRequiresAuth(boolean pRequiresAuth)
  {
    requiresAuth = pRequiresAuth;
  }
}
