/*
 * Serializable holder for licence details: licence type and number, customer company and contact
 * data, version strings, and a validity period given by two dates. It only stores values through
 * setters and returns them through getters, with no checks or defaults, so every field is null
 * until it is set.
 */
package com.cytalia.gui.shared.to;

import java.io.Serializable;
import java.util.Date;

public class LicInfoTO implements Serializable
{
  /**
   * Fixed so that the serialized form stays compatible as the class changes; changing it breaks
   * reading of instances written earlier.
   */
  private static final long serialVersionUID = -4776955275706369540L;
  
  /**
   * Fields are package-private, so classes in this package can read them without the getters.
   */
  String licType;
  String currentVersion;
  String customerCompany;
  String customerContactPerson;
  String customerContactEmail;
  String customerContactAddress;
  String productVersion;
  /**
   * Both dates are stored and returned as the same Date objects, so a caller who changes a
   * returned date also changes the stored one.
   */
  Date licenceFrom;
  Date licenceExpires;
  String licenceNumber;
  
  public String getLicType()
  {
    return licType;
  }
  public void setLicType(String pLicType)
  {
    licType = pLicType;
  }
  public String getCurrentVersion()
  {
    return currentVersion;
  }
  public void setCurrentVersion(String pCurrentVersion)
  {
    currentVersion = pCurrentVersion;
  }
  public String getCustomerCompany()
  {
    return customerCompany;
  }
  public void setCustomerCompany(String pCustomerCompany)
  {
    customerCompany = pCustomerCompany;
  }
  public String getCustomerContactPerson()
  {
    return customerContactPerson;
  }
  public void setCustomerContactPerson(String pCustomerContactPerson)
  {
    customerContactPerson = pCustomerContactPerson;
  }
  public String getCustomerContactEmail()
  {
    return customerContactEmail;
  }
  public void setCustomerContactEmail(String pCustomerContactEmail)
  {
    customerContactEmail = pCustomerContactEmail;
  }
  public String getCustomerContactAddress()
  {
    return customerContactAddress;
  }
  public void setCustomerContactAddress(String pCustomerContactAddress)
  {
    customerContactAddress = pCustomerContactAddress;
  }
  public Date getLicenceExpires()
  {
    return licenceExpires;
  }
  public void setLicenceExpires(Date pLicenceExpires)
  {
    licenceExpires = pLicenceExpires;
  }
  public String getProductVersion()
  {
    return productVersion;
  }
  public void setProductVersion(String pProductVersion)
  {
    productVersion = pProductVersion;
  }
  public String getLicenceNumber()
  {
    return licenceNumber;
  }
  public void setLicenceNumber(String pLicenceNumber)
  {
    licenceNumber = pLicenceNumber;
  }
  public Date getLicenceFrom()
  {
    return licenceFrom;
  }
  public void setLicenceFrom(Date pLicenceFrom)
  {
    licenceFrom = pLicenceFrom;
  }
}
