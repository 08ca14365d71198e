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
}
