package com.zennebex.haomaiche.entity.appoint.ask_getmodellistbean;

/**
 * One outside colour of a model: its id and its name.
 */
public class ColorList {

	private String colorValue;
	private String colorName;

	public String getColorValue() {
		return colorValue;
	}

	public String getColorName() {
		return colorName;
	}
}
