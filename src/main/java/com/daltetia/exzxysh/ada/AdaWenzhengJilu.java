package com.daltetia.exzxysh.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.adapter.MAdapter;
import com.mdx.framework.utility.Helper;
import com.daltetia.erkang.proto.MWz;
import com.daltetia.exzxysh.frg.FrgZixunDetail;
import com.daltetia.exzxysh.olditem.WenzhengJilu;

import java.util.List;

/**
 * Binds MWz records to list rows built by WenzhengJilu and opens a detail screen on tap. getview
 * inflates a row only when no recycled view is given, takes the WenzhengJilu from the view's tag,
 * then binds the current item to it.
 */
public class AdaWenzhengJilu extends MAdapter<MWz> {

	public AdaWenzhengJilu(Context context, List<MWz> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		final MWz item = get(position);
		if (convertView == null) {
			convertView = WenzhengJilu.getView(getContext(), parent);
		}
		WenzhengJilu mWenzhengJilu = (WenzhengJilu) convertView.getTag();
		mWenzhengJilu.set(item);
		// The listener is replaced on every bind so a recycled row opens the item it now shows. It
		// passes id, state and the whole record to FrgZixunDetail inside TitleAct.
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Helper.startActivity(getContext(), FrgZixunDetail.class, TitleAct.class, "id", item.id,
						"state", item.state, "mMWz", item);

			}
		});
		return convertView;
	}
}
