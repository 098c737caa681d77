/*
 * Describes one application entry from the answer: name, logo, id, function id and web settings.
 * Setters on name, id, isWeb, webtype and webUrl let a caller build or edit an entry locally,
 * while logo and appFunctionID stay as parsed.
 */
package com.calrovex.dms.bean;

/**
 * Data of the {@code application/getMyApplicationList} answer (ApiService#queryOperateMyWorkApply).
 */
public class OperateMyWorkApplyBean {

    private String name;
    private String logo;
    private String id;
    private String appFunctionID;
    /**
     * isWeb is text rather than a boolean, so callers compare its string value instead of testing
     * a flag.
     */
    private String isWeb;
    private String webtype;
    private String webUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAppFunctionID() {
        return appFunctionID;
    }

    public String getIsWeb() {
        return isWeb;
    }

    public void setIsWeb(String isWeb) {
        this.isWeb = isWeb;
    }

    public String getWebtype() {
        return webtype;
    }

    public void setWebtype(String webtype) {
        this.webtype = webtype;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
