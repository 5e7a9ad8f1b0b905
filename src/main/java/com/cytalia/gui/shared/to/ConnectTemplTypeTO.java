/*
 * Four named kinds of connection template, as an enum marked Serializable.
 */
package com.cytalia.gui.shared.to;

import java.io.Serializable;

public enum ConnectTemplTypeTO implements Serializable
{
  SERVICE_NAME,
  SID,
  CUSTOM,
  ADDRESS_LIST
}
