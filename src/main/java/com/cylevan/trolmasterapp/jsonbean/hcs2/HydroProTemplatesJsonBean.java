package com.cylevan.trolmasterapp.jsonbean.hcs2;

import java.io.Serializable;

/**
 * One calendar template of a controller: its id ("preset..." or "solution..."), name, length in
 * days and whether DLI control is on ("1") for it.
 */
public class HydroProTemplatesJsonBean implements Serializable {
    private String templateId;
    private String templateName;
    private int templateDays;
    private String dli_on;

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public int getTemplateDays() {
        return templateDays;
    }

    public String getDli_on() {
        return dli_on;
    }
}
