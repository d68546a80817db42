/*
 * Builds one list row for a medical record: head picture, name, time, text and up to three
 * thumbnails. Tapping the row opens the case detail screen for that record's id.
 */
package com.daltetia.exzxysh.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mdx.framework.activity.TitleAct;
import com.mdx.framework.utility.Helper;
import com.mdx.framework.widget.MImageView;
import com.daltetia.erkang.proto.MMedicalRecordByjs;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.card.CardItemCase;
import com.daltetia.exzxysh.frg.FrgCaseDetail;

import java.util.ArrayList;
import java.util.List;

public class ItemCase extends BaseItem {
	public MImageView iv_head;
	public TextView tv_name, tv_time, tv_content;
	public MImageView iv_1, iv_2, iv_3;
	public LinearLayout ll_imgs;

	@SuppressLint("InflateParams")
	public static ItemCase getView(Context context, ViewGroup parent) {
		LayoutInflater flater = LayoutInflater.from(context);
		View convertView = null;
		if (parent == null)
			convertView = flater.inflate(R.layout.item_case, null);
		else
			convertView = flater.inflate(R.layout.item_case, parent, false);
		return new ItemCase(convertView, context);
	}

	public ItemCase(View item, Context context) {
		super(item);
		this.context = context;
		initView();
	}

	private void initView() {
		findVMethod();
		// Head pictures are drawn round.
		iv_head.setCircle(true);
	}

	private void findVMethod() {
		iv_head = (MImageView) findViewById(R.id.iv_head);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_time = (TextView) findViewById(R.id.tv_time);
		tv_content = (TextView) findViewById(R.id.tv_content);
		ll_imgs = (LinearLayout) findViewById(R.id.ll_imgs);
		iv_1 = (MImageView) findViewById(R.id.iv_1);
		iv_2 = (MImageView) findViewById(R.id.iv_2);
		iv_3 = (MImageView) findViewById(R.id.iv_3);
	}

	public void set(int posion, final CardItemCase card) {
		this.card = card;
		// The card's item must be an `MMedicalRecordByjs`, or this cast throws.
		final MMedicalRecordByjs record = (MMedicalRecordByjs) card.item;
		iv_head.setObj(record.head);
		tv_name.setText(record.name);
		tv_time.setText(record.time);
		tv_content.setText(record.content);
		List<MImageView> imageViews = new ArrayList<MImageView>();
		imageViews.add(iv_1);
		imageViews.add(iv_2);
		imageViews.add(iv_3);
		// No pictures hides the whole strip rather than three empty cells.
		if (TextUtils.isEmpty(record.img)) {
			ll_imgs.setVisibility(View.GONE);
		} else {
			ll_imgs.setVisibility(View.VISIBLE);
			// hide images left over from a previously bound record
			for (MImageView imageView : imageViews) {
				imageView.setVisibility(View.GONE);
			}
			String[] imgs = record.img.split(",");
			// Shows at most three pictures. With "a,b,c,d" only a, b and c are bound; with "a"
			// only the first view is shown and the other two stay hidden.
			for (int i = 0; i < (imgs.length > 3 ? 3 : imgs.length); i++) {
				imageViews.get(i).setObj(imgs[i]);
				imageViews.get(i).setVisibility(View.VISIBLE);
			}
		}
		// A new listener is set on each bind, so a reused row opens the record it currently shows.
		itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Helper.startActivity(context, FrgCaseDetail.class,
						TitleAct.class, "id", record.id);
			}
		});
	}
}
