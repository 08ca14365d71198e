package com.company.goabroadpro.inter;

/**
 * Told of a WeChat payment's answer: "0" paid, "-2" cancelled, anything else failed.
 */
public interface Wxhuidiao {
    void wxCallback(String str);
}
