package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.util.ArrayList;

/**
 * Device list reply. All fields are null until set, and none is parsed or checked here. This class
 * is not Serializable, while its list items are.
 */
public class CNMobileDeviceDataSet implements CNBaseDataSet
{

    private String result = null;
    private String msg = null;
    private String currentDevice = null;
    /**
     * Stored by reference: getList returns the same instance that was set, so changes made by a
     * caller show up here.
     */
    private ArrayList<CNMobileDeviceListItem> list = null;

    /**
     * @return the result
     */
    public String getResult()
    {
        return result;
    }

    /**
     * @param result the result to set
     */
    public void setResult(String result)
    {
        this.result = result;
    }

    /**
     * @return the msg
     */
    public String getMsg()
    {
        return msg;
    }

    /**
     * @param msg the msg to set
     */
    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    /**
     * @return the currentDevice
     */
    public String getCurrentDevice()
    {
        return currentDevice;
    }

    /**
     * @param currentDevice the currentDevice to set
     */
    public void setCurrentDevice(String currentDevice)
    {
        this.currentDevice = currentDevice;
    }

    /**
     * @return the list
     */
    public ArrayList<CNMobileDeviceListItem> getList()
    {
        return list;
    }

    /**
     * @param list the list to set
     */
    public void setList(ArrayList<CNMobileDeviceListItem> list)
    {
        this.list = list;
    }

}
