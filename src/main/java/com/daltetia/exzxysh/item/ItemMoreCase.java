/*
 * Binds a medical-record row that can show text, a prescription, up to three pictures and a voice
 * clip with play button, progress bar and length. Play state lives on the card, not the row:
 * `ischecked`, `player` and `listener` survive scrolling. When a row rebinds, it reads them back
 * and takes over as the card's listener. The row implements `RecordPlayer.PlayerListener`, so the
 * card's player reports progress, pauses and completion to it.
 */
package com.daltetia.exzxysh.item;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mdx.framework.Frame;
import com.mdx.framework.dialog.PhotoShow;
import com.mdx.framework.widget.MImageView;
import com.daltetia.erkang.proto.MMedicalRecordByjs;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.card.CardItemMoreCase;
import com.daltetia.exzxysh.util.RecordPlayer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class ItemMoreCase extends BaseItem implements RecordPlayer.PlayerListener {

	public MImageView iv_head;
	public TextView tv_name, tv_time, tv_content, tv_prescription, tv_flag,
			tv_audio_time;
	public LinearLayout ll_imgs, ll_audio, ll_content, ll_prescription;
	public CheckBox cb_play;
	public SeekBar seekbar;
	/**
	 * Formats a clip length in milliseconds as minutes and seconds, e.g. 75000 ms as "01:15".
	 */
	SimpleDateFormat df = new SimpleDateFormat("mm:ss");

	@SuppressLint("InflateParams")
	public static ItemMoreCase getView(Context context, ViewGroup parent) {
		LayoutInflater flater = LayoutInflater.from(context);
		View convertView = null;
		if (parent == null)
			convertView = flater.inflate(R.layout.item_more_case, null);
		else
			convertView = flater.inflate(R.layout.item_more_case, parent, false);
		return new ItemMoreCase(convertView, context);
	}

	public ItemMoreCase(View item, Context context) {
		super(item);
		this.context = context;
		initView();
	}

	private void initView() {
		findVMethod();
	}

	private void findVMethod() {
		iv_head = (MImageView) findViewById(R.id.iv_head);
		tv_name = (TextView) findViewById(R.id.tv_name);
		tv_flag = (TextView) findViewById(R.id.tv_flag);
		tv_time = (TextView) findViewById(R.id.tv_time);
		ll_audio = (LinearLayout) findViewById(R.id.ll_audio);
		cb_play = (CheckBox) findViewById(R.id.cb_play);
		seekbar = (SeekBar) findViewById(R.id.seekbar);
		tv_audio_time = (TextView) findViewById(R.id.tv_audio_time);
		tv_content = (TextView) findViewById(R.id.tv_content);
		tv_prescription = (TextView) findViewById(R.id.tv_prescription);
		ll_imgs = (LinearLayout) findViewById(R.id.ll_imgs);
		ll_content = (LinearLayout) findViewById(R.id.ll_content);
		ll_prescription = (LinearLayout) findViewById(R.id.ll_prescription);
		// Progress is shown only, not dragged by the user.
		seekbar.setEnabled(false);
		// A length, not a time of day: no zone offset may shift it.
		df.setTimeZone(TimeZone.getTimeZone("UTC"));
	}

	public void set(int posion, final CardItemMoreCase card) {
		// A reused row stops hearing the player of the card it showed before.
		if (this.card != null && ((CardItemMoreCase) this.card).listener == this)
			((CardItemMoreCase) this.card).listener = null;
		this.card = card;
		final MMedicalRecordByjs item = card.item;
		iv_head.setObj(item.head);
		tv_name.setText(item.name);
		tv_time.setText(item.time);
		if (TextUtils.isEmpty(item.content)) {
			ll_content.setVisibility(View.GONE);
		} else {
			ll_content.setVisibility(View.VISIBLE);
			tv_content.setText(item.content);
		}
		if (TextUtils.isEmpty(item.prescription)) {
			ll_prescription.setVisibility(View.GONE);
		} else {
			ll_prescription.setVisibility(View.VISIBLE);
			tv_prescription.setText(item.prescription);
		}
		// Cleared before restoring the checked state, so a rebind does not start or pause
		// playback.
		cb_play.setOnCheckedChangeListener(null);
		cb_play.setChecked(card.ischecked);
		// No player yet means the clip was never played, and the bar keeps whatever it showed
		// before.
		if (card.player != null) {
			seekbar.setProgress(card.player.getCurrentPercent());
		}
		if (TextUtils.isEmpty(item.img)) {
			ll_imgs.setVisibility(View.GONE);
		} else {
			ll_imgs.setVisibility(View.VISIBLE);
			// Cleared first because the picture views are added on every bind.
			ll_imgs.removeAllViews();
			final String[] imgs = item.img.split(",");
			for (int i = 0; i < (imgs.length > 3 ? 3 : imgs.length); i++) {
				final String img = imgs[i];
				View view = LayoutInflater.from(context).inflate(
						R.layout.view_case_photo, null);
				// Width 0 with weight 1 gives each picture an equal share of the row.
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0,
						LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
				view.setLayoutParams(lp);
				MImageView photo = (MImageView) view.findViewById(R.id.iv_photo);
				photo.setObj(img);
				photo.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The viewer gets the full comma list and the tapped picture, so it can
						// page through all pictures and start at the one tapped.
						PhotoShow photoShow = new PhotoShow(context, item.img, img);
						photoShow.show();
					}
				});
				ll_imgs.addView(view);
			}
		}
		if (TextUtils.isEmpty(item.voiceId)) {
			ll_audio.setVisibility(View.GONE);
		} else {
			ll_audio.setVisibility(View.VISIBLE);
			// Only rows with a voice clip receive player callbacks.
			card.listener = this;
			// `voiceId` holds the clip id and its length in seconds joined by "_". For example,
			// "v9_15" plays "v9" and shows 15000 ms as "00:15"; a value without "_" throws here.
			final String[] recordInfo = item.voiceId.split("_");
			setRecordTime(Integer.parseInt(recordInfo[1]) * 1000);
			cb_play.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView,
						boolean isChecked) {
					if (isChecked) {
						// Tells the case detail screen (what 1) which card is starting before
						// playback begins.
						Frame.HANDLES.sentAll("FrgCaseDetail", 1, card);
						card.getplay(context, recordInfo[0]).start();
					} else {
						// Only pauses when playing; `card.player` is set by `getplay` on the first
						// check, which happens before any uncheck.
						if (card.player.isPlaying()) {
							card.player.pause();
						}
					}
					card.ischecked = isChecked;
				}
			});
		}
	}

	@Override
	public void completion() {
		seekbar.setProgress(0);
		cb_play.setChecked(false);
		final MMedicalRecordByjs item = ((CardItemMoreCase) card).item;
		String[] recordInfo = item.voiceId.split("_");
		setRecordTime(Integer.parseInt(recordInfo[1]) * 1000);
	}

	@Override
	public void onPause() {
		cb_play.setChecked(false);
	}

	@Override
	public void playing(int duration) {
		setRecordTime(duration * 1000);
		seekbar.setProgress(((CardItemMoreCase) card).player
				.getCurrentPercent());
	}

	private void setRecordTime(int duration) {
		Date date = new Date(duration);
		tv_audio_time.setText(df.format(date));
	}
}
