/*
 * Serializable result carrying a list of TnsItemTO, a limited flag, a total count and a user
 * message, each set on its own through its setter.
 */
package com.cytalia.gui.shared.to;

import java.io.Serializable;
import java.util.List;

public class TnsItemListResultTO implements Serializable
{
  private static final long serialVersionUID = 6632574947930044868L;
  
  List<TnsItemTO> list;
  boolean limited;
  /**
   * Not derived from the list size here; whoever fills the object must set it, or it stays 0.
   */
  int totalCount;
  String userMessage;
  
  public List<TnsItemTO> getList()
  {
    return list;
  }
  
  public void setList(List<TnsItemTO> pList)
  {
    list = pList;
  }
  
  public boolean isLimited()
  {
    return limited;
  }
  
  public void setLimited(boolean pLimited)
  {
    limited = pLimited;
  }

  public int getTotalCount()
  {
    return totalCount;
  }

  public void setTotalCount(int pTotalCount)
  {
    totalCount = pTotalCount;
  }

  public String getUserMessage()
  {
    return userMessage;
  }

  public void setUserMessage(String pUserMessage)
  {
    userMessage = pUserMessage;
  }
}
