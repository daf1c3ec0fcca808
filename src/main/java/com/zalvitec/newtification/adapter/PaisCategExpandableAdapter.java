/*
 * Backs an ExpandableListView with one group per country name. Under each group are the PaisCateg
 * entries that the map holds for that same name. Groups are platform expandable-item TextViews.
 * Children are checkable rows whose tick mirrors each entry's ativado flag, so changing that flag
 * and redrawing updates the tick.
 */
package com.zalvitec.newtification.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.zalvitec.newtification.bean.PaisCateg;

import java.util.List;
import java.util.Map;

public class PaisCategExpandableAdapter extends BaseExpandableListAdapter {

	private List<String> paises;
	/**
	 * Needs an entry for every name in paises; for a missing key the map gives null and the child
	 * lookups throw.
	 */
	private Map<String, List<PaisCateg>> categoriasPorPais;

	public PaisCategExpandableAdapter(Context context, List<String> paises, Map<String, List<PaisCateg>> categoriasPorPais) {
		this.paises = paises;
		this.categoriasPorPais = categoriasPorPais;
	}

	@Override
	public int getGroupCount() {
		return paises.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return categoriasPorPais.get(getGroup(groupPosition)).size();
	}

	@Override
	public String getGroup(int groupPosition) {
		return paises.get(groupPosition);
	}

	@Override
	public PaisCateg getChild(int groupPosition, int childPosition) {
		return categoriasPorPais.get(getGroup(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are plain positions, and hasStableIds returns false, so an id does not follow an
		// entry when the lists change.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		// Reuses a recycled row when one is given; otherwise it inflates the platform layout,
		// whose root is a TextView.
		TextView txtPais = (TextView) (convertView != null ? convertView : View.inflate(parent.getContext(), android.R.layout.simple_expandable_list_item_1, null));
		txtPais.setText(getGroup(groupPosition));
		return txtPais;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		CheckedTextView txtCategoria = (CheckedTextView) (convertView != null ? convertView : View.inflate(parent.getContext(), android.R.layout.simple_list_item_checked, null));
		txtCategoria.setText(getChild(groupPosition, childPosition).getCategoria());
		// The tick is set on every bind because a recycled row still shows the previous entry's
		// state.
		txtCategoria.setChecked(getChild(groupPosition, childPosition).isAtivado());
		return txtCategoria;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
