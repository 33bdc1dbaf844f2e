/*
 * A BaseFragment subclass with no fields or methods of its own.
 */
package com.zennebex.haomaiche.webuserapp.fragment;

public class FragmentTwo extends BaseFragment {

}
