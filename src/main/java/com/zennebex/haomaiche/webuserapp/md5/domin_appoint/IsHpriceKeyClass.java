/*
 * Carries method, userId, askpId, tpicPath, respondId, hprice_unionId and askpTypeName as Strings,
 * each read and replaced through its own getter and setter with no checks, so any value not set
 * stays null.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin_appoint;

public class IsHpriceKeyClass {
	 private String method;

    public String getMethod() {
		return method;
	}

	public void setMethod(String method) {
		this.method = method;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
	//用户id
    private String userId;
	//询价id
    private String askpId;
    
    /**
     * Stored as given; nothing here checks that the string is a valid path.
     */
    private String tpicPath;
    
    //销售顾问id
    private String respondId;
    
    /**
     * The underscore carries into the accessor names getHprice_unionId and setHprice_unionId, so
     * renaming the field also means renaming both accessors and every call to them.
     */
    private String hprice_unionId;
    
    //车型名字
    private String askpTypeName;


    public String getAskpId() {
        return askpId;
    }

    public void setAskpId(String askpId) {
        this.askpId = askpId;
    }

    public String getTpicPath() {
        return tpicPath;
    }

    public void setTpicPath(String tpicPath) {
        this.tpicPath = tpicPath;
    }

    public String getRespondId() {
        return respondId;
    }

    public void setRespondId(String respondId) {
        this.respondId = respondId;
    }

    public String getHprice_unionId() {
        return hprice_unionId;
    }

    public void setHprice_unionId(String hprice_unionId) {
        this.hprice_unionId = hprice_unionId;
    }

    public String getAskpTypeName() {
        return askpTypeName;
    }

    public void setAskpTypeName(String askpTypeName) {
        this.askpTypeName = askpTypeName;
    }
}
