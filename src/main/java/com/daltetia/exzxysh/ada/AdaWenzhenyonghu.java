package com.daltetia.exzxysh.ada;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.mdx.framework.adapter.MAdapter;
import com.daltetia.erkang.proto.MWz;
import com.daltetia.exzxysh.olditem.Wenzhenyonghu;

import java.util.List;

/**
 * Binds MWz records to list rows built by Wenzhenyonghu, with no click handling.
 */
public class AdaWenzhenyonghu extends MAdapter<MWz> {

	public AdaWenzhenyonghu(Context context, List<MWz> list) {
		super(context, list);
	}

	@Override
	public View getview(int position, View convertView, ViewGroup parent) {
		final MWz item = get(position);
		if (convertView == null) {
			convertView = Wenzhenyonghu.getView(getContext(), parent);
		}
		// The cast expects the row's tag to hold a Wenzhenyonghu. A recycled row keeps it, so only
		// the item is rebound.
		Wenzhenyonghu mWenzhenyonghu = (Wenzhenyonghu) convertView.getTag();
		mWenzhenyonghu.set(item);
		return convertView;
	}
}
