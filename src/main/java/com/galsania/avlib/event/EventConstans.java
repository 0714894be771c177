/*
 * Holds string constants compared against incoming JSON ACTION values.
 */
package com.galsania.avlib.event;

public class EventConstans {

    /**
     * 控制反馈状态
     */
    public static final String ACTION_REPLY_TO_ANSWERING_STATUS = "REPLY_TO_ANSWERING_STATUS";

}
