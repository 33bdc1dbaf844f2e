/*
 * Holds the brand list reply in three levels: the reply's flag and msg, a list of letter groups,
 * and in each group the brands with their id, name and logo. Only getters are present, so nothing
 * in this class sets the fields.
 */
package com.zennebex.haomaiche.entity.appoint.ask_getbrandlistbean;

import java.util.List;

/**
 * Reply of getBrandList: the brands grouped under the first letter of their spelling.
 */
public class GetBrandList {

	private Boolean flag;
	private String msg;
	private List<Spell> list;

	public Boolean getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}

	public List<Spell> getList() {
		return list;
	}

	/** One letter group. */
	public static class Spell {
		private String spell;
		private List<Brand> list;

		public String getSpell() {
			return spell;
		}

		public List<Brand> getList() {
			return list;
		}
	}

	public static class Brand {
		private String brandId;
		private String brandName;
		private String brandLogo;

		public String getBrandId() {
			return brandId;
		}

		public String getBrandName() {
			return brandName;
		}

		public String getBrandLogo() {
			return brandLogo;
		}
	}
}
