package com.cj.android.cronos.mnet.data;

import com.cj.android.cronos.mnet.datahandler.CNBaseDataSet;

import java.io.Serializable;

/**
 * Carries a code and a message, both null until set. It is Serializable with no declared
 * serialVersionUID, so changing the class changes the computed id.
 */
public class CNMainVersionCheckDataSet implements CNBaseDataSet, Serializable
{

    private String code = null;
    private String message = null;

    /**
     * @return the code
     */
    public String getCode() {
        return code;
    }

    /**
     * @param code the code to set
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @return the message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @param message the message to set
     */
    public void setMessage(String message) {
        this.message = message;
    }
}
