package com.company.goabroadpro.view.pay;

import com.alipay.sdk.app.AuthTask;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.HashMap;
import java.util.Map;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * Alipay as the tests have it: the stand-in's own (unpaid) answer, or paid while a test sets {@link #paid}.
 * Registered in robolectric.properties, so that every test runs in the one sandbox beside the one stand-in server.
 */
@Implements(AuthTask.class)
public class ShadowAuthTask {
    public static volatile boolean paid;
    @RealObject
    private AuthTask real;

    @Implementation
    protected Map<String, String> authV2(String orderString, boolean showLoading) {
        if (!paid) {
            return reflector(Stub.class, real).authV2(orderString, showLoading);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", orderString);
        return result;
    }

    @ForType(AuthTask.class)
    interface Stub {
        @Direct
        Map<String, String> authV2(String orderString, boolean showLoading);
    }
}
