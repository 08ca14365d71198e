package com.company.goabroadpro.bean;

/**
 * Paging of a list answer: the page it holds and how many there are.
 */
public class PaginationBean {
    private int current;
    private int pages;

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

}
