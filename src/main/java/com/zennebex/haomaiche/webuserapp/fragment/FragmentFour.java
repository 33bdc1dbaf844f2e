/*
 * Empty fragment with no view or members of its own.
 */
package com.zennebex.haomaiche.webuserapp.fragment;

public class FragmentFour extends BaseFragment {
	
}
