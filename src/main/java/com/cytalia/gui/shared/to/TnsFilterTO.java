/*
 * Serializable filter value made of a code, lists of domain and tag entries, and a flag. The lists
 * are stored as given, so null lists stay null and the caller's list object is shared.
 */
package com.cytalia.gui.shared.to;

import java.io.Serializable;
import java.util.List;

public class TnsFilterTO implements Serializable
{
  private static final long serialVersionUID = 6004539623702807224L;
  
  String code;
  List<TnsDomainTO> domainList;
  List<TnsTagTO> tagList;
  /**
   * Stays false until setRequestUserMessage(true) is called.
   */
  boolean requestUserMessage;
  
  public String getCode()
  {
    return code;
  }
  public void setCode(String pCode)
  {
    code = pCode;
  }
  public List<TnsDomainTO> getDomainList()
  {
    return domainList;
  }
  public void setDomainList(List<TnsDomainTO> pDomainList)
  {
    domainList = pDomainList;
  }
  public List<TnsTagTO> getTagList()
  {
    return tagList;
  }
  public void setTagList(List<TnsTagTO> pTagList)
  {
    tagList = pTagList;
  }
  public boolean isRequestUserMessage()
  {
    return requestUserMessage;
  }
  public void setRequestUserMessage(boolean pRequestUserMessage)
  {
    requestUserMessage = pRequestUserMessage;
  }
}
