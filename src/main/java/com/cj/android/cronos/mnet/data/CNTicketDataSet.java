/*
 * Groups a user name with three ticket lists: tickets in use, held tickets, and a third list of
 * the same held-ticket type kept apart from holdTicketList. All are stored and returned by
 * reference.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNTicketDataSet implements CNBaseDataSet{
	/**
	 * These three fields have no access modifier, so other classes in this package can read and
	 * write them without the accessors; all start null.
	 */
	String userName;
	ArrayList<CNTicketUseData> useTicketList;
	ArrayList<CNTicketHoldData> holdTicketList;

	private ArrayList<CNTicketHoldData> tvingTicketList = null;
	
	public ArrayList<CNTicketHoldData> getTvingTicketList() {
		return tvingTicketList;
	}
	public void setTvingTicketList(ArrayList<CNTicketHoldData> tvingTicketList) {
		this.tvingTicketList = tvingTicketList;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public ArrayList<CNTicketUseData> getUseTicketList() {
		return useTicketList;
	}
	public void setUseTicketList(ArrayList<CNTicketUseData> useTicketList) {
		this.useTicketList = useTicketList;
	}
	public ArrayList<CNTicketHoldData> getHoldTicketList() {
		return holdTicketList;
	}
	public void setHoldTicketList(ArrayList<CNTicketHoldData> holdTicketList) {
		this.holdTicketList = holdTicketList;
	}
	
	
	
}
