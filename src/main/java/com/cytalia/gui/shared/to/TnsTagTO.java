/*
 * Serializable holder of one code string, null until set; TnsFilterTO keeps a list of these.
 */
package com.cytalia.gui.shared.to;

import java.io.Serializable;

public class TnsTagTO implements Serializable
{
  private static final long serialVersionUID = 2123038557287464393L;
  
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
