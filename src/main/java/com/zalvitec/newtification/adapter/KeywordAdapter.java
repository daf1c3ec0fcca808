/*
 * Shows Keyword objects in a RecyclerView, one platform single-line text row each, and passes taps
 * and long presses on a row to a listener supplied by the caller, along with the row's adapter
 * position. The adapter keeps the list it was given rather than a copy. Changes to that list show
 * only after the caller notifies the adapter.
 */
package com.zalvitec.newtification.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalvitec.newtification.bean.Keyword;

import java.util.List;

public class KeywordAdapter extends RecyclerView.Adapter<KeywordAdapter.KeywordViewHolder> {

	public interface KeywordOnClickListener {
		void onClick(View itemView, int position);

		void onLongClick(View itemView, int position);
	}

	private List<Keyword> keywords;
	private KeywordOnClickListener listener;

	public KeywordAdapter(Context context, List<Keyword> keywords, KeywordOnClickListener listener) {
		this.keywords = keywords;
		this.listener = listener;
	}

	@Override
	public KeywordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The root of simple_list_item_1 is a TextView, and onBindViewHolder relies on that when
		// it casts itemView.
		return new KeywordViewHolder(LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false));
	}

	@Override
	public void onBindViewHolder(KeywordViewHolder holder, int position) {
		((TextView) holder.itemView).setText(keywords.get(position).getKeyWord());
	}

	@Override
	public int getItemCount() {
		return keywords.size();
	}

	public class KeywordViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

		public KeywordViewHolder(View itemView) {
			super(itemView);
			itemView.setOnClickListener(this);
			itemView.setOnLongClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// getAdapterPosition is NO_POSITION (-1) if the item was removed before the click was
			// handled; the listener gets that value unchanged.
			listener.onClick(v, getAdapterPosition());
		}

		@Override
		public boolean onLongClick(View v) {
			listener.onLongClick(v, getAdapterPosition());
			// Returning true consumes the long press, so no ordinary click follows it.
			return true;
		}
	}
}
