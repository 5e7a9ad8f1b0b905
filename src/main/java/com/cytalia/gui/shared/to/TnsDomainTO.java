/*
 * Serializable holder of one code string, null until set; TnsFilterTO keeps a list of these.
 */
package com.cytalia.gui.shared.to;

import java.io.Serializable;

public class TnsDomainTO implements Serializable
{
  private static final long serialVersionUID = -4217081949910129531L;
  
  String code;

  public String getCode()
  {
    return code;
  }

  public void setCode(String pCode)
  {
    code = pCode;
  }
}
