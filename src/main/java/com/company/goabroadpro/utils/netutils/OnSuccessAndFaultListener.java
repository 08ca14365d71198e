package com.company.goabroadpro.utils.netutils;

/**
 * The answer of a request: the data part on success, the server's or the network's message on fault.
 */
public interface OnSuccessAndFaultListener {
    void onSuccess(String result);

    void onFault(String errorMsg);
}
