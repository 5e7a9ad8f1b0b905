/*
 * Carries the template dialog's fields as a Serializable bean with package-private fields and
 * paired accessors. It mirrors ConnectTemplInfo field for field, using ConnectTemplTypeTO, whose
 * names match ConnectTemplType, so values can be copied across one to one.
 */
package com.cytalia.gui.shared.to;

import java.io.Serializable;

/**
 * Fields of a connect string template, as typed in the template dialog.
 */
public class ConnectTemplInfoTO implements Serializable
{
  /**
   * A fixed serial version keeps serialized forms compatible for as long as the fields stay the
   * same.
   */
  private static final long serialVersionUID = -7310845528963541730L;
  
  ConnectTemplTypeTO connectTemplType;
  String protocol;
  String serverName;
  String port;
  /**
   * Counterpart of ConnectTemplInfo.serverName2, which the descriptor builder reads only for
   * ADDRESS_LIST, together with port2.
   */
  String serverName2;
  String port2;
  /**
   * serviceName and sid are alternatives; the descriptor builder reads only the one the template
   * type selects.
   */
  String serviceName;
  String sid;
  
  public ConnectTemplTypeTO getConnectTemplType()
  {
    return connectTemplType;
  }
  public void setConnectTemplType(ConnectTemplTypeTO pConnectTemplType)
  {
    connectTemplType = pConnectTemplType;
  }
  public String getProtocol()
  {
    return protocol;
  }
  public void setProtocol(String pProtocol)
  {
    protocol = pProtocol;
  }
  public String getServerName()
  {
    return serverName;
  }
  public void setServerName(String pServerName)
  {
    serverName = pServerName;
  }
  public String getPort()
  {
    return port;
  }
  public void setPort(String pPort)
  {
    port = pPort;
  }
  public String getServerName2()
  {
    return serverName2;
  }
  public void setServerName2(String pServerName2)
  {
    serverName2 = pServerName2;
  }
  public String getPort2()
  {
    return port2;
  }
  public void setPort2(String pPort2)
  {
    port2 = pPort2;
  }
  public String getServiceName()
  {
    return serviceName;
  }
  public void setServiceName(String pServiceName)
  {
    serviceName = pServiceName;
  }
  public String getSid()
  {
    return sid;
  }
  public void setSid(String pSid)
  {
    sid = pSid;
  }
}
