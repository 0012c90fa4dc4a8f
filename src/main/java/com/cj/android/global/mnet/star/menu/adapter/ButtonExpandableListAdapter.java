/*
 * Backs a two-level expandable menu. Group labels come from a list of strings, and each group's
 * entries come from a parallel list of string lists, where a null entry means the group has no
 * children. Group and child rows are inflated once and then reused through a ViewHolder kept in
 * the row's tag. setSelectedMenu stores one group/child pair, and both view methods compare
 * against it on every bind. Until it is called both positions are 0, so the first child of the
 * first group shows as selected.
 */
package com.cj.android.global.mnet.star.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cj.android.global.mnet.star.R;

import java.util.ArrayList;

public class ButtonExpandableListAdapter extends BaseExpandableListAdapter{
	private ArrayList<String> groupList = null;
	/**
	 * Indexed by group position, so it needs an element for every group in groupList. An element
	 * may be null for a group without children.
	 */
	private ArrayList<ArrayList<String>> childList = null;
	private LayoutInflater inflater = null;

	private int selectedGroupPosition;
	private int selectedChildPosition;
	
	public ButtonExpandableListAdapter(Context context, ArrayList<String> groupList, ArrayList<ArrayList<String>> childList){
		inflater = LayoutInflater.from(context);
		this.groupList = groupList;
		this.childList = childList;
	}
	
	/*************** Group *****************/
	@Override
	public Object getGroup(int groupPosition) {
		return groupList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groupList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
	
    @Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
    	ViewHolder viewHolder;  
  	   
	    if (convertView == null) {  
	    	viewHolder = new ViewHolder();
	     
	    	convertView = inflater.inflate(R.layout.main_menu_expandable_group_item, parent, false);
	  
	    	viewHolder.mButtonGroupName = (TextView)convertView.findViewById(R.id.group_name);
	    	viewHolder.mGroupIndicator = (ImageView)convertView.findViewById(R.id.group_indicator);

	    	convertView.setTag(viewHolder);
	    } else {
	    	viewHolder = (ViewHolder)convertView.getTag();
	    }  
	   
	    viewHolder.mButtonGroupName.setText(getGroup(groupPosition).toString());

		// INVISIBLE rather than GONE keeps the arrow's space in the row for groups without
		// children.
		if(childList.get(groupPosition) == null) {
			viewHolder.mGroupIndicator.setVisibility(View.INVISIBLE);
		}
		else {
			viewHolder.mGroupIndicator.setVisibility(View.VISIBLE);
		}	    

		// The indicator's selected state mirrors expansion. It is set on every bind because the
		// row may be recycled from another group.
		if(isExpanded) {
			viewHolder.mGroupIndicator.setSelected(true);
		}
		else {
			viewHolder.mGroupIndicator.setSelected(false);
		}	    
	    
		// child position 10 marks the group itself as selected
		if(selectedGroupPosition == groupPosition && selectedChildPosition == 10)
			viewHolder.mButtonGroupName.setSelected(true);
		else
			viewHolder.mButtonGroupName.setSelected(false);
	    
	    return convertView;  
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	/*************** Child *****************/
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Null when the group has no child list. getChildrenCount reports 0 for such a group, so
		// no child row is built for it.
		return childList.get(groupPosition)!=null? childList.get(groupPosition).get(childPosition) : null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childList!=null ? childPosition : 0;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;  
	  	   
	    if (convertView == null) {  
	    	viewHolder = new ViewHolder();
	     
	    	convertView = inflater.inflate(R.layout.main_menu_expandable_chile_item, null);
	  
	    	viewHolder.mButtonChildName = (TextView)convertView.findViewById(R.id.child_name);
	     
	    	convertView.setTag(viewHolder);
	    } else {  
	    	viewHolder = (ViewHolder)convertView.getTag();
	    } 
	    
	    viewHolder.mButtonChildName.setText(getChild(groupPosition, childPosition).toString());
	    
	    // Only the child matching both stored positions is highlighted. The else branch clears a
	    // highlight left on a recycled row.
	    if(selectedGroupPosition == groupPosition && selectedChildPosition == childPosition)
	    	viewHolder.mButtonChildName.setSelected(true);
	    else
	    	viewHolder.mButtonChildName.setSelected(false);

        return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return childList.get(groupPosition)!=null ? childList.get(groupPosition).size() : 0;
	}

	/*************** ETC *****************/
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Only stores the positions and does not redraw anything. The list must be refreshed before
	 * the new highlight appears.
	 */
	public void setSelectedMenu(int groupPos, int childPos) {		
		selectedGroupPosition = groupPos;
		selectedChildPosition = childPos;
	}
	
    /**
     * Shared by both row kinds. Group rows fill mButtonGroupName and mGroupIndicator, child rows
     * fill only mButtonChildName, and the other fields stay null.
     */
    protected class ViewHolder{  
        public TextView mButtonGroupName = null;
        
        public ImageView mGroupIndicator = null;
        
        public TextView mButtonChildName = null;
    }  
}
