/*
 * Wraps one medical record as a list card and owns a RecordPlayer for its voice clip, built on
 * demand. The player's events go through a fixed inner listener that forwards them to whatever the
 * listener field holds at that moment. ischecked is cleared when playback completes or when pause
 * stops a playing clip. destroy releases the player, so a later getplay builds a fresh one.
 */
package com.daltetia.exzxysh.card;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.mdx.framework.config.BaseConfig;
import com.mdx.framework.widget.pagerecycleview.ada.Card;
import com.daltetia.erkang.proto.MMedicalRecordByjs;
import com.daltetia.exzxysh.R;
import com.daltetia.exzxysh.item.ItemMoreCase;
import com.daltetia.exzxysh.util.RecordPlayer;

public class CardItemMoreCase extends Card<MMedicalRecordByjs> {
    public boolean ischecked = false;

    public CardItemMoreCase(MMedicalRecordByjs item) {
        setItem(item);
        type = R.string.id_itemmorecase;
    }

    @Override
    public void bind(RecyclerView.ViewHolder viewHolder, int posion) {
        // Cleared before set, so player events reach only a listener registered after this bind
        // and not one left by an earlier holder.
        listener=null;
        ((ItemMoreCase) viewHolder).set(posion, this);
        lastitem = null;
    }

    public RecordPlayer player;
    public RecordPlayer.PlayerListener listener;

    /**
     * Builds the player only on the first call; later calls return that same player and ignore
     * their context and voiceid. With voiceid "42" the source is the configured base URI followed
     * by "/download/42".
     */
    public RecordPlayer getplay(Context context, String voiceid) {
        if (player == null)
            player = new RecordPlayer(context, BaseConfig.getUri() + "/download/" + voiceid, new RecordPlayer.PlayerListener() {
                @Override
                public void playing(int duration) {
                    if (listener != null)
                        listener.playing(duration);
                }

                @Override
                public void completion() {
                    ischecked = false;
                    if (listener != null)
                        listener.completion();
                }

                @Override
                public void onPause() {
                    if (listener != null) {
                        listener.onPause();
                    }
                }
            });
        return player;
    }

    /**
     * ischecked is cleared only when a clip was actually playing; a paused or unbuilt player
     * leaves it untouched.
     */
    public void pause() {
        if (player != null) {
            if (player.isPlaying()) {
                player.pause();
                ischecked = false;
            }
        }
    }

    public void destroy() {
        if (player != null) {
            player.destory();
            player = null;
        }
    }
}
