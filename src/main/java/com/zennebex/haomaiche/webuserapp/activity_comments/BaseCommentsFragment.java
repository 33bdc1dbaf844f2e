/*
 * Lists one grade of a store's comments. On each view creation it restores type and fsId if
 * needed, binds an adapter over mlist and sends a signed fsCommentList request; handleMessage then
 * replaces mlist with the parsed reply and refreshes the list.
 */
package com.zennebex.haomaiche.webuserapp.activity_comments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.zennebex.haomaiche.webuserapp.R;
import com.zennebex.haomaiche.webuserapp.adapter.CommentListAdapter;
import com.zennebex.haomaiche.webuserapp.md5.BaseHelper;
import com.zennebex.haomaiche.webuserapp.md5.Md5Algorithm;
import com.zennebex.haomaiche.webuserapp.md5.domin.FsInfoKeyClass;
import com.zennebex.haomaiche.webuserapp.model.CommentBean;
import com.zennebex.haomaiche.webuserapp.utils.HttpUtil;
import com.zennebex.haomaiche.webuserapp.utils.UserSharePrefUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One tab of the comments screen: the store's comments of one grade (type "0" all, "1" good,
 * "2" middle, "3" bad) from the server, listed with CommentListAdapter.
 */
public class BaseCommentsFragment extends Fragment implements Handler.Callback {
	private Context context;
	private String type;
	private String fsId;
	/**
	 * The adapter holds this same list, so it is cleared and refilled in place rather than
	 * replaced.
	 */
	private List<CommentBean> mlist = new ArrayList<CommentBean>();
	private CommentListAdapter adapter;

	/** The system re-creates the fragment with this constructor; its grade and store are in the arguments. */
	public BaseCommentsFragment() {
	}

	public BaseCommentsFragment(Context context, String type, String fsId) {
		this.context = context;
		this.type = type;
		this.fsId = fsId;
		Bundle args = new Bundle();
		args.putString("type", type);
		args.putString("fsId", fsId);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// context is null only when the system built the fragment with the empty constructor, so
		// the values come back from the arguments that the other constructor set.
		if (context == null) {
			context = getActivity();
			type = getArguments().getString("type");
			fsId = getArguments().getString("fsId");
		}
		ListView listView = (ListView) inflater.inflate(R.layout.fragment_comment_list, container, false);
		adapter = new CommentListAdapter(context, mlist);
		listView.setAdapter(adapter);
		getComments();
		return listView;
	}

	private void getComments() {
		FsInfoKeyClass dc = new FsInfoKeyClass();
		dc.setMethod("fsCommentList");
		dc.setUserId(UserSharePrefUtil.getString(context, "USER_ID", ""));
		dc.setFsId(fsId);
		// The sign covers only the fields set on dc; type is added to the request below but is not
		// set on dc.
		String sign = Md5Algorithm.getInstance().sign(BaseHelper.sortParam(dc), "YOUR_SIGN_KEY");
		RequestParams params = new RequestParams();
		params.put("method", dc.getMethod());
		params.put("userId", dc.getUserId());
		params.put("fsId", dc.getFsId());
		params.put("type", type);
		params.put("sign", sign);
		// The handler delivers the reply to handleMessage on this thread's looper, and 16 marks
		// the reply.
		HttpUtil.getJson("/user", params, context, new Handler(this), 16);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Any message other than 16 is taken as a failed or timed-out request.
		if (msg.what != 16) {
			Toast.makeText(context, "操作超时", Toast.LENGTH_SHORT).show();
			return true;
		}
		JSONObject jsonObject = (JSONObject) msg.obj;
		try {
			if (jsonObject.getBoolean("flag")) {
				// The list field is read as a string and parsed by Gson into CommentBean objects.
				List<CommentBean> list = new Gson().fromJson(jsonObject.getString("list"),
						new TypeToken<List<CommentBean>>() { }.getType());
				mlist.clear();
				mlist.addAll(list);
				adapter.notifyDataSetChanged();
			} else {
				Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			// A reply without flag, list or msg is only logged, and the list stays as it was.
			e.printStackTrace();
		}
		return true;
	}
}
