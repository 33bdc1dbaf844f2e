/*
 * Collects the values of one price inquiry, from method and userId through the askp fields to
 * deviceId and sysType, as a mutable bean with one getter and one setter per field. Every field
 * except askpModelPrice is a String that stays null until set, while askpModelPrice is a float
 * that starts at 0.0. Accessors only read or assign their own field, so call order does not
 * matter.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin_ask;

public class AddAskPriceAddKeyClass
{
  private String method;

  private String userId;

  /**
   * askpType and askpTypeName are separate fields; nothing here keeps them consistent, so a caller
   * setting one must set the other itself.
   */
  private String askpType;

  private String askpTypeName;

  private String askpModelname;

  /**
   * The float default of 0.0 means an unset price reads the same as an explicit zero; float keeps
   * about seven significant digits, so setAskpModelPrice(123456.78f) stores 123456.78125, the
   * nearest float.
   */
  private float askpModelPrice;

  private String askpModel;

  private String askpOutcolor;

  private String askpLicense;

  private String askpLoan;

  private String askpReplace;

  /**
   * As with the type pair, askpFsname and askpFs are set independently and nothing here checks
   * that they match.
   */
  private String askpFsname;

  private String askpFs;

  /**
   * Kept as a String; no parsing happens here, so the format is whatever the caller sets.
   */
  private String askpBuyTime;

  private String askpUserArea;

  private String deviceId;

  private String sysType;

  public String getDeviceId()
  {
    return this.deviceId;
  }

  public void setDeviceId(String deviceId)
  {
    this.deviceId = deviceId;
  }

  public String getSysType()
  {
    return this.sysType;
  }

  public void setSysType(String sysType)
  {
    this.sysType = sysType;
  }

  public String getMethod()
  {
    return this.method;
  }

  public void setMethod(String method)
  {
    this.method = method;
  }

  public String getUserId()
  {
    return this.userId;
  }

  public void setUserId(String userId)
  {
    this.userId = userId;
  }

  public String getAskpType()
  {
    return this.askpType;
  }

  public void setAskpType(String askpType)
  {
    this.askpType = askpType;
  }

  public String getAskpTypeName()
  {
    return this.askpTypeName;
  }

  public void setAskpTypeName(String askpTypeName)
  {
    this.askpTypeName = askpTypeName;
  }

  public String getAskpModelname()
  {
    return this.askpModelname;
  }

  public void setAskpModelname(String askpModelname)
  {
    this.askpModelname = askpModelname;
  }

  public float getAskpModelPrice()
  {
    return this.askpModelPrice;
  }

  /**
   * Accepts any float, including negative values, NaN and infinity, without checking.
   */
  public void setAskpModelPrice(float askpModelPrice)
  {
    this.askpModelPrice = askpModelPrice;
  }

  public String getAskpModel()
  {
    return this.askpModel;
  }

  public void setAskpModel(String askpModel)
  {
    this.askpModel = askpModel;
  }

  public String getAskpOutcolor()
  {
    return this.askpOutcolor;
  }

  public void setAskpOutcolor(String askpOutcolor)
  {
    this.askpOutcolor = askpOutcolor;
  }

  public String getAskpLicense()
  {
    return this.askpLicense;
  }

  public void setAskpLicense(String askpLicense)
  {
    this.askpLicense = askpLicense;
  }

  public String getAskpLoan()
  {
    return this.askpLoan;
  }

  public void setAskpLoan(String askpLoan)
  {
    this.askpLoan = askpLoan;
  }

  public String getAskpReplace()
  {
    return this.askpReplace;
  }

  public void setAskpReplace(String askpReplace)
  {
    this.askpReplace = askpReplace;
  }

  public String getAskpFsname()
  {
    return this.askpFsname;
  }

  public void setAskpFsname(String askpFsname)
  {
    this.askpFsname = askpFsname;
  }

  public String getAskpFs()
  {
    return this.askpFs;
  }

  public void setAskpFs(String askpFs)
  {
    this.askpFs = askpFs;
  }

  public String getAskpBuyTime()
  {
    return this.askpBuyTime;
  }

  public void setAskpBuyTime(String askpBuyTime)
  {
    this.askpBuyTime = askpBuyTime;
  }

  public String getAskpUserArea()
  {
    return this.askpUserArea;
  }

  public void setAskpUserArea(String askpUserArea)
  {
    this.askpUserArea = askpUserArea;
  }
}
