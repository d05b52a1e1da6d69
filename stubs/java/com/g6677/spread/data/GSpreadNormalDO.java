// Stand-in for the cross-promotion service's promoted app.
package com.g6677.spread.data;

public class GSpreadNormalDO {
    private final String appName;
    private final String appAddress;
    private final String appID;
    private final String appLocalUrl;

    public GSpreadNormalDO(String appName, String appAddress, String appID, String appLocalUrl) {
        this.appName = appName;
        this.appAddress = appAddress;
        this.appID = appID;
        this.appLocalUrl = appLocalUrl;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppAddress() {
        return appAddress;
    }

    public String getAppID() {
        return appID;
    }

    public String getAppLocalUrl() {
        return appLocalUrl;
    }
}
