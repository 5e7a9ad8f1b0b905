/*
 * Carries both the sign-in request and the signed-in user. The client fills in login and password,
 * and the server sets name, email, the two flags and the roles, matching the fields of User.
 */
package com.cytalia.gui.shared.to;

import java.io.Serializable;
import java.util.List;

/**
 * A user. The client sends login and password to sign in; the server sends the rest back.
 */
public class UserTO implements Serializable
{
  private static final long serialVersionUID = -1620334735312557096L;
  
  String login;
  /**
   * Needed only for the sign-in request; User itself has no password field.
   */
  String password;
  String name;
  String email;
  boolean authenticated;
  /**
   * Mirrors User.admin, which is true when the roles include ADMIN.
   */
  boolean admin;
  List<String> userRoles;
  
  public String getLogin()
  {
    return login;
  }
  public void setLogin(String pLogin)
  {
    login = pLogin;
  }
  public String getPassword()
  {
    return password;
  }
  public void setPassword(String pPassword)
  {
    password = pPassword;
  }
  public void setName(String pName)
  {
    name = pName;
  }
  public void setEmail(String pEmail)
  {
    email = pEmail;
  }
  public boolean isAuthenticated()
  {
    return authenticated;
  }
  public void setAuthenticated(boolean pAuthenticated)
  {
    authenticated = pAuthenticated;
  }
  public boolean isAdmin()
  {
    return admin;
  }
  public void setAdmin(boolean pAdmin)
  {
    admin = pAdmin;
  }
  public void setUserRoles(List<String> pUserRoles)
  {
    userRoles = pUserRoles;
  }
}
