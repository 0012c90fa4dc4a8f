/*
 * Describes a lifestyle program with its id, name, broadcast start and end, weekday and clips. The
 * start and end getters turn a stored four-character time into hh:mm form and fall back to "00:00"
 * for anything else. The setters keep the raw text.
 */
package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

public class CNMainLifeStyleTodayProgramData
				implements CNBaseDataSet
{
	private String programid;
	private String programnm;
	private String broad_start;
	private String broad_end;
	private String broad_weekday;
	
	private ArrayList<CNMainLifeStyleTodayClipData> clips;

	public ArrayList<CNMainLifeStyleTodayClipData> getClips()
	{
		return clips;
	}

	public void setClips(ArrayList<CNMainLifeStyleTodayClipData> clips)
	{
		this.clips = clips;
	}

	public String getProgramid()
	{
		return programid;
	}

	public void setProgramid(String programid)
	{
		this.programid = programid;
	}

	public String getProgramnm()
	{
		return programnm;
	}

	public void setProgramnm(String programnm)
	{
		this.programnm = programnm;
	}

	public String getBroad_start()
	{
		// For "1930", substring(0, 2) gives "19" and substring(2, 4) gives "30", so the result is
		// "19:30". A null value, or a length other than four such as "930", gives "00:00". The
		// characters are not checked to be digits.
		if(broad_start != null && broad_start.length() == 4) //1930
		{
			return broad_start.substring(0, 2) + ":" + broad_start.substring(2, 4);
		}
		else
		{
			return "00:00";
		}
	}

	public void setBroad_start(String broad_start)
	{
		this.broad_start = broad_start;
	}

	public String getBroad_end()
	{
		// Same rule as getBroad_start: "2100" becomes "21:00", and anything that is not four
		// characters long becomes "00:00".
		if(broad_end != null && broad_end.length() == 4) //1930
		{
			return broad_end.substring(0, 2) + ":" + broad_end.substring(2, 4);
		}
		else
		{
			return "00:00";
		}
	}

	public void setBroad_end(String broad_end)
	{
		this.broad_end = broad_end;
	}

	public String getBroad_weekday()
	{
		return broad_weekday;
	}

	public void setBroad_weekday(String broad_weekday)
	{
		this.broad_weekday = broad_weekday;
	}
}
