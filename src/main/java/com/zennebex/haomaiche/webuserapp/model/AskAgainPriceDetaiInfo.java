/*
 * Holds the details of one repeated price inquiry as a mutable bean of sixteen fields: fifteen
 * Strings and the float askpModelPrice, each with a plain getter and setter and no validation.
 * toString is the only method that reads several fields at once, building a bracketed name=value
 * text from most of them.
 */
package com.zennebex.haomaiche.webuserapp.model;

public class AskAgainPriceDetaiInfo
{
  private String askpType;
  private String askpTypeName;
  private String askpModelname;
  /**
   * Separate from askpModel below; each has its own accessors and nothing here copies one into the
   * other.
   */
  private String msaskpModel;
  private String askpOutcolor;
  private String askpLicense;
  private String askpLoan;
  private String askpReplace;
  private String askpFsname;
  private String askpFs;
  private String askpBuyTime;
  private String askpUserArea;
  private String tpicPath;
  /**
   * sysType is set and read like the other fields but is not part of the toString output.
   */
  private String sysType;
  private String askpModel;
  /**
   * An unset price reads 0.0, the same as an explicit zero; float keeps about seven significant
   * digits, so large prices are rounded to the nearest float.
   */
  private float askpModelPrice;

  public String getSysType()
  {
    return this.sysType;
  }

  public void setSysType(String sysType)
  {
    this.sysType = sysType;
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

  public String getMsaskpModel()
  {
    return this.msaskpModel;
  }

  public float getAskpModelPrice()
  {
    return this.askpModelPrice;
  }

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

  public void setMsaskpModel(String msaskpModel)
  {
    this.msaskpModel = msaskpModel;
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

  public String getTpicPath()
  {
    return this.tpicPath;
  }

  public void setTpicPath(String tpicPath)
  {
    this.tpicPath = tpicPath;
  }

  /**
   * Lists thirteen of the sixteen fields, in declaration order up to tpicPath; sysType, askpModel
   * and askpModelPrice do not appear, so their values will not show in this text.
   */
  @Override
  public String toString()
  {
    // String concatenation prints unset fields as the text null, so an instance with only askpType
    // set to "1" starts as "AskAgainPriceDetaiInfo [askpType=1, askpTypeName=null, ...".
    return "AskAgainPriceDetaiInfo [askpType=" + this.askpType + ", askpTypeName=" + this.askpTypeName + ", askpModelname=" + this.askpModelname + ", msaskpModel=" + this.msaskpModel + ", askpOutcolor=" + this.askpOutcolor + ", askpLicense=" + this.askpLicense + ", askpLoan=" + this.askpLoan + ", askpReplace=" + this.askpReplace + ", askpFsname=" + this.askpFsname + ", askpFs=" + this.askpFs + ", askpBuyTime=" + this.askpBuyTime + ", askpUserArea=" + this.askpUserArea + ", tpicPath=" + this.tpicPath + "]";
  }
}
