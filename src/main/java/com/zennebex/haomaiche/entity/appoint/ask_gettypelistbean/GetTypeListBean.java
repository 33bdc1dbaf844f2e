/*
 * Holds the type list reply: a flag and message, then makers, each with the brand name it reports
 * and its types. Each type carries an id, a name, a price range and a picture path.
 */
package com.zennebex.haomaiche.entity.appoint.ask_gettypelistbean;

import java.util.List;

/**
 * Reply of getTypeList: the types of a brand grouped by the maker that builds them.
 */
public class GetTypeListBean {

	private Boolean flag;
	private String msg;
	private List<Maker> list;

	public Boolean getFlag() {
		return flag;
	}

	public String getMsg() {
		return msg;
	}

	public List<Maker> getList() {
		return list;
	}

	public static class Maker {
		private String brandName;
		private List<Type> typeList;

		public String getBrandName() {
			return brandName;
		}

		public List<Type> getTypeList() {
			return typeList;
		}
	}

	/** Prices in yuan. */
	public static class Type {
		private String typeId;
		private String typeName;
		/**
		 * Boxed Integer, so a missing price stays null, and unboxing it into an int would throw.
		 */
		private Integer typeMinPrice;
		private Integer typeMaxPrice;
		private String tpicPath;

		public String getTypeId() {
			return typeId;
		}

		public String getTypeName() {
			return typeName;
		}

		public Integer getTypeMinPrice() {
			return typeMinPrice;
		}

		public Integer getTypeMaxPrice() {
			return typeMaxPrice;
		}

		public String getTpicPath() {
			return tpicPath;
		}
	}
}
