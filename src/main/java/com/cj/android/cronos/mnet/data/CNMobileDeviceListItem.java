package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.io.Serializable;

/**
 * One device entry. Every field is a String, null until set, and the class does no parsing or
 * validation. It is Serializable with no declared serialVersionUID, so changing the class changes
 * the computed id.
 */
public class CNMobileDeviceListItem implements CNBaseDataSet, Serializable
{
    private String seq = null;
    private String pid = null;
    private String model = null;
    private String vender = null;
    /**
     * The YN fields are kept as raw strings. Callers compare the text themselves and must allow
     * for null.
     */
    private String useDeviceYN = null;
    private String editableYN = null;
    /**
     * The field is initDt but its accessors are getInitdt and setInitdt, so code that finds
     * accessors by name must use that spelling.
     */
    private String initDt = null;

    /**
     * @return the seq
     */
    public String getSeq()
    {
        return seq;
    }

    /**
     * @param seq the seq to set
     */
    public void setSeq(String seq)
    {
        this.seq = seq;
    }

    /**
     * @return the pid
     */
    public String getPid()
    {
        return pid;
    }

    /**
     * @param pid the pid to set
     */
    public void setPid(String pid)
    {
        this.pid = pid;
    }

    /**
     * @return the model
     */
    public String getModel()
    {
        return model;
    }

    /**
     * @param model the model to set
     */
    public void setModel(String model)
    {
        this.model = model;
    }

    /**
     * @return the vender
     */
    public String getVender()
    {
        return vender;
    }

    /**
     * @param vender the vender to set
     */
    public void setVender(String vender)
    {
        this.vender = vender;
    }

    /**
     * @return the useDeviceYN
     */
    public String getUseDeviceYN()
    {
        return useDeviceYN;
    }

    /**
     * @param useDeviceYN the useDeviceYN to set
     */
    public void setUseDeviceYN(String useDeviceYN)
    {
        this.useDeviceYN = useDeviceYN;
    }

    /**
     * @return the editableYN
     */
    public String getEditableYN()
    {
        return editableYN;
    }

    /**
     * @param editableYN the editableYN to set
     */
    public void setEditableYN(String editableYN)
    {
        this.editableYN = editableYN;
    }

    /**
     * @return the initdt
     */
    public String getInitdt()
    {
        return initDt;
    }

    /**
     * @param initdt the initdt to set
     */
    public void setInitdt(String initdt)
    {
        this.initDt = initdt;
    }

}
