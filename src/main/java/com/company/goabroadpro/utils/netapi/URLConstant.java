package com.company.goabroadpro.utils.netapi;

public class URLConstant {
    public static String TEST_URL = "https://backend.example/";

    public static String BASE_URL = "http://203.0.113.10:8115";

    public static String BASE_URLa = "http://203.0.113.10:8216";

    public static String BASE_URLb = "http://203.0.113.10:8212";

    public static String BASE_URLc = "http://203.0.113.10:8214";

    public static String BASE_URLd = "http://203.0.113.10:8213";

    public static String BASE_URLe = "http://203.0.113.10:8212";

    public static String BASE_URLf = "http://203.0.113.10:8115";

    public static String BASE_URLg = "http://203.0.113.10:8215";

    /** WeChat's web API, where WXEntryActivity fetches the access token and the user's info. */
    public static String WX_API = "https://api.weixin.qq.com";

    /**
     * Points every base URL (each keeps its port; the test URL takes the first) and the WeChat web API at
     * the given host; null keeps them.
     */
    public static void useServer(String host) {
        if (host == null || host.isEmpty()) {
            return;
        }
        String server = "//" + host + ":";
        BASE_URL = BASE_URL.replace("//203.0.113.10:", server);
        BASE_URLa = BASE_URLa.replace("//203.0.113.10:", server);
        BASE_URLb = BASE_URLb.replace("//203.0.113.10:", server);
        BASE_URLc = BASE_URLc.replace("//203.0.113.10:", server);
        BASE_URLd = BASE_URLd.replace("//203.0.113.10:", server);
        BASE_URLe = BASE_URLe.replace("//203.0.113.10:", server);
        BASE_URLf = BASE_URLf.replace("//203.0.113.10:", server);
        BASE_URLg = BASE_URLg.replace("//203.0.113.10:", server);
        TEST_URL = "http:" + server + "8115/";
        WX_API = "http:" + server + "8115";
    }
}
