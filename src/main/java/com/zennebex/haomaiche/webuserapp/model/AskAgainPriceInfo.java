package com.zennebex.haomaiche.webuserapp.model;

/**
 * Reply of askAgain: the stored enquiry.
 */
public class AskAgainPriceInfo {

	private boolean flag;
	private AskAgainPriceDetaiInfo ask;

	public boolean isFlag() {
		return flag;
	}

	public AskAgainPriceDetaiInfo getAsk() {
		return ask;
	}
}
