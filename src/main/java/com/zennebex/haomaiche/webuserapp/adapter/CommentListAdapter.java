/*
 * Binds comment beans to list rows with the commenter's name, a masked phone, model, text, date, a
 * "useful" count and up to three thumbnails. Tapping a thumbnail opens PictureScanActivity with
 * every picture path of that comment. Tapping the like icon flips the row's entry in isLike,
 * records likePosition and sends a signed request through HttpUtil with this adapter's Handler.
 * handleMessage takes the reply: on success it sets ischanged and refreshes, so getView draws like
 * state from isLike rather than from the bean. On a refusal or a -100 message it turns the entry
 * back.
 */
package com.zennebex.haomaiche.webuserapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.activity_usercenter.PictureScanActivity;
import com.zennebex.haomaiche.webuserapp.md5.BaseHelper;
import com.zennebex.haomaiche.webuserapp.md5.Md5Algorithm;
import com.zennebex.haomaiche.webuserapp.md5.domin.CommentsLike;
import com.zennebex.haomaiche.webuserapp.model.CommentBean;
import com.zennebex.haomaiche.webuserapp.utils.HttpUtil;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;
import com.zennebex.haomaiche.webuserapp.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CommentListAdapter extends BaseAdapter implements Handler.Callback{
	/**
	 * Public and replaced by setList; getView and setParams both index it by position, so a like
	 * request goes out for whatever comment sits at that position when the icon is tapped.
	 */
	public List<CommentBean> mList;
	private Context mContext;
	private LayoutInflater inflater;
	private Handler handler;
	/**
	 * Counter printed and raised on every notifyDataSetChanged call.
	 */
	private int sum=1;
	private ImageLoader imageLoader = null;
	/**
	 * False while rows take like state from their beans; handleMessage sets it true after the
	 * server accepts a like, and from then on rows draw from isLike.
	 */
	private boolean ischanged;
	/**
	 * Sent as the like value when a row becomes liked; an unlike sends -1.
	 */
	private static final int LIKEED= 1;
	/**
	 * Index 0 is the unliked icon, index 1 the liked one.
	 */
	private int zan_src[]={R.drawable.btn_praise_n,R.drawable.btn_praise_h};
	/**
	 * Like state is keyed by row position, not by comment id. A list passed to setList reuses the
	 * entries of the same positions; a position not yet drawn takes its bean's state.
	 */
	private  SparseBooleanArray isLike; 
	/** The row whose like request is out; a failed request turns its state back. */
	private int likePosition;
	/**
	 * The list must not be null, as its size sizes isLike. The Handler is built with this adapter
	 * as its callback, so replies posted to it reach handleMessage on the thread that created the
	 * adapter, which needs a Looper.
	 */
	public CommentListAdapter(Context context, List<CommentBean> list) {
		mContext = context;
		mList = list;
		inflater = LayoutInflater.from(mContext);
		handler=new Handler(this);
		isLike = new SparseBooleanArray(list.size());
		imageLoader=ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		if(mList!=null){
			return mList.size();
		}else{
			return 0;
		}
	}
	
	@Override
	public Object getItem(int position) {
		if(mList!=null){
			return mList.get(position);
		}else{
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public List<CommentBean> getmList() {
		return mList;
	}
	/**
	 * Only swaps the reference: isLike and ischanged stay as they were, and the caller must call
	 * notifyDataSetChanged to redraw.
	 */
	public void setList(List<CommentBean> list) {
		mList=list;
	}
	@SuppressLint("NewApi")
	@Override
	public View getView(final int position, View convertView,
			ViewGroup parent) {
		ViewHolder holder;
		// Unlike getCount, this assumes mList is not null.
		final CommentBean bean=mList.get(position);

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_comment_list_item, parent,
					false);
			holder = new ViewHolder();
			holder.username_txt = (TextView) convertView
					.findViewById(R.id.username_txt);
			holder.tel_txt=(TextView) convertView
					.findViewById(R.id.tel_txt);
			holder.modle_txt = (TextView) convertView
					.findViewById(R.id.modle_txt);
			holder.content_txt = (TextView) convertView
					.findViewById(R.id.content_txt);
			holder.updatetime_txt = (TextView) convertView
					.findViewById(R.id.updatetime_txt);
			holder.use_txt=(TextView) convertView
					.findViewById(R.id.use_txt);
			holder.img_like=(ImageView) convertView
					.findViewById(R.id.img_like);
			holder.im_more=(ImageView) convertView
					.findViewById(R.id.im_more);
			holder.img1 = (RoundImageView) convertView.findViewById(R.id.img1);
			holder.img2 = (RoundImageView) convertView.findViewById(R.id.img2);
			holder.img3 = (RoundImageView) convertView.findViewById(R.id.img3);
			holder.lv_img=(LinearLayout) convertView.findViewById(R.id.lv_img);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		/**
		 * 用户名字
		 */
		 holder.username_txt.setText(bean.getCommentUsername());
		 // A phone longer than 7 characters keeps its first 3 characters and everything from index
		 // 7, with the middle four replaced: "12345678901" becomes "123****8901". Shorter numbers
		 // are shown as they are; a null phone throws.
		 String phone1=bean.getUserPhone();
		 if(phone1.length()>7){
			phone1=phone1.substring(0, 3)+"****"+phone1.substring(7, phone1.length());
		 }
		 holder.tel_txt.setText(phone1);
		 /**
				 * 品牌车型
				 */
		 holder.modle_txt.setText(bean.getCommentModelName());
	     /**
		  * 评价内容
		  */
		 holder.content_txt.setText(bean.getCommentContent());
		 /**
		  * 日期
		  */
		 holder.updatetime_txt.setText(bean.getUpdateTime());
		   /**
		  * 按钮-显示有用的个数
		  */
		 int like=bean.getCommentLike();
		 // Before any accepted like, the bean decides the icon, colour and count, and isLike is
		 // seeded from it so a later tap flips the right state.
		 if(!ischanged){
			 if(bean.getIsLike()==1){
				 changedLiked(position);
				 holder.use_txt.setTextColor(mContext.getResources().getColor(R.color.red)); 
				 holder.img_like.setImageResource(zan_src[1]);
			 }  else{
				 defaultLiked(position);
				 holder.use_txt.setTextColor(mContext.getResources().getColor(R.color.text_color)); 
				 holder.img_like.setImageResource(zan_src[0]);
			 }
			 String use_zan = "有用（" + like + "）";
			 holder.use_txt.setText(use_zan);   
		 }else{
			 if(position<getCount()){
				 // The bean's count already holds the user's like when the server reported the
				 // row liked, so it is taken out before the local state is added.
				 isLike.put(position, isLike.get(position, bean.getIsLike()==1));
				 like -= bean.getIsLike()==1 ? 1 : 0;
				 // Worked case: the server reports the row liked with count 5, so like becomes 4.
				 // If the user has since unliked, 4 is shown; if isLike is still true, 4 + 1 = 5.
				 // A row the server reports unliked with count 5 that the user then likes shows 6.
				 if((isLike.get(position))){
					 holder.use_txt.setTextColor(mContext.getResources().getColor(R.color.red)); 
					 holder.use_txt.setText("有用（"+(like+1)+"）");
					 holder.img_like.setImageResource(zan_src[1]);
				 }else{
					 holder.use_txt.setTextColor(mContext.getResources().getColor(R.color.text_color));
					 holder.img_like.setImageResource(zan_src[0]);
					 holder.use_txt.setText("有用（" + (like) + "）" );
				 }
			 }else{
				 ischanged = false; 
			 }
		 }
		 /**
		  * 是否有图片
		  */
		 final List<CommentBean.PicList> listPic=bean.getPicList();
		 // A missing or empty picture list hides the strip; one to three pictures fill that many
		 // thumbnails, and more than three fill all three and show the more indicator.
		 if(null!=listPic){
			 if(listPic.size()==0){
				 holder.lv_img.setVisibility(View.GONE);
			 }else if(listPic.size()==1){
				 imageLoader.displayImage(listPic.get(0).getPicPath(), holder.img1);
				 holder.img2.setVisibility(View.GONE);
				 holder.img3.setVisibility(View.GONE);
				 holder.im_more.setVisibility(View.GONE);
				 holder.lv_img.setVisibility(View.VISIBLE);
			 }else if(listPic.size()==2){
				 imageLoader.displayImage(listPic.get(0).getPicPath(), holder.img1);
				 imageLoader.displayImage(listPic.get(1).getPicPath(), holder.img2);
				 holder.img2.setVisibility(View.VISIBLE);
				 holder.img3.setVisibility(View.GONE);
				 holder.im_more.setVisibility(View.GONE);
				 holder.lv_img.setVisibility(View.VISIBLE);
			 }else if(listPic.size()==3){
				 imageLoader.displayImage(listPic.get(0).getPicPath(), holder.img1);
				 imageLoader.displayImage(listPic.get(1).getPicPath(), holder.img2);
				 imageLoader.displayImage(listPic.get(2).getPicPath(), holder.img3);
				 holder.im_more.setVisibility(View.GONE);
				 holder.img2.setVisibility(View.VISIBLE);
				 holder.img3.setVisibility(View.VISIBLE);
				 holder.lv_img.setVisibility(View.VISIBLE);
			 }else if(listPic.size()>3){
				 imageLoader.displayImage(listPic.get(0).getPicPath(), holder.img1);
				 imageLoader.displayImage(listPic.get(1).getPicPath(), holder.img2);
				 imageLoader.displayImage(listPic.get(2).getPicPath(), holder.img3);
				 holder.img2.setVisibility(View.VISIBLE);
				 holder.img3.setVisibility(View.VISIBLE);
				 holder.im_more.setVisibility(View.VISIBLE);
				 holder.lv_img.setVisibility(View.VISIBLE);
			 }
		 }else{
			 holder.lv_img.setVisibility(View.GONE);
		 }
		 
		 // Each thumbnail passes the whole path list plus its 1-based slot (1, 2 or 3) as
		 // "position". Listeners are set on every bind, so a recycled row opens the pictures of
		 // the comment it now shows.
		 holder.img1.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(mContext, PictureScanActivity.class);
					ArrayList<String> listStr=new ArrayList<String>();
					for(CommentBean.PicList pic : listPic){
						listStr.add(pic.getPicPath());
					}
					intent.putStringArrayListExtra("listPic", listStr);
					intent.putExtra("position", 1);
					mContext.startActivity(intent);
				}
			}) ;
		 holder.img2.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(mContext, PictureScanActivity.class);
					ArrayList<String> listStr=new ArrayList<String>();
					for(CommentBean.PicList pic : listPic){
						listStr.add(pic.getPicPath());
					}
					intent.putStringArrayListExtra("listPic", listStr);
					intent.putExtra("position", 2);
					mContext.startActivity(intent);
				}
			}) ;
		 holder.img3.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent=new Intent(mContext, PictureScanActivity.class);
					ArrayList<String> listStr=new ArrayList<String>();
					for(CommentBean.PicList pic : listPic){
						listStr.add(pic.getPicPath());
					}
					intent.putStringArrayListExtra("listPic", listStr);
					intent.putExtra("position", 3);
					mContext.startActivity(intent);
				}
			}) ;
		 /**
		  * 有用
		  */
		 holder.img_like.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View view) {
						// Only the latest tap is tracked, so a reply to an earlier request acts on
						// the row tapped last.
						likePosition = position;
						// The state is flipped before setParams, which reads isLike to pick the
						// value it sends. The tap itself does not redraw the icon; only an
						// accepted reply refreshes the list.
						if (!isLike.get(position)) {
							changedLiked(position);
							setParams(position);
						} else {
							defaultLiked(position);
							setParams(position);
						}
				}	
		});
		 return convertView;
	}
	
	
	class ViewHolder {
		private TextView username_txt, tel_txt, modle_txt,content_txt, use_txt,updatetime_txt;
		private RoundImageView img1,img2,img3;
		private LinearLayout lv_img;
		private ImageView img_like,im_more;
	}
	@Override
	public void notifyDataSetChanged() {
		System.out.println(">>>>>"+sum++);
		super.notifyDataSetChanged();
	}
	
	private void changedLiked(int pos){
		isLike.put(pos, true);
	}
	private void defaultLiked(int pos){
		isLike.put(pos, false);
	}
	
	
	
	
	/**
	 * Builds the request for one row. CommentsLike gathers the method, stored user id, comment id
	 * and like value, and BaseHelper.sortParam turns it into the string that Md5Algorithm signs.
	 * The same fields plus the signature go to "/user" with reply code 15, which handleMessage
	 * matches.
	 */
	private  void setParams(int position) {
		CommentsLike dc=new CommentsLike();
		dc.setMethod("fsCommentLike");
		dc.setUserId(UserSharePrefUtil.getString(mContext, "USER_ID", ""));
		dc.setCommentId(mList.get(position).getCommentId());
		// 1 (LIKEED) for a row now liked, -1 for one now unliked.
		if(isLike.get(position)){
			dc.setLike(LIKEED);		
		}else{
			dc.setLike(-1);
		}
		String content=BaseHelper.sortParam(dc);
		String sign=Md5Algorithm.getInstance().sign(content, "YOUR_SIGN_KEY");
		RequestParams params = new RequestParams();
		params.put("method", dc.getMethod());
		params.put("userId", dc.getUserId());
		params.put("commentId", dc.getCommentId());
		params.put("like", String.valueOf(dc.getLike()));
		params.put("sign", sign);
		HttpUtil.getJson("/user",params,mContext, handler,15);	
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch(msg.what){
		case -100:
			// A -100 message shows a timeout toast and turns back the state of likePosition
			// without redrawing the list.
			Toast.makeText(mContext, "操作超时", Toast.LENGTH_SHORT).show();
			isLike.put(likePosition, !isLike.get(likePosition));
			break;
		case 15:
			JSONObject jsonObject=(JSONObject) msg.obj;
			System.out.println(">>>>>>"+jsonObject);
			try {
				// Success sets ischanged so rows read isLike; a refusal turns the row's state back.
				if(jsonObject.getBoolean("flag")){
					ischanged=true;
					notifyDataSetChanged();
				}else{
					isLike.put(likePosition, !isLike.get(likePosition));
				}
				// The server's "msg" is shown on either outcome. A reply without "flag" raises
				// JSONException before any revert, so it is only printed and the flipped state
				// stays.
				Toast.makeText(mContext, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();	
			} catch (JSONException e) {
				e.printStackTrace();
			}
			break;
		
		}
		// Returning false lets Handler go on to its own handleMessage, which does nothing by
		// default.
		return false;
	}
}
