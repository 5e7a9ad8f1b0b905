/*
 * Static string checks for form input: blank, digit-only, domain-name, IPv4, bracketed IPv6 and
 * balanced-parenthesis tests. Each returns a boolean instead of throwing. The class cannot be
 * instantiated, and the two regexes are compiled once and shared by all calls.
 */
package com.cytalia.gui.shared;

import com.google.gwt.regexp.shared.MatchResult;
import com.google.gwt.regexp.shared.RegExp;

public class ValidationUtils
{
  /**
   * Each octet is captured as 1 to 3 digits; the 0-255 range is checked later in
   * validateIp4Address.
   */
  final static RegExp IPV4_REGEX = RegExp.compile("^(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})$");
  /**
   * Only the full eight-group form inside square brackets matches, e.g. "[1:2:3:4:5:6:7:8]"; "::"
   * shortening and bare addresses are rejected.
   */
  final static RegExp IPV6_REGEX = RegExp.compile("^\\[([0-9a-fA-F]{1,4}:){7}([0-9a-fA-F]){1,4}\\]$");
  
  private ValidationUtils()
  {
    
  }
  
  public static boolean validateConnectionString(String pValue)
  {
    // Null or blank input counts as valid here.
    if (!validateNonEmpty(pValue))
      return true;
    
    int openParCnt = 0;
    int closeParCnt = 0;
    
    for (int i = 0; i < pValue.length(); i++)
    {
      if (pValue.charAt(i) == '(')
        openParCnt++;
      else if (pValue.charAt(i) == ')')
        closeParCnt++;
    }
    
    // Only the counts are compared, not their order, so ")(" is accepted.
    if (openParCnt != closeParCnt)
      return false;
    
    return true;
  }
  
  public static boolean validateNonEmpty(String pValue)
  {
    return !(pValue == null || pValue.trim().length() == 0);
  }
  
  public static boolean validateDomainName(String pValue)
  {
    if (pValue == null || pValue.trim().length() == 0)
      return false;
    
    // Anything longer than 63 characters is rejected, dots included.
    if (pValue.length() > 63)
      return false;
    
    boolean hasLetter = false;
    for (int i = 0; i < pValue.length(); i++)
    {
      char myChar = pValue.charAt(i);
      
      //first character and last character can only be letter or digit
      if (i == 0 && !Character.isLetterOrDigit(myChar))
        return false;
      
      boolean valid = Character.isLetterOrDigit(myChar) || myChar == '-' || myChar == '.';
      
      if (Character.isLetter(myChar))
        hasLetter = true;
      
      if (!valid)
        return false;
      
      if (i == pValue.length() - 1 && (myChar == '.' || myChar == '-'))
        return false;
    }
    
    //it must have at least one letter
    if (!hasLetter)
      return false;
    
    return true;
  }
  
  public static boolean validateNumber(String pValue)
  {
    if (pValue == null || pValue.trim().length() == 0)
      return false;
    
    // No sign or decimal point is accepted, so "-1" and "1.5" return false.
    for (int i = 0; i < pValue.length(); i++)
    {
      if (!Character.isDigit(pValue.charAt(i)))
        return false;
    }
    
    return true;
  }
  public static boolean validateIp4Address(String pValue)
  {
    MatchResult m = IPV4_REGEX.exec(pValue);
    
    // The count includes group 0, the whole match, so four octets give 5.
    if (m == null || m.getGroupCount() != 5)
      return false;
    
    for (int i = 1; i <= 4; i++)
    {
      String group = m.getGroup(i);
      
      int number;
      try
      {
        number = Integer.parseInt(group);
      }
      catch (NumberFormatException e)
      {
        return false;
      }
      
      // Leading zeros are allowed, so "010" parses to 10; "256" fails here.
      if (number > 255)
        return false;
    }
    
    return true;
  }
  
  public static boolean validateIp6Address(String pValue)
  {
    return pValue != null && pValue.trim().length() > 0 && IPV6_REGEX.test(pValue);
  }
  
}
