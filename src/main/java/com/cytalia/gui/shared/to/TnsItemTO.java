/*
 * Carries one TNS item as a Serializable bean that mirrors TnsItem, with a TnsDomainTO in place of
 * the domain object.
 */
package com.cytalia.gui.shared.to;

import java.io.Serializable;

/**
 * A TNS item. The id is the name CODE.DOMAIN in upper case; a new item has none.
 */
public class TnsItemTO implements Serializable
{
  private static final long serialVersionUID = 3894106312271468513L;
  
  /**
   * Null marks a new item, which the store inserts. Otherwise the store matches the saved row by
   * this id, so during a rename it must still hold the old name.
   */
  String id;
  String code;
  TnsDomainTO domain;
  String value;
  String comment;
  /**
   * The store computes jdbcValue and jdbcLdapValue when it reads items and never saves them, so
   * changes to these two fields are not kept.
   */
  String jdbcValue;
  String jdbcLdapValue;
  
  public String getId()
  {
    return id;
  }
  public void setId(String pId)
  {
    id = pId;
  }
  public String getCode()
  {
    return code;
  }
  public void setCode(String pCode)
  {
    code = pCode;
  }
  public TnsDomainTO getDomain()
  {
    return domain;
  }
  public void setDomain(TnsDomainTO pDomain)
  {
    domain = pDomain;
  }
  public String getValue()
  {
    return value;
  }
  public void setValue(String pValue)
  {
    value = pValue;
  }
  public String getComment()
  {
    return comment;
  }
  public void setComment(String pComment)
  {
    comment = pComment;
  }
  public String getJdbcValue()
  {
    return jdbcValue;
  }
  public void setJdbcValue(String pJdbcValue)
  {
    jdbcValue = pJdbcValue;
  }
  public String getJdbcLdapValue()
  {
    return jdbcLdapValue;
  }
  public void setJdbcLdapValue(String pJdbcLdapValue)
  {
    jdbcLdapValue = pJdbcLdapValue;
  }
}
