/*
 * Extends CertifySalseKeyClass with the dealer's short name, picture and address. toString joins
 * the inherited employee fields, read through the superclass getters, with these three fields into
 * one ClassName[key=value,...] line.
 */
package com.zennebex.haomaiche.webuserapp.md5.domin;

/**
 * 认证的服务顾问
 */
public class CertifySalseKeyInfoClass extends CertifySalseKeyClass {

	private static final long serialVersionUID = -2806563504062551123L;
	private String fsAbbrname;
	private String fsPic;
	private String fsAddress;

	public String getFsPic() {
		return fsPic;
	}

	public void setFsPic(String fsPic) {
		this.fsPic = fsPic;
	}

	public String getFsAddress() {
		return fsAddress;
	}

	public void setFsAddress(String fsAddress) {
		this.fsAddress = fsAddress;
	}

	public String getFsAbbrname() {
		return fsAbbrname;
	}

	public void setFsAbbrname(String fsAbbrname) {
		this.fsAbbrname = fsAbbrname;
	}

	@Override
	public String toString() {
		// getClass() makes a subclass print its own simple name, and null fields print as the text
		// null.
		return getClass().getSimpleName() + "[empId=" + super.getEmpId() + ",empFs="
				+ super.getEmpFs() + ",empName="
				+ super.getEmpName() + ",empPost="
				+ super.getEmpPost() + ",empPic="
				+ super.getEmpPic() + ",empPhone="
				+ super.getEmpPhone() + ",fsAbbrname="
				+ this.getFsAbbrname() + ",fsPic="
				+ this.getFsPic() + ",fsAddress="
				+ this.getFsAddress() + "]";
	}
}
