/*
 * Client-side GWT helpers for HTML escaping, placing a widget into a host-page element, alert and
 * confirm dialogs, and the application's base URL. Every method is static and the class has no
 * instances.
 */
package com.cytalia.gui.shared;

import com.google.gwt.core.client.GWT;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.RootPanel;
import com.google.gwt.user.client.ui.Widget;
import com.cytalia.gui.client.panels.ConfirmCallback;
import com.cytalia.gui.client.panels.ConfirmDialog;

public class WebUtils
{
  private WebUtils()
  {
    
  }
  
  public static String escapeHtml(String pStr)
  {
    if (pStr == null)
      return null;
    
    // The ampersand is replaced first; otherwise the "&" in "&lt;" and "&gt;" would be escaped
    // again to "&amp;lt;". Quotes are left as they are.
    return pStr.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;");
  }
  
  public static void show(String pHtmlTagName, Widget pWidget)
  {
    // RootPanel.get returns null when the page has no element with that id, and then nothing is
    // shown; otherwise the old contents are cleared so the widget replaces them.
    RootPanel panel = RootPanel.get(pHtmlTagName);
    if (panel != null)
    {
      panel.clear();
      panel.add(pWidget);
    }
  }
  
  public static void alert(String pAlertText)
  {
    alert(pAlertText, null);
  }
  
  public static void alert(String pText, Throwable pException)
  {
    // With an exception, its message follows on a new line; a null message appears as the text
    // "null".
    if (pException == null)
      Window.alert(pText);
    else
      Window.alert(pText+"\r\n"+getExceptionText(pException));
  }
  
  public static void confirm(String pQustionText, ConfirmCallback pCallback)
  {
    ConfirmDialog dialog = new ConfirmDialog(pQustionText, pCallback);
    dialog.confirm();
  }
  
  static String getExceptionText(Throwable pException)
  {
    if (pException == null)
      return null;
    
    return pException.getMessage();
  }
  
  public static String getAppContextRoot()
  {
    String hpUrl = GWT.getHostPageBaseURL();
    // A slash is added only when missing, so a base ending in "/app" becomes "/app/".
    if (hpUrl.endsWith("/"))
      return hpUrl;
    
    return hpUrl.concat("/");
  }
}
